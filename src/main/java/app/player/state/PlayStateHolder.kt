/*
 * Wraps one PlayState so it can be handled as a value: equality and hashing defer to the wrapped
 * state. toString appends the state after a decoded label, and ByteArrayTextReaderC then finishes
 * the text.
 */
package app.player.state

import com.mc.cpyr.module_player.PlayState

import strings.codec.StringDecoder

import app.text.builder.ByteArrayTextReaderC

/**
 * 持有播放器状态的值对象
 */
class PlayStateHolder(@JvmField val playState: PlayState) {

    override fun hashCode(): Int {
        return playState.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is PlayStateHolder && playState == other.playState
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 88)).append(playState)
        return ByteArrayTextReaderC.buildWithSuffix(byteArrayOf(), 35, builder)
    }
}
