package com.obsatro.sdk.traffic.client.protos

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/**
 * Builds a [RawTelemetryRecordOuterClass.RawTelemetryRecord] message by applying [block] to a fresh dsl builder.
 */
@OptIn(ExperimentalContracts::class)
@kotlin.jvm.JvmName("_initializerawTelemetryRecord")
public inline fun rawTelemetryRecord(block: RawTelemetryRecordKt.Dsl.() -> Unit): RawTelemetryRecordOuterClass.RawTelemetryRecord
{
	contract {
		callsInPlace(block, kotlin.contracts.InvocationKind.EXACTLY_ONCE)
	}
	// The builder is fresh, so any field block never touches keeps its proto default in the built
	// message.
	return RawTelemetryRecordKt.Dsl._create(RawTelemetryRecordOuterClass.RawTelemetryRecord.newBuilder()).apply { block() }._build()
}

/**
 * Returns a copy of this message with [block] applied to it.
 */
@OptIn(ExperimentalContracts::class)
@kotlin.jvm.JvmSynthetic
public inline fun RawTelemetryRecordOuterClass.RawTelemetryRecord.copy(block: RawTelemetryRecordKt.Dsl.() -> Unit): RawTelemetryRecordOuterClass.RawTelemetryRecord
{
	contract {
		callsInPlace(block, kotlin.contracts.InvocationKind.EXACTLY_ONCE)
	}
	// Only fields assigned or cleared in block differ from the receiver; the original message
	// itself is not modified.
	return RawTelemetryRecordKt.Dsl._create(this.toBuilder()).apply { block() }._build()
}
