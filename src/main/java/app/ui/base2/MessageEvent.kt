/*
 * Carries an exception message, and a null message is ignored.
 */
package app.ui.base2

class MessageEvent(val message: String?) : UiEvent()
