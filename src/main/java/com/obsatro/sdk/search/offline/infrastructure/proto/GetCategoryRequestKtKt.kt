/*
 * Creates Search.GetCategoryRequest messages by running a block on a Dsl around a builder. copy
 * seeds that builder with this message's fields and returns a new message.
 */
package com.obsatro.sdk.search.offline.infrastructure.proto

@kotlin.jvm.JvmName("_initializegetCategoryRequest")
public inline fun getCategoryRequest(block: GetCategoryRequestKt.Dsl.() -> Unit): Search.GetCategoryRequest =
    GetCategoryRequestKt.Dsl._create(Search.GetCategoryRequest.newBuilder()).apply { block() }._build()

public inline fun Search.GetCategoryRequest.copy(block: GetCategoryRequestKt.Dsl.() -> Unit): Search.GetCategoryRequest =
    GetCategoryRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
