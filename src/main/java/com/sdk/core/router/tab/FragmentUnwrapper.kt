/*
 * An RxJava mapping function that turns a video feed into its fragment within a stream.
 */
package com.sdk.core.router.tab

import androidx.fragment.app.Fragment
import core.data.common.feed.video.VideoFeed
import io.reactivex.rxjava3.functions.Function

/** A video feed's page. */
object FragmentUnwrapper : Function<VideoFeed, Fragment> {
    override fun apply(feed: VideoFeed): Fragment = feed.fragment
}
