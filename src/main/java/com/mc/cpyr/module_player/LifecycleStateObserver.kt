/*
 * Maps host lifecycle events onto an AmazingVideoPlayer: pause stops playback, resume starts it
 * and posts PLAYING, and destroy tears the player down step by step before posting COMPLETE.
 * Destroy keeps a fixed order: it clears views and audio resources, stops helpers, waits for the
 * playback thread to release, notifies listeners, then drops the surface and marks the player
 * released.
 */
package com.mc.cpyr.module_player

import android.util.Log

import androidx.lifecycle.Lifecycle

import java.util.Collections

import oO00OO00.o0O00o.ooOo0Oo_2
import oO00OO00.o0O0O00.o0O0O00_2
import oO00OO00.o0O0O00.oOoOoOOo_2

import oOO0O0.o0O0O00.ooO0o0Oo.ooO0o0Oo.O0O0O0
import oOO0O0.o0O0O00.ooO0o0Oo.ooO0o0Oo.oO0Oo00O.ooO0o00o
import oOO0O0.o0O0O00.ooO0o0Oo.ooO0o0Oo.oO0oo000.o0O00o_2
import oOO0O0.o0O0O00.ooO0o0Oo.ooO0o0Oo.ooO0oo0O.ooO0O00.o0oOoO0

class LifecycleStateObserver(private val player: AmazingVideoPlayer) : oOoOoOOo_2 {
    override fun onStateChanged(source: o0O0O00_2, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE -> {
                (player.playerView.oO00OO00 as? o0oOoO0)?.onPause()
                player.pause()
            }

            Lifecycle.Event.ON_RESUME -> {
                (player.playerView.oO00OO00 as? o0oOoO0)?.onResume()
                Log.i(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 190),ooOo0Oo_2.ooOooO0O(byteArrayOf(), 146))
                // The player is called with true, and PLAYING is posted at once without waiting
                // for any state change from the player.
                player.exoPlayer
                    .o0O0O00(true)
                player.playStateEvents.oO00OO00(PlayStateEvent(
                    PlayState.PLAYING
                ))
            }

