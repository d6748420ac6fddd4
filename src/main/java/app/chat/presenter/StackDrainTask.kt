package app.chat.presenter

import oo0OO00o.ooO0o0Oo.ooO0o0Oo.o0oOooOO.ooO0o0Oo

class StackDrainTask(private val owner: ChatListPresenter) : ooO0o0Oo {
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
            owner.pendingSubject.oO00OO00(idx)
        }
    }
}
