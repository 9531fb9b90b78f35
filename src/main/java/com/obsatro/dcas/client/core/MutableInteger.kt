package com.obsatro.dcas.client.core

/**
 * An Int that can be changed in place, so a nesting depth can be shared by recursive calls.
 */
class MutableInteger(var value: Int) {
    fun inc() {
        value++
    }

    fun dec() {
        value--
    }
}
