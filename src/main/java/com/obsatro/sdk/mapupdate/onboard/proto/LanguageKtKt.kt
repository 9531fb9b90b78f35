@file:JvmName("LanguageKtKt")

package com.obsatro.sdk.mapupdate.onboard.proto

/**
 * Builds a [MapUpdate.Language] by applying [block] to a new DSL builder.
 */
@kotlin.jvm.JvmName("_initializelanguage")
inline fun language(block: LanguageKt.Dsl.() -> Unit): MapUpdate.Language =
        LanguageKt.Dsl._create(MapUpdate.Language.newBuilder()).apply { block() }._build()

/**
 * Returns a copy of this message with [block] applied to it.
 */
inline fun MapUpdate.Language.copy(block: LanguageKt.Dsl.() -> Unit): MapUpdate.Language =
        LanguageKt.Dsl._create(this.toBuilder()).apply { block() }._build()
