/*
 * Implements ResourceDao on a Room database. Two update methods write Resource rows inside a
 * transaction through one shared update adapter. Three queries return Flows that re-run whenever
 * the resource table changes. Each query binds its arguments once into a RoomSQLiteQuery, which
 * the Flow's Callable reuses on every re-run, mapping each cursor row into a new Resource. That
 * statement is released only when the Callable is finalized, because later table changes run it
 * again.
 */
package com.zaltabex.module_primary_school_fj.data.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ResourceDao_Impl implements ResourceDao {
  // Shared by all methods; the update methods check that no suspending transaction is open before
  // writing.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by update and updateCollect, which bind each entity
  // into its UPDATE statement.
  private final EntityDeletionOrUpdateAdapter<Resource> __updateAdapterOfResource;

  public ResourceDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__updateAdapterOfResource = new EntityDeletionOrUpdateAdapter<Resource>(__db) {
      @Override
      protected String createQuery() {
        // Seven placeholders: the six SET values, plus id again for the WHERE. Under OR ABORT a
        // constraint violation fails the statement; the exception skips setTransactionSuccessful,
        // so the caller's transaction rolls back.
        return "UPDATE OR ABORT `Resource` SET `id` = ?,`kind` = ?,`vid` = ?,`title` = ?,`like` = ?,`history` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Resource entity) {
        stmt.bindLong(1, entity.getId());
        if (entity.getKind() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getKind());
        }
        if (entity.getVid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getVid());
        }
        if (entity.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getTitle());
        }
        // like and history are stored as integers; the queries below select rows where each equals
        // 1.
        stmt.bindLong(5, entity.getLike());
        stmt.bindLong(6, entity.getHistory());
        stmt.bindLong(7, entity.getId());
      }
    };
  }

  @Override
  public void update(final Resource name) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the affected row count, which is dropped here. A Resource whose id matches
      // no row changes nothing and raises no error.
      __updateAdapterOfResource.handle(name);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCollect(final List<Resource> vIds) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list runs in one transaction, so a failure on any item rolls back all of them.
      // An empty list writes nothing. Duplicate ids update the same row twice, and the last item
      // wins.
      __updateAdapterOfResource.handleMultiple(vIds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<List<Resource>> queryVideoByKind(final String kind) {
    final String _sql = "select * from resource where kind = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null kind binds NULL, and "kind = NULL" matches no rows in SQL. A null argument therefore
    // yields an empty list, not the rows whose kind is null.
    if (kind == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, kind);
    }
    // The table array tells Room which table to watch. Any write to resource, including update and
    // updateCollect here, makes the Flow run the query again and emit a fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"resource"}, new Callable<List<Resource>>() {
      @Override
      public List<Resource> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name on each run, so the mapping does not depend on
          // the column order returned by "select *"; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
          final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfLike = CursorUtil.getColumnIndexOrThrow(_cursor, "like");
          final int _cursorIndexOfHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "history");
          // Presized to the row count. An empty cursor yields an empty list, never null.
          final List<Resource> _result = new ArrayList<Resource>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Resource _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpKind;
            // Each nullable text column is checked with isNull first, so a NULL value becomes a
            // Java null.
            if (_cursor.isNull(_cursorIndexOfKind)) {
              _tmpKind = null;
            } else {
              _tmpKind = _cursor.getString(_cursorIndexOfKind);
            }
            final String _tmpVid;
            if (_cursor.isNull(_cursorIndexOfVid)) {
              _tmpVid = null;
            } else {
              _tmpVid = _cursor.getString(_cursorIndexOfVid);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final int _tmpLike;
            _tmpLike = _cursor.getInt(_cursorIndexOfLike);
            final int _tmpHistory;
            _tmpHistory = _cursor.getInt(_cursorIndexOfHistory);
            // The arguments follow the order of the Resource constructor: id, kind, vid, title,
            // like, history.
            _item = new Resource(_tmpId,_tmpKind,_tmpVid,_tmpTitle,_tmpLike,_tmpHistory);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, even when mapping throws, while the statement is
          // kept for later runs.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled statement to RoomSQLiteQuery once the Callable is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<Resource>> queryVideoByLike() {
    // like is backquoted because LIKE is an SQL keyword. No arguments are bound, so the query is
    // acquired with zero slots.
    final String _sql = "select * from resource where `like` = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"resource"}, new Callable<List<Resource>>() {
      @Override
      public List<Resource> call() throws Exception {
        // The row mapping matches queryVideoByKind: id, like and history are read as ints and the
        // three text columns may be null.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
          final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfLike = CursorUtil.getColumnIndexOrThrow(_cursor, "like");
          final int _cursorIndexOfHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "history");
          final List<Resource> _result = new ArrayList<Resource>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Resource _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpKind;
            if (_cursor.isNull(_cursorIndexOfKind)) {
              _tmpKind = null;
            } else {
              _tmpKind = _cursor.getString(_cursorIndexOfKind);
            }
            final String _tmpVid;
            if (_cursor.isNull(_cursorIndexOfVid)) {
              _tmpVid = null;
            } else {
              _tmpVid = _cursor.getString(_cursorIndexOfVid);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final int _tmpLike;
            _tmpLike = _cursor.getInt(_cursorIndexOfLike);
            final int _tmpHistory;
            _tmpHistory = _cursor.getInt(_cursorIndexOfHistory);
            _item = new Resource(_tmpId,_tmpKind,_tmpVid,_tmpTitle,_tmpLike,_tmpHistory);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<Resource>> queryVideoByHistory() {
    // history is backquoted like `like` above; only rows with history equal to 1 are returned.
    final String _sql = "select * from resource where `history` = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"resource"}, new Callable<List<Resource>>() {
      @Override
      public List<Resource> call() throws Exception {
        // Each table change re-runs the same statement, building a complete new list rather than a
        // diff.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
          final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfLike = CursorUtil.getColumnIndexOrThrow(_cursor, "like");
          final int _cursorIndexOfHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "history");
          final List<Resource> _result = new ArrayList<Resource>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Resource _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpKind;
            if (_cursor.isNull(_cursorIndexOfKind)) {
              _tmpKind = null;
            } else {
              _tmpKind = _cursor.getString(_cursorIndexOfKind);
            }
            final String _tmpVid;
            if (_cursor.isNull(_cursorIndexOfVid)) {
              _tmpVid = null;
            } else {
              _tmpVid = _cursor.getString(_cursorIndexOfVid);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final int _tmpLike;
            _tmpLike = _cursor.getInt(_cursorIndexOfLike);
            final int _tmpHistory;
            _tmpHistory = _cursor.getInt(_cursorIndexOfHistory);
            _item = new Resource(_tmpId,_tmpKind,_tmpVid,_tmpTitle,_tmpLike,_tmpHistory);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released at finalization for the same reason as in the other two queries.
        _statement.release();
      }
    });
  }

  // Returns an empty list because every column maps to an int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