            Lifecycle.Event.ON_DESTROY -> {
                player.playerView.getOverlayFrameLayout()?.removeAllViews()
                val exoPlayer = player.exoPlayer
                exoPlayer.oo0oo00o()
                // The held audio track is released only when ooO0o00o.ooO0o0Oo_4 is below 21, and
                // the field is cleared so it is not released twice.
                if (ooO0o00o.ooO0o0Oo_4 < 21) {
                    val audioTrack = exoPlayer.o0O0O00
                    if (audioTrack != null) {
                        audioTrack.release()
                        exoPlayer.o0O0O00 = null
                    }
                }
                exoPlayer.oOOo000O.ooO0o0Oo(false)
                val volumeManager = exoPlayer.ooOo0Oo
                val volumeReceiver = volumeManager.o0oOoO0
                if (volumeReceiver != null) {
                    // A RuntimeException from unregistering is logged and swallowed, and the
                    // receiver field is cleared either way, so later steps do not see a stale
                    // receiver.
                    try {
                        volumeManager.ooO0o0Oo.unregisterReceiver(volumeReceiver)
                    } catch (e: RuntimeException) {
                        oOO0O0.o0O0O00.ooO0o0Oo.ooO0o0Oo.oO0Oo00O.ooOo0Oo_2.o000O("StreamVolumeManager",
                            "Error unregistering stream volume receiver", e)
                    }
                    volumeManager.o0oOoO0 = null
                }
                exoPlayer.oo0OO00o.o0oOooOO = false
                exoPlayer.oo0OO00o.ooO0o0Oo()
                exoPlayer.oOoOoOOo.o0oOooOO = false
                exoPlayer.oOoOoOOo.ooO0o0Oo()
                exoPlayer.ooOO0Oo0.o000O = null
                exoPlayer.ooOO0Oo0.ooO0o0Oo()

                val playerImpl = exoPlayer.o0oOooOO
                val hashCode = Integer.toHexString(System.identityHashCode(playerImpl))
                val deviceInfo = ooO0o00o.o0oOoO0
                val registeredModules = synchronized(O0O0O0::class.java) {
                    O0O0O0.oOOOo0Oo
                }
                Log.i("ExoPlayerImpl",
                    "Release " + hashCode + " [" + "ExoPlayerLib/2.13.2" + "] [" + deviceInfo + "] [" + registeredModules + "]")

                val internalPlayer = playerImpl.oOO0O0_4
                val released: Boolean = synchronized(internalPlayer) {
                    // The release request is sent only if the internal player is not already
                    // released and its thread is alive; otherwise release counts as done.
                    if (!internalPlayer.oOOOo0oo && internalPlayer.ooOo0Oo.isAlive) {
                        internalPlayer.ooOO0Oo0.o0oOooOO(7)
                        var remainingMs = internalPlayer.o0OoooO0
                        // Wait until the playback thread reports it is released or the timeout runs out
                        synchronized(internalPlayer) {
                            // The remaining time is recomputed from a fixed deadline after each
                            // wakeup, so early wakeups do not extend the wait: with 500 ms left at
                            // clock 1000 the deadline is 1500, and a wakeup at 1200 leaves 300 ms.
                            val deadline = internalPlayer.ooO0O00.o000O() + remainingMs
                            var interrupted = false
                            while (!internalPlayer.oOOOo0oo && remainingMs > 0L) {
                                try {
                                    (internalPlayer as java.lang.Object).wait(remainingMs)
                                } catch (e: InterruptedException) {
                                    interrupted = true
                                }
                                remainingMs = deadline - internalPlayer.ooO0O00.o000O()
                            }
                            // An interrupt during the wait is remembered and restored afterwards,
                            // so the calling thread still sees it.
                            if (interrupted) {
                                Thread.currentThread().interrupt()
                            }
                        }
                        internalPlayer.oOOOo0oo
                    } else {
                        true
                    }
                }
                // If the thread did not confirm release in time, listeners get event 11 with
                // o0O0O00_2.ooO0o0Oo and are flushed at once.
                if (!released) {
                    val listeners = playerImpl.o0oOoo0
                    listeners.oOOOo0Oo(11, oOO0O0.o0O0O00.ooO0o0Oo.ooO0o0Oo.o0O0O00_2.ooO0o0Oo)
                    listeners.ooO0o0Oo()
                }
                playerImpl.o0oOoo0.o000O()
                playerImpl.o0oOoO0.ooO0o0Oo.removeCallbacksAndMessages(null)
                val collector = playerImpl.ooOO0Oo0
                if (collector != null) {
                    playerImpl.oo0OO00o.o0oOooOO(collector)
                }
                val stateInfo = playerImpl.O00000.oOO0O0(1)
                playerImpl.O00000 = stateInfo
                val updatedStateInfo = stateInfo.ooO0o0Oo(stateInfo.oOOOo0Oo)
                playerImpl.O00000 = updatedStateInfo
                updatedStateInfo.oOoOoOOo = updatedStateInfo.o0O0O00
                playerImpl.O00000.ooO0oOo = 0L

                val exoCollector = exoPlayer.oo0O0oo0
                val eventTime = exoCollector.ooooo00()
                // Event 1036 is stored with its event time and also sent as message 1 to the
                // collector's listener handler.
                exoCollector.oo0O0oo0.put(1036, eventTime)
                val collectorListeners = exoCollector.oOOo000O
                val releasedEvent = o0O00o_2(eventTime)
                collectorListeners.oOOOo0Oo.ooO0o0Oo.obtainMessage(1, 1036, 0, releasedEvent).sendToTarget()

                // Clear any surface
                exoPlayer.oOoo0ooO()
                val surface = exoPlayer.oooOOOoO
                if (surface != null) {
                    // The surface is released only when o0o0000O is set, but the reference is
                    // dropped in both cases.
                    if (exoPlayer.o0o0000O) {
                        surface.release()
                    }
                    exoPlayer.oooOOOoO = null
                }
                if (exoPlayer.o0OOOoo0) {
                    throw NullPointerException()
                }
                // The list is cleared and oOoo000O set before COMPLETE is posted, so listeners see
                // the player already marked as released.
                exoPlayer.ooO0o00o_2 = Collections.emptyList()
                exoPlayer.oOoo000O = true
                player.playStateEvents.oO00OO00(PlayStateEvent(
                    PlayState.COMPLETE
                ))
            }
            else->{}
        }
    }
}
