package com.raltetra.dictionary.db;

import androidx.room.RoomDatabase;

// The bundled dictionary needs nothing done when Room creates or opens it
public class DbOpenCallback extends RoomDatabase.Callback {
}
