/*
 * Inflates the generated binding for the no-data layout under a plain Application. It checks that
 * the root is itself the `rvEmptyNoData` view, that the icon's id equals the R id, and that the
 * layout id resolves back to its entry name.
 */
package com.daltavia.future.resource.databinding

import android.app.Application
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import com.daltavia.future.resource.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The first commit's R ids, res/values/public.xml, the layout and the resource apk meet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FosResAppNoDataLayoutBindingTest {

    @Test
    fun inflatesFromTheResourceApk() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val binding = FosResAppNoDataLayoutBinding.inflate(LayoutInflater.from(context))

        // The layout's root view carries the `rv_empty_no_data` id, so the binding's root and that
        // field are one object.
        assertSame(binding.root, binding.rvEmptyNoData)
        assertEquals(R.id.iv_image_icon, binding.ivImageIcon.id)
        // The R id must point to this very layout in the loaded resource table.
        assertEquals("fos_res_app_no_data_layout", context.resources.getResourceEntryName(R.layout.fos_res_app_no_data_layout))
    }
}
