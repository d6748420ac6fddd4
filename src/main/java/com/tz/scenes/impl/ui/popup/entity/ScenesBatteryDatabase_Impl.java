/*
 * Sets up a single-table database for battery data and hands out its BatteryDao. createOpenHelper
 * builds a RoomOpenHelper whose delegate creates and drops tables with decoded SQL, checks the
 * stored table against an expected description, and on open records the database, starts
 * invalidation tracking and notifies registered callbacks. The helper itself comes from the
 * configuration's factory, which is reached only when a context is set. batteryDao builds one
 * BatteryDao_Impl bound to this database on first use and reuses it afterwards.
 */
package com.tz.scenes.impl.ui.popup.entity;

import lib.room.DatabaseConfiguration;
import lib.room.InvalidationTracker;
import lib.room.RoomOpenHelper;
import lib.room.util.DBUtil;
import lib.room.util.TableInfo;
import lib.sqlite.db.SupportSQLiteDatabase;
import lib.sqlite.db.SupportSQLiteOpenHelper;
import lib.text.StringDecoder;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.common.util.text.codec.TextDecoder;
import app.scenes.battery.popup.data.local.dao.BatteryDao;
import app.scenes.battery.popup.data.local.dao.BatteryDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScenesBatteryDatabase_Impl extends ScenesBatteryDatabase {
  public static final int NO_FLAGS = 0;

  // Volatile so that a value written inside the lock in batteryDao is visible to the unlocked read
  // on other threads.
  public volatile BatteryDao batteryDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's methods run at the helper's lifecycle points; the two decoded strings after
    // it are passed to RoomOpenHelper unchanged.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Three decoded statements run in this order on the given database.
        _db.execSQL(TextDecoder.decode(new byte[]{},64));
        _db.execSQL(TextDecoder.decode(new byte[]{},186));
        _db.execSQL(TextDecoder.decode(new byte[]{},78));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // One decoded statement runs before the callback list is checked.
        _db.execSQL(TextDecoder.decode(new byte[]{},189));
        if (mCallbacks != null) {
          // Registered callbacks have nothing to do here; each is only checked for null.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          // Registered callbacks have nothing to do here; each is only checked for null.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Assigned first, then used to set up invalidation tracking, then passed to each
        // callback's ooOOO0O0 in list order.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).ooOOO0O0(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Trigger cleanup happens before any migration step runs; onPostMigrate adds nothing
        // afterwards.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 3 matches the three columns put below; only the first column gets false as its
        // third argument and 1 as its fourth, while the other two get true and 0.
        final HashMap<String, TableInfo.Column> _columnsbatteryTable = new HashMap<String, TableInfo.Column>(3);
        _columnsbatteryTable.put(StringDecoder.decode(new byte[]{},14), new TableInfo.Column(TextDecoder.decode(new byte[]{},140), StringDecoder.decode(new byte[]{},207), false, 1, null, 1));
        _columnsbatteryTable.put(TextDecoder.decode(new byte[]{},33), new TableInfo.Column(TextDecoder.decode(new byte[]{},20), TextDecoder.decode(new byte[]{},241), true, 0, null, 1));
        _columnsbatteryTable.put(StringDecoder.decode(new byte[]{},198), new TableInfo.Column(StringDecoder.decode(new byte[]{},90), StringDecoder.decode(new byte[]{},60), true, 0, null, 1));
        // Both sets stay empty, so the expected table declares no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysbatteryTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesbatteryTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infobatteryTable = new TableInfo(TextDecoder.decode(new byte[]{},174), _columnsbatteryTable, _foreignKeysbatteryTable, _indicesbatteryTable);
        final TableInfo _existingbatteryTable = TableInfo.read(_db, StringDecoder.decode(new byte[]{},237));
        // Any difference between the expected and the stored table fails validation; the message
        // joins both descriptions with decoded text between them.
        if (!_infobatteryTable.equals(_existingbatteryTable)) {
          return new RoomOpenHelper.ValidationResult(false, TextDecoder.decode(new byte[]{},183) + _infobatteryTable + TextDecoder.decode(new byte[]{},115) + _existingbatteryTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, StringDecoder.decode(new byte[]{},56), StringDecoder.decode(new byte[]{},160));
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // Checked after the delegate is built, so a null context throws IllegalArgumentException
    // before the factory is called.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false);
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty, so there are no shadow tables or views; only the one decoded table name
    // is tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables,StringDecoder.decode(new byte[]{},6));
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // BatteryDao needs no type converters, so it is recorded with an empty list.
    _typeConvertersMap.put(BatteryDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public BatteryDao batteryDao() {
    // Fast path without locking once the instance exists; the second null check inside the lock
    // keeps two threads that both saw null from creating two instances.
    if (batteryDao != null) {
      return batteryDao;
    } else {
      synchronized(this) {
        if(batteryDao == null) {
          batteryDao = new BatteryDao_Impl(this);
        }
        return batteryDao;
      }
    }
  }
}
