/*
 * Implements WordDao over a RoomDatabase with hand-bound SQLite statements. Each read acquires a
 * RoomSQLiteQuery sized to its placeholder count and binds arguments by 1-based index. It then
 * runs the query through DBUtil.query and maps columns by name into new model objects. In finally
 * it closes the cursor and releases the statement. KeyWord text passes through one shared
 * SpannableConverter in both directions. Both writes to the recent table run inside a transaction,
 * and every method asserts it is not inside a suspending transaction before using the database.
 */
package com.raltetra.dictionary;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.raltetra.dictionary.model.ExampleEntry;
import com.raltetra.dictionary.model.RecentEntry;
import com.raltetra.dictionary.model.SpannableConverter;
import com.raltetra.dictionary.model.ThesaurusEntry;
import com.raltetra.dictionary.model.Word;

import java.util.ArrayList;
import java.util.List;

public final class WordDaoImpl implements WordDao {
    /**
     * Every query, insert and transaction in this class runs against this database.
     */
    private final RoomDatabase __db;
    /**
     * Built once in the constructor; it binds a RecentEntry to the insert-or-replace statement
     * each time insertRecent runs.
     */
    private final EntityInsertionAdapter<RecentEntry> __insertionAdapterOfRecentEntry;
    /**
     * Turns the stored KeyWord string into the Spannable held by the models when reading, and back
     * into a string when inserting.
     */
    private final SpannableConverter __spannableConverter = new SpannableConverter();

