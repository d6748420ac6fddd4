package lib.content.provider

import androidx.core.content.FileProvider

/** The SDK modules' file provider base: androidx's [FileProvider]. */
open class BaseFileProvider : FileProvider()
