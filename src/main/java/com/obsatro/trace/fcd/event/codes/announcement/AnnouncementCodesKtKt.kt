/*
 * Builds AnnouncementCodes messages through the Dsl wrapper, from an empty builder or from one
 * seeded with an existing message.
 */
package com.obsatro.trace.fcd.event.codes.announcement

@kotlin.jvm.JvmName("_initializeannouncementCodes")
public inline fun announcementCodes(block: AnnouncementCodesKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.event.codes.announcement.AnnouncementCodes =
  AnnouncementCodesKt.Dsl._create(com.obsatro.trace.fcd.event.codes.announcement.AnnouncementCodes.newBuilder()).apply { block() }._build()
/**
 * Starts from toBuilder(), so the receiver is untouched and the result keeps its fields plus any
 * block edits.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.obsatro.trace.fcd.event.codes.announcement.AnnouncementCodes.copy(block: AnnouncementCodesKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.event.codes.announcement.AnnouncementCodes =
  AnnouncementCodesKt.Dsl._create(this.toBuilder()).apply { block() }._build()
