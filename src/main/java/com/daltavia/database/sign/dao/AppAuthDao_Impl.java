/*
 * Serves the app-auth DAO through a FosRoomDao bound to SignDatabaseManager_Impl.APP_AUTH. The do*
 * hooks pass prebuilt queries to first, list or number according to the result shape. The
 * single-row insert, delete and update overloads wrap the row in a one-element array to reuse the
 * array forms. The two package-name methods bind their argument to a fixed ? in the SQL.
 */
package com.daltavia.database.sign.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;
import com.daltavia.database.FosRoomDao;
import com.daltavia.database.sign.SignDatabaseManager_Impl;
import com.daltavia.database.sign.schema.AppAuthSchema;
import java.util.List;

/**
 * Hand-written in place of the class Room's compiler generates for {@link AppAuthDao} (the build has no
 * room-compiler): its queries as the DAO declares them.
 */
public final class AppAuthDao_Impl extends AppAuthDao {
  private final FosRoomDao<AppAuthSchema> __dao;

  public AppAuthDao_Impl(RoomDatabase __db) {
    this.__dao = new FosRoomDao<>(__db, SignDatabaseManager_Impl.APP_AUTH);
  }

  @Override
  protected AppAuthSchema doFind(SupportSQLiteQuery query) {
    return __dao.first(query);
  }

  @Override
  protected List<AppAuthSchema> doQueryByLimit(SupportSQLiteQuery query) {
    return __dao.list(query);
  }

  @Override
  protected List<AppAuthSchema> doFindAll(SupportSQLiteQuery query) {
    return __dao.list(query);
  }

  @Override
  protected long doDeleteById(SupportSQLiteQuery query) {
    return __dao.number(query);
  }

  @Override
  protected int doDeleteAll(SupportSQLiteQuery query) {
    // Narrowing the long from number to int keeps only its low 32 bits.
    return (int) __dao.number(query);
  }

  @Override
  public void insert(AppAuthSchema... item) {
    __dao.insert(item);
  }

  @Override
  public long insert(AppAuthSchema item) {
    return __dao.insert(new AppAuthSchema[] {item});
  }

  @Override
  public int delete(AppAuthSchema... item) {
    return __dao.delete(item);
  }

  @Override
  public int delete(AppAuthSchema item) {
    return __dao.delete(new AppAuthSchema[] {item});
  }

  @Override
  public int update(AppAuthSchema... item) {
    return __dao.update(item);
  }

  @Override
  public int update(AppAuthSchema item) {
    return __dao.update(new AppAuthSchema[] {item});
  }

  @Override
  public AppAuthSchema getAppAuth(String packageName) {
    // Matches packageName exactly. When several rows match, the SQL sets no order, so which row
    // first yields is not fixed.
    return __dao.first("SELECT * FROM appAuthSchema WHERE packageName = ?", packageName);
  }

  @Override
  public int deleteByPackageName(String packageName) {
    // Hands the int that execute returns straight back to the caller.
    return __dao.execute("DELETE FROM appAuthSchema WHERE packageName = ?", packageName);
  }
}
