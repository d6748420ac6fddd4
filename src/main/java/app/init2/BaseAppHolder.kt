package app.init2

import app.init2.BaseAppHolder

class BuildConfig : BaseAppHolder()

/** The open base of the module's `BuildConfig`; nothing in the code reads a member of it. */
open class BaseAppHolder
