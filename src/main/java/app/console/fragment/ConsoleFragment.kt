/*
 * Builds a diagnostic list in which each row's result text is computed asynchronously from the
 * current session's ad configuration. AsyncItem.loadResult reads the session state, picks a typed
 * input through resolveInput, and returns a fixed fallback text when either is null; otherwise it
 * hands both to render. ValueItem fixes that input to the settings object, and several of its
 * subclasses also await stored counts from CounterDatabase to print beside configured limits.
 * onCreateBinding must run before anything reads binding, because onActivityCreated and
 * getRecyclerView both depend on it.
 */
package app.console.fragment

import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.stats.show.record.data.local.counter.CounterDatabase
import com.tz.gg.appproxy.config.bean.WinMsg
import com.tz.gg.appproxy.core.AdConfigHolder
import app.ad.net.SessionManager
import com.tz.gg.appproxy.core.model.ActionConfig
import app.ad.net.model.AdSettings
import com.tz.gg.appproxy.core.model.ChainConfig
import com.tz.gg.appproxy.core.model.CountConfig
import com.tz.gg.appproxy.core.model.DisplayConfig
import com.tz.gg.appproxy.databinding.ConsoleBinding
import app.console.fragment.AbsConsoleFragment.ConsoleItem
import app.console.fragment.AbsConsoleFragment.SimpleCheckItem
import com.tz.gg.appproxy.task.TaskRunner
import com.util.codec.string.bytes.ByteStringDecoder
import com.util.text.builder.StringHelpers
import kotlinx.coroutines.rx3.await
import strings.codec.StringDecoder

class ConsoleFragment : AbsConsoleFragment() {

    /**
     * Assigned only in onCreateBinding. Reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ConsoleBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after super, so it relies on onCreateBinding having already stored the binding.
        binding.title = StringDecoder.decode(byteArrayOf(), 243)
    }

    /**
     * Builds thirteen items in a fixed sequence. The initial capacity of 16 holds them all without
     * the list having to grow.
     */
    override suspend fun loadItems(): ArrayList<ConsoleItem> {
        val items = ArrayList<ConsoleItem>(16)
        items.addItem(DelayStatusItem())
        items.addItem(ChainedItem())
        items.addItem(ActionClickListener())
        items.addItem(CountItem())
        items.addItem(ToStringItem())
        items.addItem(DetailItem())
        items.addItem(CateSummaryItem())
        items.addItem(ListSummaryItem())
        items.addItem(ProgressItem())
        items.addItem(LabelItem())
        items.addItem(JoinHelperItem())
        items.addItem(SummaryItem())
        items.addItem(TextItem())
        return items
    }

    /**
     * Inflates without attaching to the container and stores the result in the field before
     * returning, so onActivityCreated and getRecyclerView can reach it later.
     */
    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val binding = ConsoleBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewDestroyed() {
    }

    /**
     * Prints the six delay values from the settings, each one prefixed by its own label.
     */
    class DelayStatusItem : ValueItem(StringDecoder.decode(byteArrayOf(), 165)) {

        /**
         * The Single from TaskRunner yields the label followed by the delay. Rx's await suspends
         * until it emits and rethrows any error, so a label "a" with delay 300 gives "a300".
         */
        suspend fun getDelayStatus(delay: Long, label: String): String {
            return TaskRunner.get().single { label + delay }.await()
        }

