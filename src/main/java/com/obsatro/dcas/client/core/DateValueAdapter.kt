/*
 * Formats a date as a protobuf string value shaped yyyy-MM-dd'T'HH:mm:ss, without zone or
 * milliseconds.
 */
package com.obsatro.dcas.client.core

import com.google.protobuf.Value
import java.text.SimpleDateFormat
import java.util.Locale

class DateValueAdapter: ValueAdapter {
    private val dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",  Locale.US)

    override fun map(valueBuilder: Value.Builder, value: Any): Value {
        // Builds a fresh Value, so the passed valueBuilder is left untouched.
        return Value.newBuilder().setStringValue(dateFormatter.format(value)).build()
    }
}
