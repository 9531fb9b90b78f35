package com.obsatro.sdk.map.display.style.domain

import com.obsatro.sdk.common.UniqueId

/**
 * Identifies a layer of a loaded style.
 */
@JvmInline
public value class LayerId(public val value: UniqueId = UniqueId())
