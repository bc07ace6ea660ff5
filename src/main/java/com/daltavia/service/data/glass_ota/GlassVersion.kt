/*
 * Sealed Parcelable base whose subtypes all expose a model name.
 */
package com.daltavia.service.data.glass_ota

import android.os.Parcelable

sealed class GlassVersion(open val modelName: String) : Parcelable {}
