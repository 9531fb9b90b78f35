package com.obsatro.sdk.datamanagement.nds.update.compositeregion

/**
 * Represents a unique identifier for a composite region.
 *
 * @property value The value of the composite region ID.
 */
class CompositeRegionId(
    val value: String,
) {
    /**
     * Ids with the same value string are equal, so they work as set and map keys.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is CompositeRegionId && value == other.value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "CompositeRegionId(value='$value')"
}
