package com.obsatro.sdk.mapreferences.nds

/**
 * The key of an NDS arc.
 *
 * @property value the arc key.
 */
@JvmInline
public value class NdsArcKey(public val value: ULong)
