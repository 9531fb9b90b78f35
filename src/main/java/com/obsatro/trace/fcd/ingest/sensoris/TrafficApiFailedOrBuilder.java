package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.StringValue;
import com.google.protobuf.StringValueOrBuilder;

import org.sensoris.types.base.EventEnvelope;
import org.sensoris.types.base.EventEnvelopeOrBuilder;

/**
 * Read-only view shared by the TrafficApiFailed message and its builder. callee, message and
 * additional_information are StringValue wrappers: their has-methods tell absent from present, and
 * their getters return the default instance, not null. code is an enum that still has hasCode,
 * unlike the plain enums in the sibling messages. When it is absent, getCodeValue reads 0, so
 * check hasCode before trusting that number.
 */
public interface TrafficApiFailedOrBuilder extends
		// @@protoc_insertion_point(interface_extends:com.obsatro.trace.fcd.ingest.sensorisextension.TrafficApiFailed)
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
	 * <code>.google.protobuf.StringValue callee = 2;</code>
	 */
	boolean hasCallee();

	/**
	 * <code>.google.protobuf.StringValue callee = 2;</code>
	 */
	StringValue getCallee();

	/**
	 * <code>.google.protobuf.StringValue callee = 2;</code>
	 */
	StringValueOrBuilder getCalleeOrBuilder();

	/**
	 * <code>.com.obsatro.trace.fcd.event.codes.traffic.Traffic.FailureReason code = 3;</code>
	 */
	boolean hasCode();

	/**
	 * <code>.com.obsatro.trace.fcd.event.codes.traffic.Traffic.FailureReason code = 3;</code>
	 */
	int getCodeValue();

	/**
	 * <code>.com.obsatro.trace.fcd.event.codes.traffic.Traffic.FailureReason code = 3;</code>
	 */
	com.obsatro.trace.fcd.event.codes.traffic.Traffic.FailureReason getCode();

	/**
	 * <code>.google.protobuf.StringValue message = 4;</code>
	 */
	boolean hasMessage();

	/**
	 * <code>.google.protobuf.StringValue message = 4;</code>
	 */
	StringValue getMessage();

	/**
	 * <code>.google.protobuf.StringValue message = 4;</code>
	 */
	StringValueOrBuilder getMessageOrBuilder();

	/**
	 * <code>.google.protobuf.StringValue additional_information = 5;</code>
	 */
	boolean hasAdditionalInformation();

	/**
	 * <code>.google.protobuf.StringValue additional_information = 5;</code>
	 */
	StringValue getAdditionalInformation();

	/**
	 * <code>.google.protobuf.StringValue additional_information = 5;</code>
	 */
	StringValueOrBuilder getAdditionalInformationOrBuilder();

	/**
	 * Tells which member of the reason oneof is set, or REASON_NOT_SET when none is. Setting one
	 * member clears any other, so branch on this before reading the members.
	 */
	public TrafficApiFailed.ReasonCase getReasonCase();
}
