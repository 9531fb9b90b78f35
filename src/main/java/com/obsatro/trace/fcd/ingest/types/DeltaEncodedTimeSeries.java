/*
 * Holds a protobuf message with seven scalar fields and converts it to and from the protobuf wire
 * format: two int64 bases, two byte strings of deltas, two int64 exponents and one sint64
 * exponent. Instances are immutable. Values are set on the nested Builder, which marks each
 * assigned field in a bit mask, and buildPartial copies only the marked fields into a new message.
 * Parsing goes through the shared PARSER, which runs a fresh Builder's tag loop over the input and
 * builds the result. writeTo and getSerializedSize walk the fields in field-number order and skip
 * any field that holds zero or an empty byte string, so an unset field and a zero field look the
 * same on the wire.
 */
package com.obsatro.trace.fcd.ingest.types;

import com.google.protobuf.GeneratedMessageV3;

public final class DeltaEncodedTimeSeries extends
    GeneratedMessageV3 implements
    DeltaEncodedTimeSeriesOrBuilder {
  private static final long serialVersionUID = 0L;
  // Use DeltaEncodedTimeSeries.newBuilder() to construct.
  private DeltaEncodedTimeSeries(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Creates a message with every field at its default. It backs DEFAULT_INSTANCE and newInstance,
   * so both byte fields start as the EMPTY constant rather than null.
   */
  private DeltaEncodedTimeSeries() {
    datumDeltas_ = com.google.protobuf.ByteString.EMPTY;
    timestampDeltas_ = com.google.protobuf.ByteString.EMPTY;
  }

  /**
   * Returns a new empty message for the base runtime. The UnusedPrivateParameter type only limits
   * who can call this override.
   */
  @java.lang.Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    return new DeltaEncodedTimeSeries();
  }

  /**
   * The descriptor is a static field of Base. Reflection, equals on other message types and
   * hashCode all rely on it, and hashCode mixes in its hash.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return Base.internal_static_com_obsatro_trace_fcd_ingest_types_DeltaEncodedTimeSeries_descriptor;
  }

  /**
   * Lazily binds the reflective getters and setters for this class and its Builder on first use.
   * The generic getField and setField paths of the base classes need this table.
   */
  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return Base.internal_static_com_obsatro_trace_fcd_ingest_types_DeltaEncodedTimeSeries_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            DeltaEncodedTimeSeries.class, Builder.class);
  }

  /**
   * Field numbers go into each tag that writeTo emits and into the case labels of the Builder's
   * parse loop, so renumbering a field makes existing serialized bytes decode into the wrong
   * field.
   */
  public static final int DATUM_BASIS_FIELD_NUMBER = 1;
  /**
   * Zero is both the default and the value that writeTo skips, so a reader cannot tell an unset
   * datum basis from one set to 0.
   */
  private long datumBasis_ = 0L;
  /**
   * <code>int64 datum_basis = 1;</code>
   * @return The datumBasis.
   */
  @java.lang.Override
  public long getDatumBasis() {
    return datumBasis_;
  }

  public static final int TIMESTAMP_BASIS_FIELD_NUMBER = 2;
  private long timestampBasis_ = 0L;
  /**
   * <code>int64 timestamp_basis = 2;</code>
   * @return The timestampBasis.
   */
  @java.lang.Override
  public long getTimestampBasis() {
    return timestampBasis_;
  }

  public static final int DATUM_DELTAS_FIELD_NUMBER = 3;
  /**
   * Never null. The private constructors start it at EMPTY, and the Builder setter rejects null
   * before it can reach buildPartial0.
   */
  private com.google.protobuf.ByteString datumDeltas_ = com.google.protobuf.ByteString.EMPTY;
  /**
   * <code>bytes datum_deltas = 3;</code>
   * @return The datumDeltas.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString getDatumDeltas() {
    return datumDeltas_;
  }

  public static final int TIMESTAMP_DELTAS_FIELD_NUMBER = 4;
  private com.google.protobuf.ByteString timestampDeltas_ = com.google.protobuf.ByteString.EMPTY;
  /**
   * <code>bytes timestamp_deltas = 4;</code>
   * @return The timestampDeltas.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString getTimestampDeltas() {
    return timestampDeltas_;
  }

  public static final int TIMESTAMP_DELTA_EXPONENT_FIELD_NUMBER = 5;
  /**
   * Declared sint64, unlike the other exponents, so it is ZigZag-encoded on the wire. Small
   * negative values take one byte here, where an int64 -1 takes ten.
   */
  private long timestampDeltaExponent_ = 0L;
  /**
   * <code>sint64 timestamp_delta_exponent = 5;</code>
   * @return The timestampDeltaExponent.
   */
  @java.lang.Override
  public long getTimestampDeltaExponent() {
    return timestampDeltaExponent_;
  }

  public static final int DATUM_DELTA_EXPONENT_FIELD_NUMBER = 6;
  private long datumDeltaExponent_ = 0L;
  /**
   * <code>int64 datum_delta_exponent = 6;</code>
   * @return The datumDeltaExponent.
   */
  @java.lang.Override
  public long getDatumDeltaExponent() {
    return datumDeltaExponent_;
  }

  public static final int DATUM_SERIES_EXPONENT_FIELD_NUMBER = 7;
  private long datumSeriesExponent_ = 0L;
  /**
   * <code>int64 datum_series_exponent = 7;</code>
   * @return The datumSeriesExponent.
   */
  @java.lang.Override
  public long getDatumSeriesExponent() {
    return datumSeriesExponent_;
  }

  /**
   * Cache for isInitialized: -1 means not yet computed, 1 means true and 0 means false.
   */
  private byte memoizedIsInitialized = -1;
  @java.lang.Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // The message has no required fields, so the check has nothing to test and simply records and
    // returns true.
    memoizedIsInitialized = 1;
    return true;
  }

  @java.lang.Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Each field is written only when it differs from zero or empty. The ascending field-number
    // order gives a canonical byte layout for equal messages.
    if (datumBasis_ != 0L) {
      output.writeInt64(1, datumBasis_);
    }
    if (timestampBasis_ != 0L) {
      output.writeInt64(2, timestampBasis_);
    }
    if (!datumDeltas_.isEmpty()) {
      output.writeBytes(3, datumDeltas_);
    }
    if (!timestampDeltas_.isEmpty()) {
      output.writeBytes(4, timestampDeltas_);
    }
    // writeSInt64 ZigZag-maps the value before the varint. For example, -3 becomes 5 and occupies
    // one byte after the tag.
    if (timestampDeltaExponent_ != 0L) {
      output.writeSInt64(5, timestampDeltaExponent_);
    }
    if (datumDeltaExponent_ != 0L) {
      output.writeInt64(6, datumDeltaExponent_);
    }
    if (datumSeriesExponent_ != 0L) {
      output.writeInt64(7, datumSeriesExponent_);
    }
    // Fields that were read but not recognised are written back after the known ones, so a
    // parse-then-write round trip keeps them.
    getUnknownFields().writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    // memoizedSize is -1 until the first call. Because the message never changes after
    // construction, the cached size stays valid.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // The size is tag bytes plus varint bytes. Worked example: a datumBasis of 300 adds 1 tag byte
    // and 2 varint bytes, so 3 in total.
    if (datumBasis_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(1, datumBasis_);
    }
    if (timestampBasis_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(2, timestampBasis_);
    }
    if (!datumDeltas_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(3, datumDeltas_);
    }
    if (!timestampDeltas_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(4, timestampDeltas_);
    }
    // The encoding choice matters here. A timestampDeltaExponent of -1 adds 2 bytes (ZigZag 1),
    // while datumDeltaExponent = -1 through computeInt64Size adds 11 bytes (1 tag byte plus 10
    // varint bytes).
    if (timestampDeltaExponent_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeSInt64Size(5, timestampDeltaExponent_);
    }
    if (datumDeltaExponent_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(6, datumDeltaExponent_);
    }
    if (datumSeriesExponent_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(7, datumSeriesExponent_);
    }
    // Unknown fields are counted because writeTo emits them, so the cached size must match the
    // bytes actually written.
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @java.lang.Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof DeltaEncodedTimeSeries)) {
      // Objects of any other type fall back to the base class comparison instead of returning
      // false directly.
      return super.equals(obj);
    }
    DeltaEncodedTimeSeries other = (DeltaEncodedTimeSeries) obj;

    if (getDatumBasis()
        != other.getDatumBasis()) return false;
    if (getTimestampBasis()
        != other.getTimestampBasis()) return false;
    // ByteString.equals compares contents, so two messages built from separate byte arrays with
    // the same bytes are equal.
    if (!getDatumDeltas()
        .equals(other.getDatumDeltas())) return false;
    if (!getTimestampDeltas()
        .equals(other.getTimestampDeltas())) return false;
    if (getTimestampDeltaExponent()
        != other.getTimestampDeltaExponent()) return false;
    if (getDatumDeltaExponent()
        != other.getDatumDeltaExponent()) return false;
    if (getDatumSeriesExponent()
        != other.getDatumSeriesExponent()) return false;
    // Unknown fields take part in equality, so two messages whose known fields match can still
    // differ.
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @java.lang.Override
  public int hashCode() {
    // A memoizedHashCode of 0 means not yet computed. A hash that really comes out as 0 is
    // recomputed on each call, though the result is the same every time.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // Each field adds its number times 37 and then its value hash times 53. Unknown fields are
    // mixed in last with 29, matching the fields that equals compares.
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + DATUM_BASIS_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getDatumBasis());
    hash = (37 * hash) + TIMESTAMP_BASIS_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getTimestampBasis());
    hash = (37 * hash) + DATUM_DELTAS_FIELD_NUMBER;
    hash = (53 * hash) + getDatumDeltas().hashCode();
    hash = (37 * hash) + TIMESTAMP_DELTAS_FIELD_NUMBER;
    hash = (53 * hash) + getTimestampDeltas().hashCode();
    hash = (37 * hash) + TIMESTAMP_DELTA_EXPONENT_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getTimestampDeltaExponent());
    hash = (37 * hash) + DATUM_DELTA_EXPONENT_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getDatumDeltaExponent());
    hash = (37 * hash) + DATUM_SERIES_EXPONENT_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getDatumSeriesExponent());
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static DeltaEncodedTimeSeries parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Every byte-source overload hands the data to PARSER. Malformed input raises
    // InvalidProtocolBufferException carrying the partially built message.
    return PARSER.parseFrom(data);
  }
  public static DeltaEncodedTimeSeries parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static DeltaEncodedTimeSeries parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static DeltaEncodedTimeSeries parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static DeltaEncodedTimeSeries parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static DeltaEncodedTimeSeries parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static DeltaEncodedTimeSeries parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    // The stream overloads go through parseWithIOException, so a failure of the underlying stream
    // reaches the caller as a plain IOException rather than a wrapped protobuf exception.
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }
  public static DeltaEncodedTimeSeries parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static DeltaEncodedTimeSeries parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Reads a varint length prefix and then exactly that many bytes. This lets several messages be
    // read one after another from the same stream.
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
  }

  public static DeltaEncodedTimeSeries parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static DeltaEncodedTimeSeries parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }
  public static DeltaEncodedTimeSeries parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }

  @java.lang.Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // The default instance's toBuilder returns a fresh Builder with no fields marked.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(DeltaEncodedTimeSeries prototype) {
    // Only the prototype's non-zero and non-empty fields are copied, by the rules of mergeFrom.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @java.lang.Override
  public Builder toBuilder() {
    // The default instance skips the merge because it has nothing to copy. Any other message is
    // merged into a fresh Builder.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @java.lang.Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // A builder attached to a parent reports every change to that parent through onChanged.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code DeltaEncodedTimeSeries}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      DeltaEncodedTimeSeriesOrBuilder {
    /**
     * Builder state consists of seven value fields plus the bitField0_ mask. The mask, not the
     * values, decides which fields buildPartial copies.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return Base.internal_static_com_obsatro_trace_fcd_ingest_types_DeltaEncodedTimeSeries_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return Base.internal_static_com_obsatro_trace_fcd_ingest_types_DeltaEncodedTimeSeries_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              DeltaEncodedTimeSeries.class, Builder.class);
    }

    // Construct using DeltaEncodedTimeSeries.newBuilder()
    private Builder() {

    }

    /**
     * The parent is stored by the base class, and each later onChanged call notifies it.
     */
    private Builder(
        BuilderParent parent) {
      super(parent);

    }
    @java.lang.Override
    public Builder clear() {
      // super.clear resets unknown fields. Zeroing bitField0_ below makes the next buildPartial
      // skip copying entirely.
      super.clear();
      bitField0_ = 0;
      datumBasis_ = 0L;
      timestampBasis_ = 0L;
      datumDeltas_ = com.google.protobuf.ByteString.EMPTY;
      timestampDeltas_ = com.google.protobuf.ByteString.EMPTY;
      timestampDeltaExponent_ = 0L;
      datumDeltaExponent_ = 0L;
      datumSeriesExponent_ = 0L;
      return this;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return Base.internal_static_com_obsatro_trace_fcd_ingest_types_DeltaEncodedTimeSeries_descriptor;
    }

    @java.lang.Override
    public DeltaEncodedTimeSeries getDefaultInstanceForType() {
      return DeltaEncodedTimeSeries.getDefaultInstance();
    }

    @java.lang.Override
    public DeltaEncodedTimeSeries build() {
      // With no required fields, isInitialized returns true, so build yields the same result as
      // buildPartial.
      DeltaEncodedTimeSeries result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @java.lang.Override
    public DeltaEncodedTimeSeries buildPartial() {
      // The new message starts with every field at its default before any values are copied in.
      DeltaEncodedTimeSeries result = new DeltaEncodedTimeSeries(this);
      // When no field has been marked, the copy is skipped and the result equals the default
      // instance's contents.
      if (bitField0_ != 0) { buildPartial0(result); }
      // onBuilt lets an attached parent know that the builder has produced a message.
      onBuilt();
      return result;
    }

    private void buildPartial0(DeltaEncodedTimeSeries result) {
      // Each bit stands for one field: 0x01 for field 1 through 0x40 for field 7. For example, a
      // mask of 0x05 copies only datumBasis and datumDeltas and leaves every other field at its
      // default.
      int from_bitField0_ = bitField0_;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.datumBasis_ = datumBasis_;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.timestampBasis_ = timestampBasis_;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.datumDeltas_ = datumDeltas_;
      }
      if (((from_bitField0_ & 0x00000008) != 0)) {
        result.timestampDeltas_ = timestampDeltas_;
      }
      if (((from_bitField0_ & 0x00000010) != 0)) {
        result.timestampDeltaExponent_ = timestampDeltaExponent_;
      }
      if (((from_bitField0_ & 0x00000020) != 0)) {
        result.datumDeltaExponent_ = datumDeltaExponent_;
      }
      if (((from_bitField0_ & 0x00000040) != 0)) {
        result.datumSeriesExponent_ = datumSeriesExponent_;
      }
    }

    @java.lang.Override
    public Builder clone() {
      return super.clone();
    }
    /**
     * These reflective overrides delegate to the base class through the field accessor table. They
     * return Builder so that chained calls keep the concrete type.
     */
    @java.lang.Override
    public Builder setField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        Object value) {
      return super.setField(field, value);
    }
    @java.lang.Override
    public Builder clearField(
        com.google.protobuf.Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    @java.lang.Override
    public Builder clearOneof(
        com.google.protobuf.Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    @java.lang.Override
    public Builder setRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @java.lang.Override
    public Builder addRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        Object value) {
      return super.addRepeatedField(field, value);
    }
    @java.lang.Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      // A message of the same type takes the typed, field-by-field path. Any other message is
      // merged reflectively by the base class.
      if (other instanceof DeltaEncodedTimeSeries) {
        return mergeFrom((DeltaEncodedTimeSeries)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(DeltaEncodedTimeSeries other) {
      // Merging the default instance would change nothing, so it returns right away.
      if (other == DeltaEncodedTimeSeries.getDefaultInstance()) return this;
      // Only non-default values overwrite, so a merge can never reset a field to zero. For
      // example, if this builder has datumBasis 5 and other has 0, the result keeps 5.
      if (other.getDatumBasis() != 0L) {
        setDatumBasis(other.getDatumBasis());
      }
      if (other.getTimestampBasis() != 0L) {
        setTimestampBasis(other.getTimestampBasis());
      }
      // A byte field is copied when other's value is not the EMPTY constant object itself.
      if (other.getDatumDeltas() != com.google.protobuf.ByteString.EMPTY) {
        setDatumDeltas(other.getDatumDeltas());
      }
      if (other.getTimestampDeltas() != com.google.protobuf.ByteString.EMPTY) {
        setTimestampDeltas(other.getTimestampDeltas());
      }
      if (other.getTimestampDeltaExponent() != 0L) {
        setTimestampDeltaExponent(other.getTimestampDeltaExponent());
      }
      if (other.getDatumDeltaExponent() != 0L) {
        setDatumDeltaExponent(other.getDatumDeltaExponent());
      }
      if (other.getDatumSeriesExponent() != 0L) {
        setDatumSeriesExponent(other.getDatumSeriesExponent());
      }
      // Unknown fields from other are added to this builder's unknown fields rather than replacing
      // them.
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @java.lang.Override
    public final boolean isInitialized() {
      return true;
    }

    @java.lang.Override
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // The registry is required even though this message declares no extensions.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of the input, which is the normal way the loop stops.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // A tag is the field number shifted left by 3, ORed with the wire type. For example, 8
            // = (1 << 3) | 0 is field 1 as a varint.
            case 8: {
              datumBasis_ = input.readInt64();
              bitField0_ |= 0x00000001;
              break;
            } // case 8
            case 16: {
              timestampBasis_ = input.readInt64();
              bitField0_ |= 0x00000002;
              break;
            } // case 16
            // 26 = (3 << 3) | 2 is field 3 with a length-delimited wire type, so readBytes reads a
            // length prefix followed by that many bytes.
            case 26: {
              datumDeltas_ = input.readBytes();
              bitField0_ |= 0x00000004;
              break;
            } // case 26
            case 34: {
              timestampDeltas_ = input.readBytes();
              bitField0_ |= 0x00000008;
              break;
            } // case 34
            // 40 = (5 << 3) | 0. readSInt64 undoes the ZigZag mapping, so wire value 5 becomes -3.
            case 40: {
              timestampDeltaExponent_ = input.readSInt64();
              bitField0_ |= 0x00000010;
              break;
            } // case 40
            case 48: {
              datumDeltaExponent_ = input.readInt64();
              bitField0_ |= 0x00000020;
              break;
            } // case 48
            case 56: {
              datumSeriesExponent_ = input.readInt64();
              bitField0_ |= 0x00000040;
              break;
            } // case 56
            default: {
              // Unrecognised tags are kept as unknown fields. A false return means an end-group
              // tag was reached, which also ends this message.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // If the protobuf exception wraps a stream IOException, the underlying IOException is
        // rethrown instead.
        throw e.unwrapIOException();
      } finally {
        // Runs even when parsing fails, so a parent still hears about fields that were assigned
        // before the error.
        onChanged();
      } // finally
      return this;
    }
    /**
     * Assignment mask: bit 0x01 stands for datumBasis and each later field takes the next bit, up
     * to 0x40 for datumSeriesExponent. Setters set a bit, clearers unset it, and the parse loop
     * sets one bit per field read.
     */
    private int bitField0_;

    private long datumBasis_ ;
    /**
     * <code>int64 datum_basis = 1;</code>
     * @return The datumBasis.
     */
    @java.lang.Override
    public long getDatumBasis() {
      return datumBasis_;
    }
    /**
     * <code>int64 datum_basis = 1;</code>
     * @param value The datumBasis to set.
     * @return This builder for chaining.
     */
    public Builder setDatumBasis(long value) {

      // The bit is set even when the value is 0, so buildPartial copies an explicit zero. A
      // mergeFrom from another message would skip that zero.
      datumBasis_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <code>int64 datum_basis = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearDatumBasis() {
      // Clearing unsets the bit and restores the default, so buildPartial leaves this field at its
      // default value.
      bitField0_ = (bitField0_ & ~0x00000001);
      datumBasis_ = 0L;
      onChanged();
      return this;
    }

    private long timestampBasis_ ;
    /**
     * <code>int64 timestamp_basis = 2;</code>
     * @return The timestampBasis.
     */
    @java.lang.Override
    public long getTimestampBasis() {
      return timestampBasis_;
    }
    /**
     * <code>int64 timestamp_basis = 2;</code>
     * @param value The timestampBasis to set.
     * @return This builder for chaining.
     */
    public Builder setTimestampBasis(long value) {

      timestampBasis_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>int64 timestamp_basis = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearTimestampBasis() {
      bitField0_ = (bitField0_ & ~0x00000002);
      timestampBasis_ = 0L;
      onChanged();
      return this;
    }

    private com.google.protobuf.ByteString datumDeltas_ = com.google.protobuf.ByteString.EMPTY;
    /**
     * <code>bytes datum_deltas = 3;</code>
     * @return The datumDeltas.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getDatumDeltas() {
      return datumDeltas_;
    }
    /**
     * <code>bytes datum_deltas = 3;</code>
     * @param value The datumDeltas to set.
     * @return This builder for chaining.
     */
    public Builder setDatumDeltas(com.google.protobuf.ByteString value) {
      // Null is rejected here, which keeps the byte fields non-null in both the builder and the
      // built message.
      if (value == null) { throw new NullPointerException(); }
      datumDeltas_ = value;
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <code>bytes datum_deltas = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearDatumDeltas() {
      bitField0_ = (bitField0_ & ~0x00000004);
      // The default value is taken from the default instance, which is the EMPTY constant.
      datumDeltas_ = getDefaultInstance().getDatumDeltas();
      onChanged();
      return this;
    }

    private com.google.protobuf.ByteString timestampDeltas_ = com.google.protobuf.ByteString.EMPTY;
    /**
     * <code>bytes timestamp_deltas = 4;</code>
     * @return The timestampDeltas.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getTimestampDeltas() {
      return timestampDeltas_;
    }
    /**
     * <code>bytes timestamp_deltas = 4;</code>
     * @param value The timestampDeltas to set.
     * @return This builder for chaining.
     */
    public Builder setTimestampDeltas(com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      timestampDeltas_ = value;
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <code>bytes timestamp_deltas = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearTimestampDeltas() {
      bitField0_ = (bitField0_ & ~0x00000008);
      timestampDeltas_ = getDefaultInstance().getTimestampDeltas();
      onChanged();
      return this;
    }

    private long timestampDeltaExponent_ ;
    /**
     * <code>sint64 timestamp_delta_exponent = 5;</code>
     * @return The timestampDeltaExponent.
     */
    @java.lang.Override
    public long getTimestampDeltaExponent() {
      return timestampDeltaExponent_;
    }
    /**
     * <code>sint64 timestamp_delta_exponent = 5;</code>
     * @param value The timestampDeltaExponent to set.
     * @return This builder for chaining.
     */
    public Builder setTimestampDeltaExponent(long value) {

      // Any long is accepted. The sint64 encoding only changes how many bytes the value takes when
      // written.
      timestampDeltaExponent_ = value;
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }
    /**
     * <code>sint64 timestamp_delta_exponent = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearTimestampDeltaExponent() {
      bitField0_ = (bitField0_ & ~0x00000010);
      timestampDeltaExponent_ = 0L;
      onChanged();
      return this;
    }

    private long datumDeltaExponent_ ;
    /**
     * <code>int64 datum_delta_exponent = 6;</code>
     * @return The datumDeltaExponent.
     */
    @java.lang.Override
    public long getDatumDeltaExponent() {
      return datumDeltaExponent_;
    }
    /**
     * <code>int64 datum_delta_exponent = 6;</code>
     * @param value The datumDeltaExponent to set.
     * @return This builder for chaining.
     */
    public Builder setDatumDeltaExponent(long value) {

      datumDeltaExponent_ = value;
      bitField0_ |= 0x00000020;
      onChanged();
      return this;
    }
    /**
     * <code>int64 datum_delta_exponent = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearDatumDeltaExponent() {
      bitField0_ = (bitField0_ & ~0x00000020);
      datumDeltaExponent_ = 0L;
      onChanged();
      return this;
    }

    private long datumSeriesExponent_ ;
    /**
     * <code>int64 datum_series_exponent = 7;</code>
     * @return The datumSeriesExponent.
     */
    @java.lang.Override
    public long getDatumSeriesExponent() {
      return datumSeriesExponent_;
    }
    /**
     * <code>int64 datum_series_exponent = 7;</code>
     * @param value The datumSeriesExponent to set.
     * @return This builder for chaining.
     */
    public Builder setDatumSeriesExponent(long value) {

      datumSeriesExponent_ = value;
      bitField0_ |= 0x00000040;
      onChanged();
      return this;
    }
    /**
     * <code>int64 datum_series_exponent = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearDatumSeriesExponent() {
      bitField0_ = (bitField0_ & ~0x00000040);
      datumSeriesExponent_ = 0L;
      onChanged();
      return this;
    }
    @java.lang.Override
    public final Builder setUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      // Declared final so that subclasses cannot change how unknown fields are stored. Both
      // overrides delegate to the base builder.
      return super.setUnknownFields(unknownFields);
    }

    @java.lang.Override
    public final Builder mergeUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }

  }

  /**
   * One shared empty message, created when the class is first loaded. It is returned by
   * getDefaultInstance and used by newBuilder and toBuilder.
   */
  private static final DeltaEncodedTimeSeries DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new DeltaEncodedTimeSeries();
  }

  public static DeltaEncodedTimeSeries getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final com.google.protobuf.Parser<DeltaEncodedTimeSeries>
      PARSER = new com.google.protobuf.AbstractParser<DeltaEncodedTimeSeries>() {
    @java.lang.Override
    public DeltaEncodedTimeSeries parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Every parse starts from a fresh Builder, so no state is shared between separate parse
      // calls.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // On malformed input, the message built so far is attached to the exception, so callers
        // can inspect what was read before the failure.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (com.google.protobuf.UninitializedMessageException e) {
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (java.io.IOException e) {
        // Any other I/O failure is wrapped as an InvalidProtocolBufferException, again carrying
        // the partial message.
        throw new com.google.protobuf.InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // buildPartial rather than build is used here. For this message the two produce the same
      // result, because nothing is required.
      return builder.buildPartial();
    }
  };

  public static com.google.protobuf.Parser<DeltaEncodedTimeSeries> parser() {
    return PARSER;
  }

  @java.lang.Override
  public com.google.protobuf.Parser<DeltaEncodedTimeSeries> getParserForType() {
    return PARSER;
  }

  @java.lang.Override
  public DeltaEncodedTimeSeries getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
