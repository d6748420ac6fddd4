/*
 * Base list delegate whose holders wrap a DataBinding view. onBindViewHolder passes the item to
 * the holder's bindItem, then flushes pending bindings so the views show the new item at once.
 */
package app.ui.binding.base

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseItemViewDelegate
import androidx.databinding.DataBindingUtil as BindingUtils

/**
 *    desc   : 使用 DataBinding 实现绑定 ViewHolder 基类
 */
abstract class BindingAdapter<T : Any> : BaseItemViewDelegate<T, RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) {
        (holder as BindingViewHolder<T, *>).let {
            it.bindItem(item)
            it.binding.executePendingBindings()
        }
    }

    abstract class BindingViewHolder<T, DB : ViewDataBinding>(view: View) : RecyclerView.ViewHolder(view) {
        @JvmField
        val binding: DB = BindingUtils.bind<DB>(view)!!

        abstract fun bindItem(item: T)
    }
}
