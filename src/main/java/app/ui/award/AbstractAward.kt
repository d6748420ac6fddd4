/*
 * An empty abstract base type that declares no members or state.
 */
package app.ui.award

abstract class AbstractAward
