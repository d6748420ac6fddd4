/*
 * Rebuilds fixed strings at run time from chained-XOR byte arrays, so none of the text sits in the
 * code as a plain literal; JvmName exposes the functions to Java as LottieStrings.decodeTextNN().
 * Each decodeTextNN builds a fresh byte array, passes it with a one-byte seed to xorDecode and
 * reads the result as UTF-8. xorDecode undoes the chain in place, from the last byte down: every
 * byte after the first is XORed with its encoded predecessor, and the first with the seed.
 * Malformed UTF-8 output does not throw, because String(bytes, charset) puts replacement
 * characters in its place.
 */
@file:JvmName("LottieStrings")

package app.lottie.text

import kotlin.experimental.xor

/**
 * Decodes 28 bytes with seed 0xF3; the array literal is built anew on each call, so xorDecode's
 * in-place writes never touch a later call's input.
 */
fun decodeText01(): String {
    return String(xorDecode(byteArrayOf(
        0x87.toByte(),
        0xF5.toByte(),
        0x8C.toByte(),
        0xDF.toByte(),
        0xB7.toByte(),
        0xD8.toByte(),
        0xAF.toByte(),
        0xFA.toByte(),
        0x94.toByte(),
        0xF8.toByte(),
        0x97.toByte(),
        0xF4.toByte(),
        0x9F.toByte(),
        0xDE.toByte(),
        0xBA.toByte(),
        0x9A.toByte(),
        0xFF.toByte(),
        0x8D.toByte(),
        0xFF.toByte(),
        0x90.toByte(),
        0xE2.toByte(),
        0xCE.toByte(),
        0xEE.toByte(),
        0x9D.toByte(),
        0xE9.toByte(),
        0x90.toByte(),
        0xFC.toByte(),
        0x99.toByte()), 0xF3), Charsets.UTF_8)
}

/**
 * Decodes 42 bytes with seed 0xEB; its first 22 encoded bytes and its seed match decodeText10, so
 * both results share their first 22 decoded bytes.
 */
fun decodeText02(): String {
    return String(xorDecode(byteArrayOf(
        0x8A.toByte(),
        0xE4.toByte(),
        0x80.toByte(),
        0xF2.toByte(),
        0x9D.toByte(),
        0xF4.toByte(),
        0x90.toByte(),
        0xBE.toByte(),
        0xD7.toByte(),
        0xB9.toByte(),
        0xCD.toByte(),
        0xA8.toByte(),
        0xC6.toByte(),
        0xB2.toByte(),
        0x9C.toByte(),
        0xFD.toByte(),
        0x9E.toByte(),
        0xEA.toByte(),
        0x83.toByte(),
        0xEC.toByte(),
        0x82.toByte(),
        0xAC.toByte(),
        0xEF.toByte(),
        0xA3.toByte(),
        0xEC.toByte(),
        0xBF.toByte(),
        0xFA.toByte(),
        0xA5.toByte(),
        0xF6.toByte(),
        0xAF.toByte(),
        0xFC.toByte(),
        0xA8.toByte(),
        0xED.toByte(),
        0xA0.toByte(),
        0xFF.toByte(),
        0xBB.toByte(),
        0xF2.toByte(),
        0xB3.toByte(),
        0xFF.toByte(),
        0xB0.toByte(),
        0xF7.toByte(),
        0xA4.toByte()), 0xEB), Charsets.UTF_8)
}

/**
 * Decodes 13 bytes with seed 0xBC; only the first output byte depends on the seed, and the other
 * 12 come from pairs of neighbouring bytes.
 */
fun decodeText03(): String {
    return String(xorDecode(byteArrayOf(
        0xC9.toByte(),
        0xA7.toByte(),
        0xCB.toByte(),
        0xA4.toByte(),
        0xC7.toByte(),
        0xAC.toByte(),
        0x96.toByte(),
        0xE5.toByte(),
        0x8D.toByte(),
        0xE2.toByte(),
        0x95.toByte(),
        0xAF.toByte(),
        0xCC.toByte()), 0xBC), Charsets.UTF_8)
}

/**
 * Decodes 6 bytes with seed 0x04; a seed under 0x80 converts to a byte unchanged.
 */
