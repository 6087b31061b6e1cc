/*
 * Stores and reads Favorite rows in the favorites table through Room. The constructor prepares an
 * insert adapter and a reusable delete statement tied to the shared RoomDatabase. Writes run
 * inside a transaction that is marked successful only after the statement completes. Reads bind
 * the argument into a pooled RoomSQLiteQuery, copy cursor columns into new Favorite objects, and
 * close the cursor and release the query in finally.
 */
package com.raltetra.dictionary;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.raltetra.dictionary.model.Favorite;

import java.util.ArrayList;
import java.util.List;

public final class FavoritesDaoImpl implements FavoritesDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<Favorite> __insertionAdapterOfFavorite;

    private final SharedSQLiteStatement __preparedStmtOfDeleteByWordId;

    public FavoritesDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFavorite = new EntityInsertionAdapter<Favorite>(__db) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so a Favorite whose id is 0 is not written
                // with a literal 0 key; OR FAIL makes a constraint clash throw instead of
                // replacing a row.
                return "INSERT OR FAIL INTO `favorites`(`_id`,`wordid`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Favorite value) {
                // Bind indexes are 1-based and follow the column order in the query: _id first,
                // then wordid.
                statement.bindLong(1, value.id);
                statement.bindLong(2, value.wordId);
            }
        };
        new EntityDeletionOrUpdateAdapter<Favorite>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `favorites` WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Favorite value) {
                statement.bindLong(1, value.id);
            }
        };
        // SharedSQLiteStatement compiles this delete once and hands it out through acquire and
        // release, so repeated calls reuse the same statement.
        this.__preparedStmtOfDeleteByWordId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM FAVORITES WHERE wordid=?";
                return _query;
            }
        };
    }

    @Override
    public void insert(final Favorite favorite) {
        __db.assertNotSuspendingTransaction();
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the insert back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfFavorite.insert(favorite);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteByWordId(final int wordId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByWordId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex,wordId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after the transaction ends, even when the delete throws, so the shared
            // statement is free for the next call.
            __preparedStmtOfDeleteByWordId.release(_stmt);
        }
    }

    @Override
    public Favorite findByWordId(final int wordId) {
        // limit 1 returns at most one row when several favorites share a word id; the method
        // returns null when none match.
        final String _sql = "SELECT * FROM  FAVORITES WHERE wordid =? limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, wordId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // Column indexes are looked up once before reading rows; a missing column throws
            // rather than reading the wrong one.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfWordid = CursorUtil.getColumnIndexOrThrow(_cursor, "wordid");
            final Favorite _result;
            if (_cursor.moveToFirst()) {
                _result = new Favorite();
                _result.id = _cursor.getInt(_cursorIndexOfId);
                _result.wordId = _cursor.getInt(_cursorIndexOfWordid);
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
    public List<Favorite> getFavoritesAfter(final int lastId) {
        // Keyset paging: pass the last _id seen to get up to 50 rows with a greater _id; for
        // lastId 120 every returned row has _id 121 or more.
        final String _sql = "SELECT * FROM FAVORITES WHERE _id > ? limit 50";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, lastId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfWordid = CursorUtil.getColumnIndexOrThrow(_cursor, "wordid");
            // Sized from the cursor count, at most 50 here; no matching rows gives an empty list,
            // not null.
            final List<Favorite> _result = new ArrayList<Favorite>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Favorite _item;
                _item = new Favorite();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.wordId = _cursor.getInt(_cursorIndexOfWordid);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
