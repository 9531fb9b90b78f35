/*
 * Creates RoadShieldSection messages through a DSL block, and reads the section location so that
 * an unset field is told apart from a default one.
 */
@file:JvmName("RoadShieldSectionKtKt")

package com.obsatro.sdk.navigation.navigationresumesnapshot.protos

/**
 * The block runs on an empty builder before the message is built.
 */
@JvmName("_initializeroadShieldSection")
inline fun roadShieldSection(block: RoadShieldSectionKt.Dsl.() -> Unit): SectionsOuterClass.RoadShieldSection =
    RoadShieldSectionKt.Dsl._create(SectionsOuterClass.RoadShieldSection.newBuilder())
        .apply { block() }
        ._build()

/**
 * The builder is seeded from this message, and the original stays as it was.
 */
inline fun SectionsOuterClass.RoadShieldSection.copy(block: RoadShieldSectionKt.Dsl.() -> Unit): SectionsOuterClass.RoadShieldSection =
    RoadShieldSectionKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Returns null when sectionLocation is unset, instead of the default SectionLocation that the
 * plain getter gives.
 */
val SectionsOuterClass.RoadShieldSectionOrBuilder.sectionLocationOrNull: SectionsOuterClass.SectionLocation?
    get() = if (hasSectionLocation()) sectionLocation else null
