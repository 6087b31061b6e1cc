package com.raltetra.dictionary;

import android.database.Cursor;

import androidx.room.b_2;
import androidx.room.c_2;
import androidx.room.j;
import androidx.room.m;
import androidx.room.n;
import androidx.room.q.a;

import c.r.a.f_2;

import com.raltetra.dictionary.model.Favorite;

import java.util.ArrayList;
import java.util.List;

public final class FavoritesDaoImpl implements FavoritesDao {
    private final j __db;

    private final c_2<Favorite> __insertionAdapterOfFavorite;

    private final n __preparedStmtOfDeleteByWordId;

    public FavoritesDaoImpl(j __db) {
        this.__db = __db;
        this.__insertionAdapterOfFavorite = new c_2<Favorite>(__db) {
            @Override
            public String d() {
                return "INSERT OR FAIL INTO `favorites`(`_id`,`wordid`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void g(f_2 statement, Favorite value) {
                statement.bindLong(1, value.id);
                statement.bindLong(2, value.wordId);
            }
        };
        new b_2<Favorite>(__db) {
            @Override
            public String d() {
                return "DELETE FROM `favorites` WHERE `_id` = ?";
            }
        };
        this.__preparedStmtOfDeleteByWordId = new n(__db) {
            @Override
            public String d() {
                final String _query = "DELETE FROM FAVORITES WHERE wordid=?";
                return _query;
            }
        };
    }

    @Override
    public void insert(final Favorite favorite) {
        __db.b();
        __db.c();
        try {
            __insertionAdapterOfFavorite.h(favorite);
            __db.r();
        } finally {
            __db.h();
        }
    }

    @Override
    public void deleteByWordId(final int wordId) {
        __db.b();
        final f_2 _stmt = __preparedStmtOfDeleteByWordId.a();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex,wordId);
        __db.c();
        try {
            _stmt.executeUpdateDelete();
            __db.r();
        } finally {
            __db.h();
            __preparedStmtOfDeleteByWordId.f(_stmt);
        }
    }

    @Override
    public Favorite findByWordId(final int wordId) {
        final String _sql = "SELECT * FROM  FAVORITES WHERE wordid =? limit 1";
        final m _statement = m.j(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, wordId);
        __db.b();
        final Cursor _cursor = androidx.room.q.b_2.b(__db, _statement, false);
        try {
            final int _cursorIndexOfId = a.b(_cursor, "_id");
            final int _cursorIndexOfWordid = a.b(_cursor, "wordid");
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
            _statement.u();
        }
    }

    @Override
    public List<Favorite> getFavoritesAfter(final int lastId) {
        final String _sql = "SELECT * FROM FAVORITES WHERE _id > ? limit 50";
        final m _statement = m.j(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, lastId);
        __db.b();
        final Cursor _cursor = androidx.room.q.b_2.b(__db, _statement, false);
        try {
            final int _cursorIndexOfId = a.b(_cursor, "_id");
            final int _cursorIndexOfWordid = a.b(_cursor, "wordid");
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
            _statement.u();
        }
    }
}
