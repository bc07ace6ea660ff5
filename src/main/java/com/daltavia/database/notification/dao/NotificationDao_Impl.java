/*
 * Maps the notification DAO's operations onto a FosRoomDao bound to
 * NotificationDatabaseManager_Impl.NOTIFICATION. Prebuilt queries from the do* hooks go to first,
 * list or number according to the shape of their result. The single-row insert, delete and update
 * overloads wrap the row in a one-element array to reuse the array path. The named methods pass
 * fixed SQL whose ? placeholders bind their arguments in order.
 */
package com.daltavia.database.notification.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;
import com.daltavia.database.FosRoomDao;
import com.daltavia.database.notification.NotificationDatabaseManager_Impl;
import com.daltavia.database.notification.schema.NotificationSchema;
import java.util.List;

/**
 * Hand-written in place of the class Room's compiler generates for {@link NotificationDao} (the build has no
 * room-compiler): its queries as the DAO declares them.
 */
public final class NotificationDao_Impl extends NotificationDao {
  private final FosRoomDao<NotificationSchema> __dao;

  public NotificationDao_Impl(RoomDatabase __db) {
    this.__dao = new FosRoomDao<>(__db, NotificationDatabaseManager_Impl.NOTIFICATION);
  }

  @Override
  protected NotificationSchema doFind(SupportSQLiteQuery query) {
    return __dao.first(query);
  }

  @Override
  protected List<NotificationSchema> doQueryByLimit(SupportSQLiteQuery query) {
    return __dao.list(query);
  }

  @Override
  protected List<NotificationSchema> doFindAll(SupportSQLiteQuery query) {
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
  public void insert(NotificationSchema... item) {
    __dao.insert(item);
  }

  @Override
  public long insert(NotificationSchema item) {
    return __dao.insert(new NotificationSchema[] {item});
  }

  @Override
  public int delete(NotificationSchema... item) {
    return __dao.delete(item);
  }

  @Override
  public int delete(NotificationSchema item) {
    return __dao.delete(new NotificationSchema[] {item});
  }

  @Override
  public int update(NotificationSchema... item) {
    return __dao.update(item);
  }

  @Override
  public int update(NotificationSchema item) {
    return __dao.update(new NotificationSchema[] {item});
  }

  @Override
  public void deleteByNotSameUpdateTime(long updateTime) {
    // Keeps only the rows whose updateTime equals the given value. For example, with 1000 passed,
    // rows stamped 1000 stay, while rows stamped 999 or 1001 are deleted.
    __dao.execute("DELETE FROM NotificationSchema WHERE updateTime != ?", updateTime);
  }

  @Override
  public void deleteByNotificationId(Integer[] notificationIds) {
    // The Object cast makes the whole Integer array a single varargs element for the one ?,
    // instead of spreading its items into separate arguments.
    __dao.execute("DELETE FROM NotificationSchema WHERE notificationId IN (?)", (Object) notificationIds);
  }

  @Override
  public NotificationSchema queryDownloadNotification(String packageName) {
    // SQLite treats == the same as =, and LIMIT 1 means at most one row reaches first.
    return __dao.first("SELECT * FROM NotificationSchema WHERE packageName == ? LIMIT 1", packageName);
  }

  @Override
  public NotificationSchema queryByNotificationId(int notificationId) {
    return __dao.first("SELECT * FROM NotificationSchema WHERE notificationId == ? LIMIT 1", notificationId);
  }
}
