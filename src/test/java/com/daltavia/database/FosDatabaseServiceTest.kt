/*
 * Initialises FosDatabaseService and, in one test, writes and reads through its upload, APK
 * download, mall cart and search record DAOs, then through SignDatabaseManager's auth DAO. Each
 * block asserts the ordering or keying rule its queries are expected to keep. A second test runs
 * the statements DataBaseHelper.alertColumn produces against an in-memory SQLite table. It checks
 * how NOT NULL columns with and without a default fill an existing row.
 */
package com.daltavia.database

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import com.daltavia.database.apk.schema.DownloadSchema
import com.daltavia.database.mall.schema.ShopSchema
import com.daltavia.database.oss.schema.UploadFileSchema
import com.daltavia.database.sign.SignDatabaseManager
import com.daltavia.database.sign.schema.AuthSchema
import com.daltavia.database.video.schema.SearchRecordSchema
import com.daltavia.kit.helper.database.DataBaseHelper
import com.daltavia.kit.helper.database.DatabaseType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FosDatabaseServiceTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun databasesStoreAndRead() {
        val service = FosDatabaseService.instance
        service.init(app)

        // uploads: a customer's rows come back oldest first, and the row is found by its local path
        val uploads = service.uploadFile.uploadFileDao
        // u1's rows go in out of time order, and the u2 row must not appear in u1's list.
        uploads.insert(UploadFileSchema(creatTime = 2000, customID = "u1", title = "later", localPath = "/b.mp4"))
        uploads.insert(UploadFileSchema(creatTime = 1000, customID = "u1", title = "first", localPath = "/a.mp4"))
        uploads.insert(UploadFileSchema(creatTime = 1500, customID = "u2", title = "other", localPath = "/c.mp4"))
        assertEquals(listOf("first", "later"), uploads.geUploadFileAll("u1").map { it.title })
        // getById looks the row up by its localPath. The numeric id used by query is then read
        // from the returned row.
        val row = uploads.getById("/b.mp4")!!
        row.progress = 40
        uploads.update(row)
        assertEquals(40, uploads.query(row.id!!).progress)

        // downloads: progress and the finished flag
        val downloads = service.getApkDownload().getDownDao()
        downloads.insert(DownloadSchema(false, "https://x/app.apk", "com.app", "/s/app.apk", null, null, "App", 0, 0))
        downloads.updateDownloadTask("com.app", 100, 40)
        // The task is not finished yet, so no successful download is returned even though sizes
        // have been set.
        assertNull(downloads.getSuccessDownload("com.app"))
        downloads.finishDownloadTask("com.app")
        // After finishing, the stored downloadSize is the 40 passed as the third argument of
        // updateDownloadTask.
        assertEquals(40L, downloads.getSuccessDownload("com.app")!!.downloadSize)

        // mall cart: keyed by product and colour
        val shop = service.mall.getShopDao()
        shop.insert(ShopSchema("p1", "red", null, 1, "Cap"), ShopSchema("p1", "blue", null, 2, "Cap"))
        // A second red p1 row replaces the first, so red ends with count 3, not 1 or 4, and blue
        // keeps its 2.
        shop.insert(ShopSchema("p1", "red", null, 3, "Cap"))
        // Sorting by color != "red" puts red (false) before blue (true), which gives [3, 2].
        assertEquals(listOf(3, 2), shop.getShopAll().sortedBy { it.color != "red" }.map { it.count })

        // search records: newest first
        val records = service.getVideoV3().searchRecordDao
        // The records are inserted oldest first, and the query must return them in reverse.
        records.insert(SearchRecordSchema(searchMsg = "old", timestamp = 1))
        records.insert(SearchRecordSchema(searchMsg = "new", timestamp = 2))
        assertEquals(listOf("new", "old"), records.getAllRecordSchema().map { it.searchMsg })

        // auth: the signed-in profile, and sign-out clears it
        SignDatabaseManager.init(app)
        val auth = SignDatabaseManager.instance.authDao
        auth.insert(AuthSchema(id = "a1", token = "t", isLogin = true))
        assertEquals("t", auth.getLoginProfile()!!.token)
        // Clearing the login state leaves no login profile, yet the a1 row itself is kept.
        auth.resetLoginState()
        assertNull(auth.getLoginProfile())
        assertTrue(auth.getUser("a1") != null)
    }

    @Test
    fun migrationAddsNotNullColumnsWithALongOrNoDefault() {
        // A null path gives an in-memory database, discarded when closed.
        val db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE t (id INTEGER)")
        db.execSQL("INSERT INTO t VALUES (1)")
        // Adds a NOT NULL INT column with default 5, so the existing row reads 5.
        db.execSQL(DataBaseHelper.alertColumn("t", "size", DatabaseType.INT, false, 5L))
        // With no default given, the existing row is expected to read the TEXT column back as an
        // empty string.
        db.execSQL(DataBaseHelper.alertColumn("t", "note", DatabaseType.TEXT, false, null))
        db.rawQuery("SELECT size, note FROM t", null).use {
            it.moveToFirst()
            assertEquals(5L, it.getLong(0))
            assertEquals("", it.getString(1))
        }
    }
}
