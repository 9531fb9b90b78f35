/*
 * Builds and copies Search.GetCategoryResult through a Dsl block, and adds categoryOrNull for
 * reading its category field.
 */
package com.obsatro.sdk.search.offline.infrastructure.proto

@kotlin.jvm.JvmName("_initializegetCategoryResult")
public inline fun getCategoryResult(block: GetCategoryResultKt.Dsl.() -> Unit): Search.GetCategoryResult =
    GetCategoryResultKt.Dsl._create(Search.GetCategoryResult.newBuilder()).apply { block() }._build()

public inline fun Search.GetCategoryResult.copy(block: GetCategoryResultKt.Dsl.() -> Unit): Search.GetCategoryResult =
    GetCategoryResultKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Checks hasCategory first, because getCategory on an unset message field returns the default
 * PoiCategory rather than null.
 */
public val Search.GetCategoryResultOrBuilder.categoryOrNull: Search.PoiCategory?
    get() = if (hasCategory()) getCategory() else null
