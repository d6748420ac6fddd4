/*
 * ARouter service that builds a VideoFeed from a Context and FeedConfig, obtained through the
 * router.
 */
package com.tz.gg.thrid.kuaishou

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import core.data.common.feed.FeedConfig
import core.data.common.feed.video.VideoFeed

interface KuaiShouVideo : IProvider {
    fun getVideoFragment(context: Context, data: FeedConfig): VideoFeed
}
