package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.WrappersProto;
import com.obsatro.trace.fcd.event.codes.traffic.TrafficCodes;

import org.sensoris.types.base.SensorisBaseTypes;

public final class TrafficDataRequestedOuterClass {
	private TrafficDataRequestedOuterClass() {
	}

	public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
	}

	public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
		registerAllExtensions((com.google.protobuf.ExtensionRegistryLite) registry);
	}
	static final com.google.protobuf.Descriptors.Descriptor internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_TrafficDataRequested_descriptor;
	static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_TrafficDataRequested_fieldAccessorTable;

	public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
		return descriptor;
	}
	private static  com.google.protobuf.Descriptors.FileDescriptor descriptor;
	static {
		String[] descriptorData = { "\n<tomtom/public/sensorisextension/traffic_data_requested.proto\u0012-com.obsatro.trace.fcd.ingest.sensorisextension\u001a\u001egoogle/protobuf/wrappers.proto\u001a\"sensoris/protobuf/types/base.proto\u001a'tomtom/public/codes/traffic_codes.proto\"\u00A4\u0003\n\u0014TrafficDataRequested\u0012=\n\benvelope\u0018\u0001 \u0001(\u000B2+.sensoris.protobuf.types.base.EventEnvelope\u00124\n\u000foutgoing_volume\u0018\u0002 \u0001(\u000B2\u001B.google.protobuf.Int64Value\u00124\n\u000fincoming_volume\u0018\u0003 \u0001(\u000B2\u001B.google.protobuf.Int64Value\u0012-\n\bduration\u0018\u0004 \u0001(\u000B2\u001B.google.protobuf.Int64Value\u0012X\n\u000breason_code\u0018\u0005 \u0001(\u000E2C.com.tomtom.trace.fcd.event.codes.traffic.Traffic.DataRequestReason\u0012X\n\u000bstatus_code\u0018\u0006 \u0001(\u000E2C.com.tomtom.trace.fcd.event.codes.traffic.Traffic.DataRequestStatusB+\n$com.obsatro.trace.fcd.ingest.sensorisP\u0001\u00F8\u0001\u0001b\u0006proto3" };
		descriptor = com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
				new com.google.protobuf.Descriptors.FileDescriptor[] { WrappersProto.getDescriptor(), SensorisBaseTypes.getDescriptor(),
						TrafficCodes.getDescriptor(), });
		internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_TrafficDataRequested_descriptor = getDescriptor().getMessageTypes().get(0);
		internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_TrafficDataRequested_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
				internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_TrafficDataRequested_descriptor,
				new String[] { "Envelope", "OutgoingVolume", "IncomingVolume", "Duration", "ReasonCode", "StatusCode", });
		WrappersProto.getDescriptor();
		SensorisBaseTypes.getDescriptor();
		TrafficCodes.getDescriptor();
	}

	// @@protoc_insertion_point(outer_class_scope)
}
