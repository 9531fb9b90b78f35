/*
 * Holds the runtime descriptor for a single message carrying an envelope and a failure reason, as
 * named in its accessor table. The static block parses the embedded data and links it to a
 * registry check codes descriptor and the base types descriptor. The fields after it read message
 * type 0 and build the two-entry accessor table, which works only because Java runs static
 * initializers top to bottom.
 */
package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;

public  final class NdsLiveRegistryCheckFail {
  private NdsLiveRegistryCheckFail() {

  }

  /**
   * No statements, so the registry is left unchanged.
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  /**
   * Casts to the lite registry type so that both overloads share the empty body above.
   */
  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite) registry);
  }

  private static com.google.protobuf.Descriptors.FileDescriptor
          descriptor;
  static {
    // Serialized descriptor kept as string pieces; any edited character changes or breaks the
    // parse that follows.
    String[] descriptorData = {
            "\nBtomtom/public/sensorisextension/nds_live_reg"
                    + "istry_check_fail.proto\022-com.obsatro.trace.fcd.i"
                    + "ngest.sensorisextension\0327tomtom/public/cod"
                    + "es/nds_live_registry_check_codes.proto\032\"se"
                    + "nsoris/protobuf/types/base.proto\"\275\001\n\032NdsLi"
                    + "veRegistryCheckFailed\022=\n\010envelope\030\001 \001(\0132+"
                    + ".sensoris.protobuf.types.base.EventEnvel"
                    + "ope\022`\n\006reason\030\002 \001(\0162P.com.tomtom.trace.f"
                    + "cd.event.codes.navsdk.NdsLiveRegistryChe"
                    + "ckCodes.FailureReasonB+\n$com.obsatro.trace"
                    + ".fcd.ingest.sensorisP\001\370\001\001b\006proto3"
    };
        // Dependencies are listed codes first, then base types. Each getDescriptor call
        // initializes that class before the link, and the last static block repeats the lookups in
        // the same order.
        descriptor = com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[] {
                                com.obsatro.trace.fcd.event.codes.navsdk.NdsLiveRegistryCheckCodesOuterClass
                                        .getDescriptor(),
                                org.sensoris.types.base.SensorisBaseTypes.getDescriptor(),
                        });
      }

  public static com.google.protobuf.Descriptors.FileDescriptor
  getDescriptor() {
    return descriptor;
  }
    /**
     * Must follow the static block, since getDescriptor returns null until descriptor is assigned
     * there.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_NdsLiveRegistryCheckFailed_descriptor =
            getDescriptor().getMessageTypes().get(0);
    /**
     * Envelope and Reason pair by position with the message's two fields and name the accessor
     * methods looked up for them.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_NdsLiveRegistryCheckFailed_fieldAccessorTable
            = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_NdsLiveRegistryCheckFailed_descriptor,
            new String[] { "Envelope", "Reason" });

    static {
      // Re-invokes both dependency lookups after the table exists; their results are not used.
      com.obsatro.trace.fcd.event.codes.navsdk.NdsLiveRegistryCheckCodesOuterClass.getDescriptor();
      org.sensoris.types.base.SensorisBaseTypes.getDescriptor();
    }

}
