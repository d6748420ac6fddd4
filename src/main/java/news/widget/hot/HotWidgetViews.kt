/*
 * Builds the hot-news widget's RemoteViews. The constructor sets only the layout, and update()
 * fills everything else. update() writes two formatted date texts and the weekday name. It takes
 * the first-line text from HotWidgetProvider's current state. It attaches click actions for the
 * first line, the header and a broadcast back to the provider. It also binds a list fed by
 * HotListService, whose rows launch HotNewsActivity. The request codes 0 to 3 are all different,
 * so FLAG_UPDATE_CURRENT never overwrites one of these PendingIntents with another.
 */
package news.widget.hot

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import app.cache.AppContext
import ads.cpu.feed.DpInitializer
import com.guard.text.cipher.impl.StringCipher
import com.vellafen.apiimpl.news.appwidget.hot.HotListService
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider
import com.vellafen.apiimpl.news.ui.hot.PriroTorActivity
import com.vellafen.apiimpl.news.ui.hot.HotNewsActivity
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import lib.strings.StringDecoder
import net.gandroidkuj.ujbctseasy.R
import app.webpage.WebPageActivity

/**
 * 全局热点小部件：设置日期文字、首行、header 和列表的点击事件
 */
class HotWidgetViews() : RemoteViews(AppContext.context.packageName, R.layout.cyf) {

    /**
     * DateFormatSymbols indexes weekdays by Calendar constants, Sunday = 1 through Saturday = 7,
     * and leaves index 0 unused. drop(1) therefore leaves seven names starting with Sunday. They
     * are resolved once, with the default locale at the time the class loads.
     */
    companion object {
        @JvmField
        val weekDays: List<String> = DateFormatSymbols.getInstance(Locale.getDefault()).weekdays.drop(1)
    }

    fun update() {
        val calendar = Calendar.getInstance()
        val week = calendar.get(Calendar.DAY_OF_WEEK)
        // Both patterns are decrypted on every update call, and both formats use the same Calendar
        // instant, so the two date texts always agree.
        val primaryFormat = SimpleDateFormat(StringCipher.decrypt(byteArrayOf(), 77), Locale.getDefault())
        val secondaryFormat = SimpleDateFormat(StringCipher.decrypt(byteArrayOf(), 42), Locale.getDefault())

        setTextViewText(R.id.a6m, primaryFormat.format(calendar.time))
        // DAY_OF_WEEK runs from 1 to 7, so week-1 indexes 0 to 6. For Wednesday, 4 gives index 3.
        setTextViewText(R.id.wh3, weekDays[week - 1])
        setTextViewText(R.id.heh, secondaryFormat.format(calendar.time))

        //热点数据
        var state = HotWidgetProvider.getState()

        //首行：点击打开输入页
        setTextViewText(
            R.id.c81,
            if (state.title.isNotEmpty()) state.title
            else StringDecoder.decode(byteArrayOf(), 152) + state.url
        )

        // Inside this block, context refers to AppContext.context.
        with(AppContext) {
            setOnClickPendingIntent(
                R.id.c81, PendingIntent.getActivity(
                    context,
                    0,
                    Intent(context, PriroTorActivity::class.java).apply {
                        // The title is passed even when it is empty. In that case the first line
                        // shows a decoded prefix plus the URL instead.
                        putExtra(StringDecoder.decode(byteArrayOf(), 216), state.title)
                    }, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )

            //header点击
            setOnClickPendingIntent(
                R.id.j45, PendingIntent.getActivity(
                    context, 1, when {
                        // With a title, the header opens WebPageActivity on a URL resolved from
                        // that title. Without one, it opens HotNewsActivity with the state's URL.
                        state.title.isNotEmpty() -> {
                            Intent(context, WebPageActivity::class.java).apply {
                                putExtra(StringDecoder.decode(byteArrayOf(), 76), state.title)
                                putExtra(StringDecoder.decode(byteArrayOf(), 69), DpInitializer.resolveUrl(state.title))
                                putExtra(StringCipher.decrypt(byteArrayOf(), 71), 2)
                            }
                        }
                        else -> {
                            Intent(context, HotNewsActivity::class.java).apply {
                                putExtra(StringDecoder.decode(byteArrayOf(), 201), state.url)
                            }
                        }
                    }, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )

            //点击后发广播给 HotWidgetProvider
            setOnClickPendingIntent(
                R.id.ex6, PendingIntent.getBroadcast(
                    context, 2, Intent(context, HotWidgetProvider::class.java).apply {
                        // This broadcast goes to HotWidgetProvider itself. The provider tells it
                        // apart by this action.
                        action = StringCipher.decrypt(byteArrayOf(), 30)
                    }, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )

            //热点样式 listview
            setRemoteAdapter(
                R.id.v2a, Intent(context, HotListService::class.java).apply {
                    // Sets the intent's data to its own URI form, so the service intent is
                    // compared by its full contents rather than being treated as equal to another
                    // adapter intent.
                    data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
                }
            )

            //点击列表 (mutable: each row fills in its keyword)
            setPendingIntentTemplate(
                R.id.v2a, PendingIntent.getActivity(
                    context, 3, Intent(context, HotNewsActivity::class.java).apply {
                        // The template has to be FLAG_MUTABLE because each row's fill-in intent is
                        // merged into it at click time. The extra carries the list view's id.
                        putExtra(StringDecoder.decode(byteArrayOf(), 9), R.id.v2a)
                    }, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                )
            )
        }
    }
}
