/*
 * Shows a scrollable list of console items in a dialog window sized to a fraction of the screen
 * height. Subclasses supply the items through loadItems and the target RecyclerView through
 * getRecyclerView. Once loading finishes, the adapter and divider are set up, and then each item's
 * checkState is started in its own coroutine. Items registered with addItem share one listener, so
 * any status change redraws only that item's row. The adapter must exist before any item reports a
 * change, which holds because checks start only after it is assigned.
 */
package app.console.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.common.core.ui.list.BaseAdapter as BaseItemAdapter
import app.base.common.core.ui.list.BaseViewHolder as BaseItemHolder
import app.base.ui.core.common.util.ScreenMetrics
import app.core.di.AppComponentHolder.baseAppComponent
import app.base.ui.kit.core.widget.divider.DividerDrawable
import app.base.ui.dialog.fragment.AdFragment
import app.console.databinding.ItemConsoleBinding
import app.coroutines.core.ScopeFactory
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.proxy.console.R
import ui.display.dpToPx
import app.media.model.ValueConsumer

abstract class AbsConsoleFragment : AdFragment() {
    lateinit var adapter: BaseItemAdapter<ConsoleViewHolder, ConsoleItem>

    /**
     * Finds the row to refresh from the item's position field, so this is only correct when that
     * field equals the item's index in the adapter's list.
     */
    private val itemChangedListener: ValueConsumer<ConsoleItem> =
        object : ValueConsumer<ConsoleItem> {
            override fun accept(value: ConsoleItem?) {
                if (value != null) {
                    adapter.notifyItemChanged(value.position)
                }
            }
        }

    /**
     * The position is the list size before the add, so items added in order get 0, 1, 2 and so on.
     * An item not added here keeps position -1 and has no listener.
     */
    fun addItem(items: MutableList<ConsoleItem>, item: ConsoleItem) {
        val pos: Int = items.size
        item.position = pos
        item.changeListener = itemChangedListener
        items.add(item)
    }

    override fun getWindowHeight(): Int {
        // For example, a 2000 px screen gives a 1700 px window; toInt drops any fraction.
        return (ScreenMetrics.getScreenHeight() * HEIGHT_FACTOR).toInt()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // loadItems suspends, so the adapter stays uninitialized until it returns; touching
        // adapter earlier throws.
        lifecycleScope.launch {
            val items = loadItems()

            adapter = ConsoleAdapter(requireContext(), items)
            val view: RecyclerView = getRecyclerView()
            view.layoutManager = LinearLayoutManager(requireContext())
            view.adapter = adapter

            val decoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            val divider = DividerDrawable(DividerItemDecoration.VERTICAL)
            // The literal is a Long because it exceeds Int range, so toInt is needed to get the
            // ARGB colour value.
            divider.color = 0xFFE9E9E9.toInt()
            decoration.setDrawable(divider)

            view.addItemDecoration(decoration)

            // Request first check state
            for (item in items) {
                // A slow check does not hold back the others; each result comes back through
                // itemChangedListener.
                lifecycleScope.launch { item.checkState() }
            }
        }
    }

    val maxItemHeight: Int
        get() {
            val context = context
            // Without an attached context the 48 is subtracted as raw pixels rather than converted
            // from dp.
            return ScreenMetrics.getScreenHeight() - (if (context != null) dpToPx(context, 48f) else 48)
        }

    abstract suspend fun loadItems(): ArrayList<ConsoleItem>

    abstract fun getRecyclerView(): RecyclerView


    class ConsoleAdapter(context: Context, items: List<ConsoleItem>) :
        BaseItemAdapter<ConsoleViewHolder, ConsoleItem>(context, items) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConsoleViewHolder {
            val binding: ItemConsoleBinding = DataBindingUtil.inflate(
                inflater, R.layout.item_console, parent, false
            )
            return ConsoleViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ConsoleViewHolder, position: Int) {
            val viewHolder = holder
            val item = getItem(position)
            if (item != null) {
                viewHolder.bind(item)
            }
        }
    }

    class ConsoleViewHolder(binding: ItemConsoleBinding) : BaseItemHolder(binding),
        View.OnClickListener {
        override fun bindItem(item: Any?, position: Int) {
            bind(item as ConsoleItem)
        }

        fun bind(item: ConsoleItem) {
            (binding as ItemConsoleBinding).item = item
            binding.root.setOnClickListener(this)
            binding.executePendingBindings()
        }

        override fun onClick(view: View?) {
            val position = adapterPosition
            // Ignores clicks on a row that was removed or is not yet laid out.
            if (position == RecyclerView.NO_POSITION) return
            val item = ((binding) as ItemConsoleBinding).item
            if (item != null) {
                item.onItemClick(view?.context, position)
            }
        }
    }

    abstract class SimpleCheckItem(title: CharSequence) : ConsoleItem(title) {
        override suspend fun checkState() {
            // fetchState runs on ScopeFactory.io, and the result is assigned back in the calling
            // coroutine's context before the listener rebinds the row.
            status = withContext(ScopeFactory.io) {
                fetchState()
            }
            changeListener?.accept(this)
        }

        abstract suspend fun fetchState(): CharSequence
    }

    abstract class ConsoleItem(title: CharSequence) {
        fun getAppContext(): Context {
            return baseAppComponent.context
        }

        /**
         * 指示其在界面中的位置
         */
        var position: Int = 0

        /**
         * 标题
         */
        var title: CharSequence = ""

        /**
         * 发生变化时会通知界面
         */
        var status: CharSequence = ""
            protected set

        /**
         * 标记
         */
        var label: String = ""

        init {
            this.title = title
            // Overrides the property default of 0, so an item that was never placed through
            // addItem is marked with -1.
            position = -1
            this.status = ""
            this.label = ""
        }

        var changeListener: ValueConsumer<ConsoleItem>? = null

        abstract suspend fun checkState()

        open fun onItemClick(context: Context?, position: Int) {
        }
    }

    companion object {
        private const val HEIGHT_FACTOR = 0.85f
    }
}
