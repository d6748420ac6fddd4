/*
 * Copies DebugFlagManager's debug flag into the owner's LiveData; assigning value requires the
 * main thread.
 */
package app.console.fragment

import app.cache.mapping.DebugFlagManager

class SyncDataContinuation(
    private val owner: ConsoleViewModel
) {

    fun invokeSuspend() {
        val result = DebugFlagManager.checkDebugFlag()
        owner.flagLiveData.value = result
    }
}
