/*
 * Defines the SQLite schema for the dictionary's four tables (Dict, sa, ex and recent) and wires
 * it into Room. createOpenHelper hands Room a delegate that creates or drops those tables, runs
 * the registered callbacks, and checks after a migration that each table matches the expected
 * columns. The table names in createInvalidationTracker, the CREATE statements and the expected
 * TableInfo in validateMigration describe the same schema and must be changed together.
 * clearAllTables empties every table in one transaction. wordDao hands out one shared WordDaoImpl
 * that is created on first use.
 */
package com.raltetra.dictionary;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class Db_Impl extends Db {
  /**
   * Marked volatile so that a thread reading it outside the lock in wordDao sees a fully built
   * WordDaoImpl, not a half-constructed one.
   */
  private volatile WordDao wordDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The shadow-table and view maps stay empty because the schema declares no FTS tables or
    // views; only the four named tables are watched for change notifications.
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "Dict","sa","ex","recent");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 4 is the schema version. The first hash passed after the delegate must match the one
    // written into room_master_table, and Room compares the two on open to detect a schema change
    // without a version bump.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // _id is a plain INTEGER primary key with no AUTOINCREMENT, so rows keep the ids supplied
        // by the inserted data.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Dict` (`_id` INTEGER NOT NULL, `KeyWord` TEXT, `Defnition` TEXT, `TTS` TEXT, `Fav` INTEGER, `EngDefnition` TEXT, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sa` (`_id` INTEGER NOT NULL, `word` TEXT, `pos` TEXT, `synonym` TEXT, `antonym` TEXT, `definition` TEXT, `similar` TEXT, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ex` (`_id` INTEGER NOT NULL, `word` TEXT, `pos` TEXT, `sentence` TEXT, PRIMARY KEY(`_id`))");
        // Unlike the other tables, recent generates its own _id with AUTOINCREMENT, and KeyWordId
        // is NOT NULL, which the expected column info below mirrors with notNull true.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recent` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `KeyWordId` INTEGER NOT NULL, `KeyWord` TEXT, `Defnition` TEXT, `TTS` TEXT, `Fav` INTEGER, `EngDefnition` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash, and INSERT OR REPLACE keeps that single row current if
        // creation runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3a7dc222217f86428d99a4aed379db98')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the four entity tables are dropped; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `Dict`");
        _db.execSQL("DROP TABLE IF EXISTS `sa`");
        _db.execSQL("DROP TABLE IF EXISTS `ex`");
        _db.execSQL("DROP TABLE IF EXISTS `recent`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered, so the loop is skipped.
        if (Db_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = Db_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            Db_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned and the invalidation tracker is attached to this connection before
        // any onOpen callback runs, so callbacks already see a usable database.
        Db_Impl.this.mDatabase = _db;
        Db_Impl.this.internalInitInvalidationTracker(_db);
        if (Db_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = Db_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            Db_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration step.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each TableInfo.Column takes name, type, notNull and primary-key position; for example
        // ("_id", "INTEGER", true, 1) means not null and first primary-key column, while 0 means
        // not part of the key. The expected TableInfo is compared with what TableInfo.read finds
        // in SQLite, and any difference throws with both descriptions.
        final HashMap<String, TableInfo.Column> _columnsDict = new HashMap<String, TableInfo.Column>(6);
        _columnsDict.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
        _columnsDict.put("KeyWord", new TableInfo.Column("KeyWord", "TEXT", false, 0));
        _columnsDict.put("Defnition", new TableInfo.Column("Defnition", "TEXT", false, 0));
        _columnsDict.put("TTS", new TableInfo.Column("TTS", "TEXT", false, 0));
        _columnsDict.put("Fav", new TableInfo.Column("Fav", "INTEGER", false, 0));
        _columnsDict.put("EngDefnition", new TableInfo.Column("EngDefnition", "TEXT", false, 0));
        // Empty sets mean no foreign keys or indices are expected, so adding an index to the
        // CREATE statement without listing it here makes validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDict = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDict = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDict = new TableInfo("Dict", _columnsDict, _foreignKeysDict, _indicesDict);
        final TableInfo _existingDict = TableInfo.read(_db, "Dict");
        if (!_infoDict.equals(_existingDict)) {
          throw new IllegalStateException("Migration didn't properly handle Dict(com.raltetra.dictionary.entities.Word).\n"
                  + " Expected:\n" + _infoDict + "\n"
                  + " Found:\n" + _existingDict);
        }
        final HashMap<String, TableInfo.Column> _columnsSa = new HashMap<String, TableInfo.Column>(7);
        _columnsSa.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
        _columnsSa.put("word", new TableInfo.Column("word", "TEXT", false, 0));
        _columnsSa.put("pos", new TableInfo.Column("pos", "TEXT", false, 0));
        _columnsSa.put("synonym", new TableInfo.Column("synonym", "TEXT", false, 0));
        _columnsSa.put("antonym", new TableInfo.Column("antonym", "TEXT", false, 0));
        _columnsSa.put("definition", new TableInfo.Column("definition", "TEXT", false, 0));
        _columnsSa.put("similar", new TableInfo.Column("similar", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSa = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSa = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSa = new TableInfo("sa", _columnsSa, _foreignKeysSa, _indicesSa);
        final TableInfo _existingSa = TableInfo.read(_db, "sa");
        if (!_infoSa.equals(_existingSa)) {
          throw new IllegalStateException("Migration didn't properly handle sa(com.raltetra.dictionary.entities.SynAnto).\n"
                  + " Expected:\n" + _infoSa + "\n"
                  + " Found:\n" + _existingSa);
        }
        final HashMap<String, TableInfo.Column> _columnsEx = new HashMap<String, TableInfo.Column>(4);
        _columnsEx.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
        _columnsEx.put("word", new TableInfo.Column("word", "TEXT", false, 0));
        _columnsEx.put("pos", new TableInfo.Column("pos", "TEXT", false, 0));
        _columnsEx.put("sentence", new TableInfo.Column("sentence", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEx = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEx = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEx = new TableInfo("ex", _columnsEx, _foreignKeysEx, _indicesEx);
        final TableInfo _existingEx = TableInfo.read(_db, "ex");
        if (!_infoEx.equals(_existingEx)) {
          throw new IllegalStateException("Migration didn't properly handle ex(com.raltetra.dictionary.entities.Ex).\n"
                  + " Expected:\n" + _infoEx + "\n"
                  + " Found:\n" + _existingEx);
        }
        final HashMap<String, TableInfo.Column> _columnsRecent = new HashMap<String, TableInfo.Column>(7);
        _columnsRecent.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
        _columnsRecent.put("KeyWordId", new TableInfo.Column("KeyWordId", "INTEGER", true, 0));
        _columnsRecent.put("KeyWord", new TableInfo.Column("KeyWord", "TEXT", false, 0));
        _columnsRecent.put("Defnition", new TableInfo.Column("Defnition", "TEXT", false, 0));
        _columnsRecent.put("TTS", new TableInfo.Column("TTS", "TEXT", false, 0));
        _columnsRecent.put("Fav", new TableInfo.Column("Fav", "INTEGER", false, 0));
        _columnsRecent.put("EngDefnition", new TableInfo.Column("EngDefnition", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecent = new TableInfo("recent", _columnsRecent, _foreignKeysRecent, _indicesRecent);
        final TableInfo _existingRecent = TableInfo.read(_db, "recent");
        if (!_infoRecent.equals(_existingRecent)) {
          throw new IllegalStateException("Migration didn't properly handle recent(com.raltetra.dictionary.entities.Recent).\n"
                  + " Expected:\n" + _infoRecent + "\n"
                  + " Found:\n" + _existingRecent);
        }
      }
    }, "3a7dc222217f86428d99a4aed379db98", "e24ff4fe57f0dd1e397e2232088ddd28");
    // The SQLite configuration carries the file name from Room's config and the RoomOpenHelper
    // above as its callback; the configured factory then builds the helper.
    final SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _builder.name(config.name);
    _builder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _builder.build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four DELETEs share one transaction, so either every table is emptied or none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Dict`");
      _db.execSQL("DELETE FROM `sa`");
      _db.execSQL("DELETE FROM `ex`");
      _db.execSQL("DELETE FROM `recent`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves the changes into the main file.
      // VACUUM runs only when no outer transaction is still open, because SQLite rejects VACUUM
      // inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public WordDao wordDao() {
    // The fast path reads the volatile field without locking.
    if (wordDao != null) {
      return wordDao;
    } else {
      synchronized(this) {
        // The check is repeated under the lock, so two threads racing past the first check still
        // create only one WordDaoImpl.
        if(wordDao == null) {
          wordDao = new WordDaoImpl(this);
        }
        return wordDao;
      }
    }
  }
}
