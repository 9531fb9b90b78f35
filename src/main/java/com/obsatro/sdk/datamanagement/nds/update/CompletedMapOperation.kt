package com.obsatro.sdk.datamanagement.nds.update

/**
 * Holds the type and the error if applicable of last completed map operation.
 *
 * @property operationType The type of the map operation.
 * @property error The error if any.
 * Null if result was successful.
 */
public class CompletedMapOperation(
    val operationType: MapOperationType,
    val error: MapUpdateError?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompletedMapOperation) return false
        return operationType == other.operationType && error == other.error
    }

    override fun hashCode(): Int {
        val result = operationType.hashCode() * 31
        // Adds 1 to a present error's hash so it stays apart from a null error, which adds 0; an
        // error hashing to 0 gives 1.
        return result + (error?.hashCode()?.plus(1) ?: 0)
    }

    override fun toString(): String =
        "CompletedMapOperation(operationType=$operationType, error=$error)"
}
