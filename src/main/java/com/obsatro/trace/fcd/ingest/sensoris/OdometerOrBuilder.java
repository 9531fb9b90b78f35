package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.Int64Value;
import com.google.protobuf.Int64ValueOrBuilder;
import com.google.protobuf.MessageOrBuilder;

import org.sensoris.types.base.EventEnvelope;
import org.sensoris.types.base.EventEnvelopeOrBuilder;

/**
 * Read-only accessors shared by the Odometer message and its builder. Both fields are message
 * types, so an unset field reads back as a default instance: an unset odometer_value gives 0, the
 * same as a real zero reading, so check hasOdometerValue() before using it.
 */
public interface OdometerOrBuilder extends
        // @@protoc_insertion_point(interface_extends:com.obsatro.trace.fcd.ingest.sensorisextension.Odometer)
        MessageOrBuilder {

    /**
     * <code>.sensoris.protobuf.types.base.EventEnvelope envelope = 1;</code>
     *
     * @return Whether the envelope field is set.
     */
    boolean hasEnvelope();

    /**
     * <code>.sensoris.protobuf.types.base.EventEnvelope envelope = 1;</code>
     *
     * @return The envelope.
     */
    EventEnvelope getEnvelope();

    /**
     * <code>.sensoris.protobuf.types.base.EventEnvelope envelope = 1;</code>
     */
    EventEnvelopeOrBuilder getEnvelopeOrBuilder();

    /**
     * <code>.google.protobuf.Int64Value odometer_value = 2 [(.sensoris.types.base.exponent) = 0];</code>
     *
     * @return Whether the odometerValue field is set.
     */
    boolean hasOdometerValue();

    /**
     * <code>.google.protobuf.Int64Value odometer_value = 2 [(.sensoris.types.base.exponent) = 0];</code>
     *
     * @return The odometerValue.
     */
    Int64Value getOdometerValue();

    /**
     * <code>.google.protobuf.Int64Value odometer_value = 2 [(.sensoris.types.base.exponent) = 0];</code>
     */
    Int64ValueOrBuilder getOdometerValueOrBuilder();
}
