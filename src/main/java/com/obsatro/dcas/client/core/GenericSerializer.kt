/*
 * Converts a string-keyed map into a protobuf Struct by walking each value recursively. Scalars
 * become string, number or bool values, maps become nested structs, collections and arrays become
 * lists, and null becomes a null value. Date goes through its adapter, and any other object is
 * reflected field by field into a struct. One depth counter is threaded through the whole walk and
 * cuts off values past MAX_DEPTH, while an identity set of objects on the current path stops
 * cycles; both guards leave the affected value empty instead of failing. The set lives on the
 * instance, so every call on that instance shares it.
 */
package com.obsatro.dcas.client.core

import com.google.protobuf.NullValue
import com.google.protobuf.Struct
import com.google.protobuf.Value
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.Collections
import java.util.Date
import java.util.IdentityHashMap

/**
 * Cap on the depth counter. toProtoStruct starts it at 1 and each nested value adds one, so a
 * top-level entry is checked at 2 and values nested 100 or more levels in come out empty.
 */
const val MAX_DEPTH = 100

class GenericSerializer {
    /**
     * Adapters are found by the value's exact runtime class, so a subclass of Date does not match
     * and is reflected as an ordinary object.
     */
    private val adapters = mapOf<Class<*>, ValueAdapter>(
        Date::class.java to DateValueAdapter()
    )

    /**
     * The objects on the path from the top struct to the value being serialized, by identity.
     */
    private val objectsInProgress: MutableSet<Any> = Collections.newSetFromMap(IdentityHashMap())

    /**
     * An empty map gives an empty Struct.
     */
    fun toProtoStruct(map: Map<String, Any?>): Struct =
        Struct.newBuilder()
            .putAllFields(passMap(map, MutableInteger(1)))
            .build()

    /**
     * Keys are kept as they are, and each value is converted with the same shared counter, so all
     * siblings are checked at the same depth.
     */
    private fun passMap(map: Map<String, Any?>, depth: MutableInteger): Map<String, Value> =
        map.entries.associate { e -> e.key to castToProtoValue(e.value, depth) }

