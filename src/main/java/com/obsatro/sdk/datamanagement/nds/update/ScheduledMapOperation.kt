/*
 * Pairs a task with its map operation plus atomic progress, completion and error holders. These
 * start empty or false and can be updated across threads.
 */
package com.obsatro.sdk.datamanagement.nds.update

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

internal data class ScheduledMapOperation(
    val task: MapOperationTask,
    val operation: MapOperation,
    val progress: AtomicReference<Int?> = AtomicReference(null),
    val completed: AtomicBoolean = AtomicBoolean(false),
    val error: AtomicReference<MapUpdateError?> = AtomicReference(null),
)
