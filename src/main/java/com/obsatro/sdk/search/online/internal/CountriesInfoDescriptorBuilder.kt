/*
 * Adds a single element named countriesInfo, described as a list of JSON objects, to a class
 * descriptor; EvServiceProvidersOptionsSerializer passes this object as its builderAction, so the
 * element gets index 0.
 */
package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonObject

internal object CountriesInfoDescriptorBuilder :
    (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        builder.element("countriesInfo", ListSerializer(JsonObject.serializer()).descriptor)
    }
}
