/*
 * Reads a JSON string list from SessionManager and marks each inherited group with one of two
 * decoded states, depending on whether the group appears in that list. toString then renders the
 * groups as label:state pairs.
 */
package app.ad.net.model

import app.ad.net.SessionManager
import app.support.codec.bytes.cipher.ByteCipher
import com.alibaba.fastjson.JSON

@Suppress("DEPRECATION")
class TagIndex : TradeAdapter() {

    init {
        // Key bytes are XOR-chained; undo the chain back to front, then unmask the first byte
        val keyBytes = ByteArray(17)
        var index = 16
        while (index >= 1) {
            keyBytes[index] = (keyBytes[index].toInt() xor keyBytes[index - 1].toInt()).toByte()
            index--
        }
        keyBytes[0] = (121 xor keyBytes[0].toInt()).toByte()
        val tagsJson = SessionManager.getString(String(keyBytes, Charsets.UTF_8))
        // An empty stored string or a null parse gives no saved tags, so every group takes the
        // second state. Tags are lowercased but group names are not, so only lowercase group names
        // can match.
        val savedTags: List<String> = if (tagsJson.isNotEmpty()) {
            JSON.parseArray(tagsJson, String::class.java)?.map { it.toLowerCase() }
                ?: listOf()
        } else listOf()
        for (groupName in groupNames) {
            groupStates[groupName] = if (groupName in savedTags)
                ByteCipher.decode(byteArrayOf(), 84) else ByteCipher.decode(byteArrayOf(), 44)
        }
    }

    override fun toString(): String {
        // joinToString uses its default separator, and a group with no display name is shown under
        // its own name.
        return groupNames.joinToString { groupName ->
            val label = displayNames[groupName] ?: groupName
            label + ":" + (if (stateOf(groupName) == ByteCipher.decode(byteArrayOf(), 193))
                ByteCipher.decode(byteArrayOf(), 72) else ByteCipher.decode(byteArrayOf(), 93))
        }
    }
}
