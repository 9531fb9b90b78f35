package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.Int64Value;
import com.google.protobuf.Int64ValueOrBuilder;
import com.obsatro.trace.fcd.event.codes.traffic.Traffic;

import org.sensoris.types.base.EventEnvelope;
import org.sensoris.types.base.EventEnvelopeOrBuilder;

/**
 * Read-only view shared by the TrafficDataRequested message and its builder. outgoing_volume,
 * incoming_volume and duration are Int64Value wrappers, so a sent 0 and an absent value differ
 * only through the has-methods. Both read 0 through getValue. reason_code and status_code are
 * plain enums without presence: unset reads as number 0, and an unknown number maps to
 * UNRECOGNIZED in the enum getter.
 */
public interface TrafficDataRequestedOrBuilder extends
		// @@protoc_insertion_point(interface_extends:com.obsatro.trace.fcd.ingest.sensorisextension.TrafficDataRequested)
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
	 * <code>.google.protobuf.Int64Value outgoing_volume = 2;</code>
	 */
	boolean hasOutgoingVolume();

	/**
	 * <code>.google.protobuf.Int64Value outgoing_volume = 2;</code>
	 */
	Int64Value getOutgoingVolume();

	/**
	 * <code>.google.protobuf.Int64Value outgoing_volume = 2;</code>
	 */
	Int64ValueOrBuilder getOutgoingVolumeOrBuilder();

	/**
	 * <code>.google.protobuf.Int64Value incoming_volume = 3;</code>
	 */
	boolean hasIncomingVolume();

	/**
	 * <code>.google.protobuf.Int64Value incoming_volume = 3;</code>
	 */
	Int64Value getIncomingVolume();

	/**
	 * <code>.google.protobuf.Int64Value incoming_volume = 3;</code>
	 */
	Int64ValueOrBuilder getIncomingVolumeOrBuilder();

	/**
	 * <code>.google.protobuf.Int64Value duration = 4;</code>
	 */
	boolean hasDuration();

	/**
	 * <code>.google.protobuf.Int64Value duration = 4;</code>
	 */
	Int64Value getDuration();

	/**
	 * <code>.google.protobuf.Int64Value duration = 4;</code>
	 */
	Int64ValueOrBuilder getDurationOrBuilder();

	/**
	 * <code>.com.obsatro.trace.fcd.event.codes.traffic.Traffic.DataRequestReason reason_code = 5;</code>
	 */
	int getReasonCodeValue();

	/**
	 * <code>.com.obsatro.trace.fcd.event.codes.traffic.Traffic.DataRequestReason reason_code = 5;</code>
	 */
	Traffic.DataRequestReason getReasonCode();

	/**
	 * <code>.com.obsatro.trace.fcd.event.codes.traffic.Traffic.DataRequestStatus status_code = 6;</code>
	 */
	int getStatusCodeValue();

	/**
	 * <code>.com.obsatro.trace.fcd.event.codes.traffic.Traffic.DataRequestStatus status_code = 6;</code>
	 */
	Traffic.DataRequestStatus getStatusCode();
}
