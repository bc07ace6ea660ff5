/*
 * Wires the sign database to Room from one FosRoomSchema that lists the AUTH and APP_AUTH tables.
 * The schema's open helper stores the opened database and then starts the invalidation tracker.
 * The tracker watches the schema's table names, and clearAllTables defers to the schema. The two
 * DAOs are each built on first request and then reused.
 */
package com.daltavia.database.sign;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.daltavia.database.FosRoomSchema;
import com.daltavia.database.FosRoomTable;
import com.daltavia.database.sign.dao.AppAuthDao;
import com.daltavia.database.sign.dao.AppAuthDao_Impl;
import com.daltavia.database.sign.dao.AuthDao;
import com.daltavia.database.sign.dao.AuthDao_Impl;
import com.daltavia.database.sign.schema.AppAuthSchema;
import com.daltavia.database.sign.schema.AuthSchema;
import java.util.List;

/**
 * Hand-written in place of the class Room's compiler generates for {@link SignDatabaseManager} (the build has no
 * room-compiler): its tables, open helper and DAOs.
 */
public final class SignDatabaseManager_Impl extends SignDatabaseManager {
  /**
   * AUTH gives its table name as a literal string and passes false where APP_AUTH passes true.
   * Both are public so the DAO classes bind to these same descriptors.
   */
  public static final FosRoomTable<AuthSchema> AUTH = new FosRoomTable<>(AuthSchema.class, "AuthSchema", false, "id");
  public static final FosRoomTable<AppAuthSchema> APP_AUTH = new FosRoomTable<>(AppAuthSchema.class, AppAuthSchema.TABLE, true, "id");
  private static final FosRoomSchema SCHEMA = new FosRoomSchema(8, AUTH, APP_AUTH);

  private volatile AuthDao _authDao;
  private volatile AppAuthDao _appAuthDao;

  @Override
  @SuppressWarnings("unchecked")
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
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
  public AuthDao getAuthDao() {
    // Volatile makes the finished DAO visible across threads. The second null check inside the
    // lock stops two racing callers from building two instances.
    if (_authDao == null) {
      synchronized (this) {
        if (_authDao == null) {
          _authDao = new AuthDao_Impl(this);
        }
      }
    }
    return _authDao;
  }

  @Override
  public AppAuthDao getAppAuthDao() {
    if (_appAuthDao == null) {
      synchronized (this) {
        if (_appAuthDao == null) {
          _appAuthDao = new AppAuthDao_Impl(this);
        }
      }
    }
    return _appAuthDao;
  }
}
