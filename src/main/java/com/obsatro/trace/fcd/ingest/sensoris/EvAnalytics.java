package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.WrappersProto;
import com.obsatro.trace.fcd.event.codes.ev.EVCodesOuterClass;
import com.obsatro.trace.fcd.event.codes.meta.MetaCodesOuterClass;
import com.obsatro.trace.fcd.event.codes.navkit.NavkitCodes;
import com.obsatro.trace.fcd.event.codes.routing.RoutingCodes;

import org.sensoris.types.base.SensorisBaseTypes;

public final class EvAnalytics {
    private EvAnalytics() {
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
                    "\n2tomtom/public/sensorisextension/ev_analytics.proto\u0012-com.obsatro.trace.fcd.ingest.sensorisextension\u001a\"sensoris/protobuf/types/base.proto\u001a\u001egoogle/protobuf/wrappers.proto\u001a$tomtom/public/codes/meta_codes.proto\u001a\"tomtom/public/codes/ev_codes.proto\u001a'tomtom/public/codes/routing_codes.proto\u001a&tomtom/public/codes/navkit_codes.proto\"\u0080\b\n\u000eEVRoutingEvent\u0012=\n\benvelope\u0018\u0001 \u0001(\u000b2+.sensoris.protobuf.types.base.EventEnvelope\u0012a\n\u0016charging_activity_type\u0018\u0002 \u0001(\u000e2A.com.tomtom.trace.fcd.event.codes.ev.EVCodes.ChargingActivityType\u00121\n\u0006charge\u0018\u0003 \u0001(\u000b2\u001B.google.protobuf.Int64ValueB\u0004\u0088µ\u0018\u0002\u0012a\n\rcharging_data\u0018\u0004 \u0001(\u000b2J.com.tomtom.trace.fcd.ingest.sensorisextension.EVRoutingEvent.ChargingData\u0012U\n\rwaypoint_type\u0018\u0005 \u0001(\u000e2>.com.obsatro.trace.fcd.event.codes.routing.Routing.WaypointType\u001A\u00DE\u0004\n\fChargingData\u0012A\n\u001cpredicted_charging_stop_time\u0018\u0001 \u0001(\u000b2\u001B.google.protobuf.Int64Value\u00125\n\npark_power\u0018\u0002 \u0001(\u000b2\u001B.google.protobuf.Int64ValueB\u0004\u0088µ\u0018\u0002\u0012H\n\u001dsuggested_charge_at_departure\u0018\u0003 \u0001(\u000b2\u001B.google.protobuf.Int64ValueB\u0004\u0088µ\u0018\u0002\u0012b\n\u001aproposed_ev_connector_type\u0018\u0004 \u0001(\u000e2>.com.obsatro.trace.fcd.event.codes.meta.MetaCodes.ConnectorType\u0012W\n\u0015proposed_current_type\u0018\u0005 \u0001(\u000e28.com.tomtom.trace.fcd.event.codes.ev.EVCodes.CurrentType\u0012B\n\u0017max_measured_park_power\u0018\u0006 \u0001(\u000b2\u001B.google.protobuf.Int64ValueB\u0004\u0088µ\u0018\u0002\u00128\n\u0012charging_park_uuid\u0018\u0007 \u0001(\u000b2\u001C.google.protobuf.StringValue\u0012O\n\broadType\u0018\b \u0001(\u000e2=.com.obsatro.trace.fcd.event.codes.navkit.Instruction.RoadTypeB+\n$com.obsatro.trace.fcd.ingest.sensorisP\u0001\u00F8\u0001\u0001b\u0006proto3"
            }, new Descriptors.FileDescriptor[]{SensorisBaseTypes.getDescriptor(), WrappersProto.getDescriptor(),
                    MetaCodesOuterClass.getDescriptor(), EVCodesOuterClass.getDescriptor(),
                    RoutingCodes.getDescriptor(), NavkitCodes.getDescriptor()});
    static final Descriptors.Descriptor internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_EVRoutingEvent_descriptor =
            getDescriptor().getMessageTypes().get(0);
    static final GeneratedMessageV3.FieldAccessorTable internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_EVRoutingEvent_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_EVRoutingEvent_descriptor, new String[]{
                    "Envelope", "ChargingActivityType", "Charge", "ChargingData", "WaypointType"});
    static final Descriptors.Descriptor internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_EVRoutingEvent_ChargingData_descriptor =
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_EVRoutingEvent_descriptor.getNestedTypes().get(0);
    static final GeneratedMessageV3.FieldAccessorTable internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_EVRoutingEvent_ChargingData_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_EVRoutingEvent_ChargingData_descriptor, new String[]{"PredictedChargingStopTime", "ParkPower", "SuggestedChargeAtDeparture", "ProposedEvConnectorType", "ProposedCurrentType", "MaxMeasuredParkPower", "ChargingParkUuid", "RoadType"});

    static {
        ExtensionRegistry registry = ExtensionRegistry.newInstance();
        registry.add(SensorisBaseTypes.exponent);
        Descriptors.FileDescriptor.internalUpdateFileDescriptor(descriptor, registry);
        SensorisBaseTypes.getDescriptor();
        WrappersProto.getDescriptor();
        MetaCodesOuterClass.getDescriptor();
        EVCodesOuterClass.getDescriptor();
        RoutingCodes.getDescriptor();
        NavkitCodes.getDescriptor();
    }
}
