/*
 * Declares a BaseViewModel subclass with no members of its own.
 */
package app.bg.coroutines

import app.ui.base2.BaseViewModel

class SegmentPortraitContinuation : BaseViewModel()
