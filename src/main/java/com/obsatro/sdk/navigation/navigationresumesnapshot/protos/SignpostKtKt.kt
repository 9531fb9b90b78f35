package com.obsatro.sdk.navigation.navigationresumesnapshot.protos

/**
 * Constructs a new instance of [Signpost] using the [SignpostKt.Dsl] builder in the provided [block].
 *
 * @param block A function applied to [SignpostKt.Dsl] that configures the [Signpost].
 * @returns The constructed [Signpost] instance.
 */
@kotlin.jvm.JvmName("_initializesignpost")
public inline fun signpost(block: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.SignpostKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Instructions.Signpost =
  com.obsatro.sdk.navigation.navigationresumesnapshot.protos.SignpostKt.Dsl._create(com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Instructions.Signpost.newBuilder()).apply { block() }._build()
/**
 * Creates a new [Signpost] instance by applying the provided [block] to a new [Dsl] builder
 * and copying the current instance of [Signpost] into it.
 *
 * @param block A function that modifies the [Dsl] builder.
 * @return A new instance of [Signpost] created from the modified builder.
 */
public inline fun com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Instructions.Signpost.copy(block: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.SignpostKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Instructions.Signpost =
  com.obsatro.sdk.navigation.navigationresumesnapshot.protos.SignpostKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Protobuf getters never return null. An unset message field reads as its default instance.
 * Checking hasExitNumber() first separates an absent exit number from an empty one, so null means
 * the field was never set.
 */
public val com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Instructions.SignpostOrBuilder.exitNumberOrNull: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Instructions.TextWithPhonetics?
  get() = if (hasExitNumber()) getExitNumber() else null

/**
 * Same presence check: null means no exit name was set, not that it is empty.
 */
public val com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Instructions.SignpostOrBuilder.exitNameOrNull: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Instructions.TextWithPhonetics?
  get() = if (hasExitName()) getExitName() else null

/**
 * Null only when no toward name was set. The plain getter would give a default TextWithPhonetics
 * instead.
 */
public val com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Instructions.SignpostOrBuilder.towardNameOrNull: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Instructions.TextWithPhonetics?
  get() = if (hasTowardName()) getTowardName() else null

/**
 * Null when unset, so a missing icon reference is not mistaken for a default IconReference.
 */
public val com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Instructions.SignpostOrBuilder.exitIconReferenceOrNull: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Instructions.IconReference?
  get() = if (hasExitIconReference()) getExitIconReference() else null
