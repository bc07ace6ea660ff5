/*
 * Replaces getFd on every ParcelFileDescriptor in tests whose config lists this shadow, and
 * answers it with two reflective field reads.
 */
package com.daltavia.ar.service

import android.os.ParcelFileDescriptor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowParcelFileDescriptor
import org.robolectric.util.ReflectionHelpers
import java.io.FileDescriptor

/** Robolectric's ParcelFileDescriptor knows only file-backed ones; this answers getFd for fromFd's. */
@Implements(ParcelFileDescriptor::class)
class RawFdParcelFileDescriptorShadow : ShadowParcelFileDescriptor() {
    @RealObject
    private lateinit var real: ParcelFileDescriptor

    @Implementation
    override fun getFd(): Int {
        // Reads the FileDescriptor held in mFd and then its private int fd. Either read fails if
        // the field is absent.
        val fd = ReflectionHelpers.getField<FileDescriptor>(real, "mFd")
        return ReflectionHelpers.getField(fd, "fd")
    }
}
