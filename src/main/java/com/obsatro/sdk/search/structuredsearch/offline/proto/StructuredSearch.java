package com.obsatro.sdk.search.structuredsearch.offline.proto;

public final class StructuredSearch {
  private StructuredSearch() {}

  /**
   * Protobuf enum {@code ErrorCode}
   */
  public enum ErrorCode
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>kBadInput = 0;</code>
     */
    kBadInput(0),
    /**
     * <code>kNoOnboardSliIndex = 1;</code>
     */
    kNoOnboardSliIndex(1),
    /**
     * <code>kMapDataError = 2;</code>
     */
    kMapDataError(2),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>kBadInput = 0;</code>
     */
    public static final int kBadInput_VALUE = 0;
    /**
     * <code>kNoOnboardSliIndex = 1;</code>
     */
    public static final int kNoOnboardSliIndex_VALUE = 1;
    /**
     * <code>kMapDataError = 2;</code>
     */
    public static final int kMapDataError_VALUE = 2;


    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static ErrorCode valueOf(int value) {
      return forNumber(value);
    }

    public static ErrorCode forNumber(int value) {
      switch (value) {
        case 0: return kBadInput;
        case 1: return kNoOnboardSliIndex;
        case 2: return kMapDataError;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<ErrorCode>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        ErrorCode> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<ErrorCode>() {
            public ErrorCode findValueByNumber(int number) {
              return ErrorCode.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return ErrorCodeVerifier.INSTANCE;
    }

    private static final class ErrorCodeVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new ErrorCodeVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return ErrorCode.forNumber(number) != null;
            }
          };

    private final int value;

    private ErrorCode(int value) {
      this.value = value;
    }

  }

  /**
   * Protobuf enum {@code CandidateType}
   */
  public enum CandidateType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>kCountry = 0;</code>
     */
    kCountry(0),
    /**
     * <code>kSubCountry = 1;</code>
     */
    kSubCountry(1),
    /**
     * <code>kMunicipality = 2;</code>
     */
    kMunicipality(2),
    /**
     * <code>kMunicipalitySubdivision = 3;</code>
     */
    kMunicipalitySubdivision(3),
    /**
     * <code>kRoad = 4;</code>
     */
    kRoad(4),
    /**
     * <code>kCityBlock = 5;</code>
     */
    kCityBlock(5),
    /**
     * <code>kNeighborhood = 6;</code>
     */
    kNeighborhood(6),
    /**
     * <code>kHouse = 7;</code>
     */
    kHouse(7),
    /**
     * <code>kPostalCode = 8;</code>
     */
    kPostalCode(8),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>kCountry = 0;</code>
     */
    public static final int kCountry_VALUE = 0;
    /**
     * <code>kSubCountry = 1;</code>
     */
    public static final int kSubCountry_VALUE = 1;
    /**
     * <code>kMunicipality = 2;</code>
     */
    public static final int kMunicipality_VALUE = 2;
    /**
     * <code>kMunicipalitySubdivision = 3;</code>
     */
    public static final int kMunicipalitySubdivision_VALUE = 3;
    /**
     * <code>kRoad = 4;</code>
     */
    public static final int kRoad_VALUE = 4;
    /**
     * <code>kCityBlock = 5;</code>
     */
    public static final int kCityBlock_VALUE = 5;
    /**
     * <code>kNeighborhood = 6;</code>
     */
    public static final int kNeighborhood_VALUE = 6;
    /**
     * <code>kHouse = 7;</code>
     */
    public static final int kHouse_VALUE = 7;
    /**
     * <code>kPostalCode = 8;</code>
     */
    public static final int kPostalCode_VALUE = 8;


    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static CandidateType valueOf(int value) {
      return forNumber(value);
    }

    public static CandidateType forNumber(int value) {
      switch (value) {
        case 0: return kCountry;
        case 1: return kSubCountry;
        case 2: return kMunicipality;
        case 3: return kMunicipalitySubdivision;
        case 4: return kRoad;
        case 5: return kCityBlock;
        case 6: return kNeighborhood;
        case 7: return kHouse;
        case 8: return kPostalCode;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<CandidateType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        CandidateType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<CandidateType>() {
            public CandidateType findValueByNumber(int number) {
              return CandidateType.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return CandidateTypeVerifier.INSTANCE;
    }

    private static final class CandidateTypeVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new CandidateTypeVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return CandidateType.forNumber(number) != null;
            }
          };

    private final int value;

    private CandidateType(int value) {
      this.value = value;
    }

  }

