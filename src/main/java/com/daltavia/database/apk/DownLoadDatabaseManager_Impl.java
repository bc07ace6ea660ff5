/*
 * Supplies the Room database holding the DownloadSchema table at version 2. DOWNLOAD describes the
 * table, and SCHEMA builds the open helper and the invalidation tracker's table list from it.
 * getDownDao lazily creates the single DAO, which works on the same DOWNLOAD table.
 */
package com.daltavia.database.apk;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.daltavia.database.FosRoomSchema;
import com.daltavia.database.FosRoomTable;
import com.daltavia.database.apk.dao.DownloadDao;
import com.daltavia.database.apk.dao.DownloadDao_Impl;
import com.daltavia.database.apk.schema.DownloadSchema;
import java.util.List;

/**
 * Hand-written in place of the class Room's compiler generates for {@link DownLoadDatabaseManager} (the build has no
 * room-compiler): its tables, open helper and DAOs.
 */
public final class DownLoadDatabaseManager_Impl extends DownLoadDatabaseManager {
  /**
   * The key is packageName and is not generated, so inserting an entity with an existing
   * packageName replaces that row.
   */
  public static final FosRoomTable<DownloadSchema> DOWNLOAD = new FosRoomTable<>(DownloadSchema.class, DownloadSchema.TABLE, false, "packageName");
  private static final FosRoomSchema SCHEMA = new FosRoomSchema(2, DOWNLOAD);

  private volatile DownloadDao _downDao;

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
  public DownloadDao getDownDao() {
    // Double-checked locking on a volatile field builds at most one DAO, even when threads race.
    if (_downDao == null) {
      synchronized (this) {
        if (_downDao == null) {
          _downDao = new DownloadDao_Impl(this);
        }
      }
    }
    return _downDao;
  }
}
