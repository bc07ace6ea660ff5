/*
 * Stores and loads AuthSchema records in the AuthSchema table through Room, using one RoomDatabase
 * that every method shares. The constructor builds three entity adapters and one shared statement,
 * each holding its SQL text and the routine that binds an entity's fields to numbered
 * placeholders. Insert, delete, update and resetLoginState each check that no suspending
 * transaction is in progress, open a transaction, mark it successful only after the statement
 * returns, and end it in a finally block, so a failure rolls the work back. The fixed lookups
 * getUser and getLoginProfile map rows with a strict column lookup. The protected do* methods run
 * queries passed in by the caller and map rows through convertToAuthSchema, which tolerates
 * missing columns.
 */
package com.daltavia.database.sign.dao;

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

import com.daltavia.database.sign.schema.AuthSchema;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Suppresses the unchecked and deprecation warnings that the Room adapter and statement types can
 * raise.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AuthDao_Impl extends AuthDao {
  // The database that every adapter, shared statement and query in this class runs against;
  // transactions are begun and ended on it, and the adapters are bound to it in the constructor.
  private final RoomDatabase __db;

  // Writes a full row with INSERT OR REPLACE. If the new row clashes with an existing row on a key
  // or unique constraint, the old row is removed and the new one takes its place, so inserting an
  // id that is already stored overwrites that row.
  private final EntityInsertionAdapter<AuthSchema> __insertionAdapterOfAuthSchema;

  // Deletes one row per entity, matched only on the id column; all other fields of the entity
  // passed in are ignored.
  private final EntityDeletionOrUpdateAdapter<AuthSchema> __deletionAdapterOfAuthSchema;

  // Rewrites every column of the row whose id matches. UPDATE OR ABORT makes a constraint
  // violation stop the statement with an exception, which leaves the surrounding transaction
  // unmarked so it rolls back.
  private final EntityDeletionOrUpdateAdapter<AuthSchema> __updateAdapterOfAuthSchema;

  // A reusable statement for resetLoginState that clears the login flag. It is acquired and
  // released around each use so that one compiled statement can serve repeated calls.
  private final SharedSQLiteStatement __preparedStmtOfResetLoginState;

  // Each adapter is created once and bound to the same database. They are reused by every call, so
  // their SQL text and bind order stay fixed for the life of this object.
  public AuthDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAuthSchema = new EntityInsertionAdapter<AuthSchema>(__db) {
      @Override
      public String createQuery() {
        // The column list and the 31 placeholders must stay in the same order as the indices used
        // in bind below. Adding or moving a column means changing both places, or values land in
        // the wrong columns.
        return "INSERT OR REPLACE INTO `AuthSchema` (`id`,`device`,`platform`,`name`,`phone`,`nickName`,`img`,`token`,`walletAddress`,`pwd`,`payPwd`,`metaId`,`country`,`city`,`province`,`address`,`needImproveInfo`,`universeName`,`metaBirthday`,`createTime`,`updateTime`,`grade`,`ip_address`,`profile`,`likes_num`,`friends_num`,`followers_num`,`fans_num`,`has_follow`,`sex`,`isLogin`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AuthSchema value) {
        // Placeholder 1 is the id, which the delete and update statements later use as the row
        // key.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDevice() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDevice());
        }
        if (value.getPlatform() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPlatform());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhone());
        }
        if (value.getNickName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNickName());
        }
        if (value.getImg() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImg());
        }
        if (value.getToken() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getToken());
        }
        if (value.getWalletAddress() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getWalletAddress());
        }
        if (value.getPwd() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPwd());
        }
        if (value.getPayPwd() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPayPwd());
        }
        if (value.getMetaId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMetaId());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCountry());
        }
        if (value.getCity() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCity());
        }
        if (value.getProvince() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getProvince());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAddress());
        }
        // needImproveInfo is written as an integer flag with no null branch, so a true value is
        // stored as 1 and false as 0.
        stmt.bindLong(17, value.getNeedImproveInfo() ? 1L : 0L);
        if (value.getUniverseName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUniverseName());
        }
        if (value.getMetaBirthday() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMetaBirthday());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCreateTime());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getUpdateTime());
        }
        // grade is an int that is widened to long for binding, so any int value fits without loss.
        stmt.bindLong(22, value.getGrade());
        if (value.getIp_address() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getIp_address());
        }
        if (value.getProfile() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getProfile());
        }
        // The four count columns are bound directly with no null branch, so a zero count is stored
        // as 0 and never as NULL.
        stmt.bindLong(25, value.getLikes_num());
        stmt.bindLong(26, value.getFriends_num());
        stmt.bindLong(27, value.getFollowers_num());
        stmt.bindLong(28, value.getFans_num());
        // has_follow is stored as 1 or 0 in the same way as the other flags.
        stmt.bindLong(29, value.getHas_follow() ? 1L : 0L);
        stmt.bindLong(30, value.getSex());
        // isLogin is stored as 1 when true. getLoginProfile finds rows only where isLogin = 1, and
        // resetLoginState sets it back to 0.
        stmt.bindLong(31, value.isLogin() ? 1L : 0L);
      }
    };
    this.__deletionAdapterOfAuthSchema = new EntityDeletionOrUpdateAdapter<AuthSchema>(__db) {
      @Override
      public String createQuery() {
        // With a null id the placeholder binds NULL, and in SQL the test id = NULL is never true.
        // Such a delete therefore removes nothing and counts 0 rows.
        return "DELETE FROM `AuthSchema` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AuthSchema value) {
        // The single placeholder takes the entity's id, bound the same way the insert adapter
        // binds it.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfAuthSchema = new EntityDeletionOrUpdateAdapter<AuthSchema>(__db) {
      @Override
      public String createQuery() {
        // The statement has 32 placeholders: 31 for the SET list in insert order, then one more
        // for the WHERE id. The SET id = ? writes the same id it matches on.
        return "UPDATE OR ABORT `AuthSchema` SET `id` = ?,`device` = ?,`platform` = ?,`name` = ?,`phone` = ?,`nickName` = ?,`img` = ?,`token` = ?,`walletAddress` = ?,`pwd` = ?,`payPwd` = ?,`metaId` = ?,`country` = ?,`city` = ?,`province` = ?,`address` = ?,`needImproveInfo` = ?,`universeName` = ?,`metaBirthday` = ?,`createTime` = ?,`updateTime` = ?,`grade` = ?,`ip_address` = ?,`profile` = ?,`likes_num` = ?,`friends_num` = ?,`followers_num` = ?,`fans_num` = ?,`has_follow` = ?,`sex` = ?,`isLogin` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AuthSchema value) {
        // Placeholders 1 through 31 repeat the insert binding exactly, so a stored value reads
        // back the same whether it was inserted or updated.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDevice() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDevice());
        }
        if (value.getPlatform() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPlatform());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhone());
        }
        if (value.getNickName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNickName());
        }
        if (value.getImg() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImg());
        }
        if (value.getToken() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getToken());
        }
        if (value.getWalletAddress() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getWalletAddress());
        }
        if (value.getPwd() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPwd());
        }
        if (value.getPayPwd() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPayPwd());
        }
        if (value.getMetaId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMetaId());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCountry());
        }
        if (value.getCity() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCity());
        }
        if (value.getProvince() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getProvince());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAddress());
        }
        stmt.bindLong(17, value.getNeedImproveInfo() ? 1L : 0L);
        if (value.getUniverseName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUniverseName());
        }
        if (value.getMetaBirthday() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMetaBirthday());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCreateTime());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getUpdateTime());
        }
        stmt.bindLong(22, value.getGrade());
        if (value.getIp_address() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getIp_address());
        }
        if (value.getProfile() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getProfile());
        }
        stmt.bindLong(25, value.getLikes_num());
        stmt.bindLong(26, value.getFriends_num());
        stmt.bindLong(27, value.getFollowers_num());
        stmt.bindLong(28, value.getFans_num());
        stmt.bindLong(29, value.getHas_follow() ? 1L : 0L);
        stmt.bindLong(30, value.getSex());
        stmt.bindLong(31, value.isLogin() ? 1L : 0L);
        // Placeholder 32 is the WHERE key and reads the same getId as placeholder 1. An update
        // therefore targets the row whose id the entity currently holds, and affects 0 rows if no
        // stored row has that id or the id is null.
        if (value.getId() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getId());
        }
      }
    };
    // The shared statement takes no arguments, so the same compiled form can be reused without
    // rebinding.
    this.__preparedStmtOfResetLoginState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row in the table has its login flag cleared in one
        // statement.
        final String _query = "UPDATE AuthSchema SET isLogin = 0";
        return _query;
      }
    };
  }

  @Override
  public long insert(final AuthSchema item) {
    // Room checks that the call is not made inside a suspending transaction before any blocking
    // transaction is opened here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the row just written. When REPLACE removes an older row with
      // the same key, the new row is the one whose rowid is returned.
      long _result = __insertionAdapterOfAuthSchema.insertAndReturnId(item);
      // Reached only if the insert did not throw. The finally block then commits the transaction;
      // if this line was skipped, the same endTransaction call rolls it back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final AuthSchema... item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAuthSchema.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final AuthSchema item) {
    // Starts at 0 and receives the number of deleted rows. If the delete throws, the exception
    // propagates and no count is returned.
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the delete for one entity and returns how many rows it removed: 1 when the id
      // matched a row, 0 otherwise.
      _total +=__deletionAdapterOfAuthSchema.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _total;
  }

  @Override
  public int delete(final AuthSchema... item) {
    // Holds the sum of rows removed across all entities passed in.
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per entity and adds up the affected rows. For example,
      // three entities of which two have stored ids give a total of 2.
      _total +=__deletionAdapterOfAuthSchema.handleMultiple(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _total;
  }

  @Override
  public int update(final AuthSchema item) {
    // Holds the number of rows changed, which is 0 when the entity's id is not stored.
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The result is 1 when the row with that id was rewritten and 0 when no row has that id. An
      // update never inserts a missing row.
      _total +=__updateAdapterOfAuthSchema.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _total;
  }

  @Override
  public int update(final AuthSchema... item) {
    // Holds the sum of rows changed across all entities, all inside a single transaction.
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs one update per entity and sums the changed rows. Any failure rolls back the whole
      // batch because the transaction is never marked successful.
      _total +=__updateAdapterOfAuthSchema.handleMultiple(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _total;
  }

  @Override
  public void resetLoginState() {
    // Like the other writes, this is checked before the transaction opens so that no transaction
    // is left open if the check throws.
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the shared holder before the transaction begins, and it is
    // handed back in the finally block after the transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetLoginState.acquire();
    __db.beginTransaction();
    try {
      // The count of updated rows that this returns is ignored, so callers cannot tell how many
      // rows had the flag set.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing the statement after endTransaction returns it to the shared holder even when the
      // update threw, so later calls can acquire it again.
      __preparedStmtOfResetLoginState.release(_stmt);
    }
  }

  @Override
  public AuthSchema getUser(final String id) {
    final String _sql = "SELECT * FROM AuthSchema WHERE id=?";
    // Takes a pooled query object sized for one argument. The finally block releases it back to
    // the pool after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL. Because id = NULL is never true, the query returns no rows and the
    // method returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query and returns a cursor that is not copied into memory first, with no
    // cancellation signal. The cursor must be closed, which the finally block does.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The OrThrow lookup fails at once if a column is missing from the result. Since the query
      // is SELECT * on the table, every entity column is expected to be present.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
      final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfWalletAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "walletAddress");
      final int _cursorIndexOfPwd = CursorUtil.getColumnIndexOrThrow(_cursor, "pwd");
      final int _cursorIndexOfPayPwd = CursorUtil.getColumnIndexOrThrow(_cursor, "payPwd");
      final int _cursorIndexOfMetaId = CursorUtil.getColumnIndexOrThrow(_cursor, "metaId");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfNeedImproveInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "needImproveInfo");
      final int _cursorIndexOfUniverseName = CursorUtil.getColumnIndexOrThrow(_cursor, "universeName");
      final int _cursorIndexOfMetaBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "metaBirthday");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
      final int _cursorIndexOfIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ip_address");
      final int _cursorIndexOfProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "profile");
      final int _cursorIndexOfLikesNum = CursorUtil.getColumnIndexOrThrow(_cursor, "likes_num");
      final int _cursorIndexOfFriendsNum = CursorUtil.getColumnIndexOrThrow(_cursor, "friends_num");
      final int _cursorIndexOfFollowersNum = CursorUtil.getColumnIndexOrThrow(_cursor, "followers_num");
      final int _cursorIndexOfFansNum = CursorUtil.getColumnIndexOrThrow(_cursor, "fans_num");
      final int _cursorIndexOfHasFollow = CursorUtil.getColumnIndexOrThrow(_cursor, "has_follow");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfIsLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "isLogin");
      final AuthSchema _result;
      // An empty result makes moveToFirst return false, and the method returns null. When rows
      // exist, only the first is read.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpDevice;
        if (_cursor.isNull(_cursorIndexOfDevice)) {
          _tmpDevice = null;
        } else {
          _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
        }
        final String _tmpPlatform;
        if (_cursor.isNull(_cursorIndexOfPlatform)) {
          _tmpPlatform = null;
        } else {
          _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final String _tmpNickName;
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _tmpNickName = null;
        } else {
          _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        }
        final String _tmpImg;
        if (_cursor.isNull(_cursorIndexOfImg)) {
          _tmpImg = null;
        } else {
          _tmpImg = _cursor.getString(_cursorIndexOfImg);
        }
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        final String _tmpWalletAddress;
        if (_cursor.isNull(_cursorIndexOfWalletAddress)) {
          _tmpWalletAddress = null;
        } else {
          _tmpWalletAddress = _cursor.getString(_cursorIndexOfWalletAddress);
        }
        final String _tmpPwd;
        if (_cursor.isNull(_cursorIndexOfPwd)) {
          _tmpPwd = null;
        } else {
          _tmpPwd = _cursor.getString(_cursorIndexOfPwd);
        }
        final String _tmpPayPwd;
        if (_cursor.isNull(_cursorIndexOfPayPwd)) {
          _tmpPayPwd = null;
        } else {
          _tmpPayPwd = _cursor.getString(_cursorIndexOfPayPwd);
        }
        final String _tmpMetaId;
        if (_cursor.isNull(_cursorIndexOfMetaId)) {
          _tmpMetaId = null;
        } else {
          _tmpMetaId = _cursor.getString(_cursorIndexOfMetaId);
        }
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        final String _tmpProvince;
        if (_cursor.isNull(_cursorIndexOfProvince)) {
          _tmpProvince = null;
        } else {
          _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        // Flag columns are read as integers, and any nonzero value counts as true. For example, a
        // stored 2 reads back as true and a stored 0 as false.
        final boolean _tmpNeedImproveInfo;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNeedImproveInfo);
        _tmpNeedImproveInfo = _tmp != 0;
        final String _tmpUniverseName;
        if (_cursor.isNull(_cursorIndexOfUniverseName)) {
          _tmpUniverseName = null;
        } else {
          _tmpUniverseName = _cursor.getString(_cursorIndexOfUniverseName);
        }
        final String _tmpMetaBirthday;
        if (_cursor.isNull(_cursorIndexOfMetaBirthday)) {
          _tmpMetaBirthday = null;
        } else {
          _tmpMetaBirthday = _cursor.getString(_cursorIndexOfMetaBirthday);
        }
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        // grade, the counts and sex are read with getInt and have no null branch, unlike the
        // string columns.
        final int _tmpGrade;
        _tmpGrade = _cursor.getInt(_cursorIndexOfGrade);
        final String _tmpIp_address;
        if (_cursor.isNull(_cursorIndexOfIpAddress)) {
          _tmpIp_address = null;
        } else {
          _tmpIp_address = _cursor.getString(_cursorIndexOfIpAddress);
        }
        final String _tmpProfile;
        if (_cursor.isNull(_cursorIndexOfProfile)) {
          _tmpProfile = null;
        } else {
          _tmpProfile = _cursor.getString(_cursorIndexOfProfile);
        }
        final int _tmpLikes_num;
        _tmpLikes_num = _cursor.getInt(_cursorIndexOfLikesNum);
        final int _tmpFriends_num;
        _tmpFriends_num = _cursor.getInt(_cursorIndexOfFriendsNum);
        final int _tmpFollowers_num;
        _tmpFollowers_num = _cursor.getInt(_cursorIndexOfFollowersNum);
        final int _tmpFans_num;
        _tmpFans_num = _cursor.getInt(_cursorIndexOfFansNum);
        final boolean _tmpHas_follow;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasFollow);
        _tmpHas_follow = _tmp_1 != 0;
        final int _tmpSex;
        _tmpSex = _cursor.getInt(_cursorIndexOfSex);
        final boolean _tmpIsLogin;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsLogin);
        _tmpIsLogin = _tmp_2 != 0;
        // The constructor arguments follow the table's column order, so the order here must match
        // AuthSchema's constructor parameter list.
        _result = new AuthSchema(_tmpId,_tmpDevice,_tmpPlatform,_tmpName,_tmpPhone,_tmpNickName,_tmpImg,_tmpToken,_tmpWalletAddress,_tmpPwd,_tmpPayPwd,_tmpMetaId,_tmpCountry,_tmpCity,_tmpProvince,_tmpAddress,_tmpNeedImproveInfo,_tmpUniverseName,_tmpMetaBirthday,_tmpCreateTime,_tmpUpdateTime,_tmpGrade,_tmpIp_address,_tmpProfile,_tmpLikes_num,_tmpFriends_num,_tmpFollowers_num,_tmpFans_num,_tmpHas_follow,_tmpSex,_tmpIsLogin);
      } else {
        _result = null;
      }
      // The cursor and the pooled query are released in finally, after the return value has been
      // built, whether mapping succeeded or threw.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AuthSchema getLoginProfile() {
    // With LIMIT 1 and no ORDER BY, SQLite decides which row comes back when several have the flag
    // set. Calling resetLoginState before saving a row with isLogin true leaves that row as the
    // only match.
    final String _sql = "SELECT * FROM AuthSchema WHERE isLogin = 1 Limit 1";
    // The SQL has no placeholders, so the pooled query is acquired with zero arguments and nothing
    // is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
      final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfWalletAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "walletAddress");
      final int _cursorIndexOfPwd = CursorUtil.getColumnIndexOrThrow(_cursor, "pwd");
      final int _cursorIndexOfPayPwd = CursorUtil.getColumnIndexOrThrow(_cursor, "payPwd");
      final int _cursorIndexOfMetaId = CursorUtil.getColumnIndexOrThrow(_cursor, "metaId");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfNeedImproveInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "needImproveInfo");
      final int _cursorIndexOfUniverseName = CursorUtil.getColumnIndexOrThrow(_cursor, "universeName");
      final int _cursorIndexOfMetaBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "metaBirthday");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
      final int _cursorIndexOfIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ip_address");
      final int _cursorIndexOfProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "profile");
      final int _cursorIndexOfLikesNum = CursorUtil.getColumnIndexOrThrow(_cursor, "likes_num");
      final int _cursorIndexOfFriendsNum = CursorUtil.getColumnIndexOrThrow(_cursor, "friends_num");
      final int _cursorIndexOfFollowersNum = CursorUtil.getColumnIndexOrThrow(_cursor, "followers_num");
      final int _cursorIndexOfFansNum = CursorUtil.getColumnIndexOrThrow(_cursor, "fans_num");
      final int _cursorIndexOfHasFollow = CursorUtil.getColumnIndexOrThrow(_cursor, "has_follow");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfIsLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "isLogin");
      final AuthSchema _result;
      // No logged-in row gives an empty cursor and a null result. Otherwise the mapping below is
      // the same as in getUser, column by column.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpDevice;
        if (_cursor.isNull(_cursorIndexOfDevice)) {
          _tmpDevice = null;
        } else {
          _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
        }
        final String _tmpPlatform;
        if (_cursor.isNull(_cursorIndexOfPlatform)) {
          _tmpPlatform = null;
        } else {
          _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final String _tmpNickName;
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _tmpNickName = null;
        } else {
          _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        }
        final String _tmpImg;
        if (_cursor.isNull(_cursorIndexOfImg)) {
          _tmpImg = null;
        } else {
          _tmpImg = _cursor.getString(_cursorIndexOfImg);
        }
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        final String _tmpWalletAddress;
        if (_cursor.isNull(_cursorIndexOfWalletAddress)) {
          _tmpWalletAddress = null;
        } else {
          _tmpWalletAddress = _cursor.getString(_cursorIndexOfWalletAddress);
        }
        final String _tmpPwd;
        if (_cursor.isNull(_cursorIndexOfPwd)) {
          _tmpPwd = null;
        } else {
          _tmpPwd = _cursor.getString(_cursorIndexOfPwd);
        }
        final String _tmpPayPwd;
        if (_cursor.isNull(_cursorIndexOfPayPwd)) {
          _tmpPayPwd = null;
        } else {
          _tmpPayPwd = _cursor.getString(_cursorIndexOfPayPwd);
        }
        final String _tmpMetaId;
        if (_cursor.isNull(_cursorIndexOfMetaId)) {
          _tmpMetaId = null;
        } else {
          _tmpMetaId = _cursor.getString(_cursorIndexOfMetaId);
        }
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        final String _tmpProvince;
        if (_cursor.isNull(_cursorIndexOfProvince)) {
          _tmpProvince = null;
        } else {
          _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        // needImproveInfo is read as an integer and turned into a boolean: nonzero is true.
        final boolean _tmpNeedImproveInfo;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNeedImproveInfo);
        _tmpNeedImproveInfo = _tmp != 0;
        final String _tmpUniverseName;
        if (_cursor.isNull(_cursorIndexOfUniverseName)) {
          _tmpUniverseName = null;
        } else {
          _tmpUniverseName = _cursor.getString(_cursorIndexOfUniverseName);
        }
        final String _tmpMetaBirthday;
        if (_cursor.isNull(_cursorIndexOfMetaBirthday)) {
          _tmpMetaBirthday = null;
        } else {
          _tmpMetaBirthday = _cursor.getString(_cursorIndexOfMetaBirthday);
        }
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        final int _tmpGrade;
        _tmpGrade = _cursor.getInt(_cursorIndexOfGrade);
        final String _tmpIp_address;
        if (_cursor.isNull(_cursorIndexOfIpAddress)) {
          _tmpIp_address = null;
        } else {
          _tmpIp_address = _cursor.getString(_cursorIndexOfIpAddress);
        }
        final String _tmpProfile;
        if (_cursor.isNull(_cursorIndexOfProfile)) {
          _tmpProfile = null;
        } else {
          _tmpProfile = _cursor.getString(_cursorIndexOfProfile);
        }
        final int _tmpLikes_num;
        _tmpLikes_num = _cursor.getInt(_cursorIndexOfLikesNum);
        final int _tmpFriends_num;
        _tmpFriends_num = _cursor.getInt(_cursorIndexOfFriendsNum);
        final int _tmpFollowers_num;
        _tmpFollowers_num = _cursor.getInt(_cursorIndexOfFollowersNum);
        final int _tmpFans_num;
        _tmpFans_num = _cursor.getInt(_cursorIndexOfFansNum);
        final boolean _tmpHas_follow;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasFollow);
        _tmpHas_follow = _tmp_1 != 0;
        final int _tmpSex;
        _tmpSex = _cursor.getInt(_cursorIndexOfSex);
        // isLogin reads back as true here whenever the WHERE clause matched, because only rows
        // with the value 1 are selected.
        final boolean _tmpIsLogin;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsLogin);
        _tmpIsLogin = _tmp_2 != 0;
        _result = new AuthSchema(_tmpId,_tmpDevice,_tmpPlatform,_tmpName,_tmpPhone,_tmpNickName,_tmpImg,_tmpToken,_tmpWalletAddress,_tmpPwd,_tmpPayPwd,_tmpMetaId,_tmpCountry,_tmpCity,_tmpProvince,_tmpAddress,_tmpNeedImproveInfo,_tmpUniverseName,_tmpMetaBirthday,_tmpCreateTime,_tmpUpdateTime,_tmpGrade,_tmpIp_address,_tmpProfile,_tmpLikes_num,_tmpFriends_num,_tmpFollowers_num,_tmpFans_num,_tmpHas_follow,_tmpSex,_tmpIsLogin);
      } else {
        _result = null;
      }
      // The finally block closes the cursor and releases the pooled query on both the found and
      // the not-found paths.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  protected AuthSchema doFind(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The query is passed in by the caller, so this method only closes the cursor and does not
    // release the query object.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final AuthSchema _result;
      if(_cursor.moveToFirst()) {
        _result = convertToAuthSchema(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected List<AuthSchema> doQueryByLimit(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // The list is sized from the cursor's row count. An empty result returns an empty list,
      // never null.
      final List<AuthSchema> _result = new ArrayList<AuthSchema>(_cursor.getCount());
      // moveToNext starts before the first row, so the first call moves onto row one, and the loop
      // stops after the last row.
      while(_cursor.moveToNext()) {
        final AuthSchema _item;
        _item = convertToAuthSchema(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected List<AuthSchema> doFindAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<AuthSchema> _result = new ArrayList<AuthSchema>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AuthSchema _item;
        _item = convertToAuthSchema(_cursor);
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
        // Reads the column at position 0 no matter what it is named, so the caller's SQL must put
        // the value it wants returned first.
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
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

  // This DAO needs no type converters, so Room is given an empty list.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Builds one AuthSchema from the cursor's current row. getColumnIndex returns -1 for a column
  // the query did not select; such a string field becomes null, and a numeric or flag field
  // becomes 0 or false. For example, a query selecting only id and name yields a null phone, grade
  // 0 and isLogin false.
  private AuthSchema convertToAuthSchema(final Cursor _cursor) {
    // Column positions are looked up again on every call. The do* methods call this once per row,
    // so a list of many rows repeats these lookups for each row.
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
    final int _cursorIndexOfDevice = CursorUtil.getColumnIndex(_cursor, "device");
    final int _cursorIndexOfPlatform = CursorUtil.getColumnIndex(_cursor, "platform");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
    final int _cursorIndexOfPhone = CursorUtil.getColumnIndex(_cursor, "phone");
    final int _cursorIndexOfNickName = CursorUtil.getColumnIndex(_cursor, "nickName");
    final int _cursorIndexOfImg = CursorUtil.getColumnIndex(_cursor, "img");
    final int _cursorIndexOfToken = CursorUtil.getColumnIndex(_cursor, "token");
    final int _cursorIndexOfWalletAddress = CursorUtil.getColumnIndex(_cursor, "walletAddress");
    final int _cursorIndexOfPwd = CursorUtil.getColumnIndex(_cursor, "pwd");
    final int _cursorIndexOfPayPwd = CursorUtil.getColumnIndex(_cursor, "payPwd");
    final int _cursorIndexOfMetaId = CursorUtil.getColumnIndex(_cursor, "metaId");
    final int _cursorIndexOfCountry = CursorUtil.getColumnIndex(_cursor, "country");
    final int _cursorIndexOfCity = CursorUtil.getColumnIndex(_cursor, "city");
    final int _cursorIndexOfProvince = CursorUtil.getColumnIndex(_cursor, "province");
    final int _cursorIndexOfAddress = CursorUtil.getColumnIndex(_cursor, "address");
    final int _cursorIndexOfNeedImproveInfo = CursorUtil.getColumnIndex(_cursor, "needImproveInfo");
    final int _cursorIndexOfUniverseName = CursorUtil.getColumnIndex(_cursor, "universeName");
    final int _cursorIndexOfMetaBirthday = CursorUtil.getColumnIndex(_cursor, "metaBirthday");
    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndex(_cursor, "createTime");
    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndex(_cursor, "updateTime");
    final int _cursorIndexOfGrade = CursorUtil.getColumnIndex(_cursor, "grade");
    final int _cursorIndexOfIpAddress = CursorUtil.getColumnIndex(_cursor, "ip_address");
    final int _cursorIndexOfProfile = CursorUtil.getColumnIndex(_cursor, "profile");
    final int _cursorIndexOfLikesNum = CursorUtil.getColumnIndex(_cursor, "likes_num");
    final int _cursorIndexOfFriendsNum = CursorUtil.getColumnIndex(_cursor, "friends_num");
    final int _cursorIndexOfFollowersNum = CursorUtil.getColumnIndex(_cursor, "followers_num");
    final int _cursorIndexOfFansNum = CursorUtil.getColumnIndex(_cursor, "fans_num");
    final int _cursorIndexOfHasFollow = CursorUtil.getColumnIndex(_cursor, "has_follow");
    final int _cursorIndexOfSex = CursorUtil.getColumnIndex(_cursor, "sex");
    final int _cursorIndexOfIsLogin = CursorUtil.getColumnIndex(_cursor, "isLogin");
    final String _tmpId;
    // The -1 check comes first so that isNull is never called with an invalid column index. A
    // column that is present but NULL also gives null.
    if (_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) {
      _tmpId = null;
    } else {
      _tmpId = _cursor.getString(_cursorIndexOfId);
    }
    final String _tmpDevice;
    if (_cursorIndexOfDevice == -1 || _cursor.isNull(_cursorIndexOfDevice)) {
      _tmpDevice = null;
    } else {
      _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
    }
    final String _tmpPlatform;
    if (_cursorIndexOfPlatform == -1 || _cursor.isNull(_cursorIndexOfPlatform)) {
      _tmpPlatform = null;
    } else {
      _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
    }
    final String _tmpName;
    if (_cursorIndexOfName == -1 || _cursor.isNull(_cursorIndexOfName)) {
      _tmpName = null;
    } else {
      _tmpName = _cursor.getString(_cursorIndexOfName);
    }
    final String _tmpPhone;
    if (_cursorIndexOfPhone == -1 || _cursor.isNull(_cursorIndexOfPhone)) {
      _tmpPhone = null;
    } else {
      _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
    }
    final String _tmpNickName;
    if (_cursorIndexOfNickName == -1 || _cursor.isNull(_cursorIndexOfNickName)) {
      _tmpNickName = null;
    } else {
      _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
    }
    final String _tmpImg;
    if (_cursorIndexOfImg == -1 || _cursor.isNull(_cursorIndexOfImg)) {
      _tmpImg = null;
    } else {
      _tmpImg = _cursor.getString(_cursorIndexOfImg);
    }
    final String _tmpToken;
    if (_cursorIndexOfToken == -1 || _cursor.isNull(_cursorIndexOfToken)) {
      _tmpToken = null;
    } else {
      _tmpToken = _cursor.getString(_cursorIndexOfToken);
    }
    final String _tmpWalletAddress;
    if (_cursorIndexOfWalletAddress == -1 || _cursor.isNull(_cursorIndexOfWalletAddress)) {
      _tmpWalletAddress = null;
    } else {
      _tmpWalletAddress = _cursor.getString(_cursorIndexOfWalletAddress);
    }
    final String _tmpPwd;
    if (_cursorIndexOfPwd == -1 || _cursor.isNull(_cursorIndexOfPwd)) {
      _tmpPwd = null;
    } else {
      _tmpPwd = _cursor.getString(_cursorIndexOfPwd);
    }
    final String _tmpPayPwd;
    if (_cursorIndexOfPayPwd == -1 || _cursor.isNull(_cursorIndexOfPayPwd)) {
      _tmpPayPwd = null;
    } else {
      _tmpPayPwd = _cursor.getString(_cursorIndexOfPayPwd);
    }
    final String _tmpMetaId;
    if (_cursorIndexOfMetaId == -1 || _cursor.isNull(_cursorIndexOfMetaId)) {
      _tmpMetaId = null;
    } else {
      _tmpMetaId = _cursor.getString(_cursorIndexOfMetaId);
    }
    final String _tmpCountry;
    if (_cursorIndexOfCountry == -1 || _cursor.isNull(_cursorIndexOfCountry)) {
      _tmpCountry = null;
    } else {
      _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
    }
    final String _tmpCity;
    if (_cursorIndexOfCity == -1 || _cursor.isNull(_cursorIndexOfCity)) {
      _tmpCity = null;
    } else {
      _tmpCity = _cursor.getString(_cursorIndexOfCity);
    }
    final String _tmpProvince;
    if (_cursorIndexOfProvince == -1 || _cursor.isNull(_cursorIndexOfProvince)) {
      _tmpProvince = null;
    } else {
      _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
    }
    final String _tmpAddress;
    if (_cursorIndexOfAddress == -1 || _cursor.isNull(_cursorIndexOfAddress)) {
      _tmpAddress = null;
    } else {
      _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
    }
    final boolean _tmpNeedImproveInfo;
    final int _tmp;
    // A missing needImproveInfo column is read as 0, so the flag becomes false.
    if (_cursorIndexOfNeedImproveInfo == -1) {
      _tmp = 0;
    } else {
      _tmp = _cursor.getInt(_cursorIndexOfNeedImproveInfo);
    }
    _tmpNeedImproveInfo = _tmp != 0;
    final String _tmpUniverseName;
    if (_cursorIndexOfUniverseName == -1 || _cursor.isNull(_cursorIndexOfUniverseName)) {
      _tmpUniverseName = null;
    } else {
      _tmpUniverseName = _cursor.getString(_cursorIndexOfUniverseName);
    }
    final String _tmpMetaBirthday;
    if (_cursorIndexOfMetaBirthday == -1 || _cursor.isNull(_cursorIndexOfMetaBirthday)) {
      _tmpMetaBirthday = null;
    } else {
      _tmpMetaBirthday = _cursor.getString(_cursorIndexOfMetaBirthday);
    }
    final String _tmpCreateTime;
    if (_cursorIndexOfCreateTime == -1 || _cursor.isNull(_cursorIndexOfCreateTime)) {
      _tmpCreateTime = null;
    } else {
      _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
    }
    final String _tmpUpdateTime;
    if (_cursorIndexOfUpdateTime == -1 || _cursor.isNull(_cursorIndexOfUpdateTime)) {
      _tmpUpdateTime = null;
    } else {
      _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
    }
    final int _tmpGrade;
    // A missing grade column gives 0. Unlike the string fields, a column that is present but NULL
    // is not checked with isNull here.
    if (_cursorIndexOfGrade == -1) {
      _tmpGrade = 0;
    } else {
      _tmpGrade = _cursor.getInt(_cursorIndexOfGrade);
    }
    final String _tmpIp_address;
    if (_cursorIndexOfIpAddress == -1 || _cursor.isNull(_cursorIndexOfIpAddress)) {
      _tmpIp_address = null;
    } else {
      _tmpIp_address = _cursor.getString(_cursorIndexOfIpAddress);
    }
    final String _tmpProfile;
    if (_cursorIndexOfProfile == -1 || _cursor.isNull(_cursorIndexOfProfile)) {
      _tmpProfile = null;
    } else {
      _tmpProfile = _cursor.getString(_cursorIndexOfProfile);
    }
    final int _tmpLikes_num;
    if (_cursorIndexOfLikesNum == -1) {
      _tmpLikes_num = 0;
    } else {
      _tmpLikes_num = _cursor.getInt(_cursorIndexOfLikesNum);
    }
    final int _tmpFriends_num;
    if (_cursorIndexOfFriendsNum == -1) {
      _tmpFriends_num = 0;
    } else {
      _tmpFriends_num = _cursor.getInt(_cursorIndexOfFriendsNum);
    }
    final int _tmpFollowers_num;
    if (_cursorIndexOfFollowersNum == -1) {
      _tmpFollowers_num = 0;
    } else {
      _tmpFollowers_num = _cursor.getInt(_cursorIndexOfFollowersNum);
    }
    final int _tmpFans_num;
    if (_cursorIndexOfFansNum == -1) {
      _tmpFans_num = 0;
    } else {
      _tmpFans_num = _cursor.getInt(_cursorIndexOfFansNum);
    }
    final boolean _tmpHas_follow;
    final int _tmp_1;
    if (_cursorIndexOfHasFollow == -1) {
      _tmp_1 = 0;
    } else {
      _tmp_1 = _cursor.getInt(_cursorIndexOfHasFollow);
    }
    _tmpHas_follow = _tmp_1 != 0;
    final int _tmpSex;
    if (_cursorIndexOfSex == -1) {
      _tmpSex = 0;
    } else {
      _tmpSex = _cursor.getInt(_cursorIndexOfSex);
    }
    final boolean _tmpIsLogin;
    final int _tmp_2;
    // A missing isLogin column gives 0, so such a row maps to an entity that reads as not logged
    // in.
    if (_cursorIndexOfIsLogin == -1) {
      _tmp_2 = 0;
    } else {
      _tmp_2 = _cursor.getInt(_cursorIndexOfIsLogin);
    }
    _tmpIsLogin = _tmp_2 != 0;
    // The arguments are passed in the same order that getUser and getLoginProfile use, so all
    // three read paths build entities the same way.
    final AuthSchema _entity = new AuthSchema(_tmpId,_tmpDevice,_tmpPlatform,_tmpName,_tmpPhone,_tmpNickName,_tmpImg,_tmpToken,_tmpWalletAddress,_tmpPwd,_tmpPayPwd,_tmpMetaId,_tmpCountry,_tmpCity,_tmpProvince,_tmpAddress,_tmpNeedImproveInfo,_tmpUniverseName,_tmpMetaBirthday,_tmpCreateTime,_tmpUpdateTime,_tmpGrade,_tmpIp_address,_tmpProfile,_tmpLikes_num,_tmpFriends_num,_tmpFollowers_num,_tmpFans_num,_tmpHas_follow,_tmpSex,_tmpIsLogin);
    return _entity;
  }
}
