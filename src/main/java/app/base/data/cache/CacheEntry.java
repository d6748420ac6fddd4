package app.base.data.cache;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A cached JSON document by name, with the time it was stored. */
@Entity(tableName = "cache")
public class CacheEntry {
    @PrimaryKey
    @NonNull
    public final String name;
    public final String json;
    public final long updatedAt;

    public CacheEntry(@NonNull String name, String json, long updatedAt) {
        this.name = name;
        this.json = json;
        this.updatedAt = updatedAt;
    }
}
