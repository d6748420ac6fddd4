/*
 * ARouter service for news: getNewsFeed builds a NewsFeed from string settings, openNews opens an
 * item by its ids, and wrapWithNews wraps a given fragment.
 */
package com.tz.gg.thrid.ttnews

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import core.data.common.feed.news.NewsFeed

interface ToutiaoNews : IProvider {
    fun getNewsFeed(keyword: String, count: String, click: String, tap: String, referPage: String, typeName: String): NewsFeed
    fun openNews(context: Context, id: String, authorId: String, thirdId: String, isPrivate: Boolean)
    fun wrapWithNews(fragmentFeed: androidx.fragment.app.Fragment): androidx.fragment.app.Fragment
}
