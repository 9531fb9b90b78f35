/*
 * Builds the protobuf file descriptor for two message types once, when the class loads, and
 * exposes it through getDescriptor. One type is a consumption point holding speed and consumption
 * values. The other is a profile that bundles an event envelope, a list of those points and four
 * efficiency values. The static initializer parses the embedded descriptor data against the
 * wrappers and Sensoris base-type descriptors. It then fetches each message type by its position
 * and pairs it with a field accessor table keyed by camel-case field names. Message classes in
 * this package read the package-private descriptor and table fields, so those fields are usable
 * only once this class has initialized.
 */
package com.obsatro.trace.fcd.ingest.sensoris;

public final class PowerConsumptionProfileOuterClass {
    /**
     * Private so the class is never instantiated; it holds only static descriptor state.
     */
    private PowerConsumptionProfileOuterClass() {}

    /**
     * The descriptor declares no extensions of its own, so registration adds nothing to the
     * registry.
     */
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {}

    /**
     * Widens to the lite overload so both registry kinds take the same path.
     */
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
        registerAllExtensions((com.google.protobuf.ExtensionRegistryLite) registry);
    }

    /**
     * Descriptor of the consumption point type, assigned in the static block from index 0 of the
     * file's top-level message types.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_ConstantSpeedElectricConsumptionPoint_descriptor;
    /**
     * Binds the point type's fields to accessor methods; the library pairs the names with the
     * descriptor's fields by position.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_ConstantSpeedElectricConsumptionPoint_fieldAccessorTable;
    /**
     * Descriptor of the profile type, taken from index 1 of the top-level message types.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_PowerConsumptionProfile_descriptor;
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_PowerConsumptionProfile_fieldAccessorTable;

    /**
     * Returns the descriptor built in the static block; it is set once class initialization has
     * completed.
     */
    public static com.google.protobuf.Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    private static com.google.protobuf.Descriptors.FileDescriptor
            descriptor;
    static {
        // The serialized schema is split into concatenated literals; parsing depends on every
        // byte, so any change alters or breaks the resulting descriptor.
        String[] descriptorData = {
                "\n?tomtom/public/sensorisextension/power_consu" +
                        "mption_profile.proto\022-com.obsatro.trace.fcd" +
                        ".ingest.sensorisextension\032\036google/protobu" +
                        "f/wrappers.proto\032\"sensoris/protobuf/types" +
                        "/base.proto\"\221\001\n%ConstantSpeedElectricCons" +
                        "umptionPoint\0220\n\005speed\030\001 \001(\0132\033.google.pr" +
                        "otobuf.Int64ValueB\004\210\265\030\002\0226\n\013consumption\030\002" +
                        " \001(\0132\033.google.protobuf.Int64ValueB\004\210\265\030\002\"" +
                        "\336\003\n\027PowerConsumptionProfile\022=\n\010envelope\030\001" +
                        " \001(\0132+.sensoris.protobuf.types.base.Event" +
                        "Envelope\022~\n constant_speed_consumption_poi" +
                        "nt\030\002 \003(\0132T.com.tomtom.trace.fcd.ingest.se" +
                        "nsorisextension.ConstantSpeedElectricCons" +
                        "umptionPoint\022B\n\027acceleration_efficiency\030\003" +
                        " \001(\0132\033.google.protobuf.Int64ValueB\004\210\265\030\003\022B" +
                        "\n\027deceleration_efficiency\030\004 \001(\0132\033.google" +
                        ".protobuf.Int64ValueB\004\210\265\030\003\022<\n\021uphill_effi" +
                        "ciency\030\005 \001(\0132\033.google.protobuf.Int64Value" +
                        "B\004\210\265\030\003\022>\n\023downhill_efficiency\030\006 \001(\0132\033.go" +
                        "ogle.protobuf.Int64ValueB\004\210\265\030\003B+\n$com.tom" +
                        "tom.trace.fcd.ingest.sensorisP\001\370\001\001b\006proto" +
                        "3"
        };
        // The dependency descriptors are needed so that references in the data to types defined in
        // other files can be resolved while building.
        descriptor = com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[] {
                                com.google.protobuf.WrappersProto.getDescriptor(),
                                org.sensoris.types.base.SensorisBaseTypes.getDescriptor()
                        });
        // Index 0 works because top-level message types are listed in declaration order;
        // reordering them in the schema would bind the wrong descriptor here.
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_ConstantSpeedElectricConsumptionPoint_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The two names, in the same order as the point type's fields, produce the speed and
        // consumption accessors.
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_ConstantSpeedElectricConsumptionPoint_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_ConstantSpeedElectricConsumptionPoint_descriptor,
                        new String[] { "Speed", "Consumption", });
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_PowerConsumptionProfile_descriptor =
                getDescriptor().getMessageTypes().get(1);
        // Six names, one for each profile field in declaration order; a missing or misplaced name
        // would attach accessors to the wrong field.
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_PowerConsumptionProfile_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_PowerConsumptionProfile_descriptor,
                        new String[] { "Envelope", "ConstantSpeedConsumptionPoint", "AccelerationEfficiency", "DecelerationEfficiency", "UphillEfficiency", "DownhillEfficiency", });
        // A fresh registry holding the base-types exponent extension lets
        // internalUpdateFileDescriptor reparse field options, so values carried by that extension
        // can be read from the descriptors.
        com.google.protobuf.ExtensionRegistry registry =
                com.google.protobuf.ExtensionRegistry.newInstance();
        registry.add(org.sensoris.types.base.SensorisBaseTypes.exponent);
        com.google.protobuf.Descriptors.FileDescriptor
                .internalUpdateFileDescriptor(descriptor, registry);
        // These calls only touch the dependency classes so that they are initialized; their
        // results are discarded.
        com.google.protobuf.WrappersProto.getDescriptor();
        org.sensoris.types.base.SensorisBaseTypes.getDescriptor();
    }
}
