/*
 * Wraps Kotlin values in protobuf wrapper messages and Sensoris base types, and provides the
 * power-of-ten helper used to scale coordinates. Numbers are narrowed through toInt or toLong, and
 * strings are cut where a length limit applies.
 */
package com.obsatro.sdk.telemetry.fcd

import com.google.protobuf.BoolValue
import com.google.protobuf.Int32Value
import com.google.protobuf.Int64Value
import com.google.protobuf.StringValue
import com.google.protobuf.UInt32Value
import com.google.protobuf.UInt64Value
import com.google.protobuf.boolValue
import com.google.protobuf.int32Value
import com.google.protobuf.int64Value
import com.google.protobuf.stringValue
import com.google.protobuf.uInt32Value
import com.google.protobuf.uInt64Value
import kotlin.math.pow
import org.sensoris.types.base.Timestamp
import org.sensoris.types.base.timestamp

private const val MAX_FCD_STRING_LENGTH = 20

internal fun Boolean.toProtobufBooleanValue(): com.google.protobuf.BoolValue = boolValue {
    value = this@toProtobufBooleanValue
}

internal fun Number.toProtobufInt32Value(): Int32Value = int32Value {
    value = toInt()
}

internal fun Long.toProtobufInt64Value(): Int64Value = int64Value {
    value = this@toProtobufInt64Value
}

internal fun Number.toProtobufInt64Value(): Int64Value = int64Value {
    value = toLong()
}

/**
 * Keeps at most the first 20 UTF-16 chars, so longer input is cut silently and shorter or empty
 * input passes unchanged.
 */
internal fun String.toProtobufStringOfTwentyCharacters(): StringValue = stringValue {
    value = take(MAX_FCD_STRING_LENGTH)
}

internal fun String.toProtobufStringValue(): StringValue = stringValue {
    value = this@toProtobufStringValue
}

internal fun Number.toProtobufUInt32Value(): UInt32Value = uInt32Value {
    value = this@toProtobufUInt32Value.toInt()
}

/**
 * toInt keeps the bit pattern, so values above Int.MAX_VALUE become negative here. The uint32
 * field still reads them back as the same unsigned number.
 */
internal fun UInt.toProtobufUInt32Value(): UInt32Value = uInt32Value {
    value = toInt()
}

internal fun Number.toProtobufUInt64Value(): UInt64Value = uInt64Value {
    value = this@toProtobufUInt64Value.toLong()
}

internal fun Number.toSensorisInt64Value(): org.sensoris.types.base.Int64Value = org.sensoris.types.base.int64Value {
    value = toLong()
}

internal fun Long.toSensorisTimestamp(): Timestamp = timestamp {
    posixTime = this@toSensorisTimestamp.toProtobufInt64Value()
}

/**
 * A negative exponent divides: 2.5.times10Pow(3) is 2500.0, and 2500.0.times10Pow(-3) is 2.5.
 */
internal fun Double.times10Pow(exponent: Int) = this * 10.0.pow(exponent)
