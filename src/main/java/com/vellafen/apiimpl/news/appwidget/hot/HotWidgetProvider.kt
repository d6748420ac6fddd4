/*
 * Manages the hot list widget's lifecycle and holds the state that the list service reads.
 * Enabling schedules a refresh worker after five seconds and a time worker at once, and disabling
 * cancels both by class. A matching broadcast action queues an immediate refresh. If the shared
 * list is null or empty, it first sets the page index to 1 and pushes an update. onUpdate rebuilds
 * the views for each widget id, and the companion's AtomicReference holds the state shared with
 * HotListService.
 */
package com.vellafen.apiimpl.news.appwidget.hot

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.fragment.ScreenKey
import common.base.sdk.log.core.AdLogger
import app.widget.hot.updater.HotWidgetUpdater
import news.widget.hot.HotWidgetViews
import app.widget.hot.worker.HotRefreshWorker
import app.widget.hot.worker.HotTimeWorker
import app.news.model.NewsListState
import app.util.text.codec.bytes.ByteStringDecoder
import com.vellafen.api.manager.worker.ProxyWorker
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import text.codec.StringDecoder

class HotWidgetProvider : AppWidgetProvider() {
    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        AdLogger.log(ScreenKey, ByteStringDecoder.decode(byteArrayOf(), 178), ByteStringDecoder.decode(byteArrayOf(), 210))
        // The refresh waits five seconds, while the time worker on the next call starts with zero
        // delay.
        ProxyWorker.scheduleDelayed(
            HotRefreshWorker::class.java,
            TimeUnit.SECONDS.toMillis(5)
        )

        ProxyWorker.scheduleDelayed(HotTimeWorker::class.java, TimeUnit.SECONDS.toMillis(0))
    }



    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        AdLogger.log(ScreenKey, StringDecoder.decode(byteArrayOf(), 84), ByteStringDecoder.decode(byteArrayOf(), 119))
        val work = ProxyWorker
        // Cancelling by worker class covers the jobs queued both in onEnabled and in onReceive.
        work.cancelWorkByName(HotRefreshWorker::class.java)
        work.cancelWorkByName(HotTimeWorker::class.java)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        // Each null argument or missing action returns only after super has already run, so the
        // base class still sees every broadcast.
        if (context == null) return
        if (intent == null) return
        val action = intent.action
        if (action == null) return
        AdLogger.log(ScreenKey, 
            ByteStringDecoder.decode(byteArrayOf(), 215),
            ByteStringDecoder.decode(byteArrayOf(), 210) + action
        )
        if (action == StringDecoder.decode(byteArrayOf(), 157)) {
            // Reads the state, storing a fresh one if the reference holds null, just as getState
            // does.
            val state = sharedState.get() ?: NewsListState().also { sharedState.set(it) }
            // Only a null or empty list triggers the immediate view update with pageIndex 1, which
            // HotListService then reads as the mode for its placeholder rows. A filled list keeps
            // its current page index and waits for the worker.
            if (state.items.isNullOrEmpty()) {
                getState().pageIndex = 1
                HotWidgetUpdater.update()
                HotWidgetUpdater.notifyWidgetsChanged()
            }
            val work = ProxyWorker
            work.scheduleDelayed(HotRefreshWorker::class.java, TimeUnit.SECONDS.toMillis(0))
        }
    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        AdLogger.log(ScreenKey, ByteStringDecoder.decode(byteArrayOf(), 165), ByteStringDecoder.decode(byteArrayOf(), 218))
        if (context == null) return
        if (appWidgetManager == null) return
        if (appWidgetIds == null) return
        for (id in appWidgetIds) {
            val remoteViews = HotWidgetViews()
            // A new views object is built and updated for every id rather than shared, so an array
            // of three ids makes three instances.
            remoteViews.update()
            appWidgetManager.updateAppWidget(id, remoteViews)
        }
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        AdLogger.log(ScreenKey, StringDecoder.decode(byteArrayOf(), 122), StringDecoder.decode(byteArrayOf(), 115))
    }

    override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
        AdLogger.log(ScreenKey, ByteStringDecoder.decode(byteArrayOf(), 205), StringDecoder.decode(byteArrayOf(), 168))
    }

    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        AdLogger.log(ScreenKey, StringDecoder.decode(byteArrayOf(), 163), ByteStringDecoder.decode(byteArrayOf(), 121))
    }

    companion object {
        /**
         * Starts non-null. setKeyword and onReceive change fields of the stored state in place, so
         * later readers see those changes.
         */
        @JvmField
        val sharedState = AtomicReference<NewsListState>(NewsListState())

        /**
         * A null keyword stores an empty title.
         */
        fun setKeyword(keyword: String?) {
            getState().title = keyword ?: ""
        }

        // Returns the shared widget state, creating and storing a new one if none is set.
        fun getState(): NewsListState {
            return sharedState.get() ?: NewsListState().also { sharedState.set(it) }
        }
    }
}
