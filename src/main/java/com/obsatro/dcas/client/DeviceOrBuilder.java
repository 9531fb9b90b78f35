package com.obsatro.dcas.client;

/**
 * Read-only view shared by Device and its builder. Each string field has a *Bytes twin that gives
 * the same value as UTF-8 bytes. The indexed getters for connection_strings and profiles throw
 * when the index is outside zero to count minus one. Each Profile repeats the ids and anonymous
 * pair that Batch carries. A device may list any number of them, including none.
 */
public interface DeviceOrBuilder extends
        // @@protoc_insertion_point(interface_extends:tomtom.protobuf.dcas.client.Device)
        com.google.protobuf.MessageOrBuilder {

    /**
     * <code>string device_id = 1;</code>
     */
    java.lang.String getDeviceId();

    /**
     * <code>string device_id = 1;</code>
     */
    com.google.protobuf.ByteString
    getDeviceIdBytes();

    /**
     * <code>string country_code = 2;</code>
     */
    java.lang.String getCountryCode();

    /**
     * <code>string country_code = 2;</code>
     */
    com.google.protobuf.ByteString
    getCountryCodeBytes();

    /**
     * <code>string environment = 3;</code>
     */
    java.lang.String getEnvironment();

    /**
     * <code>string environment = 3;</code>
     */
    com.google.protobuf.ByteString
    getEnvironmentBytes();

    /**
     * <code>repeated string connection_strings = 4;</code>
     */
    java.util.List<java.lang.String>
    getConnectionStringsList();

    /**
     * <code>repeated string connection_strings = 4;</code>
     */
    int getConnectionStringsCount();

    /**
     * <code>repeated string connection_strings = 4;</code>
     */
    java.lang.String getConnectionStrings(int index);

    /**
     * <code>repeated string connection_strings = 4;</code>
     */
    com.google.protobuf.ByteString
    getConnectionStringsBytes(int index);

    /**
     * <code>repeated .tomtom.protobuf.dcas.client.Profile profiles = 5;</code>
     */
    java.util.List<Profile>
    getProfilesList();

    /**
     * <code>repeated .tomtom.protobuf.dcas.client.Profile profiles = 5;</code>
     */
    Profile getProfiles(int index);

    /**
     * <code>repeated .tomtom.protobuf.dcas.client.Profile profiles = 5;</code>
     */
    int getProfilesCount();

    /**
     * <code>repeated .tomtom.protobuf.dcas.client.Profile profiles = 5;</code>
     */
    java.util.List<? extends ProfileOrBuilder>
    getProfilesOrBuilderList();

    /**
     * <code>repeated .tomtom.protobuf.dcas.client.Profile profiles = 5;</code>
     */
    ProfileOrBuilder getProfilesOrBuilder(
            int index);
}
