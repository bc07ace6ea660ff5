/*
 * Supplies the Room database holding the SkyBoxDownloadSchema table at version 2. SKY_BOX_DOWNLOAD
 * describes the table, and SCHEMA builds the open helper and the invalidation tracker's table list
 * from it. getSkyBoxDownDao lazily creates the single DAO, which works on the same
 * SKY_BOX_DOWNLOAD table.
 */
package com.daltavia.database.apk;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.daltavia.database.FosRoomSchema;
import com.daltavia.database.FosRoomTable;
import com.daltavia.database.apk.dao.SkyBoxDownloadDao;
import com.daltavia.database.apk.dao.SkyBoxDownloadDao_Impl;
import com.daltavia.database.apk.schema.SkyBoxDownloadSchema;
import java.util.List;

/**
 * Hand-written in place of the class Room's compiler generates for {@link SkyBoxDownLoadDatabaseManager} (the build has no
 * room-compiler): its tables, open helper and DAOs.
 */
public final class SkyBoxDownLoadDatabaseManager_Impl extends SkyBoxDownLoadDatabaseManager {
  /**
   * The key is packageName and is not generated, so inserting an entity with an existing
   * packageName replaces that row.
   */
  public static final FosRoomTable<SkyBoxDownloadSchema> SKY_BOX_DOWNLOAD = new FosRoomTable<>(SkyBoxDownloadSchema.class, SkyBoxDownloadSchema.TABLE, false, "packageName");
  private static final FosRoomSchema SCHEMA = new FosRoomSchema(2, SKY_BOX_DOWNLOAD);

  private volatile SkyBoxDownloadDao _skyBoxDownDao;

  @Override
  @SuppressWarnings("unchecked")
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    return SCHEMA.openHelper(config, db -> {
      // On open, the database is kept in mDatabase and the invalidation tracker starts before any
      // callback's onOpen.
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
  public SkyBoxDownloadDao getSkyBoxDownDao() {
    // Double-checked locking on a volatile field builds at most one DAO, even when threads race.
    if (_skyBoxDownDao == null) {
      synchronized (this) {
        if (_skyBoxDownDao == null) {
          _skyBoxDownDao = new SkyBoxDownloadDao_Impl(this);
        }
      }
    }
    return _skyBoxDownDao;
  }
}
