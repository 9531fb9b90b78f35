package com.obsatro.sdk.datamanagement.nds.update

/**
 * Helper object to uniquely identify a Map Update region graph node.
 *
 * @property value The internal unique identifier value.
 */
public class RegionGraphNodeId(internal val value: String) {

    /**
     * Identity rests only on value, and the comparison is case-sensitive, so "A" and "a" are
     * different ids.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is RegionGraphNodeId && value == other.value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "RegionGraphNodeId(value='$value')"
}
