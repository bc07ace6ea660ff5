/*
 * Implements NotificationDao over a RoomDatabase. Three statement adapters bind a
 * NotificationSchema into insert, delete-by-id and update-by-id statements, and each write method
 * wraps one of them in inTransaction. Reads run a SupportSQLiteQuery through query and map each
 * row by column name in readAll. The protected do* hooks take queries built by NotificationDao and
 * reuse query or queryNumber. The fixed lookups build a pooled RoomSQLiteQuery with statement and
 * release it once read.
 */
package com.daltavia.kit.network2.database.notification.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.daltavia.kit.network2.database.notification.schema.NotificationSchema;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * DAO for the NotificationSchema table (what Room's annotation processor would write). Inserts
 * replace a row with the same id, like DownloadDao_Impl's, so a row read back and inserted again
 * is updated. Each write runs in its own transaction.
 */
public final class NotificationDao_Impl extends NotificationDao {
  /**
   * The order matches the bind indexes 1 to 7 in bindRow.
   */
  private static final String COLUMNS = "`id`,`notificationId`,`type`,`updateTime`,`packageName`,`appImage`,`appDesc`";

  private final RoomDatabase __db;
  private final EntityInsertionAdapter<NotificationSchema> __insertion;
  private final EntityDeletionOrUpdateAdapter<NotificationSchema> __deletion;
  private final EntityDeletionOrUpdateAdapter<NotificationSchema> __update;

  public NotificationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertion = new EntityInsertionAdapter<NotificationSchema>(__db) {
      @Override
      public String createQuery() {
        // A null id binds NULL, so SQLite assigns the next id; an existing id replaces that row.
        return "INSERT OR REPLACE INTO `NotificationSchema` (" + COLUMNS + ") VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationSchema value) {
        bindRow(stmt, value);
      }
    };
    this.__deletion = new EntityDeletionOrUpdateAdapter<NotificationSchema>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `NotificationSchema` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationSchema value) {
        // Binds only the id; with a null id, `id` = NULL is never true, so nothing is deleted.
        bindId(stmt, 1, value);
      }
    };
    this.__update = new EntityDeletionOrUpdateAdapter<NotificationSchema>(__db) {
      @Override
      public String createQuery() {
        // All seven columns are rewritten, and the eighth placeholder picks the row. For id 5 this
        // is SET `id` = 5, … WHERE `id` = 5, so the id itself stays the same; a conflict aborts
        // the statement.
        return "UPDATE OR ABORT `NotificationSchema` SET `id` = ?,`notificationId` = ?,`type` = ?,`updateTime` = ?,`packageName` = ?,`appImage` = ?,`appDesc` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationSchema value) {
        bindRow(stmt, value);
        bindId(stmt, 8, value);
      }
    };
  }

  private static void bindId(SupportSQLiteStatement stmt, int index, NotificationSchema value) {
    // Boxed Long: null becomes SQL NULL, any other value is unboxed.
    if (value.getId() == null) stmt.bindNull(index); else stmt.bindLong(index, value.getId());
  }

  private static void bindRow(SupportSQLiteStatement stmt, NotificationSchema value) {
    bindId(stmt, 1, value);
    stmt.bindLong(2, value.getNotificationId());
    stmt.bindLong(3, value.getType());
    stmt.bindLong(4, value.getUpdateTime());
    // bindString rejects null and the columns are NOT NULL, so these three getters must return
    // non-null strings.
    stmt.bindString(5, value.getPackageName());
    stmt.bindString(6, value.getAppImage());
    stmt.bindString(7, value.getAppDesc());
  }

  /**
   * Lets a lambda return a value from inside the transaction.
   */
  private interface Write<R> {
    R run();
  }

  private <R> R inTransaction(Write<R> write) {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      R result = write.run();
      // Reached only if run() returned without throwing; endTransaction in the finally then
      // commits, or rolls back after an exception.
      __db.setTransactionSuccessful();
      return result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final NotificationSchema item) {
    // Returns the rowid of the inserted row, which is the id SQLite assigned when item's id was
    // null.
    return inTransaction(() -> __insertion.insertAndReturnId(item));
  }

  @Override
  public void insert(final NotificationSchema... item) {
    // All items go in one transaction, so one failing insert rolls back the whole batch.
    inTransaction(() -> { __insertion.insert(item); return null; });
  }

  @Override
  public int delete(final NotificationSchema item) {
    // Returns the number of rows removed: 0 when no row has that id.
    return inTransaction(() -> __deletion.handle(item));
  }

  @Override
  public int delete(final NotificationSchema... item) {
    // Returns the total of rows removed across all items.
    return inTransaction(() -> __deletion.handleMultiple(item));
  }

  @Override
  public int update(final NotificationSchema item) {
    return inTransaction(() -> __update.handle(item));
  }

  @Override
  public int update(final NotificationSchema... item) {
    return inTransaction(() -> __update.handleMultiple(item));
  }

  /** Rows of the cursor, read by column name; the cursor is closed. */
  private static List<NotificationSchema> readAll(Cursor cursor) {
    List<NotificationSchema> rows = new ArrayList<>();
    try {
      // getColumnIndexOrThrow throws if a column is absent, so every query read here must return
      // all seven columns, as select * does.
      int id = cursor.getColumnIndexOrThrow("id");
      int notificationId = cursor.getColumnIndexOrThrow("notificationId");
      int type = cursor.getColumnIndexOrThrow("type");
      int updateTime = cursor.getColumnIndexOrThrow("updateTime");
      int packageName = cursor.getColumnIndexOrThrow("packageName");
      int appImage = cursor.getColumnIndexOrThrow("appImage");
      int appDesc = cursor.getColumnIndexOrThrow("appDesc");
      // An empty cursor yields an empty list.
      while (cursor.moveToNext()) {
        rows.add(new NotificationSchema(
            cursor.isNull(id) ? null : cursor.getLong(id),
            cursor.getInt(notificationId), cursor.getInt(type), cursor.getLong(updateTime),
            cursor.getString(packageName), cursor.getString(appImage), cursor.getString(appDesc)));
      }
    } finally {
      // Closes the cursor even when mapping a row throws.
      cursor.close();
    }
    return rows;
  }

  private List<NotificationSchema> query(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied into memory, and no cancellation signal is used.
    return readAll(DBUtil.query(__db, query, false, null));
  }

  private long queryNumber(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    Cursor cursor = DBUtil.query(__db, query, false, null);
    try {
      // Returns the first column of the first row as a long, or 0 when there are no rows.
      return cursor.moveToFirst() ? cursor.getLong(0) : 0;
    } finally {
      cursor.close();
    }
  }

  private static RoomSQLiteQuery statement(String sql, Object... args) {
    // Taken from Room's pool and sized to the argument count; callers release it in a finally
    // block.
    RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, args.length);
    // Binding indexes are 1-based. Each argument is bound by its type: null becomes NULL, a String
    // becomes text, and anything else is cast to Number and bound as a long. For example,
    // statement(sql, 42) binds 42L at index 1.
    for (int i = 0; i < args.length; i++) {
      if (args[i] == null) statement.bindNull(i + 1);
      else if (args[i] instanceof String) statement.bindString(i + 1, (String) args[i]);
      else statement.bindLong(i + 1, ((Number) args[i]).longValue());
    }
    return statement;
  }

  @Override
  public NotificationSchema queryDownloadNotification(final String packageName) {
    RoomSQLiteQuery statement = statement("select * from NotificationSchema where packageName=?", packageName);
    try {
      List<NotificationSchema> rows = query(statement);
      // Returns the first row found, or null when none matches; with no ORDER BY, SQLite decides
      // which row comes first when several match.
      return rows.isEmpty() ? null : rows.get(0);
    } finally {
      statement.release();
    }
  }

  @Override
  public NotificationSchema queryByNotificationId(final int notificationId) {
    // The int is boxed to Integer, so statement binds it as a long.
    RoomSQLiteQuery statement = statement("select * from NotificationSchema where notificationId=?", notificationId);
    try {
      List<NotificationSchema> rows = query(statement);
      return rows.isEmpty() ? null : rows.get(0);
    } finally {
      statement.release();
    }
  }

  @Override
  public void deleteByNotSameUpdateTime(final long updateTime) {
    inTransaction(() -> {
      // Removes every row whose updateTime differs; with updateTime 1000, only rows stamped 1000
      // remain.
      __db.getOpenHelper().getWritableDatabase()
          .execSQL("delete from NotificationSchema where updateTime != ?", new Object[]{updateTime});
      return null;
    });
  }

  @Override
  public void deleteByNotificationId(final Integer... notificationIds) {
    StringBuilder sql = new StringBuilder("delete from NotificationSchema where notificationId in (");
    // For three ids this appends ?,?,?, giving `in (?,?,?)`.
    StringUtil.appendPlaceholders(sql, notificationIds.length);
    sql.append(")");
    inTransaction(() -> {
      // Arrays.copyOf turns the Integer[] into the Object[] that execSQL expects as bind
      // arguments.
      __db.getOpenHelper().getWritableDatabase().execSQL(sql.toString(), Arrays.copyOf(notificationIds, notificationIds.length, Object[].class));
      return null;
    });
  }

  @Override
  protected List<NotificationSchema> doFindAll(final SupportSQLiteQuery query) {
    return query(query);
  }

  @Override
  protected List<NotificationSchema> doQueryByLimit(final SupportSQLiteQuery query) {
    // Runs the caller's query unchanged, like doFindAll.
    return query(query);
  }

  @Override
  protected NotificationSchema doFind(final SupportSQLiteQuery query) {
    List<NotificationSchema> rows = query(query);
    // Returns the first row, or null when the query returns none.
    return rows.isEmpty() ? null : rows.get(0);
  }

  @Override
  protected long doDeleteById(final SupportSQLiteQuery query) {
    // Returns the first column of the first row that the query returns, or 0 when it returns no
    // rows.
    return queryNumber(query);
  }

  @Override
  protected int doDeleteAll(final SupportSQLiteQuery query) {
    // Same as doDeleteById, narrowed to an int.
    return (int) queryNumber(query);
  }
}
