/*
 * Offers DSL construction and copying of PhoneticString messages, plus a nullable view of the
 * language field.
 */
package com.obsatro.sdk.routing.offline.client.protos

@kotlin.jvm.JvmName("_initializephoneticString")
public inline fun phoneticString(block: PhoneticStringKt.Dsl.() -> Unit): InstructionOuterClass.PhoneticString =
  PhoneticStringKt.Dsl._create(InstructionOuterClass.PhoneticString.newBuilder()).apply { block() }._build()

/**
 * Starts from toBuilder, so fields that block does not touch keep their values and the receiver
 * itself is left unchanged.
 */
public inline fun InstructionOuterClass.PhoneticString.copy(block: PhoneticStringKt.Dsl.() -> Unit): InstructionOuterClass.PhoneticString =
  PhoneticStringKt.Dsl._create(this.toBuilder()).apply { block() }._build()

public val InstructionOuterClass.PhoneticStringOrBuilder.languageOrNull: InstructionOuterClass.Language?
  get() = if (hasLanguage()) {
    language
  } else {
    null
  }
