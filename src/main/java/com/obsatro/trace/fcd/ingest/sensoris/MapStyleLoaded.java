/*
 * Holds one event record as an immutable protocol buffer message with four optional sub-message
 * fields: an EventEnvelope, a style URI and a style checksum carried in StringValue wrappers, and
 * a dark-style flag carried in a BoolValue wrapper. Presence of each field is tracked by one bit
 * in bitField0_, and serialization, size, equality and hashing all consult those bits rather than
 * whether the reference is null. The nested Builder collects values, either in a plain field or in
 * a lazily created SingleFieldBuilderV3 per field, and buildPartial copies the fields whose bits
 * are set into a new message. Parsing runs through PARSER, which drives Builder.mergeFrom over the
 * wire tags and returns a partially built message on failure. Serialized size and hash code are
 * cached after the first computation.
 */
package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;

import org.sensoris.types.base.EventEnvelope;
import org.sensoris.types.base.EventEnvelopeOrBuilder;

/**
 * Read-only once built; every getter falls back to the wrapper type's default instance, so callers
 * never receive null for a field.
 */
public final class MapStyleLoaded extends
        GeneratedMessageV3 implements
        MapStyleLoadedOrBuilder {
    private static final long serialVersionUID = 0L;
    // Use MapStyleLoaded.newBuilder() to construct.
    private MapStyleLoaded(GeneratedMessageV3.Builder<?> builder) {
        // Only the superclass state, such as unknown fields, is taken here; Builder.buildPartial0
        // fills the four field references and presence bits after construction.
        super(builder);
    }
    /**
     * Leaves every field null and bitField0_ at zero, which is the state of DEFAULT_INSTANCE and
     * of an empty parse result.
     */
    private MapStyleLoaded() {
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(UnusedPrivateParameter unused) {
        // Returns a fresh empty message; the parameter only selects this override and is not read.
        return new MapStyleLoaded();
    }

    public static final com.google.protobuf.Descriptors.Descriptor
    getDescriptor() {
        // The descriptor lives in a static field of MapDisplay; it is also mixed into hashCode, so
        // two messages of different types with equal fields still hash differently.
        return MapDisplay.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_MapStyleLoaded_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the shared accessor table to this class and its Builder on first use, which the
        // reflective setField and clearField paths in the superclass depend on.
        return MapDisplay.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_MapStyleLoaded_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        MapStyleLoaded.class, MapStyleLoaded.Builder.class);
    }

    /**
     * Presence bits: 0x1 envelope, 0x2 styleUri, 0x4 styleChecksum, 0x8 isDarkStyle; a bit set
     * with a default-valued sub-message still counts as present.
     */
    private int bitField0_;
    /**
     * Field number 1 with length-delimited wire type gives tag (1 << 3) | 2 = 10, the case matched
     * in Builder.mergeFrom.
     */
    public static final int ENVELOPE_FIELD_NUMBER = 1;
    /**
     * Null when the field was never set; getEnvelope substitutes the default instance instead of
     * returning null.
     */
    private EventEnvelope envelope_;
    /**
     * <pre>
     * event envelope
     * </pre>
     *
     * <code>.org.sensoris.types.base.EventEnvelope envelope = 1;</code>
     * @return Whether the envelope field is set.
     */
    @Override
    public boolean hasEnvelope() {
        // Presence is read from the bit, not from envelope_, so an envelope explicitly set to an
        // empty value still reports true here.
        return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <pre>
     * event envelope
     * </pre>
     *
     * <code>.org.sensoris.types.base.EventEnvelope envelope = 1;</code>
     * @return The envelope.
     */
    @Override
    public EventEnvelope getEnvelope() {
        // A missing envelope yields the shared default instance, so callers can chain getters
        // without null checks but must use hasEnvelope to tell unset from empty.
        return envelope_ == null ? EventEnvelope.getDefaultInstance() : envelope_;
    }
    /**
     * <pre>
     * event envelope
     * </pre>
     *
     * <code>.org.sensoris.types.base.EventEnvelope envelope = 1;</code>
     */
    @Override
    public EventEnvelopeOrBuilder getEnvelopeOrBuilder() {
        // The built message has no child builder, so the same stored value serves as the OrBuilder
        // view.
        return envelope_ == null ? EventEnvelope.getDefaultInstance() : envelope_;
    }

    /**
     * Field number 2 gives wire tag (2 << 3) | 2 = 18.
     */
    public static final int STYLE_URI_FIELD_NUMBER = 2;
    private com.google.protobuf.StringValue styleUri_;
    /**
     * <pre>
     * map style uri
     * </pre>
     *
     * <code>.google.protobuf.StringValue style_uri = 2;</code>
     * @return Whether the styleUri field is set.
     */
    @Override
    public boolean hasStyleUri() {
        // Uses bit 0x2; the StringValue wrapper lets an empty string be told apart from an absent
        // URI through this bit.
        return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <pre>
     * map style uri
     * </pre>
     *
     * <code>.google.protobuf.StringValue style_uri = 2;</code>
     * @return The styleUri.
     */
    @Override
    public com.google.protobuf.StringValue getStyleUri() {
        // Falls back to the StringValue default instance when unset, whose value is the empty
        // string.
        return styleUri_ == null ? com.google.protobuf.StringValue.getDefaultInstance() : styleUri_;
    }
    /**
     * <pre>
     * map style uri
     * </pre>
     *
     * <code>.google.protobuf.StringValue style_uri = 2;</code>
     */
    @Override
    public com.google.protobuf.StringValueOrBuilder getStyleUriOrBuilder() {
        return styleUri_ == null ? com.google.protobuf.StringValue.getDefaultInstance() : styleUri_;
    }

    /**
     * Field number 3 gives wire tag (3 << 3) | 2 = 26.
     */
    public static final int STYLE_CHECKSUM_FIELD_NUMBER = 3;
    private com.google.protobuf.StringValue styleChecksum_;
    /**
     * <pre>
     * map style checksum
     * </pre>
     *
     * <code>.google.protobuf.StringValue style_checksum = 3;</code>
     * @return Whether the styleChecksum field is set.
     */
    @Override
    public boolean hasStyleChecksum() {
        // Uses bit 0x4, independent of the URI bit, so a checksum may be present without a URI and
        // the reverse.
        return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <pre>
     * map style checksum
     * </pre>
     *
     * <code>.google.protobuf.StringValue style_checksum = 3;</code>
     * @return The styleChecksum.
     */
    @Override
    public com.google.protobuf.StringValue getStyleChecksum() {
        return styleChecksum_ == null ? com.google.protobuf.StringValue.getDefaultInstance() : styleChecksum_;
    }
    /**
     * <pre>
     * map style checksum
     * </pre>
     *
     * <code>.google.protobuf.StringValue style_checksum = 3;</code>
     */
    @Override
    public com.google.protobuf.StringValueOrBuilder getStyleChecksumOrBuilder() {
        return styleChecksum_ == null ? com.google.protobuf.StringValue.getDefaultInstance() : styleChecksum_;
    }

    /**
     * Field number 4 gives wire tag (4 << 3) | 2 = 34.
     */
    public static final int IS_DARK_STYLE_FIELD_NUMBER = 4;
    private com.google.protobuf.BoolValue isDarkStyle_;
    /**
     * <pre>
     * if the style is dark
     * </pre>
     *
     * <code>.google.protobuf.BoolValue is_dark_style = 4;</code>
     * @return Whether the isDarkStyle field is set.
     */
    @Override
    public boolean hasIsDarkStyle() {
        // Uses bit 0x8; because the flag is wrapped in BoolValue, an explicit false differs from
        // an absent flag only through this bit.
        return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <pre>
     * if the style is dark
     * </pre>
     *
     * <code>.google.protobuf.BoolValue is_dark_style = 4;</code>
     * @return The isDarkStyle.
     */
    @Override
    public com.google.protobuf.BoolValue getIsDarkStyle() {
        // When unset the BoolValue default instance is returned, whose value is false, so check
        // hasIsDarkStyle before treating false as a real answer.
        return isDarkStyle_ == null ? com.google.protobuf.BoolValue.getDefaultInstance() : isDarkStyle_;
    }
    /**
     * <pre>
     * if the style is dark
     * </pre>
     *
     * <code>.google.protobuf.BoolValue is_dark_style = 4;</code>
     */
    @Override
    public com.google.protobuf.BoolValueOrBuilder getIsDarkStyleOrBuilder() {
        return isDarkStyle_ == null ? com.google.protobuf.BoolValue.getDefaultInstance() : isDarkStyle_;
    }

    /**
     * Cached result of isInitialized: -1 means not yet computed, 1 true, 0 false.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        // The cache is read once into a local so the checks below see one consistent value.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // No field of this message is required, so the first call stores 1 and every later call
        // returns true from the cache.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // Fields are written in ascending field number, each only when its bit is set; a non-null
        // reference whose bit is clear is not written.
        if (((bitField0_ & 0x00000001) != 0)) {
            // writeMessage emits tag 10, then the envelope's length as a varint, then its bytes,
            // so the envelope size is computed before its contents are written.
            output.writeMessage(1, getEnvelope());
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            output.writeMessage(2, getStyleUri());
        }
        if (((bitField0_ & 0x00000004) != 0)) {
            output.writeMessage(3, getStyleChecksum());
        }
        if (((bitField0_ & 0x00000008) != 0)) {
            output.writeMessage(4, getIsDarkStyle());
        }
        // Unknown fields kept from parsing are written last, so a message read from a newer
        // producer re-serializes without losing data.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize starts at -1 in the superclass; any other value is the cached size from an
        // earlier call, which stays valid because the message cannot change.
        int size = memoizedSize;
        if (size != -1) return size;

        // Each computeMessageSize term covers the tag, the length prefix and the nested message
        // bytes, matching exactly what writeTo emits under the same bits.
        size = 0;
        if (((bitField0_ & 0x00000001) != 0)) {
            size += CodedOutputStream.computeMessageSize(1, getEnvelope());
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            size += CodedOutputStream.computeMessageSize(2, getStyleUri());
        }
        if (((bitField0_ & 0x00000004) != 0)) {
            size += CodedOutputStream.computeMessageSize(3, getStyleChecksum());
        }
        if (((bitField0_ & 0x00000008) != 0)) {
            size += CodedOutputStream.computeMessageSize(4, getIsDarkStyle());
        }
        // Unknown fields count toward the size too, since writeTo writes them after the known
        // fields.
        size += getUnknownFields().getSerializedSize();
        // Caching here lets writeTo and nested size computations reuse the value without walking
        // the sub-messages again.
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Identity shortcut avoids comparing sub-messages when both references are the same
        // object.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MapStyleLoaded)) {
            // A different message type is handed to the superclass comparison rather than rejected
            // here.
            return super.equals(obj);
        }
        MapStyleLoaded other = (MapStyleLoaded) obj;

        // Presence must match first: an unset field and a field set to its default value are not
        // equal, even though both getters return the same default.
        if (hasEnvelope() != other.hasEnvelope()) return false;
        if (hasEnvelope()) {
            // Values are compared only when both sides have the field, since the getter of an
            // unset field would return the shared default.
            if (!getEnvelope()
                    .equals(other.getEnvelope())) return false;
        }
        if (hasStyleUri() != other.hasStyleUri()) return false;
        if (hasStyleUri()) {
            if (!getStyleUri()
                    .equals(other.getStyleUri())) return false;
        }
        if (hasStyleChecksum() != other.hasStyleChecksum()) return false;
        if (hasStyleChecksum()) {
            if (!getStyleChecksum()
                    .equals(other.getStyleChecksum())) return false;
        }
        if (hasIsDarkStyle() != other.hasIsDarkStyle()) return false;
        if (hasIsDarkStyle()) {
            if (!getIsDarkStyle()
                    .equals(other.getIsDarkStyle())) return false;
        }
        // Unknown fields take part in equality, so two messages parsed from bytes that differ only
        // in unrecognised fields are not equal.
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A cached value of 0 is treated as not yet computed, so a hash that happens to be 0 is
        // recomputed on every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // The constants are fixed multipliers that mix the descriptor, each present field's number
        // and value, and the unknown fields into one int; arithmetic wraps on overflow.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasEnvelope()) {
            // Mixing in the field number as well as the value keeps, for example, a URI and a
            // checksum holding the same string from contributing identically.
            hash = (37 * hash) + ENVELOPE_FIELD_NUMBER;
            hash = (53 * hash) + getEnvelope().hashCode();
        }
        if (hasStyleUri()) {
            hash = (37 * hash) + STYLE_URI_FIELD_NUMBER;
            hash = (53 * hash) + getStyleUri().hashCode();
        }
        if (hasStyleChecksum()) {
            hash = (37 * hash) + STYLE_CHECKSUM_FIELD_NUMBER;
            hash = (53 * hash) + getStyleChecksum().hashCode();
        }
        if (hasIsDarkStyle()) {
            hash = (37 * hash) + IS_DARK_STYLE_FIELD_NUMBER;
            hash = (53 * hash) + getIsDarkStyle().hashCode();
        }
        // Unknown fields are mixed in last, consistent with equals comparing them.
        hash = (29 * hash) + getUnknownFields().hashCode();
        // Caching is sound because equals and hashCode read only fields that are fixed after
        // construction.
        memoizedHashCode = hash;
        return hash;
    }

    public static MapStyleLoaded parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Every parseFrom overload delegates to PARSER; the in-memory sources report malformed
        // bytes as InvalidProtocolBufferException.
        return PARSER.parseFrom(data);
    }
    public static MapStyleLoaded parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static MapStyleLoaded parseFrom(
            ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static MapStyleLoaded parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static MapStyleLoaded parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static MapStyleLoaded parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static MapStyleLoaded parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        // The stream overloads go through parseWithIOException so that read failures from the
        // stream surface as IOException rather than being wrapped.
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static MapStyleLoaded parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static MapStyleLoaded parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        // Reads a varint length prefix first and then exactly that many bytes as one message, so
        // several messages can be read back-to-back from one stream.
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }
    public static MapStyleLoaded parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static MapStyleLoaded parseFrom(
            CodedInputStream input)
            throws java.io.IOException {
        // Parses from an already positioned CodedInputStream, consuming fields until end of input
        // or an end-group tag.
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static MapStyleLoaded parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
        // The default instance's toBuilder returns an empty Builder without a merge step.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(MapStyleLoaded prototype) {
        // Starts empty and merges the prototype, so every present field of the prototype is copied
        // into the new builder.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // Skips mergeFrom for the default instance, since merging an empty message would change
        // nothing.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // The parent is notified through onChanged when this builder changes, which is how a
        // builder nested inside another builder keeps the outer one up to date.
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Protobuf type {@code MapStyleLoaded}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            MapStyleLoadedOrBuilder {
        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            // Same descriptor as the message class, so reflective access on the builder resolves
            // the same four fields.
            return MapDisplay.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_MapStyleLoaded_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return MapDisplay.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_MapStyleLoaded_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            MapStyleLoaded.class, MapStyleLoaded.Builder.class);
        }

        // Construct using MapStyleLoaded.newBuilder()
        private Builder() {
            // Field builders are normally created lazily; this only forces them when the runtime
            // flag below asks for it.
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            // Passes the parent to the superclass, which routes onChanged notifications from this
            // builder to it.
            super(parent);
            maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
            // alwaysUseFieldBuilders is a GeneratedMessageV3 flag; when true all four field
            // builders are created up front, each seeded with the default value of its field.
            if (MapStyleLoaded.alwaysUseFieldBuilders) {
                getEnvelopeFieldBuilder();
                getStyleUriFieldBuilder();
                getStyleChecksumFieldBuilder();
                getIsDarkStyleFieldBuilder();
            }
        }
        @Override
        public Builder clear() {
            // The superclass clears unknown fields; the lines after reset the four fields and
            // their presence bits.
            super.clear();
            bitField0_ = 0;
            envelope_ = null;
            // Disposing detaches the child builder from this parent before the reference is
            // dropped, so it no longer reports changes here.
            if (envelopeBuilder_ != null) {
                envelopeBuilder_.dispose();
                envelopeBuilder_ = null;
            }
            styleUri_ = null;
            if (styleUriBuilder_ != null) {
                styleUriBuilder_.dispose();
                styleUriBuilder_ = null;
            }
            styleChecksum_ = null;
            if (styleChecksumBuilder_ != null) {
                styleChecksumBuilder_.dispose();
                styleChecksumBuilder_ = null;
            }
            isDarkStyle_ = null;
            if (isDarkStyleBuilder_ != null) {
                isDarkStyleBuilder_.dispose();
                isDarkStyleBuilder_ = null;
            }
            return this;
        }

        @Override
        public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
            return MapDisplay.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_MapStyleLoaded_descriptor;
        }

        @Override
        public MapStyleLoaded getDefaultInstanceForType() {
            // Returns the message's shared empty instance, not a snapshot of this builder.
            return MapStyleLoaded.getDefaultInstance();
        }

        @Override
        public MapStyleLoaded build() {
            // Since isInitialized always reports true for this type, build yields the same message
            // as buildPartial.
            MapStyleLoaded result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public MapStyleLoaded buildPartial() {
            // The private constructor takes only superclass state; field values are copied next.
            MapStyleLoaded result = new MapStyleLoaded(this);
            // When no bit is set there is nothing to copy, so the result keeps all fields null and
            // its bitField0_ at zero.
            if (bitField0_ != 0) { buildPartial0(result); }
            // Marks the builder as built so later edits notify the parent; the new message does
            // not share mutable state with this builder.
            onBuilt();
            return result;
        }

        private void buildPartial0(MapStyleLoaded result) {
            // The bits are copied into locals so that only the fields present at this moment are
            // transferred. Example: with bits 0x5 the envelope and checksum are copied,
            // to_bitField0_ becomes 0x5, and the URI and dark flag stay null in the result.
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                // When a field builder exists it holds the current value and envelope_ is null, so
                // the value must come from build(); otherwise the plain field is used directly.
                result.envelope_ = envelopeBuilder_ == null
                        ? envelope_
                        : envelopeBuilder_.build();
                to_bitField0_ |= 0x00000001;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.styleUri_ = styleUriBuilder_ == null
                        ? styleUri_
                        : styleUriBuilder_.build();
                to_bitField0_ |= 0x00000002;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.styleChecksum_ = styleChecksumBuilder_ == null
                        ? styleChecksum_
                        : styleChecksumBuilder_.build();
                to_bitField0_ |= 0x00000004;
            }
            if (((from_bitField0_ & 0x00000008) != 0)) {
                result.isDarkStyle_ = isDarkStyleBuilder_ == null
                        ? isDarkStyle_
                        : isDarkStyleBuilder_.build();
                to_bitField0_ |= 0x00000008;
            }
            // ORed into the result because the result was freshly constructed with its bits at
            // zero.
            result.bitField0_ |= to_bitField0_;
        }

        @Override
        public Builder clone() {
            // Delegates to the superclass copy and keeps the Builder return type so calls can be
            // chained.
            return super.clone();
        }
        @Override
        public Builder setField(
                com.google.protobuf.Descriptors.FieldDescriptor field,
                Object value) {
            // Reflective field access by descriptor; it resolves through the accessor table bound
            // in internalGetFieldAccessorTable.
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
            // A message of this exact class takes the typed path below, which merges field by
            // field; any other message goes through the descriptor-based merge in the superclass.
            if (other instanceof MapStyleLoaded) {
                return mergeFrom((MapStyleLoaded)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(MapStyleLoaded other) {
            // Merging the shared empty instance is a no-op, so the per-field checks are skipped.
            if (other == MapStyleLoaded.getDefaultInstance()) return this;
            // Only fields present in other are merged, and each sub-message is merged into the
            // existing value rather than replacing it, following the mergeEnvelope rules below.
            if (other.hasEnvelope()) {
                mergeEnvelope(other.getEnvelope());
            }
            if (other.hasStyleUri()) {
                mergeStyleUri(other.getStyleUri());
            }
            if (other.hasStyleChecksum()) {
                mergeStyleChecksum(other.getStyleChecksum());
            }
            if (other.hasIsDarkStyle()) {
                mergeIsDarkStyle(other.getIsDarkStyle());
            }
            // Unknown fields from other are combined with those already held, so neither side's
            // unrecognised data is lost.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No field is required, so a builder is always ready to build.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            // The registry is checked up front so that a null argument fails before any input is
            // consumed.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at end of input, which ends the loop through the case
                    // below.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10 is field 1 with wire type 2, length-delimited: (1 << 3) | 2 = 10.
                        case 10: {
                            // readMessage merges into the field builder's current contents, so if
                            // field 1 appears twice in the input the two envelopes are combined
                            // rather than the later one replacing the earlier.
                            input.readMessage(
                                    getEnvelopeFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            // The bit is set after a successful read; if readMessage throws, the
                            // bit stays as it was.
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 10
                        // Tag 18 is field 2 with wire type 2: (2 << 3) | 2 = 18.
                        case 18: {
                            input.readMessage(
                                    getStyleUriFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 18
                        // Tag 26 is field 3 with wire type 2: (3 << 3) | 2 = 26.
                        case 26: {
                            input.readMessage(
                                    getStyleChecksumFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000004;
                            break;
                        } // case 26
                        // Tag 34 is field 4 with wire type 2: (4 << 3) | 2 = 34.
                        case 34: {
                            input.readMessage(
                                    getIsDarkStyleFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000008;
                            break;
                        } // case 34
                        default: {
                            // Any other tag, including a known field number with an unexpected
                            // wire type, is stored as an unknown field; a false result marks an
                            // end-group tag and stops parsing.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // Protocol errors caused by an underlying IOException are rethrown as that
                // IOException, so stream callers see the original failure.
                throw e.unwrapIOException();
            } finally {
                // Runs on both success and failure, so the parent is notified of any fields
                // already read before an error.
                onChanged();
            } // finally
            return this;
        }
        /**
         * The builder's own presence bits, using the same 0x1 to 0x8 layout as the message and
         * copied into it by buildPartial0.
         */
        private int bitField0_;

        /**
         * At most one of envelope_ and envelopeBuilder_ holds the value: once the field builder
         * exists, envelope_ is null and all reads go through the builder.
         */
        private EventEnvelope envelope_;
        private SingleFieldBuilderV3<
                EventEnvelope, EventEnvelope.Builder, EventEnvelopeOrBuilder> envelopeBuilder_;
        /**
         * <pre>
         * event envelope
         * </pre>
         *
         * <code>.org.sensoris.types.base.EventEnvelope envelope = 1;</code>
         * @return Whether the envelope field is set.
         */
        @Override
        public boolean hasEnvelope() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         * <pre>
         * event envelope
         * </pre>
         *
         * <code>.org.sensoris.types.base.EventEnvelope envelope = 1;</code>
         * @return The envelope.
         */
        @Override
        public EventEnvelope getEnvelope() {
            // Reads from whichever holder is active; with neither set, the default envelope is
            // returned.
            if (envelopeBuilder_ == null) {
                return envelope_ == null ? EventEnvelope.getDefaultInstance() : envelope_;
            } else {
                return envelopeBuilder_.getMessage();
            }
        }
        /**
         * <pre>
         * event envelope
         * </pre>
         *
         * <code>.org.sensoris.types.base.EventEnvelope envelope = 1;</code>
         */
        public Builder setEnvelope(EventEnvelope value) {
            if (envelopeBuilder_ == null) {
                // The null check is made only on the plain-field path; on the field-builder path
                // setMessage receives the value.
                if (value == null) {
                    throw new NullPointerException();
                }
                envelope_ = value;
            } else {
                envelopeBuilder_.setMessage(value);
            }
            // The bit is set even when the value equals the default envelope, so the field will be
            // serialized as present.
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * event envelope
         * </pre>
         *
         * <code>.org.sensoris.types.base.EventEnvelope envelope = 1;</code>
         */
        public Builder setEnvelope(
                EventEnvelope.Builder builderForValue) {
            if (envelopeBuilder_ == null) {
                // The given builder is built at call time, so later edits to builderForValue do
                // not reach this message; a null argument fails on that build call.
                envelope_ = builderForValue.build();
            } else {
                envelopeBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * event envelope
         * </pre>
         *
         * <code>.org.sensoris.types.base.EventEnvelope envelope = 1;</code>
         */
        public Builder mergeEnvelope(EventEnvelope value) {
            if (envelopeBuilder_ == null) {
                // Merging is done only into a real existing value; when the field is unset or
                // holds the shared default, the incoming value is simply stored, which gives the
                // same result as merging into an empty envelope.
                if (((bitField0_ & 0x00000001) != 0) &&
                        envelope_ != null &&
                        envelope_ != EventEnvelope.getDefaultInstance()) {
                    // getEnvelopeBuilder moves the current value into a field builder and sets the
                    // presence bit before the merge is applied.
                    getEnvelopeBuilder().mergeFrom(value);
                } else {
                    envelope_ = value;
                }
            } else {
                envelopeBuilder_.mergeFrom(value);
            }
            // Marks presence only when a plain value was stored; on the merge branch the bit was
            // already set by getEnvelopeBuilder, and a null value stored on the replace branch
            // leaves the field unset.
            if (envelope_ != null) {
                bitField0_ |= 0x00000001;
                onChanged();
            }
            return this;
        }
        /**
         * <pre>
         * event envelope
         * </pre>
         *
         * <code>.org.sensoris.types.base.EventEnvelope envelope = 1;</code>
         */
        public Builder clearEnvelope() {
            // Clears the presence bit and both holders; disposing the field builder detaches it so
            // edits through a previously returned EventEnvelope.Builder no longer reach this
            // builder.
            bitField0_ = (bitField0_ & ~0x00000001);
            envelope_ = null;
            if (envelopeBuilder_ != null) {
                envelopeBuilder_.dispose();
                envelopeBuilder_ = null;
            }
            onChanged();
            return this;
        }
        /**
         * <pre>
         * event envelope
         * </pre>
         *
         * <code>.org.sensoris.types.base.EventEnvelope envelope = 1;</code>
         */
        public EventEnvelope.Builder getEnvelopeBuilder() {
            // The bit is set before any edit, so requesting the nested builder alone makes the
            // envelope present, even if nothing is written into it.
            bitField0_ |= 0x00000001;
            onChanged();
            return getEnvelopeFieldBuilder().getBuilder();
        }
        /**
         * <pre>
         * event envelope
         * </pre>
         *
         * <code>.org.sensoris.types.base.EventEnvelope envelope = 1;</code>
         */
        @Override
        public EventEnvelopeOrBuilder getEnvelopeOrBuilder() {
            if (envelopeBuilder_ != null) {
                // With an active field builder this returns a live view that reflects later edits,
                // not a snapshot.
                return envelopeBuilder_.getMessageOrBuilder();
            } else {
                return envelope_ == null ?
                        EventEnvelope.getDefaultInstance() : envelope_;
            }
        }
        /**
         * <pre>
         * event envelope
         * </pre>
         *
         * <code>.org.sensoris.types.base.EventEnvelope envelope = 1;</code>
         */
        private SingleFieldBuilderV3<
                EventEnvelope, EventEnvelope.Builder, EventEnvelopeOrBuilder>
        getEnvelopeFieldBuilder() {
            // Created on first need and seeded from getEnvelope, so an unset field starts from the
            // default envelope.
            if (envelopeBuilder_ == null) {
                envelopeBuilder_ = new SingleFieldBuilderV3<>(
                        getEnvelope(),
                        getParentForChildren(),
                        isClean());
                // Cleared only after the seed value was read above; from here on the field builder
                // is the single holder, which the getters and buildPartial0 depend on.
                envelope_ = null;
            }
            return envelopeBuilder_;
        }

        private com.google.protobuf.StringValue styleUri_;
        /**
         * Same two-holder arrangement as the envelope: styleUri_ is null whenever styleUriBuilder_
         * exists.
         */
        private SingleFieldBuilderV3<
                com.google.protobuf.StringValue, com.google.protobuf.StringValue.Builder, com.google.protobuf.StringValueOrBuilder> styleUriBuilder_;
        /**
         * <pre>
         * map style uri
         * </pre>
         *
         * <code>.google.protobuf.StringValue style_uri = 2;</code>
         * @return Whether the styleUri field is set.
         */
        @Override
        public boolean hasStyleUri() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        /**
         * <pre>
         * map style uri
         * </pre>
         *
         * <code>.google.protobuf.StringValue style_uri = 2;</code>
         * @return The styleUri.
         */
        @Override
        public com.google.protobuf.StringValue getStyleUri() {
            if (styleUriBuilder_ == null) {
                // With neither holder set, the StringValue default instance is returned.
                return styleUri_ == null ? com.google.protobuf.StringValue.getDefaultInstance() : styleUri_;
            } else {
                return styleUriBuilder_.getMessage();
            }
        }
        /**
         * <pre>
         * map style uri
         * </pre>
         *
         * <code>.google.protobuf.StringValue style_uri = 2;</code>
         */
        public Builder setStyleUri(com.google.protobuf.StringValue value) {
            if (styleUriBuilder_ == null) {
                // Rejects null only when no field builder is active; the bit 0x2 is then set for
                // any non-null value, including an empty string wrapper.
                if (value == null) {
                    throw new NullPointerException();
                }
                styleUri_ = value;
            } else {
                styleUriBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * map style uri
         * </pre>
         *
         * <code>.google.protobuf.StringValue style_uri = 2;</code>
         */
        public Builder setStyleUri(
                com.google.protobuf.StringValue.Builder builderForValue) {
            if (styleUriBuilder_ == null) {
                // Builds the argument immediately, so the stored URI is independent of later
                // changes to builderForValue.
                styleUri_ = builderForValue.build();
            } else {
                styleUriBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * map style uri
         * </pre>
         *
         * <code>.google.protobuf.StringValue style_uri = 2;</code>
         */
        public Builder mergeStyleUri(com.google.protobuf.StringValue value) {
            if (styleUriBuilder_ == null) {
                // An unset URI or one holding the shared default instance is replaced by the
                // incoming value instead of being merged into.
                if (((bitField0_ & 0x00000002) != 0) &&
                        styleUri_ != null &&
                        styleUri_ != com.google.protobuf.StringValue.getDefaultInstance()) {
                    getStyleUriBuilder().mergeFrom(value);
                } else {
                    styleUri_ = value;
                }
            } else {
                styleUriBuilder_.mergeFrom(value);
            }
            // The bit is set here only when styleUri_ holds the stored value; the merge branch has
            // already set it through getStyleUriBuilder.
            if (styleUri_ != null) {
                bitField0_ |= 0x00000002;
                onChanged();
            }
            return this;
        }
        /**
         * <pre>
         * map style uri
         * </pre>
         *
         * <code>.google.protobuf.StringValue style_uri = 2;</code>
         */
        public Builder clearStyleUri() {
            // Clears bit 0x2 and both holders, so hasStyleUri is false and getStyleUri returns the
            // default until the URI is set again.
            bitField0_ = (bitField0_ & ~0x00000002);
            styleUri_ = null;
            if (styleUriBuilder_ != null) {
                styleUriBuilder_.dispose();
                styleUriBuilder_ = null;
            }
            onChanged();
            return this;
        }
        /**
         * <pre>
         * map style uri
         * </pre>
         *
         * <code>.google.protobuf.StringValue style_uri = 2;</code>
         */
        public com.google.protobuf.StringValue.Builder getStyleUriBuilder() {
            // Requesting the nested builder marks the URI present even if it is never edited, so
            // an empty StringValue will be written.
            bitField0_ |= 0x00000002;
            onChanged();
            return getStyleUriFieldBuilder().getBuilder();
        }
        /**
         * <pre>
         * map style uri
         * </pre>
         *
         * <code>.google.protobuf.StringValue style_uri = 2;</code>
         */
        @Override
        public com.google.protobuf.StringValueOrBuilder getStyleUriOrBuilder() {
            if (styleUriBuilder_ != null) {
                // Returns the live field-builder view when one exists, otherwise the stored or
                // default value.
                return styleUriBuilder_.getMessageOrBuilder();
            } else {
                return styleUri_ == null ?
                        com.google.protobuf.StringValue.getDefaultInstance() : styleUri_;
            }
        }
        /**
         * <pre>
         * map style uri
         * </pre>
         *
         * <code>.google.protobuf.StringValue style_uri = 2;</code>
         */
        private SingleFieldBuilderV3<
                com.google.protobuf.StringValue, com.google.protobuf.StringValue.Builder, com.google.protobuf.StringValueOrBuilder>
        getStyleUriFieldBuilder() {
            if (styleUriBuilder_ == null) {
                // The field builder is seeded with the current URI value before styleUri_ is
                // cleared, so no set value is lost in the switch.
                styleUriBuilder_ = new SingleFieldBuilderV3<
                        com.google.protobuf.StringValue, com.google.protobuf.StringValue.Builder, com.google.protobuf.StringValueOrBuilder>(
                        getStyleUri(),
                        getParentForChildren(),
                        isClean());
                // After this line only styleUriBuilder_ holds the URI, as buildPartial0 assumes
                // when it calls build on it.
                styleUri_ = null;
            }
            return styleUriBuilder_;
        }

        private com.google.protobuf.StringValue styleChecksum_;
        /**
         * Same arrangement as the URI field, with bit 0x4 marking presence.
         */
        private SingleFieldBuilderV3<
                com.google.protobuf.StringValue, com.google.protobuf.StringValue.Builder, com.google.protobuf.StringValueOrBuilder> styleChecksumBuilder_;
        /**
         * <pre>
         * map style checksum
         * </pre>
         *
         * <code>.google.protobuf.StringValue style_checksum = 3;</code>
         * @return Whether the styleChecksum field is set.
         */
        @Override
        public boolean hasStyleChecksum() {
            return ((bitField0_ & 0x00000004) != 0);
        }
        /**
         * <pre>
         * map style checksum
         * </pre>
         *
         * <code>.google.protobuf.StringValue style_checksum = 3;</code>
         * @return The styleChecksum.
         */
        @Override
        public com.google.protobuf.StringValue getStyleChecksum() {
            if (styleChecksumBuilder_ == null) {
                // Returns the StringValue default instance when the checksum is unset.
                return styleChecksum_ == null ? com.google.protobuf.StringValue.getDefaultInstance() : styleChecksum_;
            } else {
                return styleChecksumBuilder_.getMessage();
            }
        }
        /**
         * <pre>
         * map style checksum
         * </pre>
         *
         * <code>.google.protobuf.StringValue style_checksum = 3;</code>
         */
        public Builder setStyleChecksum(com.google.protobuf.StringValue value) {
            if (styleChecksumBuilder_ == null) {
                // A null checksum is rejected on the plain-field path; setting any non-null value
                // marks bit 0x4.
                if (value == null) {
                    throw new NullPointerException();
                }
                styleChecksum_ = value;
            } else {
                styleChecksumBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * map style checksum
         * </pre>
         *
         * <code>.google.protobuf.StringValue style_checksum = 3;</code>
         */
        public Builder setStyleChecksum(
                com.google.protobuf.StringValue.Builder builderForValue) {
            if (styleChecksumBuilder_ == null) {
                // Stores a built snapshot of builderForValue, not a reference to the builder
                // itself.
                styleChecksum_ = builderForValue.build();
            } else {
                styleChecksumBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * map style checksum
         * </pre>
         *
         * <code>.google.protobuf.StringValue style_checksum = 3;</code>
         */
        public Builder mergeStyleChecksum(com.google.protobuf.StringValue value) {
            if (styleChecksumBuilder_ == null) {
                // Merge only applies to an existing non-default checksum; otherwise the incoming
                // value replaces it outright.
                if (((bitField0_ & 0x00000004) != 0) &&
                        styleChecksum_ != null &&
                        styleChecksum_ != com.google.protobuf.StringValue.getDefaultInstance()) {
                    getStyleChecksumBuilder().mergeFrom(value);
                } else {
                    styleChecksum_ = value;
                }
            } else {
                styleChecksumBuilder_.mergeFrom(value);
            }
            // Presence is recorded here only when a plain value was stored;
            // getStyleChecksumBuilder already set it on the merge branch.
            if (styleChecksum_ != null) {
                bitField0_ |= 0x00000004;
                onChanged();
            }
            return this;
        }
        /**
         * <pre>
         * map style checksum
         * </pre>
         *
         * <code>.google.protobuf.StringValue style_checksum = 3;</code>
         */
        public Builder clearStyleChecksum() {
            // Clears bit 0x4 and detaches any field builder, so previously handed-out nested
            // builders no longer affect this one.
            bitField0_ = (bitField0_ & ~0x00000004);
            styleChecksum_ = null;
            if (styleChecksumBuilder_ != null) {
                styleChecksumBuilder_.dispose();
                styleChecksumBuilder_ = null;
            }
            onChanged();
            return this;
        }
        /**
         * <pre>
         * map style checksum
         * </pre>
         *
         * <code>.google.protobuf.StringValue style_checksum = 3;</code>
         */
        public com.google.protobuf.StringValue.Builder getStyleChecksumBuilder() {
            // The bit is set on request, so a checksum obtained for editing is present even if
            // left empty.
            bitField0_ |= 0x00000004;
            onChanged();
            return getStyleChecksumFieldBuilder().getBuilder();
        }
        /**
         * <pre>
         * map style checksum
         * </pre>
         *
         * <code>.google.protobuf.StringValue style_checksum = 3;</code>
         */
        @Override
        public com.google.protobuf.StringValueOrBuilder getStyleChecksumOrBuilder() {
            if (styleChecksumBuilder_ != null) {
                return styleChecksumBuilder_.getMessageOrBuilder();
            } else {
                return styleChecksum_ == null ?
                        com.google.protobuf.StringValue.getDefaultInstance() : styleChecksum_;
            }
        }
        /**
         * <pre>
         * map style checksum
         * </pre>
         *
         * <code>.google.protobuf.StringValue style_checksum = 3;</code>
         */
        private SingleFieldBuilderV3<
                com.google.protobuf.StringValue, com.google.protobuf.StringValue.Builder, com.google.protobuf.StringValueOrBuilder>
        getStyleChecksumFieldBuilder() {
            if (styleChecksumBuilder_ == null) {
                // Seeded from getStyleChecksum, which returns the default when unset, before
                // styleChecksum_ is cleared.
                styleChecksumBuilder_ = new SingleFieldBuilderV3<
                        com.google.protobuf.StringValue, com.google.protobuf.StringValue.Builder, com.google.protobuf.StringValueOrBuilder>(
                        getStyleChecksum(),
                        getParentForChildren(),
                        isClean());
                styleChecksum_ = null;
            }
            return styleChecksumBuilder_;
        }

        private com.google.protobuf.BoolValue isDarkStyle_;
        /**
         * Same arrangement again for the dark-style flag, with bit 0x8 marking presence.
         */
        private SingleFieldBuilderV3<
                com.google.protobuf.BoolValue, com.google.protobuf.BoolValue.Builder, com.google.protobuf.BoolValueOrBuilder> isDarkStyleBuilder_;
        /**
         * <pre>
         * if the style is dark
         * </pre>
         *
         * <code>.google.protobuf.BoolValue is_dark_style = 4;</code>
         * @return Whether the isDarkStyle field is set.
         */
        @Override
        public boolean hasIsDarkStyle() {
            return ((bitField0_ & 0x00000008) != 0);
        }
        /**
         * <pre>
         * if the style is dark
         * </pre>
         *
         * <code>.google.protobuf.BoolValue is_dark_style = 4;</code>
         * @return The isDarkStyle.
         */
        @Override
        public com.google.protobuf.BoolValue getIsDarkStyle() {
            if (isDarkStyleBuilder_ == null) {
                // When unset the BoolValue default instance is returned, whose value is false.
                return isDarkStyle_ == null ? com.google.protobuf.BoolValue.getDefaultInstance() : isDarkStyle_;
            } else {
                return isDarkStyleBuilder_.getMessage();
            }
        }
        /**
         * <pre>
         * if the style is dark
         * </pre>
         *
         * <code>.google.protobuf.BoolValue is_dark_style = 4;</code>
         */
        public Builder setIsDarkStyle(com.google.protobuf.BoolValue value) {
            if (isDarkStyleBuilder_ == null) {
                // Null is rejected on the plain-field path; an explicit false is stored and marked
                // present like any other value.
                if (value == null) {
                    throw new NullPointerException();
                }
                isDarkStyle_ = value;
            } else {
                isDarkStyleBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * if the style is dark
         * </pre>
         *
         * <code>.google.protobuf.BoolValue is_dark_style = 4;</code>
         */
        public Builder setIsDarkStyle(
                com.google.protobuf.BoolValue.Builder builderForValue) {
            if (isDarkStyleBuilder_ == null) {
                // The flag is copied from the given builder at call time.
                isDarkStyle_ = builderForValue.build();
            } else {
                isDarkStyleBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * if the style is dark
         * </pre>
         *
         * <code>.google.protobuf.BoolValue is_dark_style = 4;</code>
         */
        public Builder mergeIsDarkStyle(com.google.protobuf.BoolValue value) {
            if (isDarkStyleBuilder_ == null) {
                // Merges only into an existing non-default flag; otherwise the incoming BoolValue
                // is stored directly.
                if (((bitField0_ & 0x00000008) != 0) &&
                        isDarkStyle_ != null &&
                        isDarkStyle_ != com.google.protobuf.BoolValue.getDefaultInstance()) {
                    getIsDarkStyleBuilder().mergeFrom(value);
                } else {
                    isDarkStyle_ = value;
                }
            } else {
                isDarkStyleBuilder_.mergeFrom(value);
            }
            // Marks bit 0x8 only when isDarkStyle_ holds the stored value; the merge branch set it
            // through getIsDarkStyleBuilder.
            if (isDarkStyle_ != null) {
                bitField0_ |= 0x00000008;
                onChanged();
            }
            return this;
        }
        /**
         * <pre>
         * if the style is dark
         * </pre>
         *
         * <code>.google.protobuf.BoolValue is_dark_style = 4;</code>
         */
        public Builder clearIsDarkStyle() {
            // After clearing, hasIsDarkStyle is false and the getter returns the default false
            // value.
            bitField0_ = (bitField0_ & ~0x00000008);
            isDarkStyle_ = null;
            if (isDarkStyleBuilder_ != null) {
                isDarkStyleBuilder_.dispose();
                isDarkStyleBuilder_ = null;
            }
            onChanged();
            return this;
        }
        /**
         * <pre>
         * if the style is dark
         * </pre>
         *
         * <code>.google.protobuf.BoolValue is_dark_style = 4;</code>
         */
        public com.google.protobuf.BoolValue.Builder getIsDarkStyleBuilder() {
            // Requesting the nested builder marks the flag present, so an untouched builder yields
            // an explicit false in the output.
            bitField0_ |= 0x00000008;
            onChanged();
            return getIsDarkStyleFieldBuilder().getBuilder();
        }
        /**
         * <pre>
         * if the style is dark
         * </pre>
         *
         * <code>.google.protobuf.BoolValue is_dark_style = 4;</code>
         */
        @Override
        public com.google.protobuf.BoolValueOrBuilder getIsDarkStyleOrBuilder() {
            if (isDarkStyleBuilder_ != null) {
                return isDarkStyleBuilder_.getMessageOrBuilder();
            } else {
                return isDarkStyle_ == null ?
                        com.google.protobuf.BoolValue.getDefaultInstance() : isDarkStyle_;
            }
        }
        /**
         * <pre>
         * if the style is dark
         * </pre>
         *
         * <code>.google.protobuf.BoolValue is_dark_style = 4;</code>
         */
        private SingleFieldBuilderV3<
                com.google.protobuf.BoolValue, com.google.protobuf.BoolValue.Builder, com.google.protobuf.BoolValueOrBuilder>
        getIsDarkStyleFieldBuilder() {
            if (isDarkStyleBuilder_ == null) {
                // Seeded with the current flag before isDarkStyle_ is cleared, keeping one holder
                // of the value at a time.
                isDarkStyleBuilder_ = new SingleFieldBuilderV3<
                        com.google.protobuf.BoolValue, com.google.protobuf.BoolValue.Builder, com.google.protobuf.BoolValueOrBuilder>(
                        getIsDarkStyle(),
                        getParentForChildren(),
                        isClean());
                isDarkStyle_ = null;
            }
            return isDarkStyleBuilder_;
        }
        @Override
        public final Builder setUnknownFields(
                final com.google.protobuf.UnknownFieldSet unknownFields) {
            // Replaces all unknown fields; mergeUnknownFields below combines them instead.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final com.google.protobuf.UnknownFieldSet unknownFields) {
            // Used by mergeFrom(MapStyleLoaded) to keep unknown fields from both messages.
            return super.mergeUnknownFields(unknownFields);
        }
    }

    /**
     * Shared empty message returned by getDefaultInstance and by every unset getter path that
     * reaches this type.
     */
    private static final MapStyleLoaded DEFAULT_INSTANCE;
    static {
        // Built with the no-arg constructor, so all fields are null and no presence bit is set.
        DEFAULT_INSTANCE = new MapStyleLoaded();
    }

    public static MapStyleLoaded getDefaultInstance() {
        // Always the same object, which is why mergeFrom and toBuilder can compare against it by
        // reference.
        return DEFAULT_INSTANCE;
    }

    /**
     * Single parser instance shared by every parseFrom overload and returned by parser() and
     * getParserForType.
     */
    private static final Parser<MapStyleLoaded>
            PARSER = new AbstractParser<MapStyleLoaded>() {
        @Override
        public MapStyleLoaded parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // A fresh builder per call, so concurrent parses do not share state through this
            // parser.
            Builder builder = newBuilder();
            try {
                // Fields are merged straight from the input; a repeated field number combines with
                // what was read earlier.
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Attaches whatever was read before the error, so callers can inspect the partial
                // message from the exception.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                // Converted to the protocol exception type so callers handle one failure type,
                // still carrying the partial message.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (java.io.IOException e) {
                // Any other IOException is wrapped, again with the partial message attached.
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // buildPartial is used because no field is required, so there is nothing further to
            // check.
            return builder.buildPartial();
        }
    };

    public static Parser<MapStyleLoaded> parser() {
        // Exposes the shared parser for callers that parse without naming the message class.
        return PARSER;
    }

    @Override
    public Parser<MapStyleLoaded> getParserForType() {
        // Lets generic protobuf code parse this type from an instance.
        return PARSER;
    }

    @Override
    public MapStyleLoaded getDefaultInstanceForType() {
        // Same shared instance as getDefaultInstance, returned through the instance method.
        return DEFAULT_INSTANCE;
    }

}
