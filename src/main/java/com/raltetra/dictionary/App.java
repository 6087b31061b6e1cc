/*
 * Application object that prepares the dictionary's local storage and shared state. onCreate
 * stores the singleton, starts the ad SDKs and fills the character table, while initialize, called
 * separately, extracts the bundled settings file into the app's data directory when needed, copies
 * old favorites into AppDb once, and loads the bundled font. Default preferences record the
 * extracted version and whether the favorites copy ran. Static AtomicLong counters hold free-space
 * figures captured when the storage directory is first resolved.
 */
package com.raltetra.dictionary;

import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.preference.PreferenceManager;

import androidx.multidex.MultiDexApplication;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.raltetra.dictionary.amharic.IndexUtils;
import com.raltetra.dictionary.amharic.SyllableTable;
import com.raltetra.dictionary.amharic.ZipExtractor;
import com.raltetra.dictionary.model.Favorite;
import com.raltetra.dictionary.model.Word;
import com.google.android.gms.ads.MobileAds;

import f.a.a.a.a;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.ZipInputStream;

public class App extends MultiDexApplication
{
    public static String settingsFileName = "settings.xml";
    public static String dataDirName = "data";
    /**
     * Set in onCreate; getInstance returns null before that.
     */
    private static App instance;
    /**
     * Shared counters: getStorageDir resets extractedBytes and records free space, while
     * requiredSpace is preset in the static block and not changed in this class.
     */
    public static AtomicLong extractedBytes;
    public static AtomicLong availableBytes;
    public static AtomicLong cachedAvailableBytes;
    public static AtomicLong requiredSpace;
    /**
     * Cached by getStorageDir on its first call and never cleared, so later calls skip the
     * free-space measurement.
     */
    private File dataDir;
    private Typeface font;
    /**
     * Set only at the end of initialize; stays false if initDatabase throws.
     */
    private boolean initialized;
    private String[] charTable;
    /**
     * Built lazily over charTable by getCharList.
     */
    private List<String> charList;
    
    public App() {
        this.initialized = false;
    }
    
    public static App getInstance() {
        return App.instance;
    }
    
    /**
     * Runs on each initialize: it marks app_init_done before any extraction, re-extracts the
     * bundled settings file when needed, extracts again after wiping the data directory if the
     * file is still missing, then copies favorites once for installs whose stored version was 84.
     */
    private void initDatabase() {
        this.getStorageDir();
        final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        final SharedPreferences.Editor edit = defaultSharedPreferences.edit();
        edit.putBoolean("app_init_done", true).apply();
        // Read before extraction rewrites the preference, so the migration check below still sees
        // the old stored version.
        final int dbVersion = defaultSharedPreferences.getInt("db_version", 1);
        final boolean dbMigrated = defaultSharedPreferences.getBoolean("db_migrated", false);
        // Re-extract the bundled database unless it is present at the current version
        if (!getInstance().getSettingsFile().exists() || dbVersion < 84 || dbVersion != 110) {
            // Reached when the file is missing or the stored version is anything but 110; the < 84
            // test adds no case, since such values already differ from 110. Example: a stored 84
            // triggers extraction and is rewritten as 110.
            try {
                this.extractSettings();
                edit.putInt("db_version", 110);
                edit.apply();
            }
            catch (IOException cause) {
                // Extraction failure is rethrown unchecked, aborting initialize before the font
                // loads and before initialized is set.
                throw new RuntimeException(cause);
            }
        }
        if (!getInstance().getSettingsFile().exists()) {
            // Still missing after extraction: delete the data directory's contents tree and
            // extract again.
            IndexUtils.deleteRecursively(getSettingsFile().getParentFile());
            this.getStorageDir();
            try {
                this.extractSettings();
                edit.putInt("db_version", 110);
                edit.apply();
            }
            catch (IOException cause2) {
                throw new RuntimeException(cause2);
            }
        }
        // Runs once, since db_migrated is then stored as true. Each old favorite becomes a new row
        // holding only the word id; AppDb assigns _id because it autoincrements.
        if (dbVersion == 84 && !dbMigrated) {
            final List<Word> favorites = Db.getInstance(this).wordDao().getFavorites();
            final FavoritesDao favoriteDao = AppDb.getInstance(this).favoriteDao();
            for (final Word word : favorites) {
                final Favorite favorite = new Favorite();
                favorite.wordId = word.id;
                favoriteDao.insert(favorite);
            }
            edit.putBoolean("db_migrated", true);
            edit.apply();
        }
    }
    
