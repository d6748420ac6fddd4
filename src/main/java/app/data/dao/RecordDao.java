package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

import app.base.lib.data.entity.Record;
import app.text.builder.codec.BuilderDecoder;
import app.text.plain.codec.TextDecoder;
import support.common.StringDecoder;
import support.db.SqlQuery;
import support.db.util.DbQueries;
import support.db.util.SqlStrings;

public final class RecordDao implements LogParser {
    public final RoomDatabase database;

    public RecordDao(RoomDatabase __db) {
        this.database = __db;
    }

    @Override
    public List<Record> parse(List<String> list) {
        StringBuilder sb = new StringBuilder();
        sb.append(TextDecoder.decode(new byte[]{}, 60));
        int size = list.size();
        SqlStrings.appendPlaceholders(sb, size);
        SqlQuery query = SqlQuery.acquire(BuilderDecoder.appendDecoded(new byte[]{}, 154, sb), size + 0);
        int i = 1;
        for (String string : list) {
            if (string == null) {
                query.bindNull(i);
            } else {
                query.bindString(i, string);
            }
            i++;
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = DbQueries.query(database, query, false, null);
        try {
            int firstColumn = StringDecoder.getColumnIndexOrThrow(cursor, TextDecoder.decode(new byte[]{}, 232));
            int secondColumn = StringDecoder.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 152));
            int thirdColumn = StringDecoder.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 77));
            int fourthColumn = StringDecoder.getColumnIndexOrThrow(cursor, TextDecoder.decode(new byte[]{}, 67));
            int fifthColumn = StringDecoder.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 226));
            int sixthColumn = StringDecoder.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 192));
            int seventhColumn = StringDecoder.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 38));
            int eighthColumn = StringDecoder.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 155));
            int ninthColumn = StringDecoder.getColumnIndexOrThrow(cursor, TextDecoder.decode(new byte[]{}, 11));
            int tenthColumn = StringDecoder.getColumnIndexOrThrow(cursor, TextDecoder.decode(new byte[]{}, 234));
            ArrayList<Record> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new Record(cursor.isNull(firstColumn) ? null : Long.valueOf(cursor.getLong(firstColumn)), cursor.isNull(secondColumn) ? null : cursor.getString(secondColumn), cursor.isNull(thirdColumn) ? null : cursor.getString(thirdColumn), cursor.isNull(fourthColumn) ? null : Integer.valueOf(cursor.getInt(fourthColumn)), cursor.isNull(fifthColumn) ? null : Integer.valueOf(cursor.getInt(fifthColumn)), cursor.isNull(sixthColumn) ? null : cursor.getString(sixthColumn), cursor.isNull(seventhColumn) ? null : cursor.getString(seventhColumn), cursor.isNull(eighthColumn) ? null : cursor.getString(eighthColumn), cursor.isNull(ninthColumn) ? null : Integer.valueOf(cursor.getInt(ninthColumn)), cursor.isNull(tenthColumn) ? null : cursor.getString(tenthColumn)));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
