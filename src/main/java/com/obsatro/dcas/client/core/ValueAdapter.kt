/*
 * Turns a value of one class into a protobuf Value for GenericSerializer.
 */
package com.obsatro.dcas.client.core

import com.google.protobuf.Value

interface ValueAdapter {
    fun map(valueBuilder: Value.Builder, value: Any): Value
}
