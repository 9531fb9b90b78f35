package com.obsatro.sdk.traffic.client.protos;

public final class TpegTrafficConfiguration {
  private TpegTrafficConfiguration() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface TPEGTrafficConfigurationOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    java.lang.String getApiKey();
    com.google.protobuf.ByteString
        getApiKeyBytes();

    java.lang.String getInitSessionUrl();
    com.google.protobuf.ByteString
        getInitSessionUrlBytes();

    boolean hasUpdateFrequencyInSeconds();
    int getUpdateFrequencyInSeconds();

    boolean hasInnerRadiusInMeters();
    int getInnerRadiusInMeters();

    boolean hasOuterRadiusInMeters();
    int getOuterRadiusInMeters();

    boolean hasMaxNumberOfEvents();
    int getMaxNumberOfEvents();

    boolean hasTrafficCacheDatabasePath();
    java.lang.String getTrafficCacheDatabasePath();
    com.google.protobuf.ByteString
        getTrafficCacheDatabasePathBytes();

    boolean hasFileFeedDirectory();
    java.lang.String getFileFeedDirectory();
    com.google.protobuf.ByteString
        getFileFeedDirectoryBytes();

    boolean hasFileFeedPattern();
    java.lang.String getFileFeedPattern();
    com.google.protobuf.ByteString
        getFileFeedPatternBytes();

