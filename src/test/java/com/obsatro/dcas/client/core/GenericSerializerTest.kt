/*
 * Checks two edge cases of GenericSerializer.toProtoStruct: a NaN double must come out as a NaN
 * number value, and a graph of nodes that point back at each other must finish serializing, with
 * the back reference left without a kind.
 */
package com.obsatro.dcas.client.core

import com.google.protobuf.Value
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class GenericSerializerTest {

    @Test
    fun nanValueIsSerialized() {
        val struct = GenericSerializer().toProtoStruct(mapOf("speed" to Double.NaN))

        assertTrue(struct.fieldsMap["speed"]!!.numberValue.isNaN())
    }

    private class Node {
        var next: Node? = null
        var prev: Node? = null
    }

    /**
     * The timeout turns endless recursion through the prev/next cycle into a test failure instead
     * of a hung run.
     */
    @Test(timeout = 10_000)
    fun doublyLinkedNodesAreSerialized() {
        val first = Node()
        val middle = Node().also { it.prev = first; first.next = it }
        middle.next = Node().also { it.prev = middle }

        val struct = GenericSerializer().toProtoStruct(mapOf("node" to first))

        val second = struct.fieldsMap["node"]!!.structValue.fieldsMap["next"]!!.structValue
        // middle.prev refers back to first and must have no kind set, while the third node's null
        // next must come out as an explicit NULL_VALUE.
        assertEquals(Value.KindCase.KIND_NOT_SET, second.fieldsMap["prev"]!!.kindCase)
        assertEquals(Value.KindCase.NULL_VALUE, second.fieldsMap["next"]!!.structValue.fieldsMap["next"]!!.kindCase)
    }
}
