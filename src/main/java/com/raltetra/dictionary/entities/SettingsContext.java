package com.raltetra.dictionary.entities;

import android.content.Context;
import android.content.ContextWrapper;

import com.raltetra.dictionary.App;

import java.io.File;

// Room opens the bundled dictionary through this context, where App extracts it
public class SettingsContext extends ContextWrapper {
    public SettingsContext(Context base) {
        super(base);
    }

    @Override
    public File getDatabasePath(String name) {
        return App.getInstance().getSettingsFile();
    }
}
