package com.obsatro.sdk.map.display.common.internal

/**
 * Style option that carries the full replacement list of data providers.
 */
internal class DataProvidersChange(val newValue: List<Any>) : StyleOption
