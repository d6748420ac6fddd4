/*
 * Stores, deletes, clears and reads Span rows in a Room database, with every method taking a
 * Continuation so that callers see it as a suspending call. The constructor builds three reusable
 * statement helpers bound to one RoomDatabase. insertAll, delete and clear each run one of those
 * helpers inside a write transaction through CoroutinesRoom.execute. getAll and getSince instead
 * build a fresh pooled query per call and map each cursor row back to a Span. The SQL text and
 * column names come from decode calls rather than from literals.
 */
package app.cache.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.citypicker.adapter.listener.PopupConfig;
import app.citypicker.adapter.listener.codec.ByteStringCodec;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import oO00OO00.o0O00o.ooOo0Oo_2;

public final class PageDaoImpl implements ItemDao {
    /**
     * Database shared by every helper and query below; all transactions begin and end on it.
     */
    public final RoomDatabase __db;

    /**
     * Inserts Span rows; bind fills parameter 1 with the id, 2 with offset and 3 with length, so
     * the SQL from createQuery must list its placeholders in that order.
     */
    public final EntityInsertionAdapter<Span> __insertionAdapterOfItem;

    /**
     * Deletes by id only: bind sets just parameter 1, so a passed Span's offset and length play no
     * part in matching a row.
     */
    public final EntityDeletionOrUpdateAdapter<Span> __deletionAdapterOfItem;

    /**
     * Single shared statement for clear; acquire hands out a compiled statement and release
     * returns it, so every acquire must be paired with a release.
     */
    public final SharedSQLiteStatement __preparedStmtOfClear;

    public PageDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfItem = new EntityInsertionAdapter<Span>(__db) {
            @Override
            public String createQuery() {
                return PopupConfig.decode(new byte[]{}, 252);
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Span value) {
                // A null id is bound as SQL NULL; passing a null Integer to bindLong would throw
                // NullPointerException on unboxing.
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.id);
                }
                stmt.bindLong(2, value.offset);
                stmt.bindLong(3, value.length);
            }
        };
        this.__deletionAdapterOfItem = new EntityDeletionOrUpdateAdapter<Span>(__db) {
            @Override
            public String createQuery() {
                return ooOo0Oo_2.ooOooO0O(new byte[]{}, 119);
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Span value) {
                // Same null handling as the insert binding, since the id is the only key the
                // delete binds.
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.id);
                }
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // decoded value is not used
                final String _query = ooOo0Oo_2.ooOooO0O(new byte[]{}, 71);
                // Only this second decoded string becomes the statement's SQL.
                return ooOo0Oo_2.ooOooO0O(new byte[]{}, 149);
            }
        };
    }

    @Override
    public Object insertAll(final Span[] pages, Continuation<? super Unit> continuation) {
        // Passing true runs the callable as transactional work through CoroutinesRoom and suspends
        // the caller until it finishes.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // open the write transaction
                __db.assertNotSuspendingTransaction();
                __db.beginTransaction();
                try {
                    // If insert throws, setTransactionSuccessful is skipped and endTransaction in
                    // finally rolls back, so either all pages are stored or none are.
                    __insertionAdapterOfItem.insert(pages);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final Span[] items, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // open the write transaction
                __db.assertNotSuspendingTransaction();
                __db.beginTransaction();
                try {
                    // handleMultiple runs the delete once per item and returns the summed row
                    // count, which is discarded here, so ids with no matching row are ignored
                    // without error.
                    __deletionAdapterOfItem.handleMultiple(items);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object clear(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquired before the transaction and released in finally after endTransaction, so
                // the statement goes back to the pool even when the update throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
                // open the write transaction
                __db.assertNotSuspendingTransaction();
                __db.beginTransaction();
                try {
                    // The returned count of removed rows is not used; clearing an empty table
                    // still commits normally.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfClear.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object getAll(Continuation<? super List<Span>> continuation) {
        // decoded value is not used
        final String expr = ooOo0Oo_2.ooOooO0O(new byte[]{}, 29);
        final String _sql = ByteStringCodec.decode(new byte[]{}, 69);
        final int _argCount = 0;
        // Pooled query with zero arguments, so nothing is bound; release in the callable's finally
        // returns it to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // Passing false means no transaction, and the CancellationSignal is handed to
        // CoroutinesRoom so that coroutine cancellation can be tied to this read.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Span>>() {
            @Override
            public List<Span> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up once before the loop; getColumnIndexOrThrow
                    // throws IllegalArgumentException if the result lacks a named column.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringCodec.decode(new byte[]{}, 4));
                    final int _cursorIndexOfOffset = CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringCodec.decode(new byte[]{}, 109));
                    final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringCodec.decode(new byte[]{}, 231));
                    // getCount presizes the list; an empty result yields an empty list, never
                    // null.
                    final List<Span> _result = new ArrayList<Span>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final long _tmpOffset;
                        _tmpOffset = _cursor.getLong(_cursorIndexOfOffset);
                        final int _tmpLength;
                        _tmpLength = _cursor.getInt(_cursorIndexOfLength);
                        // The constructor takes only offset and length, so the id is assigned to
                        // the built object afterwards.
                        final Span _item = new Span(_tmpOffset,_tmpLength);
                        final Integer _tmpId;
                        // The isNull check keeps a NULL id as null, because getInt alone would
                        // return 0 and make it look like id 0.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        _item.id = _tmpId;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing the cursor and releasing the pooled query in finally keeps a mapping
                    // exception from leaking either.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getSince(long offset, Continuation<? super List<Span>> continuation) {
        // decoded value is not used
        final String expr = ByteStringCodec.decode(new byte[]{}, 66);
        final String _sql = ooOo0Oo_2.ooOooO0O(new byte[]{}, 93);
        final int _argCount = 1;
        // One placeholder is bound at index 1, since SQLite parameter indexes start at 1; for
        // example getSince(500) binds 500 before the query runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, offset);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // Read-only execution, as in getAll, with no transaction opened.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Span>>() {
            @Override
            public List<Span> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // This query decodes its column names separately from getAll, so both sets
                    // must name the same three columns for the mapping to line up.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, ooOo0Oo_2.ooOooO0O(new byte[]{}, 64));
                    final int _cursorIndexOfOffset = CursorUtil.getColumnIndexOrThrow(_cursor, ooOo0Oo_2.ooOooO0O(new byte[]{}, 14));
                    final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringCodec.decode(new byte[]{}, 161));
                    final List<Span> _result = new ArrayList<Span>(_cursor.getCount());
                    // Rows map exactly as in getAll, one Span per row in cursor order with a NULL
                    // id kept as null.
                    while(_cursor.moveToNext()) {
                        final long _tmpOffset;
                        _tmpOffset = _cursor.getLong(_cursorIndexOfOffset);
                        final int _tmpLength;
                        _tmpLength = _cursor.getInt(_cursorIndexOfLength);
                        final Span _item = new Span(_tmpOffset,_tmpLength);
                        final Integer _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        _item.id = _tmpId;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The finally releases the cursor and pooled query whether mapping completes
                    // or throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }
}
