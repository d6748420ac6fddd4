package app.init2

import app.init2.BaseAppHolder

class BuildConfig : BaseAppHolder()
