/*
 * Pops the top id from the owner state's ids and publishes it to pendingSubject. An empty
 * collection, an exception from pop, or a negative id publishes nothing.
 */
package app.chat.presenter

import io.reactivex.rxjava3.functions.Action

class StackDrainTask(private val owner: ChatListPresenter) : Action {
    override fun run() {
        val state = owner.state
        val idx = if (state.ids.isEmpty()) {
            -1
        } else {
            try {
                state.ids.pop()
            } catch (e: Exception) {
                -1
            }
        }
        if (idx >= 0) {
            owner.pendingSubject.value = idx
        }
    }
}
