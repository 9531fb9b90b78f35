package com.obsatro.sdk.datamanagement.nds.update

/**
 * Interface definition for a callback to be invoked in case of [MapOperationTask] progress or completion.
 */
@BetaManualMapUpdateApi
public interface MapOperationTaskListener {

    /**
     * Called when an operation is scheduled to be executed.
     *
     * @param mapOperationTask The [MapOperationTask] to which the operations are added.
     * @param scheduledMapOperations The collection of [MapOperation]s added to the [MapOperationTask].
     */
    public fun onScheduled(mapOperationTask: MapOperationTask, scheduledMapOperations: List<MapOperation>)

    /**
     * Called when an operation makes progress.
     *
     * @param mapOperationTask The [MapOperationTask] to which the operations are added.
     * @param operation The [MapOperation] that has made progress.
     * @param operationProgress The progress of the currently executing operation expressed in percentage (0-100).
     * @param taskProgress The total progress of [MapOperationTask] expressed in percentage (0-100).
     */
    public fun onProgress(
        mapOperationTask: MapOperationTask,
        operation: MapOperation,
        operationProgress: Int,
        taskProgress: Int,
    )

    /**
     * Called when an operation has been completed.
     *
     * @param mapOperationTask The [MapOperationTask] to which the operations are added.
     * @param operation The [MapOperation] that has been completed with an error or successfully.
     * @param error The [MapUpdateError] matching the error (if any) that occurred during the operation.
     * Null if the operation completed with success.
     */
    public fun onOperationCompleted(
        mapOperationTask: MapOperationTask,
        operation: MapOperation,
        error: MapUpdateError?,
    )

    /**
     * Called when an operation has been completed and [MapOperationTask] is finished.
     *
     * @param mapOperationTask The [MapOperationTask] that has been completed.
     */
    public fun onCompleted(mapOperationTask: MapOperationTask)
}
