package entry.alias.secondary

import app.launch.base.LaunchActivity

/** The app's second launcher entry, switched on in place of `AppEntry` (see `LaunchMode`). */
class SecondaryEntry : LaunchActivity()
