package com.obsatro.trace.fcd.ingest.sensoris

/**
 * DSL for constructing a new instance of [DataStore].
 */
@kotlin.jvm.JvmName("-initializedataStore")
public inline fun dataStore(block: DataStoreKt.Dsl.() -> kotlin.Unit):
        DataStore =
        DataStoreKt.Dsl._create(
DataStore.newBuilder()
        ).apply { block() }._build()

/**
 * Returns a copy of this message modified by applying [block], leaving this message unchanged.
 */
public inline fun DataStore.copy(block: DataStoreKt.Dsl.() -> kotlin.Unit):
        DataStore = DataStoreKt.Dsl._create(toBuilder())
        .apply { block() }
        ._build()

/**
 * Returns a copy of this message modified by applying [block], leaving this message unchanged.
 */
public inline fun DataStore.NavigationTileStoreConfiguration.copy(block: DataStoreKt.NavigationTileStoreConfigurationKt.Dsl.() -> kotlin.Unit):
        DataStore.NavigationTileStoreConfiguration =
        DataStoreKt.NavigationTileStoreConfigurationKt.Dsl._create(toBuilder())
        .apply { block() }
        ._build()

/**
 * Returns a [com.google.protobuf.Int32Value] if the field is set, and `null` otherwise.
 */
public val DataStore.NavigationTileStoreConfigurationOrBuilder.prefetchingAreaRadiusMetersOrNull:
        com.google.protobuf.Int32Value?
    get() = if (hasPrefetchingAreaRadiusMeters()) prefetchingAreaRadiusMeters else null

/**
 * Returns a [com.google.protobuf.Int32Value] if the field is set, and `null` otherwise.
 */
public val DataStore.NavigationTileStoreConfigurationOrBuilder.prefetchingCorridorWidthMetersOrNull:
        com.google.protobuf.Int32Value?
    get() = if (hasPrefetchingCorridorWidthMeters()) prefetchingCorridorWidthMeters else null

/**
 * Returns a [com.google.protobuf.Int32Value] if the field is set, and `null` otherwise.
 */
public val DataStore.NavigationTileStoreConfigurationOrBuilder.prefetchingMinCorridorLengthMetersOrNull:
        com.google.protobuf.Int32Value?
    get() = if (hasPrefetchingMinCorridorLengthMeters()) prefetchingMinCorridorLengthMeters else null

/**
 * Returns a [com.google.protobuf.StringValue] if the field is set, and `null` otherwise.
 */
public val DataStore.NavigationTileStoreConfigurationOrBuilder.geopoliticalViewOrNull:
        com.google.protobuf.StringValue?
    get() = if (hasGeopoliticalView()) geopoliticalView else null

/**
 * Returns a [com.google.protobuf.Int32Value] if the field is set, and `null` otherwise.
 */
public val DataStore.NavigationTileStoreConfigurationOrBuilder.tileRefreshPeriodOrNull:
        com.google.protobuf.Int32Value?
    get() = if (hasTileRefreshPeriod()) tileRefreshPeriod else null

/**
 * Returns a [com.google.protobuf.Int32Value] if the field is set, and `null` otherwise.
 */
public val DataStore.NavigationTileStoreConfigurationOrBuilder.maxCacheSizeOrNull:
        com.google.protobuf.Int32Value?
    get() = if (hasMaxCacheSize()) maxCacheSize else null

/**
 * Returns a copy of this message modified by applying [block], leaving this message unchanged.
 */
public inline fun DataStore.DiskSpaceUsed.copy(block: DataStoreKt.DiskSpaceUsedKt.Dsl.() -> kotlin.Unit):
        DataStore.DiskSpaceUsed =
        DataStoreKt.DiskSpaceUsedKt.Dsl._create(toBuilder())
        .apply { block() }
        ._build()

/**
 * Returns a [com.google.protobuf.Int64Value] if the field is set, and `null` otherwise.
 */
public val DataStore.DiskSpaceUsedOrBuilder.inCacheSizeBytesOrNull:
        com.google.protobuf.Int64Value?
    get() = if (hasInCacheSizeBytes()) inCacheSizeBytes else null

/**
 * Returns a [com.google.protobuf.Int64Value] if the field is set, and `null` otherwise.
 */
public val DataStore.DiskSpaceUsedOrBuilder.onDiskSizeBytesOrNull:
        com.google.protobuf.Int64Value?
    get() = if (hasOnDiskSizeBytes()) onDiskSizeBytes else null

/**
 * Returns a [com.google.protobuf.Int64Value] if the field is set, and `null` otherwise.
 */
public val DataStore.DiskSpaceUsedOrBuilder.configuredMaxSizeBytesOrNull:
        com.google.protobuf.Int64Value?
    get() = if (hasConfiguredMaxSizeBytes()) configuredMaxSizeBytes else null

/**
 * Returns a [com.google.protobuf.Int64Value] if the field is set, and `null` otherwise.
 */
public val DataStore.DiskSpaceUsedOrBuilder.countOrNull:
        com.google.protobuf.Int64Value?
    get() = if (hasCount()) count else null

/**
 * Returns a [org.sensoris.types.base.EventEnvelope] if the field is set, and `null` otherwise.
 */
public val DataStoreOrBuilder.envelopeOrNull:
        org.sensoris.types.base.EventEnvelope?
    get() = if (hasEnvelope()) envelope else null

/**
 * Returns a [DataStore.NavigationTileStoreConfiguration] if the field is set, and `null` otherwise.
 */
public val DataStoreOrBuilder.navigationTileStoreConfigurationOrNull:
        DataStore.NavigationTileStoreConfiguration?
    get() = if (hasNavigationTileStoreConfiguration()) navigationTileStoreConfiguration else null

/**
 * Returns a [DataStore.DiskSpaceUsed] if the field is set, and `null` otherwise.
 */
public val DataStoreOrBuilder.diskSpaceUsedOrNull:
        DataStore.DiskSpaceUsed?
    get() = if (hasDiskSpaceUsed()) diskSpaceUsed else null
