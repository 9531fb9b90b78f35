package com.obsatro.dih.sessioncode;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.obsatro.types.id.IDTypes;

public final class SessioncodeDih {
    static final Descriptors.Descriptor internal_static_tomtom_protobuf_dih_SessionCode_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_tomtom_protobuf_dih_SessionCode_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_tomtom_protobuf_dih_SessionCode_Extension_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_tomtom_protobuf_dih_SessionCode_Extension_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_tomtom_protobuf_dih_SessionCode_Extension_ItemsEntry_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_tomtom_protobuf_dih_SessionCode_Extension_ItemsEntry_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_tomtom_protobuf_dih_SessionCode_ExtensionsEntry_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_tomtom_protobuf_dih_SessionCode_ExtensionsEntry_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = {
                "\n&tomtom/protobuf/dih/session_code.proto\u0012\u0013tomtom.protobuf.dih\u001a\u001etomtom/protobuf/types/id.proto\"\u0082\u0003\n\u000bSessionCode\u0012\u0012\n" +
                        "\n" +
                        "session_id\u0018\u0001 \u0001(\f\u0012\u0011\n" +
                        "\tdevice_id\u0018\u0002 \u0001(\f\u0012&\n" +
                        "\u0003ids\u0018\u0003 \u0003(\u000b2\u0019.tomtom.protobuf.types.ID\u0012D\n\n" +
                        "extensions\u0018\u0004 \u0003(\u000b20.tomtom.protobuf.dih.SessionCode.ExtensionsEntry\u001a\u007f\n" +
                        "\tExtension\u0012D\n" +
                        "\u0005items\u0018\u0001 \u0003(\u000b25.tomtom.protobuf.dih.SessionCode.Extension.ItemsEntry\u001a,\n\n" +
                        "ItemsEntry\u0012\u000b\n" +
                        "\u0003key\u0018\u0001 \u0001(\t\u0012\r\n" +
                        "\u0005value\u0018\u0002 \u0001(\t:\u00028\u0001\u001a]\n" +
                        "\u000fExtensionsEntry\u0012\u000b\n" +
                        "\u0003key\u0018\u0001 \u0001(\t\u00129\n" +
                        "\u0005value\u0018\u0002 \u0001(\u000b2*.tomtom.protobuf.dih.SessionCode.Extension:\u00028\u0001B.\n" +
                        "\u001acom.tomtom.dih.sessioncodeB\u000eSessioncodeDihP\u0001b\u0006proto3"
        };
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
                descriptorData, new Descriptors.FileDescriptor[]{
                        IDTypes.getDescriptor()});
        internal_static_tomtom_protobuf_dih_SessionCode_descriptor = getDescriptor().getMessageTypes().get(0);
        String[] sessionCodeFieldNames = new String[]{"SessionId", "DeviceId", "Ids", "Extensions"};
        internal_static_tomtom_protobuf_dih_SessionCode_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_tomtom_protobuf_dih_SessionCode_descriptor, sessionCodeFieldNames);
        internal_static_tomtom_protobuf_dih_SessionCode_Extension_descriptor = internal_static_tomtom_protobuf_dih_SessionCode_descriptor.getNestedTypes().get(0);
        String[] extensionFieldNames = new String[]{"Items"};
        internal_static_tomtom_protobuf_dih_SessionCode_Extension_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_tomtom_protobuf_dih_SessionCode_Extension_descriptor, extensionFieldNames);
        internal_static_tomtom_protobuf_dih_SessionCode_Extension_ItemsEntry_descriptor = internal_static_tomtom_protobuf_dih_SessionCode_Extension_descriptor.getNestedTypes().get(0);
        String[] itemsEntryFieldNames = new String[]{"Key", "Value"};
        internal_static_tomtom_protobuf_dih_SessionCode_Extension_ItemsEntry_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_tomtom_protobuf_dih_SessionCode_Extension_ItemsEntry_descriptor, itemsEntryFieldNames);
        internal_static_tomtom_protobuf_dih_SessionCode_ExtensionsEntry_descriptor = internal_static_tomtom_protobuf_dih_SessionCode_descriptor.getNestedTypes().get(1);
        String[] extensionsEntryFieldNames = new String[]{"Key", "Value"};
        internal_static_tomtom_protobuf_dih_SessionCode_ExtensionsEntry_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_tomtom_protobuf_dih_SessionCode_ExtensionsEntry_descriptor, extensionsEntryFieldNames);
        IDTypes.getDescriptor();
    }

    private SessioncodeDih() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }
}
