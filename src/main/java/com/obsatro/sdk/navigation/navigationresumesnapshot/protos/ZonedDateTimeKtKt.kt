/*
 * Builds ZonedDateTime messages from a DSL block; copy starts from the existing message, so
 * untouched fields keep their values.
 */
package com.obsatro.sdk.navigation.navigationresumesnapshot.protos

fun _initializezonedDateTime(
    block: ZonedDateTimeKt.Dsl.() -> Unit,
): Common.ZonedDateTime =
    ZonedDateTimeKt.Dsl._create(Common.ZonedDateTime.newBuilder()).apply { block() }._build()

public fun Common.ZonedDateTime.copy(block: ZonedDateTimeKt.Dsl.() -> Unit): Common.ZonedDateTime =
    ZonedDateTimeKt.Dsl._create(this.toBuilder()).apply { block() }._build()
