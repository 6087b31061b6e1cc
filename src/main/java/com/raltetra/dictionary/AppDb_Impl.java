/*
 * Concrete Room implementation of AppDb for a schema at version 4 with one favorites table. The
 * open helper creates the tables and stores a schema hash in room_master_table, and it checks the
 * table's shape after a migration. It also wires the invalidation tracker and user callbacks on
 * open. clearAllTables empties favorites and compacts the file, and favoriteDao creates its DAO
 * lazily under a lock.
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

public final class AppDb_Impl extends AppDb
{
    /**
     * Volatile so the double-checked creation in favoriteDao publishes a fully built DAO to other
     * threads.
     */
    private volatile FavoritesDao favoriteDao;
    
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // Only the favorites table is observed, so invalidation notices come from writes to it.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "favorites");
    }
    
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // Schema version 4; the two strings after the delegate are the identity hash and legacy
        // hash that RoomOpenHelper compares with the one stored in room_master_table.
        final RoomOpenHelper delegate = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                // IF NOT EXISTS makes table creation repeatable; the fixed row with id 42 records
                // the schema hash for later opens.
                db.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `wordid` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'afbe05d167122a548ea20ed27454f20f')");
            }
            
            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                // Only favorites is dropped; room_master_table stays in place.
                db.execSQL("DROP TABLE IF EXISTS `favorites`");
            }
            
            @Override
            protected void onCreate(final SupportSQLiteDatabase db) {
                if (AppDb_Impl.this.mCallbacks != null) {
                    for (int size = AppDb_Impl.this.mCallbacks.size(), i = 0; i < size; ++i) {
                        AppDb_Impl.this.mCallbacks.get(i).onCreate(db);
                    }
                }
            }
            
            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                // The database is stored and the tracker set up before user callbacks run, so
                // callbacks see a ready database object.
                AppDb_Impl.this.mDatabase = db;
                AppDb_Impl.this.internalInitInvalidationTracker(db);
                if (AppDb_Impl.this.mCallbacks != null) {
                    for (int size = AppDb_Impl.this.mCallbacks.size(), i = 0; i < size; ++i) {
                        AppDb_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }
            
            @Override
            public void onPostMigrate(final SupportSQLiteDatabase db) {
            }
            
            @Override
            public void onPreMigrate(final SupportSQLiteDatabase db) {
                // Removes full-text-search sync triggers before migrating; this schema defines no
                // FTS tables.
                DBUtil.dropFtsSyncTriggers(db);
            }
            
            @Override
            protected void validateMigration(final SupportSQLiteDatabase db) {
                // Expected shape: _id as INTEGER NOT NULL primary key at position 1, wordid as
                // INTEGER NOT NULL outside the key, no foreign keys or indices. Any difference
                // from the table read from disk throws with both descriptions.
                final HashMap<String, TableInfo.Column> columns = new HashMap<>(2);
                columns.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
                columns.put("wordid", new TableInfo.Column("wordid", "INTEGER", true, 0));
                final TableInfo expected = new TableInfo("favorites", columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo existing = TableInfo.read(db, "favorites");
                if (!expected.equals(existing)) {
                    throw new IllegalStateException("Migration didn't properly handle favorites(com.raltetra.dictionary.entities.Favorite).\n Expected:\n" + expected + "\n" + " Found:\n" + existing);
                }
            }
        }, "afbe05d167122a548ea20ed27454f20f", "c54eb9b7b10a4b7235ef47046223601e");
        final SupportSQLiteOpenHelper.Configuration.Builder configBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        configBuilder.name(configuration.name);
        configBuilder.callback(delegate);
        return configuration.sqliteOpenHelperFactory.create(configBuilder.build());
    }
    
    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // All rows go in one transaction, so a failure rolls back to the previous contents.
            db.execSQL("DELETE FROM `favorites`");
            super.setTransactionSuccessful();
        }
        finally {
            super.endTransaction();
            // Runs even on failure: a full WAL checkpoint, then VACUUM to reclaim space, skipped
            // while a transaction is still open because SQLite refuses VACUUM inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }
    
    @Override
    public FavoritesDao favoriteDao() {
        // Fast path without locking; the synchronized re-check ensures at most one
        // FavoritesDaoImpl per database object.
        if (this.favoriteDao != null) {
            return this.favoriteDao;
        }
        synchronized (this) {
            if (this.favoriteDao == null) {
                this.favoriteDao = new FavoritesDaoImpl(this);
            }
            return this.favoriteDao;
        }
    }
}
