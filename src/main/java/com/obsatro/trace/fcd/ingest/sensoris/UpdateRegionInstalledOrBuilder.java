/*
 * Read-only view shared by a region-installed message and its builder: envelope, region id,
 * trigger, from and to versions, duration in milliseconds and error code.
 */
package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.Int32Value;
import com.google.protobuf.Int32ValueOrBuilder;
import com.google.protobuf.Int64Value;
import com.google.protobuf.Int64ValueOrBuilder;
import com.google.protobuf.MessageOrBuilder;
import com.obsatro.trace.fcd.event.codes.navsdk.OfflineMapUpdateEvent;
import com.obsatro.trace.fcd.event.codes.navsdk.OnlineDataEvent;

import org.sensoris.types.base.EventEnvelope;
import org.sensoris.types.base.EventEnvelopeOrBuilder;

public interface UpdateRegionInstalledOrBuilder extends MessageOrBuilder {
   boolean hasEnvelope();

   EventEnvelope getEnvelope();

   EventEnvelopeOrBuilder getEnvelopeOrBuilder();

   boolean hasId();

   RegionID getId();

   RegionIDOrBuilder getIdOrBuilder();

   int getTriggerValue();

   OnlineDataEvent.TriggerType getTrigger();

   /**
    * The versions are Int32Value wrappers, so hasFromVersion separates a missing version from
    * version 0.
    */
   boolean hasFromVersion();

   Int32Value getFromVersion();

   Int32ValueOrBuilder getFromVersionOrBuilder();

   boolean hasToVersion();

   Int32Value getToVersion();

   Int32ValueOrBuilder getToVersionOrBuilder();

   boolean hasDurationInMilliseconds();

   Int64Value getDurationInMilliseconds();

   Int64ValueOrBuilder getDurationInMillisecondsOrBuilder();

   /**
    * Raw error number. getError maps values this enum lacks to UNRECOGNIZED, while this method
    * keeps them.
    */
   int getErrorValue();

   OfflineMapUpdateEvent.ErrorCode getError();
}
