package app.cache.dao

/** The scene battery records' DAO (its Room implementation is [PageDaoImpl]). */
interface ItemDao {
    suspend fun insertAll(pages: Array<Span>)

    suspend fun delete(items: Array<Span>)

    suspend fun clear()

    suspend fun getAll(): List<Span>

    suspend fun getSince(offset: Long): List<Span>

    /** The level of the earliest record from [since] to [now]; null without one. */
    suspend fun levelBetween(since: Long, now: Long): Int? =
        getAll().filter { it.offset in since..now }.minByOrNull { it.offset }?.length
}
