/*
 * Opens the download database at schema version 1, which holds one DownloadSchema table keyed by
 * url, and hands out one shared DownloadDao. RoomOpenHelper drives the delegate: it runs
 * createAllTables when the file is first created, then onCreate, then onOpen on every open. onOpen
 * records the handle and starts invalidation tracking before the registered callbacks run.
 */
package com.daltavia.kit.network2.database.download;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.daltavia.kit.network2.database.download.dao.DownloadDao;
import com.daltavia.kit.network2.database.download.dao.DownloadDao_Impl;

/**
 * The implementation Room looks up for FosDownLoadDatabaseManager (what its annotation processor
 * would write): the DownloadSchema table and its DAO.
 */
public final class FosDownLoadDatabaseManager_Impl extends FosDownLoadDatabaseManager {
  /**
   * volatile, so the double-checked lock in getDownLoadDao hands other threads a fully built DAO.
   */
  private volatile DownloadDao _downloadDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    final RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `DownloadSchema` (`isDownloadFinish` INTEGER NOT NULL, `url` TEXT NOT NULL, `saveName` TEXT NOT NULL, `saveSubPath` TEXT NOT NULL, `saveRootPath` TEXT NOT NULL, `totalSize` INTEGER NOT NULL, `downloadSize` INTEGER NOT NULL, PRIMARY KEY(`url`))");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `DownloadSchema`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        // mCallbacks may be null, so it is checked before the loop.
        if (mCallbacks != null) {
          for (RoomDatabase.Callback item : mCallbacks) item.onCreate(db);
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Stores the open handle before tracking starts and callbacks run, so both see a ready
        // database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (RoomDatabase.Callback item : mCallbacks) item.onOpen(db);
        }
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Accepts the opened schema without comparing its columns to the table created above.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fos_download_v1", "fos_download_v1");
    return config.sqliteOpenHelperFactory.create(
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build());
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only DownloadSchema is tracked, so observers are told about changes to that table alone.
    return new InvalidationTracker(this, "DownloadSchema");
  }

  @Override
  public void clearAllTables() {
    // Deletes every row but keeps the table.
    getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `DownloadSchema`");
  }

  @Override
  public DownloadDao getDownLoadDao() {
    if (_downloadDao == null) {
      synchronized (this) {
        if (_downloadDao == null) _downloadDao = new DownloadDao_Impl(this);
      }
    }
    return _downloadDao;
  }
}
