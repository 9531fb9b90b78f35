package com.obsatro.sdk.map.display.common.internal

/**
 * Keeps the passed list reference; the class makes no copy.
 */
internal class ListValue2(val newValue: List<Any>) : StyleOption
