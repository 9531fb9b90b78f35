package com.obsatro.sdk.location

@JvmInline
value class EntryType private constructor(private val type: Int) {

    companion object {
        /**
         * The main entrance of the facility.
         */
        val Main = EntryType(0)

        /**
         * Side or rear entrance.
         */
        val Minor = EntryType(1)
    }

    /**
     * Prints the companion name for the wrapped code, and "Invalid" for any other code.
     */
    override fun toString(): String {
        return when (type) {
            Main.type -> "Main"
            Minor.type -> "Minor"
            else -> "Invalid"
        }
    }
}
