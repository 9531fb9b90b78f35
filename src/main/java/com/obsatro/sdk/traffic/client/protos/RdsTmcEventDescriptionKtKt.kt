package com.obsatro.sdk.traffic.client.protos

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/**
 * Builds a [RdstmcModel.RdsTmcEventDescription] message by applying [block] to a fresh dsl builder.
 */
@OptIn(ExperimentalContracts::class)
@kotlin.jvm.JvmName("_initializerdsTmcEventDescription")
public inline fun rdsTmcEventDescription(block: RdsTmcEventDescriptionKt.Dsl.() -> Unit): RdstmcModel.RdsTmcEventDescription
{
	contract {
		callsInPlace(block, kotlin.contracts.InvocationKind.EXACTLY_ONCE)
	}
	// Fields block leaves alone keep their defaults; eventCode cannot be told apart from an
	// explicit zero afterwards.
	return RdsTmcEventDescriptionKt.Dsl._create(RdstmcModel.RdsTmcEventDescription.newBuilder()).apply { block() }._build()
}

/**
 * Returns a copy of this message with [block] applied to it.
 */
@OptIn(ExperimentalContracts::class)
@kotlin.jvm.JvmSynthetic
public inline fun RdstmcModel.RdsTmcEventDescription.copy(block: RdsTmcEventDescriptionKt.Dsl.() -> Unit): RdstmcModel.RdsTmcEventDescription
{
	contract {
		callsInPlace(block, kotlin.contracts.InvocationKind.EXACTLY_ONCE)
	}
	// Copies every field of the receiver first, so clearing inside block is the only way to drop a
	// value that is already set.
	return RdsTmcEventDescriptionKt.Dsl._create(this.toBuilder()).apply { block() }._build()
}
