package com.sdk.core.router.tab

import app.fragment.route.FragmentRouter
import com.sdk.core.common.AccessGuard
import com.tz.gg.thrid.kuaishou.KuaiShouVideo
import core.data.common.feed.FeedConfig
import core.data.common.feed.video.VideoFeed
import io.reactivex.rxjava3.functions.Function

/** Has the short-video plug-in make the tab's feed on the router's page; counts the opening at the gates. */
class VideoFragmentMapper(private val router: FragmentRouter, private val video: KuaiShouVideo) :
    Function<FeedConfig, VideoFeed> {
    override fun apply(config: FeedConfig): VideoFeed {
        val feed = video.getVideoFragment(router.host.activity, config)
        AccessGuard.recordOpen()
        return feed
    }
}