        /**
         * The six lookups run one after another, each awaited before the next begins. The first
         * result starts the builder, the middle four are appended through the StringHelpers calls,
         * and finishWith adds the sixth and returns the final string.
         */
        suspend fun describe(settings: AdSettings): String {
            val first = getDelayStatus(settings.firstDelay, ByteStringDecoder.decode(byteArrayOf(), 155))
            val second = getDelayStatus(settings.secondDelay, ByteStringDecoder.decode(byteArrayOf(), 96))
            val third = getDelayStatus(settings.thirdDelay, ByteStringDecoder.decode(byteArrayOf(), 190))
            val fourth = getDelayStatus(settings.fourthDelay, StringDecoder.decode(byteArrayOf(), 111))
            val fifth = getDelayStatus(settings.fifthDelay, ByteStringDecoder.decode(byteArrayOf(), 94))
            val sixth = getDelayStatus(settings.sixthDelay, StringDecoder.decode(byteArrayOf(), 93))
            val builder = StringHelpers.builderOf(first)
            StringHelpers.appendField(byteArrayOf(), 62, builder, second)
            StringHelpers.appendPart(byteArrayOf(), 51, builder, third)
            StringHelpers.appendPart(byteArrayOf(), 58, builder, fourth)
            StringHelpers.appendField(byteArrayOf(), 148, builder, fifth)
            return StringHelpers.finishWith(byteArrayOf(), 215, builder, sixth)
        }

        override suspend fun render(config: AdConfigHolder, input: AdSettings): CharSequence {
            return describe(input)
        }
    }

    /**
     * Shows the list units next to a stored count and the configured list limit.
     */
    class ListSummaryItem : ValueItem(StringDecoder.decode(byteArrayOf(), 86)) {

        suspend fun describe(settings: AdSettings): String {
            val limit = settings.listLimit
            val dao = CounterDatabase.dao()
            // the counter key is kept xor-chained and is restored in place
            val bs = byteArrayOf()
            // Walking from the end downward combines each byte with its predecessor before that
            // predecessor is changed. Index 0 has no predecessor, so it is combined with a
            // constant instead.
            for (i in 14 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (152 xor bs[0].toInt()).toByte()
            // The restored bytes are read as UTF-8 to form the lookup key, and the count query is
            // awaited before any text is built.
            val count = dao.getCount(String(bs, Charsets.UTF_8)).await()
            val units = settings.listUnits
            // A null units list becomes null, while an empty list becomes an empty string through
            // joinItems. appendField therefore receives a different value in each case.
            val displayText = if (units != null) joinItems(units) else null
            val builder = StringBuilder()
            StringHelpers.appendField(byteArrayOf(), 74, builder, displayText)
            // The text ends with the count followed by the limit in parentheses. A count of 3 with
            // a limit of 10 gives "3(10)".
            return builder.append(ByteStringDecoder.decode(byteArrayOf(), 113)).append(count).append('(').append(limit)
                .append(')').toString()
        }

        override suspend fun render(config: AdConfigHolder, input: AdSettings): CharSequence {
            return describe(input)
        }
    }

    /**
     * Shows the chain config's own string form followed by its detail, closed with a bracket.
     */
    class ChainedItem : AsyncItem<ChainConfig>(ByteStringDecoder.decode(byteArrayOf(), 31)) {

        override fun resolveInput(config: AdConfigHolder): ChainConfig? {
            return config.chainConfig
        }

        override suspend fun render(config: AdConfigHolder, input: ChainConfig): CharSequence {
            return input.toString() + StringDecoder.decode(byteArrayOf(), 23) + input.detail + "]"
        }
    }

    /**
     * Lists the type of each of the four action slots in order.
     */
    class ActionClickListener : AsyncItem<ActionConfig>(StringDecoder.decode(byteArrayOf(), 4)) {

        override fun resolveInput(config: AdConfigHolder): ActionConfig? {
            return config.actionConfig
        }

        override suspend fun render(config: AdConfigHolder, input: ActionConfig): CharSequence {
            val builder = StringBuilder()
                .append(ByteStringDecoder.decode(byteArrayOf(), 204))
            val first = input.first
            // StringBuilder.append with a null Any? writes "null", so an empty slot still leaves a
            // visible placeholder.
            val builder1 = builder.append(first?.type)
                .append(ByteStringDecoder.decode(byteArrayOf(), 247))
            val second = input.second
            val builder2 = builder1.append(second?.type)
                .append(StringDecoder.decode(byteArrayOf(), 163))
            val third = input.third
            val builder3 = builder2.append(third?.type)
                .append(StringDecoder.decode(byteArrayOf(), 161))
            val fourth = input.fourth
            // The fourth type and the closing brace go through closeWith, which returns the
            // finished text.
            return StringHelpers.closeWith(builder3, fourth?.type, '}')
        }
    }

