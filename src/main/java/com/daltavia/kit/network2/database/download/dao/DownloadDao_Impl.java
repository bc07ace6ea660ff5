/*
 * Stores and reads download records in the `DownloadSchema` table, matching rows by their `url`
 * column. The constructor builds the insert, delete and update adapters and three reusable
 * statements once; each write then runs inside its own transaction that is marked successful only
 * after the SQL has run, so a thrown exception rolls it back. The fixed reads bind a url, run the
 * query through `DBUtil.query` and map rows to `DownloadUrlSchema` by column name. The protected
 * `do*` methods run a query handed in by the caller and map rows with a lenient converter that
 * fills defaults for absent columns. Each database method first asserts it is not inside a
 * suspending transaction.
 */
package com.daltavia.kit.network2.database.download.dao;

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

import com.daltavia.kit.network2.database.download.schema.DownloadUrlSchema;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room-backed implementation of `DownloadDao`; all SQL is fixed in string literals except the
 * queries passed to the `do*` methods.
 */
@SuppressWarnings("unchecked")
public final class DownloadDao_Impl extends DownloadDao {
  /**
   * Database that owns every adapter and statement below; its `beginTransaction` and
   * `endTransaction` pairs bracket each write.
   */
  private final RoomDatabase __db;

  /**
   * Uses `INSERT OR REPLACE`, so a row that hits a uniqueness constraint replaces the stored row
   * instead of failing the insert.
   */
  private final EntityInsertionAdapter<DownloadUrlSchema> __insertionAdapterOfDownloadUrlSchema;

  /**
   * Deletes by the entity's url alone; the other fields of the passed entity play no part in which
   * row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<DownloadUrlSchema> __deletionAdapterOfDownloadUrlSchema;

  /**
   * Writes all seven columns and locates the row by the entity's own url, so it can overwrite
   * sizes, names and paths but cannot move a record to a different url.
   */
  private final EntityDeletionOrUpdateAdapter<DownloadUrlSchema> __updateAdapterOfDownloadUrlSchema;

  /**
   * Reused statement that flips only the finish flag; every `acquire` must be matched by a
   * `release`, which the methods below do in `finally`.
   */
  private final SharedSQLiteStatement __preparedStmtOfFinishDownloadTask;

