/*
 * Resolves dotted "msg." selectors against a wrapped cloud message so a filter parser can read its
 * values. Selectors under "msg.dataclass" report which payload the message carries, and selectors
 * under "msg.body" walk protobuf fields by their JSON names. Wrapper types are unwrapped at the
 * end of a path, and Struct fields go to pathStructData for key-by-key lookup. Any unknown step,
 * unset payload or thrown exception yields null.
 */
package com.obsatro.dcas.client.connector.message

import com.google.protobuf.ByteString
import com.google.protobuf.GeneratedMessageV3
import com.google.protobuf.Struct
import com.obsatro.dcas.client.core.messages.cloud.AnalyticsAvro
import com.obsatro.dcas.client.core.messages.cloud.Message
import com.obsatro.dcas.cloud.MsgFCD
import com.obsatro.dcas.filter.parser.SubScriptable
import java.math.BigDecimal

/**
 * Built with one Message. Each subscript call reads from that message and keeps no state between
 * calls.
 */
class MessageSubScriptable(private val storableMessage: Message) : SubScriptable {
    override fun subscript(selector: String?): Any? {
        // Null, empty or non-"msg." selectors skip all lookups and fall through to the final null.
        if (!selector.isNullOrEmpty() && selector.startsWith("msg.")) {
            try {
                val message = storableMessage.message

                if (selector.startsWith("msg.dataclass")) {
                    val dataClass = getDataClass(message)
                    val selectorList = selector.split(".")
                    // "msg.dataclass" alone returns the payload name or null. With a third part, a
                    // Boolean is returned instead: "msg.dataclass.log" gives true only when
                    // getDataClass returns "log".
                    return if (selectorList.size > 2) selectorList[2] == dataClass else dataClass
                } else if (selector.startsWith("msg.body")) {

                    if (selector.startsWith("msg.body.analytics.avro.payload")) {
                        return if (storableMessage is AnalyticsAvro) {
                            // Removes the 32-character prefix "msg.body.analytics.avro.payload."
                            // and keeps the rest as the Avro key, so
                            // "msg.body.analytics.avro.payload.speed" asks for "speed". Messages
                            // that are not AnalyticsAvro give null.
                            return storableMessage.avroMessage.getValue(selector.takeLast((selector.length - 32).coerceAtLeast(0)))
                        } else {
                            null
                        }
                    }

                    val path = selector.split(".")
                    val pathIterator = path.iterator()
                    // Skips the "msg" and "body" parts; a selector of just "msg.body" has nothing
                    // left and ends in null.
                    pathIterator.next()
                    pathIterator.next()

                    var innerProtoField: Any? = null

                    if (pathIterator.hasNext()) {
                        val data = pathIterator.next()
                        // For the three payload names, an unset payload returns null at once
                        // instead of reading its default instance.
                        when (data) {
                            "log" -> if (!message.hasLog()) {
                                return null
                            }
                            "analytics" -> if (!message.hasAnalytics()) {
                                return null
                            }
                            "fcd" -> if (!message.hasFcd()) {
                                return null
                            }
                        }
                        // Top-level fields are matched by jsonName, not by proto field name.
                        var descriptor = message.descriptorForType.fields.find {
                            return@find (it.jsonName == data)
                        } ?: return null
                        innerProtoField = message.getField(descriptor)

                        // Descends one message level per remaining path part until the value is no
                        // longer a message.
                        while (innerProtoField is GeneratedMessageV3) {
                            if (innerProtoField is Struct) {
                                return pathStructData(innerProtoField, pathIterator)
                            } else {
                                if (!pathIterator.hasNext()) {
                                    // At the end of the path, wrapper and well-known types become
                                    // plain values; Timestamp keeps only whole seconds. Any other
                                    // message type ends in null.
                                    return when (innerProtoField) {
                                        is com.google.protobuf.Timestamp -> {
                                            return (innerProtoField as com.google.protobuf.Timestamp).seconds
                                        }
                                        is com.google.protobuf.FloatValue -> {
                                            return (innerProtoField as com.google.protobuf.FloatValue).value
                                        }
                                        is com.google.protobuf.UInt32Value -> {
                                            return (innerProtoField as com.google.protobuf.UInt32Value).value
                                        }
                                        is com.google.protobuf.DoubleValue -> {
                                            return (innerProtoField as com.google.protobuf.DoubleValue).value
                                        }
                                        is com.google.protobuf.BoolValue -> {
                                            return (innerProtoField as com.google.protobuf.BoolValue).value
                                        }
                                        is com.google.protobuf.StringValue -> {
                                            return (innerProtoField as com.google.protobuf.StringValue).value
                                        }
                                        is com.google.protobuf.Int32Value -> {
                                            return (innerProtoField as com.google.protobuf.Int32Value).value
                                        }
                                        is com.google.protobuf.ListValue -> {
                                            return (innerProtoField as com.google.protobuf.ListValue).valuesList
                                        }
                                        is MsgFCD.Sensoris -> {
                                            return innerProtoField.toString()
                                        }
                                        else -> null
                                    }
                                }
                                val subPath = pathIterator.next()
                                // Looks up the next part in the current field's message type. A
                                // name missing at any level ends in null.
                                descriptor = descriptor.messageType?.fields?.find {
                                    return@find (it.jsonName == subPath)
                                } ?: return null
                                innerProtoField = (innerProtoField as GeneratedMessageV3).getField(descriptor)
                            }
                        }
                        // Non-message values count only when the whole path is used; extra parts
                        // after a scalar give null. Byte fields are decoded as UTF-8, and other
                        // values, such as enums or numbers, come back as their string form.
                        return if (innerProtoField != null && !pathIterator.hasNext()) {
                            if (innerProtoField is ByteString) {
                                (innerProtoField as ByteString).toStringUtf8()
                            } else {
                                innerProtoField.toString()
                            }
                        } else {
                            null
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception during the walk gives null, so the parser sees a missing value,
                // not an error.
                return null
            }
        }
        return null
    }

    /**
     * Analytics is checked first, then log, then fcd; a message with none of them gives null.
     */
    private fun getDataClass(message: com.obsatro.dcas.cloud.Message) = if (message.hasAnalytics()) {
        "analytics"
    } else if (message.hasLog()) {
        "log"
    } else if (message.hasFcd()) {
        "fcd"
    } else {
        null
    }

    // Follows the remaining path keys through nested struct values.
    private fun pathStructData(innerProtoField: Struct?, pathIterator: Iterator<String>): Any? {
        // With no keys left, the whole Struct is returned as its text form.
        return if (!pathIterator.hasNext()) {
            innerProtoField.toString()
        } else {
            val path = pathIterator.next()
            val valueData = innerProtoField?.fieldsMap?.entries?.find {
                return@find (it.key == path)
            }
            // Null when the key is missing, or when more keys remain but this value is not a
            // nested Struct.
            return if (valueData == null || pathIterator.hasNext() && !valueData.value.hasStructValue()) {
                null
            } else {
                if (valueData.value.hasStructValue()) {
                    pathStructData(valueData.value.structValue, pathIterator)
                } else if (valueData.value.hasBoolValue()) {
                    valueData.value.boolValue
                } else if (valueData.value.hasListValue()) {
                    // Lists become plain Kotlin values; nested structs, lists or null entries
                    // inside the list turn into null.
                    valueData.value.listValue.valuesList.map {
                        when {
                            it.hasStringValue() -> it.stringValue
                            it.hasNumberValue() -> it.numberValue
                            it.hasBoolValue() -> it.boolValue
                            else -> null
                        }
                    }
                } else if (valueData.value.hasNumberValue()) {
                    // Numbers are returned as Double.
                    BigDecimal(valueData.value.numberValue.toString()).toDouble()
                } else if (valueData.value.hasStringValue()) {
                    valueData.value.stringValue
                } else {
                    null
                }
            }
        }
    }
}