    /**
     * Shows the title, subtitle and detail state from the settings.
     */
    class DetailItem : ValueItem(ByteStringDecoder.decode(byteArrayOf(), 77)) {

        override suspend fun render(config: AdConfigHolder, input: AdSettings): CharSequence {
            val title = input.title
            val description = input.subtitle
            val builder = StringBuilder()
            StringHelpers.appendPart(byteArrayOf(), 113, builder, title)
            StringHelpers.appendField(byteArrayOf(), 4, builder, description)
            return builder.append(StringDecoder.decode(byteArrayOf(), 47))
                .append(input.detailState).toString()
        }
    }

    /**
     * Shows how many entries the count config holds.
     */
    class CountItem : AsyncItem<CountConfig>(ByteStringDecoder.decode(byteArrayOf(), 57)) {

        override fun resolveInput(config: AdConfigHolder): CountConfig? {
            return config.countConfig
        }

        override suspend fun render(config: AdConfigHolder, input: CountConfig): CharSequence {
            val list = input.items
            // A null list is shown as 0, so a missing list and an empty list print the same. Three
            // entries print the label followed by 3.
            val count = if (list != null) list.size else 0
            return StringDecoder.decode(byteArrayOf(), 138) + count
        }
    }

    /**
     * Wraps the display config's toString in braces.
     */
    class ToStringItem : AsyncItem<DisplayConfig>(StringDecoder.decode(byteArrayOf(), 33)) {

        override fun resolveInput(config: AdConfigHolder): DisplayConfig? {
            return config.displayConfig
        }

        override suspend fun render(config: AdConfigHolder, input: DisplayConfig): CharSequence {
            return "{$input}"
        }
    }

    /**
     * Summarizes the messages as a total followed by a count per category type.
     */
    class CateSummaryItem : AsyncItem<List<WinMsg>>(ByteStringDecoder.decode(byteArrayOf(), 214)) {

        override fun resolveInput(config: AdConfigHolder): List<WinMsg>? {
            return config.winMsgs
        }

        override suspend fun render(config: AdConfigHolder, input: List<WinMsg>): CharSequence {
            // The parameter is non-null, so only the empty case can match here; it returns a fixed
            // text instead of the summary.
            if (input.isNullOrEmpty()) {
                return StringDecoder.decode(byteArrayOf(), 7)
            }

            // Tallies messages per cateType, and a null type is counted under a null key. For
            // types A, B, A the map holds A=2 and B=1, and the total printed below is 3.
            val counts = ArrayMap<String?, Int>(4)
            for (msg in input) {
                val count = counts[msg.cateType] ?: 0
                counts[msg.cateType] = count + 1
            }

            val builder = StringBuilder()
            // Iteration follows ArrayMap's internal ordering, which is sorted by key hash, not by
            // the order in which types first appear.
            for ((type, count) in counts) {
                // The separator is added only before the second and later entries, so none leads
                // or trails.
                if (builder.isNotEmpty()) {
                    builder.append(ByteStringDecoder.decode(byteArrayOf(), 88))
                }
                builder.append(type)
                builder.append(StringDecoder.decode(byteArrayOf(), 71))
                builder.append(count)
            }
            return ByteStringDecoder.decode(byteArrayOf(), 64) + input.size +
                ByteStringDecoder.decode(byteArrayOf(), 196) + builder.toString() + "}"
        }
    }

    /**
     * Base for rows whose text depends on one part of the session configuration, selected by the
     * type parameter.
     */
    abstract class AsyncItem<F>(description: CharSequence) : SimpleCheckItem(description) {

        override suspend fun loadResult(): CharSequence {
            // With no session state the row shows a fixed text, and neither resolveInput nor
            // render runs.
            val adConfig = SessionManager.getState() ?: return StringDecoder.decode(
                byteArrayOf(),
                134
            )
            // A missing input gets its own fallback text, different from the no-session text, so
            // the two cases can be told apart.
            val nodeOption = resolveInput(adConfig) ?: return ByteStringDecoder.decode(
                byteArrayOf(),
                110
            )
            return render(adConfig, nodeOption)
        }

