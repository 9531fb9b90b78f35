package com.obsatro.sdk.location.perception.lane

/**
 * Describes the way the road is separated: by widening, a median strip or a fence.
 */
@JvmInline
public value class RoadCarriageway private constructor(public val value: Int) {
    /**
     * Only 0, 1 and 2 have names. Any other value prints "Invalid".
     */
    override fun toString(): String =
        when (value) {
            OneWay.value -> "OneWay"
            Single.value -> "Single"
            Dual.value -> "Dual"
            else -> "Invalid"
        }

    /**
     * The constructor is private, so these three are the only instances created here. Equality
     * compares the raw value, so OneWay is the zero value.
     */
    public companion object {
        /** It's a one way road carriageway. */
        public val OneWay: RoadCarriageway = RoadCarriageway(0)

        /** It's a single carriageway road. */
        public val Single: RoadCarriageway = RoadCarriageway(1)

        /** It's a dual carriageway road. */
        public val Dual: RoadCarriageway = RoadCarriageway(2)
    }
}
