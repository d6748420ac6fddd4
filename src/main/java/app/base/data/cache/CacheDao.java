/*
 * Room queries for the cache table keyed by name, plus a Maybe form of the lookup.
 */
package app.base.data.cache;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import io.reactivex.rxjava3.core.Maybe;

@Dao
public abstract class CacheDao {
    @Query("SELECT * FROM cache WHERE name = :name")
    public abstract CacheEntry get(String name);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void save(CacheEntry entry);

    public Maybe<CacheEntry> find(String name) {
        // A missing row gives null, which completes the Maybe empty.
        return Maybe.fromCallable(() -> get(name));
    }
}
