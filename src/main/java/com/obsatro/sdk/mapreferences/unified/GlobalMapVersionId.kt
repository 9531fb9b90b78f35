package com.obsatro.sdk.mapreferences.unified

/**
 * ```
 * Identifier of the map in a Personal Assistant context.
 * ```
 */
@JvmInline
public value class GlobalMapVersionId(public val value: ULong)
