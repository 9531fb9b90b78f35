package com.obsatro.sdk.navigation.horizon.attributes

/**
 * The side of the road traffic drives on.
 */
@JvmInline
value class DrivingSide private constructor(
    @Suppress("unused")
    private val value: Int,
) {
    companion object {
        val Left = DrivingSide(0)

        val Right = DrivingSide(1)
    }
}
