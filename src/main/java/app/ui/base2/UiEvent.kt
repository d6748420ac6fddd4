/*
 * Base type for all events sent through BaseViewModel.uiEvents.
 */
package app.ui.base2

abstract class UiEvent
