package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.WrappersProto;

import org.sensoris.types.base.SensorisBaseTypes;

public final class OdometerOuterClass {
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
            new String[] { "\n" + ".tomtom/public/sensorisextension/odometer.proto"
                    + "\u0012-com.obsatro.trace.fcd.ingest.sensorisextension"
                    + "\u001a\u001egoogle/protobuf/wrappers.proto" + "\u001a\"sensoris/protobuf/types/base.proto"
                    + "\"\u0084\u0001\n" + "\bOdometer"
                    + "\u0012=\n" + "\benvelope\u0018\u0001 \u0001(\u000b2+.sensoris.protobuf.types.base.EventEnvelope"
                    + "\u00129\n"
                    + "\u000eodometer_value\u0018\u0002 \u0001(\u000b2\u001b.google.protobuf.Int64ValueB\u0004\u0088\u00b5\u0018\u0000B+\n"
                    + "$com.obsatro.trace.fcd.ingest.sensorisP\u0001\u00f8\u0001\u0001b\u0006proto3" },
            new Descriptors.FileDescriptor[] { WrappersProto.getDescriptor(), SensorisBaseTypes.getDescriptor(), });
    static final Descriptors.Descriptor internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Odometer_descriptor = getDescriptor()
            .getMessageTypes()
            .get(0);
    static final GeneratedMessageV3.FieldAccessorTable internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Odometer_fieldAccessorTable;

    private OdometerOuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        String[] descriptorData = new String[] { "Envelope", "OdometerValue", };
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Odometer_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Odometer_descriptor, descriptorData);
        ExtensionRegistry registry = ExtensionRegistry.newInstance();
        registry.add(SensorisBaseTypes.exponent);
        Descriptors.FileDescriptor.internalUpdateFileDescriptor(descriptor, registry);
        WrappersProto.getDescriptor();
        SensorisBaseTypes.getDescriptor();
    }
}
