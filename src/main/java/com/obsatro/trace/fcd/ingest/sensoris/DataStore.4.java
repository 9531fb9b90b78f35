package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Int32Value;
import com.google.protobuf.Int32ValueOrBuilder;
import com.google.protobuf.Int64Value;
import com.google.protobuf.Int64ValueOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.StringValue;
import com.google.protobuf.StringValueOrBuilder;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;
import com.obsatro.trace.fcd.event.codes.navsdk.OnlineDataEvent;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Top-level message holding the data store types below; the shared instance is its default value.
 */
public final class DataStore extends GeneratedMessageV3 implements DataStoreOrBuilder {
    private static final DataStore DEFAULT_INSTANCE = new DataStore();
    private int bitField0_;
    private byte memoizedIsInitialized;

    /**
     * Read access shared by DiskSpaceUsed and its builder; size fields are wrapped so that absence
     * can be told from zero.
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
     * Reports storage usage for one data type; count is the only field whose storage is shown
     * here.
     */
    @SuppressWarnings("serial")
    public static final class DiskSpaceUsed extends
            GeneratedMessageV3 implements DiskSpaceUsedOrBuilder {

        private Int64Value count_;

        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements DiskSpaceUsedOrBuilder {

            private SingleFieldBuilderV3<Int64Value, Int64Value.Builder, Int64ValueOrBuilder> countBuilder_;
            private Int64Value count_;

            /**
             * Overridden only to narrow the return type to this builder for chaining.
             */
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
             * There are no required fields, so build never fails for missing values.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Int64ValueOrBuilder getCountOrBuilder() {
                // The field builder, when present, holds the live value and count_ is null, so it
                // must be consulted before count_.
                if (countBuilder_ != null) {
                    return countBuilder_.getMessageOrBuilder();
                } else {
                    return count_ == null
                            ? Int64Value.getDefaultInstance()
                            : count_;
                }
            }

            private SingleFieldBuilderV3<Int64Value, Int64Value.Builder, Int64ValueOrBuilder> getCountFieldBuilder() {
                if (countBuilder_ == null) {
                    // The field builder is seeded with the current value, which is the default
                    // instance when count_ is still null.
                    countBuilder_ = new SingleFieldBuilderV3<>(getCount(), getParentForChildren(), isClean());
                    // Once the field builder exists it owns the value, so count_ is cleared to
                    // keep a single holder; getCountOrBuilder checks countBuilder_ first for the
                    // same reason.
                    count_ = null;
                }
                return countBuilder_;
            }
        }
    }

