/*
 * Builds Search.GetEvPoiEnumerationsResult from a Dsl block, either from scratch or as a modified
 * copy whose source message stays unchanged. responseOrNull lets callers tell an unset response
 * apart from an empty one.
 */
package com.obsatro.sdk.search.offline.infrastructure.proto

@kotlin.jvm.JvmName("_initializegetEvPoiEnumerationsResult")
public inline fun getEvPoiEnumerationsResult(block: GetEvPoiEnumerationsResultKt.Dsl.() -> Unit): Search.GetEvPoiEnumerationsResult =
    GetEvPoiEnumerationsResultKt.Dsl._create(Search.GetEvPoiEnumerationsResult.newBuilder())
        .apply { block() }._build()

public inline fun Search.GetEvPoiEnumerationsResult.copy(block: GetEvPoiEnumerationsResultKt.Dsl.() -> Unit): Search.GetEvPoiEnumerationsResult =
    GetEvPoiEnumerationsResultKt.Dsl._create(this.toBuilder()).apply { block() }._build()

public val Search.GetEvPoiEnumerationsResultOrBuilder.responseOrNull: Search.GetEvPoiEnumerationsResponse?
    get() = if (hasResponse()) getResponse() else null
