/*
 * Same pattern for HttpFramework.RequestConfig. requestConfig fills a fresh builder, while copy
 * starts from toBuilder, so fields the block leaves alone keep the source message's values.
 */
@file:JvmName("RequestConfigKtKt")

package com.obsatro.sdk.common.httpframework.protos

/**
 * Protobuf type `HttpFramework.RequestConfig`
 */
@kotlin.jvm.JvmName("-initializerequestConfig")
public inline fun requestConfig(block: RequestConfigKt.Dsl.() -> Unit): HttpFramework.RequestConfig =
  RequestConfigKt.Dsl._create(HttpFramework.RequestConfig.newBuilder()).apply { block() }._build()
public inline fun HttpFramework.RequestConfig.copy(block: RequestConfigKt.Dsl.() -> Unit): HttpFramework.RequestConfig =
  RequestConfigKt.Dsl._create(this.toBuilder()).apply { block() }._build()
