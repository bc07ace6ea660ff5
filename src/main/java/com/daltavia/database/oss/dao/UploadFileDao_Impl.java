/*
 * Stores and reads upload records in the UploadFileSchema table through Room, turning each
 * UploadFileSchema object into one row of 26 columns and back. Insert, delete and update pass
 * objects to Room adapters that bind every field to a numbered placeholder; the named delete
 * methods and the typed queries bind a single key such as localPath, customID or notificationId.
 * Every write runs inside its own transaction on the shared RoomDatabase, and every read acquires
 * a statement or cursor that is closed or released in a finally block. The protected do* methods
 * run a query supplied by the caller and map rows through one converter that accepts cursors
 * missing some columns.
 */
package com.daltavia.database.oss.dao;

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

import com.daltavia.database.oss.schema.UploadFileSchema;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Concrete DAO handed the database in its constructor; each adapter and shared statement built
 * there keeps a reference to that same database, so one instance should be built per database.
 */
@SuppressWarnings("unchecked")
public final class UploadFileDao_Impl extends UploadFileDao {
  /**
   * Database that every method here uses to open transactions and run queries; all adapters and
   * statements below were created against it.
   */
  private final RoomDatabase __db;

  /**
   * Adapter that binds all 26 fields of an entity and runs an INSERT OR REPLACE, used by both
   * insert overloads.
   */
  private final EntityInsertionAdapter<UploadFileSchema> __insertionAdapterOfUploadFileSchema;

  /**
   * Adapter whose statement removes the row whose id equals the entity's id; the other fields of
   * the entity are not read.
   */
  private final EntityDeletionOrUpdateAdapter<UploadFileSchema> __deletionAdapterOfUploadFileSchema;

  /**
   * Adapter whose statement rewrites every column of the row whose id equals the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<UploadFileSchema> __updateAdapterOfUploadFileSchema;

  /**
   * Reusable compiled DELETE keyed on localPath, used only by deleteById.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Reusable compiled DELETE keyed on localPath, used only by deleteByUploadFile; it holds the
   * same SQL text as the statement above but is a separate object with its own acquire and
   * release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUploadFile;

  /**
   * Reusable compiled DELETE keyed on notificationId, used only by getNotificationId.
   */
  private final SharedSQLiteStatement __preparedStmtOfGetNotificationId;

