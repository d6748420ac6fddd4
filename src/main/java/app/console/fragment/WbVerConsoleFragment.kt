/*
 * Builds the console screen that lists version details. The view binding is created in
 * createBinding and kept for later use by getRecyclerView and the title setup. loadItems lists an
 * asset folder and reads a string table on ScopeFactory.dispatcher. It then adds two table-backed
 * rows when the table has entries, followed by one row per asset name. Each row computes its
 * displayed state lazily through fetchState.
 */
package app.console.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.common.text.codec.bytes.ByteStringDecoder
import app.console.databinding.ConsoleBinding
import app.coroutines.core.ScopeFactory
import app.device.rom.XmlStringTable
import core.text.StringDecoder
import kotlin.experimental.xor
import kotlinx.coroutines.withContext

class WbVerConsoleFragment : AbsConsoleFragment() {

    /**
     * Set only in createBinding, so that call must come before getRecyclerView or
     * onActivityCreated touch it.
     */
    lateinit var cameraController: ConsoleBinding

    override fun getRecyclerView(): RecyclerView {
        return cameraController.recyclerView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        cameraController.setTitle(StringDecoder.decode(byteArrayOf(), 14))
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val binding = ConsoleBinding.inflate(inflater, container, false)
        cameraController = binding
        return binding
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override suspend fun loadItems(): ArrayList<ConsoleItem> {
        val context = requireActivity()
        val versions = withContext(ScopeFactory.dispatcher) {
            // The asset folder name is stored XOR-chained and decoded in place
            val bytes = byteArrayOf()
            // Iterating downward means bytes[i - 1] is still in its stored form when bytes[i] is
            // combined with it, so each result byte is the XOR of two adjacent stored bytes.
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = bytes[i] xor bytes[i - 1]
            }
            bytes[0] = 194.toByte() xor bytes[0]
            // assets.list may return null, which the nullable handling below treats as no version
            // rows.
            context.assets.list(String(bytes, Charsets.UTF_8))
        }
        // Capacity reserves two slots for the table rows on top of one per asset name.
        val list = ArrayList<ConsoleItem>(versions?.size?.plus(2) ?: 2).apply {
            val table = XmlStringTable.AssetStringTable(
                ByteStringDecoder.decode(byteArrayOf(), 89),
                StringDecoder.decode(byteArrayOf(), 75)
            )
            val xddValues = withContext(ScopeFactory.dispatcher) {
                table.entries
            }
            // Both rows share one table and differ only by lookup key. They are skipped entirely
            // when the table yields no entries.
            if (!xddValues.isNullOrEmpty()) {
                addItem(
                    this,
                    RomVersionItem(
                        ByteStringDecoder.decode(byteArrayOf(), 252),
                        table,
                        ByteStringDecoder.decode(byteArrayOf(), 79)
                    )
                )
                addItem(
                    this,
                    RomVersionItem(
                        StringDecoder.decode(byteArrayOf(), 52),
                        table,
                        StringDecoder.decode(byteArrayOf(), 223)
                    )
                )
            }
            versions?.forEach {
                addItem(this, VersionSplitItem(it))
            }
        }
        return list
    }

    /**
     * Splits the title at its first hyphen. For "abc-12", the title becomes "abc" and the state is
     * "12". The shortened title has no hyphen left, so later fetches and titles without a hyphen
     * return status.
     */
    class VersionSplitItem(title: CharSequence) : SimpleCheckItem(title) {
        override suspend fun fetchState(): CharSequence {
            val index = title.indexOf('-')
            if (index != -1) {
                val subTitle = title.subSequence(index + 1, title.length)
                title = title.subSequence(0, index)
                return subTitle
            }
            return status
        }
    }

    class RomVersionItem(
        title: CharSequence,
        val table: XmlStringTable,
        val key: String
    ) : SimpleCheckItem(title) {

        /**
         * Looks the key up again on every fetch, so the value is never cached here.
         */
        override suspend fun fetchState(): CharSequence {
            return table.getString(key)
        }
    }

    companion object
}
