package com.raltetra.dictionary;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import c.r.a.b_2;
import c.r.a.c_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDb_Impl extends AppDb
{
    private volatile FavoritesDao favoriteDao;
    
    @Override
    protected InvalidationTracker f() {
        final HashMap<String, String> hashMap = new HashMap<>(0);
        final HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
        return new InvalidationTracker(this, hashMap, hashMap2, new String[] { "favorites" });
    }
    
    @Override
    protected c_2 g(final DatabaseConfiguration configuration) {
        final RoomOpenHelper delegate = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
            @Override
            public void a(final b_2 db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `wordid` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'afbe05d167122a548ea20ed27454f20f')");
            }
            
            @Override
            public void b(final b_2 db) {
                db.execSQL("DROP TABLE IF EXISTS `favorites`");
            }
            
            @Override
            protected void c(final b_2 db) {
                if (AppDb_Impl.this.g != null) {
                    for (int size = AppDb_Impl.this.g.size(), i = 0; i < size; ++i) {
                        ((RoomDatabase.Callback)AppDb_Impl.this.g.get(i)).a(db);
                    }
                }
            }
            
            @Override
            public void d(final b_2 db) {
                AppDb_Impl.this.a_4 = db;
                AppDb_Impl.this.n(db);
                if (AppDb_Impl.this.g != null) {
                    for (int size = AppDb_Impl.this.g.size(), i = 0; i < size; ++i) {
                        ((RoomDatabase.Callback)AppDb_Impl.this.g.get(i)).b(db);
                    }
                }
            }
            
            @Override
            public void e(final b_2 db) {
            }
            
            @Override
            public void f(final b_2 db) {
                DBUtil.dropFtsSyncTriggers(db);
            }
            
            @Override
            protected void g(final b_2 db) {
                final HashMap<String, TableInfo.Column> hashMap = new HashMap<>(2);
                hashMap.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
                hashMap.put("wordid", new TableInfo.Column("wordid", "INTEGER", true, 0));
                final TableInfo expected = new TableInfo("favorites", hashMap, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo existing = TableInfo.read(db, "favorites");
                if (!expected.equals(existing)) {
                    throw new IllegalStateException("Migration didn't properly handle favorites(com.raltetra.dictionary.entities.Favorite).\n Expected:\n" + expected + "\n" + " Found:\n" + existing);
                }
            }
        }, "afbe05d167122a548ea20ed27454f20f", "c54eb9b7b10a4b7235ef47046223601e");
        final c_2.b_2.a configBuilder = c_2.b_2.a(configuration.b);
        configBuilder.c(configuration.c);
        configBuilder.b(delegate);
        return configuration.a.a(configBuilder.a());
    }
    
    @Override
    public FavoritesDao favoriteDao() {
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