  /**
   * Protobuf type {@code QueryResult}
   */
  public  static final class QueryResult extends
      com.google.protobuf.GeneratedMessageLite<
          QueryResult, QueryResult.Builder> implements
      QueryResultOrBuilder {
    private QueryResult() {
      candidates_ = emptyProtobufList();
    }
    private int bitField0_;
    public static final int ERROR_CODE_FIELD_NUMBER = 1;
    private int errorCode_;
    public boolean hasErrorCode() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    public int getErrorCodeValue() {
      return errorCode_;
    }
    public ErrorCode getErrorCode() {
      ErrorCode result = ErrorCode.forNumber(errorCode_);
      return result == null ? ErrorCode.UNRECOGNIZED : result;
    }
    private void setErrorCodeValue(int value) {
          bitField0_ |= 0x00000001;
      errorCode_ = value;
    }
    private void setErrorCode(ErrorCode value) {
      errorCode_ = value.getNumber();
          bitField0_ |= 0x00000001;
    }
    private void clearErrorCode() {
      bitField0_ = (bitField0_ & ~0x00000001);
      errorCode_ = 0;
    }

    public static final int CANDIDATES_FIELD_NUMBER = 2;
    private com.google.protobuf.Internal.ProtobufList<Candidate> candidates_;
    public java.util.List<Candidate> getCandidatesList() {
      return candidates_;
    }
    public java.util.List<? extends CandidateOrBuilder> 
        getCandidatesOrBuilderList() {
      return candidates_;
    }
    public int getCandidatesCount() {
      return candidates_.size();
    }
    public Candidate getCandidates(int index) {
      return candidates_.get(index);
    }
    public CandidateOrBuilder getCandidatesOrBuilder(
        int index) {
      return candidates_.get(index);
    }
    private void ensureCandidatesIsMutable() {
      com.google.protobuf.Internal.ProtobufList<Candidate> tmp = candidates_;
      if (!tmp.isModifiable()) {
        candidates_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    private void setCandidates(
        int index, Candidate value) {
      value.getClass();
  ensureCandidatesIsMutable();
      candidates_.set(index, value);
    }
    private void addCandidates(Candidate value) {
      value.getClass();
  ensureCandidatesIsMutable();
      candidates_.add(value);
    }
    private void addCandidates(
        int index, Candidate value) {
      value.getClass();
  ensureCandidatesIsMutable();
      candidates_.add(index, value);
    }
    private void addAllCandidates(
        Iterable<? extends Candidate> values) {
      ensureCandidatesIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, candidates_);
    }
    private void clearCandidates() {
      candidates_ = emptyProtobufList();
    }
    private void removeCandidates(int index) {
      ensureCandidatesIsMutable();
      candidates_.remove(index);
    }

    public static QueryResult parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static QueryResult parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static QueryResult parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static QueryResult parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static QueryResult parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static QueryResult parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static QueryResult parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static QueryResult parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static QueryResult parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static QueryResult parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static QueryResult parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static QueryResult parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(QueryResult prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code QueryResult}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          QueryResult, Builder> implements
        QueryResultOrBuilder {
      // Construct using QueryResult.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      public boolean hasErrorCode() {
        return instance.hasErrorCode();
      }
      public int getErrorCodeValue() {
        return instance.getErrorCodeValue();
      }
      public Builder setErrorCodeValue(int value) {
        copyOnWrite();
        instance.setErrorCodeValue(value);
        return this;
      }
      public ErrorCode getErrorCode() {
        return instance.getErrorCode();
      }
      public Builder setErrorCode(ErrorCode value) {
        copyOnWrite();
        instance.setErrorCode(value);
        return this;
      }
      public Builder clearErrorCode() {
        copyOnWrite();
        instance.clearErrorCode();
        return this;
      }

      public java.util.List<Candidate> getCandidatesList() {
        return java.util.Collections.unmodifiableList(
            instance.getCandidatesList());
      }
      public int getCandidatesCount() {
        return instance.getCandidatesCount();
      }
      public Candidate getCandidates(int index) {
        return instance.getCandidates(index);
      }
      public Builder setCandidates(
          int index, Candidate value) {
        copyOnWrite();
        instance.setCandidates(index, value);
        return this;
      }
      public Builder setCandidates(
          int index, Candidate.Builder builderForValue) {
        copyOnWrite();
        instance.setCandidates(index,
            builderForValue.build());
        return this;
      }
      public Builder addCandidates(Candidate value) {
        copyOnWrite();
        instance.addCandidates(value);
        return this;
      }
      public Builder addCandidates(
          int index, Candidate value) {
        copyOnWrite();
        instance.addCandidates(index, value);
        return this;
      }
      public Builder addCandidates(
          Candidate.Builder builderForValue) {
        copyOnWrite();
        instance.addCandidates(builderForValue.build());
        return this;
      }
      public Builder addCandidates(
          int index, Candidate.Builder builderForValue) {
        copyOnWrite();
        instance.addCandidates(index,
            builderForValue.build());
        return this;
      }
      public Builder addAllCandidates(
          Iterable<? extends Candidate> values) {
        copyOnWrite();
        instance.addAllCandidates(values);
        return this;
      }
      public Builder clearCandidates() {
        copyOnWrite();
        instance.clearCandidates();
        return this;
      }
      public Builder removeCandidates(int index) {
        copyOnWrite();
        instance.removeCandidates(index);
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new QueryResult();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            // Encoded field layout for the table-driven parser, followed by the fields it refers to.
            Object[] objects = new Object[] {
              "bitField0_",
              "errorCode_",
              "candidates_",
              Candidate.class,
            };
            String info =
                "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u100c\u0000" +
                "\u0002\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<QueryResult> parser = PARSER;
          if (parser == null) {
            synchronized (QueryResult.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<QueryResult>(DEFAULT_INSTANCE);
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


    private static final QueryResult DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new QueryResult();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          QueryResult.class, DEFAULT_INSTANCE);
    }

    public static QueryResult getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<QueryResult> PARSER;

    public static com.google.protobuf.Parser<QueryResult> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface QueryResultOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasErrorCode();
    int getErrorCodeValue();
    ErrorCode getErrorCode();

    java.util.List<Candidate> 
        getCandidatesList();
    Candidate getCandidates(int index);
    int getCandidatesCount();
  }
  /**
   * Protobuf type {@code Request}
   */
  public  static final class Request extends
      com.google.protobuf.GeneratedMessageLite<
          Request, Request.Builder> implements
      RequestOrBuilder {
    private Request() {
      language_ = "";
      candidates_ = emptyProtobufList();
    }
    private int bitField0_;
    public static final int LANGUAGE_FIELD_NUMBER = 1;
    private String language_;
    public boolean hasLanguage() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    public String getLanguage() {
      return language_;
    }
    public com.google.protobuf.ByteString
        getLanguageBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(language_);
    }
    private void setLanguage(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000001;
      language_ = value;
    }
    private void clearLanguage() {
      bitField0_ = (bitField0_ & ~0x00000001);
      language_ = getDefaultInstance().getLanguage();
    }
    private void setLanguageBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      language_ = value.toStringUtf8();
      bitField0_ |= 0x00000001;
    }

    public static final int CANDIDATES_FIELD_NUMBER = 2;
    private com.google.protobuf.Internal.ProtobufList<Candidate> candidates_;
    public java.util.List<Candidate> getCandidatesList() {
      return candidates_;
    }
    public java.util.List<? extends CandidateOrBuilder> 
        getCandidatesOrBuilderList() {
      return candidates_;
    }
    public int getCandidatesCount() {
      return candidates_.size();
    }
    public Candidate getCandidates(int index) {
      return candidates_.get(index);
    }
    public CandidateOrBuilder getCandidatesOrBuilder(
        int index) {
      return candidates_.get(index);
    }
    private void ensureCandidatesIsMutable() {
      com.google.protobuf.Internal.ProtobufList<Candidate> tmp = candidates_;
      if (!tmp.isModifiable()) {
        candidates_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    private void setCandidates(
        int index, Candidate value) {
      value.getClass();
  ensureCandidatesIsMutable();
      candidates_.set(index, value);
    }
    private void addCandidates(Candidate value) {
      value.getClass();
  ensureCandidatesIsMutable();
      candidates_.add(value);
    }
    private void addCandidates(
        int index, Candidate value) {
      value.getClass();
  ensureCandidatesIsMutable();
      candidates_.add(index, value);
    }
    private void addAllCandidates(
        Iterable<? extends Candidate> values) {
      ensureCandidatesIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, candidates_);
    }
    private void clearCandidates() {
      candidates_ = emptyProtobufList();
    }
    private void removeCandidates(int index) {
      ensureCandidatesIsMutable();
      candidates_.remove(index);
    }

    public static Request parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Request parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Request parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Request parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Request parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Request parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Request parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Request parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Request parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Request parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Request parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Request parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Request prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code Request}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Request, Builder> implements
        RequestOrBuilder {
      // Construct using Request.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      public boolean hasLanguage() {
        return instance.hasLanguage();
      }
      public String getLanguage() {
        return instance.getLanguage();
      }
      public com.google.protobuf.ByteString
          getLanguageBytes() {
        return instance.getLanguageBytes();
      }
      public Builder setLanguage(
          String value) {
        copyOnWrite();
        instance.setLanguage(value);
        return this;
      }
      public Builder clearLanguage() {
        copyOnWrite();
        instance.clearLanguage();
        return this;
      }
      public Builder setLanguageBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setLanguageBytes(value);
        return this;
      }

