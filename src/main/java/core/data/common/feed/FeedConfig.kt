package core.data.common.feed

/** What a content plug-in's feed is made from: the tab's SDK type, its app id in that SDK and its content code. */
class FeedConfig(val type: String, val appId: String, val code: String)
