/*
 * Creates RoadShieldReference messages by running a DSL block on a builder and building the
 * result, either from scratch or from an existing message.
 */
@file:JvmName("RoadShieldReferenceKtKt")

package com.obsatro.sdk.navigation.navigationresumesnapshot.protos

/**
 * The builder starts empty, so any field the block skips keeps its default.
 */
@JvmName("_initializeroadShieldReference")
inline fun roadShieldReference(block: RoadShieldReferenceKt.Dsl.() -> Unit): SectionsOuterClass.RoadShieldReference =
    RoadShieldReferenceKt.Dsl._create(SectionsOuterClass.RoadShieldReference.newBuilder())
        .apply { block() }
        ._build()

/**
 * Copies this message's fields into the builder before the block runs, so unchanged fields carry
 * over.
 */
inline fun SectionsOuterClass.RoadShieldReference.copy(block: RoadShieldReferenceKt.Dsl.() -> Unit): SectionsOuterClass.RoadShieldReference =
    RoadShieldReferenceKt.Dsl._create(this.toBuilder()).apply { block() }._build()
