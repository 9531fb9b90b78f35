package com.obsatro.sdk.asset

/**
 * Identifies a style mode.
 *
 * @property mode Style mode value. Can be [Main] or [Dark] mode.
 */
@JvmInline
value class StyleMode private constructor(private val mode: Int) {

    /**
     * The constructor is private, so only Main and Dark exist. The else branch is there only
     * because the when must be exhaustive.
     */
    override fun toString(): String = when (this) {
        Main -> "Main"
        Dark -> "Dark"
        else -> "Invalid"
    }

    companion object {
        /**
         * Specifies that the main style is used as the style mode.
         */
        val Main = StyleMode(0)

        /**
         * Specifies that dark style is used as the style mode.
         */
        val Dark = StyleMode(1)
    }
}
