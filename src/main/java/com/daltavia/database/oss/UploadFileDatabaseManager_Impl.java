/*
 * Sets up the upload-file database's Room wiring around one FosRoomSchema that holds the
 * UPLOAD_FILE table. Opening runs through the schema's helper, whose callback stores the database
 * and then starts the invalidation tracker. The tracker and clearAllTables both take their tables
 * from the schema, and the DAO is created once and reused.
 */
package com.daltavia.database.oss;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.daltavia.database.FosRoomSchema;
import com.daltavia.database.FosRoomTable;
import com.daltavia.database.oss.dao.UploadFileDao;
import com.daltavia.database.oss.dao.UploadFileDao_Impl;
import com.daltavia.database.oss.schema.UploadFileSchema;
import java.util.List;

/**
 * Hand-written in place of the class Room's compiler generates for {@link UploadFileDatabaseManager} (the build has no
 * room-compiler): its tables, open helper and DAOs.
 */
public final class UploadFileDatabaseManager_Impl extends UploadFileDatabaseManager {
  /**
   * Public because UploadFileDao_Impl binds to this same descriptor. Its table name comes from
   * UploadFileSchema.TABLE.
   */
  public static final FosRoomTable<UploadFileSchema> UPLOAD_FILE = new FosRoomTable<>(UploadFileSchema.class, UploadFileSchema.TABLE, true, "id");
  private static final FosRoomSchema SCHEMA = new FosRoomSchema(1, UPLOAD_FILE);

  private volatile UploadFileDao _uploadFileDao;

  @Override
  @SuppressWarnings("unchecked")
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The callback assigns mDatabase before initialising the tracker with db. The callbacks list
    // is read only when the schema invokes the supplier lambda.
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
  public UploadFileDao getUploadFileDao() {
    if (_uploadFileDao == null) {
      synchronized (this) {
        if (_uploadFileDao == null) {
          _uploadFileDao = new UploadFileDao_Impl(this);
        }
      }
    }
    return _uploadFileDao;
  }
}
