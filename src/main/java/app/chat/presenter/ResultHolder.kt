package app.chat.presenter

class ResultHolder<T : Any> : LeaderView<CachedResponse<T>>()
