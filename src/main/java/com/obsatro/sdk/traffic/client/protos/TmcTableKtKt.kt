/*
 * Builds RdstmcModel.TmcTable messages: tmcTable fills an empty builder through TmcTableKt.Dsl,
 * while copy starts from toBuilder() of an existing table and keeps every field the block does not
 * set.
 */
@file:JvmName("TmcTableKtKt")

package com.obsatro.sdk.traffic.client.protos

@kotlin.jvm.JvmName("_initializetmcTable")
public inline fun tmcTable(
  block: TmcTableKt.Dsl.() -> kotlin.Unit,
): RdstmcModel.TmcTable =
  TmcTableKt.Dsl._create(RdstmcModel.TmcTable.newBuilder()).apply {
    block()
  }._build()
@kotlin.jvm.JvmSynthetic
public inline fun RdstmcModel.TmcTable.copy(block: com.obsatro.sdk.traffic.client.protos.TmcTableKt.Dsl.() -> kotlin.Unit): RdstmcModel.TmcTable =
  com.obsatro.sdk.traffic.client.protos.TmcTableKt.Dsl._create(this.toBuilder()).apply { block() }._build()
