package com.obsatro.sdk.navigation.navigationresumesnapshot.protos

/**
 * Constructs a new instance of [SpeedLimitSection] using the [SpeedLimitSectionKt.Dsl] builder
 * within the specified [block].
 *
 * This function leverages Kotlin's DSL capabilities to provide a concise and readable way to create
 * instances of [SpeedLimitSection] by configuring its properties within the given block.
 *
 * Example usage:
 * ```
 * val speedLimitSection = speedLimitSection {
 *   // configure properties here
 * }
 * ```
 *
 * @param block A lambda expression to configure the [SpeedLimitSectionKt.Dsl] builder.
 * @return The constructed [SpeedLimitSection] instance.
 */
@kotlin.jvm.JvmName("_initializespeedLimitSection")
public inline fun speedLimitSection(block: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.SpeedLimitSectionKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.navigation.navigationresumesnapshot.protos.SectionsOuterClass.SpeedLimitSection =
  com.obsatro.sdk.navigation.navigationresumesnapshot.protos.SpeedLimitSectionKt.Dsl._create(com.obsatro.sdk.navigation.navigationresumesnapshot.protos.SectionsOuterClass.SpeedLimitSection.newBuilder()).apply { block() }._build()
/**
 * Creates a new instance of [SpeedLimitSection] with the given [block] applied to its [Dsl] builder.
 *
 * This allows you to modify the original object in a concise way and create a copy with the state
 * specified in the [block].
 *
 * Example usage:
 *
 * ```
 * val original = speedLimitSection {
 *    sectionLocation = ...
 * }
 * val copy = original.copy {
 *    sectionLocation = ...
 * }
 * ```
 *
 * @param block a function with [Dsl] receiver that configures the new [SpeedLimitSection] instance.
 * @return a new [SpeedLimitSection] instance built from the original object modified by [block].
 */
public inline fun com.obsatro.sdk.navigation.navigationresumesnapshot.protos.SectionsOuterClass.SpeedLimitSection.copy(block: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.SpeedLimitSectionKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.navigation.navigationresumesnapshot.protos.SectionsOuterClass.SpeedLimitSection =
  com.obsatro.sdk.navigation.navigationresumesnapshot.protos.SpeedLimitSectionKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Null only when no section location was set. The plain getter would return the default
 * SectionLocation, which looks the same as a deliberately set empty one. It is declared on
 * SpeedLimitSectionOrBuilder, so it works on a built message and on a builder during a DSL block.
 * For example, inside copy { } it can check whether the original carried a location before
 * overwriting it.
 */
public val com.obsatro.sdk.navigation.navigationresumesnapshot.protos.SectionsOuterClass.SpeedLimitSectionOrBuilder.sectionLocationOrNull: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.SectionsOuterClass.SectionLocation?
  get() = if (hasSectionLocation()) getSectionLocation() else null
