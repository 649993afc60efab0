/*
 * Stores and reads ChildMaterialData rows in a Room database table. The constructor builds three
 * writers once: an insert-or-replace adapter, an update adapter that matches rows by db_id, and a
 * shared delete-all statement. save, update, updateAll and deleteAll then reuse them, each inside
 * its own transaction. loadAll and queryZipPath look up cursor columns by name and pass the
 * values, in a fixed order, to the entity's 26-argument constructor. Directory and RecommendUser
 * values go through one Converters instance as strings in both directions, and booleans are stored
 * as 1 or 0.
 */
package com.torsavel.module_picture_read.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torsavel.module_picture_read.entity.ChildMaterialData;
import com.torsavel.module_picture_read.entity.Directory;
import com.torsavel.module_picture_read.entity.RecommendUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChildMaterialDao_Impl implements ChildMaterialDao {
  // Database that every operation runs against. Its beginTransaction/endTransaction pair wraps
  // each write, and DBUtil.query uses it for each read.
  private final RoomDatabase __db;

  // Holds the insert-or-replace SQL and binds one entity into it per call. It is created once here
  // and reused by each save.
  private final EntityInsertionAdapter<ChildMaterialData> __insertionAdapterOfChildMaterialData;

  // One converter instance shared by both write adapters and both reads. It turns Directory and
  // RecommendUser into strings for storage and back again, so the two directions must stay
  // symmetric for a row to round-trip.
  private final Converters __converters = new Converters();

  // Writes every column of an existing row, found by its db_id. A row whose key matches nothing in
  // the table changes nothing.
  private final EntityDeletionOrUpdateAdapter<ChildMaterialData> __updateAdapterOfChildMaterialData;

  // Pooled DELETE statement that deleteAll acquires and releases on each call, so the SQL is
  // compiled once rather than per call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ChildMaterialDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Bind positions 1 to 26 below must follow the column list of the INSERT exactly. Adding or
    // reordering a column means changing both the SQL and every index after it.
    this.__insertionAdapterOfChildMaterialData = new EntityInsertionAdapter<ChildMaterialData>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) sends a db_id of 0 as NULL, so the row is written with no explicit key. For
        // example, db_id 0 becomes NULL, while db_id 7 is written as 7. OR REPLACE means a row
        // that clashes on a unique key is removed and this one takes its place instead of failing.
        return "INSERT OR REPLACE INTO `ChildMaterialData` (`db_id`,`_id`,`app_id`,`collection_num`,`cover`,`create_time`,`directory`,`hit_num`,`label`,`material_alias`,`material_name`,`old_id`,`payment`,`preview`,`recommend_user`,`share_num`,`shelf`,`temperature`,`type`,`use_num`,`weight`,`zip_path`,`level`,`createTime`,`readingStatus`,`collectionStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ChildMaterialData value) {
        // db_id is a primitive and is always bound as a number. A value of 0 is then turned into
        // NULL by nullif in the SQL.
        stmt.bindLong(1, value.getDb_id());
        // Each nullable String field takes one of two branches. A null field is bound as SQL NULL,
        // and anything else is bound as text. Without the branch, bindString would be given a
        // null.
        if (value.get_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.get_id());
        }
        if (value.getApp_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getApp_id());
        }
        // Numeric fields bound without a null check are read through primitive-returning getters,
        // so they always have a value.
        stmt.bindLong(4, value.getCollection_num());
        if (value.getCover() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCover());
        }
        if (value.getCreate_time() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreate_time());
        }
        // The Directory object is first flattened to a string by the converter. If the converter
        // yields null, the column is stored as NULL.
        final String _tmp = __converters.fromDirectory(value.getDirectory());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        stmt.bindLong(8, value.getHit_num());
        stmt.bindLong(9, value.getLabel());
        if (value.getMaterial_alias() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMaterial_alias());
        }
        if (value.getMaterial_name() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMaterial_name());
        }
        if (value.getOld_id() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOld_id());
        }
        stmt.bindLong(13, value.getPayment());
        if (value.getPreview() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPreview());
        }
        // RecommendUser is stored the same way as Directory: it is converted to a string, and a
        // null result is bound as NULL.
        final String _tmp_1 = __converters.fromRecommendUser(value.getRecommend_user());
        if (_tmp_1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_1);
        }
        stmt.bindLong(16, value.getShare_num());
        stmt.bindLong(17, value.getShelf());
        stmt.bindLong(18, value.getTemperature());
        stmt.bindLong(19, value.getType());
        stmt.bindLong(20, value.getUse_num());
        stmt.bindLong(21, value.getWeight());
        if (value.getZip_path() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getZip_path());
        }
        if (value.getLevel() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getLevel());
        }
        // createTime is a nullable Long. It is kept apart from the String create_time column at
        // position 6, and only a non-null value is unboxed into bindLong.
        if (value.getCreateTime() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getCreateTime());
        }
        // Booleans are stored as integers, with true as 1 and false as 0. The reads turn them back
        // by testing for non-zero.
        final int _tmp_2 = value.getReadingStatus() ? 1 : 0;
        stmt.bindLong(25, _tmp_2);
        final int _tmp_3 = value.getCollectionStatus() ? 1 : 0;
        stmt.bindLong(26, _tmp_3);
      }
    };
    // Same field-to-position mapping as the insert adapter for positions 1 to 26. A 27th parameter
    // then carries the key for the WHERE clause.
    this.__updateAdapterOfChildMaterialData = new EntityDeletionOrUpdateAdapter<ChildMaterialData>(__db) {
      @Override
      protected String createQuery() {
        // UPDATE OR ABORT makes a constraint violation fail the statement rather than replace or
        // skip rows. db_id is also rewritten with the same value it is matched on.
        return "UPDATE OR ABORT `ChildMaterialData` SET `db_id` = ?,`_id` = ?,`app_id` = ?,`collection_num` = ?,`cover` = ?,`create_time` = ?,`directory` = ?,`hit_num` = ?,`label` = ?,`material_alias` = ?,`material_name` = ?,`old_id` = ?,`payment` = ?,`preview` = ?,`recommend_user` = ?,`share_num` = ?,`shelf` = ?,`temperature` = ?,`type` = ?,`use_num` = ?,`weight` = ?,`zip_path` = ?,`level` = ?,`createTime` = ?,`readingStatus` = ?,`collectionStatus` = ? WHERE `db_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ChildMaterialData value) {
        // Positions 1 to 26 repeat the insert binding exactly. Any column change has to be
        // mirrored here and in the INSERT, or values land in the wrong columns.
        stmt.bindLong(1, value.getDb_id());
        if (value.get_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.get_id());
        }
        if (value.getApp_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getApp_id());
        }
        stmt.bindLong(4, value.getCollection_num());
        if (value.getCover() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCover());
        }
        if (value.getCreate_time() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreate_time());
        }
        final String _tmp = __converters.fromDirectory(value.getDirectory());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        stmt.bindLong(8, value.getHit_num());
        stmt.bindLong(9, value.getLabel());
        if (value.getMaterial_alias() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMaterial_alias());
        }
        if (value.getMaterial_name() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMaterial_name());
        }
        if (value.getOld_id() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOld_id());
        }
        stmt.bindLong(13, value.getPayment());
        if (value.getPreview() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPreview());
        }
        final String _tmp_1 = __converters.fromRecommendUser(value.getRecommend_user());
        if (_tmp_1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_1);
        }
        stmt.bindLong(16, value.getShare_num());
        stmt.bindLong(17, value.getShelf());
        stmt.bindLong(18, value.getTemperature());
        stmt.bindLong(19, value.getType());
        stmt.bindLong(20, value.getUse_num());
        stmt.bindLong(21, value.getWeight());
        if (value.getZip_path() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getZip_path());
        }
        if (value.getLevel() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getLevel());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getCreateTime());
        }
        final int _tmp_2 = value.getReadingStatus() ? 1 : 0;
        stmt.bindLong(25, _tmp_2);
        final int _tmp_3 = value.getCollectionStatus() ? 1 : 0;
        stmt.bindLong(26, _tmp_3);
        // Position 27 is the WHERE db_id value. An entity whose db_id is 0, or not present in the
        // table, updates no rows.
        stmt.bindLong(27, value.getDb_id());
      }
    };
    // The statement is compiled on first acquire and then reused. The SharedSQLiteStatement base
    // handles that pooling.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The DELETE has no WHERE clause, so it removes every ChildMaterialData row.
        final String _query = "DELETE FROM ChildMaterialData";
        return _query;
      }
    };
  }

  // Inserts one entity through the insert-or-replace adapter. A clash on a unique key replaces the
  // existing row. The insertion is committed only if it completes without throwing.
  @Override
  public void save(ChildMaterialData cardPointIncreased) {
    // Room refuses this blocking call while a suspending transaction is active on the current
    // thread. Each method in this class that reaches the database makes the same check first.
    __db.assertNotSuspendingTransaction();
    // Opens a transaction so that the write is committed or rolled back as one unit.
    __db.beginTransaction();
    try {
      __insertionAdapterOfChildMaterialData.insert(cardPointIncreased);
      // Marks the transaction successful only after the insert returns. If insert throws, this
      // line is skipped and endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      // Always runs, so the transaction is closed on both success and failure. This commits or
      // rolls back depending on whether setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  // Rewrites the row whose db_id matches the given entity. The number of rows changed is not
  // returned, so a missing row passes silently.
  @Override
  public void update(ChildMaterialData childMaterialData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity, including the db_id key at position 27, and runs the UPDATE once.
      __updateAdapterOfChildMaterialData.handle(childMaterialData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates several entities in a single transaction. If any one fails, none of them are
  // committed. An empty array opens and commits a transaction that changes nothing.
  @Override
  public void updateAll(ChildMaterialData... childMaterialData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per element, reusing the same compiled statement for
      // each.
      __updateAdapterOfChildMaterialData.handleMultiple(childMaterialData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every row from the table in one transaction, using the pooled DELETE statement.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the pool before the transaction starts. The outer try/finally
    // guarantees it is given back even if beginTransaction or the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      // The nested try handles transaction outcome, while the outer try handles statement
      // ownership. Each one cleans up its own resource.
      __db.beginTransaction();
      try {
        // Executes the DELETE. The returned count of removed rows is not used.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returns the statement to the pool so the next deleteAll call can reuse it. Skipping this
      // would leave the shared statement marked as in use.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Reads every row into a new list. An empty table gives an empty list, never null. Row order is
  // whatever SQLite returns, since the query has no ORDER BY.
  @Override
  public List<ChildMaterialData> loadAll() {
    final String _sql = "SELECT * FROM ChildMaterialData";
    // Takes a pooled query object that has zero bind arguments. It must be released after use,
    // which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cancellation signal and uses the cursor directly rather than copying
    // it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and then reused for every
      // row. Each lookup throws if the result set lacks that column.
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "db_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_id");
      final int _cursorIndexOfCollectionNum = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_num");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfDirectory = CursorUtil.getColumnIndexOrThrow(_cursor, "directory");
      final int _cursorIndexOfHitNum = CursorUtil.getColumnIndexOrThrow(_cursor, "hit_num");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfMaterialAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "material_alias");
      final int _cursorIndexOfMaterialName = CursorUtil.getColumnIndexOrThrow(_cursor, "material_name");
      final int _cursorIndexOfOldId = CursorUtil.getColumnIndexOrThrow(_cursor, "old_id");
      final int _cursorIndexOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "payment");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfRecommendUser = CursorUtil.getColumnIndexOrThrow(_cursor, "recommend_user");
      final int _cursorIndexOfShareNum = CursorUtil.getColumnIndexOrThrow(_cursor, "share_num");
      final int _cursorIndexOfShelf = CursorUtil.getColumnIndexOrThrow(_cursor, "shelf");
      final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUseNum = CursorUtil.getColumnIndexOrThrow(_cursor, "use_num");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfZipPath = CursorUtil.getColumnIndexOrThrow(_cursor, "zip_path");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfCreateTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfReadingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "readingStatus");
      final int _cursorIndexOfCollectionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionStatus");
      // The list capacity is set from the row count, so adding items does not trigger a resize.
      final List<ChildMaterialData> _result = new ArrayList<ChildMaterialData>(_cursor.getCount());
      // moveToNext starts before the first row and returns false past the last, so each row is
      // visited exactly once.
      while(_cursor.moveToNext()) {
        final ChildMaterialData _item;
        final long _tmpDb_id;
        // db_id is read as a primitive long, matching the key that insert and update bind.
        _tmpDb_id = _cursor.getLong(_cursorIndexOfDbId);
        final String _tmp_id;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpApp_id;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpApp_id = null;
        } else {
          _tmpApp_id = _cursor.getString(_cursorIndexOfAppId);
        }
        final int _tmpCollection_num;
        _tmpCollection_num = _cursor.getInt(_cursorIndexOfCollectionNum);
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        final String _tmpCreate_time;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreate_time = null;
        } else {
          _tmpCreate_time = _cursor.getString(_cursorIndexOfCreateTime);
        }
        // The raw directory text is read first, with a NULL column kept as a null string. The
        // converter then turns it into a Directory.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDirectory)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDirectory);
        }
        final Directory _tmpDirectory;
        // Inverse of fromDirectory in the write adapters. It receives null when the column was
        // NULL.
        _tmpDirectory = __converters.toDirectory(_tmp);
        final int _tmpHit_num;
        _tmpHit_num = _cursor.getInt(_cursorIndexOfHitNum);
        final int _tmpLabel;
        _tmpLabel = _cursor.getInt(_cursorIndexOfLabel);
        final String _tmpMaterial_alias;
        if (_cursor.isNull(_cursorIndexOfMaterialAlias)) {
          _tmpMaterial_alias = null;
        } else {
          _tmpMaterial_alias = _cursor.getString(_cursorIndexOfMaterialAlias);
        }
        final String _tmpMaterial_name;
        if (_cursor.isNull(_cursorIndexOfMaterialName)) {
          _tmpMaterial_name = null;
        } else {
          _tmpMaterial_name = _cursor.getString(_cursorIndexOfMaterialName);
        }
        final String _tmpOld_id;
        if (_cursor.isNull(_cursorIndexOfOldId)) {
          _tmpOld_id = null;
        } else {
          _tmpOld_id = _cursor.getString(_cursorIndexOfOldId);
        }
        final int _tmpPayment;
        _tmpPayment = _cursor.getInt(_cursorIndexOfPayment);
        final String _tmpPreview;
        if (_cursor.isNull(_cursorIndexOfPreview)) {
          _tmpPreview = null;
        } else {
          _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRecommendUser)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfRecommendUser);
        }
        final RecommendUser _tmpRecommend_user;
        // Inverse of fromRecommendUser. It rebuilds the nested RecommendUser object from its
        // stored string.
        _tmpRecommend_user = __converters.toRecommendUser(_tmp_1);
        final int _tmpShare_num;
        _tmpShare_num = _cursor.getInt(_cursorIndexOfShareNum);
        final int _tmpShelf;
        _tmpShelf = _cursor.getInt(_cursorIndexOfShelf);
        final int _tmpTemperature;
        _tmpTemperature = _cursor.getInt(_cursorIndexOfTemperature);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpUse_num;
        _tmpUse_num = _cursor.getInt(_cursorIndexOfUseNum);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        final String _tmpZip_path;
        if (_cursor.isNull(_cursorIndexOfZipPath)) {
          _tmpZip_path = null;
        } else {
          _tmpZip_path = _cursor.getString(_cursorIndexOfZipPath);
        }
        final String _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
        }
        // createTime is read into a boxed Long so that a NULL column stays null rather than
        // becoming 0.
        final Long _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime_1)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime_1);
        }
        final boolean _tmpReadingStatus;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfReadingStatus);
        // Any non-zero stored value reads as true. For example, 1 gives true and 0 gives false.
        _tmpReadingStatus = _tmp_2 != 0;
        final boolean _tmpCollectionStatus;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfCollectionStatus);
        _tmpCollectionStatus = _tmp_3 != 0;
        // Constructor arguments follow the same field order as the bind positions in the adapters.
        // Changing the entity's constructor order requires changing this call and the one in
        // queryZipPath.
        _item = new ChildMaterialData(_tmpDb_id,_tmp_id,_tmpApp_id,_tmpCollection_num,_tmpCover,_tmpCreate_time,_tmpDirectory,_tmpHit_num,_tmpLabel,_tmpMaterial_alias,_tmpMaterial_name,_tmpOld_id,_tmpPayment,_tmpPreview,_tmpRecommend_user,_tmpShare_num,_tmpShelf,_tmpTemperature,_tmpType,_tmpUse_num,_tmpWeight,_tmpZip_path,_tmpLevel,_tmpCreateTime,_tmpReadingStatus,_tmpCollectionStatus);
        _result.add(_item);
      }
      // The list is returned before the finally block closes the cursor. That is fine because the
      // values have already been copied into entities.
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every path, including when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row whose zip_path equals the argument, or null when no row matches. If
  // several rows share the path, only one is returned, and which one is not fixed since there is
  // no ORDER BY.
  @Override
  public ChildMaterialData queryZipPath(String zip_path) {
    final String _sql = "SELECT * FROM ChildMaterialData where zip_path = ?";
    // Takes a pooled query with one bind argument, for the zip_path placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as NULL. In SQL, zip_path = NULL is never true, so a null path
    // always yields no row and the method returns null.
    if (zip_path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, zip_path);
    }
    __db.assertNotSuspendingTransaction();
    // Same cursor handling as loadAll: no cancellation signal and no copy of the cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "db_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_id");
      final int _cursorIndexOfCollectionNum = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_num");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfDirectory = CursorUtil.getColumnIndexOrThrow(_cursor, "directory");
      final int _cursorIndexOfHitNum = CursorUtil.getColumnIndexOrThrow(_cursor, "hit_num");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfMaterialAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "material_alias");
      final int _cursorIndexOfMaterialName = CursorUtil.getColumnIndexOrThrow(_cursor, "material_name");
      final int _cursorIndexOfOldId = CursorUtil.getColumnIndexOrThrow(_cursor, "old_id");
      final int _cursorIndexOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "payment");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfRecommendUser = CursorUtil.getColumnIndexOrThrow(_cursor, "recommend_user");
      final int _cursorIndexOfShareNum = CursorUtil.getColumnIndexOrThrow(_cursor, "share_num");
      final int _cursorIndexOfShelf = CursorUtil.getColumnIndexOrThrow(_cursor, "shelf");
      final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUseNum = CursorUtil.getColumnIndexOrThrow(_cursor, "use_num");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfZipPath = CursorUtil.getColumnIndexOrThrow(_cursor, "zip_path");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfCreateTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfReadingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "readingStatus");
      final int _cursorIndexOfCollectionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionStatus");
      final ChildMaterialData _result;
      // Only the first row is read. If there is no row, the entity stays unbuilt and the else
      // branch returns null.
      if(_cursor.moveToFirst()) {
        final long _tmpDb_id;
        _tmpDb_id = _cursor.getLong(_cursorIndexOfDbId);
        final String _tmp_id;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpApp_id;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpApp_id = null;
        } else {
          _tmpApp_id = _cursor.getString(_cursorIndexOfAppId);
        }
        final int _tmpCollection_num;
        _tmpCollection_num = _cursor.getInt(_cursorIndexOfCollectionNum);
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        final String _tmpCreate_time;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreate_time = null;
        } else {
          _tmpCreate_time = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDirectory)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDirectory);
        }
        final Directory _tmpDirectory;
        _tmpDirectory = __converters.toDirectory(_tmp);
        final int _tmpHit_num;
        _tmpHit_num = _cursor.getInt(_cursorIndexOfHitNum);
        final int _tmpLabel;
        _tmpLabel = _cursor.getInt(_cursorIndexOfLabel);
        final String _tmpMaterial_alias;
        if (_cursor.isNull(_cursorIndexOfMaterialAlias)) {
          _tmpMaterial_alias = null;
        } else {
          _tmpMaterial_alias = _cursor.getString(_cursorIndexOfMaterialAlias);
        }
        final String _tmpMaterial_name;
        if (_cursor.isNull(_cursorIndexOfMaterialName)) {
          _tmpMaterial_name = null;
        } else {
          _tmpMaterial_name = _cursor.getString(_cursorIndexOfMaterialName);
        }
        final String _tmpOld_id;
        if (_cursor.isNull(_cursorIndexOfOldId)) {
          _tmpOld_id = null;
        } else {
          _tmpOld_id = _cursor.getString(_cursorIndexOfOldId);
        }
        final int _tmpPayment;
        _tmpPayment = _cursor.getInt(_cursorIndexOfPayment);
        final String _tmpPreview;
        if (_cursor.isNull(_cursorIndexOfPreview)) {
          _tmpPreview = null;
        } else {
          _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRecommendUser)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfRecommendUser);
        }
        final RecommendUser _tmpRecommend_user;
        _tmpRecommend_user = __converters.toRecommendUser(_tmp_1);
        final int _tmpShare_num;
        _tmpShare_num = _cursor.getInt(_cursorIndexOfShareNum);
        final int _tmpShelf;
        _tmpShelf = _cursor.getInt(_cursorIndexOfShelf);
        final int _tmpTemperature;
        _tmpTemperature = _cursor.getInt(_cursorIndexOfTemperature);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpUse_num;
        _tmpUse_num = _cursor.getInt(_cursorIndexOfUseNum);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        final String _tmpZip_path;
        if (_cursor.isNull(_cursorIndexOfZipPath)) {
          _tmpZip_path = null;
        } else {
          _tmpZip_path = _cursor.getString(_cursorIndexOfZipPath);
        }
        final String _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
        }
        final Long _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime_1)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime_1);
        }
        final boolean _tmpReadingStatus;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfReadingStatus);
        _tmpReadingStatus = _tmp_2 != 0;
        final boolean _tmpCollectionStatus;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfCollectionStatus);
        _tmpCollectionStatus = _tmp_3 != 0;
        _result = new ChildMaterialData(_tmpDb_id,_tmp_id,_tmpApp_id,_tmpCollection_num,_tmpCover,_tmpCreate_time,_tmpDirectory,_tmpHit_num,_tmpLabel,_tmpMaterial_alias,_tmpMaterial_name,_tmpOld_id,_tmpPayment,_tmpPreview,_tmpRecommend_user,_tmpShare_num,_tmpShelf,_tmpTemperature,_tmpType,_tmpUse_num,_tmpWeight,_tmpZip_path,_tmpLevel,_tmpCreateTime,_tmpReadingStatus,_tmpCollectionStatus);
      } else {
        // No matching row is reported as null, not as an exception. Callers must check for null
        // before using the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports no type converters that the database must supply for this class, because the
  // Converters used here is created directly in the field above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