    boolean hasPerseusWebRequestDumpDirectory();
    java.lang.String getPerseusWebRequestDumpDirectory();
    com.google.protobuf.ByteString
        getPerseusWebRequestDumpDirectoryBytes();
  }
  public  static final class TPEGTrafficConfiguration extends
      com.google.protobuf.GeneratedMessageLite<
          TPEGTrafficConfiguration, TPEGTrafficConfiguration.Builder> implements
      TPEGTrafficConfigurationOrBuilder {
    private TPEGTrafficConfiguration() {
      apiKey_ = "";
      initSessionUrl_ = "";
      trafficCacheDatabasePath_ = "";
      fileFeedDirectory_ = "";
      fileFeedPattern_ = "";
      perseusWebRequestDumpDirectory_ = "";
    }
    // Presence bits of the optional fields; api_key and init_session_url have none.
    private int bitField0_;
    public static final int API_KEY_FIELD_NUMBER = 1;
    private java.lang.String apiKey_;
    @java.lang.Override
    public java.lang.String getApiKey() {
      return apiKey_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getApiKeyBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(apiKey_);
    }
    private void setApiKey(
        java.lang.String value) {
      value.getClass();
      apiKey_ = value;
    }
    private void clearApiKey() {
      apiKey_ = getDefaultInstance().getApiKey();
    }
    private void setApiKeyBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      apiKey_ = value.toStringUtf8();
    }

    public static final int INIT_SESSION_URL_FIELD_NUMBER = 2;
    private java.lang.String initSessionUrl_;
    @java.lang.Override
    public java.lang.String getInitSessionUrl() {
      return initSessionUrl_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getInitSessionUrlBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(initSessionUrl_);
    }
    private void setInitSessionUrl(
        java.lang.String value) {
      value.getClass();
      initSessionUrl_ = value;
    }
    private void clearInitSessionUrl() {
      initSessionUrl_ = getDefaultInstance().getInitSessionUrl();
    }
    private void setInitSessionUrlBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      initSessionUrl_ = value.toStringUtf8();
    }

    public static final int UPDATE_FREQUENCY_IN_SECONDS_FIELD_NUMBER = 3;
    private int updateFrequencyInSeconds_;
    @java.lang.Override
    public boolean hasUpdateFrequencyInSeconds() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    @java.lang.Override
    public int getUpdateFrequencyInSeconds() {
      return updateFrequencyInSeconds_;
    }
    private void setUpdateFrequencyInSeconds(int value) {
      bitField0_ |= 0x00000001;
      updateFrequencyInSeconds_ = value;
    }
    private void clearUpdateFrequencyInSeconds() {
      bitField0_ = (bitField0_ & ~0x00000001);
      updateFrequencyInSeconds_ = 0;
    }

    public static final int INNER_RADIUS_IN_METERS_FIELD_NUMBER = 4;
    private int innerRadiusInMeters_;
    @java.lang.Override
    public boolean hasInnerRadiusInMeters() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    @java.lang.Override
    public int getInnerRadiusInMeters() {
      return innerRadiusInMeters_;
    }
    private void setInnerRadiusInMeters(int value) {
      bitField0_ |= 0x00000002;
      innerRadiusInMeters_ = value;
    }
    private void clearInnerRadiusInMeters() {
      bitField0_ = (bitField0_ & ~0x00000002);
      innerRadiusInMeters_ = 0;
    }

    public static final int OUTER_RADIUS_IN_METERS_FIELD_NUMBER = 5;
    private int outerRadiusInMeters_;
    @java.lang.Override
    public boolean hasOuterRadiusInMeters() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    @java.lang.Override
    public int getOuterRadiusInMeters() {
      return outerRadiusInMeters_;
    }
    private void setOuterRadiusInMeters(int value) {
      bitField0_ |= 0x00000004;
      outerRadiusInMeters_ = value;
    }
    private void clearOuterRadiusInMeters() {
      bitField0_ = (bitField0_ & ~0x00000004);
      outerRadiusInMeters_ = 0;
    }

    public static final int MAX_NUMBER_OF_EVENTS_FIELD_NUMBER = 6;
    private int maxNumberOfEvents_;
    @java.lang.Override
    public boolean hasMaxNumberOfEvents() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    @java.lang.Override
    public int getMaxNumberOfEvents() {
      return maxNumberOfEvents_;
    }
    private void setMaxNumberOfEvents(int value) {
      bitField0_ |= 0x00000008;
      maxNumberOfEvents_ = value;
    }
    private void clearMaxNumberOfEvents() {
      bitField0_ = (bitField0_ & ~0x00000008);
      maxNumberOfEvents_ = 0;
    }

    public static final int TRAFFIC_CACHE_DATABASE_PATH_FIELD_NUMBER = 7;
    private java.lang.String trafficCacheDatabasePath_;
    @java.lang.Override
    public boolean hasTrafficCacheDatabasePath() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    @java.lang.Override
    public java.lang.String getTrafficCacheDatabasePath() {
      return trafficCacheDatabasePath_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getTrafficCacheDatabasePathBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(trafficCacheDatabasePath_);
    }
    private void setTrafficCacheDatabasePath(
        java.lang.String value) {
      value.getClass();
  bitField0_ |= 0x00000010;
      trafficCacheDatabasePath_ = value;
    }
    private void clearTrafficCacheDatabasePath() {
      bitField0_ = (bitField0_ & ~0x00000010);
      trafficCacheDatabasePath_ = getDefaultInstance().getTrafficCacheDatabasePath();
    }
    private void setTrafficCacheDatabasePathBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      trafficCacheDatabasePath_ = value.toStringUtf8();
      bitField0_ |= 0x00000010;
    }

    public static final int FILE_FEED_DIRECTORY_FIELD_NUMBER = 8;
    private java.lang.String fileFeedDirectory_;
    @java.lang.Override
    public boolean hasFileFeedDirectory() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    @java.lang.Override
    public java.lang.String getFileFeedDirectory() {
      return fileFeedDirectory_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getFileFeedDirectoryBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(fileFeedDirectory_);
    }
    private void setFileFeedDirectory(
        java.lang.String value) {
      value.getClass();
  bitField0_ |= 0x00000020;
      fileFeedDirectory_ = value;
    }
    private void clearFileFeedDirectory() {
      bitField0_ = (bitField0_ & ~0x00000020);
      fileFeedDirectory_ = getDefaultInstance().getFileFeedDirectory();
    }
    private void setFileFeedDirectoryBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      fileFeedDirectory_ = value.toStringUtf8();
      bitField0_ |= 0x00000020;
    }

    public static final int FILE_FEED_PATTERN_FIELD_NUMBER = 9;
    private java.lang.String fileFeedPattern_;
    @java.lang.Override
    public boolean hasFileFeedPattern() {
      return ((bitField0_ & 0x00000040) != 0);
    }
    @java.lang.Override
    public java.lang.String getFileFeedPattern() {
      return fileFeedPattern_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getFileFeedPatternBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(fileFeedPattern_);
    }
    private void setFileFeedPattern(
        java.lang.String value) {
      value.getClass();
  bitField0_ |= 0x00000040;
      fileFeedPattern_ = value;
    }
    private void clearFileFeedPattern() {
      bitField0_ = (bitField0_ & ~0x00000040);
      fileFeedPattern_ = getDefaultInstance().getFileFeedPattern();
    }
    private void setFileFeedPatternBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      fileFeedPattern_ = value.toStringUtf8();
      bitField0_ |= 0x00000040;
    }

    public static final int PERSEUS_WEB_REQUEST_DUMP_DIRECTORY_FIELD_NUMBER = 10;
    private java.lang.String perseusWebRequestDumpDirectory_;
    @java.lang.Override
    public boolean hasPerseusWebRequestDumpDirectory() {
      return ((bitField0_ & 0x00000080) != 0);
    }
    @java.lang.Override
    public java.lang.String getPerseusWebRequestDumpDirectory() {
      return perseusWebRequestDumpDirectory_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getPerseusWebRequestDumpDirectoryBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(perseusWebRequestDumpDirectory_);
    }
    private void setPerseusWebRequestDumpDirectory(
        java.lang.String value) {
      value.getClass();
  bitField0_ |= 0x00000080;
      perseusWebRequestDumpDirectory_ = value;
    }
    private void clearPerseusWebRequestDumpDirectory() {
      bitField0_ = (bitField0_ & ~0x00000080);
      perseusWebRequestDumpDirectory_ = getDefaultInstance().getPerseusWebRequestDumpDirectory();
    }
    private void setPerseusWebRequestDumpDirectoryBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      perseusWebRequestDumpDirectory_ = value.toStringUtf8();
      bitField0_ |= 0x00000080;
    }

    public static com.obsatro.sdk.traffic.client.protos.TpegTrafficConfiguration.TPEGTrafficConfiguration parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.obsatro.sdk.traffic.client.protos.TpegTrafficConfiguration.TPEGTrafficConfiguration parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.obsatro.sdk.traffic.client.protos.TpegTrafficConfiguration.TPEGTrafficConfiguration parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.obsatro.sdk.traffic.client.protos.TpegTrafficConfiguration.TPEGTrafficConfiguration parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.obsatro.sdk.traffic.client.protos.TpegTrafficConfiguration.TPEGTrafficConfiguration parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.obsatro.sdk.traffic.client.protos.TpegTrafficConfiguration.TPEGTrafficConfiguration parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.obsatro.sdk.traffic.client.protos.TpegTrafficConfiguration.TPEGTrafficConfiguration parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.obsatro.sdk.traffic.client.protos.TpegTrafficConfiguration.TPEGTrafficConfiguration parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.obsatro.sdk.traffic.client.protos.TpegTrafficConfiguration.TPEGTrafficConfiguration parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.obsatro.sdk.traffic.client.protos.TpegTrafficConfiguration.TPEGTrafficConfiguration parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.obsatro.sdk.traffic.client.protos.TpegTrafficConfiguration.TPEGTrafficConfiguration parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.obsatro.sdk.traffic.client.protos.TpegTrafficConfiguration.TPEGTrafficConfiguration parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.obsatro.sdk.traffic.client.protos.TpegTrafficConfiguration.TPEGTrafficConfiguration prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.obsatro.sdk.traffic.client.protos.TpegTrafficConfiguration.TPEGTrafficConfiguration, Builder> implements
        com.obsatro.sdk.traffic.client.protos.TpegTrafficConfiguration.TPEGTrafficConfigurationOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public java.lang.String getApiKey() {
        return instance.getApiKey();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getApiKeyBytes() {
        return instance.getApiKeyBytes();
      }
      public Builder setApiKey(
          java.lang.String value) {
        copyOnWrite();
        instance.setApiKey(value);
        return this;
      }
      public Builder clearApiKey() {
        copyOnWrite();
        instance.clearApiKey();
        return this;
      }
      public Builder setApiKeyBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setApiKeyBytes(value);
        return this;
      }

      @java.lang.Override
      public java.lang.String getInitSessionUrl() {
        return instance.getInitSessionUrl();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getInitSessionUrlBytes() {
        return instance.getInitSessionUrlBytes();
      }
      public Builder setInitSessionUrl(
          java.lang.String value) {
        copyOnWrite();
        instance.setInitSessionUrl(value);
        return this;
      }
      public Builder clearInitSessionUrl() {
        copyOnWrite();
        instance.clearInitSessionUrl();
        return this;
      }
      public Builder setInitSessionUrlBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setInitSessionUrlBytes(value);
        return this;
      }

      @java.lang.Override
      public boolean hasUpdateFrequencyInSeconds() {
        return instance.hasUpdateFrequencyInSeconds();
      }
      @java.lang.Override
      public int getUpdateFrequencyInSeconds() {
        return instance.getUpdateFrequencyInSeconds();
      }
      public Builder setUpdateFrequencyInSeconds(int value) {
        copyOnWrite();
        instance.setUpdateFrequencyInSeconds(value);
        return this;
      }
      public Builder clearUpdateFrequencyInSeconds() {
        copyOnWrite();
        instance.clearUpdateFrequencyInSeconds();
        return this;
      }

      @java.lang.Override
      public boolean hasInnerRadiusInMeters() {
        return instance.hasInnerRadiusInMeters();
      }
      @java.lang.Override
      public int getInnerRadiusInMeters() {
        return instance.getInnerRadiusInMeters();
      }
      public Builder setInnerRadiusInMeters(int value) {
        copyOnWrite();
        instance.setInnerRadiusInMeters(value);
        return this;
      }
      public Builder clearInnerRadiusInMeters() {
        copyOnWrite();
        instance.clearInnerRadiusInMeters();
        return this;
      }

      @java.lang.Override
      public boolean hasOuterRadiusInMeters() {
        return instance.hasOuterRadiusInMeters();
      }
      @java.lang.Override
      public int getOuterRadiusInMeters() {
        return instance.getOuterRadiusInMeters();
      }
      public Builder setOuterRadiusInMeters(int value) {
        copyOnWrite();
        instance.setOuterRadiusInMeters(value);
        return this;
      }
      public Builder clearOuterRadiusInMeters() {
        copyOnWrite();
        instance.clearOuterRadiusInMeters();
        return this;
      }

      @java.lang.Override
      public boolean hasMaxNumberOfEvents() {
        return instance.hasMaxNumberOfEvents();
      }
      @java.lang.Override
      public int getMaxNumberOfEvents() {
        return instance.getMaxNumberOfEvents();
      }
      public Builder setMaxNumberOfEvents(int value) {
        copyOnWrite();
        instance.setMaxNumberOfEvents(value);
        return this;
      }
      public Builder clearMaxNumberOfEvents() {
        copyOnWrite();
        instance.clearMaxNumberOfEvents();
        return this;
      }

      @java.lang.Override
      public boolean hasTrafficCacheDatabasePath() {
        return instance.hasTrafficCacheDatabasePath();
      }
      @java.lang.Override
      public java.lang.String getTrafficCacheDatabasePath() {
        return instance.getTrafficCacheDatabasePath();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getTrafficCacheDatabasePathBytes() {
        return instance.getTrafficCacheDatabasePathBytes();
      }
      public Builder setTrafficCacheDatabasePath(
          java.lang.String value) {
        copyOnWrite();
        instance.setTrafficCacheDatabasePath(value);
        return this;
      }
      public Builder clearTrafficCacheDatabasePath() {
        copyOnWrite();
        instance.clearTrafficCacheDatabasePath();
        return this;
      }
      public Builder setTrafficCacheDatabasePathBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setTrafficCacheDatabasePathBytes(value);
        return this;
      }

      @java.lang.Override
      public boolean hasFileFeedDirectory() {
        return instance.hasFileFeedDirectory();
      }
      @java.lang.Override
      public java.lang.String getFileFeedDirectory() {
        return instance.getFileFeedDirectory();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getFileFeedDirectoryBytes() {
        return instance.getFileFeedDirectoryBytes();
      }
      public Builder setFileFeedDirectory(
          java.lang.String value) {
        copyOnWrite();
        instance.setFileFeedDirectory(value);
        return this;
      }
      public Builder clearFileFeedDirectory() {
        copyOnWrite();
        instance.clearFileFeedDirectory();
        return this;
      }
      public Builder setFileFeedDirectoryBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setFileFeedDirectoryBytes(value);
        return this;
      }

      @java.lang.Override
      public boolean hasFileFeedPattern() {
        return instance.hasFileFeedPattern();
      }
      @java.lang.Override
      public java.lang.String getFileFeedPattern() {
        return instance.getFileFeedPattern();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getFileFeedPatternBytes() {
        return instance.getFileFeedPatternBytes();
      }
      public Builder setFileFeedPattern(
          java.lang.String value) {
        copyOnWrite();
        instance.setFileFeedPattern(value);
        return this;
      }
      public Builder clearFileFeedPattern() {
        copyOnWrite();
        instance.clearFileFeedPattern();
        return this;
      }
      public Builder setFileFeedPatternBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setFileFeedPatternBytes(value);
        return this;
      }

      @java.lang.Override
      public boolean hasPerseusWebRequestDumpDirectory() {
        return instance.hasPerseusWebRequestDumpDirectory();
      }
      @java.lang.Override
      public java.lang.String getPerseusWebRequestDumpDirectory() {
        return instance.getPerseusWebRequestDumpDirectory();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getPerseusWebRequestDumpDirectoryBytes() {
        return instance.getPerseusWebRequestDumpDirectoryBytes();
      }
      public Builder setPerseusWebRequestDumpDirectory(
          java.lang.String value) {
        copyOnWrite();
        instance.setPerseusWebRequestDumpDirectory(value);
        return this;
      }
      public Builder clearPerseusWebRequestDumpDirectory() {
        copyOnWrite();
        instance.clearPerseusWebRequestDumpDirectory();
        return this;
      }
      public Builder setPerseusWebRequestDumpDirectoryBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setPerseusWebRequestDumpDirectoryBytes(value);
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.obsatro.sdk.traffic.client.protos.TpegTrafficConfiguration.TPEGTrafficConfiguration();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "apiKey_",
              "initSessionUrl_",
              "updateFrequencyInSeconds_",
              "innerRadiusInMeters_",
              "outerRadiusInMeters_",
              "maxNumberOfEvents_",
              "trafficCacheDatabasePath_",
              "fileFeedDirectory_",
              "fileFeedPattern_",
              "perseusWebRequestDumpDirectory_",
            };
            // Encoded field layout read by the lite runtime.
            java.lang.String info =
                "\u0000\n\u0000\u0001\u0001\n\n\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003" +
                "\u1004\u0000\u0004\u1004\u0001\u0005\u1004\u0002\u0006\u1004\u0003\u0007\u1208" +
                "\u0004\b\u1208\u0005\t\u1208\u0006\n\u1208\u0007";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.obsatro.sdk.traffic.client.protos.TpegTrafficConfiguration.TPEGTrafficConfiguration> parser = PARSER;
          if (parser == null) {
            synchronized (com.obsatro.sdk.traffic.client.protos.TpegTrafficConfiguration.TPEGTrafficConfiguration.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<com.obsatro.sdk.traffic.client.protos.TpegTrafficConfiguration.TPEGTrafficConfiguration>(
                    DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final com.obsatro.sdk.traffic.client.protos.TpegTrafficConfiguration.TPEGTrafficConfiguration DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new TPEGTrafficConfiguration();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        TPEGTrafficConfiguration.class, DEFAULT_INSTANCE);
    }

    public static com.obsatro.sdk.traffic.client.protos.TpegTrafficConfiguration.TPEGTrafficConfiguration getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<TPEGTrafficConfiguration> PARSER;

    public static com.google.protobuf.Parser<TPEGTrafficConfiguration> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
