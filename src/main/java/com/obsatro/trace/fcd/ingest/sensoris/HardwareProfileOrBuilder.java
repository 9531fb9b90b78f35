/*
 * Read-only accessors shared by the HardwareProfile message and its builder. Manufacturer and
 * model are StringValue wrappers, so hasDeviceManufacturer or hasDeviceModel tells an unset field
 * from one set to an empty string.
 */
package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.StringValue;
import com.google.protobuf.StringValueOrBuilder;

import org.sensoris.types.base.EventEnvelope;
import org.sensoris.types.base.EventEnvelopeOrBuilder;

public interface HardwareProfileOrBuilder extends MessageOrBuilder {
    boolean hasEnvelope();

    EventEnvelope getEnvelope();

    EventEnvelopeOrBuilder getEnvelopeOrBuilder();

    boolean hasDeviceManufacturer();

    StringValue getDeviceManufacturer();

    StringValueOrBuilder getDeviceManufacturerOrBuilder();

    boolean hasDeviceModel();

    StringValue getDeviceModel();

    StringValueOrBuilder getDeviceModelOrBuilder();
}
