/*
 * Pairs a composite region id with a map operation type as a value object. equals and hashCode
 * both use the two fields, so instances can serve as set members or map keys.
 */
package com.obsatro.sdk.datamanagement.nds.update.compositeregion

import com.obsatro.sdk.datamanagement.nds.update.MapOperationType

/**
 * Represents operation performed on passed composite region.
 */
public class CompositeRegionOperation(
    public val id: CompositeRegionId,
    public val operationType: MapOperationType
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CompositeRegionOperation) {
            return false
        }
        return id == other.id && operationType == other.operationType
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // Combines both fields with the multiplier 31, consistent with equals.
        result = result * 31 + operationType.hashCode()
        return result
    }

    override fun toString(): String {
        return "CompositeRegionOperation(id=$id, operationType=$operationType)"
    }
}
