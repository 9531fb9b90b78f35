/*
 * Category is a closed set of six traffic event kinds, each an inline wrapper around an Int; the
 * private constructor means only the companion constants below are built outside the class.
 */
package com.obsatro.sdk.traffic.common

@ExperimentalCoreTrafficEventApi
@JvmInline
value class Category private constructor(private val type: Int) {
    /**
     * The when branches match on the wrapped Int, so their order does not matter: RoadClosure (3)
     * is listed after LaneClosed (4) with no effect.
     */
    override fun toString(): String = when (this) {
        Accident -> "Accident"
        Jam -> "Jam"
        LaneClosed -> "LaneClosed"
        RoadClosure -> "RoadClosure"
        RoadWorks -> "RoadWorks"
        Other -> "Other"
        else -> "Invalid Category"
    }

    companion object {
        val Accident: Category = Category(1)
        val Jam: Category = Category(2)
        val RoadClosure: Category = Category(3)
        val LaneClosed: Category = Category(4)
        val RoadWorks: Category = Category(5)
        val Other: Category = Category(6)
    }
}
