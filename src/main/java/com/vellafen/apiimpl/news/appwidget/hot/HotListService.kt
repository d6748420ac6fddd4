/*
 * Feeds rows to a collection widget. The service gives each host a factory, and the factory copies
 * the page index and item list from the provider's shared state when it is created and on each
 * data change. It then builds one row per position. Rows with a label show ranked text and a click
 * fill-in intent that carries the label. Rows without one show placeholder text chosen by the
 * mode.
 */
package com.vellafen.apiimpl.news.appwidget.hot

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.router.fragment.ScreenKey
import common.base.sdk.log.core.AdLogger
import app.ui.pagedata.TypedItem
import news.widget.hot.HotWidgetFallbackViews
import app.util.text.codec.bytes.ByteStringDecoder
import net.gandroidkuj.ujbctseasy.R
import text.codec.StringDecoder

class HotListService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        return HotListFactory(this)
    }

    class HotListFactory(context: Context) : RemoteViewsFactory {
        @JvmField
        var items: List<TypedItem>? = null
        @JvmField
        var mode = 0
        override fun onCreate() {
            AdLogger.log(ScreenKey, ByteStringDecoder.decode(byteArrayOf(), 30), StringDecoder.decode(byteArrayOf(), 235))
            val widgetState = HotWidgetProvider.getState()
            mode = widgetState.pageIndex
            items = widgetState.items
        }

        override fun onDataSetChanged() {
            AdLogger.log(ScreenKey, ByteStringDecoder.decode(byteArrayOf(), 154), StringDecoder.decode(byteArrayOf(), 12))
            val widgetState = HotWidgetProvider.getState()
            mode = widgetState.pageIndex
            items = widgetState.items
        }

        override fun onDestroy() {
            AdLogger.log(ScreenKey, ByteStringDecoder.decode(byteArrayOf(), 132), StringDecoder.decode(byteArrayOf(), 250))
        }

        override fun getCount(): Int {
            // The count is fixed at eight whatever the list size, so positions past the end of
            // items take the placeholder branch. For example, a list of 3 items yields 3 ranked
            // rows and 5 placeholders.
            return 8
        }

        override fun getViewAt(position: Int): RemoteViews? {
            // A null list and an out-of-range position both give null data, which then takes the
            // placeholder path.
            val data = if (items == null) null else items!!.getOrNull(position)
            AdLogger.log(ScreenKey, 
                StringDecoder.decode(byteArrayOf(), 167),
                ByteStringDecoder.decode(byteArrayOf(), 101) + data
            )
            val rv = HotWidgetFallbackViews()
            val text = data?.label
            if (text == null || text.length == 0) {
                rv.setViewVisibility(R.id.`in`, View.GONE)
                rv.setViewVisibility(R.id.a1v, View.VISIBLE)
                when (mode) {
                    0 -> rv.setTextViewText(R.id.a1v, "")
                    1 -> rv.setTextViewText(R.id.a1v, ByteStringDecoder.decode(byteArrayOf(), 181))
                    2 -> rv.setTextViewText(R.id.a1v, ByteStringDecoder.decode(byteArrayOf(), 245))
                    else -> rv.setTextViewText(R.id.a1v, "")
                }
            } else {
                rv.setViewVisibility(R.id.`in`, View.VISIBLE)
                rv.setViewVisibility(R.id.a1v, View.GONE)
                // Rank is one-based, so position 0 shows as 1, followed by a separator and the
                // label.
                rv.setTextViewText(
                    R.id.vjr,
                    (position + 1).toString() + ByteStringDecoder.decode(byteArrayOf(), 111) + data!!.label
                )

                // The extra view is visible only on the first row.
                rv.setViewVisibility(R.id.xuu, if (position == 0) View.VISIBLE else View.GONE)
                val fillIntent = Intent()
                val extras = Bundle()
                extras.putString(StringDecoder.decode(byteArrayOf(), 121), data.label)
                fillIntent.putExtras(extras)
                // Only the item view gets the fill-in intent, so placeholder rows carry no click
                // extras.
                rv.setOnClickFillInIntent(R.id.`in`, fillIntent)
            }
            return rv
        }

        override fun getLoadingView(): RemoteViews? {
            return null
        }

        override fun getViewTypeCount(): Int {
            return 1
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun hasStableIds(): Boolean {
            return false
        }
    }
}
