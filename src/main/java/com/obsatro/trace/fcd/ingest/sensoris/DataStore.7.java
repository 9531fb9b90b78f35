package com.obsatro.trace.fcd.ingest.sensoris;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Int32Value;
import com.google.protobuf.Int32ValueOrBuilder;
import com.google.protobuf.Int64Value;
import com.google.protobuf.Int64ValueOrBuilder;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.obsatro.trace.fcd.event.codes.navsdk.OnlineDataEvent;

import org.dranorio.types.base.EventEnvelope;
import org.dranorio.types.base.EventEnvelopeOrBuilder;

/**
 * Message carrying an event envelope, a data store event type and two optional nested payloads.
 */
public final class DataStore extends
  com.google.protobuf.GeneratedMessageV3 implements
  DataStoreOrBuilder {

  private int bitField0_;
  private EventEnvelope envelope_;
  private int dataStoreEventType_;
  private NavigationTileStoreConfiguration navigationTileStoreConfiguration_;
  private DiskSpaceUsed diskSpaceUsed_;

  /**
   * Read view of the disk space message. The four Int64Value wrappers have explicit presence
   * checks; the data type enum does not, and reads as zero when unset.
   */
  public interface DiskSpaceUsedOrBuilder extends MessageOrBuilder {
    Int64Value getConfiguredMaxSizeBytes();

    Int64ValueOrBuilder getConfiguredMaxSizeBytesOrBuilder();

    Int64Value getCount();

    Int64ValueOrBuilder getCountOrBuilder();

    OnlineDataEvent.DataType getDataType();

    int getDataTypeValue();

    Int64Value getInCacheSizeBytes();

    Int64ValueOrBuilder getInCacheSizeBytesOrBuilder();

    Int64Value getOnDiskSizeBytes();

    Int64ValueOrBuilder getOnDiskSizeBytesOrBuilder();

    boolean hasConfiguredMaxSizeBytes();

    boolean hasCount();

    boolean hasInCacheSizeBytes();

    boolean hasOnDiskSizeBytes();
  }

  /**
   * Message holding two optional Int32Value wrappers. Presence is tracked in bit 0x10 for the tile
   * refresh period and bit 0x20 for the max cache size.
   */
  public static final class NavigationTileStoreConfiguration extends
      GeneratedMessageV3 implements
      NavigationTileStoreConfigurationOrBuilder {
    private int bitField0_;
    private Int32Value tileRefreshPeriod_;
    private Int32Value maxCacheSize_;

    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        NavigationTileStoreConfigurationOrBuilder {
      private int bitField0_;

      private Int32Value tileRefreshPeriod_;
      private SingleFieldBuilderV3<
          Int32Value, Int32Value.Builder, Int32ValueOrBuilder> tileRefreshPeriodBuilder_;

      public Builder setTileRefreshPeriod(
          Int32Value.Builder builderForValue) {
        if (tileRefreshPeriodBuilder_ == null) {
          tileRefreshPeriod_ = builderForValue.build();
        } else {
          tileRefreshPeriodBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000010;
        onChanged();
        return this;
      }

      public Builder mergeTileRefreshPeriod(Int32Value value) {
        if (tileRefreshPeriodBuilder_ == null) {
          // A value that is already set and not the default is merged field by field. Otherwise
          // the incoming message simply replaces it.
          if (((bitField0_ & 0x00000010) != 0) &&
            tileRefreshPeriod_ != null &&
            tileRefreshPeriod_ != Int32Value.getDefaultInstance()) {
            getTileRefreshPeriodBuilder().mergeFrom(value);
          } else {
            tileRefreshPeriod_ = value;
          }
        } else {
          tileRefreshPeriodBuilder_.mergeFrom(value);
        }
        // When a nested builder holds the value the plain reference is null, so this branch is
        // skipped.
        if (tileRefreshPeriod_ != null) {
          bitField0_ |= 0x00000010;
          onChanged();
        }
        return this;
      }

      public Builder clearTileRefreshPeriod() {
        bitField0_ = (bitField0_ & ~0x00000010);
        tileRefreshPeriod_ = null;
        if (tileRefreshPeriodBuilder_ != null) {
          tileRefreshPeriodBuilder_.dispose();
          tileRefreshPeriodBuilder_ = null;
        }
        onChanged();
        return this;
      }

      /**
       * Merely obtaining the nested builder marks the field as present, even if nothing is written
       * to it.
       */
      public Int32Value.Builder getTileRefreshPeriodBuilder() {
        bitField0_ |= 0x00000010;
        onChanged();
        return getTileRefreshPeriodFieldBuilder().getBuilder();
      }

      @Override
      public Int32ValueOrBuilder getTileRefreshPeriodOrBuilder() {
        if (tileRefreshPeriodBuilder_ != null) {
          return tileRefreshPeriodBuilder_.getMessageOrBuilder();
        } else {
          return tileRefreshPeriod_ == null ?
              Int32Value.getDefaultInstance() : tileRefreshPeriod_;
        }
      }

      /**
       * Lazily moves the current value into a nested builder and nulls the plain reference. From
       * then on the builder is the only owner, which is why the getters check it first.
       */
      private SingleFieldBuilderV3<
          Int32Value, Int32Value.Builder, Int32ValueOrBuilder>
          getTileRefreshPeriodFieldBuilder() {
        if (tileRefreshPeriodBuilder_ == null) {
          tileRefreshPeriodBuilder_ = new SingleFieldBuilderV3<
              Int32Value, Int32Value.Builder, Int32ValueOrBuilder>(
                  getTileRefreshPeriod(),
                  getParentForChildren(),
                  isClean());
          tileRefreshPeriod_ = null;
        }
        return tileRefreshPeriodBuilder_;
      }

      private Int32Value maxCacheSize_;
      private SingleFieldBuilderV3<
          Int32Value, Int32Value.Builder, Int32ValueOrBuilder> maxCacheSizeBuilder_;

      @Override
      public boolean hasMaxCacheSize() {
        return ((bitField0_ & 0x00000020) != 0);
      }

      @Override
      public Int32Value getMaxCacheSize() {
        if (maxCacheSizeBuilder_ == null) {
          return maxCacheSize_ == null ? Int32Value.getDefaultInstance() : maxCacheSize_;
        } else {
          return maxCacheSizeBuilder_.getMessage();
        }
      }

      public Builder setMaxCacheSize(Int32Value value) {
        if (maxCacheSizeBuilder_ == null) {
          // Null is rejected only in the plain-reference path. When a nested builder exists, the
          // value goes straight to it.
          if (value == null) {
            throw new NullPointerException();
          }
          maxCacheSize_ = value;
        } else {
          maxCacheSizeBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000020;
        onChanged();
        return this;
      }

      public Builder setMaxCacheSize(
          Int32Value.Builder builderForValue) {
        if (maxCacheSizeBuilder_ == null) {
          maxCacheSize_ = builderForValue.build();
        } else {
          maxCacheSizeBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000020;
        onChanged();
        return this;
      }

      /**
       * Same merge rule as the tile refresh period, using presence bit 0x20.
       */
      public Builder mergeMaxCacheSize(Int32Value value) {
        if (maxCacheSizeBuilder_ == null) {
          if (((bitField0_ & 0x00000020) != 0) &&
            maxCacheSize_ != null &&
            maxCacheSize_ != Int32Value.getDefaultInstance()) {
            getMaxCacheSizeBuilder().mergeFrom(value);
          } else {
            maxCacheSize_ = value;
          }
        } else {
          maxCacheSizeBuilder_.mergeFrom(value);
        }
        if (maxCacheSize_ != null) {
          bitField0_ |= 0x00000020;
          onChanged();
        }
        return this;
      }

      /**
       * Clears the presence bit and disposes any nested builder so it no longer reports changes to
       * this builder.
       */
      public Builder clearMaxCacheSize() {
        bitField0_ = (bitField0_ & ~0x00000020);
        maxCacheSize_ = null;
        if (maxCacheSizeBuilder_ != null) {
          maxCacheSizeBuilder_.dispose();
          maxCacheSizeBuilder_ = null;
        }
        onChanged();
        return this;
      }

      public Int32Value.Builder getMaxCacheSizeBuilder() {
        bitField0_ |= 0x00000020;
        onChanged();
        return getMaxCacheSizeFieldBuilder().getBuilder();
      }

      @Override
      public Int32ValueOrBuilder getMaxCacheSizeOrBuilder() {
        if (maxCacheSizeBuilder_ != null) {
          return maxCacheSizeBuilder_.getMessageOrBuilder();
        } else {
          return maxCacheSize_ == null ?
              Int32Value.getDefaultInstance() : maxCacheSize_;
        }
      }

      private SingleFieldBuilderV3<
          Int32Value, Int32Value.Builder, Int32ValueOrBuilder>
          getMaxCacheSizeFieldBuilder() {
        if (maxCacheSizeBuilder_ == null) {
          maxCacheSizeBuilder_ = new SingleFieldBuilderV3<
              Int32Value, Int32Value.Builder, Int32ValueOrBuilder>(
                  getMaxCacheSize(),
                  getParentForChildren(),
                  isClean());
          maxCacheSize_ = null;
        }
        return maxCacheSizeBuilder_;
      }

      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

      /**
       * There are no required fields, so a built message always counts as initialized.
       */
      @Override
      public final boolean isInitialized() {
        return true;
      }
    }
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
      DataStoreOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return DataStoreOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_DataStore_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return DataStoreOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_DataStore_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              DataStore.class, Builder.class);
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
     * Field builders are created eagerly only when the library's alwaysUseFieldBuilders flag is
     * on. Otherwise they are created on first use.
     */
    private void maybeForceBuilderInitialization() {
      if (alwaysUseFieldBuilders) {
        getEnvelopeFieldBuilder();
        getNavigationTileStoreConfigurationFieldBuilder();
        getDiskSpaceUsedFieldBuilder();
      }
    }
    /**
     * Resets every field and presence bit, and disposes nested builders so they detach from this
     * parent.
     */
    @Override
    public Builder clear() {
      super.clear();
      bitField0_ = 0;
      envelope_ = null;
      if (envelopeBuilder_ != null) {
        envelopeBuilder_.dispose();
        envelopeBuilder_ = null;
      }
      dataStoreEventType_ = 0;
      navigationTileStoreConfiguration_ = null;
      if (navigationTileStoreConfigurationBuilder_ != null) {
        navigationTileStoreConfigurationBuilder_.dispose();
        navigationTileStoreConfigurationBuilder_ = null;
      }
      diskSpaceUsed_ = null;
      if (diskSpaceUsedBuilder_ != null) {
        diskSpaceUsedBuilder_.dispose();
        diskSpaceUsedBuilder_ = null;
      }
      return this;
    }

    @Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return DataStoreOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_DataStore_descriptor;
    }

    @Override
    public DataStore getDefaultInstanceForType() {
      return DataStore.getDefaultInstance();
    }

    /**
     * Throws if the partial result reports itself as not initialized.
     */
    @Override
    public DataStore build() {
      DataStore result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public DataStore buildPartial() {
      DataStore result = new DataStore(this);
      // With no bits set, the result keeps every default, so copying is skipped.
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

    /**
     * Builder and message presence bits are numbered differently, so each one is remapped. For
     * example, builder bits 0x1|0x4|0x8 = 0x0D become message bits 0x1|0x2|0x4 = 0x07. Builder bit
     * 0x2 (the event type) gets no message bit, because that field's presence is just a nonzero
     * value.
     */
    private void buildPartial0(DataStore result) {
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.envelope_ = envelopeBuilder_ == null
            ? envelope_
            : envelopeBuilder_.build();
        to_bitField0_ |= 0x00000001;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.dataStoreEventType_ = dataStoreEventType_;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.navigationTileStoreConfiguration_ = navigationTileStoreConfigurationBuilder_ == null
            ? navigationTileStoreConfiguration_
            : navigationTileStoreConfigurationBuilder_.build();
        to_bitField0_ |= 0x00000002;
      }
      if (((from_bitField0_ & 0x00000008) != 0)) {
        result.diskSpaceUsed_ = diskSpaceUsedBuilder_ == null
            ? diskSpaceUsed_
            : diskSpaceUsedBuilder_.build();
        to_bitField0_ |= 0x00000004;
      }
      // The result is ORed, not assigned, so bits the message already holds are kept.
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
      // Same-type messages take the typed merge below. Any other message goes through the generic
      // descriptor-based merge.
      if (other instanceof DataStore) {
        return mergeFrom((DataStore)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(DataStore other) {
      // Merging the default instance cannot change anything, so it returns at once.
      if (other == DataStore.getDefaultInstance()) return this;
      if (other.hasEnvelope()) {
        mergeEnvelope(other.getEnvelope());
      }
      // The enum has no presence bit, so zero is indistinguishable from unset and is never copied
      // over an existing value.
      if (other.dataStoreEventType_ != 0) {
        setDataStoreEventTypeValue(other.getDataStoreEventTypeValue());
      }
      if (other.hasNavigationTileStoreConfiguration()) {
        mergeNavigationTileStoreConfiguration(other.getNavigationTileStoreConfiguration());
      }
      if (other.hasDiskSpaceUsed()) {
        mergeDiskSpaceUsed(other.getDiskSpaceUsed());
      }
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @Override
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // A null registry is rejected before any input is read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          // Each tag is the field number shifted left three bits, ORed with the wire type. So 10
          // is field 1 with wire type 2 (length-delimited), 16 is field 2 with wire type 0
          // (varint), and 26 and 34 are fields 3 and 4, both length-delimited.
          switch (tag) {
            // A zero tag means the input is exhausted.
            case 0:
              done = true;
              break;
            case 10: {
              input.readMessage(
                  getEnvelopeFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000001;
              break;
            } // case 10
            case 16: {
              // The raw number is stored as read, so values outside the known enum constants are
              // kept.
              dataStoreEventType_ = input.readEnum();
              bitField0_ |= 0x00000002;
              break;
            } // case 16
            case 26: {
              input.readMessage(
                  getNavigationTileStoreConfigurationFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000004;
              break;
            } // case 26
            case 34: {
              input.readMessage(
                  getDiskSpaceUsedFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000008;
              break;
            } // case 34
            default: {
              // Unrecognised fields are kept in the unknown field set. A false return marks an
              // end-group tag, which ends this message.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // The underlying I/O failure is rethrown when there is one, rather than the protocol
        // wrapper.
        throw e.unwrapIOException();
      } finally {
        // Runs even on failure, so the parent is notified of fields that were parsed before the
        // error.
        onChanged();
      } // finally
      return this;
    }
    private int bitField0_;

    private EventEnvelope envelope_;
    private com.google.protobuf.SingleFieldBuilderV3<
        EventEnvelope, EventEnvelope.Builder, EventEnvelopeOrBuilder> envelopeBuilder_;
    /**
     * <code>.org.dranorio.types.base.EventEnvelope envelope = 1 [json_name = "envelope"];</code>
     * @return Whether the envelope field is set.
     */
    @Override
    public boolean hasEnvelope() {
      return ((bitField0_ & 0x00000001) != 0);
    }

    private int dataStoreEventType_ = 0;

    private NavigationTileStoreConfiguration navigationTileStoreConfiguration_;
    private com.google.protobuf.SingleFieldBuilderV3<
        NavigationTileStoreConfiguration, NavigationTileStoreConfiguration.Builder, NavigationTileStoreConfigurationOrBuilder> navigationTileStoreConfigurationBuilder_;

    private DiskSpaceUsed diskSpaceUsed_;
    private com.google.protobuf.SingleFieldBuilderV3<
        DiskSpaceUsed, DiskSpaceUsed.Builder, DiskSpaceUsedOrBuilder> diskSpaceUsedBuilder_;
  }
}
