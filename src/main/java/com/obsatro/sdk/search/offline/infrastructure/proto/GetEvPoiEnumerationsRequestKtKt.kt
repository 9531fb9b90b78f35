/*
 * Constructs Search.GetEvPoiEnumerationsRequest messages with a Dsl block: the block edits the
 * builder passed to _create, and _build produces the message. copy does the same, starting from
 * this message's fields.
 */
package com.obsatro.sdk.search.offline.infrastructure.proto

@kotlin.jvm.JvmName("_initializegetEvPoiEnumerationsRequest")
public inline fun getEvPoiEnumerationsRequest(block: GetEvPoiEnumerationsRequestKt.Dsl.() -> Unit): Search.GetEvPoiEnumerationsRequest =
    GetEvPoiEnumerationsRequestKt.Dsl._create(Search.GetEvPoiEnumerationsRequest.newBuilder()).apply { block() }._build()

public inline fun Search.GetEvPoiEnumerationsRequest.copy(block: GetEvPoiEnumerationsRequestKt.Dsl.() -> Unit): Search.GetEvPoiEnumerationsRequest =
    GetEvPoiEnumerationsRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
