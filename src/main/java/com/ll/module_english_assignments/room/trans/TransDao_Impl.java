/*
 * Implements a Room DAO over the SQLite table transdoc, all through the one RoomDatabase passed to
 * the constructor. Inserts and deletes are suspend calls run by CoroutinesRoom.execute inside a
 * transaction. clear runs synchronously on a prepared statement that is reused across calls.
 * findAll returns a Flow that runs the query again whenever Room reports a change to transdoc. The
 * constructor builds the statement adapters once, and every call reuses them.
 */
package com.ll.module_english_assignments.room.trans;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings("unchecked")
public final class TransDao_Impl implements TransDao {
  private final RoomDatabase db;

  /**
   * Binds each TransDoc in the order fileName, filePath, zhToEn, id, which must match the
   * placeholder order in its createQuery.
   */
  private final EntityInsertionAdapter<TransDoc> __insertionAdapterOfTransDoc;

  private final EntityDeletionOrUpdateAdapter<TransDoc> __deletionAdapterOfTransDoc;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public TransDao_Impl(final RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfTransDoc = new EntityInsertionAdapter<TransDoc>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final TransDoc entity) {
        // A null string is stored as SQL NULL instead of being passed to bindString.
        if (entity.getFileName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getFileName());
        }
        if (entity.getFilePath() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFilePath());
        }
        final int _tmp;
        // The boolean is stored as 1 or 0. findAll reads any non-zero value back as true.
        _tmp = entity.getZhToEn() ? 1 : 0;
        statement.bindLong(3, _tmp);
        statement.bindLong(4, entity.getId());
      }

      @Override
      protected String createQuery() {
        // An id of 0 is bound as NULL so SQLite assigns a new rowid. Any other id that already
        // exists makes the insert fail.
        return "INSERT OR ABORT INTO `TransDoc` (`fileName`,`filePath`,`zhToEn`,`id`) VALUES (?,?,?,nullif(?, 0))";
      }
    };
    // Rows are matched by id alone, so the other fields of the passed entity play no part in which
    // row is deleted.
    this.__deletionAdapterOfTransDoc = new EntityDeletionOrUpdateAdapter<TransDoc>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final TransDoc entity) {
        statement.bindLong(1, entity.getId());
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `TransDoc` WHERE `id` = ?";
      }
    };
    // The statement is compiled once and handed out through acquire and release, so repeated clear
    // calls reuse it.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from transdoc";
        return _query;
      }
    };
  }

  @Override
  public Object insertTransDoc(final TransDoc transDoc,
      final Continuation<? super Unit> completion) {
    // The true flag asks Room to run the callable as a write transaction on its coroutine path.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, for example on a duplicate id under OR ABORT, setTransactionSuccessful
        // is skipped and endTransaction rolls the work back.
        db.beginTransaction();
        try {
          __insertionAdapterOfTransDoc.insert(transDoc);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, completion);
  }

  @Override
  public Object deleteTransDoc(final TransDoc[] transDoc,
      final Continuation<? super Unit> completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Every element is deleted with the same statement inside one transaction, so either all
          // deletions commit or none do. An empty array deletes nothing.
          __deletionAdapterOfTransDoc.handleMultiple(transDoc);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, completion);
  }

  @Override
  public void clear() {
    // clear is blocking, and this call makes Room reject it inside a suspending transaction.
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      // The statement is released in the outer finally, so it goes back to the shared pool even
      // when the transaction throws.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Flow<List<TransDoc>> findAll() {
    // Rows come newest id first. For example, ids 1, 2 and 3 are emitted as 3, 2, 1.
    final String _sql = "select * from transdoc order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Listing "transdoc" tells Room which table to watch. Any write to that table makes the flow
    // run the callable again.
    return CoroutinesRoom.createFlow(db, false, new String[]{"transdoc"}, new Callable<List<TransDoc>>() {
      @Override
      public List<TransDoc> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
          final int _cursorIndexOfZhToEn = CursorUtil.getColumnIndexOrThrow(_cursor, "zhToEn");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // The list is sized to the cursor's row count, so it does not grow while filling.
          final List<TransDoc> _result = new ArrayList<TransDoc>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TransDoc _item;
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            final boolean _tmpZhToEn;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfZhToEn);
            _tmpZhToEn = _tmp != 0;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item = new TransDoc(_tmpFileName,_tmpFilePath,_tmpZhToEn,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object is kept until the callable is finalized, because the flow may run it many
      // times.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * The entity needs no type converters, since the boolean is mapped by hand above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