  /**
   * Reused statement that overwrites both size columns of one url.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadTask;

  /**
   * Reused statement that removes rows by url without needing a full entity.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUrl;

  /**
   * Only supplies SQL text and binding logic here; nothing touches the database until a DAO method
   * runs.
   */
  public DownloadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadUrlSchema = new EntityInsertionAdapter<DownloadUrlSchema>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DownloadSchema` (`isDownloadFinish`,`url`,`saveName`,`saveSubPath`,`saveRootPath`,`totalSize`,`downloadSize`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadUrlSchema value) {
        final int _tmp;
        // The boolean is stored as an integer 1 or 0; the readers turn it back with `!= 0`.
        _tmp = value.isDownloadFinish() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        // `bindString` does not accept null, so each nullable string column is bound with
        // `bindNull` instead.
        if (value.getUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrl());
        }
        if (value.getSaveName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSaveName());
        }
        if (value.getSaveSubPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSaveSubPath());
        }
        if (value.getSaveRootPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSaveRootPath());
        }
        // Sizes are bound unchanged, with no check that `downloadSize` stays within `totalSize` or
        // that either is non-negative.
        stmt.bindLong(6, value.getTotalSize());
        stmt.bindLong(7, value.getDownloadSize());
      }
    };
    this.__deletionAdapterOfDownloadUrlSchema = new EntityDeletionOrUpdateAdapter<DownloadUrlSchema>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DownloadSchema` WHERE `url` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadUrlSchema value) {
        if (value.getUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUrl());
        }
      }
    };
    this.__updateAdapterOfDownloadUrlSchema = new EntityDeletionOrUpdateAdapter<DownloadUrlSchema>(__db) {
      @Override
      public String createQuery() {
        // `OR ABORT` makes a constraint violation throw, which leaves the surrounding transaction
        // unmarked so it rolls back.
        return "UPDATE OR ABORT `DownloadSchema` SET `isDownloadFinish` = ?,`url` = ?,`saveName` = ?,`saveSubPath` = ?,`saveRootPath` = ?,`totalSize` = ?,`downloadSize` = ? WHERE `url` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadUrlSchema value) {
        final int _tmp;
        _tmp = value.isDownloadFinish() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        if (value.getUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrl());
        }
        if (value.getSaveName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSaveName());
        }
        if (value.getSaveSubPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSaveSubPath());
        }
        if (value.getSaveRootPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSaveRootPath());
        }
        stmt.bindLong(6, value.getTotalSize());
        stmt.bindLong(7, value.getDownloadSize());
        // Parameter 8 is the WHERE key and repeats the same url bound at position 2, so the new
        // url always equals the old one.
        if (value.getUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrl());
        }
      }
    };
    this.__preparedStmtOfFinishDownloadTask = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets only the finish flag; the stored sizes keep whatever `updateDownloadTask` last
        // wrote.
        final String _query = "UPDATE DownloadSchema SET isDownloadFinish = 1 WHERE url = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDownloadTask = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Overwrites both sizes but leaves `isDownloadFinish` as it was.
        final String _query = "UPDATE DownloadSchema SET totalSize = ? ,downloadSize = ? WHERE url = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByUrl = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DownloadSchema WHERE url = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final DownloadUrlSchema item) {
    // Returns the rowid from `insertAndReturnId`; when the insert replaces an existing row, the
    // result is the rowid of the new row.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfDownloadUrlSchema.insertAndReturnId(item);
      // Marking success before `endTransaction` commits; if the insert throws, this line is
      // skipped and `endTransaction` rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final DownloadUrlSchema... item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadUrlSchema.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final DownloadUrlSchema item) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfDownloadUrlSchema.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final DownloadUrlSchema... item) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfDownloadUrlSchema.handleMultiple(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final DownloadUrlSchema item) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfDownloadUrlSchema.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final DownloadUrlSchema... item) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfDownloadUrlSchema.handleMultiple(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int finishDownloadTask(final String url) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfFinishDownloadTask.acquire();
    int _argIndex = 1;
    // A null url binds SQL NULL, and `url = NULL` matches no row, so the call updates nothing and
    // returns 0.
    if (url == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, url);
    }
    __db.beginTransaction();
    try {
      // Result is the number of rows changed by the UPDATE, 0 when the url is not stored.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfFinishDownloadTask.release(_stmt);
    }
  }

  @Override
  public int updateDownloadTask(final String url, final long totalSize, final long downloadSize) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadTask.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, totalSize);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, downloadSize);
    _argIndex = 3;
    if (url == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, url);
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
  public void deleteByUrl(final String url) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUrl.acquire();
    int _argIndex = 1;
    if (url == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, url);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByUrl.release(_stmt);
    }
  }

  @Override
  public DownloadUrlSchema checkDownloadTask(final String url) {
    final String _sql = "SELECT * FROM DownloadSchema WHERE url = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // With `SELECT *`, a missing column means the table and the entity disagree, so this throws
      // instead of returning -1.
      final int _cursorIndexOfIsDownloadFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloadFinish");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfSaveName = CursorUtil.getColumnIndexOrThrow(_cursor, "saveName");
      final int _cursorIndexOfSaveSubPath = CursorUtil.getColumnIndexOrThrow(_cursor, "saveSubPath");
      final int _cursorIndexOfSaveRootPath = CursorUtil.getColumnIndexOrThrow(_cursor, "saveRootPath");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSize");
      final DownloadUrlSchema _result;
      // Only the first row is read; if several rows shared a url, the others would be ignored.
      if(_cursor.moveToFirst()) {
        final boolean _tmpIsDownloadFinish;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDownloadFinish);
        // Any non-zero stored value reads as finished, not only 1.
        _tmpIsDownloadFinish = _tmp != 0;
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpSaveName;
        if (_cursor.isNull(_cursorIndexOfSaveName)) {
          _tmpSaveName = null;
        } else {
          _tmpSaveName = _cursor.getString(_cursorIndexOfSaveName);
        }
        final String _tmpSaveSubPath;
        if (_cursor.isNull(_cursorIndexOfSaveSubPath)) {
          _tmpSaveSubPath = null;
        } else {
          _tmpSaveSubPath = _cursor.getString(_cursorIndexOfSaveSubPath);
        }
        final String _tmpSaveRootPath;
        if (_cursor.isNull(_cursorIndexOfSaveRootPath)) {
          _tmpSaveRootPath = null;
        } else {
          _tmpSaveRootPath = _cursor.getString(_cursorIndexOfSaveRootPath);
        }
        final long _tmpTotalSize;
        _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
        final long _tmpDownloadSize;
        _tmpDownloadSize = _cursor.getLong(_cursorIndexOfDownloadSize);
        // Constructor arguments follow the same column order that the insert adapter binds.
        _result = new DownloadUrlSchema(_tmpIsDownloadFinish,_tmpUrl,_tmpSaveName,_tmpSaveSubPath,_tmpSaveRootPath,_tmpTotalSize,_tmpDownloadSize);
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
  public DownloadUrlSchema getSuccessDownload(final String url) {
    final String _sql = "SELECT * FROM DownloadSchema WHERE url = ? and isDownloadFinish = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsDownloadFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloadFinish");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfSaveName = CursorUtil.getColumnIndexOrThrow(_cursor, "saveName");
      final int _cursorIndexOfSaveSubPath = CursorUtil.getColumnIndexOrThrow(_cursor, "saveSubPath");
      final int _cursorIndexOfSaveRootPath = CursorUtil.getColumnIndexOrThrow(_cursor, "saveRootPath");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSize");
      final DownloadUrlSchema _result;
      if(_cursor.moveToFirst()) {
        final boolean _tmpIsDownloadFinish;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDownloadFinish);
        _tmpIsDownloadFinish = _tmp != 0;
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpSaveName;
        if (_cursor.isNull(_cursorIndexOfSaveName)) {
          _tmpSaveName = null;
        } else {
          _tmpSaveName = _cursor.getString(_cursorIndexOfSaveName);
        }
        final String _tmpSaveSubPath;
        if (_cursor.isNull(_cursorIndexOfSaveSubPath)) {
          _tmpSaveSubPath = null;
        } else {
          _tmpSaveSubPath = _cursor.getString(_cursorIndexOfSaveSubPath);
        }
        final String _tmpSaveRootPath;
        if (_cursor.isNull(_cursorIndexOfSaveRootPath)) {
          _tmpSaveRootPath = null;
        } else {
          _tmpSaveRootPath = _cursor.getString(_cursorIndexOfSaveRootPath);
        }
        final long _tmpTotalSize;
        _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
        final long _tmpDownloadSize;
        _tmpDownloadSize = _cursor.getLong(_cursorIndexOfDownloadSize);
        _result = new DownloadUrlSchema(_tmpIsDownloadFinish,_tmpUrl,_tmpSaveName,_tmpSaveSubPath,_tmpSaveRootPath,_tmpTotalSize,_tmpDownloadSize);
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
  public List<DownloadUrlSchema> getDownloadAll() {
    final String _sql = "SELECT * FROM DownloadSchema";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsDownloadFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloadFinish");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfSaveName = CursorUtil.getColumnIndexOrThrow(_cursor, "saveName");
      final int _cursorIndexOfSaveSubPath = CursorUtil.getColumnIndexOrThrow(_cursor, "saveSubPath");
      final int _cursorIndexOfSaveRootPath = CursorUtil.getColumnIndexOrThrow(_cursor, "saveRootPath");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSize");
      // Sizing the list to `getCount()` avoids regrowth while rows are appended.
      final List<DownloadUrlSchema> _result = new ArrayList<DownloadUrlSchema>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadUrlSchema _item;
        final boolean _tmpIsDownloadFinish;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDownloadFinish);
        _tmpIsDownloadFinish = _tmp != 0;
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpSaveName;
        if (_cursor.isNull(_cursorIndexOfSaveName)) {
          _tmpSaveName = null;
        } else {
          _tmpSaveName = _cursor.getString(_cursorIndexOfSaveName);
        }
        final String _tmpSaveSubPath;
        if (_cursor.isNull(_cursorIndexOfSaveSubPath)) {
          _tmpSaveSubPath = null;
        } else {
          _tmpSaveSubPath = _cursor.getString(_cursorIndexOfSaveSubPath);
        }
        final String _tmpSaveRootPath;
        if (_cursor.isNull(_cursorIndexOfSaveRootPath)) {
          _tmpSaveRootPath = null;
        } else {
          _tmpSaveRootPath = _cursor.getString(_cursorIndexOfSaveRootPath);
        }
        final long _tmpTotalSize;
        _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
        final long _tmpDownloadSize;
        _tmpDownloadSize = _cursor.getLong(_cursorIndexOfDownloadSize);
        _item = new DownloadUrlSchema(_tmpIsDownloadFinish,_tmpUrl,_tmpSaveName,_tmpSaveSubPath,_tmpSaveRootPath,_tmpTotalSize,_tmpDownloadSize);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  protected DownloadUrlSchema doFind(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final DownloadUrlSchema _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_ComFosKitNetwork2DatabaseDownloadSchemaDownloadUrlSchema(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected List<DownloadUrlSchema> doQueryByLimit(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<DownloadUrlSchema> _result = new ArrayList<DownloadUrlSchema>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadUrlSchema _item;
        _item = __entityCursorConverter_ComFosKitNetwork2DatabaseDownloadSchemaDownloadUrlSchema(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected List<DownloadUrlSchema> doFindAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<DownloadUrlSchema> _result = new ArrayList<DownloadUrlSchema>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadUrlSchema _item;
        _item = __entityCursorConverter_ComFosKitNetwork2DatabaseDownloadSchemaDownloadUrlSchema(_cursor);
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
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected int doDeleteAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Empty because every column maps directly to a boolean, String or long without a type
   * converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Uses `getColumnIndex`, which gives -1 for an absent column, so partial projections still map;
   * for example, `SELECT url, saveName` yields an entity with finish false, both sizes 0 and both
   * paths null.
   */
  private DownloadUrlSchema __entityCursorConverter_ComFosKitNetwork2DatabaseDownloadSchemaDownloadUrlSchema(
      final Cursor cursor) {
    final int _cursorIndexOfIsDownloadFinish = CursorUtil.getColumnIndex(cursor, "isDownloadFinish");
    final int _cursorIndexOfUrl = CursorUtil.getColumnIndex(cursor, "url");
    final int _cursorIndexOfSaveName = CursorUtil.getColumnIndex(cursor, "saveName");
    final int _cursorIndexOfSaveSubPath = CursorUtil.getColumnIndex(cursor, "saveSubPath");
    final int _cursorIndexOfSaveRootPath = CursorUtil.getColumnIndex(cursor, "saveRootPath");
    final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndex(cursor, "totalSize");
    final int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndex(cursor, "downloadSize");
    final boolean _tmpIsDownloadFinish;
    final int _tmp;
    // An absent flag column defaults to 0 and so reads as not finished.
    if (_cursorIndexOfIsDownloadFinish == -1) {
      _tmp = 0;
    } else {
      _tmp = cursor.getInt(_cursorIndexOfIsDownloadFinish);
    }
    _tmpIsDownloadFinish = _tmp != 0;
    final String _tmpUrl;
    // Absent and NULL string columns both become null, so a caller cannot tell them apart.
    if (_cursorIndexOfUrl == -1) {
      _tmpUrl = null;
    } else {
      if (cursor.isNull(_cursorIndexOfUrl)) {
        _tmpUrl = null;
      } else {
        _tmpUrl = cursor.getString(_cursorIndexOfUrl);
      }
    }
    final String _tmpSaveName;
    if (_cursorIndexOfSaveName == -1) {
      _tmpSaveName = null;
    } else {
      if (cursor.isNull(_cursorIndexOfSaveName)) {
        _tmpSaveName = null;
      } else {
        _tmpSaveName = cursor.getString(_cursorIndexOfSaveName);
      }
    }
    final String _tmpSaveSubPath;
    if (_cursorIndexOfSaveSubPath == -1) {
      _tmpSaveSubPath = null;
    } else {
      if (cursor.isNull(_cursorIndexOfSaveSubPath)) {
        _tmpSaveSubPath = null;
      } else {
        _tmpSaveSubPath = cursor.getString(_cursorIndexOfSaveSubPath);
      }
    }
    final String _tmpSaveRootPath;
    if (_cursorIndexOfSaveRootPath == -1) {
      _tmpSaveRootPath = null;
    } else {
      if (cursor.isNull(_cursorIndexOfSaveRootPath)) {
        _tmpSaveRootPath = null;
      } else {
        _tmpSaveRootPath = cursor.getString(_cursorIndexOfSaveRootPath);
      }
    }
    final long _tmpTotalSize;
    // Absent size columns default to 0 rather than throwing.
    if (_cursorIndexOfTotalSize == -1) {
      _tmpTotalSize = 0;
    } else {
      _tmpTotalSize = cursor.getLong(_cursorIndexOfTotalSize);
    }
    final long _tmpDownloadSize;
    if (_cursorIndexOfDownloadSize == -1) {
      _tmpDownloadSize = 0;
    } else {
      _tmpDownloadSize = cursor.getLong(_cursorIndexOfDownloadSize);
    }
    return new DownloadUrlSchema(_tmpIsDownloadFinish,_tmpUrl,_tmpSaveName,_tmpSaveSubPath,_tmpSaveRootPath,_tmpTotalSize,_tmpDownloadSize);
  }
}
