/*
 * Creates RegionId messages: regionId builds one from a fresh builder, and copy starts from an
 * existing message's builder so unchanged fields carry over.
 */
@file:JvmName("RegionIdKtKt")

package com.obsatro.sdk.navigation.junctionview.protos

@kotlin.jvm.JvmName("_initializeregionId")
inline fun regionId(block: RegionIdKt.Dsl.() -> kotlin.Unit): JunctionViewRequestOuterClass.RegionId =
  RegionIdKt.Dsl._create(JunctionViewRequestOuterClass.RegionId.newBuilder()).apply { block() }._build()
inline fun JunctionViewRequestOuterClass.RegionId.copy(block: RegionIdKt.Dsl.() -> kotlin.Unit): JunctionViewRequestOuterClass.RegionId =
  RegionIdKt.Dsl._create(this.toBuilder()).apply { block() }._build()
