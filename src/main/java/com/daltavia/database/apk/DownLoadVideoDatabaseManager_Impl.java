/*
 * Supplies the Room database holding the DownloadVideoSchema table at version 4. DOWNLOAD_VIDEO
 * describes the table, and SCHEMA builds the open helper and the invalidation tracker's table list
 * from it. getDownDao lazily creates the single DAO, which works on the same DOWNLOAD_VIDEO table.
 */
package com.daltavia.database.apk;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.daltavia.database.FosRoomSchema;
import com.daltavia.database.FosRoomTable;
import com.daltavia.database.apk.dao.DownloadVideoDao;
import com.daltavia.database.apk.dao.DownloadVideoDao_Impl;
import com.daltavia.database.apk.schema.DownloadVideoSchema;
import java.util.List;

/**
 * Hand-written in place of the class Room's compiler generates for {@link DownLoadVideoDatabaseManager} (the build has no
 * room-compiler): its tables, open helper and DAOs.
 */
public final class DownLoadVideoDatabaseManager_Impl extends DownLoadVideoDatabaseManager {
  /**
   * The key is url and is not generated, so inserting an entity with an existing url replaces that
   * row and no id is written back.
   */
  public static final FosRoomTable<DownloadVideoSchema> DOWNLOAD_VIDEO = new FosRoomTable<>(DownloadVideoSchema.class, DownloadVideoSchema.TABLE, false, "url");
  private static final FosRoomSchema SCHEMA = new FosRoomSchema(4, DOWNLOAD_VIDEO);

  private volatile DownloadVideoDao _downDao;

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
  public DownloadVideoDao getDownDao() {
    // Double-checked locking on a volatile field builds at most one DAO, even when threads race.
    if (_downDao == null) {
      synchronized (this) {
        if (_downDao == null) {
          _downDao = new DownloadVideoDao_Impl(this);
        }
      }
    }
    return _downDao;
  }
}
