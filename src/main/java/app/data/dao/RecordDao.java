/*
 * Runs a Room query that loads CacheItem rows selected by the strings in the given list. It builds
 * the SQL by appending one placeholder per list element to a prefix, binds each element in order,
 * and runs the query. It then maps every cursor row into a CacheItem by column name. The cursor
 * and the pooled query object are released on every outcome.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import app.core.main.data.entity.CacheItem;
import app.text.builder.codec.BuilderDecoder;
import app.text.plain.codec.TextDecoder;
import support.common.StringDecoder;

public final class RecordDao implements LogParser {
    public final RoomDatabase database;

    public RecordDao(RoomDatabase __db) {
        this.database = __db;
    }

    @Override
    public List<CacheItem> parse(List<String> list) {
        StringBuilder sb = new StringBuilder();
        sb.append(TextDecoder.decode(new byte[]{}, 60));
        int size = list.size();
        // appendPlaceholders writes a comma-separated list of question marks, for example ?,?,?
        // for three elements. This keeps the placeholder count equal to the bindings below. An
        // empty list adds none and binds nothing.
        StringUtil.appendPlaceholders(sb, size);
        // acquire takes the argument count as its capacity. size + 0 means the list supplies every
        // argument.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(BuilderDecoder.appendDecoded(new byte[]{}, 154, sb), size + 0);
        // SQLite bind indices start at 1, so the first list element binds to index 1.
        int i = 1;
        for (String string : list) {
            // Null elements are bound as SQL NULL rather than rejected.
            if (string == null) {
                query.bindNull(i);
            } else {
                query.bindString(i, string);
            }
            i++;
        }
        // Room requires that this blocking query not run inside a suspending transaction, and
        // fails fast if it does.
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Column indices are resolved once by name before the loop. A missing column throws
            // IllegalArgumentException before any row is read.
            int firstColumn = CursorUtil.getColumnIndexOrThrow(cursor, TextDecoder.decode(new byte[]{}, 232));
            int secondColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 152));
            int thirdColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 77));
            int fourthColumn = CursorUtil.getColumnIndexOrThrow(cursor, TextDecoder.decode(new byte[]{}, 67));
            int fifthColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 226));
            int sixthColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 192));
            int seventhColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 38));
            int eighthColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 155));
            int ninthColumn = CursorUtil.getColumnIndexOrThrow(cursor, TextDecoder.decode(new byte[]{}, 11));
            int tenthColumn = CursorUtil.getColumnIndexOrThrow(cursor, TextDecoder.decode(new byte[]{}, 234));
            ArrayList<CacheItem> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Each column is checked with isNull first, so SQL NULL becomes Java null instead
                // of the 0 or default value the typed getters would return.
                arrayList.add(new CacheItem(cursor.isNull(firstColumn) ? null : Long.valueOf(cursor.getLong(firstColumn)), cursor.isNull(secondColumn) ? null : cursor.getString(secondColumn), cursor.isNull(thirdColumn) ? null : cursor.getString(thirdColumn), cursor.isNull(fourthColumn) ? null : Integer.valueOf(cursor.getInt(fourthColumn)), cursor.isNull(fifthColumn) ? null : Integer.valueOf(cursor.getInt(fifthColumn)), cursor.isNull(sixthColumn) ? null : cursor.getString(sixthColumn), cursor.isNull(seventhColumn) ? null : cursor.getString(seventhColumn), cursor.isNull(eighthColumn) ? null : cursor.getString(eighthColumn), cursor.isNull(ninthColumn) ? null : Integer.valueOf(cursor.getInt(ninthColumn)), cursor.isNull(tenthColumn) ? null : cursor.getString(tenthColumn)));
            }
            return arrayList;
        } finally {
            // Closing the cursor and returning the query to Room's pool also run when a column
            // lookup or the row mapping throws.
            cursor.close();
            query.release();
        }
    }
}
