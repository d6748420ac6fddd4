/*
 * Defers fetching the JunkDatabase database until value is first read.
 */
package app.service

import com.vellafen.api.db.JunkDatabase

class DatabaseHolder {
    val database = lazy { JunkDatabase.getDatabase().database }
}
