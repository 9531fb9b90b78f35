/*
 * The same builder pattern for the JunctionViewInformationList message, with the Dsl sitting
 * between the caller's block and the protobuf builder.
 */
@file:JvmName("JunctionViewInformationListKtKt")

package com.obsatro.sdk.navigation.junctionview.protos

@kotlin.jvm.JvmName("_initializejunctionViewInformationList")
inline fun junctionViewInformationList(block: JunctionViewInformationListKt.Dsl.() -> kotlin.Unit): JunctionViewInformationOuterClass.JunctionViewInformationList =
  JunctionViewInformationListKt.Dsl._create(JunctionViewInformationOuterClass.JunctionViewInformationList.newBuilder()).apply { block() }._build()
/**
 * The receiver is never changed: the block edits a builder copied from it, and a new message is
 * returned.
 */
inline fun JunctionViewInformationOuterClass.JunctionViewInformationList.copy(block: JunctionViewInformationListKt.Dsl.() -> kotlin.Unit): JunctionViewInformationOuterClass.JunctionViewInformationList =
  JunctionViewInformationListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
