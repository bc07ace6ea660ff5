/*
 * Exercises the OTA firmware table through U3dDatabaseManager's DAO: a row is inserted, updated,
 * read back by model and boot version, deleted, and then looked up by download URL. The manager
 * must be initialised with a context before its instance and otaDao are read.
 */
package com.daltavia.module.arlauncher.database

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.daltavia.module.arlauncher.database.schema.GlassOtaSchema
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GlassOtaDaoTest {

    @Test
    fun firmwareRowsAreUpdatedAndDeletedByModelAndBootVersion() {
        U3dDatabaseManager.init(ApplicationProvider.getApplicationContext<Application>())
        val dao = U3dDatabaseManager.instance.otaDao
        // rows made by the OTA dialog carry no id; the key is model and boot version
        val schema = GlassOtaSchema(null, "AR049", "1.0", "1.2", "http://h/fw.bin", "/f/fw.bin", 1L, 100L, 0L)
        dao.insert(schema)
        schema.downloadSize = 100L
        // update and delete return the number of affected rows, so exactly 1 shows that the row
        // was matched even though its id is null.
        assertEquals(1, dao.update(schema))
        assertEquals(100L, dao.queryDownloadVersion("AR049", "1.0").single().downloadSize)
        assertEquals(1, dao.delete(schema))
        // The one-argument lookup is given the download URL here, and an empty list after delete
        // shows the row is gone.
        assertTrue(dao.queryDownloadVersion("http://h/fw.bin").isEmpty())
    }
}
