/*
 * Stores and reads GlassOtaSchema rows in the `GlassOtaSchema` SQLite table through Room. The
 * constructor builds four reusable statements: insert-or-replace, delete, update, and a delete by
 * model and boot version. Each statement's bind method fills placeholders from the object's
 * getters. Every write method runs its statement inside a transaction that is committed only if
 * the statement returns without throwing. Read methods bind arguments into pooled or
 * caller-supplied queries, turn each cursor row into an object with the nine-argument constructor,
 * and close the cursor and release pooled statements in finally blocks. Deletes and updates match
 * rows on model name plus boot version; lookups match on those, on download URL or on id.
 */
package com.daltavia.module.arlauncher.database.dao;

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

import com.daltavia.module.arlauncher.database.schema.GlassOtaSchema;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GlassOtaDao_Impl extends GlassOtaDao {
  // Database every statement, transaction and query in this class runs against; it is shared by
  // all four statement holders built in the constructor.
  private final RoomDatabase __db;

  // Reusable INSERT OR REPLACE statement used by both insert overloads.
  private final EntityInsertionAdapter<GlassOtaSchema> __insertionAdapterOfGlassOtaSchema;

  // Reusable DELETE statement used by both delete(GlassOtaSchema) overloads; it matches rows on
  // model name and boot version, not on id.
  private final EntityDeletionOrUpdateAdapter<GlassOtaSchema> __deletionAdapterOfGlassOtaSchema;

  // Reusable UPDATE statement used by both update overloads; it rewrites all nine columns of the
  // row that has the object's model name and boot version.
  private final EntityDeletionOrUpdateAdapter<GlassOtaSchema> __updateAdapterOfGlassOtaSchema;

  // Shared DELETE statement behind deleteVersion, which takes its two match values as plain
  // strings rather than from an object.
  private final SharedSQLiteStatement __preparedStmtOfDeleteVersion;

  // Builds the statement holders only. Each one supplies its SQL through createQuery and its
  // values through bind, so any column added to the table must be added to the SQL and to bind at
  // matching positions.
  public GlassOtaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGlassOtaSchema = new EntityInsertionAdapter<GlassOtaSchema>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that collides with an existing row on a unique key is swapped in
        // for the old row instead of failing the insert.
        return "INSERT OR REPLACE INTO `GlassOtaSchema` (`id`,`modelName`,`bootVersion`,`softVersion`,`downloadUrl`,`downloadLocalPath`,`downloadTime`,`totalSize`,`downloadSize`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GlassOtaSchema value) {
        // Placeholders 1 to 9 follow the column list in createQuery. Object-typed values that are
        // null are bound as SQL NULL, because binding a Java null string or Long is not allowed.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getModelName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getModelName());
        }
        if (value.getBootVersion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBootVersion());
        }
        if (value.getSoftVersion() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSoftVersion());
        }
        if (value.getDownloadUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDownloadUrl());
        }
        if (value.getDownloadLocalPath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDownloadLocalPath());
        }
        // The three long values are primitives, so they are always bound as numbers, with 0 if the
        // object never set them.
        stmt.bindLong(7, value.getDownloadTime());
        stmt.bindLong(8, value.getTotalSize());
        stmt.bindLong(9, value.getDownloadSize());
      }
    };
    this.__deletionAdapterOfGlassOtaSchema = new EntityDeletionOrUpdateAdapter<GlassOtaSchema>(__db) {
      @Override
      public String createQuery() {
        // The row is found by its primary key, model name and boot version.
        return "DELETE FROM `GlassOtaSchema` WHERE `modelName` = ? AND `bootVersion` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GlassOtaSchema value) {
        // Only the two key columns are bound, so the other seven fields of the object have no
        // effect on which row is deleted.
        stmt.bindString(1, value.getModelName());
        stmt.bindString(2, value.getBootVersion());
      }
    };
    this.__updateAdapterOfGlassOtaSchema = new EntityDeletionOrUpdateAdapter<GlassOtaSchema>(__db) {
      @Override
      public String createQuery() {
        // Eleven placeholders: nine SET columns and then the primary key. bind() must fill them in
        // exactly this order.
        return "UPDATE OR ABORT `GlassOtaSchema` SET `id` = ?,`modelName` = ?,`bootVersion` = ?,`softVersion` = ?,`downloadUrl` = ?,`downloadLocalPath` = ?,`downloadTime` = ?,`totalSize` = ?,`downloadSize` = ? WHERE `modelName` = ? AND `bootVersion` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GlassOtaSchema value) {
        // Positions 1 to 9 must mirror the insert adapter's bind so that an update writes the same
        // layout that an insert does.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getModelName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getModelName());
        }
        if (value.getBootVersion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBootVersion());
        }
        if (value.getSoftVersion() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSoftVersion());
        }
        if (value.getDownloadUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDownloadUrl());
        }
        if (value.getDownloadLocalPath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDownloadLocalPath());
        }
        // Sizes and time are primitives and are written as given; an update therefore overwrites
        // them even when the object carries 0.
        stmt.bindLong(7, value.getDownloadTime());
        stmt.bindLong(8, value.getTotalSize());
        stmt.bindLong(9, value.getDownloadSize());
        // Parameters 10 and 11 repeat the object's primary key, by which the row is found.
        stmt.bindString(10, value.getModelName());
        stmt.bindString(11, value.getBootVersion());
      }
    };
    // Same WHERE clause as the delete adapter, but driven by loose arguments, so a caller can drop
    // a row without first building an object.
    this.__preparedStmtOfDeleteVersion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM GlassOtaSchema WHERE modelName =? AND bootVersion =?";
        return _query;
      }
    };
  }

  // Inserts one object and returns the row id that SQLite reports for the new row.
  @Override
  public long insert(final GlassOtaSchema item) {
    // Room's guard that throws if this blocking call is made from inside a coroutine-based
    // transaction.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the insert all-or-nothing; if insertAndReturnId throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back.
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfGlassOtaSchema.insertAndReturnId(item);
      // This must come after the insert and before the return; without it, endTransaction would
      // roll the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on success and on failure alike, so the transaction started above is always closed
      // and the connection is not left inside it.
      __db.endTransaction();
    }
  }

  // Inserts all items in one transaction, so either every item is written or none is. No row ids
  // are returned.
  @Override
  public void insert(final GlassOtaSchema... item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGlassOtaSchema.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns how many rows the delete removed, which is 0 when no row has the object's model name
  // and boot version.
  @Override
  public int delete(final GlassOtaSchema item) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle binds the object into the shared delete statement and returns the affected-row
      // count from that execution.
      _total +=__deletionAdapterOfGlassOtaSchema.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes several objects in one transaction and returns the summed row count; for example, two
  // objects where only one has a matching row give 1.
  @Override
  public int delete(final GlassOtaSchema... item) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the statement once per item and adds up the counts; if any item
      // throws, the whole batch rolls back.
      _total +=__deletionAdapterOfGlassOtaSchema.handleMultiple(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows rewritten: 0 when no row has the object's model name and boot
  // version, otherwise the count SQLite reports.
  @Override
  public int update(final GlassOtaSchema item) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Because the statement uses UPDATE OR ABORT, a constraint conflict throws here and the
      // transaction is rolled back.
      _total +=__updateAdapterOfGlassOtaSchema.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Updates every item in one transaction and returns the total count; one failing item rolls back
  // the updates already made for the others.
  @Override
  public int update(final GlassOtaSchema... item) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Each item is bound and executed in turn, and the per-item counts are summed.
      _total +=__updateAdapterOfGlassOtaSchema.handleMultiple(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the rows for one model and boot version pair. It returns nothing, so callers cannot
  // tell whether a row existed.
  @Override
  public void deleteVersion(final String model, final String bootVersion) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement; it must be given back with release once
    // execution is finished.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVersion.acquire();
    int _argIndex = 1;
    // A null argument is bound as NULL, and in SQL `modelName = NULL` matches nothing, so a null
    // model deletes no rows.
    if (model == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, model);
    }
    _argIndex = 2;
    if (bootVersion == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bootVersion);
    }
    // Binding happens before the transaction starts; only the execution itself is inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release happens in finally after endTransaction, so the shared statement is returned
      // even when execution throws.
      __preparedStmtOfDeleteVersion.release(_stmt);
    }
  }

  // Returns every row with the given model and boot version, in the order SQLite yields them, or
  // an empty list; a null argument never matches.
  @Override
  public List<GlassOtaSchema> queryDownloadVersion(final String model, final String bootVersion) {
    final String _sql = "SELECT * FROM GlassOtaSchema WHERE modelName =? AND bootVersion =?";
    // Takes a pooled query object sized for two arguments; it is returned to the pool by release
    // in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (model == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, model);
    }
    _argIndex = 2;
    if (bootVersion == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bootVersion);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query without cancellation support; the resulting cursor must be closed, which the
    // finally block does.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once per query rather than per row; getColumnIndexOrThrow
      // fails fast if the table lacks a column that is read below.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "modelName");
      final int _cursorIndexOfBootVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "bootVersion");
      final int _cursorIndexOfSoftVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "softVersion");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfDownloadLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadLocalPath");
      final int _cursorIndexOfDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadTime");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSize");
      // The list is presized to the row count, so filling it does not need to grow it.
      final List<GlassOtaSchema> _result = new ArrayList<GlassOtaSchema>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GlassOtaSchema _item;
        final Long _tmpId;
        // Nullable columns are checked with isNull first, so a NULL cell becomes a Java null
        // rather than a value chosen by the cursor.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpModelName;
        if (_cursor.isNull(_cursorIndexOfModelName)) {
          _tmpModelName = null;
        } else {
          _tmpModelName = _cursor.getString(_cursorIndexOfModelName);
        }
        final String _tmpBootVersion;
        if (_cursor.isNull(_cursorIndexOfBootVersion)) {
          _tmpBootVersion = null;
        } else {
          _tmpBootVersion = _cursor.getString(_cursorIndexOfBootVersion);
        }
        final String _tmpSoftVersion;
        if (_cursor.isNull(_cursorIndexOfSoftVersion)) {
          _tmpSoftVersion = null;
        } else {
          _tmpSoftVersion = _cursor.getString(_cursorIndexOfSoftVersion);
        }
        final String _tmpDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _tmpDownloadUrl = null;
        } else {
          _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        final String _tmpDownloadLocalPath;
        if (_cursor.isNull(_cursorIndexOfDownloadLocalPath)) {
          _tmpDownloadLocalPath = null;
        } else {
          _tmpDownloadLocalPath = _cursor.getString(_cursorIndexOfDownloadLocalPath);
        }
        // The three numeric columns are read without an isNull check and feed primitive fields of
        // the object.
        final long _tmpDownloadTime;
        _tmpDownloadTime = _cursor.getLong(_cursorIndexOfDownloadTime);
        final long _tmpTotalSize;
        _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
        final long _tmpDownloadSize;
        _tmpDownloadSize = _cursor.getLong(_cursorIndexOfDownloadSize);
        // Arguments follow the constructor's order, which matches the column order of the table.
        _item = new GlassOtaSchema(_tmpId,_tmpModelName,_tmpBootVersion,_tmpSoftVersion,_tmpDownloadUrl,_tmpDownloadLocalPath,_tmpDownloadTime,_tmpTotalSize,_tmpDownloadSize);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, and both happen even if building
      // an object throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Same row-to-object mapping as the two-argument version, but matching only on download URL, so
  // several model and boot version pairs can come back.
  @Override
  public List<GlassOtaSchema> queryDownloadVersion(final String downloadUrl) {
    // An exact string comparison: a URL that differs only in case or by a trailing slash does not
    // match.
    final String _sql = "SELECT * FROM GlassOtaSchema WHERE downloadUrl =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (downloadUrl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, downloadUrl);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "modelName");
      final int _cursorIndexOfBootVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "bootVersion");
      final int _cursorIndexOfSoftVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "softVersion");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfDownloadLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadLocalPath");
      final int _cursorIndexOfDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadTime");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSize");
      final List<GlassOtaSchema> _result = new ArrayList<GlassOtaSchema>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GlassOtaSchema _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpModelName;
        if (_cursor.isNull(_cursorIndexOfModelName)) {
          _tmpModelName = null;
        } else {
          _tmpModelName = _cursor.getString(_cursorIndexOfModelName);
        }
        final String _tmpBootVersion;
        if (_cursor.isNull(_cursorIndexOfBootVersion)) {
          _tmpBootVersion = null;
        } else {
          _tmpBootVersion = _cursor.getString(_cursorIndexOfBootVersion);
        }
        final String _tmpSoftVersion;
        if (_cursor.isNull(_cursorIndexOfSoftVersion)) {
          _tmpSoftVersion = null;
        } else {
          _tmpSoftVersion = _cursor.getString(_cursorIndexOfSoftVersion);
        }
        final String _tmpDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _tmpDownloadUrl = null;
        } else {
          _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        final String _tmpDownloadLocalPath;
        if (_cursor.isNull(_cursorIndexOfDownloadLocalPath)) {
          _tmpDownloadLocalPath = null;
        } else {
          _tmpDownloadLocalPath = _cursor.getString(_cursorIndexOfDownloadLocalPath);
        }
        final long _tmpDownloadTime;
        _tmpDownloadTime = _cursor.getLong(_cursorIndexOfDownloadTime);
        final long _tmpTotalSize;
        _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
        final long _tmpDownloadSize;
        _tmpDownloadSize = _cursor.getLong(_cursorIndexOfDownloadSize);
        _item = new GlassOtaSchema(_tmpId,_tmpModelName,_tmpBootVersion,_tmpSoftVersion,_tmpDownloadUrl,_tmpDownloadLocalPath,_tmpDownloadTime,_tmpTotalSize,_tmpDownloadSize);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the row whose id equals glassId, or null when there is none.
  @Override
  public GlassOtaSchema queryById(final long glassId) {
    final String _sql = "SELECT * FROM GlassOtaSchema WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is a primitive long and cannot be null, so it is always bound as a number.
    _statement.bindLong(_argIndex, glassId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "modelName");
      final int _cursorIndexOfBootVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "bootVersion");
      final int _cursorIndexOfSoftVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "softVersion");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfDownloadLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadLocalPath");
      final int _cursorIndexOfDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadTime");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSize");
      final GlassOtaSchema _result;
      // Only the first row is read; if several rows share the id, the rest are ignored.
      if(_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpModelName;
        if (_cursor.isNull(_cursorIndexOfModelName)) {
          _tmpModelName = null;
        } else {
          _tmpModelName = _cursor.getString(_cursorIndexOfModelName);
        }
        final String _tmpBootVersion;
        if (_cursor.isNull(_cursorIndexOfBootVersion)) {
          _tmpBootVersion = null;
        } else {
          _tmpBootVersion = _cursor.getString(_cursorIndexOfBootVersion);
        }
        final String _tmpSoftVersion;
        if (_cursor.isNull(_cursorIndexOfSoftVersion)) {
          _tmpSoftVersion = null;
        } else {
          _tmpSoftVersion = _cursor.getString(_cursorIndexOfSoftVersion);
        }
        final String _tmpDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _tmpDownloadUrl = null;
        } else {
          _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        final String _tmpDownloadLocalPath;
        if (_cursor.isNull(_cursorIndexOfDownloadLocalPath)) {
          _tmpDownloadLocalPath = null;
        } else {
          _tmpDownloadLocalPath = _cursor.getString(_cursorIndexOfDownloadLocalPath);
        }
        final long _tmpDownloadTime;
        _tmpDownloadTime = _cursor.getLong(_cursorIndexOfDownloadTime);
        final long _tmpTotalSize;
        _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
        final long _tmpDownloadSize;
        _tmpDownloadSize = _cursor.getLong(_cursorIndexOfDownloadSize);
        _result = new GlassOtaSchema(_tmpId,_tmpModelName,_tmpBootVersion,_tmpSoftVersion,_tmpDownloadUrl,_tmpDownloadLocalPath,_tmpDownloadTime,_tmpTotalSize,_tmpDownloadSize);
      } else {
        // No matching row: callers must handle a null result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs a query built by the caller and returns the first row as an object, or null if the query
  // returns no rows.
  @Override
  protected GlassOtaSchema doFind(final SupportSQLiteQuery sort) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sort, false, null);
    try {
      if (_cursor.moveToFirst()) {
        // The converter reads columns by name, so the query may select a subset of columns.
        return __entityCursorConverter_comFosModuleArlauncherDatabaseSchemaGlassOtaSchema(_cursor);
      }
      else {
        return null;
      }
    } finally {
      _cursor.close();
    }
  }

  // Turns every row of the caller's query into an object; any row limit must come from the query
  // itself.
  @Override
  protected List<GlassOtaSchema> doQueryByLimit(final SupportSQLiteQuery sort) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sort, false, null);
    try {
      final List<GlassOtaSchema> _result = new ArrayList<GlassOtaSchema>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GlassOtaSchema _item =__entityCursorConverter_comFosModuleArlauncherDatabaseSchemaGlassOtaSchema(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Same cursor walk as doQueryByLimit: one object per row, in query order, and an empty list when
  // no rows are returned.
  @Override
  protected List<GlassOtaSchema> doFindAll(final SupportSQLiteQuery sort) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sort, false, null);
    try {
      final List<GlassOtaSchema> _result = new ArrayList<GlassOtaSchema>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GlassOtaSchema _item =__entityCursorConverter_comFosModuleArlauncherDatabaseSchemaGlassOtaSchema(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Runs the given query and returns column 0 of its first row as a long, or 0 when the query
  // returns no rows.
  @Override
  protected long doDeleteById(final SupportSQLiteQuery sort) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sort, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        // Reads the value by position, so the query's first column must hold the number the caller
        // expects.
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Like doDeleteById, but reads column 0 of the first row as an int, and returns 0 for an empty
  // result.
  @Override
  protected int doDeleteAll(final SupportSQLiteQuery sort) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sort, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // getInt on a value larger than an int holds does not keep the full number, so the query
        // should produce a value that fits in an int.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Reports to Room that this DAO needs no type converters, since every column maps to a String,
  // Long or long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Builds one object from the cursor's current row without moving the cursor. It tolerates absent
  // columns, unlike the per-method readers above.
  private GlassOtaSchema __entityCursorConverter_comFosModuleArlauncherDatabaseSchemaGlassOtaSchema(
      Cursor cursor) {
    // getColumnIndex returns -1 for a column the query did not select, instead of throwing.
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfModelName = CursorUtil.getColumnIndex(cursor, "modelName");
    final int _cursorIndexOfBootVersion = CursorUtil.getColumnIndex(cursor, "bootVersion");
    final int _cursorIndexOfSoftVersion = CursorUtil.getColumnIndex(cursor, "softVersion");
    final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndex(cursor, "downloadUrl");
    final int _cursorIndexOfDownloadLocalPath = CursorUtil.getColumnIndex(cursor, "downloadLocalPath");
    final int _cursorIndexOfDownloadTime = CursorUtil.getColumnIndex(cursor, "downloadTime");
    final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndex(cursor, "totalSize");
    final int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndex(cursor, "downloadSize");
    final GlassOtaSchema _item;
    final Long _tmpId;
    // Absent or NULL id and text columns become null; for example, a query selecting only id and
    // modelName yields null for the other four strings.
    if (_cursorIndexOfId == -1 || cursor.isNull(_cursorIndexOfId)) {
      _tmpId = null;
    } else {
      _tmpId = cursor.getLong(_cursorIndexOfId);
    }
    final String _tmpModelName;
    if (_cursorIndexOfModelName == -1 || cursor.isNull(_cursorIndexOfModelName)) {
      _tmpModelName = null;
    } else {
      _tmpModelName = cursor.getString(_cursorIndexOfModelName);
    }
    final String _tmpBootVersion;
    if (_cursorIndexOfBootVersion == -1 || cursor.isNull(_cursorIndexOfBootVersion)) {
      _tmpBootVersion = null;
    } else {
      _tmpBootVersion = cursor.getString(_cursorIndexOfBootVersion);
    }
    final String _tmpSoftVersion;
    if (_cursorIndexOfSoftVersion == -1 || cursor.isNull(_cursorIndexOfSoftVersion)) {
      _tmpSoftVersion = null;
    } else {
      _tmpSoftVersion = cursor.getString(_cursorIndexOfSoftVersion);
    }
    final String _tmpDownloadUrl;
    if (_cursorIndexOfDownloadUrl == -1 || cursor.isNull(_cursorIndexOfDownloadUrl)) {
      _tmpDownloadUrl = null;
    } else {
      _tmpDownloadUrl = cursor.getString(_cursorIndexOfDownloadUrl);
    }
    final String _tmpDownloadLocalPath;
    if (_cursorIndexOfDownloadLocalPath == -1 || cursor.isNull(_cursorIndexOfDownloadLocalPath)) {
      _tmpDownloadLocalPath = null;
    } else {
      _tmpDownloadLocalPath = cursor.getString(_cursorIndexOfDownloadLocalPath);
    }
    final long _tmpDownloadTime;
    // Absent numeric columns default to 0, so with that same two-column query, downloadTime,
    // totalSize and downloadSize are all 0.
    if (_cursorIndexOfDownloadTime == -1) {
      _tmpDownloadTime = 0;
    } else {
      _tmpDownloadTime = cursor.getLong(_cursorIndexOfDownloadTime);
    }
    final long _tmpTotalSize;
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
    _item = new GlassOtaSchema(_tmpId,_tmpModelName,_tmpBootVersion,_tmpSoftVersion,_tmpDownloadUrl,_tmpDownloadLocalPath,_tmpDownloadTime,_tmpTotalSize,_tmpDownloadSize);
    return _item;
  }
}
