/*
 * Room database holding only the cache table, at schema version 1, with no exported schema.
 */
package app.base.data.cache;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {CacheEntry.class}, version = 1, exportSchema = false)
public abstract class CacheDatabase extends RoomDatabase {
    public abstract CacheDao cacheDao();
}
