package app.core.data.net.session

import app.core.data.net.auth.Credentials

/** A session with the app's servers under [credentials]. */
class Session(val credentials: Credentials, val name: String)
