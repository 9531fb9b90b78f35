package com.obsatro.sdk.navigation.navigationresumesnapshot.protos

/**
 * Constructs a new instance of [SpeedConsumptionEntry]
 * using the [SpeedConsumptionEntryKt.Dsl] builder within a provided lambda [block].
 *
 * This function simplifies the creation of a [SpeedConsumptionEntry] by allowing the configuration
 * through a DSL (Domain-Specific Language) style, making the code more readable and concise.
 *
 * Usage example:
 * ```
 * val entry = speedConsumptionEntry {
 *
 * }
 * ```
 *
 * @param block A lambda to configure the [Dsl] builder's properties.
 * @return An instance of [SpeedConsumptionEntry] created and configured through the DSL within
 * [block].
 */
@kotlin.jvm.JvmName("_initializespeedConsumptionEntry")
public inline fun speedConsumptionEntry(block: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.SpeedConsumptionEntryKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.SpeedConsumptionEntry =
  com.obsatro.sdk.navigation.navigationresumesnapshot.protos.SpeedConsumptionEntryKt.Dsl._create(com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.SpeedConsumptionEntry.newBuilder()).apply { block() }._build()
/**
 * Creates a new [SpeedConsumptionEntry] instance by applying the provided [block]
 * to a new [Dsl] builder instance pre-populated with the current instance's data.
 *
 * This function allows modifications to be made in a type-safe builder style and
 * returns a new instance with the modifications applied.
 *
 * @param block A lambda function to configure the [Dsl] builder.
 * @return A new [SpeedConsumptionEntry] instance with the applied modifications.
 */
public inline fun com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.SpeedConsumptionEntry.copy(block: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.SpeedConsumptionEntryKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.SpeedConsumptionEntry =
  com.obsatro.sdk.navigation.navigationresumesnapshot.protos.SpeedConsumptionEntryKt.Dsl._create(this.toBuilder()).apply { block() }._build()
