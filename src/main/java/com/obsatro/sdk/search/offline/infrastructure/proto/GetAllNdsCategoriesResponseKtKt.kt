/*
 * Builds a Search.GetAllNdsCategoriesResponse from a Kotlin block. getAllNdsCategoriesResponse
 * starts from an empty builder, while copy starts from a builder holding this message's fields and
 * leaves the original message unchanged.
 */
package com.obsatro.sdk.search.offline.infrastructure.proto

@kotlin.jvm.JvmName("_initializegetAllNdsCategoriesResponse")
public inline fun getAllNdsCategoriesResponse(block: GetAllNdsCategoriesResponseKt.Dsl.() -> Unit): Search.GetAllNdsCategoriesResponse =
    GetAllNdsCategoriesResponseKt.Dsl._create(Search.GetAllNdsCategoriesResponse.newBuilder()).apply { block() }._build()

public inline fun Search.GetAllNdsCategoriesResponse.copy(block: GetAllNdsCategoriesResponseKt.Dsl.() -> Unit): Search.GetAllNdsCategoriesResponse =
    GetAllNdsCategoriesResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
