package app.cache.dao

/** The scene battery records' DAO (its Room implementation is [PageDaoImpl]). */
interface ItemDao {
    suspend fun insertAll(pages: Array<Span>)

    suspend fun delete(items: Array<Span>)

    suspend fun clear()

    suspend fun getAll(): List<Span>

    suspend fun getSince(offset: Long): List<Span>
}
