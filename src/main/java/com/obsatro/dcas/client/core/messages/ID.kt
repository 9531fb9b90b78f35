/*
 * Pairs an identifier string with its kind, and toString shows both.
 */
package com.obsatro.dcas.client.core.messages

class ID(
    val value: String,
    val type: Type = Type.UNDEFINED
) {
    override fun toString(): String {
        return "ID(type='$type', value='$value')"
    }

    /**
     * Batch converts between these constants and the wire ID type by name, so each name must exist
     * on both sides.
     */
    enum class Type(val type: Int) {
        UNDEFINED(0),
        USER_TOMTOM(1),
        USER_GOOGLE(2),
        USER_FACEBOOK(3),
        USER_TWITTER(4),
        USER_MICROSOFT(5)
    }
}
