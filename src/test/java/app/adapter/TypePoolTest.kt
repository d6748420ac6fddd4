package app.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.Linker
import com.drakeet.multitype.Type
import org.junit.Assert.assertEquals
import org.junit.Test

class TypePoolTest {

    private fun <T> type(clazz: Class<T>) = Type(clazz, object : ItemViewDelegate<T, RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder = throw UnsupportedOperationException()
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) {}
    }, object : Linker<T> {
        override fun index(position: Int, item: T): Int = 0
    })

    @Test
    fun findsAnItemsTypeByItsOwnClassFirstThenByASuperclass() {
        val pool = TypePool()
        pool.register(type(Number::class.java))
        pool.register(type(Int::class.javaObjectType))
        assertEquals(1, pool.indexOf(Int::class.javaObjectType))
        assertEquals(0, pool.indexOf(Long::class.javaObjectType))
        assertEquals(-1, pool.indexOf(String::class.java))
        pool.unregister(Number::class.java)
        assertEquals(-1, pool.indexOf(Long::class.javaObjectType))
    }
}
