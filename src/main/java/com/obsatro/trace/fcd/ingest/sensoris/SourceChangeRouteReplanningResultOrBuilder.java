/*
 * Read-only view of a route replanning result event. It holds an envelope, a result type, two
 * computation modes, a source change reason, a reconstruction mode, a failure reason and an
 * optional route identifier. Each enum field has two getters, one giving the raw number and one
 * giving the enum constant. The envelope and the route identifier each have a presence check plus
 * a getter that reads a nested builder without building it.
 */
package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.StringValue;
import com.google.protobuf.StringValueOrBuilder;

import org.sensoris.types.base.EventEnvelope;
import org.sensoris.types.base.EventEnvelopeOrBuilder;

/**
 * None of the six enum fields can report presence, so an unset field and one set to its zero
 * constant read the same. Code that must tell them apart cannot do so through this interface. When
 * a sender uses a number the local enum lacks, the typed getter returns UNRECOGNIZED and only the
 * Value getter keeps the number. For example, a failure reason of 42 unknown locally reads as
 * UNRECOGNIZED from getFailureReason and as 42 from getFailureReasonValue. The route identifier is
 * a StringValue wrapper, so hasRouteId separates a missing id from one that is present but blank.
 */
public interface SourceChangeRouteReplanningResultOrBuilder extends
		// @@protoc_insertion_point(interface_extends:com.obsatro.trace.fcd.ingest.sensorisextension.SourceChangeRouteReplanningResult)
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
	 * <code>.com.obsatro.trace.fcd.event.codes.sourcechange.SourceChangeRouteReplanningResult.ResultType type = 2;</code>
	 */
	int getTypeValue();

	/**
	 * <code>.com.obsatro.trace.fcd.event.codes.sourcechange.SourceChangeRouteReplanningResult.ResultType type = 2;</code>
	 */
	com.obsatro.trace.fcd.event.codes.sourcechange.SourceChangeRouteReplanningResult.ResultType getType();

	/**
	 * <code>.com.obsatro.trace.fcd.event.codes.routing.Routing.ComputationMode active_route_computation_mode = 3;</code>
	 */
	int getActiveRouteComputationModeValue();

	/**
	 * <code>.com.obsatro.trace.fcd.event.codes.routing.Routing.ComputationMode active_route_computation_mode = 3;</code>
	 */
	com.obsatro.trace.fcd.event.codes.routing.Routing.ComputationMode getActiveRouteComputationMode();

	/**
	 * <code>.com.obsatro.trace.fcd.event.codes.routing.Routing.ComputationMode replan_computation_mode = 4;</code>
	 */
	int getReplanComputationModeValue();

	/**
	 * <code>.com.obsatro.trace.fcd.event.codes.routing.Routing.ComputationMode replan_computation_mode = 4;</code>
	 */
	com.obsatro.trace.fcd.event.codes.routing.Routing.ComputationMode getReplanComputationMode();

	/**
	 * <code>.com.obsatro.trace.fcd.event.codes.sourcechange.SourceChangeRouteReplanningResult.SourceChangeReason source_change_reason = 5;</code>
	 */
	int getSourceChangeReasonValue();

	/**
	 * <code>.com.obsatro.trace.fcd.event.codes.sourcechange.SourceChangeRouteReplanningResult.SourceChangeReason source_change_reason = 5;</code>
	 */
	com.obsatro.trace.fcd.event.codes.sourcechange.SourceChangeRouteReplanningResult.SourceChangeReason getSourceChangeReason();

	/**
	 * <code>.com.obsatro.trace.fcd.event.codes.routing.Routing.RouteReconstructionMode reconstruction_mode = 6;</code>
	 */
	int getReconstructionModeValue();

	/**
	 * <code>.com.obsatro.trace.fcd.event.codes.routing.Routing.RouteReconstructionMode reconstruction_mode = 6;</code>
	 */
	com.obsatro.trace.fcd.event.codes.routing.Routing.RouteReconstructionMode getReconstructionMode();

	/**
	 * <code>.com.obsatro.trace.fcd.event.codes.routing.Routing.RoutePlanningErrorCode failure_reason = 7;</code>
	 */
	int getFailureReasonValue();

	/**
	 * <code>.com.obsatro.trace.fcd.event.codes.routing.Routing.RoutePlanningErrorCode failure_reason = 7;</code>
	 */
	com.obsatro.trace.fcd.event.codes.routing.Routing.RoutePlanningErrorCode getFailureReason();

	/**
	 * <code>.google.protobuf.StringValue route_id = 8;</code>
	 */
	boolean hasRouteId();

	/**
	 * <code>.google.protobuf.StringValue route_id = 8;</code>
	 */
	StringValue getRouteId();

	/**
	 * <code>.google.protobuf.StringValue route_id = 8;</code>
	 */
	StringValueOrBuilder getRouteIdOrBuilder();
}
