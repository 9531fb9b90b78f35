/*
 * Entry points for GetEvPoiEnumerationsResponseKt.Dsl. getEvPoiEnumerationsResponse fills an empty
 * builder through the block, while copy starts from this message's cpos and emsps, so += appends
 * after the existing entries.
 */
package com.obsatro.sdk.search.offline.infrastructure.proto

@kotlin.jvm.JvmName("_initializegetEvPoiEnumerationsResponse")
public inline fun getEvPoiEnumerationsResponse(block: GetEvPoiEnumerationsResponseKt.Dsl.() -> Unit): Search.GetEvPoiEnumerationsResponse =
    GetEvPoiEnumerationsResponseKt.Dsl._create(Search.GetEvPoiEnumerationsResponse.newBuilder()).apply { block() }._build()

public inline fun Search.GetEvPoiEnumerationsResponse.copy(block: GetEvPoiEnumerationsResponseKt.Dsl.() -> Unit): Search.GetEvPoiEnumerationsResponse =
    GetEvPoiEnumerationsResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
