/*
 * Posted by BaseViewModel.launch before its block runs.
 */
package app.ui.base2

object LoadingStartEvent : UiEvent()
