package com.obsatro.sdk.location.perception.lane

/**
 * Represents lane divider color.
 */
@JvmInline
public value class LaneDividerColor private constructor(public val value: Int) {
    /**
     * Only 0 and 1 have names. Any other value prints "Invalid" rather than failing.
     */
    override fun toString(): String =
        when (value) {
            Yellow.value -> "Yellow"
            White.value -> "White"
            else -> "Invalid"
        }

    /**
     * The constructor is private, so these are the only instances created here. Equality compares
     * the raw value.
     */
    public companion object {
        /** Yellow lane divider color. */
        public val Yellow: LaneDividerColor = LaneDividerColor(0)

        /** White lane divider color. */
        public val White: LaneDividerColor = LaneDividerColor(1)
    }
}
