/*
 * Read-only accessors shared by the HazardDecoded message and its builder. They cover the hazard
 * type, its location category and how its OpenLR reference was decoded against map data. Each enum
 * field comes as a pair of a raw number and an enum constant, and wrapper fields carry has
 * methods. Segment match statuses and matched stretches are repeated.
 */
package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.BoolValue;
import com.google.protobuf.BoolValueOrBuilder;
import com.google.protobuf.Int32Value;
import com.google.protobuf.Int32ValueOrBuilder;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.StringValue;
import com.google.protobuf.StringValueOrBuilder;
import com.obsatro.trace.fcd.event.codes.hazard.HazardDecodedResultCodes;
import com.obsatro.trace.fcd.event.codes.locationdecoder.LocationDecoderCodes;
import com.obsatro.trace.fcd.event.codes.trafficevents.Hazard;

import java.util.List;

import org.sensoris.types.base.EventEnvelope;
import org.sensoris.types.base.EventEnvelopeOrBuilder;

public interface HazardDecodedOrBuilder extends MessageOrBuilder {
    boolean hasEnvelope();

    EventEnvelope getEnvelope();

    EventEnvelopeOrBuilder getEnvelopeOrBuilder();

    /**
     * getType() returns UNRECOGNIZED for numbers it does not know, while this method keeps the
     * original value.
     */
    int getTypeValue();

    Hazard.HazardType getType();

    int getLocationCategoryValue();

    HazardDecodedResultCodes.HazardLocationCategory getLocationCategory();

    boolean hasOpenlrLocationReference();

    StringValue getOpenlrLocationReference();

    StringValueOrBuilder getOpenlrLocationReferenceOrBuilder();

    int getOpenlrDecodingStatusValue();

    LocationDecoderCodes.DecoderStatus getOpenlrDecodingStatus();

    boolean hasOpenlrDecodedLength();

    Int32Value getOpenlrDecodedLength();

    Int32ValueOrBuilder getOpenlrDecodedLengthOrBuilder();

    int getOpenlrDecoderTypeValue();

    LocationDecoderCodes.DecoderType getOpenlrDecoderType();

    boolean hasOpenlrDecoderDataVersion();

    Int32Value getOpenlrDecoderDataVersion();

    Int32ValueOrBuilder getOpenlrDecoderDataVersionOrBuilder();

    boolean hasDecodeTime();

    Int32Value getDecodeTime();

    Int32ValueOrBuilder getDecodeTimeOrBuilder();

    /**
     * Raw numbers of the repeated statuses, in the same order and count as
     * getSegmentMatchStatusesList(), so unknown values are kept here.
     */
    List<Integer> getSegmentMatchStatusesValueList();

    int getSegmentMatchStatusesValue(int i);

    int getSegmentMatchStatusesCount();

    List<LocationDecoderCodes.SegmentMatchStatus> getSegmentMatchStatusesList();

    LocationDecoderCodes.SegmentMatchStatus getSegmentMatchStatuses(int i);

    /**
     * BoolValue lets an unset flag be told apart from an explicit false.
     */
    boolean hasIsIncompleteMapData();

    BoolValue getIsIncompleteMapData();

    BoolValueOrBuilder getIsIncompleteMapDataOrBuilder();

    /**
     * The list is empty when no stretches are present; indexed getters need 0 <= i <
     * getSegmentMatchedStretchesCount().
     */
    List<SegmentMatched> getSegmentMatchedStretchesList();

    SegmentMatched getSegmentMatchedStretches(int i);

    int getSegmentMatchedStretchesCount();

    List<? extends SegmentMatchedOrBuilder> getSegmentMatchedStretchesOrBuilderList();

    SegmentMatchedOrBuilder getSegmentMatchedStretchesOrBuilder(int i);

    int getMapDataSourceValue();

    LocationDecoderCodes.MapDataSource getMapDataSource();
}
