package lib.component.core

/** Base of the app's components; it declares no members of its own. */
open class BaseComponent
