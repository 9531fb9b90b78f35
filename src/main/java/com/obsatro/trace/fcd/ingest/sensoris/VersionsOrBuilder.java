/*
 * Read-only view of reported software and map versions, shared by the Versions message and its
 * builder. The application, SDK and OS versions are wrapped strings with has* presence checks. The
 * map version is held in one of two mutually exclusive forms, a structured MapVersion or a plain
 * string, and getMapVersionCase reports which form is set.
 */
package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.StringValue;
import com.google.protobuf.StringValueOrBuilder;

import org.sensoris.types.base.EventEnvelope;
import org.sensoris.types.base.EventEnvelopeOrBuilder;

public interface VersionsOrBuilder extends MessageOrBuilder {

    boolean hasEnvelope();
    EventEnvelope getEnvelope();
    EventEnvelopeOrBuilder getEnvelopeOrBuilder();

    boolean hasApplicationVersion();
    StringValue getApplicationVersion();
    StringValueOrBuilder getApplicationVersionOrBuilder();

    boolean hasSdkVersion();
    StringValue getSdkVersion();
    StringValueOrBuilder getSdkVersionOrBuilder();

    boolean hasMapVersionStruct();
    Versions.MapVersion getMapVersionStruct();
    Versions.MapVersionOrBuilder getMapVersionStructOrBuilder();

    /**
     * Setting one map-version form clears the other, so hasMapVersionString reflects that choice.
     * getMapVersionStringBytes returns the same text as UTF-8 bytes.
     */
    boolean hasMapVersionString();
    String getMapVersionString();
    ByteString getMapVersionStringBytes();

    boolean hasOsNameAndVersion();
    StringValue getOsNameAndVersion();
    StringValueOrBuilder getOsNameAndVersionOrBuilder();

    /**
     * Returns the case naming the set form, or the not-set case when neither form is present.
     */
    Versions.MapVersionCase getMapVersionCase();
}