fun decodeText04(): String {
    return String(xorDecode(byteArrayOf(
        0x71.toByte(),
        0x1F.toByte(),
        0x73.toByte(),
        0x1C.toByte(),
        0x7F.toByte(),
        0x14.toByte()), 0x04), Charsets.UTF_8)
}

/**
 * Decodes 11 bytes with seed 0x71, giving at most 11 characters, or fewer where UTF-8 sequences
 * span several bytes.
 */
fun decodeText05(): String {
    return String(xorDecode(byteArrayOf(
        0x12.toByte(),
        0x7A.toByte(),
        0x1F.toByte(),
        0x7C.toByte(),
        0x17.toByte(),
        0x7E.toByte(),
        0x10.toByte(),
        0x77.toByte(),
        0x57.toByte(),
        0x32.toByte(),
        0x08.toByte()), 0x71), Charsets.UTF_8)
}

/**
 * Decodes 29 bytes with seed 0x05; the string length follows from the byte count and the UTF-8
 * decoding.
 */
fun decodeText06(): String {
    return String(xorDecode(byteArrayOf(
        0x69.toByte(),
        0x0C.toByte(),
        0x6B.toByte(),
        0x0A.toByte(),
        0x69.toByte(),
        0x10.toByte(),
        0x4F.toByte(),
        0x23.toByte(),
        0x4C.toByte(),
        0x2F.toByte(),
        0x44.toByte(),
        0x1B.toByte(),
        0x75.toByte(),
        0x10.toByte(),
        0x67.toByte(),
        0x14.toByte(),
        0x4B.toByte(),
        0x3E.toByte(),
        0x50.toByte(),
        0x3C.toByte(),
        0x53.toByte(),
        0x30.toByte(),
        0x5B.toByte(),
        0x04.toByte(),
        0x67.toByte(),
        0x0B.toByte(),
        0x62.toByte(),
        0x01.toByte(),
        0x6A.toByte()), 0x05), Charsets.UTF_8)
}

/**
 * Decodes 22 bytes with seed 0x03, using the same chain rule as every other decoder here.
 */
fun decodeText07(): String {
    return String(xorDecode(byteArrayOf(
        0x41.toByte(),
        0x1E.toByte(),
        0x72.toByte(),
        0x1D.toByte(),
        0x7E.toByte(),
        0x15.toByte(),
        0x4A.toByte(),
        0x24.toByte(),
        0x41.toByte(),
        0x36.toByte(),
        0x45.toByte(),
        0x1A.toByte(),
        0x69.toByte(),
        0x01.toByte(),
        0x6E.toByte(),
        0x19.toByte(),
        0x46.toByte(),
        0x35.toByte(),
        0x41.toByte(),
        0x20.toByte(),
        0x52.toByte(),
        0x26.toByte()), 0x03), Charsets.UTF_8)
}

/**
 * Decodes 19 bytes with seed 0x07; changing one encoded byte alters at most two output bytes,
 * itself and the next.
 */
fun decodeText08(): String {
    return String(xorDecode(byteArrayOf(
        0x50.toByte(),
        0x32.toByte(),
        0x76.toByte(),
        0x1F.toByte(),
        0x7E.toByte(),
        0x12.toByte(),
        0x7D.toByte(),
        0x1A.toByte(),
        0x20.toByte(),
        0x66.toByte(),
        0x13.toByte(),
        0x7F.toByte(),
        0x13.toByte(),
        0x40.toByte(),
        0x23.toByte(),
        0x51.toByte(),
        0x34.toByte(),
        0x51.toByte(),
        0x3F.toByte()), 0x07), Charsets.UTF_8)
}

/**
 * Decodes 19 bytes with seed 0xB8; the seed is above 0x7F, so toByte turns it into a negative byte
 * with the same bit pattern.
 */
fun decodeText09(): String {
    return String(xorDecode(byteArrayOf(
        0xD0.toByte(),
        0xBF.toByte(),
        0xD2.toByte(),
        0xB7.toByte(),
        0x97.toByte(),
        0xE4.toByte(),
        0x90.toByte(),
        0xE9.toByte(),
        0x85.toByte(),
        0xE0.toByte(),
        0xC0.toByte(),
        0xA9.toByte(),
        0xDA.toByte(),
        0xFA.toByte(),
        0x9F.toByte(),
        0xF2.toByte(),
        0x82.toByte(),
        0xF6.toByte(),
        0x8F.toByte()), 0xB8), Charsets.UTF_8)
}

