package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.WrappersProto;
import com.obsatro.trace.fcd.event.codes.hazard.HazardDecodedResultCodesOuterClass;
import com.obsatro.trace.fcd.event.codes.locationdecoder.LocationDecoderCodesOuterClass;
import com.obsatro.trace.fcd.event.codes.trafficevents.HazardCodes;

import org.sensoris.types.base.SensorisBaseTypes;

public final class HazardDecodedOuterClass {
    private HazardDecodedOuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor
            .internalBuildGeneratedFileFrom(new String[]{
                    "\n4tomtom/public/sensorisextension/hazard_decoded.proto\u0012-com.obsatro.trace.fcd.ingest.sensorisextension\u001a\u001egoogle/protobuf/wrappers.proto\u001a\"sensoris/protobuf/types/base.proto\u001a&tomtom/public/codes/hazard_codes.proto\u001a5tomtom/public/codes/hazard_decoded_result_codes.proto\u001a0tomtom/public/codes/location_decoder_codes.proto\u001a5tomtom/public/sensorisextension/segment_matched.proto\"\u00F4\b\n\rHazardDecoded\u0012=\n\benvelope\u0018\u0001 \u0001(\u000b2+.sensoris.protobuf.types.base.EventEnvelope\u0012O\n\u0004type\u0018\u0002 \u0001(\u000e2A.com.tomtom.trace.fcd.event.codes.trafficevents.Hazard.HazardType\u0012s\n\u0011location_category\u0018\u0003 \u0001(\u000e2X.com.tomtom.trace.fcd.event.codes.hazard.HazardDecodedResultCodes.HazardLocationCategory\u0012?\n\u0019openlr_location_reference\u0018\u0004 \u0001(\u000b2\u001C.google.protobuf.StringValue\u0012t\n\u0016openlr_decoding_status\u0018\u0005 \u0001(\u000e2T.com.tomtom.trace.fcd.event.codes.locationdecoder.LocationDecoderCodes.DecoderStatus\u0012:\n\u0015openlr_decoded_length\u0018\u0006 \u0001(\u000b2\u001B.google.protobuf.Int32Value\u0012o\n\u0013openlr_decoder_type\u0018\u0007 \u0001(\u000e2R.com.tomtom.trace.fcd.event.codes.locationdecoder.LocationDecoderCodes.DecoderType\u0012@\n\u001bopenlr_decoder_data_version\u0018\b \u0001(\u000b2\u001B.google.protobuf.Int32Value\u00120\n\u000bdecode_time\u0018\t \u0001(\u000b2\u001B.google.protobuf.Int32Value\u0012y\n\u0016segment_match_statuses\u0018\n \u0003(\u000e2Y.com.tomtom.trace.fcd.event.codes.locationdecoder.LocationDecoderCodes.SegmentMatchStatus\u0012:\n\u0016is_incomplete_map_data\u0018\u000b \u0001(\u000b2\u001A.google.protobuf.BoolValue\u0012`\n\u0019segment_matched_stretches\u0018\f \u0003(\u000b2=.com.obsatro.trace.fcd.ingest.sensorisextension.SegmentMatched\u0012m\n\u000fmap_data_source\u0018\r \u0001(\u000e2T.com.tomtom.trace.fcd.event.codes.locationdecoder.LocationDecoderCodes.MapDataSourceB+\n$com.obsatro.trace.fcd.ingest.sensorisP\u0001\u00F8\u0001\u0001b\u0006proto3"
            }, new Descriptors.FileDescriptor[]{WrappersProto.getDescriptor(), SensorisBaseTypes.getDescriptor(),
                    HazardCodes.getDescriptor(), HazardDecodedResultCodesOuterClass.getDescriptor(),
                    LocationDecoderCodesOuterClass.getDescriptor(), SegmentMatchedOuterClass.getDescriptor()});
    static final Descriptors.Descriptor internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_HazardDecoded_descriptor =
            getDescriptor().getMessageTypes().get(0);
    static final GeneratedMessageV3.FieldAccessorTable internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_HazardDecoded_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_HazardDecoded_descriptor, new String[]{
                    "Envelope", "Type", "LocationCategory", "OpenlrLocationReference", "OpenlrDecodingStatus", "OpenlrDecodedLength", "OpenlrDecoderType", "OpenlrDecoderDataVersion", "DecodeTime", "SegmentMatchStatuses", "IsIncompleteMapData", "SegmentMatchedStretches", "MapDataSource"});

    static {
        WrappersProto.getDescriptor();
        SensorisBaseTypes.getDescriptor();
        HazardCodes.getDescriptor();
        HazardDecodedResultCodesOuterClass.getDescriptor();
        LocationDecoderCodesOuterClass.getDescriptor();
        SegmentMatchedOuterClass.getDescriptor();
    }
}
