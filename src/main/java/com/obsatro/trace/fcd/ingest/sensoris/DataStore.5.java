package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Int32Value;
import com.google.protobuf.Int32ValueOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.StringValue;
import com.google.protobuf.StringValueOrBuilder;

import java.io.IOException;

/**
 * Immutable protobuf message; all changes go through a builder, and the shared DEFAULT_INSTANCE
 * stands for the message with nothing set.
 */
public  final class DataStore extends com.google.protobuf.GeneratedMessageV3
  implements
  DataStoreOrBuilder {

  private static final com.obsatro.trace.fcd.ingest.sensoris.DataStore DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new com.obsatro.trace.fcd.ingest.sensoris.DataStore();
  }

  private int bitField0_;

  /**
   * Six optional settings, each held in a wrapper message so that "unset" can be told apart from
   * zero or an empty string. Presence is tracked in bitField0_, not by null checks.
   */
  public  static final class NavigationTileStoreConfiguration extends
      GeneratedMessageV3
    implements
      NavigationTileStoreConfigurationOrBuilder{
      private static final NavigationTileStoreConfiguration DEFAULT_INSTANCE = new NavigationTileStoreConfiguration();

      /**
       * Presence bits follow field numbers, not declaration order: 0x01 area radius, 0x02 corridor
       * width, 0x04 min corridor length, 0x08 geopolitical view, 0x10 tile refresh period, 0x20
       * max cache size.
       */
      private int bitField0_;
      private StringValue geopoliticalView_;
      private Int32Value maxCacheSize_;
      private Int32Value prefetchingAreaRadiusMeters_;
      private Int32Value prefetchingCorridorWidthMeters_;
      private Int32Value prefetchingMinCorridorLengthMeters_;
      private Int32Value tileRefreshPeriod_;

      @java.lang.Override
      public NavigationTileStoreConfiguration getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
      }

      /**
       * Holds each field either as a plain message or, once requested, through a nested
       * SingleFieldBuilderV3. When that nested builder exists, it takes precedence over the plain
       * field in every read and build.
       */
      public static final class Builder extends
          GeneratedMessageV3.Builder<NavigationTileStoreConfiguration.Builder> implements
          NavigationTileStoreConfigurationOrBuilder {
        private int bitField0_;
        private SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> geopoliticalViewBuilder_;
        private StringValue geopoliticalView_;
        private SingleFieldBuilderV3<Int32Value, Int32Value.Builder, Int32ValueOrBuilder> maxCacheSizeBuilder_;
        private Int32Value maxCacheSize_;
        private SingleFieldBuilderV3<Int32Value, Int32Value.Builder, Int32ValueOrBuilder> prefetchingAreaRadiusMetersBuilder_;
        private Int32Value prefetchingAreaRadiusMeters_;
        private SingleFieldBuilderV3<Int32Value, Int32Value.Builder, Int32ValueOrBuilder> prefetchingCorridorWidthMetersBuilder_;
        private Int32Value prefetchingCorridorWidthMeters_;
        private SingleFieldBuilderV3<Int32Value, Int32Value.Builder, Int32ValueOrBuilder> prefetchingMinCorridorLengthMetersBuilder_;
        private Int32Value prefetchingMinCorridorLengthMeters_;
        private SingleFieldBuilderV3<Int32Value, Int32Value.Builder, Int32ValueOrBuilder> tileRefreshPeriodBuilder_;
        private Int32Value tileRefreshPeriod_;

        public static final Descriptors.Descriptor
            getDescriptor() {
          return DataStoreOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_DataStore_NavigationTileStoreConfiguration_descriptor;
        }

        @java.lang.Override
        protected GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
          return DataStoreOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_DataStore_NavigationTileStoreConfiguration_fieldAccessorTable
              .ensureFieldAccessorsInitialized(
                  NavigationTileStoreConfiguration.class, NavigationTileStoreConfiguration.Builder.class);
        }

        private Builder() {
          maybeForceBuilderInitialization();
        }

        /**
         * Used when this builder is nested in a parent builder, so changes made here are reported
         * to the parent through onChanged().
         */
        private Builder(
            GeneratedMessageV3.BuilderParent parent) {
          super(parent);
          maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
          // With this flag set, every nested builder is created up front, so the set and merge
          // methods always take their builder branch.
          if (NavigationTileStoreConfiguration.alwaysUseFieldBuilders) {
            getPrefetchingAreaRadiusMetersFieldBuilder();
            getPrefetchingCorridorWidthMetersFieldBuilder();
            getPrefetchingMinCorridorLengthMetersFieldBuilder();
            getGeopoliticalViewFieldBuilder();
            getTileRefreshPeriodFieldBuilder();
            getMaxCacheSizeFieldBuilder();
          }
        }

        @java.lang.Override
        public NavigationTileStoreConfiguration.Builder clear() {
          super.clear();
          // Clears every presence bit. The nested builders are disposed so they stop reporting
          // changes to this builder.
          bitField0_ = 0;
          prefetchingAreaRadiusMeters_ = null;
          if (prefetchingAreaRadiusMetersBuilder_ != null) {
            prefetchingAreaRadiusMetersBuilder_.dispose();
            prefetchingAreaRadiusMetersBuilder_ = null;
          }
          prefetchingCorridorWidthMeters_ = null;
          if (prefetchingCorridorWidthMetersBuilder_ != null) {
            prefetchingCorridorWidthMetersBuilder_.dispose();
            prefetchingCorridorWidthMetersBuilder_ = null;
          }
          prefetchingMinCorridorLengthMeters_ = null;
          if (prefetchingMinCorridorLengthMetersBuilder_ != null) {
            prefetchingMinCorridorLengthMetersBuilder_.dispose();
            prefetchingMinCorridorLengthMetersBuilder_ = null;
          }
          geopoliticalView_ = null;
          if (geopoliticalViewBuilder_ != null) {
            geopoliticalViewBuilder_.dispose();
            geopoliticalViewBuilder_ = null;
          }
          tileRefreshPeriod_ = null;
          if (tileRefreshPeriodBuilder_ != null) {
            tileRefreshPeriodBuilder_.dispose();
            tileRefreshPeriodBuilder_ = null;
          }
          maxCacheSize_ = null;
          if (maxCacheSizeBuilder_ != null) {
            maxCacheSizeBuilder_.dispose();
            maxCacheSizeBuilder_ = null;
          }
          return this;
        }

        @java.lang.Override
        public Descriptors.Descriptor
            getDescriptorForType() {
          return DataStoreOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_DataStore_NavigationTileStoreConfiguration_descriptor;
        }

        @java.lang.Override
        public NavigationTileStoreConfiguration getDefaultInstanceForType() {
          return NavigationTileStoreConfiguration.getDefaultInstance();
        }

        @java.lang.Override
        public NavigationTileStoreConfiguration build() {
          NavigationTileStoreConfiguration result = buildPartial();
          // Only build() enforces isInitialized(); buildPartial() returns the message without this
          // check.
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        @java.lang.Override
        public NavigationTileStoreConfiguration buildPartial() {
          NavigationTileStoreConfiguration result = new NavigationTileStoreConfiguration(this);
          // With no bits set, the copy is skipped and the result keeps all fields unset.
          if (bitField0_ != 0) { buildPartial0(result); }
          onBuilt();
          return result;
        }

        // Copies every set field into the message and carries over its presence bit.
        private void buildPartial0(NavigationTileStoreConfiguration result) {
          int from_bitField0_ = bitField0_;
          int to_bitField0_ = 0;
          if (((from_bitField0_ & 0x00000001) != 0)) {
            // A nested builder, if present, is built into a fresh message; otherwise the plain
            // field is shared as is.
            result.prefetchingAreaRadiusMeters_ = prefetchingAreaRadiusMetersBuilder_ == null
                ? prefetchingAreaRadiusMeters_
                : prefetchingAreaRadiusMetersBuilder_.build();
            to_bitField0_ |= 0x00000001;
          }
          if (((from_bitField0_ & 0x00000002) != 0)) {
            result.prefetchingCorridorWidthMeters_ = prefetchingCorridorWidthMetersBuilder_ == null
                ? prefetchingCorridorWidthMeters_
                : prefetchingCorridorWidthMetersBuilder_.build();
            to_bitField0_ |= 0x00000002;
          }
          if (((from_bitField0_ & 0x00000004) != 0)) {
            result.prefetchingMinCorridorLengthMeters_ = prefetchingMinCorridorLengthMetersBuilder_ == null
                ? prefetchingMinCorridorLengthMeters_
                : prefetchingMinCorridorLengthMetersBuilder_.build();
            to_bitField0_ |= 0x00000004;
          }
          if (((from_bitField0_ & 0x00000008) != 0)) {
            result.geopoliticalView_ = geopoliticalViewBuilder_ == null
                ? geopoliticalView_
                : geopoliticalViewBuilder_.build();
            to_bitField0_ |= 0x00000008;
          }
          if (((from_bitField0_ & 0x00000010) != 0)) {
            result.tileRefreshPeriod_ = tileRefreshPeriodBuilder_ == null
                ? tileRefreshPeriod_
                : tileRefreshPeriodBuilder_.build();
            to_bitField0_ |= 0x00000010;
          }
          if (((from_bitField0_ & 0x00000020) != 0)) {
            result.maxCacheSize_ = maxCacheSizeBuilder_ == null
                ? maxCacheSize_
                : maxCacheSizeBuilder_.build();
            to_bitField0_ |= 0x00000020;
          }
          // ORed in rather than assigned, so bits already present on the result are kept.
          result.bitField0_ |= to_bitField0_;
        }

        @java.lang.Override
        public NavigationTileStoreConfiguration.Builder clone() {
          return super.clone();
        }
        @java.lang.Override
        public NavigationTileStoreConfiguration.Builder setField(
            Descriptors.FieldDescriptor field,
            java.lang.Object value) {
          return super.setField(field, value);
        }
        @java.lang.Override
        public NavigationTileStoreConfiguration.Builder clearField(
            Descriptors.FieldDescriptor field) {
          return super.clearField(field);
        }
        @java.lang.Override
        public NavigationTileStoreConfiguration.Builder clearOneof(
            Descriptors.OneofDescriptor oneof) {
          return super.clearOneof(oneof);
        }
        @java.lang.Override
        public NavigationTileStoreConfiguration.Builder setRepeatedField(
            Descriptors.FieldDescriptor field,
            int index, java.lang.Object value) {
          return super.setRepeatedField(field, index, value);
        }
        @java.lang.Override
        public NavigationTileStoreConfiguration.Builder addRepeatedField(
            Descriptors.FieldDescriptor field,
            java.lang.Object value) {
          return super.addRepeatedField(field, value);
        }
        @java.lang.Override
        public NavigationTileStoreConfiguration.Builder mergeFrom(Message other) {
          // Messages of any other type go through the superclass's descriptor-driven merge.
          if (other instanceof NavigationTileStoreConfiguration) {
            return mergeFrom((NavigationTileStoreConfiguration)other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        public NavigationTileStoreConfiguration.Builder mergeFrom(NavigationTileStoreConfiguration other) {
          // Merging the default instance is a no-op, so it returns at once without calling
          // onChanged().
          if (other == NavigationTileStoreConfiguration.getDefaultInstance()) return this;
          // Only fields present on the other message are merged. Unset fields there never clear
          // values already set here.
          if (other.hasPrefetchingAreaRadiusMeters()) {
            mergePrefetchingAreaRadiusMeters(other.getPrefetchingAreaRadiusMeters());
          }
          if (other.hasPrefetchingCorridorWidthMeters()) {
            mergePrefetchingCorridorWidthMeters(other.getPrefetchingCorridorWidthMeters());
          }
          if (other.hasPrefetchingMinCorridorLengthMeters()) {
            mergePrefetchingMinCorridorLengthMeters(other.getPrefetchingMinCorridorLengthMeters());
          }
          if (other.hasGeopoliticalView()) {
            mergeGeopoliticalView(other.getGeopoliticalView());
          }
          if (other.hasTileRefreshPeriod()) {
            mergeTileRefreshPeriod(other.getTileRefreshPeriod());
          }
          if (other.hasMaxCacheSize()) {
            mergeMaxCacheSize(other.getMaxCacheSize());
          }
          // Unknown fields are carried over as well, so data from newer schema versions survives a
          // merge.
          this.mergeUnknownFields(other.getUnknownFields());
          onChanged();
          return this;
        }

        @java.lang.Override
        public NavigationTileStoreConfiguration.Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          // A null registry is rejected before any input is consumed.
          if (extensionRegistry == null) {
            throw new java.lang.NullPointerException();
          }
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              // Each tag is (field number << 3) | length-delimited wire type.
              switch (tag) {
                // readTag() returns 0 at end of input, which ends the loop normally.
                case 0:
                  done = true;
                  break;
                // Example: 10 = (1 << 3) | 2 for field 1; 50 = (6 << 3) | 2 for field 6.
                case 10: {
                  // Reads into the existing nested builder, so a field that occurs twice in the
                  // input is merged, not replaced.
                  input.readMessage(
                      getPrefetchingAreaRadiusMetersFieldBuilder().getBuilder(),
                      extensionRegistry);
                  bitField0_ |= 0x00000001;
                  break;
                }
                case 18: {
                  input.readMessage(
                      getPrefetchingCorridorWidthMetersFieldBuilder().getBuilder(),
                      extensionRegistry);
                  bitField0_ |= 0x00000002;
                  break;
                }
                case 26: {
                  input.readMessage(
                      getPrefetchingMinCorridorLengthMetersFieldBuilder().getBuilder(),
                      extensionRegistry);
                  bitField0_ |= 0x00000004;
                  break;
                }
                case 34: {
                  input.readMessage(
                      getGeopoliticalViewFieldBuilder().getBuilder(),
                      extensionRegistry);
                  bitField0_ |= 0x00000008;
                  break;
                }
                case 42: {
                  input.readMessage(
                      getTileRefreshPeriodFieldBuilder().getBuilder(),
                      extensionRegistry);
                  bitField0_ |= 0x00000010;
                  break;
                }
                case 50: {
                  input.readMessage(
                      getMaxCacheSizeFieldBuilder().getBuilder(),
                      extensionRegistry);
                  bitField0_ |= 0x00000020;
                  break;
                }
                default: {
                  if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                    done = true; // was an endgroup tag
                  }
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // If the parse failure wraps an I/O error, that IOException is thrown instead.
            throw e.unwrapIOException();
          } finally {
            // Runs even when parsing fails part-way; fields already read stay in the builder and
            // the parent is still notified.
            onChanged();
          }
          return this;
        }

        @java.lang.Override
        public boolean hasPrefetchingAreaRadiusMeters() {
          return ((bitField0_ & 0x00000001) != 0);
        }

        @java.lang.Override
        public Int32Value getPrefetchingAreaRadiusMeters() {
          if (prefetchingAreaRadiusMetersBuilder_ == null) {
            // Never returns null. An unset field reads as Int32Value's default instance, so
            // callers must use hasPrefetchingAreaRadiusMeters() to tell "unset" from zero.
            return prefetchingAreaRadiusMeters_ == null ? Int32Value.getDefaultInstance() : prefetchingAreaRadiusMeters_;
          } else {
            return prefetchingAreaRadiusMetersBuilder_.getMessage();
          }
        }

        public NavigationTileStoreConfiguration.Builder setPrefetchingAreaRadiusMeters(Int32Value value) {
          if (prefetchingAreaRadiusMetersBuilder_ == null) {
            // Null is rejected here on the plain-field path; on the nested-builder path the value
            // goes straight to setMessage().
            if (value == null) {
              throw new NullPointerException();
            }
            prefetchingAreaRadiusMeters_ = value;
          } else {
            prefetchingAreaRadiusMetersBuilder_.setMessage(value);
          }
          bitField0_ |= 0x00000001;
          onChanged();
          return this;
        }

        public NavigationTileStoreConfiguration.Builder setPrefetchingAreaRadiusMeters(
            Int32Value.Builder builderForValue) {
          if (prefetchingAreaRadiusMetersBuilder_ == null) {
            // The given builder is built at this point, so later changes to it do not reach this
            // field.
            prefetchingAreaRadiusMeters_ = builderForValue.build();
          } else {
            prefetchingAreaRadiusMetersBuilder_.setMessage(builderForValue.build());
          }
          bitField0_ |= 0x00000001;
          onChanged();
          return this;
        }

        public NavigationTileStoreConfiguration.Builder mergePrefetchingAreaRadiusMeters(Int32Value value) {
          if (prefetchingAreaRadiusMetersBuilder_ == null) {
            // Field-by-field merge happens only when a non-default value is already present;
            // otherwise the incoming value simply replaces it.
            if (((bitField0_ & 0x00000001) != 0) &&
              prefetchingAreaRadiusMeters_ != null &&
              prefetchingAreaRadiusMeters_ != Int32Value.getDefaultInstance()) {
              getPrefetchingAreaRadiusMetersBuilder().mergeFrom(value);
            } else {
              prefetchingAreaRadiusMeters_ = value;
            }
          } else {
            prefetchingAreaRadiusMetersBuilder_.mergeFrom(value);
          }
          if (prefetchingAreaRadiusMeters_ != null) {
            bitField0_ |= 0x00000001;
            onChanged();
          }
          return this;
        }

        public NavigationTileStoreConfiguration.Builder clearPrefetchingAreaRadiusMeters() {
          // Clears only this field's bit; the other five presence bits are kept.
          bitField0_ = (bitField0_ & ~0x00000001);
          prefetchingAreaRadiusMeters_ = null;
          if (prefetchingAreaRadiusMetersBuilder_ != null) {
            prefetchingAreaRadiusMetersBuilder_.dispose();
            prefetchingAreaRadiusMetersBuilder_ = null;
          }
          onChanged();
          return this;
        }

        /**
         * Asking for the builder marks the field present even if nothing is then set on it, so the
         * built message will report the field as present.
         */
        public Int32Value.Builder getPrefetchingAreaRadiusMetersBuilder() {
          bitField0_ |= 0x00000001;
          onChanged();
          return getPrefetchingAreaRadiusMetersFieldBuilder().getBuilder();
        }

        @java.lang.Override
        public Int32ValueOrBuilder getPrefetchingAreaRadiusMetersOrBuilder() {
          // Once a nested builder exists, this returns its live view, which reflects later edits
          // made through that builder.
          if (prefetchingAreaRadiusMetersBuilder_ != null) {
            return prefetchingAreaRadiusMetersBuilder_.getMessageOrBuilder();
          } else {
            return prefetchingAreaRadiusMeters_ == null ?
                Int32Value.getDefaultInstance() : prefetchingAreaRadiusMeters_;
          }
        }
      }
  }

}