/**
 * Decodes 31 bytes with seed 0xEB; it shares its first 22 output bytes with decodeText02, and the
 * two differ from encoded index 22 onward.
 */
fun decodeText10(): String {
    return String(xorDecode(byteArrayOf(
        0x8A.toByte(),
        0xE4.toByte(),
        0x80.toByte(),
        0xF2.toByte(),
        0x9D.toByte(),
        0xF4.toByte(),
        0x90.toByte(),
        0xBE.toByte(),
        0xD7.toByte(),
        0xB9.toByte(),
        0xCD.toByte(),
        0xA8.toByte(),
        0xC6.toByte(),
        0xB2.toByte(),
        0x9C.toByte(),
        0xFD.toByte(),
        0x9E.toByte(),
        0xEA.toByte(),
        0x83.toByte(),
        0xEC.toByte(),
        0x82.toByte(),
        0xAC.toByte(),
        0xFF.toByte(),
        0xBC.toByte(),
        0xEE.toByte(),
        0xAB.toByte(),
        0xEE.toByte(),
        0xA0.toByte(),
        0xFF.toByte(),
        0xB0.toByte(),
        0xFE.toByte()), 0xEB), Charsets.UTF_8)
}

/**
 * Decodes 6 bytes with seed 0xD3; every byte value is kept in range by toByte.
 */
fun decodeText11(): String {
    return String(xorDecode(byteArrayOf(
        0xB2.toByte(),
        0xC4.toByte(),
        0xA8.toByte(),
        0xDB.toByte(),
        0xBE.toByte(),
        0xDD.toByte()), 0xD3), Charsets.UTF_8)
}

/**
 * Decodes 32 bytes with seed 0x15; this is the longest array apart from decodeText02's 42.
 */
fun decodeText12(): String {
    return String(xorDecode(byteArrayOf(
        0x74.toByte(),
        0x1A.toByte(),
        0x7E.toByte(),
        0x0C.toByte(),
        0x63.toByte(),
        0x0A.toByte(),
        0x6E.toByte(),
        0x40.toByte(),
        0x29.toByte(),
        0x47.toByte(),
        0x33.toByte(),
        0x56.toByte(),
        0x38.toByte(),
        0x4C.toByte(),
        0x62.toByte(),
        0x03.toByte(),
        0x60.toByte(),
        0x14.toByte(),
        0x7D.toByte(),
        0x12.toByte(),
        0x7C.toByte(),
        0x52.toByte(),
        0x01.toByte(),
        0x42.toByte(),
        0x10.toByte(),
        0x55.toByte(),
        0x10.toByte(),
        0x5E.toByte(),
        0x01.toByte(),
        0x4E.toByte(),
        0x08.toByte(),
        0x4E.toByte()), 0x15), Charsets.UTF_8)
}

/**
 * Decodes 18 bytes with seed 0x35; the result is a new String, while the decoded array itself is
 * not kept.
 */
fun decodeText13(): String {
    return String(xorDecode(byteArrayOf(
        0x77.toByte(),
        0x28.toByte(),
        0x44.toByte(),
        0x2B.toByte(),
        0x48.toByte(),
        0x23.toByte(),
        0x7C.toByte(),
        0x0F.toByte(),
        0x6C.toByte(),
        0x1E.toByte(),
        0x7B.toByte(),
        0x1E.toByte(),
        0x70.toByte(),
        0x2F.toByte(),
        0x49.toByte(),
        0x28.toByte(),
        0x41.toByte(),
        0x2D.toByte()), 0x35), Charsets.UTF_8)
}

/**
 * Decodes 6 bytes with seed 0x50; a short array takes the same path through xorDecode as a long
 * one.
 */
fun decodeText14(): String {
    return String(xorDecode(byteArrayOf(
        0x31.toByte(),
        0x47.toByte(),
        0x2B.toByte(),
        0x52.toByte(),
        0x27.toByte(),
        0x49.toByte()), 0x50), Charsets.UTF_8)
}

/**
 * Decodes 3 bytes with seed 0x20; the loop runs for indices 2 and 1, then the seed fixes index 0.
 */
