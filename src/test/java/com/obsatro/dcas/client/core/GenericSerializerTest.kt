package com.obsatro.dcas.client.core

import org.junit.Assert.assertTrue
import org.junit.Test

class GenericSerializerTest {

    @Test
    fun nanValueIsSerialized() {
        val struct = GenericSerializer().toProtoStruct(mapOf("speed" to Double.NaN))

        assertTrue(struct.fieldsMap["speed"]!!.numberValue.isNaN())
    }
}