      public java.util.List<Candidate> getCandidatesList() {
        return java.util.Collections.unmodifiableList(
            instance.getCandidatesList());
      }
      public int getCandidatesCount() {
        return instance.getCandidatesCount();
      }
      public Candidate getCandidates(int index) {
        return instance.getCandidates(index);
      }
      public Builder setCandidates(
          int index, Candidate value) {
        copyOnWrite();
        instance.setCandidates(index, value);
        return this;
      }
      public Builder setCandidates(
          int index, Candidate.Builder builderForValue) {
        copyOnWrite();
        instance.setCandidates(index,
            builderForValue.build());
        return this;
      }
      public Builder addCandidates(Candidate value) {
        copyOnWrite();
        instance.addCandidates(value);
        return this;
      }
      public Builder addCandidates(
          int index, Candidate value) {
        copyOnWrite();
        instance.addCandidates(index, value);
        return this;
      }
      public Builder addCandidates(
          Candidate.Builder builderForValue) {
        copyOnWrite();
        instance.addCandidates(builderForValue.build());
        return this;
      }
      public Builder addCandidates(
          int index, Candidate.Builder builderForValue) {
        copyOnWrite();
        instance.addCandidates(index,
            builderForValue.build());
        return this;
      }
      public Builder addAllCandidates(
          Iterable<? extends Candidate> values) {
        copyOnWrite();
        instance.addAllCandidates(values);
        return this;
      }
      public Builder clearCandidates() {
        copyOnWrite();
        instance.clearCandidates();
        return this;
      }
      public Builder removeCandidates(int index) {
        copyOnWrite();
        instance.removeCandidates(index);
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Request();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            // Encoded field layout for the table-driven parser, followed by the fields it refers to.
            Object[] objects = new Object[] {
              "bitField0_",
              "language_",
              "candidates_",
              Candidate.class,
            };
            String info =
                "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u1208\u0000" +
                "\u0002\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<Request> parser = PARSER;
          if (parser == null) {
            synchronized (Request.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Request>(DEFAULT_INSTANCE);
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


    private static final Request DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Request();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          Request.class, DEFAULT_INSTANCE);
    }

    public static Request getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Request> PARSER;

    public static com.google.protobuf.Parser<Request> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface RequestOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasLanguage();
    String getLanguage();
    com.google.protobuf.ByteString
        getLanguageBytes();

    java.util.List<Candidate> 
        getCandidatesList();
    Candidate getCandidates(int index);
    int getCandidatesCount();
  }
  /**
   * Protobuf type {@code Candidate}
   */
  public  static final class Candidate extends
      com.google.protobuf.GeneratedMessageLite<
          Candidate, Candidate.Builder> implements
      CandidateOrBuilder {
    private Candidate() {
      displayString_ = "";
      supplementaryString_ = "";
      candidateId_ = emptyProtobufList();
    }
    private int bitField0_;
    public static final int DISPLAY_STRING_FIELD_NUMBER = 1;
    private String displayString_;
    public String getDisplayString() {
      return displayString_;
    }
    public com.google.protobuf.ByteString
        getDisplayStringBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(displayString_);
    }
    private void setDisplayString(
        String value) {
      value.getClass();
  
      displayString_ = value;
    }
    private void clearDisplayString() {
      
      displayString_ = getDefaultInstance().getDisplayString();
    }
    private void setDisplayStringBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      displayString_ = value.toStringUtf8();
      
    }

    public static final int SUPPLEMENTARY_STRING_FIELD_NUMBER = 2;
    private String supplementaryString_;
    public boolean hasSupplementaryString() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    public String getSupplementaryString() {
      return supplementaryString_;
    }
    public com.google.protobuf.ByteString
        getSupplementaryStringBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(supplementaryString_);
    }
    private void setSupplementaryString(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000001;
      supplementaryString_ = value;
    }
    private void clearSupplementaryString() {
      bitField0_ = (bitField0_ & ~0x00000001);
      supplementaryString_ = getDefaultInstance().getSupplementaryString();
    }
    private void setSupplementaryStringBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      supplementaryString_ = value.toStringUtf8();
      bitField0_ |= 0x00000001;
    }

    public static final int CANDIDATE_ID_FIELD_NUMBER = 3;
    private com.google.protobuf.Internal.ProtobufList<CriterionId> candidateId_;
    public java.util.List<CriterionId> getCandidateIdList() {
      return candidateId_;
    }
    public java.util.List<? extends CriterionIdOrBuilder> 
        getCandidateIdOrBuilderList() {
      return candidateId_;
    }
    public int getCandidateIdCount() {
      return candidateId_.size();
    }
    public CriterionId getCandidateId(int index) {
      return candidateId_.get(index);
    }
    public CriterionIdOrBuilder getCandidateIdOrBuilder(
        int index) {
      return candidateId_.get(index);
    }
    private void ensureCandidateIdIsMutable() {
      com.google.protobuf.Internal.ProtobufList<CriterionId> tmp = candidateId_;
      if (!tmp.isModifiable()) {
        candidateId_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    private void setCandidateId(
        int index, CriterionId value) {
      value.getClass();
  ensureCandidateIdIsMutable();
      candidateId_.set(index, value);
    }
    private void addCandidateId(CriterionId value) {
      value.getClass();
  ensureCandidateIdIsMutable();
      candidateId_.add(value);
    }
    private void addCandidateId(
        int index, CriterionId value) {
      value.getClass();
  ensureCandidateIdIsMutable();
      candidateId_.add(index, value);
    }
    private void addAllCandidateId(
        Iterable<? extends CriterionId> values) {
      ensureCandidateIdIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, candidateId_);
    }
    private void clearCandidateId() {
      candidateId_ = emptyProtobufList();
    }
    private void removeCandidateId(int index) {
      ensureCandidateIdIsMutable();
      candidateId_.remove(index);
    }

    public static final int TYPE_FIELD_NUMBER = 4;
    private int type_;
    public int getTypeValue() {
      return type_;
    }
    public CandidateType getType() {
      CandidateType result = CandidateType.forNumber(type_);
      return result == null ? CandidateType.UNRECOGNIZED : result;
    }
    private void setTypeValue(int value) {
      type_ = value;
    }
    private void setType(CandidateType value) {
      type_ = value.getNumber();
      
    }
    private void clearType() {
      
      type_ = 0;
    }

    public static final int ADDRESS_FIELD_NUMBER = 5;
    private Address address_;
    public boolean hasAddress() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    public Address getAddress() {
      return address_ == null ? Address.getDefaultInstance() : address_;
    }
    private void setAddress(Address value) {
      value.getClass();
  address_ = value;
      bitField0_ |= 0x00000002;
    }
    private void mergeAddress(Address value) {
      value.getClass();
  if (address_ != null &&
          address_ != Address.getDefaultInstance()) {
        address_ =
          Address.newBuilder(address_).mergeFrom(value).buildPartial();
      } else {
        address_ = value;
      }
      bitField0_ |= 0x00000002;
    }
    private void clearAddress() {  address_ = null;
      bitField0_ = (bitField0_ & ~0x00000002);
    }

    public static final int LOCATION_FIELD_NUMBER = 6;
    private Location location_;
    public boolean hasLocation() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    public Location getLocation() {
      return location_ == null ? Location.getDefaultInstance() : location_;
    }
    private void setLocation(Location value) {
      value.getClass();
  location_ = value;
      bitField0_ |= 0x00000004;
    }
    private void mergeLocation(Location value) {
      value.getClass();
  if (location_ != null &&
          location_ != Location.getDefaultInstance()) {
        location_ =
          Location.newBuilder(location_).mergeFrom(value).buildPartial();
      } else {
        location_ = value;
      }
      bitField0_ |= 0x00000004;
    }
    private void clearLocation() {  location_ = null;
      bitField0_ = (bitField0_ & ~0x00000004);
    }

    public static Candidate parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Candidate parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Candidate parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Candidate parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Candidate parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Candidate parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Candidate parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Candidate parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Candidate parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Candidate parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Candidate parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Candidate parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Candidate prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code Candidate}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Candidate, Builder> implements
        CandidateOrBuilder {
      // Construct using Candidate.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      public String getDisplayString() {
        return instance.getDisplayString();
      }
      public com.google.protobuf.ByteString
          getDisplayStringBytes() {
        return instance.getDisplayStringBytes();
      }
      public Builder setDisplayString(
          String value) {
        copyOnWrite();
        instance.setDisplayString(value);
        return this;
      }
      public Builder clearDisplayString() {
        copyOnWrite();
        instance.clearDisplayString();
        return this;
      }
      public Builder setDisplayStringBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setDisplayStringBytes(value);
        return this;
      }

      public boolean hasSupplementaryString() {
        return instance.hasSupplementaryString();
      }
      public String getSupplementaryString() {
        return instance.getSupplementaryString();
      }
      public com.google.protobuf.ByteString
          getSupplementaryStringBytes() {
        return instance.getSupplementaryStringBytes();
      }
      public Builder setSupplementaryString(
          String value) {
        copyOnWrite();
        instance.setSupplementaryString(value);
        return this;
      }
      public Builder clearSupplementaryString() {
        copyOnWrite();
        instance.clearSupplementaryString();
        return this;
      }
      public Builder setSupplementaryStringBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSupplementaryStringBytes(value);
        return this;
      }

      public java.util.List<CriterionId> getCandidateIdList() {
        return java.util.Collections.unmodifiableList(
            instance.getCandidateIdList());
      }
      public int getCandidateIdCount() {
        return instance.getCandidateIdCount();
      }
      public CriterionId getCandidateId(int index) {
        return instance.getCandidateId(index);
      }
      public Builder setCandidateId(
          int index, CriterionId value) {
        copyOnWrite();
        instance.setCandidateId(index, value);
        return this;
      }
      public Builder setCandidateId(
          int index, CriterionId.Builder builderForValue) {
        copyOnWrite();
        instance.setCandidateId(index,
            builderForValue.build());
        return this;
      }
      public Builder addCandidateId(CriterionId value) {
        copyOnWrite();
        instance.addCandidateId(value);
        return this;
      }
      public Builder addCandidateId(
          int index, CriterionId value) {
        copyOnWrite();
        instance.addCandidateId(index, value);
        return this;
      }
      public Builder addCandidateId(
          CriterionId.Builder builderForValue) {
        copyOnWrite();
        instance.addCandidateId(builderForValue.build());
        return this;
      }
      public Builder addCandidateId(
          int index, CriterionId.Builder builderForValue) {
        copyOnWrite();
        instance.addCandidateId(index,
            builderForValue.build());
        return this;
      }
      public Builder addAllCandidateId(
          Iterable<? extends CriterionId> values) {
        copyOnWrite();
        instance.addAllCandidateId(values);
        return this;
      }
      public Builder clearCandidateId() {
        copyOnWrite();
        instance.clearCandidateId();
        return this;
      }
      public Builder removeCandidateId(int index) {
        copyOnWrite();
        instance.removeCandidateId(index);
        return this;
      }

      public int getTypeValue() {
        return instance.getTypeValue();
      }
      public Builder setTypeValue(int value) {
        copyOnWrite();
        instance.setTypeValue(value);
        return this;
      }
      public CandidateType getType() {
        return instance.getType();
      }
      public Builder setType(CandidateType value) {
        copyOnWrite();
        instance.setType(value);
        return this;
      }
      public Builder clearType() {
        copyOnWrite();
        instance.clearType();
        return this;
      }

      public boolean hasAddress() {
        return instance.hasAddress();
      }
      public Address getAddress() {
        return instance.getAddress();
      }
      public Builder setAddress(Address value) {
        copyOnWrite();
        instance.setAddress(value);
        return this;
        }
      public Builder setAddress(
          Address.Builder builderForValue) {
        copyOnWrite();
        instance.setAddress(builderForValue.build());
        return this;
      }
      public Builder mergeAddress(Address value) {
        copyOnWrite();
        instance.mergeAddress(value);
        return this;
      }
      public Builder clearAddress() {
        copyOnWrite();
        instance.clearAddress();
        return this;
      }

      public boolean hasLocation() {
        return instance.hasLocation();
      }
      public Location getLocation() {
        return instance.getLocation();
      }
      public Builder setLocation(Location value) {
        copyOnWrite();
        instance.setLocation(value);
        return this;
        }
      public Builder setLocation(
          Location.Builder builderForValue) {
        copyOnWrite();
        instance.setLocation(builderForValue.build());
        return this;
      }
      public Builder mergeLocation(Location value) {
        copyOnWrite();
        instance.mergeLocation(value);
        return this;
      }
      public Builder clearLocation() {
        copyOnWrite();
        instance.clearLocation();
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Candidate();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            // Encoded field layout for the table-driven parser, followed by the fields it refers to.
            Object[] objects = new Object[] {
              "bitField0_",
              "displayString_",
              "supplementaryString_",
              "candidateId_",
              CriterionId.class,
              "type_",
              "address_",
              "location_",
            };
            String info =
                "\u0000\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0001\u0000\u0001\u0208\u0002" +
                "\u1208\u0000\u0003\u001b\u0004\f\u0005\u1009\u0001\u0006\u1009\u0002";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<Candidate> parser = PARSER;
          if (parser == null) {
            synchronized (Candidate.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Candidate>(DEFAULT_INSTANCE);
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


    private static final Candidate DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Candidate();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          Candidate.class, DEFAULT_INSTANCE);
    }

    public static Candidate getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Candidate> PARSER;

    public static com.google.protobuf.Parser<Candidate> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CandidateOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    String getDisplayString();
    com.google.protobuf.ByteString
        getDisplayStringBytes();

    boolean hasSupplementaryString();
    String getSupplementaryString();
    com.google.protobuf.ByteString
        getSupplementaryStringBytes();

    java.util.List<CriterionId> 
        getCandidateIdList();
    CriterionId getCandidateId(int index);
    int getCandidateIdCount();

    int getTypeValue();
    CandidateType getType();

    boolean hasAddress();
    Address getAddress();

    boolean hasLocation();
    Location getLocation();
  }
  /**
   * Protobuf type {@code CriterionId}
   */
  public  static final class CriterionId extends
      com.google.protobuf.GeneratedMessageLite<
          CriterionId, CriterionId.Builder> implements
      CriterionIdOrBuilder {
    private CriterionId() {
    }
    public static final int UPDATE_REGION_GLOBAL_ID_FIELD_NUMBER = 1;
    private int updateRegionGlobalId_;
    public int getUpdateRegionGlobalId() {
      return updateRegionGlobalId_;
    }
    private void setUpdateRegionGlobalId(int value) {
      
      updateRegionGlobalId_ = value;
    }
    private void clearUpdateRegionGlobalId() {
      
      updateRegionGlobalId_ = 0;
    }

    public static final int CRITERION_LOCAL_ID_FIELD_NUMBER = 2;
    private int criterionLocalId_;
    public int getCriterionLocalId() {
      return criterionLocalId_;
    }
    private void setCriterionLocalId(int value) {
      
      criterionLocalId_ = value;
    }
    private void clearCriterionLocalId() {
      
      criterionLocalId_ = 0;
    }

    public static CriterionId parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static CriterionId parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CriterionId parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static CriterionId parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CriterionId parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static CriterionId parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CriterionId parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static CriterionId parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CriterionId parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static CriterionId parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CriterionId parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static CriterionId parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(CriterionId prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code CriterionId}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          CriterionId, Builder> implements
        CriterionIdOrBuilder {
      // Construct using CriterionId.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      public int getUpdateRegionGlobalId() {
        return instance.getUpdateRegionGlobalId();
      }
      public Builder setUpdateRegionGlobalId(int value) {
        copyOnWrite();
        instance.setUpdateRegionGlobalId(value);
        return this;
      }
      public Builder clearUpdateRegionGlobalId() {
        copyOnWrite();
        instance.clearUpdateRegionGlobalId();
        return this;
      }

      public int getCriterionLocalId() {
        return instance.getCriterionLocalId();
      }
      public Builder setCriterionLocalId(int value) {
        copyOnWrite();
        instance.setCriterionLocalId(value);
        return this;
      }
      public Builder clearCriterionLocalId() {
        copyOnWrite();
        instance.clearCriterionLocalId();
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new CriterionId();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            // Encoded field layout for the table-driven parser, followed by the fields it refers to.
            Object[] objects = new Object[] {
              "updateRegionGlobalId_",
              "criterionLocalId_",
            };
            String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002" +
                "\u0004";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<CriterionId> parser = PARSER;
          if (parser == null) {
            synchronized (CriterionId.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<CriterionId>(DEFAULT_INSTANCE);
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


    private static final CriterionId DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new CriterionId();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          CriterionId.class, DEFAULT_INSTANCE);
    }

    public static CriterionId getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CriterionId> PARSER;

    public static com.google.protobuf.Parser<CriterionId> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CriterionIdOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    int getUpdateRegionGlobalId();

    int getCriterionLocalId();
  }
  /**
   * Protobuf type {@code Location}
   */
  public  static final class Location extends
      com.google.protobuf.GeneratedMessageLite<
          Location, Location.Builder> implements
      LocationOrBuilder {
    private Location() {
      navigableCoordinates_ = emptyProtobufList();
    }

    private int bitField0_;
    public static final int COORDINATE_FIELD_NUMBER = 1;
    private Coordinate coordinate_;
    public boolean hasCoordinate() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    public Coordinate getCoordinate() {
      return coordinate_ == null ? Coordinate.getDefaultInstance() : coordinate_;
    }
    private void setCoordinate(Coordinate value) {
      value.getClass();
  coordinate_ = value;
      bitField0_ |= 0x00000001;
    }
    private void mergeCoordinate(Coordinate value) {
      value.getClass();
  if (coordinate_ != null &&
          coordinate_ != Coordinate.getDefaultInstance()) {
        coordinate_ =
          Coordinate.newBuilder(coordinate_).mergeFrom(value).buildPartial();
      } else {
        coordinate_ = value;
      }
      bitField0_ |= 0x00000001;
    }
    private void clearCoordinate() {  coordinate_ = null;
      bitField0_ = (bitField0_ & ~0x00000001);
    }

    public static final int NAVIGABLE_COORDINATES_FIELD_NUMBER = 2;
    private com.google.protobuf.Internal.ProtobufList<Coordinate> navigableCoordinates_;
    public java.util.List<Coordinate> getNavigableCoordinatesList() {
      return navigableCoordinates_;
    }
    public java.util.List<? extends CoordinateOrBuilder> 
        getNavigableCoordinatesOrBuilderList() {
      return navigableCoordinates_;
    }
    public int getNavigableCoordinatesCount() {
      return navigableCoordinates_.size();
    }
    public Coordinate getNavigableCoordinates(int index) {
      return navigableCoordinates_.get(index);
    }
    public CoordinateOrBuilder getNavigableCoordinatesOrBuilder(
        int index) {
      return navigableCoordinates_.get(index);
    }
    private void ensureNavigableCoordinatesIsMutable() {
      com.google.protobuf.Internal.ProtobufList<Coordinate> tmp = navigableCoordinates_;
      if (!tmp.isModifiable()) {
        navigableCoordinates_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    private void setNavigableCoordinates(
        int index, Coordinate value) {
      value.getClass();
  ensureNavigableCoordinatesIsMutable();
      navigableCoordinates_.set(index, value);
    }
    private void addNavigableCoordinates(Coordinate value) {
      value.getClass();
  ensureNavigableCoordinatesIsMutable();
      navigableCoordinates_.add(value);
    }
    private void addNavigableCoordinates(
        int index, Coordinate value) {
      value.getClass();
  ensureNavigableCoordinatesIsMutable();
      navigableCoordinates_.add(index, value);
    }
    private void addAllNavigableCoordinates(
        Iterable<? extends Coordinate> values) {
      ensureNavigableCoordinatesIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, navigableCoordinates_);
    }
    private void clearNavigableCoordinates() {
      navigableCoordinates_ = emptyProtobufList();
    }
    private void removeNavigableCoordinates(int index) {
      ensureNavigableCoordinatesIsMutable();
      navigableCoordinates_.remove(index);
    }

    public static Location parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Location parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Location parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Location parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Location parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Location parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Location parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Location parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Location parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Location parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Location parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Location parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Location prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code Location}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Location, Builder> implements
        LocationOrBuilder {
      // Construct using Location.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      public boolean hasCoordinate() {
        return instance.hasCoordinate();
      }
      public Coordinate getCoordinate() {
        return instance.getCoordinate();
      }
      public Builder setCoordinate(Coordinate value) {
        copyOnWrite();
        instance.setCoordinate(value);
        return this;
        }
      public Builder setCoordinate(
          Coordinate.Builder builderForValue) {
        copyOnWrite();
        instance.setCoordinate(builderForValue.build());
        return this;
      }
      public Builder mergeCoordinate(Coordinate value) {
        copyOnWrite();
        instance.mergeCoordinate(value);
        return this;
      }
      public Builder clearCoordinate() {
        copyOnWrite();
        instance.clearCoordinate();
        return this;
      }

      public java.util.List<Coordinate> getNavigableCoordinatesList() {
        return java.util.Collections.unmodifiableList(
            instance.getNavigableCoordinatesList());
      }
      public int getNavigableCoordinatesCount() {
        return instance.getNavigableCoordinatesCount();
      }
      public Coordinate getNavigableCoordinates(int index) {
        return instance.getNavigableCoordinates(index);
      }
      public Builder setNavigableCoordinates(
          int index, Coordinate value) {
        copyOnWrite();
        instance.setNavigableCoordinates(index, value);
        return this;
      }
      public Builder setNavigableCoordinates(
          int index, Coordinate.Builder builderForValue) {
        copyOnWrite();
        instance.setNavigableCoordinates(index,
            builderForValue.build());
        return this;
      }
      public Builder addNavigableCoordinates(Coordinate value) {
        copyOnWrite();
        instance.addNavigableCoordinates(value);
        return this;
      }
      public Builder addNavigableCoordinates(
          int index, Coordinate value) {
        copyOnWrite();
        instance.addNavigableCoordinates(index, value);
        return this;
      }
      public Builder addNavigableCoordinates(
          Coordinate.Builder builderForValue) {
        copyOnWrite();
        instance.addNavigableCoordinates(builderForValue.build());
        return this;
      }
      public Builder addNavigableCoordinates(
          int index, Coordinate.Builder builderForValue) {
        copyOnWrite();
        instance.addNavigableCoordinates(index,
            builderForValue.build());
        return this;
      }
      public Builder addAllNavigableCoordinates(
          Iterable<? extends Coordinate> values) {
        copyOnWrite();
        instance.addAllNavigableCoordinates(values);
        return this;
      }
      public Builder clearNavigableCoordinates() {
        copyOnWrite();
        instance.clearNavigableCoordinates();
        return this;
      }
      public Builder removeNavigableCoordinates(int index) {
        copyOnWrite();
        instance.removeNavigableCoordinates(index);
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Location();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            // Encoded field layout for the table-driven parser, followed by the fields it refers to.
            Object[] objects = new Object[] {
              "bitField0_",
              "coordinate_",
              "navigableCoordinates_",
              Coordinate.class,
            };
            String info =
                "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u1009\u0000" +
                "\u0002\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<Location> parser = PARSER;
          if (parser == null) {
            synchronized (Location.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Location>(DEFAULT_INSTANCE);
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


    private static final Location DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Location();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          Location.class, DEFAULT_INSTANCE);
    }

    public static Location getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Location> PARSER;

    public static com.google.protobuf.Parser<Location> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface LocationOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasCoordinate();
    Coordinate getCoordinate();

    java.util.List<Coordinate> 
        getNavigableCoordinatesList();
    Coordinate getNavigableCoordinates(int index);
    int getNavigableCoordinatesCount();
  }
  /**
   * Protobuf type {@code Address}
   */
  public  static final class Address extends
      com.google.protobuf.GeneratedMessageLite<
          Address, Address.Builder> implements
      AddressOrBuilder {
    private Address() {
      houseNumber_ = "";
      streetName_ = "";
      hamletName_ = "";
      neighborhoodName_ = "";
      cityName_ = "";
      municipalitySubdivisionName_ = "";
      municipalityName_ = "";
      subCountryName_ = "";
      subCountryCode_ = "";
      postalCode_ = "";
      countryName_ = "";
      countryCodeAlpha3_ = "";
      countryCodeAlpha2_ = "";
      formattedAddress_ = "";
      taggedFormattedAddress_ = "";
    }
    public static final int HOUSE_NUMBER_FIELD_NUMBER = 1;
    private String houseNumber_;
    public String getHouseNumber() {
      return houseNumber_;
    }
    public com.google.protobuf.ByteString
        getHouseNumberBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(houseNumber_);
    }
    private void setHouseNumber(
        String value) {
      value.getClass();
  
      houseNumber_ = value;
    }
    private void clearHouseNumber() {
      
      houseNumber_ = getDefaultInstance().getHouseNumber();
    }
    private void setHouseNumberBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      houseNumber_ = value.toStringUtf8();
      
    }

    public static final int STREET_NAME_FIELD_NUMBER = 2;
    private String streetName_;
    public String getStreetName() {
      return streetName_;
    }
    public com.google.protobuf.ByteString
        getStreetNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(streetName_);
    }
    private void setStreetName(
        String value) {
      value.getClass();
  
      streetName_ = value;
    }
    private void clearStreetName() {
      
      streetName_ = getDefaultInstance().getStreetName();
    }
    private void setStreetNameBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      streetName_ = value.toStringUtf8();
      
    }

    public static final int HAMLET_NAME_FIELD_NUMBER = 3;
    private String hamletName_;
    public String getHamletName() {
      return hamletName_;
    }
    public com.google.protobuf.ByteString
        getHamletNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(hamletName_);
    }
    private void setHamletName(
        String value) {
      value.getClass();
  
      hamletName_ = value;
    }
    private void clearHamletName() {
      
      hamletName_ = getDefaultInstance().getHamletName();
    }
    private void setHamletNameBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      hamletName_ = value.toStringUtf8();
      
    }

    public static final int NEIGHBORHOOD_NAME_FIELD_NUMBER = 4;
    private String neighborhoodName_;
    public String getNeighborhoodName() {
      return neighborhoodName_;
    }
    public com.google.protobuf.ByteString
        getNeighborhoodNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(neighborhoodName_);
    }
    private void setNeighborhoodName(
        String value) {
      value.getClass();
  
      neighborhoodName_ = value;
    }
    private void clearNeighborhoodName() {
      
      neighborhoodName_ = getDefaultInstance().getNeighborhoodName();
    }
    private void setNeighborhoodNameBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      neighborhoodName_ = value.toStringUtf8();
      
    }

    public static final int CITY_NAME_FIELD_NUMBER = 5;
    private String cityName_;
    public String getCityName() {
      return cityName_;
    }
    public com.google.protobuf.ByteString
        getCityNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(cityName_);
    }
    private void setCityName(
        String value) {
      value.getClass();
  
      cityName_ = value;
    }
    private void clearCityName() {
      
      cityName_ = getDefaultInstance().getCityName();
    }
    private void setCityNameBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      cityName_ = value.toStringUtf8();
      
    }

    public static final int MUNICIPALITY_SUBDIVISION_NAME_FIELD_NUMBER = 6;
    private String municipalitySubdivisionName_;
    public String getMunicipalitySubdivisionName() {
      return municipalitySubdivisionName_;
    }
    public com.google.protobuf.ByteString
        getMunicipalitySubdivisionNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(municipalitySubdivisionName_);
    }
    private void setMunicipalitySubdivisionName(
        String value) {
      value.getClass();
  
      municipalitySubdivisionName_ = value;
    }
    private void clearMunicipalitySubdivisionName() {
      
      municipalitySubdivisionName_ = getDefaultInstance().getMunicipalitySubdivisionName();
    }
    private void setMunicipalitySubdivisionNameBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      municipalitySubdivisionName_ = value.toStringUtf8();
      
    }

    public static final int MUNICIPALITY_NAME_FIELD_NUMBER = 7;
    private String municipalityName_;
    public String getMunicipalityName() {
      return municipalityName_;
    }
    public com.google.protobuf.ByteString
        getMunicipalityNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(municipalityName_);
    }
    private void setMunicipalityName(
        String value) {
      value.getClass();
  
      municipalityName_ = value;
    }
    private void clearMunicipalityName() {
      
      municipalityName_ = getDefaultInstance().getMunicipalityName();
    }
    private void setMunicipalityNameBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      municipalityName_ = value.toStringUtf8();
      
    }

    public static final int SUB_COUNTRY_NAME_FIELD_NUMBER = 8;
    private String subCountryName_;
    public String getSubCountryName() {
      return subCountryName_;
    }
    public com.google.protobuf.ByteString
        getSubCountryNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(subCountryName_);
    }
    private void setSubCountryName(
        String value) {
      value.getClass();
  
      subCountryName_ = value;
    }
    private void clearSubCountryName() {
      
      subCountryName_ = getDefaultInstance().getSubCountryName();
    }
    private void setSubCountryNameBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      subCountryName_ = value.toStringUtf8();
      
    }

    public static final int SUB_COUNTRY_CODE_FIELD_NUMBER = 9;
    private String subCountryCode_;
    public String getSubCountryCode() {
      return subCountryCode_;
    }
    public com.google.protobuf.ByteString
        getSubCountryCodeBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(subCountryCode_);
    }
    private void setSubCountryCode(
        String value) {
      value.getClass();
  
      subCountryCode_ = value;
    }
    private void clearSubCountryCode() {
      
      subCountryCode_ = getDefaultInstance().getSubCountryCode();
    }
    private void setSubCountryCodeBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      subCountryCode_ = value.toStringUtf8();
      
    }

    public static final int POSTAL_CODE_FIELD_NUMBER = 10;
    private String postalCode_;
    public String getPostalCode() {
      return postalCode_;
    }
    public com.google.protobuf.ByteString
        getPostalCodeBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(postalCode_);
    }
    private void setPostalCode(
        String value) {
      value.getClass();
  
      postalCode_ = value;
    }
    private void clearPostalCode() {
      
      postalCode_ = getDefaultInstance().getPostalCode();
    }
    private void setPostalCodeBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      postalCode_ = value.toStringUtf8();
      
    }

    public static final int COUNTRY_NAME_FIELD_NUMBER = 11;
    private String countryName_;
    public String getCountryName() {
      return countryName_;
    }
    public com.google.protobuf.ByteString
        getCountryNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(countryName_);
    }
    private void setCountryName(
        String value) {
      value.getClass();
  
      countryName_ = value;
    }
    private void clearCountryName() {
      
      countryName_ = getDefaultInstance().getCountryName();
    }
    private void setCountryNameBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      countryName_ = value.toStringUtf8();
      
    }

    public static final int COUNTRY_CODE_ALPHA3_FIELD_NUMBER = 12;
    private String countryCodeAlpha3_;
    public String getCountryCodeAlpha3() {
      return countryCodeAlpha3_;
    }
    public com.google.protobuf.ByteString
        getCountryCodeAlpha3Bytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(countryCodeAlpha3_);
    }
    private void setCountryCodeAlpha3(
        String value) {
      value.getClass();
  
      countryCodeAlpha3_ = value;
    }
    private void clearCountryCodeAlpha3() {
      
      countryCodeAlpha3_ = getDefaultInstance().getCountryCodeAlpha3();
    }
    private void setCountryCodeAlpha3Bytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      countryCodeAlpha3_ = value.toStringUtf8();
      
    }

    public static final int COUNTRY_CODE_ALPHA2_FIELD_NUMBER = 13;
    private String countryCodeAlpha2_;
    public String getCountryCodeAlpha2() {
      return countryCodeAlpha2_;
    }
    public com.google.protobuf.ByteString
        getCountryCodeAlpha2Bytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(countryCodeAlpha2_);
    }
    private void setCountryCodeAlpha2(
        String value) {
      value.getClass();
  
      countryCodeAlpha2_ = value;
    }
    private void clearCountryCodeAlpha2() {
      
      countryCodeAlpha2_ = getDefaultInstance().getCountryCodeAlpha2();
    }
    private void setCountryCodeAlpha2Bytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      countryCodeAlpha2_ = value.toStringUtf8();
      
    }

    public static final int FORMATTED_ADDRESS_FIELD_NUMBER = 14;
    private String formattedAddress_;
    public String getFormattedAddress() {
      return formattedAddress_;
    }
    public com.google.protobuf.ByteString
        getFormattedAddressBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(formattedAddress_);
    }
    private void setFormattedAddress(
        String value) {
      value.getClass();
  
      formattedAddress_ = value;
    }
    private void clearFormattedAddress() {
      
      formattedAddress_ = getDefaultInstance().getFormattedAddress();
    }
    private void setFormattedAddressBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      formattedAddress_ = value.toStringUtf8();
      
    }

    public static final int TAGGED_FORMATTED_ADDRESS_FIELD_NUMBER = 15;
    private String taggedFormattedAddress_;
    public String getTaggedFormattedAddress() {
      return taggedFormattedAddress_;
    }
    public com.google.protobuf.ByteString
        getTaggedFormattedAddressBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(taggedFormattedAddress_);
    }
    private void setTaggedFormattedAddress(
        String value) {
      value.getClass();
  
      taggedFormattedAddress_ = value;
    }
    private void clearTaggedFormattedAddress() {
      
      taggedFormattedAddress_ = getDefaultInstance().getTaggedFormattedAddress();
    }
    private void setTaggedFormattedAddressBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      taggedFormattedAddress_ = value.toStringUtf8();
      
    }

    public static Address parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Address parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Address parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Address parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Address parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Address parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Address parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Address parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Address parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Address parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Address parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Address parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Address prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code Address}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Address, Builder> implements
        AddressOrBuilder {
      // Construct using Address.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      public String getHouseNumber() {
        return instance.getHouseNumber();
      }
      public com.google.protobuf.ByteString
          getHouseNumberBytes() {
        return instance.getHouseNumberBytes();
      }
      public Builder setHouseNumber(
          String value) {
        copyOnWrite();
        instance.setHouseNumber(value);
        return this;
      }
      public Builder clearHouseNumber() {
        copyOnWrite();
        instance.clearHouseNumber();
        return this;
      }
      public Builder setHouseNumberBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setHouseNumberBytes(value);
        return this;
      }

      public String getStreetName() {
        return instance.getStreetName();
      }
      public com.google.protobuf.ByteString
          getStreetNameBytes() {
        return instance.getStreetNameBytes();
      }
      public Builder setStreetName(
          String value) {
        copyOnWrite();
        instance.setStreetName(value);
        return this;
      }
      public Builder clearStreetName() {
        copyOnWrite();
        instance.clearStreetName();
        return this;
      }
      public Builder setStreetNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setStreetNameBytes(value);
        return this;
      }

      public String getHamletName() {
        return instance.getHamletName();
      }
      public com.google.protobuf.ByteString
          getHamletNameBytes() {
        return instance.getHamletNameBytes();
      }
      public Builder setHamletName(
          String value) {
        copyOnWrite();
        instance.setHamletName(value);
        return this;
      }
      public Builder clearHamletName() {
        copyOnWrite();
        instance.clearHamletName();
        return this;
      }
      public Builder setHamletNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setHamletNameBytes(value);
        return this;
      }

      public String getNeighborhoodName() {
        return instance.getNeighborhoodName();
      }
      public com.google.protobuf.ByteString
          getNeighborhoodNameBytes() {
        return instance.getNeighborhoodNameBytes();
      }
      public Builder setNeighborhoodName(
          String value) {
        copyOnWrite();
        instance.setNeighborhoodName(value);
        return this;
      }
      public Builder clearNeighborhoodName() {
        copyOnWrite();
        instance.clearNeighborhoodName();
        return this;
      }
      public Builder setNeighborhoodNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setNeighborhoodNameBytes(value);
        return this;
      }

      public String getCityName() {
        return instance.getCityName();
      }
      public com.google.protobuf.ByteString
          getCityNameBytes() {
        return instance.getCityNameBytes();
      }
      public Builder setCityName(
          String value) {
        copyOnWrite();
        instance.setCityName(value);
        return this;
      }
      public Builder clearCityName() {
        copyOnWrite();
        instance.clearCityName();
        return this;
      }
      public Builder setCityNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCityNameBytes(value);
        return this;
      }

      public String getMunicipalitySubdivisionName() {
        return instance.getMunicipalitySubdivisionName();
      }
      public com.google.protobuf.ByteString
          getMunicipalitySubdivisionNameBytes() {
        return instance.getMunicipalitySubdivisionNameBytes();
      }
      public Builder setMunicipalitySubdivisionName(
          String value) {
        copyOnWrite();
        instance.setMunicipalitySubdivisionName(value);
        return this;
      }
      public Builder clearMunicipalitySubdivisionName() {
        copyOnWrite();
        instance.clearMunicipalitySubdivisionName();
        return this;
      }
      public Builder setMunicipalitySubdivisionNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setMunicipalitySubdivisionNameBytes(value);
        return this;
      }

      public String getMunicipalityName() {
        return instance.getMunicipalityName();
      }
      public com.google.protobuf.ByteString
          getMunicipalityNameBytes() {
        return instance.getMunicipalityNameBytes();
      }
      public Builder setMunicipalityName(
          String value) {
        copyOnWrite();
        instance.setMunicipalityName(value);
        return this;
      }
      public Builder clearMunicipalityName() {
        copyOnWrite();
        instance.clearMunicipalityName();
        return this;
      }
      public Builder setMunicipalityNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setMunicipalityNameBytes(value);
        return this;
      }

      public String getSubCountryName() {
        return instance.getSubCountryName();
      }
      public com.google.protobuf.ByteString
          getSubCountryNameBytes() {
        return instance.getSubCountryNameBytes();
      }
      public Builder setSubCountryName(
          String value) {
        copyOnWrite();
        instance.setSubCountryName(value);
        return this;
      }
      public Builder clearSubCountryName() {
        copyOnWrite();
        instance.clearSubCountryName();
        return this;
      }
      public Builder setSubCountryNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSubCountryNameBytes(value);
        return this;
      }

      public String getSubCountryCode() {
        return instance.getSubCountryCode();
      }
      public com.google.protobuf.ByteString
          getSubCountryCodeBytes() {
        return instance.getSubCountryCodeBytes();
      }
      public Builder setSubCountryCode(
          String value) {
        copyOnWrite();
        instance.setSubCountryCode(value);
        return this;
      }
      public Builder clearSubCountryCode() {
        copyOnWrite();
        instance.clearSubCountryCode();
        return this;
      }
      public Builder setSubCountryCodeBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSubCountryCodeBytes(value);
        return this;
      }

      public String getPostalCode() {
        return instance.getPostalCode();
      }
      public com.google.protobuf.ByteString
          getPostalCodeBytes() {
        return instance.getPostalCodeBytes();
      }
      public Builder setPostalCode(
          String value) {
        copyOnWrite();
        instance.setPostalCode(value);
        return this;
      }
      public Builder clearPostalCode() {
        copyOnWrite();
        instance.clearPostalCode();
        return this;
      }
      public Builder setPostalCodeBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setPostalCodeBytes(value);
        return this;
      }

      public String getCountryName() {
        return instance.getCountryName();
      }
      public com.google.protobuf.ByteString
          getCountryNameBytes() {
        return instance.getCountryNameBytes();
      }
      public Builder setCountryName(
          String value) {
        copyOnWrite();
        instance.setCountryName(value);
        return this;
      }
      public Builder clearCountryName() {
        copyOnWrite();
        instance.clearCountryName();
        return this;
      }
      public Builder setCountryNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCountryNameBytes(value);
        return this;
      }

      public String getCountryCodeAlpha3() {
        return instance.getCountryCodeAlpha3();
      }
      public com.google.protobuf.ByteString
          getCountryCodeAlpha3Bytes() {
        return instance.getCountryCodeAlpha3Bytes();
      }
      public Builder setCountryCodeAlpha3(
          String value) {
        copyOnWrite();
        instance.setCountryCodeAlpha3(value);
        return this;
      }
      public Builder clearCountryCodeAlpha3() {
        copyOnWrite();
        instance.clearCountryCodeAlpha3();
        return this;
      }
      public Builder setCountryCodeAlpha3Bytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCountryCodeAlpha3Bytes(value);
        return this;
      }

      public String getCountryCodeAlpha2() {
        return instance.getCountryCodeAlpha2();
      }
      public com.google.protobuf.ByteString
          getCountryCodeAlpha2Bytes() {
        return instance.getCountryCodeAlpha2Bytes();
      }
      public Builder setCountryCodeAlpha2(
          String value) {
        copyOnWrite();
        instance.setCountryCodeAlpha2(value);
        return this;
      }
      public Builder clearCountryCodeAlpha2() {
        copyOnWrite();
        instance.clearCountryCodeAlpha2();
        return this;
      }
      public Builder setCountryCodeAlpha2Bytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCountryCodeAlpha2Bytes(value);
        return this;
      }

      public String getFormattedAddress() {
        return instance.getFormattedAddress();
      }
      public com.google.protobuf.ByteString
          getFormattedAddressBytes() {
        return instance.getFormattedAddressBytes();
      }
      public Builder setFormattedAddress(
          String value) {
        copyOnWrite();
        instance.setFormattedAddress(value);
        return this;
      }
      public Builder clearFormattedAddress() {
        copyOnWrite();
        instance.clearFormattedAddress();
        return this;
      }
      public Builder setFormattedAddressBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setFormattedAddressBytes(value);
        return this;
      }

      public String getTaggedFormattedAddress() {
        return instance.getTaggedFormattedAddress();
      }
      public com.google.protobuf.ByteString
          getTaggedFormattedAddressBytes() {
        return instance.getTaggedFormattedAddressBytes();
      }
      public Builder setTaggedFormattedAddress(
          String value) {
        copyOnWrite();
        instance.setTaggedFormattedAddress(value);
        return this;
      }
      public Builder clearTaggedFormattedAddress() {
        copyOnWrite();
        instance.clearTaggedFormattedAddress();
        return this;
      }
      public Builder setTaggedFormattedAddressBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setTaggedFormattedAddressBytes(value);
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Address();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            // Encoded field layout for the table-driven parser, followed by the fields it refers to.
            Object[] objects = new Object[] {
              "houseNumber_",
              "streetName_",
              "hamletName_",
              "neighborhoodName_",
              "cityName_",
              "municipalitySubdivisionName_",
              "municipalityName_",
              "subCountryName_",
              "subCountryCode_",
              "postalCode_",
              "countryName_",
              "countryCodeAlpha3_",
              "countryCodeAlpha2_",
              "formattedAddress_",
              "taggedFormattedAddress_",
            };
            String info =
                "\u0000\u000f\u0000\u0000\u0001\u000f\u000f\u0000\u0000\u0000\u0001\u0208\u0002" +
                "\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\b\u0208\t\u0208" +
                "\n\u0208\u000b\u0208\f\u0208\r\u0208\u000e\u0208\u000f\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<Address> parser = PARSER;
          if (parser == null) {
            synchronized (Address.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Address>(DEFAULT_INSTANCE);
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


    private static final Address DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Address();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          Address.class, DEFAULT_INSTANCE);
    }

    public static Address getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Address> PARSER;

    public static com.google.protobuf.Parser<Address> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface AddressOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    String getHouseNumber();
    com.google.protobuf.ByteString
        getHouseNumberBytes();

    String getStreetName();
    com.google.protobuf.ByteString
        getStreetNameBytes();

    String getHamletName();
    com.google.protobuf.ByteString
        getHamletNameBytes();

    String getNeighborhoodName();
    com.google.protobuf.ByteString
        getNeighborhoodNameBytes();

    String getCityName();
    com.google.protobuf.ByteString
        getCityNameBytes();

    String getMunicipalitySubdivisionName();
    com.google.protobuf.ByteString
        getMunicipalitySubdivisionNameBytes();

    String getMunicipalityName();
    com.google.protobuf.ByteString
        getMunicipalityNameBytes();

    String getSubCountryName();
    com.google.protobuf.ByteString
        getSubCountryNameBytes();

    String getSubCountryCode();
    com.google.protobuf.ByteString
        getSubCountryCodeBytes();

    String getPostalCode();
    com.google.protobuf.ByteString
        getPostalCodeBytes();

    String getCountryName();
    com.google.protobuf.ByteString
        getCountryNameBytes();

    String getCountryCodeAlpha3();
    com.google.protobuf.ByteString
        getCountryCodeAlpha3Bytes();

    String getCountryCodeAlpha2();
    com.google.protobuf.ByteString
        getCountryCodeAlpha2Bytes();

    String getFormattedAddress();
    com.google.protobuf.ByteString
        getFormattedAddressBytes();

    String getTaggedFormattedAddress();
    com.google.protobuf.ByteString
        getTaggedFormattedAddressBytes();
  }
  /**
   * Protobuf type {@code Coordinate}
   */
  public  static final class Coordinate extends
      com.google.protobuf.GeneratedMessageLite<
          Coordinate, Coordinate.Builder> implements
      CoordinateOrBuilder {
    private Coordinate() {
    }
    public static final int LATITUDE_FIELD_NUMBER = 1;
    private double latitude_;
    public double getLatitude() {
      return latitude_;
    }
    private void setLatitude(double value) {
      
      latitude_ = value;
    }
    private void clearLatitude() {
      
      latitude_ = 0D;
    }

    public static final int LONGITUDE_FIELD_NUMBER = 2;
    private double longitude_;
    public double getLongitude() {
      return longitude_;
    }
    private void setLongitude(double value) {
      
      longitude_ = value;
    }
    private void clearLongitude() {
      
      longitude_ = 0D;
    }

    public static Coordinate parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Coordinate parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Coordinate parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Coordinate parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Coordinate parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Coordinate parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Coordinate parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Coordinate parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Coordinate parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Coordinate parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Coordinate parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Coordinate parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Coordinate prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code Coordinate}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Coordinate, Builder> implements
        CoordinateOrBuilder {
      // Construct using Coordinate.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      public double getLatitude() {
        return instance.getLatitude();
      }
      public Builder setLatitude(double value) {
        copyOnWrite();
        instance.setLatitude(value);
        return this;
      }
      public Builder clearLatitude() {
        copyOnWrite();
        instance.clearLatitude();
        return this;
      }

      public double getLongitude() {
        return instance.getLongitude();
      }
      public Builder setLongitude(double value) {
        copyOnWrite();
        instance.setLongitude(value);
        return this;
      }
      public Builder clearLongitude() {
        copyOnWrite();
        instance.clearLongitude();
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Coordinate();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            // Encoded field layout for the table-driven parser, followed by the fields it refers to.
            Object[] objects = new Object[] {
              "latitude_",
              "longitude_",
            };
            String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0000\u0002" +
                "\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<Coordinate> parser = PARSER;
          if (parser == null) {
            synchronized (Coordinate.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Coordinate>(DEFAULT_INSTANCE);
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


    private static final Coordinate DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Coordinate();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          Coordinate.class, DEFAULT_INSTANCE);
    }

    public static Coordinate getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Coordinate> PARSER;

    public static com.google.protobuf.Parser<Coordinate> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CoordinateOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    double getLatitude();

    double getLongitude();
  }


  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
