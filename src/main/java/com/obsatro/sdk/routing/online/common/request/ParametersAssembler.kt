/*
 * Adds one named query parameter to an HttpUrl.Builder, skipping it when the value is null, zero
 * or a given default. The overload picks the text form by type: booleans as "true" or "false",
 * strings unchanged, Float and Double through formatFloat, other numbers by toString.
 */
package com.obsatro.sdk.routing.online.common.request

import okhttp3.HttpUrl

internal object ParametersAssembler {
    fun addParameterIfNotNull(
        builder: HttpUrl.Builder,
        name: String,
        parameter: Boolean?,
    ) = parameter?.let {
        builder.addQueryParameter(name, it.toString())
    }

    fun addParameterIfNotNull(
        builder: HttpUrl.Builder,
        name: String,
        parameter: String?,
    ) = parameter?.let {
        builder.addQueryParameter(name, it)
    }

    /**
     * The Float is widened first: 0.1f becomes 0.10000000149011612, which formatFloat at precision
     * 6 prints as "0.1".
     */
    fun addParameterIfNotNull(
        builder: HttpUrl.Builder,
        name: String,
        parameter: Float?,
        precision: Int = 6,
    ) = addParameterIfNotNull(builder, name, parameter?.toDouble(), precision)

    fun addParameterIfNotNull(
        builder: HttpUrl.Builder,
        name: String,
        parameter: Double?,
        precision: Int = 6,
    ) = parameter?.let {
        builder.addQueryParameter(
            name,
            formatFloat(it, precision),
        )
    }

    /**
     * Int, Long and other numbers that are not Float or Double land here and print without
     * rounding.
     */
    fun addParameterIfNotNull(
        builder: HttpUrl.Builder,
        name: String,
        parameter: Number?,
    ) {
        if (parameter != null) {
            builder.addQueryParameter(name, parameter.toString())
        }
    }

    /**
     * Zero is treated like null, so 0 adds nothing and 5 adds "5" through the Number overload.
     */
    fun addIntParameterIfNotZero(builder: HttpUrl.Builder, name: String, parameter: Int?) {
        if (parameter != null && parameter != 0) {
            addParameterIfNotNull(builder, name, parameter)
        }
    }

    fun addStringParameterIfNotDefault(
        builder: HttpUrl.Builder,
        name: String,
        parameter: String?,
        default: String,
    ) {
        if (parameter != null && parameter != default) {
            addParameterIfNotNull(builder, name, parameter)
        }
    }
}
