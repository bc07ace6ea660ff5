/*
 * Carries out the shop DAO's queries by handing each one to a FosRoomDao bound to the SHOP table
 * descriptor held by MallDatabaseManager_Impl. The protected do* hooks receive prebuilt
 * SupportSQLiteQuery objects and choose first, list or number by the result shape they return. The
 * single-row insert, delete and update overloads wrap their row in a one-element array, so both
 * forms share the array path. The two named queries pass fixed SQL whose ? binds the given
 * argument.
 */
package com.daltavia.database.mall.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;
import com.daltavia.database.FosRoomDao;
import com.daltavia.database.mall.MallDatabaseManager_Impl;
import com.daltavia.database.mall.schema.ShopSchema;
import java.util.List;

/**
 * Hand-written in place of the class Room's compiler generates for {@link ShopDao} (the build has no
 * room-compiler): its queries as the DAO declares them.
 */
public final class ShopDao_Impl extends ShopDao {
  private final FosRoomDao<ShopSchema> __dao;

  public ShopDao_Impl(RoomDatabase __db) {
    this.__dao = new FosRoomDao<>(__db, MallDatabaseManager_Impl.SHOP);
  }

  @Override
  protected ShopSchema doFind(SupportSQLiteQuery query) {
    return __dao.first(query);
  }

  @Override
  protected List<ShopSchema> doQueryByLimit(SupportSQLiteQuery query) {
    return __dao.list(query);
  }

  @Override
  protected List<ShopSchema> doFindAll(SupportSQLiteQuery query) {
    return __dao.list(query);
  }

  @Override
  protected long doDeleteById(SupportSQLiteQuery query) {
    return __dao.number(query);
  }

  @Override
  protected int doDeleteAll(SupportSQLiteQuery query) {
    // Narrows the long that number returns to the int this hook declares, and Java's cast keeps
    // only the low 32 bits.
    return (int) __dao.number(query);
  }

  @Override
  public void insert(ShopSchema... item) {
    // This overload is void, so the long that __dao.insert returns for the array is dropped.
    __dao.insert(item);
  }

  @Override
  public long insert(ShopSchema item) {
    return __dao.insert(new ShopSchema[] {item});
  }

  @Override
  public int delete(ShopSchema... item) {
    return __dao.delete(item);
  }

  @Override
  public int delete(ShopSchema item) {
    return __dao.delete(new ShopSchema[] {item});
  }

  @Override
  public int update(ShopSchema... item) {
    return __dao.update(item);
  }

  @Override
  public int update(ShopSchema item) {
    return __dao.update(new ShopSchema[] {item});
  }

  @Override
  public List<ShopSchema> getShopAll() {
    return __dao.list("SELECT * FROM ShopSchema ");
  }

  @Override
  public void deleteById(String id) {
    __dao.execute("DELETE FROM ShopSchema WHERE id = ?", id);
  }
}
