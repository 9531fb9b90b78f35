/*
 * Creates or copies PhoneticStringWithPreposition messages through its DSL and exposes the nested
 * phoneticString as null when unset, letting callers tell absence apart from a default value.
 */
package com.obsatro.sdk.routing.offline.client.protos

/**
 * The block runs inside apply on a fresh builder, and any field it leaves unset stays at the
 * protobuf default when _build is called.
 */
@kotlin.jvm.JvmName("_initializephoneticStringWithPreposition")
public inline fun phoneticStringWithPreposition(block: PhoneticStringWithPrepositionKt.Dsl.() -> Unit): InstructionOuterClass.PhoneticStringWithPreposition =
  PhoneticStringWithPrepositionKt.Dsl._create(InstructionOuterClass.PhoneticStringWithPreposition.newBuilder()).apply { block()
      }._build()

public inline fun InstructionOuterClass.PhoneticStringWithPreposition.copy(block: PhoneticStringWithPrepositionKt.Dsl.() -> Unit): InstructionOuterClass.PhoneticStringWithPreposition =
  PhoneticStringWithPrepositionKt.Dsl._create(this.toBuilder()).apply { block() }._build()

public val InstructionOuterClass.PhoneticStringWithPrepositionOrBuilder.phoneticStringOrNull: InstructionOuterClass.PhoneticString?
  get() = if (hasPhoneticString()) {
    phoneticString
  } else {
    null
  }
