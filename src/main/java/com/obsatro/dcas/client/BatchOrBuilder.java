package com.obsatro.dcas.client;

import com.obsatro.types.id.ID;
import com.obsatro.types.id.IDOrBuilder;

/**
 * Read-only view shared by Batch and its builder. Under proto3, an unset anonymous reads false and
 * an unset failed_sending_cycles reads 0, with no way to tell unset from default. The uint32
 * arrives as a Java int, so values above 2147483647 read negative: 4294967295 comes back as -1.
 * getExtensionsOrThrow throws for a missing key. getExtensionsOrDefault returns the given default.
 */
public interface BatchOrBuilder extends
        // @@protoc_insertion_point(interface_extends:tomtom.protobuf.dcas.client.Batch)
        com.google.protobuf.MessageOrBuilder {

    /**
     * <code>repeated .tomtom.protobuf.types.ID ids = 1;</code>
     */
    java.util.List<ID> getIdsList();

    /**
     * <code>repeated .tomtom.protobuf.types.ID ids = 1;</code>
     */
    ID getIds(int index);

    /**
     * <code>repeated .tomtom.protobuf.types.ID ids = 1;</code>
     */
    int getIdsCount();

    /**
     * <code>repeated .tomtom.protobuf.types.ID ids = 1;</code>
     */
    java.util.List<? extends IDOrBuilder> getIdsOrBuilderList();

    /**
     * <code>repeated .tomtom.protobuf.types.ID ids = 1;</code>
     */
    IDOrBuilder getIdsOrBuilder(int index);

    /**
     * <code>bool anonymous = 2;</code>
     */
    boolean getAnonymous();

    /**
     * <code>uint32 failed_sending_cycles = 3;</code>
     */
    int getFailedSendingCycles();

    /**
     * <code>map&lt;string, .tomtom.protobuf.dcas.client.Batch.Extension&gt; extensions = 4;</code>
     */
    int getExtensionsCount();

    /**
     * <code>map&lt;string, .tomtom.protobuf.dcas.client.Batch.Extension&gt; extensions = 4;</code>
     */
    boolean containsExtensions(
            java.lang.String key);
    /**
     * Use {@link #getExtensionsMap()} instead.
     */
    @java.lang.Deprecated
    java.util.Map<java.lang.String, Batch.Extension>
    getExtensions();
    /**
     * <code>map&lt;string, .tomtom.protobuf.dcas.client.Batch.Extension&gt; extensions = 4;</code>
     */
    java.util.Map<java.lang.String, Batch.Extension>
    getExtensionsMap();
    /**
     * <code>map&lt;string, .tomtom.protobuf.dcas.client.Batch.Extension&gt; extensions = 4;</code>
     */

    Batch.Extension getExtensionsOrDefault(
            java.lang.String key,
            Batch.Extension defaultValue);
    /**
     * <code>map&lt;string, .tomtom.protobuf.dcas.client.Batch.Extension&gt; extensions = 4;</code>
     */

    Batch.Extension getExtensionsOrThrow(
            java.lang.String key);
}
