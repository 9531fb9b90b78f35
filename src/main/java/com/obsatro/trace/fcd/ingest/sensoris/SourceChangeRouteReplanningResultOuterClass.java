package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.WrappersProto;
import com.obsatro.trace.fcd.event.codes.routing.RoutingCodes;
import com.obsatro.trace.fcd.event.codes.sourcechange.SourceChangeRouteReplanningResultCodes;

import org.sensoris.types.base.SensorisBaseTypes;

public final class SourceChangeRouteReplanningResultOuterClass {
	private SourceChangeRouteReplanningResultOuterClass() {
	}

	public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
	}

	public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
		registerAllExtensions((com.google.protobuf.ExtensionRegistryLite) registry);
	}
	static final com.google.protobuf.Descriptors.Descriptor internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SourceChangeRouteReplanningResult_descriptor;
	static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SourceChangeRouteReplanningResult_fieldAccessorTable;

	public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
		return descriptor;
	}
	private static  com.google.protobuf.Descriptors.FileDescriptor descriptor;
	static {
		String[] descriptorData = {
				"\nKtomtom/public/sensorisextension/source_change_route_replanning_result.proto\u0012-com.obsatro.trace.fcd.ingest.sensorisextension\u001a\u001egoogle/protobuf/wrappers.proto\u001a\"sensoris/protobuf/types/base.proto\u001a'tomtom/public/codes/routing_codes.proto\u001aEtomtom/public/codes/source_change_route_replanning_result_codes.proto\"\u0099\u0006\n!SourceChangeRouteReplanningResult\u0012=\n\benvelope\u0018\u0001 \u0001(\u000B2+.sensoris.protobuf.types.base.EventEnvelope\u0012i\n\u0004type\u0018\u0002 \u0001(\u000E2[.com.obsatro.trace.fcd.event.codes.sourcechange.SourceChangeRouteReplanningResult.ResultType\u0012h\n\u001dactive_route_computation_mode\u0018\u0003 \u0001(\u000E2A.com.tomtom.trace.fcd.event.codes.routing.Routing.ComputationMode\u0012b\n\u0017replan_computation_mode\u0018\u0004 \u0001(\u000E2A.com.tomtom.trace.fcd.event.codes.routing.Routing.ComputationMode\u0012\u0081\u0001\n\u0014source_change_reason\u0018\u0005 \u0001(\u000E2c.com.tomtom.trace.fcd.event.codes.sourcechange.SourceChangeRouteReplanningResult.SourceChangeReason\u0012f\n\u0013reconstruction_mode\u0018\u0006 \u0001(\u000E2I.com.tomtom.trace.fcd.event.codes.routing.Routing.RouteReconstructionMode\u0012`\n\u000efailure_reason\u0018\u0007 \u0001(\u000E2H.com.tomtom.trace.fcd.event.codes.routing.Routing.RoutePlanningErrorCode\u0012.\n\broute_id\u0018\b \u0001(\u000B2\u001C.google.protobuf.StringValueB+\n$com.obsatro.trace.fcd.ingest.sensorisP\u0001\u00F8\u0001\u0001b\u0006proto3"
		};
		descriptor = com.google.protobuf.Descriptors.FileDescriptor
				.internalBuildGeneratedFileFrom(descriptorData, new com.google.protobuf.Descriptors.FileDescriptor[] { WrappersProto.getDescriptor(),
						SensorisBaseTypes.getDescriptor(), RoutingCodes.getDescriptor(), SourceChangeRouteReplanningResultCodes.getDescriptor(),

				});
		internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SourceChangeRouteReplanningResult_descriptor = getDescriptor().getMessageTypes()
				.get(0);
		internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SourceChangeRouteReplanningResult_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
				internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SourceChangeRouteReplanningResult_descriptor,
				new String[] { "Envelope", "Type", "ActiveRouteComputationMode", "ReplanComputationMode", "SourceChangeReason", "ReconstructionMode",
						"FailureReason", "RouteId", });
		WrappersProto.getDescriptor();
		SensorisBaseTypes.getDescriptor();
		RoutingCodes.getDescriptor();
		SourceChangeRouteReplanningResultCodes.getDescriptor();
	}

	// @@protoc_insertion_point(outer_class_scope)
}
