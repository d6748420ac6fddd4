package com.mc.cpyr.module_phrase.db;

import android.content.Context;

import androidx.room.RoomDatabase;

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
import oO00OO00.o0OoooO0.OooOo.o0oOoO0;
import oO00OO00.o0OoooO0.OooOo.o0oOooOO;
import oO00OO00.o0OoooO0.o0O0O00_2;
import oO00OO00.o0OoooO0.o0OO00o0_2;
import oO00OO00.o0OoooO0.oOOo000O_2;

public final class PhraseDatabase_Impl extends PhraseDatabase {

    public static final int version;

    static {
        version = 0;
    }

    public volatile PhraseRepository phraseDao;

    @Override
    public oO00OO00.OooOo.ooO0o0Oo.o000O o0oOooOO(oOOo000O_2 configuration) {
        o0OO00o0_2 callback = new o0OO00o0_2(configuration, new o0OO00o0_2.ooO0o0Oo(1) {
            @Override
            public void ooO0o0Oo(oO00OO00.OooOo.ooO0o0Oo.oOOOo0Oo _db) {
                _db.oo0O0oo0(ooOo0Oo_2.ooOooO0O(new byte[]{}, 168));
                _db.oo0O0oo0(StringDecoder.decode(new byte[]{}, 202));
                _db.oo0O0oo0(ooOo0Oo_2.ooOooO0O(new byte[]{}, 228));
                _db.oo0O0oo0(StringDecoder.decode(new byte[]{}, 92));
                _db.oo0O0oo0(StringDecoder.decode(new byte[]{}, 117));
                _db.oo0O0oo0(ooOo0Oo_2.ooOooO0O(new byte[]{}, 53));
                _db.oo0O0oo0(ooOo0Oo_2.ooOooO0O(new byte[]{}, 177));
                _db.oo0O0oo0(StringDecoder.decode(new byte[]{}, 134));
                _db.oo0O0oo0(ooOo0Oo_2.ooOooO0O(new byte[]{}, 190));
                _db.oo0O0oo0(StringDecoder.decode(new byte[]{}, 223));
                _db.oo0O0oo0(ooOo0Oo_2.ooOooO0O(new byte[]{}, 129));
            }

            @Override
            public void oooo0O0o(oO00OO00.OooOo.ooO0o0Oo.oOOOo0Oo _db) {
                oO00OO00.o0OoooO0.OooOo.oOOOo0Oo.ooO0o0Oo(_db);
            }

            @Override
            public void o000O(oO00OO00.OooOo.ooO0o0Oo.oOOOo0Oo _db) {
                RoomDatabase database = PhraseDatabase_Impl.this;
                int version = PhraseDatabase_Impl.version;
                List<RoomDatabase.oOOOo0Oo> callbacks = database.o0oOoo0;
                if (callbacks != null) {
                    for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(PhraseDatabase_Impl.this.o0oOoo0.get(_i));
                    }
                }
            }

            // Keeps the opened database and notifies the registered callbacks.
            @Override
            public void o0oOooOO(oO00OO00.OooOo.ooO0o0Oo.oOOOo0Oo _db) {
                RoomDatabase database = PhraseDatabase_Impl.this;
                int version = PhraseDatabase_Impl.version;
                database.ooO0o0Oo_4 = _db;
                PhraseDatabase_Impl.this.o0OOo0o0(_db);
                List<RoomDatabase.oOOOo0Oo> callbacks = PhraseDatabase_Impl.this.o0oOoo0;
                if (callbacks != null) {
                    for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
                        PhraseDatabase_Impl.this.o0oOoo0.get(_i).ooO0o0Oo(_db);
                    }
                }
            }

            @Override
            public void oOOOo0Oo(oO00OO00.OooOo.ooO0o0Oo.oOOOo0Oo _db) {
                _db.oo0O0oo0(StringDecoder.decode(new byte[]{}, 44));
                _db.oo0O0oo0(StringDecoder.decode(new byte[]{}, 24));
                _db.oo0O0oo0(ooOo0Oo_2.ooOooO0O(new byte[]{}, 197));
                _db.oo0O0oo0(ooOo0Oo_2.ooOooO0O(new byte[]{}, 251));
                _db.oo0O0oo0(ooOo0Oo_2.ooOooO0O(new byte[]{}, 83));
                RoomDatabase database = PhraseDatabase_Impl.this;
                int version = PhraseDatabase_Impl.version;
                List<RoomDatabase.oOOOo0Oo> callbacks = database.o0oOoo0;
                if (callbacks != null) {
                    for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(PhraseDatabase_Impl.this.o0oOoo0.get(_i));
                    }
                }
            }

