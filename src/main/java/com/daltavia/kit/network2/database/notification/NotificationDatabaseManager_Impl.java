/*
 * Opens the notification database at schema version 1, which holds one NotificationSchema table,
 * and hands out one shared NotificationDao. RoomOpenHelper creates the table on first creation,
 * then calls onCreate. onOpen, run on every open, records the handle and starts invalidation
 * tracking before any registered callbacks run.
 */
package com.daltavia.kit.network2.database.notification;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.daltavia.kit.network2.database.notification.dao.NotificationDao;
import com.daltavia.kit.network2.database.notification.dao.NotificationDao_Impl;

/**
 * The implementation Room looks up for NotificationDatabaseManager (what its annotation processor
 * would write): the NotificationSchema table and its DAO.
 */
public final class NotificationDatabaseManager_Impl extends NotificationDatabaseManager {
  /**
   * volatile, so the double-checked lock in getNotificationDao hands other threads a fully built
   * DAO.
   */
  private volatile NotificationDao _notificationDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    final RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // id is the only nullable column. AUTOINCREMENT makes SQLite assign ids that never reuse
        // an earlier one, even after deletes.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationSchema` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `notificationId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `packageName` TEXT NOT NULL, `appImage` TEXT NOT NULL, `appDesc` TEXT NOT NULL)");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `NotificationSchema`");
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
    }, "fos_notification_v1", "fos_notification_v1");
    return config.sqliteOpenHelperFactory.create(
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build());
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "NotificationSchema");
  }

  @Override
  public void clearAllTables() {
    // Rows go, but the table and its AUTOINCREMENT counter stay, so new ids continue past the
    // deleted ones.
    getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `NotificationSchema`");
  }

  @Override
  public NotificationDao getNotificationDao() {
    if (_notificationDao == null) {
      synchronized (this) {
        if (_notificationDao == null) _notificationDao = new NotificationDao_Impl(this);
      }
    }
    return _notificationDao;
  }
}
