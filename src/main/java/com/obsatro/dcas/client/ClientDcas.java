package com.obsatro.dcas.client;

import com.obsatro.types.id.IDTypes;

public final class ClientDcas {
    static final com.google.protobuf.Descriptors.Descriptor internal_static_tomtom_protobuf_dcas_client_Batch_descriptor;
    static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_tomtom_protobuf_dcas_client_Batch_fieldAccessorTable;
    static final com.google.protobuf.Descriptors.Descriptor internal_static_tomtom_protobuf_dcas_client_Batch_Extension_descriptor;
    static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_tomtom_protobuf_dcas_client_Batch_Extension_fieldAccessorTable;
    static final com.google.protobuf.Descriptors.Descriptor internal_static_tomtom_protobuf_dcas_client_Batch_Extension_ItemsEntry_descriptor;
    static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_tomtom_protobuf_dcas_client_Batch_Extension_ItemsEntry_fieldAccessorTable;
    static final com.google.protobuf.Descriptors.Descriptor internal_static_tomtom_protobuf_dcas_client_Batch_ExtensionsEntry_descriptor;
    static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_tomtom_protobuf_dcas_client_Batch_ExtensionsEntry_fieldAccessorTable;
    static final com.google.protobuf.Descriptors.Descriptor internal_static_tomtom_protobuf_dcas_client_Filter_descriptor;
    static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_tomtom_protobuf_dcas_client_Filter_fieldAccessorTable;
    static final com.google.protobuf.Descriptors.Descriptor internal_static_tomtom_protobuf_dcas_client_Filter_Send_descriptor;
    static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_tomtom_protobuf_dcas_client_Filter_Send_fieldAccessorTable;
    static final com.google.protobuf.Descriptors.Descriptor internal_static_tomtom_protobuf_dcas_client_Filter_Send_Try_descriptor;
    static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_tomtom_protobuf_dcas_client_Filter_Send_Try_fieldAccessorTable;
    static final com.google.protobuf.Descriptors.Descriptor internal_static_tomtom_protobuf_dcas_client_Profile_descriptor;
    static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_tomtom_protobuf_dcas_client_Profile_fieldAccessorTable;
    static final com.google.protobuf.Descriptors.Descriptor internal_static_tomtom_protobuf_dcas_client_Device_descriptor;
    static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_tomtom_protobuf_dcas_client_Device_fieldAccessorTable;
    private static com.google.protobuf.Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = {
                "\n(tomtom/protobuf/dcas/client/client.proto\u0012\u001btomtom.protobuf.dcas.client\u001a\u001etomtom/protobuf/types/id.proto\u001a\u001egoogle/protobuf/wrappers.proto\"\u008e\u0003\n\u0005Batch\u0012&\n\u0003ids\u0018\u0001 \u0003(\u000b2\u0019.tomtom.protobuf.types.ID\u0012\u0011\n\tanonymous\u0018\u0002 \u0001(\b\u0012\u001d\n\u0015failed_sending_cycles\u0018\u0003 \u0001(\r\u0012F\n\nextensions\u0018\u0004 \u0003(\u000b22.tomtom.protobuf.dcas.client.Batch.ExtensionsEntry\u001a\u0081\u0001\n\tExtension\u0012F\n\u0005items\u0018\u0001 \u0003(\u000b27.tomtom.protobuf.dcas.client.Batch.Extension.ItemsEntry\u001a,\n\nItemsEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\t\u0012\r\n\u0005value\u0018\u0002 \u0001(\t:\u00028\u0001\u001a_\n\u000fExtensionsEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\t\u0012;\n\u0005value\u0018\u0002 \u0001(\u000b2,.tomtom.protobuf.dcas.client.Batch.Extension:\u00028\u0001\"\u00ce\u0002\n\u0006Filter\u0012\u0012\n\nexpression\u0018\u0001 \u0001(\t\u0012\u000f\n\u0007allowed\u0018\u0002 \u0001(\b\u00126\n\u0004send\u0018\u0003 \u0001(\u000b2(.tomtom.protobuf.dcas.client.Filter.Send\u0012\u000e\n\u0006active\u0018\u0004 \u0001(\b\u0012\u0011\n\tflushable\u0018\u0005 \u0001(\b\u001a\u00c3\u0001\n\u0004Send\u0012\u0011\n\tfrequency\u0018\u0001 \u0001(\r\u0012\u000f\n\u0007discard\u0018\u0002 \u0001(\r\u00129\n\u0003try\u0018\u0003 \u0001(\u000b2,.tomtom.protobuf.dcas.client.Filter.Send.Try\u001a\\\n\u0003Try\u0012\u000b\n\u0003for\u0018\u0001 \u0001(\r\u0012\f\n\u0004each\u0018\u0002 \u0001(\r\u0012:\n\u0014fallback_to_cellular\u0018\u0003 \u0001(\u000b2\u001c.google.protobuf.UInt32Value\"D\n\u0007Profile\u0012&\n\u0003ids\u0018\u0001 \u0003(\u000b2\u0019.tomtom.protobuf.types.ID\u0012\u0011\n\tanonymous\u0018\u0002 \u0001(\b\"\u009a\u0001\n\u0006Device\u0012\u0011\n\tdevice_id\u0018\u0001 \u0001(\t\u0012\u0014\n\fcountry_code\u0018\u0002 \u0001(\t\u0012\u0013\n\u000benvironment\u0018\u0003 \u0001(\t\u0012\u001a\n\u0012connection_strings\u0018\u0004 \u0003(\t\u00126\n\bprofiles\u0018\u0005 \u0003(\u000b2$.tomtom.protobuf.dcas.client.ProfileB&\n\u0016com.tomtom.dcas.clientB\nClientDcasP\u0001b\u0006proto3"
        };
        descriptor = com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[]{
                                IDTypes.getDescriptor(),
                                com.google.protobuf.WrappersProto.getDescriptor(),
                        });
        internal_static_tomtom_protobuf_dcas_client_Batch_descriptor =
                getDescriptor().getMessageTypes().get(0);
        internal_static_tomtom_protobuf_dcas_client_Batch_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_tomtom_protobuf_dcas_client_Batch_descriptor,
                new String[]{"Ids", "Anonymous", "FailedSendingCycles", "Extensions",});
        internal_static_tomtom_protobuf_dcas_client_Batch_Extension_descriptor =
                internal_static_tomtom_protobuf_dcas_client_Batch_descriptor.getNestedTypes().get(0);
        internal_static_tomtom_protobuf_dcas_client_Batch_Extension_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_tomtom_protobuf_dcas_client_Batch_Extension_descriptor,
                new String[]{"Items",});
        internal_static_tomtom_protobuf_dcas_client_Batch_Extension_ItemsEntry_descriptor =
                internal_static_tomtom_protobuf_dcas_client_Batch_Extension_descriptor
                        .getNestedTypes().get(0);
        internal_static_tomtom_protobuf_dcas_client_Batch_Extension_ItemsEntry_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_tomtom_protobuf_dcas_client_Batch_Extension_ItemsEntry_descriptor,
                new String[]{"Key", "Value",});
        internal_static_tomtom_protobuf_dcas_client_Batch_ExtensionsEntry_descriptor =
                internal_static_tomtom_protobuf_dcas_client_Batch_descriptor.getNestedTypes().get(1);
        internal_static_tomtom_protobuf_dcas_client_Batch_ExtensionsEntry_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_tomtom_protobuf_dcas_client_Batch_ExtensionsEntry_descriptor,
                new String[]{"Key", "Value",});
        internal_static_tomtom_protobuf_dcas_client_Filter_descriptor =
                getDescriptor().getMessageTypes().get(1);
        internal_static_tomtom_protobuf_dcas_client_Filter_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_tomtom_protobuf_dcas_client_Filter_descriptor,
                new String[]{"Expression", "Allowed", "Send", "Active", "Flushable",});
        internal_static_tomtom_protobuf_dcas_client_Filter_Send_descriptor =
                internal_static_tomtom_protobuf_dcas_client_Filter_descriptor.getNestedTypes().get(0);
        internal_static_tomtom_protobuf_dcas_client_Filter_Send_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_tomtom_protobuf_dcas_client_Filter_Send_descriptor,
                new String[]{"Frequency", "Discard", "Try",});
        internal_static_tomtom_protobuf_dcas_client_Filter_Send_Try_descriptor =
                internal_static_tomtom_protobuf_dcas_client_Filter_Send_descriptor.getNestedTypes().get(0);
        internal_static_tomtom_protobuf_dcas_client_Filter_Send_Try_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_tomtom_protobuf_dcas_client_Filter_Send_Try_descriptor,
                new String[]{"For", "Each", "FallbackToCellular",});
        internal_static_tomtom_protobuf_dcas_client_Profile_descriptor =
                getDescriptor().getMessageTypes().get(2);
        internal_static_tomtom_protobuf_dcas_client_Profile_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_tomtom_protobuf_dcas_client_Profile_descriptor,
                new String[]{"Ids", "Anonymous",});
        internal_static_tomtom_protobuf_dcas_client_Device_descriptor =
                getDescriptor().getMessageTypes().get(3);
        internal_static_tomtom_protobuf_dcas_client_Device_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_tomtom_protobuf_dcas_client_Device_descriptor,
                new String[]{"DeviceId", "CountryCode", "Environment", "ConnectionStrings", "Profiles",});
        IDTypes.getDescriptor();
        com.google.protobuf.WrappersProto.getDescriptor();
    }

    private ClientDcas() {
    }

    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistry registry) {
        registerAllExtensions(
                (com.google.protobuf.ExtensionRegistryLite) registry);
    }

    public static com.google.protobuf.Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    // @@protoc_insertion_point(outer_class_scope)
}
