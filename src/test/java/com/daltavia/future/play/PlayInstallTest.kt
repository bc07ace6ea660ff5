/*
 * Follows one app through the corner's list button as its label moves from download to install to
 * launch. The test stands in for each system step. It starts the recorded download service by
 * hand, grants install requests, installs into the shadow package manager and sends the package
 * broadcasts itself. Opening the corner on tab 1 then lists the installed app. Its uninstall entry
 * must start a delete request, and the entry must go away once the package is removed.
 */
package com.daltavia.future.play

import com.daltavia.future.message.AppTestSteps
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.daltavia.future.message.AppTestSteps.idleUntil
import com.daltavia.metaverse.overseas.FosTestApplication
import com.daltavia.module.apkcore.service.ApkDownloadService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.daltavia.future.resource.R as Res

/**
 * Star Atlas downloaded from the stand-in, handed to the package installer (the device here), and
 * removed again through the installed-apps tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FosTestApplication::class)
class PlayInstallTest {

    /**
     * Used both for the installed PackageInfo and for the package: URIs, so the added/removed
     * broadcasts and the delete intent all name the same package.
     */
    private val pkg = "org.example.staratlas"

    /**
     * The row is the parent of the TextView showing the name. If the name is not shown, `find`
     * gives null and `!!` throws.
     */
    private fun row(root: View, name: String): ViewGroup = PlayCorner.find(root, name)!!.parent as ViewGroup

    @Test
    fun anAppIsDownloadedInstalledAndUninstalled() {
        val corner = PlayCorner.open()
        val app = corner.application
        PlayCorner.waitFor(corner, "Star Atlas", app.getString(Res.string.fos_res_play_btn_download))
        // Finds the download button inside Star Atlas's own row, not another app's.
        val button = row(corner.window.decorView, "Star Atlas").findViewById<TextView>(R.id.item_btn_recommend)
        AppTestSteps.tap(button)
        // The system runs the app's download service; it fetches the APK from the stand-in.
        val download = shadowOf(app).nextStartedService
        // Robolectric only records started services, so the download service is built from the
        // recorded intent. `startCommand(0, 1)` passes flags 0 and start id 1.
        Robolectric.buildService(ApkDownloadService::class.java, download).create().startCommand(0, 1)
        // The label switching to "install" is the sign that the download finished.
        idleUntil { button.isShown && button.text == app.getString(Res.string.fos_res_play_btn_install) }

        // The installer gets the downloaded APK through the app's file provider.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        // With `canRequestPackageInstalls` reporting true, this second tap must hand the APK to
        // the installer, as checked below.
        AppTestSteps.tap(button)
        val handed = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, handed.action)
        assertEquals("application/vnd.android.package-archive", handed.type)
        // The APK is shared through a content URI whose authority is the app's package name plus
        // ".fos.fileprovider".
        assertEquals("${app.packageName}.fos.fileprovider", handed.data?.authority)

        // The installer installs it and says so.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            versionName = "2.1.0"
            // `versionCode` is deprecated in favour of `longVersionCode`; the old field is set
            // here.
            @Suppress("DEPRECATION")
            versionCode = 21
            applicationInfo = ApplicationInfo().apply { packageName = pkg; name = "Star Atlas" }
        })
        // Installing into the shadow package manager is followed by a hand-sent
        // ACTION_PACKAGE_ADDED, the broadcast the system would send, so the app refreshes the
        // button.
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:$pkg")))
        // The label becoming "launch" shows the app now counts as installed.
        idleUntil { button.text == app.getString(Res.string.fos_res_play_btn_launch) }

        // The installed-apps tab asks the system to remove it.
        val mine = PlayCorner.open(1)
        // Tab 1 lists installed apps. The uninstall entry appearing means Star Atlas is in that
        // list.
        idleUntil { mine.window.decorView.findViewById<View>(R.id.tv_user_app_uninstall)?.isShown == true }
        AppTestSteps.tap(mine.window.decorView.findViewById(R.id.tv_user_app_uninstall))
        // The tap asks the system to remove the app, an ACTION_DELETE whose data is the package:
        // URI.
        val delete = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DELETE, delete.action)
        assertEquals("package:$pkg", delete.dataString)
        shadowOf(app.packageManager).deletePackage(pkg)
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:$pkg")))
        // Passes whether the uninstall entry is gone from the tree or only hidden.
        idleUntil { mine.window.decorView.findViewById<View>(R.id.tv_user_app_uninstall)?.isShown != true }
    }
}
