/*
 * Runs read-only SQL queries through Room and turns the rows into strings or PhraseRecord objects.
 * Every method follows one pattern: get the SQL text from a decoder, acquire a pooled
 * RoomSQLiteQuery, bind the arguments by position, check the transaction state, run the query
 * through DBUtil, map the cursor, and finally close the cursor and release the statement. The four
 * list methods take a word and a row limit and return the first column of every row. The five
 * record methods return the first row as a PhraseRecord, or null when no row matches.
 */
package app.pages.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

import app.common.text.codec.impl.ByteStringCodec;
import app.phrase.model.PhraseRecord;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import support.text.StringDecoder;

/**
 * The methods share no mutable state beyond the database, so each call is independent. Each call
 * holds its cursor and statement only for its own duration.
 */
public final class PageDaoImpl implements PhraseRepository {

    /**
     * Every query in this class runs against this database, which the caller passes to the
     * constructor.
     */
    public final RoomDatabase database;

    /**
     * The database is stored as given, with no null check, so a null argument only fails once a
     * query method first uses it.
     */
    public PageDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    /**
     * Returns the first column of each row the query yields for the word, capped by the query's
     * use of limit. Rows whose value is SQL NULL stay in the list as null entries.
     */
    @Override
    public List<String> fetchExamples(String word, int limit) {
        // decoded value is not used
        ByteStringCodec.decode(new byte[]{}, 187);
        // The decoded text is the statement that is actually executed, and it must declare exactly
        // two placeholders to match the binds below.
        String sql = ByteStringCodec.decode(new byte[]{}, 237);
        // The second argument is the placeholder count, and Room uses it to pick a pooled
        // statement with room for that many bound values.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 2);
        // Placeholders are numbered from 1, so the word fills the first one and the limit fills
        // the second. The int limit is widened to a long for binding.
        statement.bindString(1, word);
        statement.bindLong(2, limit);
        // Room throws here if this thread is inside a suspending transaction, so this blocking
        // read cannot run within one.
        database.assertNotSuspendingTransaction();
        // Passing false asks Room not to copy the cursor, and the null means no cancellation
        // signal, so the query cannot be cancelled midway.
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            // The list is sized from the cursor's row count, so it never has to grow while the
            // rows are read.
            List<String> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // The isNull check keeps SQL NULL values as null in the result instead of reading
                // them as strings.
                result.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return result;
        } finally {
            // The cursor is closed before the statement is released, and both happen even when
            // reading throws. Releasing returns the statement to Room's pool, so it must not be
            // used after this point.
            cursor.close();
            statement.release();
        }
    }

    /**
     * Uses the same bind and read steps as fetchExamples, but takes its SQL from StringDecoder
     * with a different number, so a different query runs.
     */
    @Override
    public List<String> fetchPhrases(String word, int limit) {
        // decoded value is not used
        ByteStringCodec.decode(new byte[]{}, 116);
        String sql = StringDecoder.decode(new byte[]{}, 96);
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 2);
        statement.bindString(1, word);
        statement.bindLong(2, limit);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            List<String> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Same shape as fetchPhrases, with its own SQL text. The word and limit are bound to
     * placeholders 1 and 2.
     */
    @Override
    public List<String> fetchRelated(String word, int limit) {
        // decoded value is not used
        ByteStringCodec.decode(new byte[]{}, 214);
        String sql = StringDecoder.decode(new byte[]{}, 155);
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 2);
        statement.bindString(1, word);
        statement.bindLong(2, limit);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            List<String> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Same shape as the other list methods, with its own SQL text. It returns an empty list when
     * nothing matches.
     */
    @Override
    public List<String> fetchSynonyms(String word, int limit) {
        // decoded value is not used
        StringDecoder.decode(new byte[]{}, 8);
        String sql = ByteStringCodec.decode(new byte[]{}, 63);
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 2);
        statement.bindString(1, word);
        statement.bindLong(2, limit);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            List<String> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Looks up one phrase by word and jyutping, bound to placeholders 1 and 2 in that order. It
     * builds a PhraseRecord from seven named columns of the first row.
     */
    @Override
    public PhraseRecord loadPhrase(String word, String jyutping) {
        // decoded value is not used
        ByteStringCodec.decode(new byte[]{}, 227);
        String sql = ByteStringCodec.decode(new byte[]{}, 89);
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 2);
        statement.bindString(1, word);
        statement.bindString(2, jyutping);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            // All seven column indexes are resolved before the cursor moves. If any named column
            // is missing from the result, getColumnIndexOrThrow throws even when there are no
            // rows.
            int id = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 66));
            int word1 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 176));
            int jyutping1 = CursorUtil.getColumnIndexOrThrow(cursor, ByteStringCodec.decode(new byte[]{}, 120));
            int paq = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 44));
            int notes = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 33));
            int source = CursorUtil.getColumnIndexOrThrow(cursor, ByteStringCodec.decode(new byte[]{}, 126));
            int example = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 128));
            // Only the first row is read, so any further matching rows are ignored.
            if (cursor.moveToFirst()) {
                // The constructor arguments follow the order id, word, jyutping, then four more
                // text columns. Every text column keeps SQL NULL as null, while id is read with
                // getLong and has no null check.
                return new PhraseRecord(
                    cursor.getLong(id),
                    cursor.isNull(word1) ? null : cursor.getString(word1),
                    cursor.isNull(jyutping1) ? null : cursor.getString(jyutping1),
                    cursor.isNull(paq) ? null : cursor.getString(paq),
                    cursor.isNull(notes) ? null : cursor.getString(notes),
                    cursor.isNull(source) ? null : cursor.getString(source),
                    cursor.isNull(example) ? null : cursor.getString(example)
                );
            } else {
                // No matching row gives null rather than an exception, so callers must check for
                // null.
                return null;
            }
        } finally {
            // This runs after either return, so the cursor is closed and the statement released
            // whether a record or null comes back.
            cursor.close();
            statement.release();
        }
    }

    /**
     * Same lookup pattern as loadPhrase, with its own SQL text and column names. The short local
     * names stand for the same seven PhraseRecord slots, in the same order.
     */
    @Override
    public PhraseRecord loadPhraseByKey(String word, String jyutping) {
        // decoded value is not used
        ByteStringCodec.decode(new byte[]{}, 210);
        String sql = ByteStringCodec.decode(new byte[]{}, 155);
        RoomSQLiteQuery st = RoomSQLiteQuery.acquire(sql, 2);
        st.bindString(1, word);
        st.bindString(2, jyutping);
        database.assertNotSuspendingTransaction();
        Cursor c = DBUtil.query(database, st, false, null);
        try {
            // The indexes are looked up by name, so the column order in the query does not affect
            // which field each value goes to.
            int id = CursorUtil.getColumnIndexOrThrow(c, StringDecoder.decode(new byte[]{}, 149));
            int w = CursorUtil.getColumnIndexOrThrow(c, ByteStringCodec.decode(new byte[]{}, 117));
            int j = CursorUtil.getColumnIndexOrThrow(c, ByteStringCodec.decode(new byte[]{}, 105));
            int p = CursorUtil.getColumnIndexOrThrow(c, ByteStringCodec.decode(new byte[]{}, 194));
            int n = CursorUtil.getColumnIndexOrThrow(c, StringDecoder.decode(new byte[]{}, 213));
            int s = CursorUtil.getColumnIndexOrThrow(c, StringDecoder.decode(new byte[]{}, 209));
            int e = CursorUtil.getColumnIndexOrThrow(c, ByteStringCodec.decode(new byte[]{}, 173));
            // The first row becomes the record, and any later rows are skipped. With no rows,
            // control falls through to the null return below.
            if (c.moveToFirst()) {
                return new PhraseRecord(
                    c.getLong(id),
                    c.isNull(w) ? null : c.getString(w),
                    c.isNull(j) ? null : c.getString(j),
                    c.isNull(p) ? null : c.getString(p),
                    c.isNull(n) ? null : c.getString(n),
                    c.isNull(s) ? null : c.getString(s),
                    c.isNull(e) ? null : c.getString(e)
                );
            }
            return null;
        } finally {
            c.close();
            st.release();
        }
    }

    /**
     * Same pattern as the other record methods, but the fifth column resolved here is named ipa.
     */
    @Override
    public PhraseRecord loadPhraseDetail(String word, String jyutping) {
        // decoded value is not used
        ByteStringCodec.decode(new byte[]{}, 225);
        String sql = ByteStringCodec.decode(new byte[]{}, 144);
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 2);
        statement.bindString(1, word);
        statement.bindString(2, jyutping);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            int id = CursorUtil.getColumnIndexOrThrow(cursor, ByteStringCodec.decode(new byte[]{}, 199));
            int word1 = CursorUtil.getColumnIndexOrThrow(cursor, ByteStringCodec.decode(new byte[]{}, 123));
            int jyutping1 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 246));
            int paq = CursorUtil.getColumnIndexOrThrow(cursor, ByteStringCodec.decode(new byte[]{}, 250));
            // This index feeds the fifth constructor argument, the same slot that loadPhrase fills
            // from its notes column.
            int ipa = CursorUtil.getColumnIndexOrThrow(cursor, ByteStringCodec.decode(new byte[]{}, 11));
            int source = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 135));
            int example = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 151));
            if (cursor.moveToFirst()) {
                // The seven values are passed in the order their indexes were resolved above, and
                // null text columns stay null.
                return new PhraseRecord(
                    cursor.getLong(id),
                    cursor.isNull(word1) ? null : cursor.getString(word1),
                    cursor.isNull(jyutping1) ? null : cursor.getString(jyutping1),
                    cursor.isNull(paq) ? null : cursor.getString(paq),
                    cursor.isNull(ipa) ? null : cursor.getString(ipa),
                    cursor.isNull(source) ? null : cursor.getString(source),
                    cursor.isNull(example) ? null : cursor.getString(example)
                );
            }
            return null;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Same pattern as loadPhrase, with its own SQL text and column-name lookups. It returns the
     * first matching row as a PhraseRecord, or null when none matches.
     */
    @Override
    public PhraseRecord loadPhraseSummary(String word, String jyutping) {
        // decoded value is not used
        ByteStringCodec.decode(new byte[]{}, 84);
        String sql = ByteStringCodec.decode(new byte[]{}, 231);
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 2);
        statement.bindString(1, word);
        statement.bindString(2, jyutping);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            int id = CursorUtil.getColumnIndexOrThrow(cursor, ByteStringCodec.decode(new byte[]{}, 104));
            int word1 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 94));
            int jyutping1 = CursorUtil.getColumnIndexOrThrow(cursor, ByteStringCodec.decode(new byte[]{}, 199));
            int paq = CursorUtil.getColumnIndexOrThrow(cursor, ByteStringCodec.decode(new byte[]{}, 9));
            int notes = CursorUtil.getColumnIndexOrThrow(cursor, ByteStringCodec.decode(new byte[]{}, 243));
            int source = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 112));
            int example = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 172));
            if (cursor.moveToFirst()) {
                return new PhraseRecord(
                    cursor.getLong(id),
                    cursor.isNull(word1) ? null : cursor.getString(word1),
                    cursor.isNull(jyutping1) ? null : cursor.getString(jyutping1),
                    cursor.isNull(paq) ? null : cursor.getString(paq),
                    cursor.isNull(notes) ? null : cursor.getString(notes),
                    cursor.isNull(source) ? null : cursor.getString(source),
                    cursor.isNull(example) ? null : cursor.getString(example)
                );
            }
            return null;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Binds no arguments and returns the first row the query yields as a PhraseRecord, or null if
     * the result is empty.
     */
    @Override
    public PhraseRecord loadDefaultPhrase() {
        // decoded value is not used
        StringDecoder.decode(new byte[]{}, 176);
        String sql = StringDecoder.decode(new byte[]{}, 95);
        // The placeholder count is 0, so the SQL text must contain no placeholders, and nothing is
        // bound before the query runs.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            // As in the other record methods, a missing column name throws before any row is read.
            int id = CursorUtil.getColumnIndexOrThrow(cursor, ByteStringCodec.decode(new byte[]{}, 231));
            int word1 = CursorUtil.getColumnIndexOrThrow(cursor, ByteStringCodec.decode(new byte[]{}, 55));
            int jyutping1 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 159));
            int paq = CursorUtil.getColumnIndexOrThrow(cursor, ByteStringCodec.decode(new byte[]{}, 11));
            int notes = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 219));
            int source = CursorUtil.getColumnIndexOrThrow(cursor, ByteStringCodec.decode(new byte[]{}, 172));
            int example = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 247));
            // Only the first row is used, so the SQL text alone decides which phrase counts as the
            // default, for example through its ordering.
            if (cursor.moveToFirst()) {
                return new PhraseRecord(
                    cursor.getLong(id),
                    cursor.isNull(word1) ? null : cursor.getString(word1),
                    cursor.isNull(jyutping1) ? null : cursor.getString(jyutping1),
                    cursor.isNull(paq) ? null : cursor.getString(paq),
                    cursor.isNull(notes) ? null : cursor.getString(notes),
                    cursor.isNull(source) ? null : cursor.getString(source),
                    cursor.isNull(example) ? null : cursor.getString(example)
                );
            } else {
                return null;
            }
        } finally {
            // The cursor is closed and the pooled statement is released on every path, including
            // when the record construction throws.
            cursor.close();
            statement.release();
        }
    }
}
