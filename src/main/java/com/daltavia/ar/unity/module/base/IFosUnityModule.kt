/*
 * Gives a module an optional Unity player and a required XR activity.
 */
package com.daltavia.ar.unity.module.base

import com.daltavia.ar.FosUnityPlayer
import com.daltavia.ar.unity.activity.FosXRActivity

interface IFosUnityModule {

    val unityPlayer: FosUnityPlayer?

    val fosXRActivity: FosXRActivity
}
