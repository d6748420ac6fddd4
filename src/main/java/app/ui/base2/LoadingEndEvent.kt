/*
 * Posted when a launched block ends normally or is cancelled.
 */
package app.ui.base2

object LoadingEndEvent : UiEvent()
