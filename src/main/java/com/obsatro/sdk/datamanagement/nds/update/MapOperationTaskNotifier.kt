/*
 * Turns serialized protobuf callbacks about a map operation task into domain objects, wraps each
 * in a notification object and posts it to this notifier's own TaskHandler. Each entry point
 * parses all its byte arrays before posting. A malformed message therefore throws
 * InvalidProtocolBufferException to the caller, and nothing is queued. The notification objects
 * receive the notifier itself along with the parsed values. Listeners sit in a public
 * copy-on-write set, so it can be read while other threads add or remove entries.
 */
package com.obsatro.sdk.datamanagement.nds.update

import com.google.protobuf.InvalidProtocolBufferException
import com.obsatro.sdk.common.TaskHandler
import com.obsatro.sdk.common.collections.addOrThrow
import com.obsatro.sdk.datamanagement.nds.update.internal.OperationCompletedNotification
import com.obsatro.sdk.datamanagement.nds.update.internal.OperationProgressNotification
import com.obsatro.sdk.datamanagement.nds.update.internal.OperationsScheduledNotification
import com.obsatro.sdk.datamanagement.nds.update.internal.TaskCompletedNotification
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate
import java.util.concurrent.CopyOnWriteArraySet

class MapOperationTaskNotifier : AutoCloseable {
    companion object {
        private val TAG = MapOperationTaskNotifier::class
    }

    /**
     * One handler per notifier, and every callback posts to it in the order the callbacks are
     * made.
     */
    private val taskHandler: TaskHandler = TaskHandler()
    val listeners = CopyOnWriteArraySet<MapOperationTaskListener>()

    @Throws(InvalidProtocolBufferException::class)
    fun onScheduled(
        mapOperationTaskArg: ByteArray,
        scheduledMapOperationsArg: ByteArray,
    ) {
        // Both arrays are parsed before posting, so if either fails the exception propagates and
        // no notification is queued.
        val mapOperationTask = MapUpdate.MapOperationTask.parseFrom(mapOperationTaskArg).toMapOperationTask()
        val scheduledOperations = MapUpdate.MapOperations.parseFrom(scheduledMapOperationsArg).toMapOperations()

        Logger.d(TAG) { "onScheduled: $mapOperationTask, $scheduledOperations" }

        taskHandler.post(
            OperationsScheduledNotification(
                this,
                mapOperationTask,
                scheduledOperations,
            ),
        )
    }

    @Throws(InvalidProtocolBufferException::class)
    fun onProgress(
        mapOperationTaskArg: ByteArray,
        operationArg: ByteArray,
        operationProgressArg: Int,
        taskProgressArg: Int,
    ) {
        val mapOperationTask = MapUpdate.MapOperationTask.parseFrom(mapOperationTaskArg).toMapOperationTask()
        val operation = MapUpdate.MapOperations.MapOperation.parseFrom(operationArg).toMapOperation()
        // Progress values are passed through as received with no range check, e.g. 150 reaches the
        // notification as 150.
        val operationProgress = operationProgressArg
        val taskProgress = taskProgressArg

        taskHandler.post(
            OperationProgressNotification(
                this,
                mapOperationTask,
                operation,
                operationProgress,
                taskProgress,
            ),
        )
    }

    @Throws(InvalidProtocolBufferException::class)
    fun onOperationCompleted(
        mapOperationTaskArg: ByteArray,
        operationArg: ByteArray,
        error: ByteArray,
    ) {
        val mapOperationTask = MapUpdate.MapOperationTask.parseFrom(mapOperationTaskArg).toMapOperationTask()
        val operation = MapUpdate.MapOperations.MapOperation.parseFrom(operationArg).toMapOperation()
        // The error arrives as its own serialized message and is converted to a MapUpdateError
        // before posting, like the task and operation.
        val mapUpdateError = MapUpdate.ErrorCode.parseFrom(error).toMapUpdateError()

        taskHandler.post(
            OperationCompletedNotification(
                this,
                mapOperationTask,
                operation,
                mapUpdateError,
            ),
        )
    }

    @Throws(InvalidProtocolBufferException::class)
    fun onCompleted(mapOperationTaskArg: ByteArray) {
        val mapOperationTask = MapUpdate.MapOperationTask.parseFrom(mapOperationTaskArg).toMapOperationTask()

        taskHandler.post(
            TaskCompletedNotification(
                this,
                mapOperationTask,
            ),
        )
    }

    fun addMapOperationTaskListener(listener: MapOperationTaskListener) {
        // Registration goes through addOrThrow, while removal below is a plain remove that returns
        // false for a listener not in the set.
        listeners.addOrThrow(listener)
    }

    fun removeMapOperationTaskListener(listener: MapOperationTaskListener) {
        listeners.remove(listener)
    }

    /**
     * Closing only empties the listener set and leaves the task handler untouched, so listeners
     * can be added again afterwards.
     */
    override fun close() {
        listeners.clear()
    }
}
