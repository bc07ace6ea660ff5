/*
 * Holds the two string navigation arguments, id and keyWord, and converts them to and from a
 * Bundle or a SavedStateHandle under those same key names. Both readers require each key to be
 * present with a non-null value and throw IllegalArgumentException otherwise, with separate
 * messages for a missing key and an explicit null. The list fragment obtains its instance through
 * navArgs.
 */
package com.daltavia.future.mall.fragment.newarrival

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NewArrivalListFragmentArgs(
  public val id: String,
  public val keyWord: String,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("id", this.id)
    result.putString("keyWord", this.keyWord)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    // Writes both values under the same keys fromSavedStateHandle checks, so this handle reads
    // back into an equal instance.
    val result = SavedStateHandle()
    result.set("id", this.id)
    result.set("keyWord", this.keyWord)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): NewArrivalListFragmentArgs {
      // Gives the bundle this class's loader for unparceling its contents before any value is
      // read.
      bundle.setClassLoader(NewArrivalListFragmentArgs::class.java.classLoader)
      val __id : String?
      if (bundle.containsKey("id")) {
        __id = bundle.getString("id")
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      val __keyWord : String?
      if (bundle.containsKey("keyWord")) {
        __keyWord = bundle.getString("keyWord")
        if (__keyWord == null) {
          throw IllegalArgumentException("Argument \"keyWord\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"keyWord\" is missing and does not have an android:defaultValue")
      }
      return NewArrivalListFragmentArgs(__id, __keyWord)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NewArrivalListFragmentArgs {
      val __id : String?
      if (savedStateHandle.contains("id")) {
        __id = savedStateHandle["id"]
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      val __keyWord : String?
      if (savedStateHandle.contains("keyWord")) {
        __keyWord = savedStateHandle["keyWord"]
        if (__keyWord == null) {
          throw IllegalArgumentException("Argument \"keyWord\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"keyWord\" is missing and does not have an android:defaultValue")
      }
      return NewArrivalListFragmentArgs(__id, __keyWord)
    }
  }
}
