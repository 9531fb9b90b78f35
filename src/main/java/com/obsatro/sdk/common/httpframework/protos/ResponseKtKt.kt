/*
 * response builds a Response from an empty builder, while copy starts from this message's builder,
 * so any field the block leaves alone keeps its value.
 */
@file:JvmName("ResponseKtKt")

package com.obsatro.sdk.common.httpframework.protos

@kotlin.jvm.JvmName("-initializeresponse")
public inline fun response(block: ResponseKt.Dsl.() -> Unit): HttpFramework.Response =
  ResponseKt.Dsl._create(HttpFramework.Response.newBuilder()).apply { block() }._build()

public inline fun HttpFramework.Response.copy(block: ResponseKt.Dsl.() -> Unit): HttpFramework.Response =
  ResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