        /**
         * Called once per load, without suspending; a null return stops the load before render.
         */
        abstract fun resolveInput(config: AdConfigHolder): F?

        abstract suspend fun render(config: AdConfigHolder, input: F): CharSequence
    }

    /**
     * Shows the summary state, the summary units and a stored count.
     */
    class SummaryItem : ValueItem(ByteStringDecoder.decode(byteArrayOf(), 140)) {

        suspend fun describe(settings: AdSettings): String {
            val units = settings.summaryUnits
            val joined = if (units != null) joinItems(units) else null
            val dao = CounterDatabase.dao()
            val bs = byteArrayOf()
            // Same in-place restoration as the other counter keys, with index 0 combined with its
            // own constant.
            for (i in 12 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (150 xor bs[0].toInt()).toByte()
            val count = dao.getCount(String(bs, Charsets.UTF_8)).await()
            val builder = StringBuilder()
            builder.append(StringDecoder.decode(byteArrayOf(), 104))
            // The state is appended as is, so a null value prints as "null".
            builder.append(settings.summaryState)
            StringHelpers.appendField(byteArrayOf(), 2, builder, joined)
            val builder3 = builder.append(ByteStringDecoder.decode(byteArrayOf(), 224)).append(count)
            // finish appends the closing text and returns the built string.
            return StringHelpers.finish(byteArrayOf(), 253, builder3)
        }

        override suspend fun render(config: AdConfigHolder, input: AdSettings): CharSequence {
            return describe(input)
        }
    }

    /**
     * Shows the text state and the joined text units in one line.
     */
    class TextItem : ValueItem(StringDecoder.decode(byteArrayOf(), 175)) {

        override suspend fun render(config: AdConfigHolder, input: AdSettings): CharSequence {
            val selection = input.textUnits
            // A null selection stays null, and the string concatenation below then prints it as
            // "null".
            val output = if (selection != null) joinItems(selection) else null
            return StringDecoder.decode(byteArrayOf(), 96) + input.textState +
                ByteStringDecoder.decode(byteArrayOf(), 87) + output + "}"
        }
    }

    /**
     * Shared base for every row that reads the settings object. If the settings are null, the row
     * shows AsyncItem's missing-input text.
     */
    abstract class ValueItem(description: CharSequence) : AsyncItem<AdSettings>(description) {
        override fun resolveInput(config: AdConfigHolder): AdSettings? {
            return config.settings
        }
    }

    /**
     * Shows the progress state, the progress units, a stored count and the progress limit.
     */
    class ProgressItem : ValueItem(StringDecoder.decode(byteArrayOf(), 240)) {

        suspend fun describe(settings: AdSettings): String {
            val units = settings.progressUnits
            val joined = if (units != null) joinItems(units) else null
            val dao = CounterDatabase.dao()
            val bs = byteArrayOf()
            // This loop takes its bounds from the array's size instead of a fixed index.
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (188 xor bs[0].toInt()).toByte()
            val count = dao.getCount(String(bs, Charsets.UTF_8)).await()
            val limit = settings.progressLimit
            val builder = StringBuilder()
            builder.append(ByteStringDecoder.decode(byteArrayOf(), 153))
            builder.append(settings.progressState)
            StringHelpers.appendPart(byteArrayOf(), 226, builder, joined)
            // As in the list row, the count is followed by "(" and the limit; finish then adds the
            // remaining text.
            val builder3 = builder.append(ByteStringDecoder.decode(byteArrayOf(), 216)).append(count).append('(')
                .append(limit)
            return StringHelpers.finish(byteArrayOf(), 206, builder3)
        }

        override suspend fun render(config: AdConfigHolder, input: AdSettings): CharSequence {
            return describe(input)
        }
    }

    /**
     * Shows the label settings together with the shared title and subtitle, a stored count and the
     * label limit.
     */
    class LabelItem : ValueItem(StringDecoder.decode(byteArrayOf(), 96)) {

