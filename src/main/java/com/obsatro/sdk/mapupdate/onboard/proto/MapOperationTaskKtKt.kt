@file:JvmName("MapOperationTaskKtKt")

package com.obsatro.sdk.mapupdate.onboard.proto

/**
 * Builds a [MapUpdate.MapOperationTask] by applying [block] to a new DSL builder.
 */
@kotlin.jvm.JvmName("_initializemapOperationTask")
inline fun mapOperationTask(block: MapOperationTaskKt.Dsl.() -> Unit): MapUpdate.MapOperationTask =
        MapOperationTaskKt.Dsl._create(MapUpdate.MapOperationTask.newBuilder()).apply { block() }._build()

/**
 * Returns a copy of this message with [block] applied to it.
 */
inline fun MapUpdate.MapOperationTask.copy(block: MapOperationTaskKt.Dsl.() -> Unit): MapUpdate.MapOperationTask =
        MapOperationTaskKt.Dsl._create(this.toBuilder()).apply { block() }._build()
