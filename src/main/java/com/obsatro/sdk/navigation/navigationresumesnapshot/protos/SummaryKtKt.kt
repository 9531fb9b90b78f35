package com.obsatro.sdk.navigation.navigationresumesnapshot.protos

/**
 * Constructs a new instance of [Summary] by applying the provided [block] to its DSL builder.
 * This function simplifies the creation of a [Summary] instance by using a DSL style.
 *
 * @param block A function literal with receiver, defining how the [Summary] should be constructed.
 * @returns The constructed [Summary] instance.
 */
@kotlin.jvm.JvmName("_initializesummary")
public inline fun summary(block: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.SummaryKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.Summary =
  com.obsatro.sdk.navigation.navigationresumesnapshot.protos.SummaryKt.Dsl._create(com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.Summary.newBuilder()).apply { block() }._build()
/**
 * Creates a new instance of [Summary] using the given [block] to configure the
 * builder.
 *
 * This function allows modifying an existing [Summary] instance by applying
 * changes through a DSL (Domain-Specific Language) defined by [SummaryKt.Dsl].
 *
 * @param block A function literal with receiver of type [SummaryKt.Dsl] that
 *              specifies the modifications to be applied to the [Summary]
 *              instance.
 * @return A new [Summary] instance with the specified modifications applied.
 *
 * Usage example:
 * ```
 * val originalSummary: Summary = ...
 * val updatedSummary = originalSummary.copy {
 *   // Modify properties
 * }
 * ```
 */
public inline fun com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.Summary.copy(block: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.SummaryKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.Summary =
  com.obsatro.sdk.navigation.navigationresumesnapshot.protos.SummaryKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Declared on SummaryOrBuilder, so it reads a built Summary and a builder alike. Returns null when
 * the field is unset, where getDepartureTimeWithZone() would return a default Calendar instead.
 */
public val com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.SummaryOrBuilder.departureTimeWithZoneOrNull: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.Calendar?
  get() = if (hasDepartureTimeWithZone()) getDepartureTimeWithZone() else null

/**
 * Null when unset, which keeps a missing arrival time distinct from a default Calendar.
 */
public val com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.SummaryOrBuilder.arrivalTimeWithZoneOrNull: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.Calendar?
  get() = if (hasArrivalTimeWithZone()) getArrivalTimeWithZone() else null

/**
 * Null when unset, so an absent consumption is not mistaken for a default Consumption.
 */
public val com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.SummaryOrBuilder.consumptionForWholeLengthOrNull: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.Consumption?
  get() = if (hasConsumptionForWholeLength()) getConsumptionForWholeLength() else null

/**
 * Same null-when-unset rule as consumptionForWholeLengthOrNull.
 */
public val com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.SummaryOrBuilder.consumptionUpToReachableOffsetOrNull: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.Consumption?
  get() = if (hasConsumptionUpToReachableOffset()) getConsumptionUpToReachableOffset() else null

/**
 * Null when no remaining budget was set, rather than a default Consumption.
 */
public val com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.SummaryOrBuilder.remainingBudgetOrNull: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.Consumption?
  get() = if (hasRemainingBudget()) getRemainingBudget() else null

/**
 * Reads a separate ZonedDateTime field, not departureTimeWithZone. Each has its own presence
 * check, so either can be null while the other is set.
 */
public val com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.SummaryOrBuilder.departureTimeOrNull: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.ZonedDateTime?
  get() = if (hasDepartureTime()) getDepartureTime() else null

/**
 * Like departureTimeOrNull, checked independently of arrivalTimeWithZone.
 */
public val com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.SummaryOrBuilder.arrivalTimeOrNull: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.ZonedDateTime?
  get() = if (hasArrivalTime()) getArrivalTime() else null
