/*
 * Stores and reads download records in SQLite through Room, and matches rows by packageName in
 * every keyed write and lookup. The constructor builds three entity adapters (insert-or-replace,
 * delete, full update) and three reusable single-purpose statements once, and every later call
 * shares them. Each write binds its values, runs inside a transaction that is kept only if
 * setTransactionSuccessful is reached, and then ends the transaction. Reads run a query, turn each
 * row into a new DownloadSchema and close the cursor in a finally block. The protected do* methods
 * run queries built by the caller and map rows with a lenient private converter that fills in
 * defaults for columns the query did not return.
 */
package com.daltavia.database.apk.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.daltavia.database.apk.schema.DownloadSchema;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the abstract DownloadDao; all fields are final and set in the constructor, so one
 * instance can be reused for the life of the database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadDao_Impl extends DownloadDao {
  // Database handle used to open transactions and run queries; every adapter and shared statement
  // below is also bound to it.
  private final RoomDatabase __db;

  // Writes all nine columns; its bind order must match the column list in its INSERT text one for
  // one.
  private final EntityInsertionAdapter<DownloadSchema> __insertionAdapterOfDownloadSchema;

  // Removes a row by its packageName alone; the other fields of the entity passed in play no part
  // in the match.
  private final EntityDeletionOrUpdateAdapter<DownloadSchema> __deletionAdapterOfDownloadSchema;

  // Overwrites every column of the row whose packageName matches, using ten bound parameters in
  // total.
  private final EntityDeletionOrUpdateAdapter<DownloadSchema> __updateAdapterOfDownloadSchema;

  // Reusable statement that only sets the finished flag for one packageName.
  private final SharedSQLiteStatement __preparedStmtOfFinishDownloadTask;

  // Reusable statement that only sets the two size columns for one packageName.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadTask;

  // Reusable statement that deletes by a packageName string, without needing an entity.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByPackageName;

  public DownloadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadSchema = new EntityInsertionAdapter<DownloadSchema>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that breaks a uniqueness constraint replaces the row it conflicts
        // with instead of making the insert fail.
        return "INSERT OR REPLACE INTO `DownloadSchema` (`isDownloadFinish`,`downloadPath`,`packageName`,`savePath`,`icon`,`recommend`,`appName`,`totalSize`,`downloadSize`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadSchema value) {
        final int _tmp;
        // The boolean is stored as 1 or 0; the read paths treat any non-zero value as true.
        _tmp = value.isDownloadFinish() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        // Each nullable string is bound as SQL NULL when absent, so that column stores NULL for
        // that row.
        if (value.getDownloadPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDownloadPath());
        }
        if (value.getPackageName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPackageName());
        }
        if (value.getSavePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSavePath());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIcon());
        }
        if (value.getRecommend() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRecommend());
        }
        if (value.getAppName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAppName());
        }
        // The sizes are primitive longs, so they are bound directly with no null branch.
        stmt.bindLong(8, value.getTotalSize());
        stmt.bindLong(9, value.getDownloadSize());
      }
    };
    this.__deletionAdapterOfDownloadSchema = new EntityDeletionOrUpdateAdapter<DownloadSchema>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DownloadSchema` WHERE `packageName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadSchema value) {
        // A null packageName binds NULL, and "packageName = NULL" matches no row in SQL, so such
        // an entity deletes nothing and handle returns 0.
        if (value.getPackageName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPackageName());
        }
      }
    };
    this.__updateAdapterOfDownloadSchema = new EntityDeletionOrUpdateAdapter<DownloadSchema>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a constraint violation cancels this statement and raises an exception,
        // which unwinds the caller's transaction.
        return "UPDATE OR ABORT `DownloadSchema` SET `isDownloadFinish` = ?,`downloadPath` = ?,`packageName` = ?,`savePath` = ?,`icon` = ?,`recommend` = ?,`appName` = ?,`totalSize` = ?,`downloadSize` = ? WHERE `packageName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadSchema value) {
        final int _tmp;
        _tmp = value.isDownloadFinish() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        if (value.getDownloadPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDownloadPath());
        }
        if (value.getPackageName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPackageName());
        }
        if (value.getSavePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSavePath());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIcon());
        }
        if (value.getRecommend() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRecommend());
        }
        if (value.getAppName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAppName());
        }
        stmt.bindLong(8, value.getTotalSize());
        stmt.bindLong(9, value.getDownloadSize());
        // Parameter 10 is the WHERE key; it is bound from the same getter as parameter 3, so
        // packageName is rewritten to its current value and the row keeps its key.
        if (value.getPackageName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPackageName());
        }
      }
    };
    this.__preparedStmtOfFinishDownloadTask = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the flag changes; size and path columns keep their stored values.
        final String _query = "UPDATE DownloadSchema SET isDownloadFinish = 1 WHERE packageName = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDownloadTask = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is totalSize, downloadSize, packageName; updateDownloadTask binds in
        // exactly this order.
        final String _query = "UPDATE DownloadSchema SET totalSize = ? ,downloadSize = ? WHERE packageName = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByPackageName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DownloadSchema WHERE packageName = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final DownloadSchema item) {
    // Room check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The begin/try/setTransactionSuccessful/finally-end pattern here is used by every write: if a
    // step throws, endTransaction runs without success being set and the write is rolled back.
    __db.beginTransaction();
    try {
      // Returns the rowid that SQLite reports for the inserted row; when OR REPLACE removes a
      // conflicting row first, the id is that of the newly written row.
      final long _result = __insertionAdapterOfDownloadSchema.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final DownloadSchema... item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items go in under one transaction, so an exception on any item discards the inserts of
      // the earlier items too.
      __insertionAdapterOfDownloadSchema.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final DownloadSchema item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the number of rows the DELETE removed, so the result is 0 when no row has
      // that packageName.
      _total += __deletionAdapterOfDownloadSchema.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final DownloadSchema... item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple runs the delete once per item and sums the row counts, so passing the same
      // entity twice counts its row at most once.
      _total += __deletionAdapterOfDownloadSchema.handleMultiple(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final DownloadSchema item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // Returns 0 when no row has the entity's packageName; an update never inserts a missing row.
      _total += __updateAdapterOfDownloadSchema.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final DownloadSchema... item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __updateAdapterOfDownloadSchema.handleMultiple(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int finishDownloadTask(final String pName) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared statement, or a new one while it is in use elsewhere; the
    // finally block releases it so the next caller can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfFinishDownloadTask.acquire();
    int _argIndex = 1;
    // A null name binds NULL, which matches no row, so the method returns 0.
    if (pName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pName);
    }
    // Binding happens before the transaction starts, and release comes after endTransaction, so
    // the statement is never handed back while it is still running.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows changed, so the caller can tell an unknown
      // packageName (0) from a hit (1 or more).
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfFinishDownloadTask.release(_stmt);
    }
  }

  @Override
  public int updateDownloadTask(final String pName, final long totalSize, final long downloadSize) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadTask.acquire();
    int _argIndex = 1;
    // For example, updateDownloadTask("a", 100, 40) binds 100 at position 1, 40 at 2 and "a" at 3,
    // which sets totalSize=100 and downloadSize=40 on row "a".
    _stmt.bindLong(_argIndex, totalSize);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, downloadSize);
    _argIndex = 3;
    if (pName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pName);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDownloadTask.release(_stmt);
    }
  }

  @Override
  public void deleteByPackageName(final String packageName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPackageName.acquire();
    int _argIndex = 1;
    if (packageName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, packageName);
    }
    __db.beginTransaction();
    try {
      // The row count is dropped, so callers cannot tell whether any row was deleted.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByPackageName.release(_stmt);
    }
  }

  @Override
  public DownloadSchema checkDownloadTask(final String pName) {
    final String _sql = "SELECT * FROM DownloadSchema WHERE packageName = ?";
    // Takes a query object with one argument slot from Room's pool; the finally block releases it
    // back to the pool after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pName);
    }
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These lookups throw if the result lacks a column; SELECT * always returns all of them,
      // unlike the caller-built queries handled by the converter further down.
      final int _cursorIndexOfIsDownloadFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloadFinish");
      final int _cursorIndexOfDownloadPath = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadPath");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "savePath");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "recommend");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSize");
      final DownloadSchema _result;
      // Only the first row is mapped; no matching row gives null, and any extra rows with the same
      // packageName are ignored.
      if(_cursor.moveToFirst()) {
        final boolean _tmpIsDownloadFinish;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDownloadFinish);
        // For example, a stored 1 becomes true and a stored 0 becomes false.
        _tmpIsDownloadFinish = _tmp != 0;
        final String _tmpDownloadPath;
        if (_cursor.isNull(_cursorIndexOfDownloadPath)) {
          _tmpDownloadPath = null;
        } else {
          _tmpDownloadPath = _cursor.getString(_cursorIndexOfDownloadPath);
        }
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        final String _tmpSavePath;
        if (_cursor.isNull(_cursorIndexOfSavePath)) {
          _tmpSavePath = null;
        } else {
          _tmpSavePath = _cursor.getString(_cursorIndexOfSavePath);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final String _tmpRecommend;
        if (_cursor.isNull(_cursorIndexOfRecommend)) {
          _tmpRecommend = null;
        } else {
          _tmpRecommend = _cursor.getString(_cursorIndexOfRecommend);
        }
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        final long _tmpTotalSize;
        _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
        final long _tmpDownloadSize;
        _tmpDownloadSize = _cursor.getLong(_cursorIndexOfDownloadSize);
        _result = new DownloadSchema(_tmpIsDownloadFinish,_tmpDownloadPath,_tmpPackageName,_tmpSavePath,_tmpIcon,_tmpRecommend,_tmpAppName,_tmpTotalSize,_tmpDownloadSize);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DownloadSchema getSuccessDownload(final String pName) {
    // The extra isDownloadFinish = 1 condition means this returns null for a task that exists but
    // is not yet finished, where checkDownloadTask would return it.
    final String _sql = "SELECT * FROM DownloadSchema WHERE packageName = ? and isDownloadFinish = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsDownloadFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloadFinish");
      final int _cursorIndexOfDownloadPath = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadPath");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "savePath");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "recommend");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSize");
      final DownloadSchema _result;
      if(_cursor.moveToFirst()) {
        final boolean _tmpIsDownloadFinish;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDownloadFinish);
        _tmpIsDownloadFinish = _tmp != 0;
        final String _tmpDownloadPath;
        if (_cursor.isNull(_cursorIndexOfDownloadPath)) {
          _tmpDownloadPath = null;
        } else {
          _tmpDownloadPath = _cursor.getString(_cursorIndexOfDownloadPath);
        }
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        final String _tmpSavePath;
        if (_cursor.isNull(_cursorIndexOfSavePath)) {
          _tmpSavePath = null;
        } else {
          _tmpSavePath = _cursor.getString(_cursorIndexOfSavePath);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final String _tmpRecommend;
        if (_cursor.isNull(_cursorIndexOfRecommend)) {
          _tmpRecommend = null;
        } else {
          _tmpRecommend = _cursor.getString(_cursorIndexOfRecommend);
        }
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        final long _tmpTotalSize;
        _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
        final long _tmpDownloadSize;
        _tmpDownloadSize = _cursor.getLong(_cursorIndexOfDownloadSize);
        _result = new DownloadSchema(_tmpIsDownloadFinish,_tmpDownloadPath,_tmpPackageName,_tmpSavePath,_tmpIcon,_tmpRecommend,_tmpAppName,_tmpTotalSize,_tmpDownloadSize);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DownloadSchema> getDownloadAll() {
    final String _sql = "SELECT * FROM DownloadSchema";
    // Zero argument slots because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsDownloadFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloadFinish");
      final int _cursorIndexOfDownloadPath = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadPath");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "savePath");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "recommend");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSize");
      // The list is sized to the row count up front; an empty table yields an empty list, never
      // null.
      final List<DownloadSchema> _result = new ArrayList<DownloadSchema>(_cursor.getCount());
      // There is no ORDER BY, so callers should not rely on the order of the returned list.
      while(_cursor.moveToNext()) {
        final DownloadSchema _item;
        final boolean _tmpIsDownloadFinish;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDownloadFinish);
        _tmpIsDownloadFinish = _tmp != 0;
        final String _tmpDownloadPath;
        if (_cursor.isNull(_cursorIndexOfDownloadPath)) {
          _tmpDownloadPath = null;
        } else {
          _tmpDownloadPath = _cursor.getString(_cursorIndexOfDownloadPath);
        }
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        final String _tmpSavePath;
        if (_cursor.isNull(_cursorIndexOfSavePath)) {
          _tmpSavePath = null;
        } else {
          _tmpSavePath = _cursor.getString(_cursorIndexOfSavePath);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final String _tmpRecommend;
        if (_cursor.isNull(_cursorIndexOfRecommend)) {
          _tmpRecommend = null;
        } else {
          _tmpRecommend = _cursor.getString(_cursorIndexOfRecommend);
        }
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        final long _tmpTotalSize;
        _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
        final long _tmpDownloadSize;
        _tmpDownloadSize = _cursor.getLong(_cursorIndexOfDownloadSize);
        _item = new DownloadSchema(_tmpIsDownloadFinish,_tmpDownloadPath,_tmpPackageName,_tmpSavePath,_tmpIcon,_tmpRecommend,_tmpAppName,_tmpTotalSize,_tmpDownloadSize);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  protected DownloadSchema doFind(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Unlike the keyed reads, this path maps through the lenient converter, so a query that
      // returns only some columns still succeeds.
      if( _cursor.moveToFirst()) {
        return __entityCursorConverter_comFosDatabaseApkSchemaDownloadSchema(_cursor);
      } else {
        return null;
      }
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected List<DownloadSchema> doQueryByLimit(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<DownloadSchema> _result = new ArrayList<DownloadSchema>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DownloadSchema _item;
        _item = __entityCursorConverter_comFosDatabaseApkSchemaDownloadSchema(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected List<DownloadSchema> doFindAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<DownloadSchema> _result = new ArrayList<DownloadSchema>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DownloadSchema _item;
        _item = __entityCursorConverter_comFosDatabaseApkSchemaDownloadSchema(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected long doDeleteById(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      if( _cursor.moveToFirst()) {
        return _cursor.getLong(0);
      } else {
        return 0;
      }
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected int doDeleteAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      if( _cursor.moveToFirst()) {
        return _cursor.getInt(0);
      } else {
        return 0;
      }
    } finally {
      _cursor.close();
    }
  }

  // No type converters are needed, because every field is a boolean, string or long that maps
  // directly to a SQLite column.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Builds a DownloadSchema from the cursor's current row without moving the cursor, so callers
  // position it first with moveToFirst or moveToNext. getColumnIndex returns -1 for a column the
  // query did not select, and each field then falls back to false, null or 0. For example, if a
  // query selects only packageName and totalSize, the result has those two values,
  // isDownloadFinish false, downloadSize 0, and every other string null.
  private DownloadSchema __entityCursorConverter_comFosDatabaseApkSchemaDownloadSchema(
      final Cursor cursor) {
    final int columnIndexOrThrow_isDownloadFinish = CursorUtil.getColumnIndex(cursor, "isDownloadFinish");
    final int columnIndexOrThrow_downloadPath = CursorUtil.getColumnIndex(cursor, "downloadPath");
    final int columnIndexOrThrow_packageName = CursorUtil.getColumnIndex(cursor, "packageName");
    final int columnIndexOrThrow_savePath = CursorUtil.getColumnIndex(cursor, "savePath");
    final int columnIndexOrThrow_icon = CursorUtil.getColumnIndex(cursor, "icon");
    final int columnIndexOrThrow_recommend = CursorUtil.getColumnIndex(cursor, "recommend");
    final int columnIndexOrThrow_appName = CursorUtil.getColumnIndex(cursor, "appName");
    final int columnIndexOrThrow_totalSize = CursorUtil.getColumnIndex(cursor, "totalSize");
    final int columnIndexOrThrow_downloadSize = CursorUtil.getColumnIndex(cursor, "downloadSize");
    final boolean _tmpIsDownloadFinish;
    // The index check must come before getInt, because reading from index -1 would fail.
    if (columnIndexOrThrow_isDownloadFinish != -1) {
      final int _tmp;
      _tmp = cursor.getInt(columnIndexOrThrow_isDownloadFinish);
      _tmpIsDownloadFinish = _tmp != 0;
    } else {
      _tmpIsDownloadFinish = false;
    }
    final String _tmpDownloadPath;
    // The -1 test is done first, so isNull is only called with a valid index.
    if (columnIndexOrThrow_downloadPath == -1 || cursor.isNull(columnIndexOrThrow_downloadPath)) {
      _tmpDownloadPath = null;
    } else {
      _tmpDownloadPath = cursor.getString(columnIndexOrThrow_downloadPath);
    }
    final String _tmpPackageName;
    if (columnIndexOrThrow_packageName == -1 || cursor.isNull(columnIndexOrThrow_packageName)) {
      _tmpPackageName = null;
    } else {
      _tmpPackageName = cursor.getString(columnIndexOrThrow_packageName);
    }
    final String _tmpSavePath;
    if (columnIndexOrThrow_savePath == -1 || cursor.isNull(columnIndexOrThrow_savePath)) {
      _tmpSavePath = null;
    } else {
      _tmpSavePath = cursor.getString(columnIndexOrThrow_savePath);
    }
    final String _tmpIcon;
    if (columnIndexOrThrow_icon == -1 || cursor.isNull(columnIndexOrThrow_icon)) {
      _tmpIcon = null;
    } else {
      _tmpIcon = cursor.getString(columnIndexOrThrow_icon);
    }
    final String _tmpRecommend;
    if (columnIndexOrThrow_recommend == -1 || cursor.isNull(columnIndexOrThrow_recommend)) {
      _tmpRecommend = null;
    } else {
      _tmpRecommend = cursor.getString(columnIndexOrThrow_recommend);
    }
    final String _tmpAppName;
    if (columnIndexOrThrow_appName == -1 || cursor.isNull(columnIndexOrThrow_appName)) {
      _tmpAppName = null;
    } else {
      _tmpAppName = cursor.getString(columnIndexOrThrow_appName);
    }
    final long _tmpTotalSize;
    // A size column that is missing defaults to 0; when the column is present, its value is read
    // with getLong as is.
    if (columnIndexOrThrow_totalSize == -1) {
      _tmpTotalSize = 0;
    } else {
      _tmpTotalSize = cursor.getLong(columnIndexOrThrow_totalSize);
    }
    final long _tmpDownloadSize;
    if (columnIndexOrThrow_downloadSize == -1) {
      _tmpDownloadSize = 0;
    } else {
      _tmpDownloadSize = cursor.getLong(columnIndexOrThrow_downloadSize);
    }
    // The arguments follow the same field order as the constructor calls in the SELECT * readers
    // above.
    return new DownloadSchema(_tmpIsDownloadFinish,_tmpDownloadPath,_tmpPackageName,_tmpSavePath,_tmpIcon,_tmpRecommend,_tmpAppName,_tmpTotalSize,_tmpDownloadSize);
  }
}
