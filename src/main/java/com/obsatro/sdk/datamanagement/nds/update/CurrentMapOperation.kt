package com.obsatro.sdk.datamanagement.nds.update

/**
 * Holds the type and progress of the map operation that is currently executing.
 *
 * @property operationType The type of the map operation.
 * @property progress The progress.
 */
public class CurrentMapOperation
@BetaManualMapUpdateApi
constructor(
    val operationType: MapOperationType,
    val progress: Int? = null,
) {
    private companion object {
        private const val MIN_PROGRESS_VALUE = 0L
        private const val MAX_PROGRESS_VALUE = 100L
    }

    init {
        // Null progress passes; otherwise it must lie in 0..100 inclusive, so 100 passes while -1
        // or 101 throws IllegalArgumentException.
        require(progress?.toLong()?.let { it in MIN_PROGRESS_VALUE..MAX_PROGRESS_VALUE } ?: true) {
            "Progress must be between $MAX_PROGRESS_VALUE and $MIN_PROGRESS_VALUE."
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as CurrentMapOperation
        if (operationType != other.operationType) return false
        return progress == other.progress
    }

    // Null progress hashes like 0, but equals still tells the two apart.
    override fun hashCode(): Int = operationType.hashCode() * 31 + (progress ?: 0)

    override fun toString(): String =
        "CurrentMapOperation(operationType=$operationType, progress=$progress)"
}
