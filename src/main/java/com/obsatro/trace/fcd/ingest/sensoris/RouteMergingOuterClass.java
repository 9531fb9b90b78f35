package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.WrappersProto;
import com.obsatro.trace.fcd.event.codes.hybridnavigation.HybridNavigationCodes;
import com.obsatro.trace.fcd.event.codes.routemerging.RouteMergingCodes;

import org.sensoris.types.base.SensorisBaseTypes;

public final class RouteMergingOuterClass
{
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n3tomtom/public/sensorisextension/route_merging.proto\u0012-com.obsatro.trace.fcd.ingest.sensorisextension\u001a\u001egoogle/protobuf/wrappers.proto\u001a\"sensoris/protobuf/types/base.proto\u001a-tomtom/public/codes/route_merging_codes.proto\u001a1tomtom/public/codes/hybrid_navigation_codes.proto\"\u00fd\u000e\n\fRouteMerging\u0012=\n\benvelope\u0018\u0001 \u0001(\u000b2+.sensoris.protobuf.types.base.EventEnvelope\u0012l\n\u0014route_merging_result\u0018\u0002 \u0001(\u000e2N.com.tomtom.trace.fcd.event.codes.routemerging.RouteMerging.RouteMergingResult\u0012r\n\u001aoriginal_route_data_source\u0018\u0003 \u0001(\u000e2N.com.tomtom.trace.fcd.event.codes.hybridnavigation.HybridNavigation.DataSource\u0012s\n\u001breplanned_route_data_source\u0018\u0004 \u0001(\u000e2N.com.tomtom.trace.fcd.event.codes.hybridnavigation.HybridNavigation.DataSource\u0012{\n\u001croute_merging_failure_reason\u0018\u0005 \u0001(\u000e2U.com.tomtom.trace.fcd.event.codes.routemerging.RouteMerging.RouteMergingFailureReason\u0012n\n\u0015route_merging_summary\u0018\u0006 \u0001(\u000b2O.com.tomtom.trace.fcd.ingest.sensorisextension.RouteMerging.RouteMergingSummary\u0012.\n\broute_id\u0018\u0007 \u0001(\u000b2\u001c.google.protobuf.StringValue\u0012}\n\u001droute_merging_fallback_reason\u0018\b \u0001(\u000e2V.com.tomtom.trace.fcd.event.codes.routemerging.RouteMerging.RouteMergingFallbackReason\u001a\u00b9\u0006\n\u0013RouteMergingSummary\u0012z\n\u001bconsumption_merging_summary\u0018\u0001 \u0001(\u000b2U.com.tomtom.trace.fcd.ingest.sensorisextension.RouteMerging.ConsumptionMergingSummary\u0012A\n\u0015original_route_length\u0018\u0002 \u0001(\u000b2\u001c.google.protobuf.UInt64ValueB\u0004\u0088\u00b5\u0018\u0002\u0012?\n\u0013merged_route_length\u0018\u0003 \u0001(\u000b2\u001c.google.protobuf.UInt64ValueB\u0004\u0088\u00b5\u0018\u0002\u0012L\n original_last_route_point_offset\u0018\u0004 \u0001(\u000b2\u001c.google.protobuf.UInt64ValueB\u0004\u0088\u00b5\u0018\u0002\u0012J\n\u001emerged_last_route_point_offset\u0018\u0005 \u0001(\u000b2\u001c.google.protobuf.UInt64ValueB\u0004\u0088\u00b5\u0018\u0002\u0012>\n\u0019route_summary_travel_time\u0018\u0006 \u0001(\u000b2\u001b.google.protobuf.Int64Value\u0012=\n\u0018route_points_travel_time\u0018\u0007 \u0001(\u000b2\u001b.google.protobuf.Int64Value\u0012;\n\u0016route_legs_travel_time\u0018\b \u0001(\u000b2\u001b.google.protobuf.Int64Value\u0012D\n\u001froute_summary_arrival_timestamp\u0018\t \u0001(\u000b2\u001b.google.protobuf.Int64Value\u0012C\n\u001eroute_points_arrival_timestamp\u0018\n \u0001(\u000b2\u001b.google.protobuf.Int64Value\u0012A\n\u001croute_legs_arrival_timestamp\u0018\u000b \u0001(\u000b2\u001b.google.protobuf.Int64Value\u001a\u00fe\u0001\n\u0019ConsumptionMergingSummary\u0012K\n\u001froute_summary_total_consumption\u0018\u0001 \u0001(\u000b2\u001c.google.protobuf.UInt32ValueB\u0004\u0088\u00b5\u0018\u0002\u0012J\n\u001eroute_points_total_consumption\u0018\u0002 \u0001(\u000b2\u001c.google.protobuf.UInt32ValueB\u0004\u0088\u00b5\u0018\u0002\u0012H\n\u001croute_legs_total_consumption\u0018\u0003 \u0001(\u000b2\u001c.google.protobuf.UInt32ValueB\u0004\u0088\u00b5\u0018\u0002B+\n$com.obsatro.trace.fcd.ingest.sensorisP\u0001\u00f8\u0001\u0001b\u0006proto3"},
            new Descriptors.FileDescriptor[]{WrappersProto.getDescriptor(), SensorisBaseTypes.getDescriptor(),
            RouteMergingCodes.getDescriptor(), HybridNavigationCodes.getDescriptor()});

    static final Descriptors.Descriptor internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_RouteMerging_descriptor = getDescriptor()
            .getMessageTypes().get(0);

    static final GeneratedMessageV3.FieldAccessorTable internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_RouteMerging_fieldAccessorTable;

    static final Descriptors.Descriptor internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_RouteMerging_RouteMergingSummary_descriptor;

    static final GeneratedMessageV3.FieldAccessorTable internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_RouteMerging_RouteMergingSummary_fieldAccessorTable;

    static final Descriptors.Descriptor internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_RouteMerging_ConsumptionMergingSummary_descriptor;

    static final GeneratedMessageV3.FieldAccessorTable internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_RouteMerging_ConsumptionMergingSummary_fieldAccessorTable;

    static
    {
        String[] routeMergingFieldNames = {"Envelope", "RouteMergingResult", "OriginalRouteDataSource", "ReplannedRouteDataSource",
                "RouteMergingFailureReason", "RouteMergingSummary", "RouteId", "RouteMergingFallbackReason"};
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_RouteMerging_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_RouteMerging_descriptor,
                routeMergingFieldNames);
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_RouteMerging_RouteMergingSummary_descriptor = internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_RouteMerging_descriptor.getNestedTypes()
                .get(0);
        String[] summaryFieldNames = {"ConsumptionMergingSummary", "OriginalRouteLength", "MergedRouteLength",
                "OriginalLastRoutePointOffset", "MergedLastRoutePointOffset", "RouteSummaryTravelTime",
                "RoutePointsTravelTime", "RouteLegsTravelTime", "RouteSummaryArrivalTimestamp",
                "RoutePointsArrivalTimestamp", "RouteLegsArrivalTimestamp"};
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_RouteMerging_RouteMergingSummary_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_RouteMerging_RouteMergingSummary_descriptor,
                summaryFieldNames);
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_RouteMerging_ConsumptionMergingSummary_descriptor = internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_RouteMerging_descriptor.getNestedTypes()
                .get(1);
        String[] consumptionFieldNames = {"RouteSummaryTotalConsumption", "RoutePointsTotalConsumption", "RouteLegsTotalConsumption"};
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_RouteMerging_ConsumptionMergingSummary_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_RouteMerging_ConsumptionMergingSummary_descriptor,
                consumptionFieldNames);
        // Resolve the custom field options that use the Sensoris exponent extension
        ExtensionRegistry registry = ExtensionRegistry.newInstance();
        registry.add(SensorisBaseTypes.exponent);
        Descriptors.FileDescriptor.internalUpdateFileDescriptor(RouteMergingOuterClass.descriptor, registry);
        WrappersProto.getDescriptor();
        SensorisBaseTypes.getDescriptor();
        RouteMergingCodes.getDescriptor();
        HybridNavigationCodes.getDescriptor();
    }

    private RouteMergingOuterClass() {}

    public static void registerAllExtensions(ExtensionRegistryLite registry)
    {
    }

    public static void registerAllExtensions(ExtensionRegistry registry)
    {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor getDescriptor()
    {
        return descriptor;
    }
}