        suspend fun describe(settings: AdSettings): String {
            val limit = settings.labelLimit
            val dao = CounterDatabase.dao()
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (242 xor bs[0].toInt()).toByte()
            // The count is awaited before the other settings fields are read.
            val count = dao.getCount(String(bs, Charsets.UTF_8)).await()
            val labelTitle = settings.labelTitle
            val title = settings.title
            val subtitle = settings.subtitle
            val extra = settings.labelExtra
            val units = settings.labelUnits
            val joined = if (units != null) joinItems(units) else null
            val builder = StringBuilder()
            // Output order: state, label title, joined units, then count with "(" and limit, then
            // title, extra and subtitle. finishWith appends the subtitle last and returns the
            // result.
            builder.append(StringDecoder.decode(byteArrayOf(), 64))
            builder.append(settings.labelState)
            StringHelpers.appendPart(byteArrayOf(), 226, builder, labelTitle)
            StringHelpers.appendField(byteArrayOf(), 193, builder, joined)
            builder.append(StringDecoder.decode(byteArrayOf(), 72))
            builder.append(count)
            builder.append('(')
            builder.append(limit)
            StringHelpers.appendPart(byteArrayOf(), 76, builder, title)
            StringHelpers.appendPart(byteArrayOf(), 129, builder, extra)
            return StringHelpers.finishWith(byteArrayOf(), 197, builder, subtitle)
        }

        override suspend fun render(config: AdConfigHolder, input: AdSettings): CharSequence {
            return describe(input)
        }
    }

    /**
     * Shows the join state, mode, units and name, along with two separate stored counts.
     */
    class JoinHelperItem : ValueItem(ByteStringDecoder.decode(byteArrayOf(), 116)) {

        suspend fun describe(settings: AdSettings): String {
            val units = settings.joinUnits
            val joined = if (units != null) joinItems(units) else null
            val name = settings.joinName
            val dao = CounterDatabase.dao()
            val bs = byteArrayOf()
            for (i in 14 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (199 xor bs[0].toInt()).toByte()
            // The first count is awaited before the second key is restored, so the two queries run
            // one after the other.
            val count = dao.getCount(String(bs, Charsets.UTF_8)).await()
            val secondDao = CounterDatabase.dao()
            val secondBytes = byteArrayOf()
            for (i in 17 downTo 1) {
                secondBytes[i] = (secondBytes[i].toInt() xor secondBytes[i - 1].toInt()).toByte()
            }
            // The constant sits on the other side of the xor here, which gives the same result as
            // the other keys.
            secondBytes[0] = (secondBytes[0].toInt() xor 45).toByte()
            // This query passes an extra argument of 0 along with the key.
            val secondCount = secondDao.getCount(String(secondBytes, Charsets.UTF_8), 0).await()
            val builder = StringBuilder()
            builder.append(StringDecoder.decode(byteArrayOf(), 12))
            builder.append(settings.joinState)
            builder.append(StringDecoder.decode(byteArrayOf(), 83))
            builder.append(settings.joinMode)
            StringHelpers.appendField(byteArrayOf(), 71, builder, joined)
            StringHelpers.appendField(byteArrayOf(), 114, builder, name)
            // Both counts are appended in query order, each after its own label text.
            val builder5 = builder.append(StringDecoder.decode(byteArrayOf(), 223)).append(count)
                .append(ByteStringDecoder.decode(byteArrayOf(), 195)).append(secondCount)
            return StringHelpers.finish(byteArrayOf(), 9, builder5)
        }

        override suspend fun render(config: AdConfigHolder, input: AdSettings): CharSequence {
            return describe(input)
        }
    }

    companion object {
        /**
         * Joins each unit's toString with joinToString's default ", " separator, so units x and y
         * give "x, y". An empty list gives an empty string.
         */
        private fun joinItems(items: List<AdSettings.AdUnit>): String {
            return if (items.isEmpty()) "" else items.joinToString { it.toString() }
        }
    }
}