fun decodeText15(): String {
    return String(xorDecode(byteArrayOf(
        0x61.toByte(),
        0x24.toByte(),
        0x77.toByte()), 0x20), Charsets.UTF_8)
}

/**
 * Decodes 15 bytes with seed 0x49; a zero encoded byte is ordinary input, since only XOR is
 * applied.
 */
fun decodeText16(): String {
    return String(xorDecode(byteArrayOf(
        0x0B.toByte(),
        0x54.toByte(),
        0x24.toByte(),
        0x4B.toByte(),
        0x3B.toByte(),
        0x4E.toByte(),
        0x3E.toByte(),
        0x61.toByte(),
        0x12.toByte(),
        0x66.toByte(),
        0x07.toByte(),
        0x75.toByte(),
        0x01.toByte(),
        0x64.toByte(),
        0x00.toByte()), 0x49), Charsets.UTF_8)
}

/**
 * Decodes 9 bytes with seed 0xD4; a wrong seed corrupts only the first character, not the rest.
 */
fun decodeText17(): String {
    return String(xorDecode(byteArrayOf(
        0xB6.toByte(),
        0xDA.toByte(),
        0xB5.toByte(),
        0xD6.toByte(),
        0xBD.toByte(),
        0xFF.toByte(),
        0x86.toByte(),
        0xD4.toByte(),
        0xE6.toByte()), 0xD4), Charsets.UTF_8)
}

/**
 * Decodes 13 bytes with seed 0xA6; the output length in bytes equals the input length.
 */
fun decodeText18(): String {
    return String(xorDecode(byteArrayOf(
        0xE4.toByte(),
        0xBB.toByte(),
        0xCB.toByte(),
        0xA4.toByte(),
        0xD4.toByte(),
        0xA1.toByte(),
        0xD1.toByte(),
        0x8E.toByte(),
        0xFD.toByte(),
        0x89.toByte(),
        0xE8.toByte(),
        0x9A.toByte(),
        0xEE.toByte()), 0xA6), Charsets.UTF_8)
}

/**
 * Decodes 8 bytes with seed 0xD0; like the others, it returns a new String on every call.
 */
fun decodeText19(): String {
    return String(xorDecode(byteArrayOf(
        0xB2.toByte(),
        0xDE.toByte(),
        0xB1.toByte(),
        0xD2.toByte(),
        0xB9.toByte(),
        0xFB.toByte(),
        0x82.toByte(),
        0xD0.toByte()), 0xD0), Charsets.UTF_8)
}

/**
 * Decodes 30 bytes with seed 0x7C; nothing is cached, so repeated calls repeat the work.
 */
fun decodeText20(): String {
    return String(xorDecode(byteArrayOf(
        0x99.toByte(),
        0x13.toByte(),
        0xB3.toByte(),
        0x5B.toByte(),
        0xE6.toByte(),
        0x5B.toByte(),
        0xBE.toByte(),
        0x1A.toByte(),
        0xAB.toByte(),
        0x43.toByte(),
        0xF7.toByte(),
        0x52.toByte(),
        0xBD.toByte(),
        0x01.toByte(),
        0x8D.toByte(),
        0x65.toByte(),
        0xCA.toByte(),
        0x7D.toByte(),
        0x9A.toByte(),
        0x32.toByte(),
        0xBF.toByte(),
        0x5A.toByte(),
        0xCA.toByte(),
        0x44.toByte(),
        0xA1.toByte(),
        0x27.toByte(),
        0xAA.toByte(),
        0x42.toByte(),
        0xED.toByte(),
        0x78.toByte()), 0x7C), Charsets.UTF_8)
}

/**
 * Reverses a chained XOR in place and returns the same array it was given. Example with made-up
 * bytes 10 30 70 and val 0x05: index 2 becomes 70 xor 30 = 40, index 1 becomes 30 xor 10 = 20,
 * then index 0 becomes 05 xor 10 = 15, giving 15 20 40.
 */
