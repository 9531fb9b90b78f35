package com.obsatro.trace.fcd.ingest.sensoris;

import com.obsatro.trace.fcd.event.codes.locationdecoder.LocationDecoderCodesOuterClass;

import org.sensoris.types.base.SensorisBaseTypes;
import org.sensoris.types.spatial.SensorisSpatialTypes;

public final class SegmentMatchedOuterClass {
	private SegmentMatchedOuterClass() {
	}

	public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
	}

	public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
		registerAllExtensions((com.google.protobuf.ExtensionRegistryLite) registry);
	}
	static final com.google.protobuf.Descriptors.Descriptor internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SegmentMatched_descriptor;
	static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SegmentMatched_fieldAccessorTable;

	public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
		return descriptor;
	}
	private static  com.google.protobuf.Descriptors.FileDescriptor descriptor;
	static {
		String[] descriptorData = { "\n5tomtom/public/sensorisextension/segment_matched.proto\u0012-com.obsatro.trace.fcd.ingest.sensorisextension\u001a\"sensoris/protobuf/types/base.proto\u001a%sensoris/protobuf/types/spatial.proto\u001a0tomtom/public/codes/location_decoder_codes.proto\"\u00F2\u0002\n\u000eSegmentMatched\u0012=\n\benvelope\u0018\u0001 \u0001(\u000B2+.sensoris.protobuf.types.base.EventEnvelope\u0012w\n\u0014segment_match_status\u0018\u0002 \u0001(\u000E2Y.com.tomtom.trace.fcd.event.codes.locationdecoder.LocationDecoderCodes.SegmentMatchStatus\u0012T\n\u0016segment_start_location\u0018\u0003 \u0001(\u000B24.sensoris.protobuf.types.spatial.PositionAndAccuracy\u0012R\n\u0014segment_end_location\u0018\u0004 \u0001(\u000B24.sensoris.protobuf.types.spatial.PositionAndAccuracyB+\n$com.obsatro.trace.fcd.ingest.sensorisP\u0001\u00F8\u0001\u0001b\u0006proto3" };
		descriptor = com.google.protobuf.Descriptors.FileDescriptor
				.internalBuildGeneratedFileFrom(descriptorData, new com.google.protobuf.Descriptors.FileDescriptor[] { SensorisBaseTypes.getDescriptor(),
						SensorisSpatialTypes.getDescriptor(), LocationDecoderCodesOuterClass.getDescriptor(),

				});
		internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SegmentMatched_descriptor = getDescriptor().getMessageTypes().get(0);
		internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SegmentMatched_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
				internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SegmentMatched_descriptor,
				new String[] { "Envelope", "SegmentMatchStatus", "SegmentStartLocation", "SegmentEndLocation" });
		SensorisBaseTypes.getDescriptor();
		SensorisSpatialTypes.getDescriptor();
		LocationDecoderCodesOuterClass.getDescriptor();
	}

	// @@protoc_insertion_point(outer_class_scope)
}
