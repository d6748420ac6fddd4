// Stands in for SqlBrite's database (com.squareup.sqlbrite3.BriteDatabase, not served), under the name the code gives
// it: queries, updates and inserts on the database of its open helper, each with its SQL's values as parameters.
package oOO0O0.o00o0Oo.ooO0o0Oo;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.core.Scheduler;

public final class ooO0o0Oo {
    private final SupportSQLiteOpenHelper helper;
    private final oOOOo0Oo.o000O logger;

    public ooO0o0Oo(SupportSQLiteOpenHelper helper, oOOOo0Oo.o000O logger, Scheduler scheduler,
            ObservableTransformer<Object, Object> transformer) {
        this.helper = helper;
        this.logger = logger;
    }

    public Cursor query(String sql, Object... args) {
        logger.log("QUERY " + sql);
        return helper.getReadableDatabase().query(sql, args);
    }

    public long insert(String table, int conflictAlgorithm, ContentValues values) {
        logger.log("INSERT " + table);
        return helper.getWritableDatabase().insert(table, conflictAlgorithm, values);
    }

    public int update(String table, int conflictAlgorithm, ContentValues values, String whereClause, String... whereArgs) {
        logger.log("UPDATE " + table);
        return helper.getWritableDatabase().update(table, conflictAlgorithm, values, whereClause, whereArgs);
    }
}
