/*
 * Defines the concrete Room database behind ScenesBatteryDatabase, with a schema at version 2
 * built around one table. Room calls createOpenHelper to wire table creation, schema validation
 * and open callbacks into the SQLite open helper, and createInvalidationTracker to watch the table
 * for changes. The SQL text, table name and column names all come from decoder calls rather than
 * literals. sceneDao lazily builds a single PageDaoImpl bound to this database, and clearAllTables
 * empties every user table.
 */
package com.tz.gg.zz.popup.entity;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import oO00OO00.o0O00o.ooOo0Oo_2;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.cache.dao.ItemDao;
import app.cache.dao.PageDaoImpl;
import app.util.PopupConfig.ByteStringCodec.StringDecoder.ByteStringDecoder;

public final class ScenesBatteryDatabase_Impl extends ScenesBatteryDatabase {
  public static final int RESERVED_FLAG;

  public volatile ItemDao scenesBatteryDao;

  static {
    RESERVED_FLAG = 0;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views are involved, so both maps are empty and the tracker observes only
    // the one decoded table name.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, ooOo0Oo_2.ooOooO0O(new byte[]{}, 178));
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // ItemDao is registered with an empty list, meaning it needs no type converters supplied by
    // the caller.
    _typeConvertersMap.put(ItemDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 passed to the delegate is the schema version; the two decoded strings after the
    // delegate are the identity hashes that Room compares with the stored schema on open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs three decoded statements in sequence on a fresh database; a failure in any of them
        // stops creation.
        _db.execSQL(ooOo0Oo_2.ooOooO0O(new byte[]{}, 234));
        _db.execSQL(ByteStringDecoder.decode(new byte[]{}, 210));
        _db.execSQL(ooOo0Oo_2.ooOooO0O(new byte[]{}, 214));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs one decoded statement to remove the existing schema before it is rebuilt.
        _db.execSQL(ooOo0Oo_2.ooOooO0O(new byte[]{}, 145));
        // The registered callbacks have no work for this event; they are only null-checked.
        if (ScenesBatteryDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ScenesBatteryDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(ScenesBatteryDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // The registered callbacks have no work for this event; they are only null-checked.
        if (ScenesBatteryDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ScenesBatteryDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(ScenesBatteryDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned before the invalidation tracker is started so the tracker and any
        // callback run against this open connection.
        ScenesBatteryDatabase_Impl.this.mDatabase = _db;
        ScenesBatteryDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (ScenesBatteryDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ScenesBatteryDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ScenesBatteryDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Triggers that keep full-text-search tables in sync are dropped before migrations run so
        // that migration SQL does not fire them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected layout has three columns: the first is the primary key at position 1 and
        // may be null, and the other two are NOT NULL and outside the key.
        final HashMap<String, TableInfo.Column> _columnsScenesPopupConfig = new HashMap<String, TableInfo.Column>(3);
        _columnsScenesPopupConfig.put(ByteStringDecoder.decode(new byte[]{}, 16), new TableInfo.Column(ByteStringDecoder.decode(new byte[]{}, 210), ByteStringDecoder.decode(new byte[]{}, 56), false, 1, null, 1));
        _columnsScenesPopupConfig.put(ByteStringDecoder.decode(new byte[]{}, 68), new TableInfo.Column(ooOo0Oo_2.ooOooO0O(new byte[]{}, 72), ByteStringDecoder.decode(new byte[]{}, 183), true, 0, null, 1));
        _columnsScenesPopupConfig.put(ooOo0Oo_2.ooOooO0O(new byte[]{}, 11), new TableInfo.Column(ByteStringDecoder.decode(new byte[]{}, 24), ByteStringDecoder.decode(new byte[]{}, 8), true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScenesPopupConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScenesPopupConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScenesPopupConfig = new TableInfo(ooOo0Oo_2.ooOooO0O(new byte[]{}, 138), _columnsScenesPopupConfig, _foreignKeysScenesPopupConfig, _indicesScenesPopupConfig);
        final TableInfo _existingScenesPopupConfig = TableInfo.read(_db, ByteStringDecoder.decode(new byte[]{}, 24));
        // Any difference in columns, keys or indexes makes the result invalid, and the message
        // shows the expected layout followed by the one found on disk.
        if (!_infoScenesPopupConfig.equals(_existingScenesPopupConfig)) {
          return new RoomOpenHelper.ValidationResult(false, ooOo0Oo_2.ooOooO0O(new byte[]{}, 101) + _infoScenesPopupConfig + ByteStringDecoder.decode(new byte[]{}, 187) + _existingScenesPopupConfig);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, ByteStringDecoder.decode(new byte[]{}, 58), ooOo0Oo_2.ooOooO0O(new byte[]{}, 253));
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // A missing context is rejected before the SQLite configuration builder receives it.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // The base class throws here when called on the main thread, unless main-thread queries are
    // allowed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    final List<String> _tables = new java.util.ArrayList<>();
    // Lists every table except SQLite's own sqlite_ tables and Room's master table, which holds
    // the schema hash and must survive.
    try (android.database.Cursor _cursor = _db.query("SELECT name FROM sqlite_master WHERE type = ? AND name NOT LIKE ? AND name != ?",
        new Object[]{"table", "sqlite_%", "room_master_table"})) {
      while (_cursor.moveToNext()) _tables.add(_cursor.getString(0));
    }
    try {
      super.beginTransaction();
      // Backticks inside a name are doubled so that the quoted identifier stays intact, for
      // example a name a`b becomes `a``b`.
      for (String _table : _tables) _db.execSQL("DELETE FROM `" + _table.replace("`", "``") + "`");
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction even if a delete throws; without setTransactionSuccessful having run,
      // every delete in the batch is rolled back.
      super.endTransaction();
    }
  }

  @Override
  public ItemDao sceneDao() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // null check inside the lock keeps two threads from each building a PageDaoImpl.
    if (scenesBatteryDao != null) {
      return scenesBatteryDao;
    } else {
      synchronized(this) {
        if(scenesBatteryDao == null) {
          scenesBatteryDao = new PageDaoImpl(this);
        }
        return scenesBatteryDao;
      }
    }
  }
}