    /**
     * Returns free bytes on the file system holding path as block size times available blocks,
     * e.g. 4096-byte blocks × 250000 free = 1,024,000,000. A path StatFs rejects with
     * IllegalArgumentException yields 0.
     */
    public static long getAvailableSpace(final String path) {
        long blockSize;
        long availableBlocks;
        try {
            final StatFs statFs = new StatFs(path);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                blockSize = statFs.getBlockSizeLong();
                availableBlocks = statFs.getAvailableBlocksLong();
            } else {
                // These older getters return int; storing them in long variables makes the product
                // below a long multiplication, so large volumes do not overflow.
                blockSize = statFs.getBlockSize();
                availableBlocks = statFs.getAvailableBlocks();
            }
        }
        catch (IllegalArgumentException ex) {
            ex.printStackTrace();
            return 0L;
        }
        return blockSize * availableBlocks;
    }
    
    private void loadCharTable() {
        // Array length comes from IndexUtils; SyllableTable fills the array in place.
        this.charTable = new String[IndexUtils.charTableSize];
        new SyllableTable().fillTable(this.charTable);
    }
    
    public String[] getCharTable() {
        return this.charTable;
    }
    
    /**
     * Loads the table if needed and wraps it once with Arrays.asList, giving a fixed-size list
     * whose set calls write through to the array current at that moment.
     */
    public List<String> getCharList() {
        if (this.charTable == null) {
            this.loadCharTable();
        }
        if (this.charList == null) {
            this.charList = Arrays.asList(this.charTable);
        }
        return this.charList;
    }
    
    public File getSettingsFile() {
        // Goes through getStorageDir, so a first call also resolves the data directory and records
        // free space.
        return new File(this.getStorageDir(), App.settingsFileName);
    }
    
    /**
     * First call resolves <filesDir>/data, resets extractedBytes to 0, stores the data partition's
     * free space into availableBytes and cachedAvailableBytes, and creates the directory if
     * absent.
     */
    public File getStorageDir() {
        if (this.dataDir == null) {
            final File internalDataDir = new File(this.getFilesDir(), App.dataDirName);
            App.extractedBytes.set(0L);
            App.availableBytes.set(getAvailableSpace(Environment.getDataDirectory().getPath()));
            if (!internalDataDir.exists()) {
                internalDataDir.mkdir();
            }
            this.dataDir = internalDataDir;
            App.cachedAvailableBytes.set(App.availableBytes.get());
        }
        return this.dataDir;
    }
    
    /**
     * Null until initialize has run.
     */
    public Typeface getFont() {
        return this.font;
    }
    
    /**
     * The database step runs first, and initialized is set only after it and font loading succeed;
     * a.a(this) runs last.
     */
    void initialize() {
        this.initDatabase();
        this.font = Typeface.createFromAsset(this.getAssets(), "NYALA.TTF");
        this.initialized = true;
        a.a(this);
    }
    
    public boolean isInitialized() {
        return this.initialized;
    }
    
    /**
     * Reads the "settings" asset as a zip and passes it to ZipExtractor with the name "profile"
     * and the settings file as target; getSettingsFile also resolves the data directory.
     */
    public void extractSettings() throws IOException {
        final ZipInputStream zipInputStream = new ZipInputStream(this.getAssets().open("settings"));
        ZipExtractor.extractFirstFile(zipInputStream, "profile", getInstance().getSettingsFile());
        zipInputStream.close();
    }
    
    public void reloadCharTable() {
        this.loadCharTable();
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
        // instance is set first so getInstance works for the rest of startup; the character table
        // loads eagerly here, while database work waits for initialize.
        App.instance = this;
        AudienceNetworkAds.initialize(this);
        AdSettings.addTestDevice("TEST_DEVICE_HASH_1");
        AdSettings.addTestDevice("TEST_DEVICE_HASH_2");
        MobileAds.initialize(this.getApplicationContext(), status -> {});
        this.loadCharTable();
    }
    
    @Override
    public void onTerminate() {
        super.onTerminate();
        // Drops the cached Db reference so a later getInstance builds a new database object, then
        // asks SQLite to free memory it holds.
        Db.clearInstance();
        SQLiteDatabase.releaseMemory();
    }
    
    static {
        // Counters start at zero; only requiredSpace gets a preset byte count.
        App.extractedBytes = new AtomicLong();
        App.availableBytes = new AtomicLong();
        App.cachedAvailableBytes = new AtomicLong();
        App.requiredSpace = new AtomicLong(19398656L);
    }
}
