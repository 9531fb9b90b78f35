package com.obsatro.sdk.traffic.client.protos

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/**
 * Builds a [TrafficCommon.Polyline] message by applying [block] to a fresh dsl builder.
 */
@OptIn(ExperimentalContracts::class)
@kotlin.jvm.JvmName("_initializepolyline")
public inline fun polyline(block: PolylineKt.Dsl.() -> Unit): TrafficCommon.Polyline
{
	// The contract promises the compiler that block runs exactly once, so callers may assign
	// captured vals inside it.
	contract {
		callsInPlace(block, kotlin.contracts.InvocationKind.EXACTLY_ONCE)
	}
	return PolylineKt.Dsl._create(TrafficCommon.Polyline.newBuilder()).apply { block() }._build()
}

/**
 * Returns a copy of this message with [block] applied to it.
 */
@OptIn(ExperimentalContracts::class)
@kotlin.jvm.JvmSynthetic
public inline fun TrafficCommon.Polyline.copy(block: PolylineKt.Dsl.() -> Unit): TrafficCommon.Polyline
{
	contract {
		callsInPlace(block, kotlin.contracts.InvocationKind.EXACTLY_ONCE)
	}
	// toBuilder starts from this message's fields and build makes a new message, so the receiver
	// is left unchanged and only what block sets differs.
	return PolylineKt.Dsl._create(this.toBuilder()).apply { block() }._build()
}
