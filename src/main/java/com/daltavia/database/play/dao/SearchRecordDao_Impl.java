/*
 * Runs the play search-record DAO's operations through a FosRoomDao bound to
 * PlayDatabaseManager_Impl.SEARCH_RECORD. The do* hooks take prebuilt queries and pick first, list
 * or number by what they return. The single-row insert, delete and update overloads wrap the row
 * in a one-element array and reuse the array forms, and getAllRecordSchema runs a fixed select.
 */
package com.daltavia.database.play.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;
import com.daltavia.database.FosRoomDao;
import com.daltavia.database.play.PlayDatabaseManager_Impl;
import com.daltavia.database.play.schema.SearchRecordSchema;
import java.util.List;

/**
 * Hand-written in place of the class Room's compiler generates for {@link SearchRecordDao} (the build has no
 * room-compiler): its queries as the DAO declares them.
 */
public final class SearchRecordDao_Impl extends SearchRecordDao {
  private final FosRoomDao<SearchRecordSchema> __dao;

  public SearchRecordDao_Impl(RoomDatabase __db) {
    // Binds to the play manager's descriptor, not to the video package's class of the same name.
    this.__dao = new FosRoomDao<>(__db, PlayDatabaseManager_Impl.SEARCH_RECORD);
  }

  @Override
  protected SearchRecordSchema doFind(SupportSQLiteQuery query) {
    return __dao.first(query);
  }

  @Override
  protected List<SearchRecordSchema> doQueryByLimit(SupportSQLiteQuery query) {
    return __dao.list(query);
  }

  @Override
  protected List<SearchRecordSchema> doFindAll(SupportSQLiteQuery query) {
    return __dao.list(query);
  }

  @Override
  protected long doDeleteById(SupportSQLiteQuery query) {
    return __dao.number(query);
  }

  @Override
  protected int doDeleteAll(SupportSQLiteQuery query) {
    return (int) __dao.number(query);
  }

  @Override
  public void insert(SearchRecordSchema... item) {
    __dao.insert(item);
  }

  @Override
  public long insert(SearchRecordSchema item) {
    return __dao.insert(new SearchRecordSchema[] {item});
  }

  @Override
  public int delete(SearchRecordSchema... item) {
    return __dao.delete(item);
  }

  @Override
  public int delete(SearchRecordSchema item) {
    return __dao.delete(new SearchRecordSchema[] {item});
  }

  @Override
  public int update(SearchRecordSchema... item) {
    return __dao.update(item);
  }

  @Override
  public int update(SearchRecordSchema item) {
    return __dao.update(new SearchRecordSchema[] {item});
  }

  @Override
  public List<SearchRecordSchema> getAllRecordSchema() {
    // The SQL has no ORDER BY, so rows come back in whatever order SQLite reads them.
    return __dao.list("SELECT * FROM SearchRecordSchema");
  }
}
