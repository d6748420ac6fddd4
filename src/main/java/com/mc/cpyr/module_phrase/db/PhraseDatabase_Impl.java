/*
 * Opens and checks the phrase database through Room. The RoomOpenHelper delegate creates and drops
 * the schema, and checks one table and four views on open. The SQL and schema names come from
 * StringDecoder.decode and ooOo0Oo_2.ooOooO0O calls at run time. createInvalidationTracker links
 * each of the four views to the table it reads, so observers of a view are told when that table
 * changes. clearAllTables empties every user table in one transaction, and phraseDao hands out one
 * lazily built PageDaoImpl shared by all callers.
 */
package com.mc.cpyr.module_phrase.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.core.util.text.codec.StringDecoder;
import app.pages.dao.PageDaoImpl;
import app.pages.dao.PhraseRepository;
import oO00OO00.o0O00o.ooOo0Oo_2;

/**
 * Room subclass of PhraseDatabase that supplies the open helper, the invalidation tracker, the
 * converter map and the DAO.
 */
public final class PhraseDatabase_Impl extends PhraseDatabase {

    public static final int version;

    static {
        version = 0;
    }

    /**
     * Volatile so that a DAO assigned inside the synchronized block of phraseDao() is fully
     * visible to threads that read it on the unlocked fast path.
     */
    public volatile PhraseRepository phraseDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) passes schema version 1. The two strings after the delegate are the identity
        // hash and legacy hash that RoomOpenHelper writes to room_master_table and compares on
        // later opens.
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Runs eleven statements in the listed order on a fresh database. RoomOpenHelper
                // calls this before onCreate.
                _db.execSQL(ooOo0Oo_2.ooOooO0O(new byte[]{}, 168));
                _db.execSQL(StringDecoder.decode(new byte[]{}, 202));
                _db.execSQL(ooOo0Oo_2.ooOooO0O(new byte[]{}, 228));
                _db.execSQL(StringDecoder.decode(new byte[]{}, 92));
                _db.execSQL(StringDecoder.decode(new byte[]{}, 117));
                _db.execSQL(ooOo0Oo_2.ooOooO0O(new byte[]{}, 53));
                _db.execSQL(ooOo0Oo_2.ooOooO0O(new byte[]{}, 177));
                _db.execSQL(StringDecoder.decode(new byte[]{}, 134));
                _db.execSQL(ooOo0Oo_2.ooOooO0O(new byte[]{}, 190));
                _db.execSQL(StringDecoder.decode(new byte[]{}, 223));
                _db.execSQL(ooOo0Oo_2.ooOooO0O(new byte[]{}, 129));
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes Room's FTS content sync triggers so migration statements run without
                // them firing.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                RoomDatabase database = PhraseDatabase_Impl.this;
                int version = PhraseDatabase_Impl.version;
                // Walks the registered callbacks and throws NullPointerException at the first null
                // entry. An empty or null list is simply skipped.
                List<? extends RoomDatabase.Callback> callbacks = PhraseDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(PhraseDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            // Keeps the opened database and notifies the registered callbacks.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                RoomDatabase database = PhraseDatabase_Impl.this;
                int version = PhraseDatabase_Impl.version;
                // mDatabase is set first, so the invalidation tracker and the onOpen callbacks
                // below all see the connection that has just opened.
                PhraseDatabase_Impl.this.mDatabase = _db;
                // Prepares the invalidation tracker on this connection so later writes to the
                // tracked tables can be observed.
                PhraseDatabase_Impl.this.internalInitInvalidationTracker(_db);
                List<? extends RoomDatabase.Callback> callbacks = PhraseDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
                        // Callbacks get onOpen in list order, all with the same connection.
                        PhraseDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Runs five statements that remove the schema. Room uses this when it falls back
                // to a destructive migration, and then rebuilds the schema with createAllTables.
                _db.execSQL(StringDecoder.decode(new byte[]{}, 44));
                _db.execSQL(StringDecoder.decode(new byte[]{}, 24));
                _db.execSQL(ooOo0Oo_2.ooOooO0O(new byte[]{}, 197));
                _db.execSQL(ooOo0Oo_2.ooOooO0O(new byte[]{}, 251));
                _db.execSQL(ooOo0Oo_2.ooOooO0O(new byte[]{}, 83));
                RoomDatabase database = PhraseDatabase_Impl.this;
                int version = PhraseDatabase_Impl.version;
                List<? extends RoomDatabase.Callback> callbacks = PhraseDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(PhraseDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Compares the expected table and views with those found in the database.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Capacity 7 matches the seven columns put below. Column arguments are name, type,
                // notNull, primary-key position, default value and created-from.
                final HashMap<String, TableInfo.Column> _columnsPhrase = new HashMap<String, TableInfo.Column>(7);
                // The only column with primary-key position 1. All the other columns pass 0, so
                // the key is this single column.
                _columnsPhrase.put(ooOo0Oo_2.ooOooO0O(new byte[]{}, 191), new TableInfo.Column(ooOo0Oo_2.ooOooO0O(new byte[]{}, 225),
                        ooOo0Oo_2.ooOooO0O(new byte[]{}, 208), true, 1, null, 1));
                _columnsPhrase.put(StringDecoder.decode(new byte[]{}, 97), new TableInfo.Column(ooOo0Oo_2.ooOooO0O(new byte[]{}, 249),
                        StringDecoder.decode(new byte[]{}, 168), true, 0, null, 1));
                _columnsPhrase.put(ooOo0Oo_2.ooOooO0O(new byte[]{}, 156), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 138),
                        StringDecoder.decode(new byte[]{}, 1), true, 0, null, 1));
                _columnsPhrase.put(ooOo0Oo_2.ooOooO0O(new byte[]{}, 115), new TableInfo.Column(ooOo0Oo_2.ooOooO0O(new byte[]{}, 8),
                        StringDecoder.decode(new byte[]{}, 174), true, 0, null, 1));
                _columnsPhrase.put(StringDecoder.decode(new byte[]{}, 79), new TableInfo.Column(ooOo0Oo_2.ooOooO0O(new byte[]{}, 67),
                        ooOo0Oo_2.ooOooO0O(new byte[]{}, 158), true, 0, null, 1));
                _columnsPhrase.put(StringDecoder.decode(new byte[]{}, 15), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 184),
                        StringDecoder.decode(new byte[]{}, 132), true, 0, null, 1));
                // The last column is the only one declared nullable (notNull false). The existing
                // table must match that for the equality check to pass.
                _columnsPhrase.put(StringDecoder.decode(new byte[]{}, 89), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 124),
                        ooOo0Oo_2.ooOooO0O(new byte[]{}, 193), false, 0, null, 1));
                // Empty set: the table on disk must also have no foreign keys, or the comparison
                // fails.
                final HashSet<TableInfo.ForeignKey> _foreignKeysPhrase = new HashSet<TableInfo.ForeignKey>(0);
                // Four index entries, all with unique set to false. Index names and columns take
                // part in TableInfo equality.
                final HashSet<TableInfo.Index> _indicesPhrase = new HashSet<TableInfo.Index>(4);
                _indicesPhrase.add(new TableInfo.Index(StringDecoder.decode(new byte[]{}, 87), false,
                        Arrays.asList(ooOo0Oo_2.ooOooO0O(new byte[]{}, 162))));
                _indicesPhrase.add(new TableInfo.Index(StringDecoder.decode(new byte[]{}, 23), false,
                        Arrays.asList(ooOo0Oo_2.ooOooO0O(new byte[]{}, 121))));
                _indicesPhrase.add(new TableInfo.Index(ooOo0Oo_2.ooOooO0O(new byte[]{}, 31), false,
                        Arrays.asList(ooOo0Oo_2.ooOooO0O(new byte[]{}, 132))));
                _indicesPhrase.add(new TableInfo.Index(StringDecoder.decode(new byte[]{}, 240), false, Arrays.asList(new String[]{})));
                final TableInfo _infoPhrase = new TableInfo(ooOo0Oo_2.ooOooO0O(new byte[]{}, 87), _columnsPhrase, _foreignKeysPhrase, _indicesPhrase);
                final TableInfo _existingPhrase = TableInfo.read(_db, StringDecoder.decode(new byte[]{}, 160));
                // TableInfo.equals compares the name, columns, foreign keys and indices. On a
                // mismatch the result carries the expected and the found description, and
                // RoomOpenHelper fails the open with that message.
                if (!_infoPhrase.equals(_existingPhrase)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode(new byte[]{}, 70) + _infoPhrase
                            + ooOo0Oo_2.ooOooO0O(new byte[]{}, 87) + _existingPhrase);
                }
                // A view is compared by its name and its SQL. The first view that fails returns at
                // once, so later views are not read.
                ViewInfo _expectedFirstView = new ViewInfo(ooOo0Oo_2.ooOooO0O(new byte[]{}, 235), StringDecoder.decode(new byte[]{}, 92));
                ViewInfo _existingFirstView = ViewInfo.read(_db, StringDecoder.decode(new byte[]{}, 232));
                if (!_expectedFirstView.equals(_existingFirstView)) {
                    return new RoomOpenHelper.ValidationResult(false, ooOo0Oo_2.ooOooO0O(new byte[]{}, 104) + _expectedFirstView
                            + ooOo0Oo_2.ooOooO0O(new byte[]{}, 122) + _existingFirstView);
                }
                ViewInfo _expectedSecondView = new ViewInfo(ooOo0Oo_2.ooOooO0O(new byte[]{}, 215), ooOo0Oo_2.ooOooO0O(new byte[]{}, 241));
                ViewInfo _existingSecondView = ViewInfo.read(_db, StringDecoder.decode(new byte[]{}, 167));
                if (!_expectedSecondView.equals(_existingSecondView)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode(new byte[]{}, 230) + _expectedSecondView
                            + StringDecoder.decode(new byte[]{}, 253) + _existingSecondView);
                }
                ViewInfo _expectedThirdView = new ViewInfo(ooOo0Oo_2.ooOooO0O(new byte[]{}, 201), ooOo0Oo_2.ooOooO0O(new byte[]{}, 66));
                ViewInfo _existingThirdView = ViewInfo.read(_db, ooOo0Oo_2.ooOooO0O(new byte[]{}, 44));
                if (!_expectedThirdView.equals(_existingThirdView)) {
                    return new RoomOpenHelper.ValidationResult(false, ooOo0Oo_2.ooOooO0O(new byte[]{}, 251) + _expectedThirdView
                            + StringDecoder.decode(new byte[]{}, 172) + _existingThirdView);
                }
                ViewInfo _expectedFourthView = new ViewInfo(StringDecoder.decode(new byte[]{}, 148), ooOo0Oo_2.ooOooO0O(new byte[]{}, 61));
                ViewInfo _existingFourthView = ViewInfo.read(_db, StringDecoder.decode(new byte[]{}, 43));
                if (!_expectedFourthView.equals(_existingFourthView)) {
                    return new RoomOpenHelper.ValidationResult(false, ooOo0Oo_2.ooOooO0O(new byte[]{}, 207) + _expectedFourthView
                            + ooOo0Oo_2.ooOooO0O(new byte[]{}, 4) + _existingFourthView);
                }
                // Reached only when the table and all four views match.
                return new RoomOpenHelper.ValidationResult(true, null);

            }



        }, StringDecoder.decode(new byte[]{}, 179), StringDecoder.decode(new byte[]{}, 17));
        Context context = configuration.context;
        String name = configuration.name;
        // The context check comes before the SQLite configuration is built, so a missing context
        // fails here rather than inside the helper factory.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(context, name,
                callback, false, false);
        // The factory from the Room configuration builds the helper that calls back into the
        // delegate above.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No FTS shadow tables, so the map is empty.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        // Each of the four view names maps to a one-element set naming the table it reads. A write
        // to that table invalidates observers of the view.
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(4);
        final HashSet<String> _firstViewTables = new HashSet<String>(1);
        _firstViewTables.add(StringDecoder.decode(new byte[]{}, 63));
        _viewTables.put(ooOo0Oo_2.ooOooO0O(new byte[]{}, 217), _firstViewTables);
        final HashSet<String> _secondViewTables = new HashSet<String>(1);
        _secondViewTables.add(ooOo0Oo_2.ooOooO0O(new byte[]{}, 60));
        _viewTables.put(StringDecoder.decode(new byte[]{}, 68), _secondViewTables);
        final HashSet<String> _thirdViewTables = new HashSet<String>(1);
        _thirdViewTables.add(ooOo0Oo_2.ooOooO0O(new byte[]{}, 232));
        _viewTables.put(ooOo0Oo_2.ooOooO0O(new byte[]{}, 235), _thirdViewTables);
        final HashSet<String> _fourthViewTables = new HashSet<String>(1);
        _fourthViewTables.add(StringDecoder.decode(new byte[]{}, 193));
        _viewTables.put(StringDecoder.decode(new byte[]{}, 168), _fourthViewTables);
        // The trailing argument names the table tracked directly, alongside the views.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, ooOo0Oo_2.ooOooO0O(new byte[]{}, 120));
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // PhraseRepository is registered with an empty list, so Room requires no type converters
        // for it.
        _typeConvertersMap.put(PhraseRepository.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }



    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        final List<String> _tables = new java.util.ArrayList<>();
        // Lists user tables only. SQLite's own tables and room_master_table are skipped, so the
        // stored identity hash survives and the next open does not see a schema change.
        try (android.database.Cursor _cursor = _db.query("SELECT name FROM sqlite_master WHERE type = ? AND name NOT LIKE ? AND name != ?",
                new Object[]{"table", "sqlite_%", "room_master_table"})) {
            while (_cursor.moveToNext()) _tables.add(_cursor.getString(0));
        }
        // The table list is read before the transaction starts. All deletes then commit together.
        try {
            super.beginTransaction();
            // Backticks inside a name are doubled before quoting, so a table named a`b becomes
            // `a``b` and the statement stays valid.
            for (String _table : _tables) _db.execSQL("DELETE FROM `" + _table.replace("`", "``") + "`");
            super.setTransactionSuccessful();
        } finally {
            // If any delete throws, setTransactionSuccessful is skipped and endTransaction rolls
            // back every delete.
            super.endTransaction();
        }
    }

    @Override
    public PhraseRepository phraseDao() {
        // Double-checked locking: the fast path needs no lock once the DAO exists.
        if (phraseDao != null) {
            return phraseDao;
        } else {
            synchronized(this) {
                // Checked again under the lock, because another thread may have created the DAO
                // while this one waited. Every caller therefore gets the same instance.
                if(phraseDao == null) {
                    phraseDao = new PageDaoImpl(this);
                }
                return phraseDao;
            }
        }
    }
}