fun xorDecode(bytes: ByteArray, `val`: Int): ByteArray {
    // Walks downward so that bytes[i-1] still holds its encoded value when bytes[i] uses it; an
    // upward loop would XOR with bytes already decoded. For a one-byte array this range is empty.
    for (i in bytes.size-1 downTo 1) {
        bytes[i] = (bytes[i] xor bytes[i-1])
    }
    // The first byte has no predecessor, so the seed takes its place, and toByte keeps only the
    // low 8 bits of val. An empty array throws ArrayIndexOutOfBoundsException here.
    bytes[0] = (`val`.toByte() xor bytes[0])
    // Callers get their own mutated array back, not a copy.
    return bytes
}

/**
 * Decodes 9 bytes with seed 0xC9; it depends on xorDecode declared above it, and top-level order
 * does not matter.
 */
fun decodeText21(): String {
    return String(xorDecode(byteArrayOf(
        0xAB.toByte(),
        0xC7.toByte(),
        0xA8.toByte(),
        0xCB.toByte(),
        0xA0.toByte(),
        0xE2.toByte(),
        0x9B.toByte(),
        0xC9.toByte(),
        0xFA.toByte()), 0xC9), Charsets.UTF_8)
}

/**
 * Decodes 17 bytes with seed 0xDD; each output byte i > 0 is encoded[i] xor encoded[i-1].
 */
fun decodeText22(): String {
    return String(xorDecode(byteArrayOf(
        0x9F.toByte(),
        0xC0.toByte(),
        0xB0.toByte(),
        0xDF.toByte(),
        0xAF.toByte(),
        0xDA.toByte(),
        0xAA.toByte(),
        0xF5.toByte(),
        0x80.toByte(),
        0xF3.toByte(),
        0x96.toByte(),
        0xC9.toByte(),
        0xAA.toByte(),
        0xC6.toByte(),
        0xAF.toByte(),
        0xCC.toByte(),
        0xA7.toByte()), 0xDD), Charsets.UTF_8)
}

/**
 * Decodes 13 bytes with seed 0xF8; reading the output as UTF-8 is fixed and does not depend on the
 * platform default charset.
 */
fun decodeText23(): String {
    return String(xorDecode(byteArrayOf(
        0xBA.toByte(),
        0xE5.toByte(),
        0x90.toByte(),
        0xFE.toByte(),
        0x92.toByte(),
        0xFD.toByte(),
        0x9E.toByte(),
        0xF5.toByte(),
        0xAA.toByte(),
        0xCC.toByte(),
        0xAD.toByte(),
        0xC4.toByte(),
        0xA8.toByte()), 0xF8), Charsets.UTF_8)
}

/**
 * Decodes 15 bytes with seed 0x98; decoding twice from the same literal gives the same string
 * every time.
 */
fun decodeText24(): String {
    return String(xorDecode(byteArrayOf(
        0xF4.toByte(),
        0x9B.toByte(),
        0xF8.toByte(),
        0x93.toByte(),
        0xA9.toByte(),
        0xDA.toByte(),
        0xB2.toByte(),
        0xDD.toByte(),
        0xAA.toByte(),
        0x90.toByte(),
        0xF3.toByte(),
        0x9C.toByte(),
        0xE9.toByte(),
        0x87.toByte(),
        0xF3.toByte()), 0x98), Charsets.UTF_8)
}

/**
 * Decodes 15 bytes with seed 0xF2; its length matches decodeText24, but its bytes and seed differ.
 */
fun decodeText25(): String {
    return String(xorDecode(byteArrayOf(
        0x9A.toByte(),
        0xF5.toByte(),
        0x98.toByte(),
        0xFD.toByte(),
        0xC7.toByte(),
        0xB4.toByte(),
        0xDC.toByte(),
        0xB3.toByte(),
        0xC4.toByte(),
        0xFE.toByte(),
        0x9D.toByte(),
        0xF2.toByte(),
        0x87.toByte(),
        0xE9.toByte(),
        0x9D.toByte()), 0xF2), Charsets.UTF_8)
}

/**
 * Decodes 9 bytes with seed 0x2E; it is the last decoder and follows the same pattern as the rest.
 */
fun decodeText26(): String {
    return String(xorDecode(byteArrayOf(
        0x4F.toByte(),
        0x3A.toByte(),
        0x5E.toByte(),
        0x7E.toByte(),
        0x17.toByte(),
        0x64.toByte(),
        0x44.toByte(),
        0x2B.toByte(),
        0x45.toByte()), 0x2E), Charsets.UTF_8)
}
