/*
 * Second Room database, exposing WordDao and opened from a file named settings.xml through a
 * SettingsContext wrapper around the application context. One cached instance is kept until
 * clearInstance. Four no-op migrations let Room accept the listed version jumps, and a
 * DbOpenCallback is attached to the builder.
 */
package com.raltetra.dictionary;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.raltetra.dictionary.db.DbOpenCallback;
import com.raltetra.dictionary.entities.SettingsContext;

public abstract class Db extends RoomDatabase
{
    /**
     * Each migration names a start and end version; unlike AppDb there is no destructive fallback,
     * so a jump not covered here makes Room fail to open the database.
     */
    static final Migration MIGRATION_1_2;
    static final Migration MIGRATION_1_6;
    static final Migration MIGRATION_2_4;
    static final Migration MIGRATION_3_4;
    private static Db instance = null;
    
    static {
        // All migrations leave the schema unchanged
        MIGRATION_1_2 = new Migration(1, 2) {
            @Override
            public void migrate(final SupportSQLiteDatabase db) {
            }
        };
        MIGRATION_1_6 = new Migration(1, 6) {
            @Override
            public void migrate(final SupportSQLiteDatabase db) {
            }
        };
        MIGRATION_2_4 = new Migration(2, 4) {
            @Override
            public void migrate(final SupportSQLiteDatabase db) {
            }
        };
        MIGRATION_3_4 = new Migration(3, 4) {
            @Override
            public void migrate(final SupportSQLiteDatabase db) {
            }
        };
    }
    
    public static void clearInstance() {
        // Only drops the reference; the next getInstance builds a fresh database object.
        Db.instance = null;
    }
    
    public static Db getInstance(final Context context) {
        if (Db.instance != null) {
            return Db.instance;
        }
        // Uses the application context so the cached singleton keeps no activity alive.
        final RoomDatabase.Builder<Db> builder = Room.databaseBuilder(new SettingsContext(context.getApplicationContext()), Db.class, "settings.xml");
        builder.addMigrations(Db.MIGRATION_1_2);
        builder.addMigrations(Db.MIGRATION_1_6);
        builder.addMigrations(Db.MIGRATION_2_4, Db.MIGRATION_3_4);
        builder.allowMainThreadQueries();
        builder.addCallback(new DbOpenCallback());
        return Db.instance = builder.build();
    }
    
    public abstract WordDao wordDao();
}