  /**
   * Builds the three entity adapters and three shared statements up front; none of them touches
   * the database until a DAO method first uses it.
   */
  public UploadFileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter pairs the SQL from createQuery with the bind method below; the
    // placeholder count and the bind indexes 1 to 26 must stay in step or columns receive the
    // wrong values.
    this.__insertionAdapterOfUploadFileSchema = new EntityInsertionAdapter<UploadFileSchema>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes on a unique or primary key is removed and the new
        // values are written in its place, so inserting an object whose id already exists
        // overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `UploadFileSchema` (`id`,`creatTime`,`customID`,`title`,`notificationId`,`localPath`,`objectKey`,`video_url`,`progress`,`is_public`,`is_public_text`,`collection_id`,`collection_id_text`,`type`,`type_text`,`fail_reason`,`isUploadFailure`,`videoId`,`uploadAddress`,`uploadAuth`,`desc`,`coverUrl`,`isStartUploader`,`default_1`,`default_2`,`default_3`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UploadFileSchema value) {
        // A null id is bound as SQL NULL, which leaves the key value for SQLite to choose when the
        // column is the table's integer primary key.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // creatTime is read from a primitive getter, so it is bound directly with no null branch;
        // it is also the sort key used by geUploadFileAll.
        stmt.bindLong(2, value.getCreatTime());
        // Each nullable text field follows the same pattern: null becomes SQL NULL, anything else
        // is bound as text at its fixed position.
        if (value.getCustomID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCustomID());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        // notificationId is a boxed integer, so it is checked for null first and then widened to
        // long for bindLong; getNotificationId later matches against this column.
        if (value.getNotificationId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getNotificationId());
        }
        if (value.getLocalPath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLocalPath());
        }
        if (value.getObjectKey() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getObjectKey());
        }
        if (value.getVideo_url() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVideo_url());
        }
        // progress comes from a primitive int, so it is bound on every call and widened to long.
        stmt.bindLong(9, value.getProgress());
        // The boolean is stored as 1 or 0; the readers below turn any non-zero value back into
        // true.
        stmt.bindLong(10, value.is_public() ? 1L : 0L);
        if (value.is_public_text() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.is_public_text());
        }
        if (value.getCollection_id() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCollection_id());
        }
        if (value.getCollection_id_text() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCollection_id_text());
        }
        // type is a boxed integer stored as a number or NULL, while its companion type_text is
        // stored separately as text.
        if (value.getType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getType());
        }
        if (value.getType_text() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getType_text());
        }
        if (value.getFail_reason() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFail_reason());
        }
        // isUploadFailure is a primitive flag written as 1 or 0 with no NULL case.
        stmt.bindLong(17, value.isUploadFailure() ? 1L : 0L);
        if (value.getVideoId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getVideoId());
        }
        if (value.getUploadAddress() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getUploadAddress());
        }
        if (value.getUploadAuth() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getUploadAuth());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getDesc());
        }
        if (value.getCoverUrl() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCoverUrl());
        }
        // isStartUploader is written as 1 or 0; queryUploadByStart and getDraftFileAll filter on
        // exactly these two values.
        stmt.bindLong(23, value.isStartUploader() ? 1L : 0L);
        // The three default_ columns are nullable text bound at positions 24 to 26, the last
        // placeholders of the INSERT.
        if (value.getDefault_1() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDefault_1());
        }
        if (value.getDefault_2() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getDefault_2());
        }
        if (value.getDefault_3() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getDefault_3());
        }
      }
    };
    // Delete adapter for whole entities; Room reuses its compiled statement across calls to handle
    // and handleMultiple.
    this.__deletionAdapterOfUploadFileSchema = new EntityDeletionOrUpdateAdapter<UploadFileSchema>(__db) {
      @Override
      public String createQuery() {
        // Only the id identifies the row, so two objects with equal ids delete the same row
        // whatever their other fields hold.
        return "DELETE FROM `UploadFileSchema` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UploadFileSchema value) {
        // With a null id the statement becomes id = NULL, which SQL never treats as true, so no
        // row is removed and the count is 0.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Update adapter that overwrites all columns of one row, selected by the id it also binds at
    // the end.
    this.__updateAdapterOfUploadFileSchema = new EntityDeletionOrUpdateAdapter<UploadFileSchema>(__db) {
      @Override
      public String createQuery() {
        // The statement has 27 placeholders: 26 for the SET list in column order and a final one
        // for the WHERE id. OR ABORT makes a constraint clash fail the statement with an exception
        // instead of replacing rows.
        return "UPDATE OR ABORT `UploadFileSchema` SET `id` = ?,`creatTime` = ?,`customID` = ?,`title` = ?,`notificationId` = ?,`localPath` = ?,`objectKey` = ?,`video_url` = ?,`progress` = ?,`is_public` = ?,`is_public_text` = ?,`collection_id` = ?,`collection_id_text` = ?,`type` = ?,`type_text` = ?,`fail_reason` = ?,`isUploadFailure` = ?,`videoId` = ?,`uploadAddress` = ?,`uploadAuth` = ?,`desc` = ?,`coverUrl` = ?,`isStartUploader` = ?,`default_1` = ?,`default_2` = ?,`default_3` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UploadFileSchema value) {
        // Position 1 sets the id column to the entity's own id, so the row keeps its key; the same
        // value is bound again at 27 for the WHERE clause.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // Positions 2 to 26 repeat the insert binding exactly, so a change to a column must be
        // made in both adapters and in the readers.
        stmt.bindLong(2, value.getCreatTime());
        if (value.getCustomID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCustomID());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getNotificationId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getNotificationId());
        }
        if (value.getLocalPath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLocalPath());
        }
        if (value.getObjectKey() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getObjectKey());
        }
        if (value.getVideo_url() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVideo_url());
        }
        stmt.bindLong(9, value.getProgress());
        // The is_public flag is stored as 1 or 0 here as in the insert adapter.
        stmt.bindLong(10, value.is_public() ? 1L : 0L);
        if (value.is_public_text() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.is_public_text());
        }
        if (value.getCollection_id() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCollection_id());
        }
        if (value.getCollection_id_text() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCollection_id_text());
        }
        if (value.getType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getType());
        }
        if (value.getType_text() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getType_text());
        }
        if (value.getFail_reason() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFail_reason());
        }
        stmt.bindLong(17, value.isUploadFailure() ? 1L : 0L);
        if (value.getVideoId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getVideoId());
        }
        if (value.getUploadAddress() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getUploadAddress());
        }
        if (value.getUploadAuth() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getUploadAuth());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getDesc());
        }
        if (value.getCoverUrl() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCoverUrl());
        }
        stmt.bindLong(23, value.isStartUploader() ? 1L : 0L);
        if (value.getDefault_1() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDefault_1());
        }
        if (value.getDefault_2() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getDefault_2());
        }
        if (value.getDefault_3() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getDefault_3());
        }
        // Parameter 27 feeds the WHERE id = ?; a null id matches nothing and the update reports 0
        // rows.
        if (value.getId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getId());
        }
      }
    };
    // The shared statement compiles its SQL once and hands out the same compiled object through
    // acquire and release.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The row is chosen by localPath, not by the id column, whatever the name of the method
        // that uses it.
        final String _query = "DELETE FROM UploadFileSchema WHERE localPath = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByUploadFile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Identical SQL to the statement above; each method owns its own shared statement, so both
        // can be acquired independently.
        final String _query = "DELETE FROM UploadFileSchema WHERE localPath = ?";
        return _query;
      }
    };
    this.__preparedStmtOfGetNotificationId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row with the given notificationId; several rows with the same value are
        // all deleted.
        final String _query = "DELETE FROM UploadFileSchema WHERE notificationId = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts one entity and returns the SQLite row id that the insert produced.
   */
  @Override
  public long insert(final UploadFileSchema item) {
    // Room's check that no suspending transaction is active on this thread; it throws before any
    // statement runs if one is.
    __db.assertNotSuspendingTransaction();
    // Wrapping even a single insert in a transaction lets an exception from the adapter roll back
    // cleanly when endTransaction runs without a success mark.
    __db.beginTransaction();
    try {
      // insertAndReturnId binds the entity, executes the INSERT OR REPLACE and returns its row id;
      // with OR REPLACE a clash still yields the id of the newly written row.
      long _result = __insertionAdapterOfUploadFileSchema.insertAndReturnId(item);
      // The success mark must come after the work and before endTransaction; if an exception skips
      // it, endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both success and failure, so the transaction is closed on every path out of the
      // method.
      __db.endTransaction();
    }
  }

  /**
   * Inserts all given entities in one transaction, so an exception on any of them rolls back the
   * ones already written; an empty array commits an empty transaction.
   */
  @Override
  public void insert(final UploadFileSchema... item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter runs the same compiled statement once per element, in array order, rebinding
      // the fields each time.
      __insertionAdapterOfUploadFileSchema.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row matching the entity's id and returns how many rows were removed, 0 or 1 for a
   * unique id.
   */
  @Override
  public int delete(final UploadFileSchema item) {
    __db.assertNotSuspendingTransaction();
    // The counter starts at 0 so the returned total is the adapter's count and nothing else.
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle binds the id, executes the DELETE and returns the affected-row count reported by
      // SQLite.
      _total += __deletionAdapterOfUploadFileSchema.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each given entity's row in one shared transaction and returns the total removed.
   */
  @Override
  public int delete(final UploadFileSchema... item) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per element and sums the counts; for ids 3, 3 and 9
      // where both rows exist, the first 3 removes one row, the second finds none, 9 removes one,
      // so 2 is returned.
      _total += __deletionAdapterOfUploadFileSchema.handleMultiple(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the row whose id equals the entity's id with all of the entity's current field values
   * and returns the number of rows changed.
   */
  @Override
  public int update(final UploadFileSchema item) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // A constraint violation makes UPDATE OR ABORT throw, so the success mark is skipped and the
      // transaction rolls back.
      _total += __updateAdapterOfUploadFileSchema.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates each given entity in one transaction and returns the sum of changed rows; an entity
   * whose id matches no row adds 0.
   */
  @Override
  public int update(final UploadFileSchema... item) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // One exception from any element aborts the whole batch, because nothing is committed until
      // setTransactionSuccessful.
      _total += __updateAdapterOfUploadFileSchema.handleMultiple(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every row whose localPath equals the argument; the parameter is named id but is bound
   * into the localPath condition.
   */
  @Override
  public void deleteById(final String id) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, and it must be given back with release on
    // every path, which the finally block below does.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // A null argument is bound as NULL, and localPath = NULL is never true, so nothing is deleted.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    // Binding happens before the transaction starts, so a failure here leaves no transaction open,
    // though the statement then is not released.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, which this method does not pass
      // back to its caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction comes before release so the statement is returned only after the
      // transaction has committed or rolled back.
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * Deletes every row whose localPath equals the argument, using its own shared statement.
   */
  @Override
  public void deleteByUploadFile(final String localPath) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUploadFile.acquire();
    int _argIndex = 1;
    // As with deleteById, null matches no row.
    if (localPath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, localPath);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByUploadFile.release(_stmt);
    }
  }

  /**
   * Despite the name, this method deletes every row whose notificationId equals the argument and
   * returns nothing.
   */
  @Override
  public void getNotificationId(final int notificationId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfGetNotificationId.acquire();
    int _argIndex = 1;
    // The primitive int cannot be null, so it is bound directly, widened to long; rows with a NULL
    // notificationId are never matched.
    _stmt.bindLong(_argIndex, notificationId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfGetNotificationId.release(_stmt);
    }
  }

  /**
   * Returns every row for the given customID, oldest creatTime first; the list is empty when none
   * match, never null.
   */
  @Override
  public List<UploadFileSchema> geUploadFileAll(final String customID) {
    // ORDER BY creatTime ASC gives a stable chronological order; rows with equal creatTime come
    // back in an order the query does not fix.
    final String _sql = "SELECT * FROM UploadFileSchema WHERE customID = ? ORDER BY creatTime ASC";
    // Takes a pooled query object sized for one argument; release in the finally block returns it
    // to Room's pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null customID binds NULL, and customID = NULL matches nothing, so the result is an empty
    // list.
    if (customID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customID);
    }
    // The suspending-transaction check comes after binding but before the query touches the
    // database.
    __db.assertNotSuspendingTransaction();
    // The two trailing arguments ask for no in-memory copy of the cursor and pass no cancellation
    // signal, so the query reads straight from the database cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow fails fast with an exception if the table lacks an expected column,
      // instead of reading a wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creatTime");
      final int _cursorIndexOfCustomID = CursorUtil.getColumnIndexOrThrow(_cursor, "customID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfObjectKey = CursorUtil.getColumnIndexOrThrow(_cursor, "objectKey");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "is_public");
      final int _cursorIndexOfIsPublicText = CursorUtil.getColumnIndexOrThrow(_cursor, "is_public_text");
      final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_id");
      final int _cursorIndexOfCollectionIdText = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_id_text");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTypeText = CursorUtil.getColumnIndexOrThrow(_cursor, "type_text");
      final int _cursorIndexOfFailReason = CursorUtil.getColumnIndexOrThrow(_cursor, "fail_reason");
      final int _cursorIndexOfIsUploadFailure = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploadFailure");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfUploadAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadAddress");
      final int _cursorIndexOfUploadAuth = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadAuth");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
      final int _cursorIndexOfIsStartUploader = CursorUtil.getColumnIndexOrThrow(_cursor, "isStartUploader");
      final int _cursorIndexOfDefault1 = CursorUtil.getColumnIndexOrThrow(_cursor, "default_1");
      final int _cursorIndexOfDefault2 = CursorUtil.getColumnIndexOrThrow(_cursor, "default_2");
      final int _cursorIndexOfDefault3 = CursorUtil.getColumnIndexOrThrow(_cursor, "default_3");
      // The list is sized from the cursor's row count, so adding the rows never forces it to grow.
      final List<UploadFileSchema> _result = new ArrayList<UploadFileSchema>(_cursor.getCount());
      // moveToNext starts before the first row, so every row, including the first, is visited
      // once.
      while(_cursor.moveToNext()) {
        final UploadFileSchema _item;
        final Long _tmpId;
        // id is read into a boxed Long so that a NULL column stays null instead of turning into 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final long _tmpCreatTime;
        // creatTime is read with getLong and no null test because the entity holds it as a
        // primitive long.
        _tmpCreatTime = _cursor.getLong(_cursorIndexOfCreatTime);
        final String _tmpCustomID;
        if (_cursor.isNull(_cursorIndexOfCustomID)) {
          _tmpCustomID = null;
        } else {
          _tmpCustomID = _cursor.getString(_cursorIndexOfCustomID);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final Integer _tmpNotificationId;
        if (_cursor.isNull(_cursorIndexOfNotificationId)) {
          _tmpNotificationId = null;
        } else {
          // notificationId is boxed, so a NULL column keeps null while a stored number is read
          // with getInt.
          _tmpNotificationId = _cursor.getInt(_cursorIndexOfNotificationId);
        }
        final String _tmpLocalPath;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocalPath = null;
        } else {
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        final String _tmpObjectKey;
        if (_cursor.isNull(_cursorIndexOfObjectKey)) {
          _tmpObjectKey = null;
        } else {
          _tmpObjectKey = _cursor.getString(_cursorIndexOfObjectKey);
        }
        final String _tmpVideo_url;
        if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
          _tmpVideo_url = null;
        } else {
          _tmpVideo_url = _cursor.getString(_cursorIndexOfVideoUrl);
        }
        final int _tmpProgress;
        // progress is a primitive int in the entity, so it is read without a null test.
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        final boolean _tmp_public;
        final int _tmp;
        // Flags are stored as integers; any non-zero value maps to true, so a stored 1 or 2 both
        // read as true and only 0 reads as false.
        _tmp = _cursor.getInt(_cursorIndexOfIsPublic);
        _tmp_public = _tmp != 0;
        final String _tmp_public_text;
        if (_cursor.isNull(_cursorIndexOfIsPublicText)) {
          _tmp_public_text = null;
        } else {
          _tmp_public_text = _cursor.getString(_cursorIndexOfIsPublicText);
        }
        final String _tmpCollection_id;
        if (_cursor.isNull(_cursorIndexOfCollectionId)) {
          _tmpCollection_id = null;
        } else {
          _tmpCollection_id = _cursor.getString(_cursorIndexOfCollectionId);
        }
        final String _tmpCollection_id_text;
        if (_cursor.isNull(_cursorIndexOfCollectionIdText)) {
          _tmpCollection_id_text = null;
        } else {
          _tmpCollection_id_text = _cursor.getString(_cursorIndexOfCollectionIdText);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmpType_text;
        if (_cursor.isNull(_cursorIndexOfTypeText)) {
          _tmpType_text = null;
        } else {
          _tmpType_text = _cursor.getString(_cursorIndexOfTypeText);
        }
        final String _tmpFail_reason;
        if (_cursor.isNull(_cursorIndexOfFailReason)) {
          _tmpFail_reason = null;
        } else {
          _tmpFail_reason = _cursor.getString(_cursorIndexOfFailReason);
        }
        final boolean _tmpIsUploadFailure;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUploadFailure);
        // isUploadFailure uses the same rule: non-zero becomes true.
        _tmpIsUploadFailure = _tmp_1 != 0;
        final String _tmpVideoId;
        if (_cursor.isNull(_cursorIndexOfVideoId)) {
          _tmpVideoId = null;
        } else {
          _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
        }
        final String _tmpUploadAddress;
        if (_cursor.isNull(_cursorIndexOfUploadAddress)) {
          _tmpUploadAddress = null;
        } else {
          _tmpUploadAddress = _cursor.getString(_cursorIndexOfUploadAddress);
        }
        final String _tmpUploadAuth;
        if (_cursor.isNull(_cursorIndexOfUploadAuth)) {
          _tmpUploadAuth = null;
        } else {
          _tmpUploadAuth = _cursor.getString(_cursorIndexOfUploadAuth);
        }
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        final String _tmpCoverUrl;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        final boolean _tmpIsStartUploader;
        final int _tmp_2;
        // isStartUploader is decoded the same way, so a row written by the insert adapter with
        // true reads back as true.
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsStartUploader);
        _tmpIsStartUploader = _tmp_2 != 0;
        final String _tmpDefault_1;
        if (_cursor.isNull(_cursorIndexOfDefault1)) {
          _tmpDefault_1 = null;
        } else {
          _tmpDefault_1 = _cursor.getString(_cursorIndexOfDefault1);
        }
        final String _tmpDefault_2;
        if (_cursor.isNull(_cursorIndexOfDefault2)) {
          _tmpDefault_2 = null;
        } else {
          _tmpDefault_2 = _cursor.getString(_cursorIndexOfDefault2);
        }
        final String _tmpDefault_3;
        if (_cursor.isNull(_cursorIndexOfDefault3)) {
          _tmpDefault_3 = null;
        } else {
          _tmpDefault_3 = _cursor.getString(_cursorIndexOfDefault3);
        }
        // The constructor arguments follow the same column order as the binders; changing the
        // entity's constructor requires changing all four readers here.
        _item = new UploadFileSchema(_tmpId,_tmpCreatTime,_tmpCustomID,_tmpTitle,_tmpNotificationId,_tmpLocalPath,_tmpObjectKey,_tmpVideo_url,_tmpProgress,_tmp_public,_tmp_public_text,_tmpCollection_id,_tmpCollection_id_text,_tmpType,_tmpType_text,_tmpFail_reason,_tmpIsUploadFailure,_tmpVideoId,_tmpUploadAddress,_tmpUploadAuth,_tmpDesc,_tmpCoverUrl,_tmpIsStartUploader,_tmpDefault_1,_tmpDefault_2,_tmpDefault_3);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, and both steps run even if
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows for one customID whose isStartUploader flag matches; with no ORDER BY, the row
   * order is whatever SQLite yields.
   */
  @Override
  public List<UploadFileSchema> queryUploadByStart(final String customID,
      final boolean isStartUploader) {
    // isStartUploader is compared with the 1 or 0 bound below, which is what the binders
    // write for that flag.
    final String _sql = "SELECT * FROM UploadFileSchema WHERE customID = ? AND isStartUploader = ?";
    // Two placeholders, so the pooled query object is acquired with room for two arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null customID binds NULL and yields an empty list.
    if (customID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customID);
    }
    // The index is moved explicitly to the second placeholder before binding the flag.
    _argIndex = 2;
    _statement.bindLong(_argIndex, isStartUploader ? 1L : 0L);
    __db.assertNotSuspendingTransaction();
    // The cursor comes straight from the database without copying, and it stays open until the
    // finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column lookups happen once per query, before the loop, so each row reads by cached index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creatTime");
      final int _cursorIndexOfCustomID = CursorUtil.getColumnIndexOrThrow(_cursor, "customID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfObjectKey = CursorUtil.getColumnIndexOrThrow(_cursor, "objectKey");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "is_public");
      final int _cursorIndexOfIsPublicText = CursorUtil.getColumnIndexOrThrow(_cursor, "is_public_text");
      final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_id");
      final int _cursorIndexOfCollectionIdText = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_id_text");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTypeText = CursorUtil.getColumnIndexOrThrow(_cursor, "type_text");
      final int _cursorIndexOfFailReason = CursorUtil.getColumnIndexOrThrow(_cursor, "fail_reason");
      final int _cursorIndexOfIsUploadFailure = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploadFailure");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfUploadAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadAddress");
      final int _cursorIndexOfUploadAuth = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadAuth");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
      final int _cursorIndexOfIsStartUploader = CursorUtil.getColumnIndexOrThrow(_cursor, "isStartUploader");
      final int _cursorIndexOfDefault1 = CursorUtil.getColumnIndexOrThrow(_cursor, "default_1");
      final int _cursorIndexOfDefault2 = CursorUtil.getColumnIndexOrThrow(_cursor, "default_2");
      final int _cursorIndexOfDefault3 = CursorUtil.getColumnIndexOrThrow(_cursor, "default_3");
      // Sized from the row count, which is 0 for an empty result.
      final List<UploadFileSchema> _result = new ArrayList<UploadFileSchema>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UploadFileSchema _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final long _tmpCreatTime;
        _tmpCreatTime = _cursor.getLong(_cursorIndexOfCreatTime);
        final String _tmpCustomID;
        if (_cursor.isNull(_cursorIndexOfCustomID)) {
          _tmpCustomID = null;
        } else {
          _tmpCustomID = _cursor.getString(_cursorIndexOfCustomID);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final Integer _tmpNotificationId;
        if (_cursor.isNull(_cursorIndexOfNotificationId)) {
          _tmpNotificationId = null;
        } else {
          _tmpNotificationId = _cursor.getInt(_cursorIndexOfNotificationId);
        }
        final String _tmpLocalPath;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocalPath = null;
        } else {
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        final String _tmpObjectKey;
        if (_cursor.isNull(_cursorIndexOfObjectKey)) {
          _tmpObjectKey = null;
        } else {
          _tmpObjectKey = _cursor.getString(_cursorIndexOfObjectKey);
        }
        final String _tmpVideo_url;
        if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
          _tmpVideo_url = null;
        } else {
          _tmpVideo_url = _cursor.getString(_cursorIndexOfVideoUrl);
        }
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        final boolean _tmp_public;
        final int _tmp;
        // Same non-zero rule as the other readers for the is_public flag.
        _tmp = _cursor.getInt(_cursorIndexOfIsPublic);
        _tmp_public = _tmp != 0;
        final String _tmp_public_text;
        if (_cursor.isNull(_cursorIndexOfIsPublicText)) {
          _tmp_public_text = null;
        } else {
          _tmp_public_text = _cursor.getString(_cursorIndexOfIsPublicText);
        }
        final String _tmpCollection_id;
        if (_cursor.isNull(_cursorIndexOfCollectionId)) {
          _tmpCollection_id = null;
        } else {
          _tmpCollection_id = _cursor.getString(_cursorIndexOfCollectionId);
        }
        final String _tmpCollection_id_text;
        if (_cursor.isNull(_cursorIndexOfCollectionIdText)) {
          _tmpCollection_id_text = null;
        } else {
          _tmpCollection_id_text = _cursor.getString(_cursorIndexOfCollectionIdText);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmpType_text;
        if (_cursor.isNull(_cursorIndexOfTypeText)) {
          _tmpType_text = null;
        } else {
          _tmpType_text = _cursor.getString(_cursorIndexOfTypeText);
        }
        final String _tmpFail_reason;
        if (_cursor.isNull(_cursorIndexOfFailReason)) {
          _tmpFail_reason = null;
        } else {
          _tmpFail_reason = _cursor.getString(_cursorIndexOfFailReason);
        }
        final boolean _tmpIsUploadFailure;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUploadFailure);
        _tmpIsUploadFailure = _tmp_1 != 0;
        final String _tmpVideoId;
        if (_cursor.isNull(_cursorIndexOfVideoId)) {
          _tmpVideoId = null;
        } else {
          _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
        }
        final String _tmpUploadAddress;
        if (_cursor.isNull(_cursorIndexOfUploadAddress)) {
          _tmpUploadAddress = null;
        } else {
          _tmpUploadAddress = _cursor.getString(_cursorIndexOfUploadAddress);
        }
        final String _tmpUploadAuth;
        if (_cursor.isNull(_cursorIndexOfUploadAuth)) {
          _tmpUploadAuth = null;
        } else {
          _tmpUploadAuth = _cursor.getString(_cursorIndexOfUploadAuth);
        }
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        final String _tmpCoverUrl;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        final boolean _tmpIsStartUploader;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsStartUploader);
        _tmpIsStartUploader = _tmp_2 != 0;
        final String _tmpDefault_1;
        if (_cursor.isNull(_cursorIndexOfDefault1)) {
          _tmpDefault_1 = null;
        } else {
          _tmpDefault_1 = _cursor.getString(_cursorIndexOfDefault1);
        }
        final String _tmpDefault_2;
        if (_cursor.isNull(_cursorIndexOfDefault2)) {
          _tmpDefault_2 = null;
        } else {
          _tmpDefault_2 = _cursor.getString(_cursorIndexOfDefault2);
        }
        final String _tmpDefault_3;
        if (_cursor.isNull(_cursorIndexOfDefault3)) {
          _tmpDefault_3 = null;
        } else {
          _tmpDefault_3 = _cursor.getString(_cursorIndexOfDefault3);
        }
        // Each row becomes a new entity object, added in cursor order.
        _item = new UploadFileSchema(_tmpId,_tmpCreatTime,_tmpCustomID,_tmpTitle,_tmpNotificationId,_tmpLocalPath,_tmpObjectKey,_tmpVideo_url,_tmpProgress,_tmp_public,_tmp_public_text,_tmpCollection_id,_tmpCollection_id_text,_tmpType,_tmpType_text,_tmpFail_reason,_tmpIsUploadFailure,_tmpVideoId,_tmpUploadAddress,_tmpUploadAuth,_tmpDesc,_tmpCoverUrl,_tmpIsStartUploader,_tmpDefault_1,_tmpDefault_2,_tmpDefault_3);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are freed on every path out of the method.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same SQL and bindings as queryUploadByStart: isDraft is compared against the
   * isStartUploader column, so equal arguments return the same rows.
   */
  @Override
  public List<UploadFileSchema> getDraftFileAll(final String customID, final boolean isDraft) {
    // Filtering is by customID and the isStartUploader column; there is no separate draft column
    // in this table.
    final String _sql = "SELECT * FROM UploadFileSchema WHERE customID = ? AND isStartUploader = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null customID matches no rows.
    if (customID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customID);
    }
    _argIndex = 2;
    // true binds 1 and false binds 0, the values the binders store for isStartUploader.
    _statement.bindLong(_argIndex, isDraft ? 1L : 0L);
    __db.assertNotSuspendingTransaction();
    // The query runs without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creatTime");
      final int _cursorIndexOfCustomID = CursorUtil.getColumnIndexOrThrow(_cursor, "customID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfObjectKey = CursorUtil.getColumnIndexOrThrow(_cursor, "objectKey");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "is_public");
      final int _cursorIndexOfIsPublicText = CursorUtil.getColumnIndexOrThrow(_cursor, "is_public_text");
      final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_id");
      final int _cursorIndexOfCollectionIdText = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_id_text");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTypeText = CursorUtil.getColumnIndexOrThrow(_cursor, "type_text");
      final int _cursorIndexOfFailReason = CursorUtil.getColumnIndexOrThrow(_cursor, "fail_reason");
      final int _cursorIndexOfIsUploadFailure = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploadFailure");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfUploadAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadAddress");
      final int _cursorIndexOfUploadAuth = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadAuth");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
      final int _cursorIndexOfIsStartUploader = CursorUtil.getColumnIndexOrThrow(_cursor, "isStartUploader");
      final int _cursorIndexOfDefault1 = CursorUtil.getColumnIndexOrThrow(_cursor, "default_1");
      final int _cursorIndexOfDefault2 = CursorUtil.getColumnIndexOrThrow(_cursor, "default_2");
      final int _cursorIndexOfDefault3 = CursorUtil.getColumnIndexOrThrow(_cursor, "default_3");
      // Preallocated to the row count reported by the cursor.
      final List<UploadFileSchema> _result = new ArrayList<UploadFileSchema>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UploadFileSchema _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final long _tmpCreatTime;
        _tmpCreatTime = _cursor.getLong(_cursorIndexOfCreatTime);
        final String _tmpCustomID;
        if (_cursor.isNull(_cursorIndexOfCustomID)) {
          _tmpCustomID = null;
        } else {
          _tmpCustomID = _cursor.getString(_cursorIndexOfCustomID);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final Integer _tmpNotificationId;
        if (_cursor.isNull(_cursorIndexOfNotificationId)) {
          _tmpNotificationId = null;
        } else {
          _tmpNotificationId = _cursor.getInt(_cursorIndexOfNotificationId);
        }
        final String _tmpLocalPath;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocalPath = null;
        } else {
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        final String _tmpObjectKey;
        if (_cursor.isNull(_cursorIndexOfObjectKey)) {
          _tmpObjectKey = null;
        } else {
          _tmpObjectKey = _cursor.getString(_cursorIndexOfObjectKey);
        }
        final String _tmpVideo_url;
        if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
          _tmpVideo_url = null;
        } else {
          _tmpVideo_url = _cursor.getString(_cursorIndexOfVideoUrl);
        }
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        final boolean _tmp_public;
        final int _tmp;
        // is_public is decoded with the non-zero rule.
        _tmp = _cursor.getInt(_cursorIndexOfIsPublic);
        _tmp_public = _tmp != 0;
        final String _tmp_public_text;
        if (_cursor.isNull(_cursorIndexOfIsPublicText)) {
          _tmp_public_text = null;
        } else {
          _tmp_public_text = _cursor.getString(_cursorIndexOfIsPublicText);
        }
        final String _tmpCollection_id;
        if (_cursor.isNull(_cursorIndexOfCollectionId)) {
          _tmpCollection_id = null;
        } else {
          _tmpCollection_id = _cursor.getString(_cursorIndexOfCollectionId);
        }
        final String _tmpCollection_id_text;
        if (_cursor.isNull(_cursorIndexOfCollectionIdText)) {
          _tmpCollection_id_text = null;
        } else {
          _tmpCollection_id_text = _cursor.getString(_cursorIndexOfCollectionIdText);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmpType_text;
        if (_cursor.isNull(_cursorIndexOfTypeText)) {
          _tmpType_text = null;
        } else {
          _tmpType_text = _cursor.getString(_cursorIndexOfTypeText);
        }
        final String _tmpFail_reason;
        if (_cursor.isNull(_cursorIndexOfFailReason)) {
          _tmpFail_reason = null;
        } else {
          _tmpFail_reason = _cursor.getString(_cursorIndexOfFailReason);
        }
        final boolean _tmpIsUploadFailure;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUploadFailure);
        _tmpIsUploadFailure = _tmp_1 != 0;
        final String _tmpVideoId;
        if (_cursor.isNull(_cursorIndexOfVideoId)) {
          _tmpVideoId = null;
        } else {
          _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
        }
        final String _tmpUploadAddress;
        if (_cursor.isNull(_cursorIndexOfUploadAddress)) {
          _tmpUploadAddress = null;
        } else {
          _tmpUploadAddress = _cursor.getString(_cursorIndexOfUploadAddress);
        }
        final String _tmpUploadAuth;
        if (_cursor.isNull(_cursorIndexOfUploadAuth)) {
          _tmpUploadAuth = null;
        } else {
          _tmpUploadAuth = _cursor.getString(_cursorIndexOfUploadAuth);
        }
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        final String _tmpCoverUrl;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        final boolean _tmpIsStartUploader;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsStartUploader);
        _tmpIsStartUploader = _tmp_2 != 0;
        final String _tmpDefault_1;
        if (_cursor.isNull(_cursorIndexOfDefault1)) {
          _tmpDefault_1 = null;
        } else {
          _tmpDefault_1 = _cursor.getString(_cursorIndexOfDefault1);
        }
        final String _tmpDefault_2;
        if (_cursor.isNull(_cursorIndexOfDefault2)) {
          _tmpDefault_2 = null;
        } else {
          _tmpDefault_2 = _cursor.getString(_cursorIndexOfDefault2);
        }
        final String _tmpDefault_3;
        if (_cursor.isNull(_cursorIndexOfDefault3)) {
          _tmpDefault_3 = null;
        } else {
          _tmpDefault_3 = _cursor.getString(_cursorIndexOfDefault3);
        }
        // Rows map to entities in the same argument order as the other readers.
        _item = new UploadFileSchema(_tmpId,_tmpCreatTime,_tmpCustomID,_tmpTitle,_tmpNotificationId,_tmpLocalPath,_tmpObjectKey,_tmpVideo_url,_tmpProgress,_tmp_public,_tmp_public_text,_tmpCollection_id,_tmpCollection_id_text,_tmpType,_tmpType_text,_tmpFail_reason,_tmpIsUploadFailure,_tmpVideoId,_tmpUploadAddress,_tmpUploadAuth,_tmpDesc,_tmpCoverUrl,_tmpIsStartUploader,_tmpDefault_1,_tmpDefault_2,_tmpDefault_3);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup order matches the other queries: close the cursor, then release the pooled query.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the entity whose localPath equals the argument; the parameter is named id but is bound
   * into the localPath condition.
   */
  @Override
  public UploadFileSchema getById(final String id) {
    // The localPath is bound as text. A null argument matches no row, so the method returns null.
    final String _sql = "SELECT * FROM UploadFileSchema WHERE localPath = ?";
    // One placeholder, so the pooled query object is acquired for one argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The suspending-transaction check runs after binding and before the query.
    __db.assertNotSuspendingTransaction();
    // The cursor holds every matching row, but only the first is read below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creatTime");
      final int _cursorIndexOfCustomID = CursorUtil.getColumnIndexOrThrow(_cursor, "customID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfObjectKey = CursorUtil.getColumnIndexOrThrow(_cursor, "objectKey");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "is_public");
      final int _cursorIndexOfIsPublicText = CursorUtil.getColumnIndexOrThrow(_cursor, "is_public_text");
      final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_id");
      final int _cursorIndexOfCollectionIdText = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_id_text");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTypeText = CursorUtil.getColumnIndexOrThrow(_cursor, "type_text");
      final int _cursorIndexOfFailReason = CursorUtil.getColumnIndexOrThrow(_cursor, "fail_reason");
      final int _cursorIndexOfIsUploadFailure = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploadFailure");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfUploadAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadAddress");
      final int _cursorIndexOfUploadAuth = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadAuth");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
      final int _cursorIndexOfIsStartUploader = CursorUtil.getColumnIndexOrThrow(_cursor, "isStartUploader");
      final int _cursorIndexOfDefault1 = CursorUtil.getColumnIndexOrThrow(_cursor, "default_1");
      final int _cursorIndexOfDefault2 = CursorUtil.getColumnIndexOrThrow(_cursor, "default_2");
      final int _cursorIndexOfDefault3 = CursorUtil.getColumnIndexOrThrow(_cursor, "default_3");
      // Declared final and assigned once in either branch, so the method returns a full entity or
      // null.
      final UploadFileSchema _result;
      // When several rows share a localPath, only the first row the cursor yields is mapped;
      // without ORDER BY the query does not decide which one that is.
      if(_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final long _tmpCreatTime;
        // creatTime goes through getLong with no null branch, like the other readers.
        _tmpCreatTime = _cursor.getLong(_cursorIndexOfCreatTime);
        final String _tmpCustomID;
        if (_cursor.isNull(_cursorIndexOfCustomID)) {
          _tmpCustomID = null;
        } else {
          _tmpCustomID = _cursor.getString(_cursorIndexOfCustomID);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final Integer _tmpNotificationId;
        if (_cursor.isNull(_cursorIndexOfNotificationId)) {
          _tmpNotificationId = null;
        } else {
          _tmpNotificationId = _cursor.getInt(_cursorIndexOfNotificationId);
        }
        final String _tmpLocalPath;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocalPath = null;
        } else {
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        final String _tmpObjectKey;
        if (_cursor.isNull(_cursorIndexOfObjectKey)) {
          _tmpObjectKey = null;
        } else {
          _tmpObjectKey = _cursor.getString(_cursorIndexOfObjectKey);
        }
        final String _tmpVideo_url;
        if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
          _tmpVideo_url = null;
        } else {
          _tmpVideo_url = _cursor.getString(_cursorIndexOfVideoUrl);
        }
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        final boolean _tmp_public;
        final int _tmp;
        // The non-zero rule applies to is_public here as well.
        _tmp = _cursor.getInt(_cursorIndexOfIsPublic);
        _tmp_public = _tmp != 0;
        final String _tmp_public_text;
        if (_cursor.isNull(_cursorIndexOfIsPublicText)) {
          _tmp_public_text = null;
        } else {
          _tmp_public_text = _cursor.getString(_cursorIndexOfIsPublicText);
        }
        final String _tmpCollection_id;
        if (_cursor.isNull(_cursorIndexOfCollectionId)) {
          _tmpCollection_id = null;
        } else {
          _tmpCollection_id = _cursor.getString(_cursorIndexOfCollectionId);
        }
        final String _tmpCollection_id_text;
        if (_cursor.isNull(_cursorIndexOfCollectionIdText)) {
          _tmpCollection_id_text = null;
        } else {
          _tmpCollection_id_text = _cursor.getString(_cursorIndexOfCollectionIdText);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmpType_text;
        if (_cursor.isNull(_cursorIndexOfTypeText)) {
          _tmpType_text = null;
        } else {
          _tmpType_text = _cursor.getString(_cursorIndexOfTypeText);
        }
        final String _tmpFail_reason;
        if (_cursor.isNull(_cursorIndexOfFailReason)) {
          _tmpFail_reason = null;
        } else {
          _tmpFail_reason = _cursor.getString(_cursorIndexOfFailReason);
        }
        final boolean _tmpIsUploadFailure;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUploadFailure);
        _tmpIsUploadFailure = _tmp_1 != 0;
        final String _tmpVideoId;
        if (_cursor.isNull(_cursorIndexOfVideoId)) {
          _tmpVideoId = null;
        } else {
          _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
        }
        final String _tmpUploadAddress;
        if (_cursor.isNull(_cursorIndexOfUploadAddress)) {
          _tmpUploadAddress = null;
        } else {
          _tmpUploadAddress = _cursor.getString(_cursorIndexOfUploadAddress);
        }
        final String _tmpUploadAuth;
        if (_cursor.isNull(_cursorIndexOfUploadAuth)) {
          _tmpUploadAuth = null;
        } else {
          _tmpUploadAuth = _cursor.getString(_cursorIndexOfUploadAuth);
        }
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        final String _tmpCoverUrl;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        final boolean _tmpIsStartUploader;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsStartUploader);
        _tmpIsStartUploader = _tmp_2 != 0;
        final String _tmpDefault_1;
        if (_cursor.isNull(_cursorIndexOfDefault1)) {
          _tmpDefault_1 = null;
        } else {
          _tmpDefault_1 = _cursor.getString(_cursorIndexOfDefault1);
        }
        final String _tmpDefault_2;
        if (_cursor.isNull(_cursorIndexOfDefault2)) {
          _tmpDefault_2 = null;
        } else {
          _tmpDefault_2 = _cursor.getString(_cursorIndexOfDefault2);
        }
        final String _tmpDefault_3;
        if (_cursor.isNull(_cursorIndexOfDefault3)) {
          _tmpDefault_3 = null;
        } else {
          _tmpDefault_3 = _cursor.getString(_cursorIndexOfDefault3);
        }
        // The single matching row becomes the result.
        _result = new UploadFileSchema(_tmpId,_tmpCreatTime,_tmpCustomID,_tmpTitle,_tmpNotificationId,_tmpLocalPath,_tmpObjectKey,_tmpVideo_url,_tmpProgress,_tmp_public,_tmp_public_text,_tmpCollection_id,_tmpCollection_id_text,_tmpType,_tmpType_text,_tmpFail_reason,_tmpIsUploadFailure,_tmpVideoId,_tmpUploadAddress,_tmpUploadAuth,_tmpDesc,_tmpCoverUrl,_tmpIsStartUploader,_tmpDefault_1,_tmpDefault_2,_tmpDefault_3);
      } else {
        // No matching row gives null rather than an exception, so callers must handle null.
        _result = null;
      }
      return _result;
    } finally {
      // Both resources are freed even when the row mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs a query built by the caller and maps its first row, or returns null when it has no rows;
   * the mapping tolerates queries that select only some columns.
   */
  @Override
  protected UploadFileSchema doFind(final SupportSQLiteQuery query) {
    // No transaction is opened for these raw reads; only the suspending-transaction check runs
    // first.
    __db.assertNotSuspendingTransaction();
    // The caller's query is used as is, with whatever arguments it already holds.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // moveToFirst fails on an empty cursor, which is the null case.
      if (_cursor.moveToFirst()) {
        // The tolerant converter is used instead of the fixed-column reader because a caller's
        // query may return any subset of columns.
        return __entityCursorConverter_comFosDatabaseOssSchemaUploadFileSchema(_cursor);
      } else {
        return null;
      }
    } finally {
      // This query object belongs to the caller, so only the cursor is closed here and nothing is
      // released to a pool.
      _cursor.close();
    }
  }

  /**
   * Maps every row of a caller-built query, in cursor order, into a list; an empty result gives an
   * empty list.
   */
  @Override
  protected List<UploadFileSchema> doQueryByLimit(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Preallocated from the row count.
      final List<UploadFileSchema> _result = new ArrayList<UploadFileSchema>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UploadFileSchema _item;
        // Each row goes through the converter, so missing columns become null, 0 or false instead
        // of an error.
        _item = __entityCursorConverter_comFosDatabaseOssSchemaUploadFileSchema(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same row mapping as doQueryByLimit; any limit or filter comes from the query the caller
   * passes.
   */
  @Override
  protected List<UploadFileSchema> doFindAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // An empty cursor leaves this list empty.
      final List<UploadFileSchema> _result = new ArrayList<UploadFileSchema>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UploadFileSchema _item;
        _item = __entityCursorConverter_comFosDatabaseOssSchemaUploadFileSchema(_cursor);
        // Rows are added in the order the cursor returns them.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Runs the caller's query as a read and returns the first column of its first row as a long, or
   * 0 when the cursor has no rows; the value depends entirely on what that query selects.
   */
  @Override
  protected long doDeleteById(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final long _result;
      // Only column 0 of the first row is read; any further rows or columns are ignored.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        // No rows means 0, the same value a query that selects a zero count would yield.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same shape as doDeleteById but reads column 0 of the first row as an int; an empty cursor
   * gives 0.
   */
  @Override
  protected int doDeleteAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      // A value beyond the int range in column 0 is read by getInt, not by getLong as in
      // doDeleteById.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // 0 when the query produced no rows.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Empty list: every column maps to a text, integer or flag value handled inline, so no type
   * converter classes are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Maps the current cursor row to an entity, accepting cursors that lack some columns; a missing
   * nullable field becomes null, a missing number becomes 0 and a missing flag becomes false.
   */
  private UploadFileSchema __entityCursorConverter_comFosDatabaseOssSchemaUploadFileSchema(
      final Cursor cursor) {
    // getColumnIndex returns -1 for an absent column instead of throwing, which the checks below
    // rely on.
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfCreatTime = CursorUtil.getColumnIndex(cursor, "creatTime");
    final int _cursorIndexOfCustomID = CursorUtil.getColumnIndex(cursor, "customID");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(cursor, "title");
    final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndex(cursor, "notificationId");
    final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndex(cursor, "localPath");
    final int _cursorIndexOfObjectKey = CursorUtil.getColumnIndex(cursor, "objectKey");
    final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndex(cursor, "video_url");
    final int _cursorIndexOfProgress = CursorUtil.getColumnIndex(cursor, "progress");
    final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndex(cursor, "is_public");
    final int _cursorIndexOfIsPublicText = CursorUtil.getColumnIndex(cursor, "is_public_text");
    final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndex(cursor, "collection_id");
    final int _cursorIndexOfCollectionIdText = CursorUtil.getColumnIndex(cursor, "collection_id_text");
    final int _cursorIndexOfType = CursorUtil.getColumnIndex(cursor, "type");
    final int _cursorIndexOfTypeText = CursorUtil.getColumnIndex(cursor, "type_text");
    final int _cursorIndexOfFailReason = CursorUtil.getColumnIndex(cursor, "fail_reason");
    final int _cursorIndexOfIsUploadFailure = CursorUtil.getColumnIndex(cursor, "isUploadFailure");
    final int _cursorIndexOfVideoId = CursorUtil.getColumnIndex(cursor, "videoId");
    final int _cursorIndexOfUploadAddress = CursorUtil.getColumnIndex(cursor, "uploadAddress");
    final int _cursorIndexOfUploadAuth = CursorUtil.getColumnIndex(cursor, "uploadAuth");
    final int _cursorIndexOfDesc = CursorUtil.getColumnIndex(cursor, "desc");
    final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndex(cursor, "coverUrl");
    final int _cursorIndexOfIsStartUploader = CursorUtil.getColumnIndex(cursor, "isStartUploader");
    final int _cursorIndexOfDefault1 = CursorUtil.getColumnIndex(cursor, "default_1");
    final int _cursorIndexOfDefault2 = CursorUtil.getColumnIndex(cursor, "default_2");
    final int _cursorIndexOfDefault3 = CursorUtil.getColumnIndex(cursor, "default_3");

    final Long _tmpId;
    // The -1 test comes first, so isNull is never called with an invalid index; a missing or NULL
    // id gives null.
    if (_cursorIndexOfId == -1 || cursor.isNull(_cursorIndexOfId)) {
      _tmpId = null;
    } else {
      _tmpId = cursor.getLong(_cursorIndexOfId);
    }

    final long _tmpCreatTime;
    // An absent creatTime column yields 0; a present one is read with getLong without a null
    // branch.
    if (_cursorIndexOfCreatTime == -1) {
      _tmpCreatTime = 0;
    } else {
      _tmpCreatTime = cursor.getLong(_cursorIndexOfCreatTime);
    }

    final String _tmpCustomID;
    // Text fields use the same pair of tests: absent column or NULL value both give null.
    if (_cursorIndexOfCustomID == -1 || cursor.isNull(_cursorIndexOfCustomID)) {
      _tmpCustomID = null;
    } else {
      _tmpCustomID = cursor.getString(_cursorIndexOfCustomID);
    }

    final String _tmpTitle;
    if (_cursorIndexOfTitle == -1 || cursor.isNull(_cursorIndexOfTitle)) {
      _tmpTitle = null;
    } else {
      _tmpTitle = cursor.getString(_cursorIndexOfTitle);
    }

    final Integer _tmpNotificationId;
    // A missing or NULL notificationId gives null, not 0.
    if (_cursorIndexOfNotificationId == -1 || cursor.isNull(_cursorIndexOfNotificationId)) {
      _tmpNotificationId = null;
    } else {
      _tmpNotificationId = cursor.getInt(_cursorIndexOfNotificationId);
    }

    final String _tmpLocalPath;
    if (_cursorIndexOfLocalPath == -1 || cursor.isNull(_cursorIndexOfLocalPath)) {
      _tmpLocalPath = null;
    } else {
      _tmpLocalPath = cursor.getString(_cursorIndexOfLocalPath);
    }

    final String _tmpObjectKey;
    if (_cursorIndexOfObjectKey == -1 || cursor.isNull(_cursorIndexOfObjectKey)) {
      _tmpObjectKey = null;
    } else {
      _tmpObjectKey = cursor.getString(_cursorIndexOfObjectKey);
    }

    final String _tmpVideo_url;
    if (_cursorIndexOfVideoUrl == -1 || cursor.isNull(_cursorIndexOfVideoUrl)) {
      _tmpVideo_url = null;
    } else {
      _tmpVideo_url = cursor.getString(_cursorIndexOfVideoUrl);
    }

    final int _tmpProgress;
    // An absent progress column yields 0.
    if (_cursorIndexOfProgress == -1) {
      _tmpProgress = 0;
    } else {
      _tmpProgress = cursor.getInt(_cursorIndexOfProgress);
    }

    final boolean _tmp_public;
    // An absent is_public column yields false; otherwise the non-zero rule applies, so a stored 3
    // reads as true.
    if (_cursorIndexOfIsPublic == -1) {
      _tmp_public = false;
    } else {
      final int _tmp;
      _tmp = cursor.getInt(_cursorIndexOfIsPublic);
      _tmp_public = _tmp != 0;
    }

    final String _tmp_public_text;
    if (_cursorIndexOfIsPublicText == -1 || cursor.isNull(_cursorIndexOfIsPublicText)) {
      _tmp_public_text = null;
    } else {
      _tmp_public_text = cursor.getString(_cursorIndexOfIsPublicText);
    }

    final String _tmpCollection_id;
    if (_cursorIndexOfCollectionId == -1 || cursor.isNull(_cursorIndexOfCollectionId)) {
      _tmpCollection_id = null;
    } else {
      _tmpCollection_id = cursor.getString(_cursorIndexOfCollectionId);
    }

    final String _tmpCollection_id_text;
    if (_cursorIndexOfCollectionIdText == -1 || cursor.isNull(_cursorIndexOfCollectionIdText)) {
      _tmpCollection_id_text = null;
    } else {
      _tmpCollection_id_text = cursor.getString(_cursorIndexOfCollectionIdText);
    }

    final Integer _tmpType;
    // type stays null when its column is missing or NULL, keeping it apart from a stored 0.
    if (_cursorIndexOfType == -1 || cursor.isNull(_cursorIndexOfType)) {
      _tmpType = null;
    } else {
      _tmpType = cursor.getInt(_cursorIndexOfType);
    }

    final String _tmpType_text;
    if (_cursorIndexOfTypeText == -1 || cursor.isNull(_cursorIndexOfTypeText)) {
      _tmpType_text = null;
    } else {
      _tmpType_text = cursor.getString(_cursorIndexOfTypeText);
    }

    final String _tmpFail_reason;
    if (_cursorIndexOfFailReason == -1 || cursor.isNull(_cursorIndexOfFailReason)) {
      _tmpFail_reason = null;
    } else {
      _tmpFail_reason = cursor.getString(_cursorIndexOfFailReason);
    }

    final boolean _tmpIsUploadFailure;
    // A missing isUploadFailure column reads as false.
    if (_cursorIndexOfIsUploadFailure == -1) {
      _tmpIsUploadFailure = false;
    } else {
      final int _tmp_1;
      _tmp_1 = cursor.getInt(_cursorIndexOfIsUploadFailure);
      _tmpIsUploadFailure = _tmp_1 != 0;
    }

    final String _tmpVideoId;
    if (_cursorIndexOfVideoId == -1 || cursor.isNull(_cursorIndexOfVideoId)) {
      _tmpVideoId = null;
    } else {
      _tmpVideoId = cursor.getString(_cursorIndexOfVideoId);
    }

    final String _tmpUploadAddress;
    if (_cursorIndexOfUploadAddress == -1 || cursor.isNull(_cursorIndexOfUploadAddress)) {
      _tmpUploadAddress = null;
    } else {
      _tmpUploadAddress = cursor.getString(_cursorIndexOfUploadAddress);
    }

    final String _tmpUploadAuth;
    if (_cursorIndexOfUploadAuth == -1 || cursor.isNull(_cursorIndexOfUploadAuth)) {
      _tmpUploadAuth = null;
    } else {
      _tmpUploadAuth = cursor.getString(_cursorIndexOfUploadAuth);
    }

    final String _tmpDesc;
    if (_cursorIndexOfDesc == -1 || cursor.isNull(_cursorIndexOfDesc)) {
      _tmpDesc = null;
    } else {
      _tmpDesc = cursor.getString(_cursorIndexOfDesc);
    }

    final String _tmpCoverUrl;
    if (_cursorIndexOfCoverUrl == -1 || cursor.isNull(_cursorIndexOfCoverUrl)) {
      _tmpCoverUrl = null;
    } else {
      _tmpCoverUrl = cursor.getString(_cursorIndexOfCoverUrl);
    }

    final boolean _tmpIsStartUploader;
    // A missing isStartUploader column reads as false, the same value a stored 0 gives.
    if (_cursorIndexOfIsStartUploader == -1) {
      _tmpIsStartUploader = false;
    } else {
      final int _tmp_2;
      _tmp_2 = cursor.getInt(_cursorIndexOfIsStartUploader);
      _tmpIsStartUploader = _tmp_2 != 0;
    }

    final String _tmpDefault_1;
    // The three default_ columns follow the nullable text rule, null when absent or NULL.
    if (_cursorIndexOfDefault1 == -1 || cursor.isNull(_cursorIndexOfDefault1)) {
      _tmpDefault_1 = null;
    } else {
      _tmpDefault_1 = cursor.getString(_cursorIndexOfDefault1);
    }

    final String _tmpDefault_2;
    if (_cursorIndexOfDefault2 == -1 || cursor.isNull(_cursorIndexOfDefault2)) {
      _tmpDefault_2 = null;
    } else {
      _tmpDefault_2 = cursor.getString(_cursorIndexOfDefault2);
    }

    final String _tmpDefault_3;
    if (_cursorIndexOfDefault3 == -1 || cursor.isNull(_cursorIndexOfDefault3)) {
      _tmpDefault_3 = null;
    } else {
      _tmpDefault_3 = cursor.getString(_cursorIndexOfDefault3);
    }

    // Builds the entity with the same argument order as the fixed-column readers, so all readers
    // produce equal objects for a full row.
    return new UploadFileSchema(_tmpId,_tmpCreatTime,_tmpCustomID,_tmpTitle,_tmpNotificationId,_tmpLocalPath,_tmpObjectKey,_tmpVideo_url,_tmpProgress,_tmp_public,_tmp_public_text,_tmpCollection_id,_tmpCollection_id_text,_tmpType,_tmpType_text,_tmpFail_reason,_tmpIsUploadFailure,_tmpVideoId,_tmpUploadAddress,_tmpUploadAuth,_tmpDesc,_tmpCoverUrl,_tmpIsStartUploader,_tmpDefault_1,_tmpDefault_2,_tmpDefault_3);
  }
}
