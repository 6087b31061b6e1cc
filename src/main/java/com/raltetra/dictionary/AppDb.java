/*
 * Room database holding the favorites table in dict.db, kept as a lazily created process-wide
 * singleton that hands out its FavoritesDao.
 */
package com.raltetra.dictionary;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class AppDb extends RoomDatabase
{
    private static AppDb instance;
    
    public static AppDb getInstance(final Context context) {
        if (AppDb.instance != null) {
            return AppDb.instance;
        }
        final RoomDatabase.Builder<AppDb> builder = Room.databaseBuilder(context, AppDb.class, "dict.db");
        // When no migration path exists Room drops and recreates the tables, discarding stored
        // favorites; main-thread queries are permitted.
        builder.fallbackToDestructiveMigration();
        builder.allowMainThreadQueries();
        return AppDb.instance = builder.build();
    }
    
    public abstract FavoritesDao favoriteDao();
}
