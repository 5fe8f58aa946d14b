package app.hex

object HexDigits {
    /** For each byte, its two lower-case hex digits: the first in bits 8-15, the second in bits 0-7. */
    @JvmField val PAIRS = IntArray(256) { ("0123456789abcdef"[it shr 4].code shl 8) or "0123456789abcdef"[it and 15].code }
}
