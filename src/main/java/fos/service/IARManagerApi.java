/*
 * Declares an int-returning contract for the service named by SERVICE_NAME: injecting touch and
 * key events on a display, querying the target window, and creating or destroying Surface-backed
 * 2D targets.
 */
package fos.service;

import android.view.Surface;

public interface IARManagerApi {
    public static final String SERVICE_NAME = "ar_service";

    int InjectTouchEvent(int action, float x, float y, int display);

    int InjectKeyEvent(int keycode, int action, int display);

    int GetTargetWinId();

    int GetTargetContentFlag();

    int Create2DAppTarget(int x, int y, int width, int height, Surface surface);

    int Destroy2DAppTarget(int surface_id);

    int Dump();
}
