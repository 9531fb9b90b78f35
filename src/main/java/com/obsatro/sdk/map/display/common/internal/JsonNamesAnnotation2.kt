/*
 * Supplies a runtime instance of the kotlinx JsonNames annotation that carries a given array of
 * alternative names and reports JsonNames as its annotation type.
 */
package com.obsatro.sdk.map.display.common.internal

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.JsonNames

@OptIn(ExperimentalSerializationApi::class)
internal class JsonNamesAnnotation2(private val nameArray: Array<out String>) : JsonNames {

    override fun names(): Array<out String> {
        return nameArray
    }

    override fun annotationType(): Class<out Annotation> {
        return JsonNames::class.java
    }

    override fun equals(other: Any?): Boolean {
        // Equal to any JsonNames whose names match element by element in the same order; hashCode
        // also uses the array contents, so equal instances hash alike.
        return other is JsonNames && nameArray.contentEquals(other.names())
    }

    override fun toString(): String =
        "@kotlinx.serialization.json.JsonNames(names=" + this.nameArray.contentToString() + ")"

    override fun hashCode(): Int {
        return 397397176 xor this.nameArray.contentHashCode()
    }
}
