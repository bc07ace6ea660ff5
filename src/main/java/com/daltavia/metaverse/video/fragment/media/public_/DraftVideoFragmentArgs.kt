/*
 * Carries the draft's UploadFileSchema as a required, non-null navigation argument and converts it
 * to and from a Bundle or SavedStateHandle under the key "uploadFileSchema". The writers store it
 * as Parcelable when the type implements that, otherwise as Serializable, and throw
 * UnsupportedOperationException if it is neither. The readers apply the same type check and throw
 * IllegalArgumentException when the key is absent or maps to null, so a successfully built
 * instance always holds a schema.
 */
package com.daltavia.metaverse.video.fragment.media.public_

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.daltavia.database.oss.schema.UploadFileSchema

import java.io.Serializable

data class DraftVideoFragmentArgs(
  public val uploadFileSchema: UploadFileSchema,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a schema type implementing both interfaces is written as a
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(UploadFileSchema::class.java)) {
      result.putParcelable("uploadFileSchema", this.uploadFileSchema as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UploadFileSchema::class.java)) {
      result.putSerializable("uploadFileSchema", this.uploadFileSchema as Serializable)
    } else {
      throw UnsupportedOperationException(UploadFileSchema::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Same type rules as toBundle, but the value is set on a new SavedStateHandle.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(UploadFileSchema::class.java)) {
      result.set("uploadFileSchema", this.uploadFileSchema as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UploadFileSchema::class.java)) {
      result.set("uploadFileSchema", this.uploadFileSchema as Serializable)
    } else {
      throw UnsupportedOperationException(UploadFileSchema::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DraftVideoFragmentArgs {
      // Sets the class loader so a Parcelable schema stored in the bundle can be unmarshalled when
      // read.
      bundle.setClassLoader(DraftVideoFragmentArgs::class.java.getClassLoader())
      val __uploadFileSchema : UploadFileSchema?
      if (bundle.containsKey("uploadFileSchema")) {
        if (Parcelable::class.java.isAssignableFrom(UploadFileSchema::class.java) ||
            Serializable::class.java.isAssignableFrom(UploadFileSchema::class.java)) {
          // The check above only confirms the type is storable; the cast here throws
          // ClassCastException if the key holds some other type.
          __uploadFileSchema = bundle.get("uploadFileSchema") as UploadFileSchema?
        } else {
          throw UnsupportedOperationException(UploadFileSchema::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Reached when the key exists but maps to null, for example a bundle built with
        // putParcelable("uploadFileSchema", null).
        if (__uploadFileSchema == null) {
          throw IllegalArgumentException("Argument \"uploadFileSchema\" is marked as non-null but was passed a null value.")
        }
      } else {
        // No default value exists, so a missing key is an error rather than a fallback.
        throw IllegalArgumentException("Required argument \"uploadFileSchema\" is missing and does not have an android:defaultValue")
      }
      return DraftVideoFragmentArgs(__uploadFileSchema)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DraftVideoFragmentArgs {
      val __uploadFileSchema : UploadFileSchema?
      if (savedStateHandle.contains("uploadFileSchema")) {
        if (Parcelable::class.java.isAssignableFrom(UploadFileSchema::class.java) ||
            Serializable::class.java.isAssignableFrom(UploadFileSchema::class.java)) {
          __uploadFileSchema = savedStateHandle.get<UploadFileSchema?>("uploadFileSchema")
        } else {
          throw UnsupportedOperationException(UploadFileSchema::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__uploadFileSchema == null) {
          throw IllegalArgumentException("Argument \"uploadFileSchema\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"uploadFileSchema\" is missing and does not have an android:defaultValue")
      }
      return DraftVideoFragmentArgs(__uploadFileSchema)
    }
  }
}
