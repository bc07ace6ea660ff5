/*
 * Supplies the Room database holding the ShopSchema and OrderInfoSchema tables at Db.VERSION.
 * SCHEMA creates both tables, and the invalidation tracker watches both of them. getShopDao and
 * getOrderInfoDao each lazily create one DAO, which uses the matching static table.
 */
package com.daltavia.database.mall;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.daltavia.database.FosRoomSchema;
import com.daltavia.database.FosRoomTable;
import com.daltavia.database.mall.dao.OrderInfoDao;
import com.daltavia.database.mall.dao.OrderInfoDao_Impl;
import com.daltavia.database.mall.dao.ShopDao;
import com.daltavia.database.mall.dao.ShopDao_Impl;
import com.daltavia.database.mall.schema.OrderInfoSchema;
import com.daltavia.database.mall.schema.ShopSchema;
import java.util.List;

/**
 * Hand-written in place of the class Room's compiler generates for {@link MallDatabaseManager} (the build has no
 * room-compiler): its tables, open helper and DAOs.
 */
public final class MallDatabaseManager_Impl extends MallDatabaseManager {
  /**
   * Composite key of id and color: the table gets a PRIMARY KEY(`id`,`color`) constraint, and rows
   * are updated or deleted only when both values match.
   */
  public static final FosRoomTable<ShopSchema> SHOP = new FosRoomTable<>(ShopSchema.class, ShopSchema.TABLE, false, "id", "color");
  /**
   * The single id key is AUTOINCREMENT, so an order inserted with a null id receives its rowid,
   * provided the property is mutable.
   */
  public static final FosRoomTable<OrderInfoSchema> ORDER_INFO = new FosRoomTable<>(OrderInfoSchema.class, OrderInfoSchema.TABLE, true, "id");
  private static final FosRoomSchema SCHEMA = new FosRoomSchema(Db.VERSION, SHOP, ORDER_INFO);

  private volatile ShopDao _shopDao;
  private volatile OrderInfoDao _orderInfoDao;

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
  public ShopDao getShopDao() {
    // Double-checked locking on a volatile field builds at most one DAO, even when threads race.
    if (_shopDao == null) {
      synchronized (this) {
        if (_shopDao == null) {
          _shopDao = new ShopDao_Impl(this);
        }
      }
    }
    return _shopDao;
  }

  @Override
  public OrderInfoDao getOrderInfoDao() {
    // Same locking as getShopDao, on the same monitor, so the two DAOs are never built at the same
    // time.
    if (_orderInfoDao == null) {
      synchronized (this) {
        if (_orderInfoDao == null) {
          _orderInfoDao = new OrderInfoDao_Impl(this);
        }
      }
    }
    return _orderInfoDao;
  }
}
