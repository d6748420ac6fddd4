/*
 * Declares an activity that adds nothing of its own to LaunchActivity.
 */
package app.entry

import app.launch.base.LaunchActivity

class AppEntry:LaunchActivity()
