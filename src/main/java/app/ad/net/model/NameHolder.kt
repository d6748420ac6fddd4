package app.ad.net.model

class NameHolder(val delegate: BindingConfig) {

    fun nameOrEmpty(): String {
        return delegate.appId ?: ""
    }
}