            @Override
            public void o0oOoO0(oO00OO00.OooOo.ooO0o0Oo.oOOOo0Oo _db) {
            }

            // Compares the expected table and views with those found in the database.
            @Override
            public o0OO00o0_2.oOOOo0Oo oOO0O0(oO00OO00.OooOo.ooO0o0Oo.oOOOo0Oo _db) {
                final HashMap<String, o0oOooOO.ooO0o0Oo> _columnsPhrase = new HashMap<String, o0oOooOO.ooO0o0Oo>(7);
                _columnsPhrase.put(ooOo0Oo_2.ooOooO0O(new byte[]{}, 191), new o0oOooOO.ooO0o0Oo(ooOo0Oo_2.ooOooO0O(new byte[]{}, 225),
                        ooOo0Oo_2.ooOooO0O(new byte[]{}, 208), true, 1, null, 1));
                _columnsPhrase.put(StringDecoder.decode(new byte[]{}, 97), new o0oOooOO.ooO0o0Oo(ooOo0Oo_2.ooOooO0O(new byte[]{}, 249),
                        StringDecoder.decode(new byte[]{}, 168), true, 0, null, 1));
                _columnsPhrase.put(ooOo0Oo_2.ooOooO0O(new byte[]{}, 156), new o0oOooOO.ooO0o0Oo(StringDecoder.decode(new byte[]{}, 138),
                        StringDecoder.decode(new byte[]{}, 1), true, 0, null, 1));
                _columnsPhrase.put(ooOo0Oo_2.ooOooO0O(new byte[]{}, 115), new o0oOooOO.ooO0o0Oo(ooOo0Oo_2.ooOooO0O(new byte[]{}, 8),
                        StringDecoder.decode(new byte[]{}, 174), true, 0, null, 1));
                _columnsPhrase.put(StringDecoder.decode(new byte[]{}, 79), new o0oOooOO.ooO0o0Oo(ooOo0Oo_2.ooOooO0O(new byte[]{}, 67),
                        ooOo0Oo_2.ooOooO0O(new byte[]{}, 158), true, 0, null, 1));
                _columnsPhrase.put(StringDecoder.decode(new byte[]{}, 15), new o0oOooOO.ooO0o0Oo(StringDecoder.decode(new byte[]{}, 184),
                        StringDecoder.decode(new byte[]{}, 132), true, 0, null, 1));
                _columnsPhrase.put(StringDecoder.decode(new byte[]{}, 89), new o0oOooOO.ooO0o0Oo(StringDecoder.decode(new byte[]{}, 124),
                        ooOo0Oo_2.ooOooO0O(new byte[]{}, 193), false, 0, null, 1));
                final HashSet<o0oOooOO.oOOOo0Oo> _foreignKeysPhrase = new HashSet<o0oOooOO.oOOOo0Oo>(0);
                final HashSet<o0oOooOO.o0oOooOO_2> _indicesPhrase = new HashSet<o0oOooOO.o0oOooOO_2>(4);
                _indicesPhrase.add(new o0oOooOO.o0oOooOO_2(StringDecoder.decode(new byte[]{}, 87), false,
                        Arrays.asList(ooOo0Oo_2.ooOooO0O(new byte[]{}, 162))));
                _indicesPhrase.add(new o0oOooOO.o0oOooOO_2(StringDecoder.decode(new byte[]{}, 23), false,
                        Arrays.asList(ooOo0Oo_2.ooOooO0O(new byte[]{}, 121))));
                _indicesPhrase.add(new o0oOooOO.o0oOooOO_2(ooOo0Oo_2.ooOooO0O(new byte[]{}, 31), false,
                        Arrays.asList(ooOo0Oo_2.ooOooO0O(new byte[]{}, 132))));
                _indicesPhrase.add(new o0oOooOO.o0oOooOO_2(StringDecoder.decode(new byte[]{}, 240), false, Arrays.asList(new String[]{})));
                final o0oOooOO _infoPhrase = new o0oOooOO(ooOo0Oo_2.ooOooO0O(new byte[]{}, 87), _columnsPhrase, _foreignKeysPhrase, _indicesPhrase);
                final o0oOooOO _existingPhrase = o0oOooOO.ooO0o0Oo(_db, StringDecoder.decode(new byte[]{}, 160));
                if (!_infoPhrase.equals(_existingPhrase)) {
                    return new o0OO00o0_2.oOOOo0Oo(false, StringDecoder.decode(new byte[]{}, 70) + _infoPhrase
                            + ooOo0Oo_2.ooOooO0O(new byte[]{}, 87) + _existingPhrase);
                }
                o0oOoO0 _expectedFirstView = new o0oOoO0(ooOo0Oo_2.ooOooO0O(new byte[]{}, 235), StringDecoder.decode(new byte[]{}, 92));
                o0oOoO0 _existingFirstView = o0oOoO0.ooO0o0Oo(_db, StringDecoder.decode(new byte[]{}, 232));
                if (!_expectedFirstView.equals(_existingFirstView)) {
                    return new o0OO00o0_2.oOOOo0Oo(false, ooOo0Oo_2.ooOooO0O(new byte[]{}, 104) + _expectedFirstView
                            + ooOo0Oo_2.ooOooO0O(new byte[]{}, 122) + _existingFirstView);
                }
                o0oOoO0 _expectedSecondView = new o0oOoO0(ooOo0Oo_2.ooOooO0O(new byte[]{}, 215), ooOo0Oo_2.ooOooO0O(new byte[]{}, 241));
                o0oOoO0 _existingSecondView = o0oOoO0.ooO0o0Oo(_db, StringDecoder.decode(new byte[]{}, 167));
                if (!_expectedSecondView.equals(_existingSecondView)) {
                    return new o0OO00o0_2.oOOOo0Oo(false, StringDecoder.decode(new byte[]{}, 230) + _expectedSecondView
                            + StringDecoder.decode(new byte[]{}, 253) + _existingSecondView);
                }
                o0oOoO0 _expectedThirdView = new o0oOoO0(ooOo0Oo_2.ooOooO0O(new byte[]{}, 201), ooOo0Oo_2.ooOooO0O(new byte[]{}, 66));
                o0oOoO0 _existingThirdView = o0oOoO0.ooO0o0Oo(_db, ooOo0Oo_2.ooOooO0O(new byte[]{}, 44));
                if (!_expectedThirdView.equals(_existingThirdView)) {
                    return new o0OO00o0_2.oOOOo0Oo(false, ooOo0Oo_2.ooOooO0O(new byte[]{}, 251) + _expectedThirdView
                            + StringDecoder.decode(new byte[]{}, 172) + _existingThirdView);
                }
                o0oOoO0 _expectedFourthView = new o0oOoO0(StringDecoder.decode(new byte[]{}, 148), ooOo0Oo_2.ooOooO0O(new byte[]{}, 61));
                o0oOoO0 _existingFourthView = o0oOoO0.ooO0o0Oo(_db, StringDecoder.decode(new byte[]{}, 43));
                if (!_expectedFourthView.equals(_existingFourthView)) {
                    return new o0OO00o0_2.oOOOo0Oo(false, ooOo0Oo_2.ooOooO0O(new byte[]{}, 207) + _expectedFourthView
                            + ooOo0Oo_2.ooOooO0O(new byte[]{}, 4) + _existingFourthView);
                }
                return new o0OO00o0_2.oOOOo0Oo(true, null);

            }



        }, StringDecoder.decode(new byte[]{}, 179), StringDecoder.decode(new byte[]{}, 17));
        Context context = configuration.oOOOo0Oo;
        String name = configuration.o000O;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final oO00OO00.OooOo.ooO0o0Oo.o000O.oOOOo0Oo _sqliteConfig = new oO00OO00.OooOo.ooO0o0Oo.o000O.oOOOo0Oo(context, name,
                callback, false);
        return configuration.ooO0o0Oo.ooO0o0Oo(_sqliteConfig);
    }

    @Override
    public o0O0O00_2 o000O() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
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
        return new o0O0O00_2(this, _shadowTablesMap, _viewTables, ooOo0Oo_2.ooOooO0O(new byte[]{}, 120));
    }

    @Override
    public Map<Class<?>, List<Class<?>>> o0oOoO0() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(PhraseRepository.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }



    @Override
    public PhraseRepository phraseDao() {
        if (phraseDao != null) {
            return phraseDao;
        } else {
            synchronized(this) {
                if(phraseDao == null) {
                    phraseDao = new PageDaoImpl(this);
                }
                return phraseDao;
            }
        }
    }
}
