package app.ad.sdk.core.net

import app.util.text.codec.bytes.EncodedStrings
import java.security.MessageDigest
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/** The config responses' cipher: AES over Base64 text, keyed by the MD5 of the app's response key. */
object ResponseCipher {
    private val key by lazy {
        SecretKeySpec(MessageDigest.getInstance("MD5").digest(EncodedStrings.decode(byteArrayOf(), 37).toByteArray()), "AES")
    }

    private fun cipher(mode: Int) = Cipher.getInstance("AES/ECB/PKCS5Padding").apply { init(mode, key) }

    fun decrypt(cipherText: String): String =
        String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(cipherText)), Charsets.UTF_8)

    fun encrypt(plainText: String): String =
        Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(plainText.toByteArray()))
}
