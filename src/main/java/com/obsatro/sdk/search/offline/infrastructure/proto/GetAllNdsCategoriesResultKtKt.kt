/*
 * Builds Search.GetAllNdsCategoriesResult messages through a Dsl block, either fresh from
 * newBuilder or, in copy, from toBuilder so fields the block leaves alone keep this message's
 * values. responseOrNull returns the nested response only when it is set.
 */
package com.obsatro.sdk.search.offline.infrastructure.proto

@kotlin.jvm.JvmName("_initializegetAllNdsCategoriesResult")
public inline fun getAllNdsCategoriesResult(block: GetAllNdsCategoriesResultKt.Dsl.() -> Unit): Search.GetAllNdsCategoriesResult =
    GetAllNdsCategoriesResultKt.Dsl._create(Search.GetAllNdsCategoriesResult.newBuilder()).apply { block() }._build()

public inline fun Search.GetAllNdsCategoriesResult.copy(block: GetAllNdsCategoriesResultKt.Dsl.() -> Unit): Search.GetAllNdsCategoriesResult =
    GetAllNdsCategoriesResultKt.Dsl._create(this.toBuilder()).apply { block() }._build()

public val Search.GetAllNdsCategoriesResultOrBuilder.responseOrNull: Search.GetAllNdsCategoriesResponse?
    get() = if (hasResponse()) getResponse() else null
