/*
 * Formats a RemoteConfig channel item as label, colon, link. For example, label "a" and link "b"
 * give "a:b". The private constructor limits instances to the three companion singletons.
 */
package app.console.fragment

import app.ad.net.model.RemoteConfig

/**
 * 三个单例，按 index 区分，均输出 label + ":" + link。
 */
class StateSummaryLambda private constructor(
    private val index: Int,
) : (RemoteConfig.ChannelItem) -> String {

    override fun invoke(channel: RemoteConfig.ChannelItem): String {
        // An index outside 0..2 throws NullPointerException, but the only instances hold 0, 1 and
        // 2.
        return when (index) {
            0 -> channel.label + ":" + channel.link
            1 -> channel.label + ":" + channel.link
            2 -> channel.label + ":" + channel.link
            else -> throw NullPointerException()
        }
    }

    companion object {
        val FIRST = StateSummaryLambda(0)
        val SECOND = StateSummaryLambda(1)
        val THIRD = StateSummaryLambda(2)
    }
}
