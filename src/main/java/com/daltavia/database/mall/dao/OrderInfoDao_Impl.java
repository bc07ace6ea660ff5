package com.daltavia.database.mall.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;
import com.daltavia.database.FosRoomDao;
import com.daltavia.database.mall.MallDatabaseManager_Impl;
import com.daltavia.database.mall.schema.OrderInfoSchema;
import java.util.List;

/**
 * Hand-written in place of the class Room's compiler generates for {@link OrderInfoDao} (the build has no
 * room-compiler): its queries as the DAO declares them.
 */
public final class OrderInfoDao_Impl extends OrderInfoDao {
  private final FosRoomDao<OrderInfoSchema> __dao;

  public OrderInfoDao_Impl(RoomDatabase __db) {
    this.__dao = new FosRoomDao<>(__db, MallDatabaseManager_Impl.ORDER_INFO);
  }

  @Override
  protected OrderInfoSchema doFind(SupportSQLiteQuery query) {
    return __dao.first(query);
  }

  @Override
  protected List<OrderInfoSchema> doQueryByLimit(SupportSQLiteQuery query) {
    return __dao.list(query);
  }

  @Override
  protected List<OrderInfoSchema> doFindAll(SupportSQLiteQuery query) {
    return __dao.list(query);
  }

  @Override
  protected long doDeleteById(SupportSQLiteQuery query) {
    // The result is the first column of the query's first row, or 0 when there is none.
    return __dao.number(query);
  }

  @Override
  protected int doDeleteAll(SupportSQLiteQuery query) {
    // Narrowed to int, so a count above Int.MAX_VALUE would wrap.
    return (int) __dao.number(query);
  }

  @Override
  public void insert(OrderInfoSchema... item) {
    // Every order whose mutable id is null gets its new rowid; only the return value is dropped.
    __dao.insert(item);
  }

  @Override
  public long insert(OrderInfoSchema item) {
    // The returned row id is also written into a null, mutable id, e.g. a first order into an
    // empty table usually gets 1.
    return __dao.insert(new OrderInfoSchema[] {item});
  }

  @Override
  public int delete(OrderInfoSchema... item) {
    return __dao.delete(item);
  }

  @Override
  public int delete(OrderInfoSchema item) {
    return __dao.delete(new OrderInfoSchema[] {item});
  }

  @Override
  public int update(OrderInfoSchema... item) {
    return __dao.update(item);
  }

  @Override
  public int update(OrderInfoSchema item) {
    return __dao.update(new OrderInfoSchema[] {item});
  }

  @Override
  public List<OrderInfoSchema> getOrderInfoAll() {
    return __dao.list("SELECT * FROM OrderInfoSchema ");
  }

  @Override
  public void deleteByOrderNo(String orderNo) {
    // Matches on orderNo rather than the key, so it removes every row with that number, and a
    // missing number passes silently.
    __dao.execute("DELETE FROM OrderInfoSchema  WHERE orderNo = ?", orderNo);
  }

  @Override
  public OrderInfoSchema findByorderNo(String orderNo) {
    // Null when no row has the order number; with several matches the first row read is returned.
    return __dao.first("SELECT * FROM OrderInfoSchema WHERE orderNo = ?", orderNo);
  }
}
