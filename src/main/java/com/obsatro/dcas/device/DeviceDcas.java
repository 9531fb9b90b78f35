package com.obsatro.dcas.device;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.StructProto;
import com.google.protobuf.TimestampProto;

public final class DeviceDcas {
    private DeviceDcas() {}
    
    public static void registerAllExtensions(ExtensionRegistryLite registry) {}
    
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }
    
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[] {
            "\n(tomtom/protobuf/dcas/device/device.proto\u0012\u001btomtom.protobuf.dcas.device\u001a\u001cgoogle/protobuf/struct"
            + ".proto\u001a\u001fgoogle/protobuf/timestamp.proto\"?\n\bMessages\u00123\n\u0005items\u0018\u0001 \u0003(\u000b2$.to"
            + "mtom.protobuf.dcas.device.Message\"m\n\u0007Message\u0012+\n\u0007created\u0018\u0001 \u0001(\u000b2\u001a.google"
            + ".protobuf.Timestamp\u0012*\n\u0007generic\u0018\n \u0001(\u000b2\u0017.google.protobuf.StructH\u0000B\t\n" + "\u0007payloadB&\n" + "\u0016com.tomtom.dcas.deviceB" + "\nDeviceDcasP\u0001b\u0006proto3"},
            new Descriptors.FileDescriptor[] {StructProto.getDescriptor(), TimestampProto.getDescriptor(),
            });
    
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }
    
    static final Descriptors.Descriptor internal_static_tomtom_protobuf_dcas_device_Messages_descriptor;
    
    static final GeneratedMessageV3.FieldAccessorTable internal_static_tomtom_protobuf_dcas_device_Messages_fieldAccessorTable;
    
    static final Descriptors.Descriptor internal_static_tomtom_protobuf_dcas_device_Message_descriptor;
    
    static final GeneratedMessageV3.FieldAccessorTable internal_static_tomtom_protobuf_dcas_device_Message_fieldAccessorTable;
    
    static {
        internal_static_tomtom_protobuf_dcas_device_Messages_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_tomtom_protobuf_dcas_device_Messages_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_tomtom_protobuf_dcas_device_Messages_descriptor,
                new String[] {"Items",});
        internal_static_tomtom_protobuf_dcas_device_Message_descriptor = getDescriptor().getMessageTypes().get(1);
        internal_static_tomtom_protobuf_dcas_device_Message_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_tomtom_protobuf_dcas_device_Message_descriptor,
                new String[] {"Created", "Generic", "Payload",});
        StructProto.getDescriptor();
        TimestampProto.getDescriptor();
    }
}
