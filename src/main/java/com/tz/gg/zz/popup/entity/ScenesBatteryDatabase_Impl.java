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
import oO00OO00.o0OoooO0.OooOo.o0oOooOO;
import oO00OO00.o0OoooO0.o0O0O00_2;
import oO00OO00.o0OoooO0.o0OO00o0_2;
import oO00OO00.o0OoooO0.oOOo000O_2;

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
  public o0O0O00_2 createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new o0O0O00_2(this, _shadowTablesMap, _viewTables, ooOo0Oo_2.ooOooO0O(new byte[]{}, 178));
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ItemDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public oO00OO00.OooOo.ooO0o0Oo.o000O createOpenHelper(oOOo000O_2 configuration) {
    final o0OO00o0_2 _openCallback = new o0OO00o0_2(configuration, new o0OO00o0_2.ooO0o0Oo(2) {
      @Override
      public void ooO0o0Oo(oO00OO00.OooOo.ooO0o0Oo.oOOOo0Oo _db) {
        _db.oo0O0oo0(ooOo0Oo_2.ooOooO0O(new byte[]{}, 234));
        _db.oo0O0oo0(ByteStringDecoder.decode(new byte[]{}, 210));
        _db.oo0O0oo0(ooOo0Oo_2.ooOooO0O(new byte[]{}, 214));
      }

      @Override
      public void oOOOo0Oo(oO00OO00.OooOo.ooO0o0Oo.oOOOo0Oo _db) {
        _db.oo0O0oo0(ooOo0Oo_2.ooOooO0O(new byte[]{}, 145));
        // The registered callbacks have no work for this event; they are only null-checked.
        if (ScenesBatteryDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ScenesBatteryDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(ScenesBatteryDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void o000O(oO00OO00.OooOo.ooO0o0Oo.oOOOo0Oo _db) {
        // The registered callbacks have no work for this event; they are only null-checked.
        if (ScenesBatteryDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ScenesBatteryDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(ScenesBatteryDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void o0oOooOO(oO00OO00.OooOo.ooO0o0Oo.oOOOo0Oo _db) {
        ScenesBatteryDatabase_Impl.this.mDatabase = _db;
        ScenesBatteryDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (ScenesBatteryDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ScenesBatteryDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ScenesBatteryDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void oooo0O0o(oO00OO00.OooOo.ooO0o0Oo.oOOOo0Oo _db) {
        oO00OO00.o0OoooO0.OooOo.oOOOo0Oo.ooO0o0Oo(_db);
      }

      @Override
      public void o0oOoO0(oO00OO00.OooOo.ooO0o0Oo.oOOOo0Oo _db) {
      }

      @Override
      public o0OO00o0_2.oOOOo0Oo oOO0O0(oO00OO00.OooOo.ooO0o0Oo.oOOOo0Oo _db) {
        final HashMap<String, o0oOooOO.ooO0o0Oo> _columnsScenesPopupConfig = new HashMap<String, o0oOooOO.ooO0o0Oo>(3);
        _columnsScenesPopupConfig.put(ByteStringDecoder.decode(new byte[]{}, 16), new o0oOooOO.ooO0o0Oo(ByteStringDecoder.decode(new byte[]{}, 210), ByteStringDecoder.decode(new byte[]{}, 56), false, 1, null, 1));
        _columnsScenesPopupConfig.put(ByteStringDecoder.decode(new byte[]{}, 68), new o0oOooOO.ooO0o0Oo(ooOo0Oo_2.ooOooO0O(new byte[]{}, 72), ByteStringDecoder.decode(new byte[]{}, 183), true, 0, null, 1));
        _columnsScenesPopupConfig.put(ooOo0Oo_2.ooOooO0O(new byte[]{}, 11), new o0oOooOO.ooO0o0Oo(ByteStringDecoder.decode(new byte[]{}, 24), ByteStringDecoder.decode(new byte[]{}, 8), true, 0, null, 1));
        final HashSet<o0oOooOO.oOOOo0Oo> _foreignKeysScenesPopupConfig = new HashSet<o0oOooOO.oOOOo0Oo>(0);
        final HashSet<o0oOooOO.o0oOooOO_2> _indicesScenesPopupConfig = new HashSet<o0oOooOO.o0oOooOO_2>(0);
        final o0oOooOO _infoScenesPopupConfig = new o0oOooOO(ooOo0Oo_2.ooOooO0O(new byte[]{}, 138), _columnsScenesPopupConfig, _foreignKeysScenesPopupConfig, _indicesScenesPopupConfig);
        final o0oOooOO _existingScenesPopupConfig = o0oOooOO.ooO0o0Oo(_db, ByteStringDecoder.decode(new byte[]{}, 24));
        if (!_infoScenesPopupConfig.equals(_existingScenesPopupConfig)) {
          return new o0OO00o0_2.oOOOo0Oo(false, ooOo0Oo_2.ooOooO0O(new byte[]{}, 101) + _infoScenesPopupConfig + ByteStringDecoder.decode(new byte[]{}, 187) + _existingScenesPopupConfig);
        }
        return new o0OO00o0_2.oOOOo0Oo(true, null);
      }
    }, ByteStringDecoder.decode(new byte[]{}, 58), ooOo0Oo_2.ooOooO0O(new byte[]{}, 253));
    final Context _context = configuration.oOOOo0Oo;
    final String _name = configuration.o000O;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final oO00OO00.OooOo.ooO0o0Oo.o000O.oOOOo0Oo _sqliteConfig = new oO00OO00.OooOo.ooO0o0Oo.o000O.oOOOo0Oo(_context, _name, _openCallback, false);
    final oO00OO00.OooOo.ooO0o0Oo.o000O _helper = configuration.ooO0o0Oo.ooO0o0Oo(_sqliteConfig);
    return _helper;
  }

  @Override
  public ItemDao sceneDao() {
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
