/*
 * Stand-in for Unity's player lifecycle callbacks (unity-classes.jar from a Unity export, not
 * served by Maven Central). The host activity learns when the player unloads or quits.
 */
package com.unity3d.player;

public interface IUnityPlayerLifecycleEvents {
    void onUnityPlayerUnloaded();

    void onUnityPlayerQuitted();
}
