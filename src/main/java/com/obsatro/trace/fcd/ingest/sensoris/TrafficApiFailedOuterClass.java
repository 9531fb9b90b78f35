package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.WrappersProto;
import com.obsatro.trace.fcd.event.codes.traffic.TrafficCodes;

import org.sensoris.types.base.SensorisBaseTypes;

public final class TrafficApiFailedOuterClass {
	private TrafficApiFailedOuterClass() {
	}

	public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
	}

	public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
		registerAllExtensions((com.google.protobuf.ExtensionRegistryLite) registry);
	}
	static final com.google.protobuf.Descriptors.Descriptor internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_TrafficApiFailed_descriptor;
	static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_TrafficApiFailed_fieldAccessorTable;

	public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
		return descriptor;
	}
	private static  com.google.protobuf.Descriptors.FileDescriptor descriptor;
	static {
		String[] descriptorData = { "\n8tomtom/public/sensorisextension/traffic_api_failed.proto\u0012-com.obsatro.trace.fcd.ingest.sensorisextension\u001a\u001egoogle/protobuf/wrappers.proto\u001a\"sensoris/protobuf/types/base.proto\u001a'tomtom/public/codes/traffic_codes.proto\"\u00C9\u0002\n\u0010TrafficApiFailed\u0012=\n\benvelope\u0018\u0001 \u0001(\u000B2+.sensoris.protobuf.types.base.EventEnvelope\u0012,\n\u0006callee\u0018\u0002 \u0001(\u000B2\u001C.google.protobuf.StringValue\u0012O\n\u0004code\u0018\u0003 \u0001(\u000E2?.com.tomtom.trace.fcd.event.codes.traffic.Traffic.FailureReasonH\u0000\u0012/\n\u0007message\u0018\u0004 \u0001(\u000B2\u001C.google.protobuf.StringValueH\u0000\u0012<\n\u0016additional_information\u0018\u0005 \u0001(\u000B2\u001C.google.protobuf.StringValueB\b\n\u0006reasonB+\n$com.obsatro.trace.fcd.ingest.sensorisP\u0001\u00F8\u0001\u0001b\u0006proto3" };
		descriptor = com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
				new com.google.protobuf.Descriptors.FileDescriptor[] { WrappersProto.getDescriptor(), SensorisBaseTypes.getDescriptor(),
						TrafficCodes.getDescriptor(), });
		internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_TrafficApiFailed_descriptor = getDescriptor().getMessageTypes().get(0);
		internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_TrafficApiFailed_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
				internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_TrafficApiFailed_descriptor,
				new String[] { "Envelope", "Callee", "Code", "Message", "AdditionalInformation", "Reason", });
		WrappersProto.getDescriptor();
		SensorisBaseTypes.getDescriptor();
		TrafficCodes.getDescriptor();
	}

	// @@protoc_insertion_point(outer_class_scope)
}
