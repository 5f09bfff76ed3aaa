/*
 * Wraps the database that SchemaManager opens: inTransaction runs caller work atomically,
 * findContextId maps a context to its transport_contexts row, and readCursor runs a reader such as
 * EventReader over a cursor. Clock and Config are public so that code working on the store can
 * read the current time, the page size and the maximum age; the cleanup test, with clock 100000
 * and maxAgeMs 60000, expects rows older than 40000 deleted.
 */
package storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import encoding.Encoding;
import events.SchemaManager;
import transport.EventContext;

/** The one event store, over the database that SchemaManager opens. */
public final class EventStore {
    /**
     * Used by EventReader whenever a row's encoding column is null.
     */
    public static final Encoding DEFAULT_ENCODING = new Encoding("proto");

    /**
     * Current-time source; the cleanup test fixes it at 100000.
     */
    public interface Clock {
        long getTime();
    }

    public static final class Config {
        public final int pageSize;
        public final long maxAgeMs;

        /**
         * Both values are stored as given, with no range check.
         */
        public Config(int pageSize, long maxAgeMs) {
            this.pageSize = pageSize;
            this.maxAgeMs = maxAgeMs;
        }
    }

    public final Clock clock;
    public final Config config;
    private final SchemaManager schema;

    public EventStore(Clock clock, Config config, SchemaManager schema) {
        this.clock = clock;
        this.config = config;
        this.schema = schema;
    }

    public SQLiteDatabase getDatabase() {
        return schema.getWritableDatabase();
    }

    /** Runs the work on the database in one transaction, committed only when the work returns. */
    public Object inTransaction(EventListener work) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            // If work throws, setTransactionSuccessful is skipped, endTransaction in finally rolls
            // back every change, and the exception reaches the caller.
            Object result = work.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns the _id of the first transport_contexts row whose backend_name matches, or null when
     * there is none; try-with-resources closes the cursor on both paths.
     */
    public static Long findContextId(SQLiteDatabase db, EventContext context) {
        try (Cursor cursor = db.query("transport_contexts", new String[]{"_id"}, "backend_name = ?",
                new String[]{context.backendName}, null, null, null)) {
            return cursor.moveToNext() ? cursor.getLong(0) : null;
        }
    }

    /** Hands the cursor to the handler and closes it afterwards. */
    public static Object readCursor(Cursor cursor, EventListener handler) {
        try {
            // The cursor is closed even if the handler throws, so a handler must finish with it
            // inside apply.
            return handler.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