    /**
     * A reusable prepared statement. clearRecent must acquire it and release it again after each
     * use.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearRecent;

    /**
     * Only builds the insert adapter and the clear statement; no SQL runs until a method is
     * called.
     */
    public WordDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfRecentEntry = new EntityInsertionAdapter<RecentEntry>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) binds an id of 0 as NULL, which leaves the database to choose the
                // key. OR REPLACE overwrites a conflicting row instead of failing the insert.
                return "INSERT OR REPLACE INTO `recent`(`_id`,`KeyWordId`,`KeyWord`,`Defnition`,`TTS`,`Fav`,`EngDefnition`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RecentEntry value) {
                // Indexes 1 to 7 follow the column list in createQuery in order, so a change to
                // either must be made to the other.
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.keyWordId);
                // If the converter returns null, the column is bound as NULL rather than as a
                // string.
                final String _tmp = __spannableConverter.fromSpannable(value.keyWord);
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
                if (value.definition == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.definition);
                }
                if (value.tts == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.tts);
                }
                // fav is nullable, and a null value is stored as SQL NULL rather than 0.
                if (value.fav == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.fav);
                }
                if (value.engDefinition == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.engDefinition);
                }
            }
        };
        this.__preparedStmtOfClearRecent = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Has no WHERE clause, so it removes every row in RECENT.
                final String _query = "DELETE FROM RECENT";
                return _query;
            }
        };
    }

    /**
     * Keyset paging returns at most limit rows whose _id is strictly greater than current. For
     * example, current 100 and limit 20 returns up to 20 rows with ids above 100. The query has no
     * ORDER BY, so rows come back in whatever order SQLite produces.
     */
    @Override
    public List<Word> getWordsAfterId(final int current, final int limit) {
        final String _sql = "Select * FROM Dict WHERE _id > ? limit ?";
        // The count 2 must match the number of '?' placeholders in _sql.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, current);
        _argIndex = 2;
        _statement.bindLong(_argIndex, limit);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
            // throws if a column is missing, so a renamed column fails here and not during
            // mapping.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfKeyWord = CursorUtil.getColumnIndexOrThrow(_cursor, "KeyWord");
            final int _cursorIndexOfDefinition = CursorUtil.getColumnIndexOrThrow(_cursor, "Defnition");
            final int _cursorIndexOfTts = CursorUtil.getColumnIndexOrThrow(_cursor, "TTS");
            final int _cursorIndexOfFav = CursorUtil.getColumnIndexOrThrow(_cursor, "Fav");
            final int _cursorIndexOfEngDefinition = CursorUtil.getColumnIndexOrThrow(_cursor, "EngDefnition");
            // Presizes the list to the number of rows in the cursor.
            final List<Word> _result = new ArrayList<Word>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Word _item;
                _item = new Word();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                final String _tmp = _cursor.getString(_cursorIndexOfKeyWord);
                _item.keyWord = __spannableConverter.toSpannable(_tmp);
                _item.definition = _cursor.getString(_cursorIndexOfDefinition);
                _item.tts = _cursor.getString(_cursorIndexOfTts);
                // Fav is checked with isNull first, so a NULL column becomes null instead of the 0
                // that getInt would return.
                if (_cursor.isNull(_cursorIndexOfFav)) {
                    _item.fav = null;
                } else {
                    _item.fav = _cursor.getInt(_cursorIndexOfFav);
                }
                _item.engDefinition = _cursor.getString(_cursorIndexOfEngDefinition);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The two LIKE patterns are combined with OR and bound exactly as given, so any '%' wildcards
     * must already be in them. A null pattern binds NULL, which matches no row, so only the other
     * pattern then counts.
     */
    @Override
    public List<Word> searchByDefinition(final String word, final int limit,
                                         final String definition) {
        // Three placeholders: the two patterns, then the limit.
        final String _sql = "Select * FROM Dict WHERE Defnition like ? OR Defnition like ? limit ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (word == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, word);
        }
        _argIndex = 2;
        if (definition == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, definition);
        }
        _argIndex = 3;
        _statement.bindLong(_argIndex, limit);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfKeyWord = CursorUtil.getColumnIndexOrThrow(_cursor, "KeyWord");
            final int _cursorIndexOfDefinition = CursorUtil.getColumnIndexOrThrow(_cursor, "Defnition");
            final int _cursorIndexOfTts = CursorUtil.getColumnIndexOrThrow(_cursor, "TTS");
            final int _cursorIndexOfFav = CursorUtil.getColumnIndexOrThrow(_cursor, "Fav");
            final int _cursorIndexOfEngDefinition = CursorUtil.getColumnIndexOrThrow(_cursor, "EngDefnition");
            final List<Word> _result = new ArrayList<Word>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Word _item;
                _item = new Word();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                final String _tmp = _cursor.getString(_cursorIndexOfKeyWord);
                _item.keyWord = __spannableConverter.toSpannable(_tmp);
                _item.definition = _cursor.getString(_cursorIndexOfDefinition);
                _item.tts = _cursor.getString(_cursorIndexOfTts);
                if (_cursor.isNull(_cursorIndexOfFav)) {
                    _item.fav = null;
                } else {
                    _item.fav = _cursor.getInt(_cursorIndexOfFav);
                }
                _item.engDefinition = _cursor.getString(_cursorIndexOfEngDefinition);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns a newest-first page of at most 50 entries whose _id is below start. For example,
     * start 120 returns ids 119 down to 70 when all of them exist. The next page continues from
     * the smallest id returned.
     */
    @Override
    public List<RecentEntry> getRecentBefore(final int start) {
        // The limit of 50 is fixed in the SQL, not passed as an argument.
        final String _sql = "SELECT * FROM RECENT WHERE _id < ? ORDER BY _id  DESC LIMIT 50;";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, start);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfKeyWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "KeyWordId");
            final int _cursorIndexOfKeyWord = CursorUtil.getColumnIndexOrThrow(_cursor, "KeyWord");
            final int _cursorIndexOfDefinition = CursorUtil.getColumnIndexOrThrow(_cursor, "Defnition");
            final int _cursorIndexOfTts = CursorUtil.getColumnIndexOrThrow(_cursor, "TTS");
            final int _cursorIndexOfFav = CursorUtil.getColumnIndexOrThrow(_cursor, "Fav");
            final int _cursorIndexOfEngDefinition = CursorUtil.getColumnIndexOrThrow(_cursor, "EngDefnition");
            final List<RecentEntry> _result = new ArrayList<RecentEntry>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final RecentEntry _item;
                _item = new RecentEntry();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                // Unlike Word rows, recent rows also carry KeyWordId.
                _item.keyWordId = _cursor.getInt(_cursorIndexOfKeyWordId);
                final String _tmp = _cursor.getString(_cursorIndexOfKeyWord);
                _item.keyWord = __spannableConverter.toSpannable(_tmp);
                _item.definition = _cursor.getString(_cursorIndexOfDefinition);
                _item.tts = _cursor.getString(_cursorIndexOfTts);
                if (_cursor.isNull(_cursorIndexOfFav)) {
                    _item.fav = null;
                } else {
                    _item.fav = _cursor.getInt(_cursorIndexOfFav);
                }
                _item.engDefinition = _cursor.getString(_cursorIndexOfEngDefinition);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The shared statement is acquired before the transaction and released in finally after it
     * ends. setTransactionSuccessful is reached only if the delete does not throw, so a failure
     * rolls the delete back.
     */
    @Override
    public void clearRecent() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearRecent.acquire();
        __db.beginTransaction();
        try {
            // The number of rows removed is returned by this call but not used.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearRecent.release(_stmt);
        }
    }

    /**
     * The insert runs in its own transaction. If it throws, setTransactionSuccessful is skipped
     * and endTransaction rolls back.
     */
    @Override
    public void insertRecent(final RecentEntry item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfRecentEntry.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * The SQL is rebuilt on each call with one placeholder per id. For example, ids {3, 7, 9} give
     * "_id in (?,?,?)" with 3, 7 and 9 bound at indexes 1 to 3. A null array throws at ids.length.
     * Results follow database order, not the order of ids, and a repeated id still yields its row
     * only once.
     */
    @Override
    public List<Word> getWordsByIds(final int[] ids) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("Select * FROM Dict WHERE _id in (");
        final int _inputSize = ids.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The argument count equals the number of ids, since this query has no other placeholders.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int _item : ids) {
            // _argIndex advances with each id, so the bindings line up with the placeholders
            // appended above.
            _statement.bindLong(_argIndex, _item);
            _argIndex++;
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfKeyWord = CursorUtil.getColumnIndexOrThrow(_cursor, "KeyWord");
            final int _cursorIndexOfDefinition = CursorUtil.getColumnIndexOrThrow(_cursor, "Defnition");
            final int _cursorIndexOfTts = CursorUtil.getColumnIndexOrThrow(_cursor, "TTS");
            final int _cursorIndexOfFav = CursorUtil.getColumnIndexOrThrow(_cursor, "Fav");
            final int _cursorIndexOfEngDefinition = CursorUtil.getColumnIndexOrThrow(_cursor, "EngDefnition");
            final List<Word> _result = new ArrayList<Word>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Word _item_1;
                _item_1 = new Word();
                _item_1.id = _cursor.getInt(_cursorIndexOfId);
                final String _tmp = _cursor.getString(_cursorIndexOfKeyWord);
                _item_1.keyWord = __spannableConverter.toSpannable(_tmp);
                _item_1.definition = _cursor.getString(_cursorIndexOfDefinition);
                _item_1.tts = _cursor.getString(_cursorIndexOfTts);
                if (_cursor.isNull(_cursorIndexOfFav)) {
                    _item_1.fav = null;
                } else {
                    _item_1.fav = _cursor.getInt(_cursorIndexOfFav);
                }
                _item_1.engDefinition = _cursor.getString(_cursorIndexOfEngDefinition);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Uses the same SQL as getWordsAfterId, so start is an exclusive _id bound and not a row
     * offset. For example, start 0 returns the first limit rows with positive ids.
     */
    @Override
    public List<Word> getWordsPage(final int start, final int limit) {
        final String _sql = "Select * FROM Dict WHERE _id > ? limit ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, start);
        _argIndex = 2;
        _statement.bindLong(_argIndex, limit);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfKeyWord = CursorUtil.getColumnIndexOrThrow(_cursor, "KeyWord");
            final int _cursorIndexOfDefinition = CursorUtil.getColumnIndexOrThrow(_cursor, "Defnition");
            final int _cursorIndexOfTts = CursorUtil.getColumnIndexOrThrow(_cursor, "TTS");
            final int _cursorIndexOfFav = CursorUtil.getColumnIndexOrThrow(_cursor, "Fav");
            final int _cursorIndexOfEngDefinition = CursorUtil.getColumnIndexOrThrow(_cursor, "EngDefnition");
            final List<Word> _result = new ArrayList<Word>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Word _item;
                _item = new Word();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                final String _tmp = _cursor.getString(_cursorIndexOfKeyWord);
                _item.keyWord = __spannableConverter.toSpannable(_tmp);
                _item.definition = _cursor.getString(_cursorIndexOfDefinition);
                _item.tts = _cursor.getString(_cursorIndexOfTts);
                if (_cursor.isNull(_cursorIndexOfFav)) {
                    _item.fav = null;
                } else {
                    _item.fav = _cursor.getInt(_cursorIndexOfFav);
                }
                _item.engDefinition = _cursor.getString(_cursorIndexOfEngDefinition);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns at most one row, matched exactly on word, with only sentence filled in. It returns
     * null when no row matches; a null word binds NULL, and word=NULL is never true, so that also
     * returns null.
     */
    @Override
    public ExampleEntry getExample(final String word) {
        final String _sql = "SELECT * From ex where word=? limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (word == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, word);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfSentence = CursorUtil.getColumnIndexOrThrow(_cursor, "sentence");
            final ExampleEntry _result;
            // moveToFirst is false on an empty cursor, which is how the no-match case is detected.
            if (_cursor.moveToFirst()) {
                _result = new ExampleEntry();
                _result.sentence = _cursor.getString(_cursorIndexOfSentence);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Takes no arguments and returns every row whose Fav is exactly 1. The result has no limit,
     * and rows with NULL Fav are excluded.
     */
    @Override
    public List<Word> getFavorites() {
        final String _sql = "SELECT * FROM Dict WHERE Fav=1";
        // Zero placeholders, so nothing is bound before the query runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfKeyWord = CursorUtil.getColumnIndexOrThrow(_cursor, "KeyWord");
            final int _cursorIndexOfDefinition = CursorUtil.getColumnIndexOrThrow(_cursor, "Defnition");
            final int _cursorIndexOfTts = CursorUtil.getColumnIndexOrThrow(_cursor, "TTS");
            final int _cursorIndexOfFav = CursorUtil.getColumnIndexOrThrow(_cursor, "Fav");
            final int _cursorIndexOfEngDefinition = CursorUtil.getColumnIndexOrThrow(_cursor, "EngDefnition");
            final List<Word> _result = new ArrayList<Word>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Word _item;
                _item = new Word();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                final String _tmp = _cursor.getString(_cursorIndexOfKeyWord);
                _item.keyWord = __spannableConverter.toSpannable(_tmp);
                _item.definition = _cursor.getString(_cursorIndexOfDefinition);
                _item.tts = _cursor.getString(_cursorIndexOfTts);
                if (_cursor.isNull(_cursorIndexOfFav)) {
                    _item.fav = null;
                } else {
                    _item.fav = _cursor.getInt(_cursorIndexOfFav);
                }
                _item.engDefinition = _cursor.getString(_cursorIndexOfEngDefinition);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the first sa row whose word matches exactly, mapped into five string fields, or null
     * if there is none. A null word binds NULL and therefore returns null.
     */
    @Override
    public ThesaurusEntry getThesaurus(final String word) {
        final String _sql = "SELECT * From sa where word=? limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (word == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, word);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // Only these five columns are read; any other columns in sa are ignored.
            final int _cursorIndexOfPos = CursorUtil.getColumnIndexOrThrow(_cursor, "pos");
            final int _cursorIndexOfSynonym = CursorUtil.getColumnIndexOrThrow(_cursor, "synonym");
            final int _cursorIndexOfAntonym = CursorUtil.getColumnIndexOrThrow(_cursor, "antonym");
            final int _cursorIndexOfDefinition = CursorUtil.getColumnIndexOrThrow(_cursor, "definition");
            final int _cursorIndexOfSimilar = CursorUtil.getColumnIndexOrThrow(_cursor, "similar");
            final ThesaurusEntry _result;
            if (_cursor.moveToFirst()) {
                _result = new ThesaurusEntry();
                _result.pos = _cursor.getString(_cursorIndexOfPos);
                _result.synonym = _cursor.getString(_cursorIndexOfSynonym);
                _result.antonym = _cursor.getString(_cursorIndexOfAntonym);
                _result.definition = _cursor.getString(_cursorIndexOfDefinition);
                _result.similar = _cursor.getString(_cursorIndexOfSimilar);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Matches KeyWord against one LIKE pattern bound as given, so the pattern must already contain
     * any wildcards, and at most limit rows are returned. A null pattern matches nothing.
     */
    @Override
    public List<Word> searchByKeyWord(final String word, final int limit) {
        // Two placeholders: the pattern, then the limit.
        final String _sql = "Select * FROM Dict WHERE KeyWord like ? limit ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (word == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, word);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, limit);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfKeyWord = CursorUtil.getColumnIndexOrThrow(_cursor, "KeyWord");
            final int _cursorIndexOfDefinition = CursorUtil.getColumnIndexOrThrow(_cursor, "Defnition");
            final int _cursorIndexOfTts = CursorUtil.getColumnIndexOrThrow(_cursor, "TTS");
            final int _cursorIndexOfFav = CursorUtil.getColumnIndexOrThrow(_cursor, "Fav");
            final int _cursorIndexOfEngDefinition = CursorUtil.getColumnIndexOrThrow(_cursor, "EngDefnition");
            final List<Word> _result = new ArrayList<Word>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Word _item;
                _item = new Word();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                final String _tmp = _cursor.getString(_cursorIndexOfKeyWord);
                _item.keyWord = __spannableConverter.toSpannable(_tmp);
                _item.definition = _cursor.getString(_cursorIndexOfDefinition);
                _item.tts = _cursor.getString(_cursorIndexOfTts);
                if (_cursor.isNull(_cursorIndexOfFav)) {
                    _item.fav = null;
                } else {
                    _item.fav = _cursor.getInt(_cursorIndexOfFav);
                }
                _item.engDefinition = _cursor.getString(_cursorIndexOfEngDefinition);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closes the cursor and releases the statement whether mapping succeeds or throws, the
            // same as the other read methods.
            _cursor.close();
            _statement.release();
        }
    }
}
