/*
 * Builds the notification database's Room wiring from one shared FosRoomSchema that lists the
 * NOTIFICATION table. The open helper, the invalidation tracker's table names and clearAllTables
 * all come from that schema. The DAO is built on first request and then reused.
 */
package com.daltavia.database.notification;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.daltavia.database.FosRoomSchema;
import com.daltavia.database.FosRoomTable;
import com.daltavia.database.notification.dao.NotificationDao;
import com.daltavia.database.notification.dao.NotificationDao_Impl;
import com.daltavia.database.notification.schema.NotificationSchema;
import java.util.List;

/**
 * Hand-written in place of the class Room's compiler generates for {@link NotificationDatabaseManager} (the build has no
 * room-compiler): its tables, open helper and DAOs.
 */
public final class NotificationDatabaseManager_Impl extends NotificationDatabaseManager {
  /**
   * Public so that NotificationDao_Impl binds its FosRoomDao to the same descriptor the schema is
   * built from.
   */
  public static final FosRoomTable<NotificationSchema> NOTIFICATION = new FosRoomTable<>(NotificationSchema.class, NotificationSchema.TABLE, true, "id");
  private static final FosRoomSchema SCHEMA = new FosRoomSchema(1, NOTIFICATION);

  private volatile NotificationDao _notificationDao;

  @Override
  @SuppressWarnings("unchecked")
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // mDatabase is stored before the tracker is initialised with db. mCallbacks reaches the schema
    // through a lambda, so the field is read when the lambda is called, and the raw List cast is
    // what the unchecked suppression covers.
    return SCHEMA.openHelper(config, db -> {
      mDatabase = db;
      internalInitInvalidationTracker(db);
    }, () -> (List) mCallbacks);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, SCHEMA.getTableNames());
  }

  @Override
  public void clearAllTables() {
    SCHEMA.clearAllTables(this);
  }

  @Override
  public NotificationDao getNotificationDao() {
    if (_notificationDao == null) {
      synchronized (this) {
        if (_notificationDao == null) {
          _notificationDao = new NotificationDao_Impl(this);
        }
      }
    }
    return _notificationDao;
  }
}
