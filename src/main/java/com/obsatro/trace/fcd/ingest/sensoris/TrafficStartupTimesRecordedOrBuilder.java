/*
 * Read-only view of a traffic startup timing event: an envelope and three durations. The durations
 * measure the time until the first position input, until map-matched data is available and until
 * traffic data is available. Every field is a message, so each has a presence check, a plain
 * getter and a builder-aware getter.
 */
package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.Int64Value;
import com.google.protobuf.Int64ValueOrBuilder;

import org.sensoris.types.base.EventEnvelope;
import org.sensoris.types.base.EventEnvelopeOrBuilder;

/**
 * The durations are Int64Value wrappers rather than plain integers, so a missing measurement shows
 * through its has method instead of reading as 0. Without that check,
 * getTimeUntilTrafficDataAvailable().getValue() gives 0 both for an absent field and for a
 * recorded zero. The interface sets no order between the three values.
 */
public interface TrafficStartupTimesRecordedOrBuilder extends
		// @@protoc_insertion_point(interface_extends:com.obsatro.trace.fcd.ingest.sensorisextension.TrafficStartupTimesRecorded)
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
	 * <code>.google.protobuf.Int64Value time_until_first_position_input = 2;</code>
	 */
	boolean hasTimeUntilFirstPositionInput();

	/**
	 * <code>.google.protobuf.Int64Value time_until_first_position_input = 2;</code>
	 */
	Int64Value getTimeUntilFirstPositionInput();

	/**
	 * <code>.google.protobuf.Int64Value time_until_first_position_input = 2;</code>
	 */
	Int64ValueOrBuilder getTimeUntilFirstPositionInputOrBuilder();

	/**
	 * <code>.google.protobuf.Int64Value time_until_map_matched_data_available = 3;</code>
	 */
	boolean hasTimeUntilMapMatchedDataAvailable();

	/**
	 * <code>.google.protobuf.Int64Value time_until_map_matched_data_available = 3;</code>
	 */
	Int64Value getTimeUntilMapMatchedDataAvailable();

	/**
	 * <code>.google.protobuf.Int64Value time_until_map_matched_data_available = 3;</code>
	 */
	Int64ValueOrBuilder getTimeUntilMapMatchedDataAvailableOrBuilder();

	/**
	 * <code>.google.protobuf.Int64Value time_until_traffic_data_available = 4;</code>
	 */
	boolean hasTimeUntilTrafficDataAvailable();

	/**
	 * <code>.google.protobuf.Int64Value time_until_traffic_data_available = 4;</code>
	 */
	Int64Value getTimeUntilTrafficDataAvailable();

	/**
	 * <code>.google.protobuf.Int64Value time_until_traffic_data_available = 4;</code>
	 */
	Int64ValueOrBuilder getTimeUntilTrafficDataAvailableOrBuilder();
}