    /**
     * Immutable configuration with six optional wrapped fields; a field counts as set only when
     * its presence bit in bitField0_ is on.
     */
    public static final class NavigationTileStoreConfiguration extends
            GeneratedMessageV3 implements NavigationTileStoreConfigurationOrBuilder {

        private static final long serialVersionUID = 0L;
        /**
         * Presence bits: 0x01 is field 1 through 0x20 for field 6; has*, writeTo,
         * getSerializedSize, equals and hashCode all read these same bits.
         */
        private int bitField0_;
        /**
         * These numbers are the wire tags; writeTo and getSerializedSize use the literal values 1
         * to 6, so they must stay in step.
         */
        public static final int PREFETCHING_AREA_RADIUS_METERS_FIELD_NUMBER = 1;
        private Int32Value prefetchingAreaRadiusMeters_;

        public static final int PREFETCHING_CORRIDOR_WIDTH_METERS_FIELD_NUMBER = 2;
        private Int32Value prefetchingCorridorWidthMeters_;

        public static final int PREFETCHING_MIN_CORRIDOR_LENGTH_METERS_FIELD_NUMBER = 3;
        private Int32Value prefetchingMinCorridorLengthMeters_;

        public static final int GEOPOLITICAL_VIEW_FIELD_NUMBER = 4;
        private StringValue geopoliticalView_;

        public static final int TILE_REFRESH_PERIOD_FIELD_NUMBER = 5;
        private Int32Value tileRefreshPeriod_;

        public static final int MAX_CACHE_SIZE_FIELD_NUMBER = 6;
        private Int32Value maxCacheSize_;

        /**
         * -1 means initialization has not been checked yet.
         */
        private byte memoizedIsInitialized = -1;

        // Use NavigationTileStoreConfiguration.newBuilder() to construct.
        private NavigationTileStoreConfiguration(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private NavigationTileStoreConfiguration() {
        }

        /**
         * Lets the protobuf runtime create empty instances without a public constructor.
         */
        @Override
        @SuppressWarnings({ "unused" })
        protected Object newInstance(UnusedPrivateParameter unused) {
            return new NavigationTileStoreConfiguration();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return DataStoreOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_DataStore_NavigationTileStoreConfiguration_descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            // Binds reflection accessors on first use; later calls reuse them.
            return DataStoreOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_DataStore_NavigationTileStoreConfiguration_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            NavigationTileStoreConfiguration.class, Builder.class);
        }

        @Override
        public boolean hasPrefetchingAreaRadiusMeters() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        @Override
        public Int32Value getPrefetchingAreaRadiusMeters() {
            // Getters never return null: an unset field yields the default instance, so use the
            // has* method to tell absence from a zero value.
            return prefetchingAreaRadiusMeters_ == null
                    ? Int32Value.getDefaultInstance()
                    : prefetchingAreaRadiusMeters_;
        }

        @Override
        public Int32ValueOrBuilder getPrefetchingAreaRadiusMetersOrBuilder() {
            return prefetchingAreaRadiusMeters_ == null
                    ? Int32Value.getDefaultInstance()
                    : prefetchingAreaRadiusMeters_;
        }

        @Override
        public boolean hasPrefetchingCorridorWidthMeters() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        @Override
        public Int32Value getPrefetchingCorridorWidthMeters() {
            return prefetchingCorridorWidthMeters_ == null
                    ? Int32Value.getDefaultInstance()
                    : prefetchingCorridorWidthMeters_;
        }

        @Override
        public Int32ValueOrBuilder getPrefetchingCorridorWidthMetersOrBuilder() {
            return prefetchingCorridorWidthMeters_ == null
                    ? Int32Value.getDefaultInstance()
                    : prefetchingCorridorWidthMeters_;
        }

        @Override
        public boolean hasPrefetchingMinCorridorLengthMeters() {
            return ((bitField0_ & 0x00000004) != 0);
        }

        @Override
        public Int32Value getPrefetchingMinCorridorLengthMeters() {
            return prefetchingMinCorridorLengthMeters_ == null
                    ? Int32Value.getDefaultInstance()
                    : prefetchingMinCorridorLengthMeters_;
        }

        @Override
        public Int32ValueOrBuilder getPrefetchingMinCorridorLengthMetersOrBuilder() {
            return prefetchingMinCorridorLengthMeters_ == null
                    ? Int32Value.getDefaultInstance()
                    : prefetchingMinCorridorLengthMeters_;
        }

        @Override
        public boolean hasGeopoliticalView() {
            return ((bitField0_ & 0x00000008) != 0);
        }

        @Override
        public StringValue getGeopoliticalView() {
            // An unset view reads as an empty StringValue; hasGeopoliticalView is the only way to
            // tell it apart from an explicitly empty one.
            return geopoliticalView_ == null
                    ? StringValue.getDefaultInstance()
                    : geopoliticalView_;
        }

        @Override
        public StringValueOrBuilder getGeopoliticalViewOrBuilder() {
            return geopoliticalView_ == null
                    ? StringValue.getDefaultInstance()
                    : geopoliticalView_;
        }

        @Override
        public boolean hasTileRefreshPeriod() {
            return ((bitField0_ & 0x00000010) != 0);
        }

        @Override
        public Int32Value getTileRefreshPeriod() {
            return tileRefreshPeriod_ == null
                    ? Int32Value.getDefaultInstance()
                    : tileRefreshPeriod_;
        }

        @Override
        public Int32ValueOrBuilder getTileRefreshPeriodOrBuilder() {
            return tileRefreshPeriod_ == null
                    ? Int32Value.getDefaultInstance()
                    : tileRefreshPeriod_;
        }

        @Override
        public boolean hasMaxCacheSize() {
            return ((bitField0_ & 0x00000020) != 0);
        }

        @Override
        public Int32Value getMaxCacheSize() {
            return maxCacheSize_ == null
                    ? Int32Value.getDefaultInstance()
                    : maxCacheSize_;
        }

        @Override
        public Int32ValueOrBuilder getMaxCacheSizeOrBuilder() {
            return maxCacheSize_ == null
                    ? Int32Value.getDefaultInstance()
                    : maxCacheSize_;
        }

        /**
         * All fields unset; newBuilder and toBuilder compare against this exact instance.
         */
        private static final NavigationTileStoreConfiguration DEFAULT_INSTANCE = new NavigationTileStoreConfiguration();

        /**
         * A single stateless parser instance is shared by all parseFrom overloads and by parser().
         */
        private static final Parser<NavigationTileStoreConfiguration> PARSER = new AbstractParser<NavigationTileStoreConfiguration>() {
            @Override
            public NavigationTileStoreConfiguration parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Every failure path attaches what was read so far with buildPartial, so
                    // callers can inspect the partly parsed message from the exception.
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException()
                            .setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    // Plain I/O errors are wrapped so this method only ever throws
                    // InvalidProtocolBufferException.
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(builder.buildPartial());
                }
                // buildPartial skips the initialization check; this message has no required
                // fields, so the result is always complete as far as its schema goes.
                return builder.buildPartial();
            }
        };

        @Override
        public final boolean isInitialized() {
            // The cached byte is -1 until first computed, then 1; with no required fields the
            // first call always stores 1.
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(final CodedOutputStream output)
                throws IOException {
            // Fields go out in ascending field number and only when their presence bit is set, so
            // an unset field costs no bytes while an explicitly set default still does.
            if (((bitField0_ & 0x00000001) != 0)) {
                output.writeMessage(1, getPrefetchingAreaRadiusMeters());
            }
            if (((bitField0_ & 0x00000002) != 0)) {
                output.writeMessage(2, getPrefetchingCorridorWidthMeters());
            }
            if (((bitField0_ & 0x00000004) != 0)) {
                output.writeMessage(3, getPrefetchingMinCorridorLengthMeters());
            }
            if (((bitField0_ & 0x00000008) != 0)) {
                output.writeMessage(4, getGeopoliticalView());
            }
            if (((bitField0_ & 0x00000010) != 0)) {
                output.writeMessage(5, getTileRefreshPeriod());
            }
            if (((bitField0_ & 0x00000020) != 0)) {
                output.writeMessage(6, getMaxCacheSize());
            }
            // Unknown fields are written last, so values from a newer schema survive a parse and
            // reserialize round trip.
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize starts at -1; the message is immutable, so a computed size never goes
            // stale.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            // This must cover exactly the fields writeTo emits, or length-prefixed output built
            // from this size would be corrupt.
            size = 0;
            if (((bitField0_ & 0x00000001) != 0)) {
                size += CodedOutputStream.computeMessageSize(
                        1,
                        getPrefetchingAreaRadiusMeters());
            }
            if (((bitField0_ & 0x00000002) != 0)) {
                size += CodedOutputStream.computeMessageSize(
                        2,
                        getPrefetchingCorridorWidthMeters());
            }
            if (((bitField0_ & 0x00000004) != 0)) {
                size += CodedOutputStream.computeMessageSize(
                        3,
                        getPrefetchingMinCorridorLengthMeters());
            }
            if (((bitField0_ & 0x00000008) != 0)) {
                size += CodedOutputStream.computeMessageSize(
                        4,
                        getGeopoliticalView());
            }
            if (((bitField0_ & 0x00000010) != 0)) {
                size += CodedOutputStream.computeMessageSize(
                        5,
                        getTileRefreshPeriod());
            }
            if (((bitField0_ & 0x00000020) != 0)) {
                size += CodedOutputStream.computeMessageSize(
                        6,
                        getMaxCacheSize());
            }
            // Unknown fields count toward the size, matching writeTo.
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof NavigationTileStoreConfiguration)) {
                // Other types fall back to the generic descriptor-based comparison.
                return super.equals(obj);
            }
            NavigationTileStoreConfiguration other = (NavigationTileStoreConfiguration)obj;

            // Presence is compared before values, so a field set to an empty wrapper is not equal
            // to the same field left unset.
            if (hasPrefetchingAreaRadiusMeters() != other.hasPrefetchingAreaRadiusMeters()) {
                return false;
            }
            if (hasPrefetchingAreaRadiusMeters()) {
                if (!getPrefetchingAreaRadiusMeters().equals(other.getPrefetchingAreaRadiusMeters())) {
                    return false;
                }
            }
            if (hasPrefetchingCorridorWidthMeters() != other.hasPrefetchingCorridorWidthMeters()) {
                return false;
            }
            if (hasPrefetchingCorridorWidthMeters()) {
                if (!getPrefetchingCorridorWidthMeters()
                        .equals(other.getPrefetchingCorridorWidthMeters())) {
                    return false;
                }
            }
            if (hasPrefetchingMinCorridorLengthMeters()
                    != other.hasPrefetchingMinCorridorLengthMeters()) {
                return false;
            }
            if (hasPrefetchingMinCorridorLengthMeters()) {
                if (!getPrefetchingMinCorridorLengthMeters()
                        .equals(other.getPrefetchingMinCorridorLengthMeters())) {
                    return false;
                }
            }
            if (hasGeopoliticalView() != other.hasGeopoliticalView()) {
                return false;
            }
            if (hasGeopoliticalView()) {
                if (!getGeopoliticalView().equals(other.getGeopoliticalView())) {
                    return false;
                }
            }
            if (hasTileRefreshPeriod() != other.hasTileRefreshPeriod()) {
                return false;
            }
            if (hasTileRefreshPeriod()) {
                if (!getTileRefreshPeriod().equals(other.getTileRefreshPeriod())) {
                    return false;
                }
            }
            if (hasMaxCacheSize() != other.hasMaxCacheSize()) {
                return false;
            }
            if (hasMaxCacheSize()) {
                if (!getMaxCacheSize().equals(other.getMaxCacheSize())) {
                    return false;
                }
            }
            // Unknown fields take part in equality, so two messages with the same known values can
            // still differ.
            if (!getUnknownFields().equals(other.getUnknownFields())) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A hash of 0 is treated as not computed and is simply recomputed on each call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Each present field mixes in its field number before its value, so the same value in
            // a different field gives a different hash. Example with only field 1 set: hash = 53 *
            // (37 * (19 * 41 + d) + 1) + v, where d and v are the descriptor and value hashes; int
            // overflow wraps.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasPrefetchingAreaRadiusMeters()) {
                hash = (37 * hash) + PREFETCHING_AREA_RADIUS_METERS_FIELD_NUMBER;
                hash = (53 * hash) + getPrefetchingAreaRadiusMeters().hashCode();
            }
            if (hasPrefetchingCorridorWidthMeters()) {
                hash = (37 * hash) + PREFETCHING_CORRIDOR_WIDTH_METERS_FIELD_NUMBER;
                hash = (53 * hash) + getPrefetchingCorridorWidthMeters().hashCode();
            }
            if (hasPrefetchingMinCorridorLengthMeters()) {
                hash = (37 * hash) + PREFETCHING_MIN_CORRIDOR_LENGTH_METERS_FIELD_NUMBER;
                hash = (53 * hash) + getPrefetchingMinCorridorLengthMeters().hashCode();
            }
            if (hasGeopoliticalView()) {
                hash = (37 * hash) + GEOPOLITICAL_VIEW_FIELD_NUMBER;
                hash = (53 * hash) + getGeopoliticalView().hashCode();
            }
            if (hasTileRefreshPeriod()) {
                hash = (37 * hash) + TILE_REFRESH_PERIOD_FIELD_NUMBER;
                hash = (53 * hash) + getTileRefreshPeriod().hashCode();
            }
            if (hasMaxCacheSize()) {
                hash = (37 * hash) + MAX_CACHE_SIZE_FIELD_NUMBER;
                hash = (53 * hash) + getMaxCacheSize().hashCode();
            }
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static NavigationTileStoreConfiguration parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static NavigationTileStoreConfiguration parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static NavigationTileStoreConfiguration parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static NavigationTileStoreConfiguration parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static NavigationTileStoreConfiguration parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static NavigationTileStoreConfiguration parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Reads until the stream ends; use parseDelimitedFrom when more data follows the message.
         */
        public static NavigationTileStoreConfiguration parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static NavigationTileStoreConfiguration parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first, so several messages can be read one after another
         * from one stream.
         */
        public static NavigationTileStoreConfiguration parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static NavigationTileStoreConfiguration parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static NavigationTileStoreConfiguration parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static NavigationTileStoreConfiguration parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(NavigationTileStoreConfiguration prototype) {
            // Fields set in prototype are copied into a fresh builder; unset ones stay unset.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // The default instance has nothing to copy, so it skips the merge.
            return this == DEFAULT_INSTANCE
                    ? new Builder()
                    : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            return new Builder(parent);
        }

        public static NavigationTileStoreConfiguration getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<NavigationTileStoreConfiguration> parser() {
            return PARSER;
        }

        @Override
        public Parser<NavigationTileStoreConfiguration> getParserForType() {
            return PARSER;
        }
    }

}
