package com.obsatro.sdk.datamanagement.nds.update

/**
 * Defines the map operation to be performed and the region on which it shall be performed.
 *
 * @property type The map operation type.
 * @property nodeId The region-node on which the operation shall be performed.
 */
@BetaManualMapUpdateApi
public class MapOperation(
    val type: MapOperationType,
    val nodeId: RegionGraphNodeId,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact classes; as MapOperation is final, this behaves like an is check.
        if (javaClass != other?.javaClass) return false
        other as MapOperation
        return type == other.type && nodeId == other.nodeId
    }

    /**
     * Hashes the same two fields equals compares, so equal operations hash alike.
     */
    override fun hashCode(): Int = type.hashCode() * 31 + nodeId.hashCode()

    override fun toString(): String = "MapOperation(type=$type, nodeId=$nodeId)"
}
