package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.WrappersProto;

import org.sensoris.types.base.SensorisBaseTypes;

public final class Driver {
    private Driver() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n,tomtom/public/sensorisextension/driver.proto\u0012-com.obsatro.trace.fcd.ingest.sensorisextension\u001a\u001egoogle/protobuf/wrappers.proto\u001a\"sensoris/protobuf/types/base.proto\"\u00E1\u0002\n\u0016DriverBehaviourProfile\u0012=\n\benvelope\u0018\u0001 \u0001(\u000b2+.sensoris.protobuf.types.base.EventEnvelope\u0012.\n\tdriver_id\u0018\u0002 \u0001(\u000b2\u001B.google.protobuf.Int64Value\u0012H\n\u001daverage_consumption_deviation\u0018\u0003 \u0001(\u000b2\u001B.google.protobuf.Int64ValueB\u0004\u0088µ\u0018\u0002\u0012B\n\u0017average_speed_deviation\u0018\u0004 \u0001(\u000b2\u001B.google.protobuf.Int64ValueB\u0004\u0088µ\u0018\u0002\u0012J\n\u001faverage_speed_deviation_per_frc\u0018\u0005 \u0003(\u000b2\u001B.google.protobuf.Int64ValueB\u0004\u0088µ\u0018\u0002B+\n$com.obsatro.trace.fcd.ingest.sensorisP\u0001ø\u0001\u0001b\u0006proto3"}, new Descriptors.FileDescriptor[]{WrappersProto.getDescriptor(), SensorisBaseTypes.getDescriptor()});
    static final Descriptors.Descriptor internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_DriverBehaviourProfile_descriptor = getDescriptor().getMessageTypes().get(0);
    static final GeneratedMessageV3.FieldAccessorTable internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_DriverBehaviourProfile_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_DriverBehaviourProfile_descriptor, new String[]{"Envelope", "DriverId", "AverageConsumptionDeviation", "AverageSpeedDeviation", "AverageSpeedDeviationPerFrc"});

    static {
        ExtensionRegistry registry = ExtensionRegistry.newInstance();
        registry.add(SensorisBaseTypes.exponent);
        Descriptors.FileDescriptor.internalUpdateFileDescriptor(descriptor, registry);
        WrappersProto.getDescriptor();
        SensorisBaseTypes.getDescriptor();
    }
}
