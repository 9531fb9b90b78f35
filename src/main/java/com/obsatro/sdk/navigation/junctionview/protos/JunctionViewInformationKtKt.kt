/*
 * Kotlin builder functions for the JunctionViewInformation message: each wraps a protobuf builder
 * in the Dsl, runs the caller's block on it, then builds the message.
 */
@file:JvmName("JunctionViewInformationKtKt")

package com.obsatro.sdk.navigation.junctionview.protos

@kotlin.jvm.JvmName("_initializejunctionViewInformation")
inline fun junctionViewInformation(block: JunctionViewInformationKt.Dsl.() -> kotlin.Unit): JunctionViewInformationOuterClass.JunctionViewInformation =
  JunctionViewInformationKt.Dsl._create(JunctionViewInformationOuterClass.JunctionViewInformation.newBuilder()).apply { block() }._build()
/**
 * Starts from toBuilder(), so any field the block leaves alone keeps this message's value.
 */
inline fun JunctionViewInformationOuterClass.JunctionViewInformation.copy(block: JunctionViewInformationKt.Dsl.() -> kotlin.Unit): JunctionViewInformationOuterClass.JunctionViewInformation =
  JunctionViewInformationKt.Dsl._create(this.toBuilder()).apply { block() }._build()
