/*
 * Read-only view shared by a traffic-update summary message and its builder, so code can read the
 * envelope, map type and name, update reason, event counters and decoding time without caring
 * which one it holds. Counters and strings use wrapper messages, so a has-check tells an unset
 * field apart from a real zero or empty string.
 */
package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.Int64Value;
import com.google.protobuf.Int64ValueOrBuilder;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.StringValue;
import com.google.protobuf.StringValueOrBuilder;
import com.obsatro.trace.fcd.event.codes.traffic.Traffic;

import org.sensoris.types.base.EventEnvelope;
import org.sensoris.types.base.EventEnvelopeOrBuilder;

public interface TrafficUpdateProcessedSummaryOrBuilder extends MessageOrBuilder {
   boolean hasEnvelope();

   EventEnvelope getEnvelope();

   EventEnvelopeOrBuilder getEnvelopeOrBuilder();

   boolean hasMapType();

   StringValue getMapType();

   StringValueOrBuilder getMapTypeOrBuilder();

   boolean hasMapName();

   StringValue getMapName();

   StringValueOrBuilder getMapNameOrBuilder();

   /**
    * Raw wire number of the update reason. Unlike getUpdateReason, which maps numbers this enum
    * does not know to UNRECOGNIZED, it keeps such values intact.
    */
   int getUpdateReasonValue();

   Traffic.UpdateReason getUpdateReason();

   /**
    * When hasAvailableEvents is false, getAvailableEvents returns the default Int64Value, whose
    * value reads as 0, so check presence before trusting a zero count.
    */
   boolean hasAvailableEvents();

   Int64Value getAvailableEvents();

   Int64ValueOrBuilder getAvailableEventsOrBuilder();

   boolean hasOutdatedEvents();

   Int64Value getOutdatedEvents();

   Int64ValueOrBuilder getOutdatedEventsOrBuilder();

   boolean hasProcessedEvents();

   Int64Value getProcessedEvents();

   Int64ValueOrBuilder getProcessedEventsOrBuilder();

   boolean hasAddedEvents();

   Int64Value getAddedEvents();

   Int64ValueOrBuilder getAddedEventsOrBuilder();

   boolean hasUpdatedEvents();

   Int64Value getUpdatedEvents();

   Int64ValueOrBuilder getUpdatedEventsOrBuilder();

   boolean hasRemovedEvents();

   Int64Value getRemovedEvents();

   Int64ValueOrBuilder getRemovedEventsOrBuilder();

   boolean hasFailedEvents();

   Int64Value getFailedEvents();

   Int64ValueOrBuilder getFailedEventsOrBuilder();

   boolean hasIncompleteMapDataEvents();

   Int64Value getIncompleteMapDataEvents();

   Int64ValueOrBuilder getIncompleteMapDataEventsOrBuilder();

   boolean hasDecodingTime();

   Int64Value getDecodingTime();

   Int64ValueOrBuilder getDecodingTimeOrBuilder();
}
