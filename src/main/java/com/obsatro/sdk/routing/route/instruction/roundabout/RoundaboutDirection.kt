package com.obsatro.sdk.routing.route.instruction.roundabout

/**
 * Possible roundabout directions.
 */
@JvmInline
public value class RoundaboutDirection private constructor(
    private val direction: Int,
) {
    /**
     * The else branch is required because a value class is not an enum, so this when cannot be
     * exhaustive over the four constants.
     */
    override fun toString(): String =
        when (this) {
            Cross -> "Cross"
            Right -> "Right"
            Left -> "Left"
            Back -> "Back"
            else -> "Invalid"
        }

    /**
     * The constructor is private, so these four values are the only ones this code can create.
     */
    public companion object {
        /**
         * To cross a roundabout.
         */
        public val Cross: RoundaboutDirection = RoundaboutDirection(0)

        /**
         * To turn right in a roundabout.
         */
        public val Right: RoundaboutDirection = RoundaboutDirection(1)

        /**
         * To turn left in a roundabout.
         */
        public val Left: RoundaboutDirection = RoundaboutDirection(2)

        /**
         * To return to the direction a vehicle came from in a roundabout.
         */
        public val Back: RoundaboutDirection = RoundaboutDirection(3)
    }
}
