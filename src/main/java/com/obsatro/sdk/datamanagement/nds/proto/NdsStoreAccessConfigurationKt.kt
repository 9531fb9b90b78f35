package com.obsatro.sdk.datamanagement.nds.proto

@kotlin.jvm.JvmName("-initializendsStoreAccessConfiguration")
inline fun ndsStoreAccessConfiguration(block: NdsStoreAccessConfigurationKt.Dsl.() -> Unit): NdsStoreAccess.NdsStoreAccessConfiguration =
  NdsStoreAccessConfigurationKt.Dsl._create(NdsStoreAccess.NdsStoreAccessConfiguration.newBuilder()).apply { block() }._build()

inline fun NdsStoreAccess.NdsStoreAccessConfiguration.copy(block: NdsStoreAccessConfigurationKt.Dsl.() -> Unit): NdsStoreAccess.NdsStoreAccessConfiguration =
  NdsStoreAccessConfigurationKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Protobuf getters return a default instance for an unset message field, never null;
 * hasStoreAccessPermit lets callers tell unset from empty.
 */
public val NdsStoreAccess.NdsStoreAccessConfigurationOrBuilder.storeAccessPermitOrNull: NdsStoreAccess.NdsStoreAccessPermit?
  get() = if (hasStoreAccessPermit()) getStoreAccessPermit() else null
