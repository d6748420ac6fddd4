package app.core.data.net.auth

/** The app's key and secret for its servers. */
class Credentials(val appKey: String, val appSecret: String)
