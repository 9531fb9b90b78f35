package com.obsatro.sdk.routing.route.instruction.fork

import com.obsatro.sdk.routing.common.ExperimentalTrifurcationApi

/** The direction of a fork. */
@JvmInline
value class ForkDirection private constructor(private val value: Int) {

    override fun toString(): String = when (value) {
        Left.value -> "Left"
        Right.value -> "Right"
        else -> "Invalid"
    }

    /**
     * The constructor is private, so these constants are the only instances, and equality compares
     * only the wrapped Int.
     */
    companion object {

        /** Left direction of a fork junction. */
        val Left = ForkDirection(0)

        /** Right direction of a fork junction. */
        val Right = ForkDirection(1)

        /** Experimental. Middle direction of a trifurcation. */
        @ExperimentalTrifurcationApi
        val Middle = ForkDirection(2)
    }
}
