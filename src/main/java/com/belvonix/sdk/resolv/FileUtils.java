/*
 * Appends text lines to one file per tag, but only while the static isWriteEnable switch is on;
 * init turns it off and setIsWriteEnable sets it. writeToFile is synchronized on the class, so two
 * threads in this process cannot mix their lines in one file.
 */
package com.belvonix.sdk.resolv;

import android.content.Context;
import android.util.Log;

import com.belvonix.ble.AppContext;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Debug data files: while writing is enabled, each tag's lines go to <tag>.txt in the app's files
 * directory ("belvonix" folder).
 */
public class FileUtils {
    private static final String TAG = "FileUtils";

    public static boolean isWriteEnable = false;

    public static void init() {
        isWriteEnable = false;
    }

    public static void setIsWriteEnable(boolean enable) {
        isWriteEnable = enable;
    }

    public static synchronized void writeToFile(String tag, String text) {
        Context context = AppContext.context;
        // With no application context there is no files directory to resolve, so the line is
        // dropped without a log.
        if (!isWriteEnable || context == null) return;
        File dir = new File(context.getFilesDir(), "belvonix");
        // Gives up silently when the folder is missing and cannot be created.
        if (!dir.isDirectory() && !dir.mkdirs()) return;
        // The true flag opens the file in append mode, so earlier lines are kept;
        // try-with-resources closes the writer even when a write throws.
        try (FileWriter writer = new FileWriter(new File(dir, tag + ".txt"), true)) {
            writer.write(text);
            writer.write('\n');
        } catch (IOException e) {
            Log.e(TAG, "writeToFile: " + e.getMessage());
        }
    }
}
