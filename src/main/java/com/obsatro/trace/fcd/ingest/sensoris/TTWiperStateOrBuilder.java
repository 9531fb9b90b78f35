/*
 * Read-only view of a wiper-state event: an envelope plus a repeated list of entries, each pairing
 * a wiper type with its status. It can be read from a finished message or from a builder.
 */
package com.obsatro.trace.fcd.ingest.sensoris;

import org.sensoris.types.base.EventEnvelope;
import org.sensoris.types.base.EventEnvelopeOrBuilder;

/**
 * The list, indexed and count getters all read the same repeated field, so getTypeAndStatus(i) is
 * valid only for 0 ≤ i < getTypeAndStatusCount(). With a count of 2, index 2 is already out of
 * range. The OrBuilder variants let a builder expose its nested entries without building them.
 */
public interface TTWiperStateOrBuilder extends
		// @@protoc_insertion_point(interface_extends:com.obsatro.trace.fcd.ingest.sensorisextension.TTWiperState)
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
	 * <code>repeated .com.obsatro.trace.fcd.ingest.sensorisextension.TTWiperState.TypeAndStatus type_and_status = 2;</code>
	 */
	java.util.List<TTWiperState.TypeAndStatus> getTypeAndStatusList();

	/**
	 * <code>repeated .com.obsatro.trace.fcd.ingest.sensorisextension.TTWiperState.TypeAndStatus type_and_status = 2;</code>
	 */
	TTWiperState.TypeAndStatus getTypeAndStatus(int index);

	/**
	 * <code>repeated .com.obsatro.trace.fcd.ingest.sensorisextension.TTWiperState.TypeAndStatus type_and_status = 2;</code>
	 */
	int getTypeAndStatusCount();

	/**
	 * <code>repeated .com.obsatro.trace.fcd.ingest.sensorisextension.TTWiperState.TypeAndStatus type_and_status = 2;</code>
	 */
	java.util.List<? extends TTWiperState.TypeAndStatusOrBuilder> getTypeAndStatusOrBuilderList();

	/**
	 * <code>repeated .com.obsatro.trace.fcd.ingest.sensorisextension.TTWiperState.TypeAndStatus type_and_status = 2;</code>
	 */
	TTWiperState.TypeAndStatusOrBuilder getTypeAndStatusOrBuilder(int index);
}
