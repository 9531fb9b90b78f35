package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Int64Value;
import com.google.protobuf.Int64ValueOrBuilder;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.obsatro.trace.fcd.event.codes.navsdk.OnlineDataEvent;

import java.io.IOException;

/**
 * Top-level message whose only shown content is the nested DiskSpaceUsed type and its builder.
 */
public final class DataStore extends GeneratedMessageV3 implements DataStoreOrBuilder {
  private static final DataStore DEFAULT_INSTANCE = new DataStore();
  private int bitField0_;

  /**
   * Read view shared by DiskSpaceUsed and its Builder. The size and count fields are Int64Value
   * wrappers, so has* tells an absent value apart from an explicit zero.
   */
  public interface DiskSpaceUsedOrBuilder extends MessageOrBuilder {

    int getDataTypeValue();
    OnlineDataEvent.DataType getDataType();

    boolean hasInCacheSizeBytes();
    Int64Value getInCacheSizeBytes();
    Int64ValueOrBuilder getInCacheSizeBytesOrBuilder();

    boolean hasOnDiskSizeBytes();
    Int64Value getOnDiskSizeBytes();
    Int64ValueOrBuilder getOnDiskSizeBytesOrBuilder();

    boolean hasConfiguredMaxSizeBytes();
    Int64Value getConfiguredMaxSizeBytes();
    Int64ValueOrBuilder getConfiguredMaxSizeBytesOrBuilder();

    boolean hasCount();
    Int64Value getCount();
    Int64ValueOrBuilder getCountOrBuilder();
  }

  public static final class DiskSpaceUsed extends GeneratedMessageV3 implements DiskSpaceUsedOrBuilder {
    private static final DiskSpaceUsed DEFAULT_INSTANCE = new DiskSpaceUsed();

