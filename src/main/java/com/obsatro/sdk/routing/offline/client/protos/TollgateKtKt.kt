/*
 * Builds new Tollgate messages and copies of existing ones through a Kotlin builder DSL, and reads
 * the optional tollgate name as a nullable value. tollgate starts from an empty builder and copy
 * starts from the receiver's toBuilder(). Both run the block on a Dsl that wraps that builder,
 * then build, so the receiver itself is left unchanged.
 */
package com.obsatro.sdk.routing.offline.client.protos

/**
 * Information about a tollgate in a road.
 */
@kotlin.jvm.JvmName("-initializetollgate")
public inline fun tollgate(block: com.obsatro.sdk.routing.offline.client.protos.TollgateKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.routing.offline.client.protos.InstructionOuterClass.Tollgate =
  com.obsatro.sdk.routing.offline.client.protos.TollgateKt.Dsl._create(com.obsatro.sdk.routing.offline.client.protos.InstructionOuterClass.Tollgate.newBuilder()).apply { block() }._build()
/**
 * Information about a tollgate in a road.
 */
public inline fun com.obsatro.sdk.routing.offline.client.protos.InstructionOuterClass.Tollgate.copy(block: com.obsatro.sdk.routing.offline.client.protos.TollgateKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.routing.offline.client.protos.InstructionOuterClass.Tollgate =
  com.obsatro.sdk.routing.offline.client.protos.TollgateKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Returns null when hasTollgateName() is false, so an unset name can be told apart from the
 * default message that getTollgateName() would return.
 */
public val com.obsatro.sdk.routing.offline.client.protos.InstructionOuterClass.TollgateOrBuilder.tollgateNameOrNull: com.obsatro.sdk.routing.offline.client.protos.InstructionOuterClass.TextWithPhonetic?
  get() = if (hasTollgateName()) getTollgateName() else null
