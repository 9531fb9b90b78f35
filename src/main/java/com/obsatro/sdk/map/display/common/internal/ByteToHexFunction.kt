/*
 * Formats a byte as two lowercase hex digits, e.g. 10 gives "0a" and -1 gives "ff".
 */
package com.obsatro.sdk.map.display.common.internal

internal object ByteToHexFunction : (Byte) -> String {
    override fun invoke(value: Byte): String = "%02x".format(value)
}
