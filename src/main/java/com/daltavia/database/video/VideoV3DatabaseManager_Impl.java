/*
 * Builds the video database's Room wiring from one FosRoomSchema holding the SEARCH_RECORD table.
 * The open helper's callback stores the database and then initialises the invalidation tracker.
 * The tracker and clearAllTables both work from the schema's tables, and the search-record DAO is
 * created on first request and then reused.
 */
package com.daltavia.database.video;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.daltavia.database.FosRoomSchema;
import com.daltavia.database.FosRoomTable;
import com.daltavia.database.video.dao.SearchRecordDao;
import com.daltavia.database.video.dao.SearchRecordDao_Impl;
import com.daltavia.database.video.schema.SearchRecordSchema;
import java.util.List;

/**
 * Hand-written in place of the class Room's compiler generates for {@link VideoV3DatabaseManager} (the build has no
 * room-compiler): its tables, open helper and DAOs.
 */
public final class VideoV3DatabaseManager_Impl extends VideoV3DatabaseManager {
  /**
   * This is the video package's SearchRecordSchema. It is public so that package's DAO binds to
   * this descriptor.
   */
  public static final FosRoomTable<SearchRecordSchema> SEARCH_RECORD = new FosRoomTable<>(SearchRecordSchema.class, SearchRecordSchema.TABLE, true, "id");
  private static final FosRoomSchema SCHEMA = new FosRoomSchema(1, SEARCH_RECORD);

  private volatile SearchRecordDao _searchRecordDao;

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
  public SearchRecordDao getSearchRecordDao() {
    // Volatile plus the repeated check under the lock lets callers share one DAO without two
    // threads each building one.
    if (_searchRecordDao == null) {
      synchronized (this) {
        if (_searchRecordDao == null) {
          _searchRecordDao = new SearchRecordDao_Impl(this);
        }
      }
    }
    return _searchRecordDao;
  }
}