    /**
     * Presence bits for the four wrapper fields only: 1 = inCacheSizeBytes, 2 = onDiskSizeBytes, 4
     * = configuredMaxSizeBytes, 8 = count. dataType_ has no bit here and counts as present
     * whenever it differs from its default.
     */
    private int bitField0_;
    private Int64Value configuredMaxSizeBytes_;
    private Int64Value count_;
    private Int64Value inCacheSizeBytes_;
    private Int64Value onDiskSizeBytes_;
    private int dataType_;

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // The enum is left off the wire when it equals UNKNOWN_DOWNLOAD_TYPE, so a reader sees that
      // value as absent rather than as an explicit setting.
      if (dataType_ != OnlineDataEvent.DataType.UNKNOWN_DOWNLOAD_TYPE.getNumber()) {
        output.writeEnum(1, dataType_);
      }
      if (((bitField0_ & 1) != 0)) {
        output.writeMessage(2, getInCacheSizeBytes());
      }
      if (((bitField0_ & 2) != 0)) {
        output.writeMessage(3, getOnDiskSizeBytes());
      }
      if (((bitField0_ & 4) != 0)) {
        output.writeMessage(4, getConfiguredMaxSizeBytes());
      }
      if (((bitField0_ & 8) != 0)) {
        output.writeMessage(5, getCount());
      }
      // Fields this version could not parse are written back out, so a round trip keeps data from
      // newer senders.
      getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // -1 means the size is not cached yet. Each condition below must match writeTo, or the
      // cached size will disagree with the bytes written.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (dataType_ != OnlineDataEvent.DataType.UNKNOWN_DOWNLOAD_TYPE.getNumber()) {
        size += CodedOutputStream.computeEnumSize(1, dataType_);
      }
      if (((bitField0_ & 1) != 0)) {
        size += CodedOutputStream.computeMessageSize(2, getInCacheSizeBytes());
      }
      if (((bitField0_ & 2) != 0)) {
        size += CodedOutputStream.computeMessageSize(3, getOnDiskSizeBytes());
      }
      if (((bitField0_ & 4) != 0)) {
        size += CodedOutputStream.computeMessageSize(4, getConfiguredMaxSizeBytes());
      }
      if (((bitField0_ & 8) != 0)) {
        size += CodedOutputStream.computeMessageSize(5, getCount());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      // Objects of another type go to the superclass comparison. Presence is compared before
      // values, so an unset wrapper never equals one set to zero.
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof DiskSpaceUsed)) {
        return super.equals(obj);
      }
      DiskSpaceUsed other = (DiskSpaceUsed) obj;

      // Raw numbers are compared, so two enum values unknown to this build still compare by
      // number.
      if (dataType_ != other.dataType_) return false;
      if (hasInCacheSizeBytes() != other.hasInCacheSizeBytes()) return false;
      if (hasInCacheSizeBytes()) {
        if (!getInCacheSizeBytes()
            .equals(other.getInCacheSizeBytes())) return false;
      }
      if (hasOnDiskSizeBytes() != other.hasOnDiskSizeBytes()) return false;
      if (hasOnDiskSizeBytes()) {
        if (!getOnDiskSizeBytes()
            .equals(other.getOnDiskSizeBytes())) return false;
      }
      if (hasConfiguredMaxSizeBytes() != other.hasConfiguredMaxSizeBytes()) return false;
      if (hasConfiguredMaxSizeBytes()) {
        if (!getConfiguredMaxSizeBytes()
            .equals(other.getConfiguredMaxSizeBytes())) return false;
      }
      if (hasCount() != other.hasCount()) return false;
      if (hasCount()) {
        if (!getCount()
            .equals(other.getCount())) return false;
      }
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // 0 means not computed yet. A hash that really comes out as 0 is recomputed on every call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      // Each field number is mixed in with 37 and its value with 53, so equal values in different
      // fields hash differently.
      hash = (37 * hash) + 1;
      hash = (53 * hash) + dataType_;
      if (hasInCacheSizeBytes()) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + getInCacheSizeBytes().hashCode();
      }
      if (hasOnDiskSizeBytes()) {
        hash = (37 * hash) + 3;
        hash = (53 * hash) + getOnDiskSizeBytes().hashCode();
      }
      if (hasConfiguredMaxSizeBytes()) {
        hash = (37 * hash) + 4;
        hash = (53 * hash) + getConfiguredMaxSizeBytes().hashCode();
      }
      if (hasCount()) {
        hash = (37 * hash) + 5;
        hash = (53 * hash) + getCount().hashCode();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static DiskSpaceUsed parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static DiskSpaceUsed parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static DiskSpaceUsed parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static DiskSpaceUsed parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static DiskSpaceUsed parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static DiskSpaceUsed parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static DiskSpaceUsed parseFrom(java.io.InputStream input)
        throws IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static DiskSpaceUsed parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static DiskSpaceUsed parseDelimitedFrom(java.io.InputStream input)
        throws IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static DiskSpaceUsed parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static DiskSpaceUsed parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static DiskSpaceUsed parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // The default instance has no state, so toBuilder on it returns an empty Builder.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(DiskSpaceUsed prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // Only non-default instances pay for a field-by-field merge into the new builder.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    public static DiskSpaceUsed getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<DiskSpaceUsed> parser() {
      return PARSER;
    }

    @Override
    public Parser<DiskSpaceUsed> getParserForType() {
      return PARSER;
    }

    @Override
    public DiskSpaceUsed getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
        DiskSpaceUsedOrBuilder {

      /**
       * Builder presence bits are offset by one from the message's: 0x01 = dataType, 0x02 =
       * inCacheSizeBytes, 0x04 = onDiskSizeBytes, 0x08 = configuredMaxSizeBytes, 0x10 = count.
       */
      private int bitField0_;

      private int dataType_ = 0;

      private Int64Value count_;
      private com.google.protobuf.SingleFieldBuilderV3<
          Int64Value, Int64Value.Builder, Int64ValueOrBuilder> countBuilder_;
      private Int64Value configuredMaxSizeBytes_;
      private com.google.protobuf.SingleFieldBuilderV3<
          Int64Value, Int64Value.Builder, Int64ValueOrBuilder> configuredMaxSizeBytesBuilder_;
      private Int64Value inCacheSizeBytes_;
      private com.google.protobuf.SingleFieldBuilderV3<
          Int64Value, Int64Value.Builder, Int64ValueOrBuilder> inCacheSizeBytesBuilder_;
      private Int64Value onDiskSizeBytes_;
      private com.google.protobuf.SingleFieldBuilderV3<
          Int64Value, Int64Value.Builder, Int64ValueOrBuilder> onDiskSizeBytesBuilder_;

      public static final Descriptors.Descriptor getDescriptor() {
        return DataStoreOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_DataStore_DiskSpaceUsed_descriptor;
      }

      @Override
      protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return DataStoreOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_DataStore_DiskSpaceUsed_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                DiskSpaceUsed.class, Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      /**
       * When the library flag is set, nested builders are created up front instead of on first
       * access.
       */
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders) {
          getInCacheSizeBytesFieldBuilder();
          getOnDiskSizeBytesFieldBuilder();
          getConfiguredMaxSizeBytesFieldBuilder();
          getCountFieldBuilder();
        }
      }

      @Override
      public Builder clear() {
        super.clear();
        // Presence bits are cleared first. Each nested builder is then disposed so it no longer
        // reports changes to this builder.
        bitField0_ = 0;
        dataType_ = 0;
        inCacheSizeBytes_ = null;
        if (inCacheSizeBytesBuilder_ != null) {
          inCacheSizeBytesBuilder_.dispose();
          inCacheSizeBytesBuilder_ = null;
        }
        onDiskSizeBytes_ = null;
        if (onDiskSizeBytesBuilder_ != null) {
          onDiskSizeBytesBuilder_.dispose();
          onDiskSizeBytesBuilder_ = null;
        }
        configuredMaxSizeBytes_ = null;
        if (configuredMaxSizeBytesBuilder_ != null) {
          configuredMaxSizeBytesBuilder_.dispose();
          configuredMaxSizeBytesBuilder_ = null;
        }
        count_ = null;
        if (countBuilder_ != null) {
          countBuilder_.dispose();
          countBuilder_ = null;
        }
        return this;
      }

      @Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return DataStoreOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_DataStore_DiskSpaceUsed_descriptor;
      }

      @Override
      public DiskSpaceUsed getDefaultInstanceForType() {
        return DiskSpaceUsed.getDefaultInstance();
      }

      @Override
      public DiskSpaceUsed build() {
        DiskSpaceUsed result = buildPartial();
        // build rejects a result that reports itself uninitialized. buildPartial skips that check.
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public DiskSpaceUsed buildPartial() {
        DiskSpaceUsed result = new DiskSpaceUsed(this);
        // With no bits set there is nothing to copy, and the result keeps its defaults.
        if (bitField0_ != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }

      /**
       * Copies only the fields whose builder bit is set and moves each wrapper bit down one place.
       * For example, builder bit 0x10 (count) becomes message bit 0x08. dataType gets no message
       * bit.
       */
      private void buildPartial0(DiskSpaceUsed result) {
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.dataType_ = dataType_;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          // An active nested builder takes precedence over the plain field, because once a builder
          // exists it holds the current value.
          result.inCacheSizeBytes_ = inCacheSizeBytesBuilder_ == null
              ? inCacheSizeBytes_
              : inCacheSizeBytesBuilder_.build();
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.onDiskSizeBytes_ = onDiskSizeBytesBuilder_ == null
              ? onDiskSizeBytes_
              : onDiskSizeBytesBuilder_.build();
          to_bitField0_ |= 0x00000002;
        }
        if (((from_bitField0_ & 0x00000008) != 0)) {
          result.configuredMaxSizeBytes_ = configuredMaxSizeBytesBuilder_ == null
              ? configuredMaxSizeBytes_
              : configuredMaxSizeBytesBuilder_.build();
          to_bitField0_ |= 0x00000004;
        }
        if (((from_bitField0_ & 0x00000010) != 0)) {
          result.count_ = countBuilder_ == null
              ? count_
              : countBuilder_.build();
          to_bitField0_ |= 0x00000008;
        }
        result.bitField0_ |= to_bitField0_;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }
      @Override
      public Builder setField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      @Override
      public Builder clearField(
          com.google.protobuf.Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          com.google.protobuf.Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      @Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof DiskSpaceUsed) {
          return mergeFrom((DiskSpaceUsed)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(DiskSpaceUsed other) {
        // Merging the default instance would change nothing, so it returns at once.
        if (other == DiskSpaceUsed.getDefaultInstance()) return this;
        // A zero dataType in the source is skipped, so merging can never reset a dataType already
        // set here.
        if (other.dataType_ != 0) {
          setDataTypeValue(other.getDataTypeValue());
        }
        if (other.hasInCacheSizeBytes()) {
          // Wrapper fields are merged into the current value rather than replacing it.
          mergeInCacheSizeBytes(other.getInCacheSizeBytes());
        }
        if (other.hasOnDiskSizeBytes()) {
          mergeOnDiskSizeBytes(other.getOnDiskSizeBytes());
        }
        if (other.hasConfiguredMaxSizeBytes()) {
          mergeConfiguredMaxSizeBytes(other.getConfiguredMaxSizeBytes());
        }
        if (other.hasCount()) {
          mergeCount(other.getCount());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      @Override
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        if (extensionRegistry == null) {
          // The registry is dereferenced while reading nested messages, so a null one is refused
          // before any input is read.
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              // Tag 0 marks the end of the input.
              case 0:
                done = true;
                break;
              // A tag packs the field number and wire type as (field << 3) | type. Here 8 = (1 <<
              // 3) | 0 is field 1 as a varint. 18, 26, 34 and 42 are fields 2 to 5 as
              // length-delimited (type 2), for example (2 << 3) | 2 = 18.
              case 8: {
                dataType_ = input.readEnum();
                bitField0_ |= 0x00000001;
                break;
              } // case 8
              case 18: {
                // Reading into the field builder merges with any value already there, so a
                // repeated occurrence of the field merges instead of overwriting.
                input.readMessage(
                    getInCacheSizeBytesFieldBuilder().getBuilder(),
                    extensionRegistry);
                bitField0_ |= 0x00000002;
                break;
              } // case 18
              case 26: {
                input.readMessage(
                    getOnDiskSizeBytesFieldBuilder().getBuilder(),
                    extensionRegistry);
                bitField0_ |= 0x00000004;
                break;
              } // case 26
              case 34: {
                input.readMessage(
                    getConfiguredMaxSizeBytesFieldBuilder().getBuilder(),
                    extensionRegistry);
                bitField0_ |= 0x00000008;
                break;
              } // case 34
              case 42: {
                input.readMessage(
                    getCountFieldBuilder().getBuilder(),
                    extensionRegistry);
                bitField0_ |= 0x00000010;
                break;
              } // case 42
              default: {
                // False means an end-group tag was hit, which ends this message. Any other unknown
                // tag is kept and parsing goes on.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // Errors that came from the underlying stream are rethrown as their original
          // IOException.
          throw e.unwrapIOException();
        } finally {
          // Runs even when parsing fails, so a parent builder still learns about fields already
          // read.
          onChanged();
        } // finally
        return this;
      }

      @Override public int getDataTypeValue() {
        return dataType_;
      }

      /**
       * Takes any number, including ones the enum does not define. Such values survive, and
       * getDataType reports them as UNRECOGNIZED.
       */
      public Builder setDataTypeValue(int value) {
        dataType_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      @Override
      public OnlineDataEvent.DataType getDataType() {
        OnlineDataEvent.DataType result = OnlineDataEvent.DataType.forNumber(dataType_);
        // forNumber returns null for numbers this build does not know, and they are mapped to
        // UNRECOGNIZED here.
        return result == null ? OnlineDataEvent.DataType.UNRECOGNIZED : result;
      }

      public Builder setDataType(OnlineDataEvent.DataType value) {
        // A null enum is refused, since only its number is stored.
        if (value == null) { throw new NullPointerException(); }
        bitField0_ |= 0x00000001;
        dataType_ = value.getNumber();
        onChanged();
        return this;
      }
    }

    // @@protoc_insertion_point(builder_scope:com.obsatro.trace.fcd.ingest.sensoris.DataStore.DiskSpaceUsed)
  }

  // @@protoc_insertion_point(class_scope:com.obsatro.trace.fcd.ingest.sensoris.DataStore)
}