    /**
     * Checks the type branches in order, and every return path lowers the counter it raised on
     * entry so the caller's level is restored.
     */
    private fun castToProtoValue(value: Any?, depth: MutableInteger): Value {
        depth.inc()
        val valueBuilder = Value.newBuilder()

        // Values nested deeper than MAX_DEPTH are left empty
        if (depth.value > MAX_DEPTH) {
            // Undoes the raise before leaving early; the returned Value has no kind set.
            depth.dec()
            return valueBuilder.build()
        }

        // Going through the decimal text keeps the printed digits: a Float 0.1f becomes the double
        // 0.1 instead of 0.10000000149011612. Byte, Short, Int and Long also land in the Number
        // branch.
        when (value) {
            is String -> valueBuilder.stringValue = value
            is Char -> valueBuilder.stringValue = value.toString()
            // NaN and infinities have no decimal form and are kept as they are.
            is Number -> valueBuilder.numberValue = value.toString().toBigDecimalOrNull()?.toDouble() ?: value.toDouble()
            is Boolean -> valueBuilder.boolValue = value
            is Map<*, *> -> {
                // Keys are taken as strings without a check, and the nested map goes through
                // passMap with the same counter, so its entries sit one level deeper.
                @Suppress("UNCHECKED_CAST")
                val transformedMap = passMap(value as Map<String, Any?>, depth)
                valueBuilder.structValue = valueBuilder.structValueBuilder.putAllFields(transformedMap).build()
            }
            is Collection<*> -> {
                // Each element is converted recursively, so list elements are depth-checked and
                // null elements become null values; order follows the collection's iteration.
                val listValueBuilder = valueBuilder.listValueBuilder
                value.forEach {
                    listValueBuilder.addValues(castToProtoValue(it, depth))
                }
                valueBuilder.listValue = listValueBuilder.build()
            }
            is Array<*> -> {
                // Object arrays and each primitive array type below are distinct runtime types, so
                // each needs its own branch; primitive elements are boxed and reach the Number,
                // Char or Boolean branch.
                val listValueBuilder = valueBuilder.listValueBuilder
                value.forEach {
                    listValueBuilder.addValues(castToProtoValue(it, depth))
                }
                valueBuilder.listValue = listValueBuilder.build()
            }
            is ByteArray -> {
                val listValueBuilder = valueBuilder.listValueBuilder
                value.forEach {
                    // Each byte becomes its own number value, not a binary or string value.
                    listValueBuilder.addValues(castToProtoValue(it, depth))
                }
                valueBuilder.listValue = listValueBuilder.build()
            }
            is CharArray -> {
                val listValueBuilder = valueBuilder.listValueBuilder
                // Each char becomes a one-character string value.
                value.forEach {
                    listValueBuilder.addValues(castToProtoValue(it, depth))
                }
                valueBuilder.listValue = listValueBuilder.build()
            }
            is ShortArray -> {
                val listValueBuilder = valueBuilder.listValueBuilder
                value.forEach {
                    listValueBuilder.addValues(castToProtoValue(it, depth))
                }
                valueBuilder.listValue = listValueBuilder.build()
            }
            is IntArray -> {
                val listValueBuilder = valueBuilder.listValueBuilder
                value.forEach {
                    listValueBuilder.addValues(castToProtoValue(it, depth))
                }
                valueBuilder.listValue = listValueBuilder.build()
            }
            is LongArray -> {
                val listValueBuilder = valueBuilder.listValueBuilder
                value.forEach {
                    listValueBuilder.addValues(castToProtoValue(it, depth))
                }
                valueBuilder.listValue = listValueBuilder.build()
            }
            is FloatArray -> {
                val listValueBuilder = valueBuilder.listValueBuilder
                value.forEach {
                    listValueBuilder.addValues(castToProtoValue(it, depth))
                }
                valueBuilder.listValue = listValueBuilder.build()
            }
            is DoubleArray -> {
                val listValueBuilder = valueBuilder.listValueBuilder
                value.forEach {
                    listValueBuilder.addValues(castToProtoValue(it, depth))
                }
                valueBuilder.listValue = listValueBuilder.build()
            }
            is BooleanArray -> {
                val listValueBuilder = valueBuilder.listValueBuilder
                value.forEach {
                    listValueBuilder.addValues(castToProtoValue(it, depth))
                }
                valueBuilder.listValue = listValueBuilder.build()
            }
            null -> {
                valueBuilder.nullValue = NullValue.NULL_VALUE
            }
            else -> {
                // Anything not matched above is either an adapted class or an object walked by
                // reflection.
                val klass = value::class.java
                if (adapters.containsKey(klass)) {
                    val adapted = adapters[klass]!!.map(valueBuilder, value)
                    // The early return skips the final dec, so it is done here.
                    depth.dec()
                    return adapted
                }
                // An object that is already being serialized further up is left empty, like a
                // value past MAX_DEPTH, so objects referencing each other are not walked again.
                if (objectsInProgress.add(value)) {
                    // The object's fields are converted through castToProtoValue at the next
                    // level, so the same guards apply to them.
                    objToStruct(klass, value, depth)?.let {
                        valueBuilder.structValue = it
                    }
                    // Removing the object after its walk means only cycles are cut; the same
                    // object reached again along a sibling path is serialized in full each time.
                    objectsInProgress.remove(value)
                }
            }
        }
        depth.dec()
        return valueBuilder.build()
    }

    /**
     * Builds a struct from every non-static field of the class and its superclasses, keyed by
     * field name.
     */
    private fun objToStruct(
        kClass: Class<*>,
        value: Any,
        depth: MutableInteger
    ): Struct? {
        val structBuilder = Struct.newBuilder()
        // Fields come subclass first, so when a superclass field has the same name, its value is
        // put later and replaces the subclass's entry.
        kClass.getAllFields().forEach {
            if(!Modifier.isStatic(it.modifiers)) {
                try {
                    // Private fields need this to be read. Any exception from here on, such as
                    // refused access, drops just that field, and the rest continue.
                    it.isAccessible = true
                    val protoValue = castToProtoValue(it.get(value), depth)
                    structBuilder.putFields(it.name, protoValue)
                } catch (e: Exception) {}
            }
        }
        return structBuilder.build()
    }

    /**
     * Collects declared fields from this class up through each superclass until superclass returns
     * null.
     */
    private fun Class<*>.getAllFields(): List<Field> {
        var klass: Class<*>? = this
        val fields = mutableListOf<Field>()
        fields.addAll(klass!!.declaredFields)
        klass = klass.superclass
        while (klass != null) {
            fields.addAll(klass.declaredFields)
            klass = klass.superclass
        }
        return fields
    }
}
