/*
 * Builds the protocol buffer file descriptor for VehicleMotion, and the reflection table for its
 * fields, once when the class is initialized. The static block parses the embedded serialized
 * descriptor against the descriptors of its two imported files. It then takes the file's first
 * message type and pairs it with camel-case field names. getDescriptor exposes the result, and the
 * two registration methods add nothing.
 */
package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;

public final class VehicleMotionOuterClass {
    /**
     * The constructor is private because only the static members are used.
     */
    private VehicleMotionOuterClass() {}

    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        // Casts to the lite registry and delegates, so both registry kinds get the same behaviour.
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }

    /**
     * The body is empty, so this overload adds nothing to the registry passed in.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }


    /**
     * Returns the descriptor assigned in the static block; a caller outside the class only reaches
     * it after initialization has finished.
     */
    public static com.google.protobuf.Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }
    private static  com.google.protobuf.Descriptors.FileDescriptor
            descriptor;
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_VehicleMotion_descriptor;
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_VehicleMotion_fieldAccessorTable;
    static {
        String[] descriptorData = {
                "\n4tomtom/public/sensorisextension/vehicle" +
                        "_motion.proto\022-com.obsatro.trace.fcd.ingest." +
                        "sensorisextension\032\"sensoris/protobuf/types" +
                        "/base.proto\032\036tomtom/public/types/base.pro" +
                        "to\"\245\001\n\rVehicleMotion\022=\n\010envelope\030\001 \001(\0132+." +
                        "sensoris.protobuf.types.base.EventEnvelope\022" +
                        "U\n\022speed_measurements\030\002 \003(\0132" +
                        "9.com.tomtom.trace.fcd.ingest.types.DeltaE" +
                        "ncodedTimeSeriesB+\n$com.obsatro.trace.fcd.i" +
                        "ngest.sensorisP\001\370\001\001b\006proto3"
        };
        // Every file that the serialized data imports must be supplied in this array, or building
        // the descriptor fails.
        descriptor = com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[] {
                                org.sensoris.types.base.SensorisBaseTypes.getDescriptor(),
                                com.obsatro.trace.fcd.ingest.types.Base.getDescriptor(),
                        });
        // Index 0 is the first message type in the file, so this stays correct only while
        // VehicleMotion is declared first.
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_VehicleMotion_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The two names follow field order; the table uses them to locate the matching accessor
        // methods reflectively.
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_VehicleMotion_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_VehicleMotion_descriptor,
                new String[] { "Envelope", "SpeedMeasurements", });
        // The return values are discarded; these calls only make sure the dependency classes have
        // been initialized.
        org.sensoris.types.base.SensorisBaseTypes.getDescriptor();
        com.obsatro.trace.fcd.ingest.types.Base.getDescriptor();
    }

}
