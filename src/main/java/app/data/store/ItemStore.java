/*
 * Lazily builds and caches a database handle for city data, and turns query cursors into City
 * lists. The first getDatabase call creates the handle from a DatabaseHelper open helper (version
 * 2), a logger and transformer from oOOOo0Oo, and the Schedulers.io() scheduler. The handle is
 * then kept in the database field and reused. readItems walks a cursor that a caller got from that
 * handle. The constructor's context and name feed the helper, so they must be in place before the
 * first getDatabase call.
 */
package app.data.store;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import oOO0O0.o00o0Oo.ooO0o0Oo.oOOOo0Oo;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.ObservableTransformer;

import app.common.text.codec.TextDecoder;
import app.module.location.picker.city.db.DatabaseHelper;
import app.module.location.picker.city.model.City;
import runtime.strings.StringDecoder;

public class ItemStore {
    public Context context;
    public oOO0O0.o00o0Oo.ooO0o0Oo.ooO0o0Oo database;
    public String databaseName;

    static {
        StringDecoder.decode(new byte[]{}, 84);
    }

    public ItemStore(Context context, String str) {
        this.context = context;
        // An empty or null name leaves databaseName null, and that null is what DatabaseHelper
        // later receives.
        if (!TextUtils.isEmpty(str)) {
            this.databaseName = str;
        }
    }

    /**
     * 获取数据库
     *
     * @return 数据库查询接口
     */
    public final oOO0O0.o00o0Oo.ooO0o0Oo.ooO0o0Oo getDatabase() {
        oOO0O0.o00o0Oo.ooO0o0Oo.ooO0o0Oo current = this.database;
        // Returns the handle built on an earlier call, so every caller after the first shares one
        // open helper.
        if (current != null) {
            return current;
        }
        oOOOo0Oo.o000O logger = oOOOo0Oo.ooO0o0Oo;
        ObservableTransformer<Object, Object> transformer = oOOOo0Oo.oOOOo0Oo;
        SupportSQLiteOpenHelper openHelper = new DatabaseHelper(this.context, this.databaseName, 2).openHelper;
        Scheduler scheduler = io.reactivex.rxjava3.schedulers.Schedulers.io();
        this.database = new oOO0O0.o00o0Oo.ooO0o0Oo.ooO0o0Oo(openHelper, logger, scheduler, transformer);
        return this.database;
    }

    /**
     * 有序的读数据
     *
     * @param cursor 数据库查询返回的cursor
     * @return 读取到的城市列表
     */
    public final List<City> readItems(Cursor cursor) {
        // The list is sized to the cursor's row count, and moveToNext reads forward from the
        // cursor's current position, so a fresh cursor yields every row. The caller still owns the
        // cursor and must close it.
        List arrayList = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            City city = new City();
            city.name = cursor.getString(cursor.getColumnIndex(TextDecoder.decode(new byte[]{}, 218)));
            city.province = cursor.getString(cursor.getColumnIndex(TextDecoder.decode(new byte[]{}, 190)));
            city.section = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 101)));
            city.pinyin = cursor.getString(cursor.getColumnIndex(TextDecoder.decode(new byte[]{}, 23)));
            city.code = cursor.getString(cursor.getColumnIndex(TextDecoder.decode(new byte[]{}, 161)));
            city.parentCode = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 252)));
            // hot is true only when that column's text equals the decoded marker string; a null
            // column gives false.
            city.hot = StringDecoder.decode(new byte[]{}, 161).equals(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 160))));
            // 该列读取后未使用
            cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 36)));
            arrayList.add(city);
        }
        return arrayList;
    }
}
