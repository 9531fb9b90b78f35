package com.obsatro.sdk.traffic.client.protos

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/**
 * Builds a [RdstmcModel.RdsTmcLocation] message by applying [block] to a fresh dsl builder.
 */
@OptIn(ExperimentalContracts::class)
@kotlin.jvm.JvmName("_initializerdsTmcLocation")
public inline fun rdsTmcLocation(block: RdsTmcLocationKt.Dsl.() -> Unit): RdstmcModel.RdsTmcLocation
{
	contract {
		callsInPlace(block, kotlin.contracts.InvocationKind.EXACTLY_ONCE)
	}
	// Unset nested fields such as tmcTable stay absent, so hasTmcTable is false on the result.
	return RdsTmcLocationKt.Dsl._create(RdstmcModel.RdsTmcLocation.newBuilder()).apply { block() }._build()
}

/**
 * Returns a copy of this message with [block] applied to it.
 */
@OptIn(ExperimentalContracts::class)
@kotlin.jvm.JvmSynthetic
public inline fun RdstmcModel.RdsTmcLocation.copy(block: RdsTmcLocationKt.Dsl.() -> Unit): RdstmcModel.RdsTmcLocation
{
	contract {
		callsInPlace(block, kotlin.contracts.InvocationKind.EXACTLY_ONCE)
	}
	// The returned message shares no builder with the receiver, so later changes to either do not
	// affect the other.
	return RdsTmcLocationKt.Dsl._create(this.toBuilder()).apply { block() }._build()
}

/**
 * Works on both messages and builders, returning null where getTmcTable would return a default
 * value.
 */
public val RdstmcModel.RdsTmcLocationOrBuilder.tmcTableOrNull: RdstmcModel.TmcTable?
	get() = if (hasTmcTable()) getTmcTable() else null
