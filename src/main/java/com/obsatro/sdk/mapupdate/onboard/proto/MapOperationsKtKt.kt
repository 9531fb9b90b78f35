/*
 * Top-level entry points that run a block against a MapOperations or MapOperation DSL scope and
 * return the built message.
 */
@file:JvmName("MapOperationsKtKt")

package com.obsatro.sdk.mapupdate.onboard.proto

/**
 * Builds a [MapUpdate.MapOperations] by applying [block] to a new DSL builder.
 */
@kotlin.jvm.JvmName("_initializemapOperations")
inline fun mapOperations(block: MapOperationsKt.Dsl.() -> Unit): MapUpdate.MapOperations =
        MapOperationsKt.Dsl._create(MapUpdate.MapOperations.newBuilder()).apply { block() }._build()
/**
 * Starts from this message's builder, so the result keeps every field and entry the block leaves
 * alone; the receiver itself is not changed.
 */
public inline fun MapUpdate.MapOperations.copy(block: MapOperationsKt.Dsl.() -> Unit): MapUpdate.MapOperations =
        MapOperationsKt.Dsl._create(this.toBuilder()).apply { block() }._build()

public inline fun MapUpdate.MapOperations.MapOperation.copy(block: MapOperationsKt.MapOperationKt.Dsl.() -> Unit): MapUpdate.MapOperations.MapOperation =
        MapOperationsKt.MapOperationKt.Dsl._create(this.toBuilder()).apply { block() }._build()
