/*
 * Gson adapter that maps a DataClass to and from its key string; a JSON null round-trips as null.
 */
package com.obsatro.dih.client.utils

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.obsatro.dih.client.DataClass

/**
 * Writes a [DataClass] as its [DataClass.dataClassKey] and reads it back from that key.
 */
class DihDataClassTypeAdapter : TypeAdapter<DataClass>() {
    override fun write(out: JsonWriter, value: DataClass?) {
        if (value == null) {
            out.nullValue()
        } else {
            out.value(value.dataClassKey)
        }
    }

    override fun read(reader: JsonReader): DataClass? {
        // The null token must be consumed, or the reader stays positioned on it.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        val key = reader.nextString()
        // An unknown key yields null rather than an exception.
        return DataClass.entries.firstOrNull { it.dataClassKey == key }
    }
}
