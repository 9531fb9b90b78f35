/*
 * Read-only view of a segment-match event: an envelope, a match status, and a start and an end
 * position. Callers can inspect it without caring whether they hold a finished message or one
 * still being built. Each message-typed field comes as a has, get and getOrBuilder triple. The
 * status is an enum that can be read either as its raw number or as a constant.
 */
package com.obsatro.trace.fcd.ingest.sensoris;

import org.sensoris.types.base.EventEnvelope;
import org.sensoris.types.base.EventEnvelopeOrBuilder;
import org.sensoris.types.spatial.PositionAndAccuracy;
import org.sensoris.types.spatial.PositionAndAccuracyOrBuilder;

/**
 * The status has no presence check, so an unset status reads as number 0. A number the enum does
 * not know comes back from getSegmentMatchStatus as UNRECOGNIZED, while getSegmentMatchStatusValue
 * still returns that number. The position getters never return null for an absent field, so call
 * hasSegmentStartLocation or hasSegmentEndLocation first to tell a missing position from a
 * default-valued one.
 */
public interface SegmentMatchedOrBuilder extends
		// @@protoc_insertion_point(interface_extends:com.obsatro.trace.fcd.ingest.sensorisextension.SegmentMatched)
		com.google.protobuf.MessageOrBuilder {

	/**
	 * <code>.sensoris.protobuf.types.base.EventEnvelope envelope = 1;</code>
	 */
	boolean hasEnvelope();

	/**
	 * <code>.sensoris.protobuf.types.base.EventEnvelope envelope = 1;</code>
	 */
	EventEnvelope getEnvelope();

	/**
	 * <code>.sensoris.protobuf.types.base.EventEnvelope envelope = 1;</code>
	 */
	EventEnvelopeOrBuilder getEnvelopeOrBuilder();

	/**
	 * <code>.com.obsatro.trace.fcd.event.codes.locationdecoder.LocationDecoderCodes.SegmentMatchStatus segment_match_status = 2;</code>
	 */
	int getSegmentMatchStatusValue();

	/**
	 * <code>.com.obsatro.trace.fcd.event.codes.locationdecoder.LocationDecoderCodes.SegmentMatchStatus segment_match_status = 2;</code>
	 */
	com.obsatro.trace.fcd.event.codes.locationdecoder.LocationDecoderCodes.SegmentMatchStatus getSegmentMatchStatus();

	/**
	 * <code>.sensoris.protobuf.types.spatial.PositionAndAccuracy segment_start_location = 3;</code>
	 */
	boolean hasSegmentStartLocation();

	/**
	 * <code>.sensoris.protobuf.types.spatial.PositionAndAccuracy segment_start_location = 3;</code>
	 */
	PositionAndAccuracy getSegmentStartLocation();

	/**
	 * <code>.sensoris.protobuf.types.spatial.PositionAndAccuracy segment_start_location = 3;</code>
	 */
	PositionAndAccuracyOrBuilder getSegmentStartLocationOrBuilder();

	/**
	 * <code>.sensoris.protobuf.types.spatial.PositionAndAccuracy segment_end_location = 4;</code>
	 */
	boolean hasSegmentEndLocation();

	/**
	 * <code>.sensoris.protobuf.types.spatial.PositionAndAccuracy segment_end_location = 4;</code>
	 */
	PositionAndAccuracy getSegmentEndLocation();

	/**
	 * <code>.sensoris.protobuf.types.spatial.PositionAndAccuracy segment_end_location = 4;</code>
	 */
	PositionAndAccuracyOrBuilder getSegmentEndLocationOrBuilder();
}
