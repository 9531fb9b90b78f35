package com.obsatro.sdk.location.perception.lane

/**
 * Describes the type of a divider.
 */
@JvmInline
public value class LaneDividerType private constructor(public val value: Int) {
    /**
     * Each constant needs its own branch here. Without one, a new constant prints "Invalid".
     */
    override fun toString(): String =
        when (value) {
            None.value -> "None"
            Dashed.value -> "Dashed"
            DoubleDashed.value -> "DoubleDashed"
            DashedSolid.value -> "DashedSolid"
            SolidDashed.value -> "SolidDashed"
            Solid.value -> "Solid"
            DoubleSolid.value -> "DoubleSolid"
            BarredArea.value -> "BarredArea"
            else -> "Invalid"
        }

    /**
     * Values run contiguously from 0 to 7. None (0) means no divider is present, which differs
     * from a null type on LaneDivider, meaning the type is unknown. DashedSolid and SolidDashed
     * differ only in which side is solid.
     */
    public companion object {
        /** The divider is not present. */
        public val None: LaneDividerType = LaneDividerType(0)

        /** The divider is dashed. */
        public val Dashed: LaneDividerType = LaneDividerType(1)

        /** The divider is double dashed. */
        public val DoubleDashed: LaneDividerType = LaneDividerType(2)

        /** The left side of the divider is dashed, the right side solid. */
        public val DashedSolid: LaneDividerType = LaneDividerType(3)

        /** The left side of the divider is solid, the right side dashed. */
        public val SolidDashed: LaneDividerType = LaneDividerType(4)

        /** The divider is solid. */
        public val Solid: LaneDividerType = LaneDividerType(5)

        /** The divider is double solid. */
        public val DoubleSolid: LaneDividerType = LaneDividerType(6)

        /** The divider indicates a "barred area" at the side of the road. */
        public val BarredArea: LaneDividerType = LaneDividerType(7)
    }
}
