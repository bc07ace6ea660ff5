/*
 * Supplies Room's database hooks for U3dDatabaseManager from one shared FosRoomSchema of version 1
 * that holds only the GLASS_OTA table. The open helper, the invalidation tracker's table names and
 * clearAllTables all read that schema. When the helper opens the database, its callback stores the
 * handle in mDatabase and starts Room's invalidation tracker. The registered callbacks are passed
 * in through a supplier, so they are read only when needed.
 */
package com.daltavia.module.arlauncher.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.daltavia.database.FosRoomSchema;
import com.daltavia.database.FosRoomTable;
import com.daltavia.module.arlauncher.database.dao.GlassOtaDao;
import com.daltavia.module.arlauncher.database.dao.GlassOtaDao_Impl;
import com.daltavia.module.arlauncher.database.schema.GlassOtaSchema;
import java.util.List;

/**
 * Hand-written in place of the class Room's compiler generates for {@link U3dDatabaseManager} (the build has no
 * room-compiler): its tables, open helper and DAOs.
 */
public final class U3dDatabaseManager_Impl extends U3dDatabaseManager {
  public static final FosRoomTable<GlassOtaSchema> GLASS_OTA = new FosRoomTable<>(GlassOtaSchema.class, GlassOtaSchema.TAG, false, "modelName", "bootVersion");
  private static final FosRoomSchema SCHEMA = new FosRoomSchema(1, GLASS_OTA);

  /**
   * Volatile so that the double-checked lock in getOtaDao hands other threads a fully built DAO;
   * each database instance keeps one DAO.
   */
  private volatile GlassOtaDao _otaDao;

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
  public GlassOtaDao getOtaDao() {
    if (_otaDao == null) {
      synchronized (this) {
        if (_otaDao == null) {
          _otaDao = new GlassOtaDao_Impl(this);
        }
      }
    }
    return _otaDao;
  }
}
