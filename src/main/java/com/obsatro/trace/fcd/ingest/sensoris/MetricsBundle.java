/*
 * Holds one optional envelope message and six repeated lists of metric messages, and converts them
 * to and from the protobuf wire format, where fields 1 to 7 are each written as length-delimited
 * records. Parsing goes through PARSER, which fills a fresh Builder tag by tag in
 * mergeFrom(CodedInputStream) and then calls buildPartial. Building moves the Builder's lists into
 * a message that is not changed afterwards, so its size and hash code can be cached. Inside the
 * Builder each list lives either as a plain list or, once a nested builder is asked for, inside a
 * field builder. The Builder's bitField0_ records envelope presence and which lists it may edit in
 * place.
 */
package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.Parser;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.sensoris.types.base.EventEnvelope;
import org.sensoris.types.base.EventEnvelopeOrBuilder;

/**
 * Protobuf type {@code com.obsatro.trace.fcd.ingest.sensoris.MetricsBundle}
 */
public final class MetricsBundle extends com.google.protobuf.GeneratedMessageV3
        implements
        MetricsBundleOrBuilder {
    /**
     * Fixed serialization id for the Serializable contract inherited from the message base class.
     */
    private static final long serialVersionUID = 0L;

    // Use MetricsBundle.newBuilder() to construct.
    private MetricsBundle(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
        // The base class takes the builder's unknown fields here. The field values are assigned
        // afterwards by the Builder's buildPartial helpers, so right after this call they are
        // still unset.
        super(builder);
    }

    /**
     * Used for DEFAULT_INSTANCE and newInstance. Each list starts as the shared immutable empty
     * list, so the list getters can call size and get without a null check.
     */
    private MetricsBundle() {
        downloads_ = java.util.Collections.emptyList();
        uploads_ = java.util.Collections.emptyList();
        requests_ = java.util.Collections.emptyList();
        updates_ = java.util.Collections.emptyList();
        corrupts_ = java.util.Collections.emptyList();
        flushes_ = java.util.Collections.emptyList();
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        // The library calls this when it needs a blank instance. The result matches the default
        // message in content: no envelope and six empty lists.
        return new MetricsBundle();
    }

    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        // The descriptor is held by MetricsData, which holds the schema for this type.
        // Reflection-based operations, such as looking up a field by name or the base class merge
        // of foreign messages, rely on it.
        return MetricsData.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_MetricsBundle_descriptor;
    }

    @Override
    protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds the reflective accessors to this class and its
        // Builder on first use. After that, reflective get and set calls can reach each field
        // through its typed getters and setters.
        return MetricsData.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_MetricsBundle_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        MetricsBundle.class, MetricsBundle.Builder.class);
    }

    /**
     * In the message only bit 0x1 is read, and it records whether the envelope was set. The lists
     * need no presence bit because an absent list and an empty list are the same thing here.
     */
    private int bitField0_;
    /**
     * Each field number feeds the wire tag as number << 3 | 2, the 2 marking a length-delimited
     * record. The envelope is therefore read and written under tag 10.
     */
    public static final int ENVELOPE_FIELD_NUMBER = 1;
    /**
     * Null when no envelope was set. The getters substitute the default instance, so callers get
     * an empty envelope rather than null.
     */
    private EventEnvelope envelope_;

    @Override
    public boolean hasEnvelope() {
        // Presence comes from the bit, not from null. An envelope explicitly set to its empty
        // default still reports true and is still written by writeTo.
        return ((bitField0_ & 0x00000001) != 0);
    }

    @Override
    public EventEnvelope getEnvelope() {
        // An unset envelope reads as the shared empty instance, so hasEnvelope is the only way to
        // tell an unset envelope from an empty one.
        return envelope_ == null ? EventEnvelope.getDefaultInstance() : envelope_;
    }

    @Override
    public EventEnvelopeOrBuilder getEnvelopeOrBuilder() {
        // Returns the same object as getEnvelope. The message is not changed after build, so its
        // plain value also serves as the OrBuilder view.
        return envelope_ == null ? EventEnvelope.getDefaultInstance() : envelope_;
    }

    public static final int DOWNLOADS_FIELD_NUMBER = 2;
    /**
     * Filled by buildPartialRepeatedFields with either the shared empty list, an unmodifiable
     * wrapper or a list built by a field builder. Because of this, the getters can hand it out
     * directly.
     */
    @SuppressWarnings("serial")
    private List<DataTransferMetrics> downloads_;

    @Override
    public List<DataTransferMetrics> getDownloadsList() {
        // Hands out the stored list itself rather than a copy. This relies on the list having been
        // made unmodifiable during build.
        return downloads_;
    }

    @Override
    public List<? extends DataTransferMetricsOrBuilder>
    getDownloadsOrBuilderList() {
        // The same list, typed as OrBuilder views. Every element is a built message, and a built
        // message satisfies that interface.
        return downloads_;
    }

    @Override
    public int getDownloadsCount() {
        return downloads_.size();
    }

    @Override
    public DataTransferMetrics getDownloads(int index) {
        // Indexes straight into the list. An index outside 0 to count minus 1 throws
        // IndexOutOfBoundsException.
        return downloads_.get(index);
    }

    @Override
    public DataTransferMetricsOrBuilder getDownloadsOrBuilder(
            int index) {
        return downloads_.get(index);
    }

    /**
     * Uploads uses the same element type as downloads, so the two lists are told apart only by
     * their tags. For uploads the tag is 3 << 3 | 2 = 26.
     */
    public static final int UPLOADS_FIELD_NUMBER = 3;
    @SuppressWarnings("serial")
    private List<DataTransferMetrics> uploads_;

    @Override
    public List<DataTransferMetrics> getUploadsList() {
        // Same direct hand-out as downloads. The list is unmodifiable or empty, so callers cannot
        // change the message through it.
        return uploads_;
    }

    @Override
    public List<? extends DataTransferMetricsOrBuilder>
    getUploadsOrBuilderList() {
        return uploads_;
    }

    @Override
    public int getUploadsCount() {
        return uploads_.size();
    }

    @Override
    public DataTransferMetrics getUploads(int index) {
        return uploads_.get(index);
    }

    @Override
    public DataTransferMetricsOrBuilder getUploadsOrBuilder(
            int index) {
        return uploads_.get(index);
    }

    /**
     * Request metrics use field 4, which puts them on the wire under tag 4 << 3 | 2 = 34.
     */
    public static final int REQUESTS_FIELD_NUMBER = 4;
    @SuppressWarnings("serial")
    private List<CacheRequestMetrics> requests_;

    @Override
    public List<CacheRequestMetrics> getRequestsList() {
        return requests_;
    }

    @Override
    public List<? extends CacheRequestMetricsOrBuilder>
    getRequestsOrBuilderList() {
        return requests_;
    }

    @Override
    public int getRequestsCount() {
        return requests_.size();
    }

    @Override
    public CacheRequestMetrics getRequests(int index) {
        return requests_.get(index);
    }

    @Override
    public CacheRequestMetricsOrBuilder getRequestsOrBuilder(
            int index) {
        return requests_.get(index);
    }

    /**
     * Update metrics use field 5, which puts them on the wire under tag 5 << 3 | 2 = 42.
     */
    public static final int UPDATES_FIELD_NUMBER = 5;
    @SuppressWarnings("serial")
    private List<DataUpdatedMetrics> updates_;

    @Override
    public List<DataUpdatedMetrics> getUpdatesList() {
        return updates_;
    }

    @Override
    public List<? extends DataUpdatedMetricsOrBuilder>
    getUpdatesOrBuilderList() {
        return updates_;
    }

    @Override
    public int getUpdatesCount() {
        return updates_.size();
    }

    @Override
    public DataUpdatedMetrics getUpdates(int index) {
        return updates_.get(index);
    }

    @Override
    public DataUpdatedMetricsOrBuilder getUpdatesOrBuilder(
            int index) {
        return updates_.get(index);
    }

    /**
     * Corruption metrics use field 6, which puts them on the wire under tag 6 << 3 | 2 = 50.
     */
    public static final int CORRUPTS_FIELD_NUMBER = 6;
    @SuppressWarnings("serial")
    private List<DataCorruptionMetrics> corrupts_;

    @Override
    public List<DataCorruptionMetrics> getCorruptsList() {
        return corrupts_;
    }

    @Override
    public List<? extends DataCorruptionMetricsOrBuilder>
    getCorruptsOrBuilderList() {
        return corrupts_;
    }

    @Override
    public int getCorruptsCount() {
        return corrupts_.size();
    }

    @Override
    public DataCorruptionMetrics getCorrupts(int index) {
        return corrupts_.get(index);
    }

    @Override
    public DataCorruptionMetricsOrBuilder getCorruptsOrBuilder(
            int index) {
        return corrupts_.get(index);
    }

    /**
     * Flush metrics use field 7, which puts them on the wire under tag 7 << 3 | 2 = 58. This is
     * the highest tag the parser recognises.
     */
    public static final int FLUSHES_FIELD_NUMBER = 7;
    @SuppressWarnings("serial")
    private List<CacheFlushMetrics> flushes_;

    @Override
    public List<CacheFlushMetrics> getFlushesList() {
        return flushes_;
    }

    @Override
    public List<? extends CacheFlushMetricsOrBuilder>
    getFlushesOrBuilderList() {
        return flushes_;
    }

    @Override
    public int getFlushesCount() {
        return flushes_.size();
    }

    @Override
    public CacheFlushMetrics getFlushes(int index) {
        return flushes_.get(index);
    }

    @Override
    public CacheFlushMetricsOrBuilder getFlushesOrBuilder(
            int index) {
        return flushes_.get(index);
    }

    /**
     * Caches the initialization check: -1 means not yet checked and 1 means initialized. Caching
     * is sound because the message does not change after build.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // This message has no required fields and the method checks none, so the first call
        // records 1 and later calls return from the cache.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        // Fields are written in field-number order. The envelope is written only when its bit is
        // set, even if its value is the empty default.
        if (((bitField0_ & 0x00000001) != 0)) {
            output.writeMessage(1, getEnvelope());
        }
        // Each element becomes its own record with the same tag. An empty list writes nothing, so
        // on the wire an empty list looks the same as an absent one.
        for (int i = 0; i < downloads_.size(); i++) {
            output.writeMessage(2, downloads_.get(i));
        }
        for (int i = 0; i < uploads_.size(); i++) {
            output.writeMessage(3, uploads_.get(i));
        }
        for (int i = 0; i < requests_.size(); i++) {
            output.writeMessage(4, requests_.get(i));
        }
        for (int i = 0; i < updates_.size(); i++) {
            output.writeMessage(5, updates_.get(i));
        }
        for (int i = 0; i < corrupts_.size(); i++) {
            output.writeMessage(6, corrupts_.get(i));
        }
        for (int i = 0; i < flushes_.size(); i++) {
            output.writeMessage(7, flushes_.get(i));
        }
        // Unknown fields go last. Re-serializing a parsed message therefore keeps data from fields
        // this schema does not name.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until the first call. Because the message is fixed after build, the
        // total can be reused both by writeTo callers and by parent messages that size this one as
        // a nested record.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) != 0)) {
            // computeMessageSize counts the tag, the length varint and the body. For example, an
            // envelope with a 5-byte body adds 1 + 1 + 5 = 7 bytes.
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(1, getEnvelope());
        }
        // Elements are sized one at a time because each is written as a separate record. Three
        // downloads of 10 bytes each add 3 × (1 + 1 + 10) = 36 bytes.
        for (int i = 0; i < downloads_.size(); i++) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(2, downloads_.get(i));
        }
        for (int i = 0; i < uploads_.size(); i++) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(3, uploads_.get(i));
        }
        for (int i = 0; i < requests_.size(); i++) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(4, requests_.get(i));
        }
        for (int i = 0; i < updates_.size(); i++) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(5, updates_.get(i));
        }
        for (int i = 0; i < corrupts_.size(); i++) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(6, corrupts_.get(i));
        }
        for (int i = 0; i < flushes_.size(); i++) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(7, flushes_.get(i));
        }
        // Unknown fields are included so the total matches exactly what writeTo emits.
        size += getUnknownFields().getSerializedSize();
        // The cached value is returned by the early exit above on later calls.
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Identity short-cut; it also covers comparing the default instance with itself.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MetricsBundle)) {
            // For any other object, the base class compares descriptors and field values by
            // reflection, so a message of another type is not equal to this one.
            return super.equals(obj);
        }
        MetricsBundle other = (MetricsBundle) obj;

        // Presence is compared before value, so an envelope set to its empty default differs from
        // an unset one. This matches writeTo, which writes the first and not the second.
        if (hasEnvelope() != other.hasEnvelope()) return false;
        if (hasEnvelope()) {
            if (!getEnvelope()
                    .equals(other.getEnvelope())) return false;
        }
        // Lists are compared element by element in order, so the same metrics in a different order
        // make the messages unequal.
        if (!getDownloadsList()
                .equals(other.getDownloadsList())) return false;
        if (!getUploadsList()
                .equals(other.getUploadsList())) return false;
        if (!getRequestsList()
                .equals(other.getRequestsList())) return false;
        if (!getUpdatesList()
                .equals(other.getUpdatesList())) return false;
        if (!getCorruptsList()
                .equals(other.getCorruptsList())) return false;
        if (!getFlushesList()
                .equals(other.getFlushesList())) return false;
        // Unknown fields count too, so two parses of inputs that differ only in unrecognised
        // fields are not equal.
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 doubles as "not computed", so a hash that happens to come out as 0 is recomputed on
        // each call, with the same result.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // Mixing in the descriptor keeps messages of different types with the same field contents
        // from colliding.
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasEnvelope()) {
            // The field number is mixed in before the value, so the same content in different
            // fields hashes differently. For example, an identical list placed in downloads or in
            // uploads gives different results.
            hash = (37 * hash) + ENVELOPE_FIELD_NUMBER;
            hash = (53 * hash) + getEnvelope().hashCode();
        }
        // Empty lists are skipped. This keeps the hash consistent with equals, where two empty
        // lists compare equal.
        if (getDownloadsCount() > 0) {
            hash = (37 * hash) + DOWNLOADS_FIELD_NUMBER;
            hash = (53 * hash) + getDownloadsList().hashCode();
        }
        if (getUploadsCount() > 0) {
            hash = (37 * hash) + UPLOADS_FIELD_NUMBER;
            hash = (53 * hash) + getUploadsList().hashCode();
        }
        if (getRequestsCount() > 0) {
            hash = (37 * hash) + REQUESTS_FIELD_NUMBER;
            hash = (53 * hash) + getRequestsList().hashCode();
        }
        if (getUpdatesCount() > 0) {
            hash = (37 * hash) + UPDATES_FIELD_NUMBER;
            hash = (53 * hash) + getUpdatesList().hashCode();
        }
        if (getCorruptsCount() > 0) {
            hash = (37 * hash) + CORRUPTS_FIELD_NUMBER;
            hash = (53 * hash) + getCorruptsList().hashCode();
        }
        if (getFlushesCount() > 0) {
            hash = (37 * hash) + FLUSHES_FIELD_NUMBER;
            hash = (53 * hash) + getFlushesList().hashCode();
        }
        // Unknown fields are mixed in last, matching their place in equals.
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static MetricsBundle parseFrom(
            ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Parses all remaining bytes of the buffer as one message with no extension registry. A
        // malformed payload raises InvalidProtocolBufferException.
        return PARSER.parseFrom(data);
    }

    public static MetricsBundle parseFrom(
            ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Same as above, except the registry is passed on to every nested readMessage call made in
        // mergeFrom.
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static MetricsBundle parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // A ByteString is read as one whole message. Trailing bytes are not allowed to hold a
        // second message.
        return PARSER.parseFrom(data);
    }

    public static MetricsBundle parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static MetricsBundle parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // The whole array is parsed as one message. To read several messages from a single source,
        // use parseDelimitedFrom on a stream.
        return PARSER.parseFrom(data);
    }

    public static MetricsBundle parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static MetricsBundle parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        // parseWithIOException unwraps library exceptions, so a failing stream surfaces as its
        // original IOException rather than as a parse error.
        return com.google.protobuf.GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static MetricsBundle parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static MetricsBundle parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        // Reads a varint length prefix first and then only that many bytes. This lets several
        // messages follow one another on one stream. It returns null when the stream is already at
        // its end before a prefix.
        return com.google.protobuf.GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static MetricsBundle parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static MetricsBundle parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        // Reads until the input's end or its current limit, so callers can bound the message with
        // pushLimit.
        return com.google.protobuf.GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static MetricsBundle parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // The default instance's toBuilder takes the short path and returns a blank Builder
        // without merging anything.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(MetricsBundle prototype) {
        // Copies the prototype's fields into a fresh builder through mergeFrom. Its lists are
        // adopted by reference and only copied on the first edit.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // A non-default message is merged into a fresh Builder. The lists it hands over stay
        // shared until the builder edits them.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // The parent receives change notices, so a builder nested inside another builder marks its
        // parent as changed.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code com.obsatro.trace.fcd.ingest.sensoris.MetricsBundle}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
            MetricsBundleOrBuilder {
        public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
            // Same descriptor as the message's, so reflection sees one schema for both.
            return MetricsData.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_MetricsBundle_descriptor;
        }

        @Override
        protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return MetricsData.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_MetricsBundle_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            MetricsBundle.class, MetricsBundle.Builder.class);
        }

        // Construct using MetricsBundle.newBuilder()
        private Builder() {
            // Field builders are normally created on first nested-builder access. This call only
            // creates them up front when the library's alwaysUseFieldBuilders flag is set.
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // When the flag is set, every field goes through a field builder from the start, and
            // the plain envelope_ and list fields stay null.
            if (MetricsBundle.alwaysUseFieldBuilders) {
                getEnvelopeFieldBuilder();
                getDownloadsFieldBuilder();
                getUploadsFieldBuilder();
                getRequestsFieldBuilder();
                getUpdatesFieldBuilder();
                getCorruptsFieldBuilder();
                getFlushesFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            // The base class resets unknown fields before this class resets its own state.
            super.clear();
            // Clearing all bits drops envelope presence and marks every list as not owned. The
            // shared empty lists assigned below are therefore not edited in place.
            bitField0_ = 0;
            envelope_ = null;
            // A disposed field builder is detached, so envelope builders handed out earlier no
            // longer write into this one.
            if (envelopeBuilder_ != null) {
                envelopeBuilder_.dispose();
                envelopeBuilder_ = null;
            }
            // Once a field builder exists, the elements live inside it. In that case the plain
            // list is set to null and the field builder emptied but kept, so the list and the
            // field builder do not both hold data.
            if (downloadsBuilder_ == null) {
                downloads_ = java.util.Collections.emptyList();
            } else {
                downloads_ = null;
                downloadsBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000002);
            if (uploadsBuilder_ == null) {
                uploads_ = java.util.Collections.emptyList();
            } else {
                uploads_ = null;
                uploadsBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000004);
            if (requestsBuilder_ == null) {
                requests_ = java.util.Collections.emptyList();
            } else {
                requests_ = null;
                requestsBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000008);
            if (updatesBuilder_ == null) {
                updates_ = java.util.Collections.emptyList();
            } else {
                updates_ = null;
                updatesBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000010);
            if (corruptsBuilder_ == null) {
                corrupts_ = java.util.Collections.emptyList();
            } else {
                corrupts_ = null;
                corruptsBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000020);
            if (flushesBuilder_ == null) {
                flushes_ = java.util.Collections.emptyList();
            } else {
                flushes_ = null;
                flushesBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000040);
            return this;
        }

        @Override
        public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
            return MetricsData.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_MetricsBundle_descriptor;
        }

        @Override
        public MetricsBundle getDefaultInstanceForType() {
            return MetricsBundle.getDefaultInstance();
        }

        @Override
        public MetricsBundle build() {
            // isInitialized on this type finds nothing to check, so in practice build returns the
            // same result as buildPartial.
            MetricsBundle result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public MetricsBundle buildPartial() {
            // The constructor carries over unknown fields. The two steps below hand over the field
            // values.
            MetricsBundle result = new MetricsBundle(this);
            // Lists are handed over first; this clears the ownership bits of plain lists, and
            // buildPartial0 then copies only the envelope bit.
            buildPartialRepeatedFields(result);
            // The envelope step is skipped when no bit is set. For example, a builder that has
            // only had empty lists assigned leaves the message with no envelope.
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            // Lets the base class mark this builder clean, so later edits send a fresh change
            // notice to any parent.
            onBuilt();
            return result;
        }

        private void buildPartialRepeatedFields(MetricsBundle result) {
            // With no field builder, an owned list is wrapped as unmodifiable and its bit 0x2
            // cleared. The message and the builder then share the backing list, and the builder's
            // next edit copies it first through ensureDownloadsIsMutable. This keeps the built
            // message from changing afterwards.
            if (downloadsBuilder_ == null) {
                if (((bitField0_ & 0x00000002) != 0)) {
                    downloads_ = java.util.Collections.unmodifiableList(downloads_);
                    bitField0_ = (bitField0_ & ~0x00000002);
                }
                // An unowned list, either the empty list or one adopted in mergeFrom, is already
                // immutable and is passed on as it is.
                result.downloads_ = downloads_;
            } else {
                // The field builder produces a list of built messages, building any nested element
                // builders along the way.
                result.downloads_ = downloadsBuilder_.build();
            }
            if (uploadsBuilder_ == null) {
                if (((bitField0_ & 0x00000004) != 0)) {
                    uploads_ = java.util.Collections.unmodifiableList(uploads_);
                    bitField0_ = (bitField0_ & ~0x00000004);
                }
                result.uploads_ = uploads_;
            } else {
                result.uploads_ = uploadsBuilder_.build();
            }
            // Each list has its own ownership bit: downloads 0x2, uploads 0x4, requests 0x8,
            // updates 0x10, corrupts 0x20 and flushes 0x40. The same hand-over rule applies to
            // each.
            if (requestsBuilder_ == null) {
                if (((bitField0_ & 0x00000008) != 0)) {
                    requests_ = java.util.Collections.unmodifiableList(requests_);
                    bitField0_ = (bitField0_ & ~0x00000008);
                }
                result.requests_ = requests_;
            } else {
                result.requests_ = requestsBuilder_.build();
            }
            if (updatesBuilder_ == null) {
                if (((bitField0_ & 0x00000010) != 0)) {
                    updates_ = java.util.Collections.unmodifiableList(updates_);
                    bitField0_ = (bitField0_ & ~0x00000010);
                }
                result.updates_ = updates_;
            } else {
                result.updates_ = updatesBuilder_.build();
            }
            if (corruptsBuilder_ == null) {
                if (((bitField0_ & 0x00000020) != 0)) {
                    corrupts_ = java.util.Collections.unmodifiableList(corrupts_);
                    bitField0_ = (bitField0_ & ~0x00000020);
                }
                result.corrupts_ = corrupts_;
            } else {
                result.corrupts_ = corruptsBuilder_.build();
            }
            if (flushesBuilder_ == null) {
                if (((bitField0_ & 0x00000040) != 0)) {
                    flushes_ = java.util.Collections.unmodifiableList(flushes_);
                    bitField0_ = (bitField0_ & ~0x00000040);
                }
                result.flushes_ = flushes_;
            } else {
                result.flushes_ = flushesBuilder_.build();
            }
        }

        private void buildPartial0(MetricsBundle result) {
            int from_bitField0_ = bitField0_;
            // Presence bits are collected into to_bitField0_ and ORed into the message in one
            // step. The message receives only bit 0x1.
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                // When a field builder is active it holds the current envelope and envelope_ is
                // null, so the value is taken from whichever holder is live.
                result.envelope_ = envelopeBuilder_ == null
                        ? envelope_
                        : envelopeBuilder_.build();
                to_bitField0_ |= 0x00000001;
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
            // Reflective setters go to the base class, which works through the accessor table
            // bound in internalGetFieldAccessorTable.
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
            // A message of this type takes the typed merge below. Any other message type is merged
            // field by field through reflection in the base class.
            if (other instanceof MetricsBundle) {
                return mergeFrom((MetricsBundle) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(MetricsBundle other) {
            // Merging the default instance changes nothing, so it returns early without sending a
            // change notice.
            if (other == MetricsBundle.getDefaultInstance()) return this;
            // The envelope is merged, not replaced. Single values set in the other envelope win,
            // and repeated fields inside it are appended.
            if (other.hasEnvelope()) {
                mergeEnvelope(other.getEnvelope());
            }
            // Lists are appended in order. If this list is empty, it adopts the other message's
            // list by reference and clears bit 0x2, so nothing is copied until the next edit.
            // Otherwise it copies once and appends. For example, merging [a] into [] shares the
            // other list, and merging [b] into [a] gives [a, b].
            if (downloadsBuilder_ == null) {
                if (!other.downloads_.isEmpty()) {
                    if (downloads_.isEmpty()) {
                        downloads_ = other.downloads_;
                        bitField0_ = (bitField0_ & ~0x00000002);
                    } else {
                        ensureDownloadsIsMutable();
                        downloads_.addAll(other.downloads_);
                    }
                    onChanged();
                }
            } else {
                // Field-builder mode follows the same rules. An empty field builder is disposed
                // and the other message's list is adopted directly. A field builder is then
                // recreated only if the library flag forces one.
                if (!other.downloads_.isEmpty()) {
                    if (downloadsBuilder_.isEmpty()) {
                        downloadsBuilder_.dispose();
                        downloadsBuilder_ = null;
                        downloads_ = other.downloads_;
                        bitField0_ = (bitField0_ & ~0x00000002);
                        downloadsBuilder_ =
                                com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders
                                        ? getDownloadsFieldBuilder() : null;
                    } else {
                        // A field builder that already holds elements instead appends the other
                        // message's messages after them.
                        downloadsBuilder_.addAllMessages(other.downloads_);
                    }
                }
            }
            // Uploads merge the same way as downloads, using ownership bit 0x4.
            if (uploadsBuilder_ == null) {
                if (!other.uploads_.isEmpty()) {
                    if (uploads_.isEmpty()) {
                        uploads_ = other.uploads_;
                        bitField0_ = (bitField0_ & ~0x00000004);
                    } else {
                        ensureUploadsIsMutable();
                        uploads_.addAll(other.uploads_);
                    }
                    onChanged();
                }
            } else {
                if (!other.uploads_.isEmpty()) {
                    if (uploadsBuilder_.isEmpty()) {
                        uploadsBuilder_.dispose();
                        uploadsBuilder_ = null;
                        uploads_ = other.uploads_;
                        bitField0_ = (bitField0_ & ~0x00000004);
                        uploadsBuilder_ =
                                com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders
                                        ? getUploadsFieldBuilder() : null;
                    } else {
                        uploadsBuilder_.addAllMessages(other.uploads_);
                    }
                }
            }
            if (requestsBuilder_ == null) {
                if (!other.requests_.isEmpty()) {
                    if (requests_.isEmpty()) {
                        requests_ = other.requests_;
                        bitField0_ = (bitField0_ & ~0x00000008);
                    } else {
                        ensureRequestsIsMutable();
                        requests_.addAll(other.requests_);
                    }
                    onChanged();
                }
            } else {
                if (!other.requests_.isEmpty()) {
                    if (requestsBuilder_.isEmpty()) {
                        requestsBuilder_.dispose();
                        requestsBuilder_ = null;
                        requests_ = other.requests_;
                        bitField0_ = (bitField0_ & ~0x00000008);
                        requestsBuilder_ =
                                com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders
                                        ? getRequestsFieldBuilder() : null;
                    } else {
                        requestsBuilder_.addAllMessages(other.requests_);
                    }
                }
            }
            if (updatesBuilder_ == null) {
                if (!other.updates_.isEmpty()) {
                    if (updates_.isEmpty()) {
                        updates_ = other.updates_;
                        bitField0_ = (bitField0_ & ~0x00000010);
                    } else {
                        ensureUpdatesIsMutable();
                        updates_.addAll(other.updates_);
                    }
                    onChanged();
                }
            } else {
                if (!other.updates_.isEmpty()) {
                    if (updatesBuilder_.isEmpty()) {
                        updatesBuilder_.dispose();
                        updatesBuilder_ = null;
                        updates_ = other.updates_;
                        bitField0_ = (bitField0_ & ~0x00000010);
                        updatesBuilder_ =
                                com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders
                                        ? getUpdatesFieldBuilder() : null;
                    } else {
                        updatesBuilder_.addAllMessages(other.updates_);
                    }
                }
            }
            // Corruption metrics merge the same way, using ownership bit 0x20.
            if (corruptsBuilder_ == null) {
                if (!other.corrupts_.isEmpty()) {
                    if (corrupts_.isEmpty()) {
                        corrupts_ = other.corrupts_;
                        bitField0_ = (bitField0_ & ~0x00000020);
                    } else {
                        ensureCorruptsIsMutable();
                        corrupts_.addAll(other.corrupts_);
                    }
                    onChanged();
                }
            } else {
                if (!other.corrupts_.isEmpty()) {
                    if (corruptsBuilder_.isEmpty()) {
                        corruptsBuilder_.dispose();
                        corruptsBuilder_ = null;
                        corrupts_ = other.corrupts_;
                        bitField0_ = (bitField0_ & ~0x00000020);
                        corruptsBuilder_ =
                                com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders
                                        ? getCorruptsFieldBuilder() : null;
                    } else {
                        corruptsBuilder_.addAllMessages(other.corrupts_);
                    }
                }
            }
            if (flushesBuilder_ == null) {
                if (!other.flushes_.isEmpty()) {
                    if (flushes_.isEmpty()) {
                        flushes_ = other.flushes_;
                        bitField0_ = (bitField0_ & ~0x00000040);
                    } else {
                        ensureFlushesIsMutable();
                        flushes_.addAll(other.flushes_);
                    }
                    onChanged();
                }
            } else {
                if (!other.flushes_.isEmpty()) {
                    if (flushesBuilder_.isEmpty()) {
                        flushesBuilder_.dispose();
                        flushesBuilder_ = null;
                        flushes_ = other.flushes_;
                        bitField0_ = (bitField0_ & ~0x00000040);
                        flushesBuilder_ =
                                com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders
                                        ? getFlushesFieldBuilder() : null;
                    } else {
                        flushesBuilder_.addAllMessages(other.flushes_);
                    }
                }
            }
            // Unknown fields from the other message are merged too, so unrecognised data survives
            // a merge.
            this.mergeUnknownFields(other.getUnknownFields());
            // One notice for the whole merge. The plain-list branches above have already sent
            // their own notices.
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No field is required, so a builder in any state can be built.
            return true;
        }

        @Override
        public Builder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            // A null registry is rejected before any bytes are read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of input or at a pushed limit, and the loop
                    // ends in case 0.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10 is field 1 as a length-delimited record, 1 << 3 | 2. Reading into
                        // the existing envelope builder merges repeated occurrences, so when the
                        // envelope appears twice the later single values win and its inner lists
                        // are appended.
                        case 10: {
                            input.readMessage(
                                    getEnvelopeFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            // Set after the read, so the bit marks the envelope as present even if
                            // its encoded body was empty.
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 10
                        // Tag 18 is 2 << 3 | 2, a downloads element. Each occurrence is parsed
                        // into a complete message and appended, so the order on the wire becomes
                        // the order in the list.
                        case 18: {
                            DataTransferMetrics m =
                                    input.readMessage(
                                            DataTransferMetrics.parser(),
                                            extensionRegistry);
                            if (downloadsBuilder_ == null) {
                                ensureDownloadsIsMutable();
                                downloads_.add(m);
                            } else {
                                downloadsBuilder_.addMessage(m);
                            }
                            break;
                        } // case 18
                        // Tag 26 is an uploads element. Its type matches downloads, so only the
                        // tag decides which list receives it.
                        case 26: {
                            DataTransferMetrics m =
                                    input.readMessage(
                                            DataTransferMetrics.parser(),
                                            extensionRegistry);
                            if (uploadsBuilder_ == null) {
                                ensureUploadsIsMutable();
                                uploads_.add(m);
                            } else {
                                uploadsBuilder_.addMessage(m);
                            }
                            break;
                        } // case 26
                        // Tag 34 is a request-metrics element, appended in arrival order.
                        case 34: {
                            CacheRequestMetrics m =
                                    input.readMessage(
                                            CacheRequestMetrics.parser(),
                                            extensionRegistry);
                            if (requestsBuilder_ == null) {
                                ensureRequestsIsMutable();
                                requests_.add(m);
                            } else {
                                requestsBuilder_.addMessage(m);
                            }
                            break;
                        } // case 34
                        // Tag 42 is an update-metrics element, appended in arrival order.
                        case 42: {
                            DataUpdatedMetrics m =
                                    input.readMessage(
                                            DataUpdatedMetrics.parser(),
                                            extensionRegistry);
                            if (updatesBuilder_ == null) {
                                ensureUpdatesIsMutable();
                                updates_.add(m);
                            } else {
                                updatesBuilder_.addMessage(m);
                            }
                            break;
                        } // case 42
                        // Tag 50 is a corruption-metrics element, appended in arrival order.
                        case 50: {
                            DataCorruptionMetrics m =
                                    input.readMessage(
                                            DataCorruptionMetrics.parser(),
                                            extensionRegistry);
                            if (corruptsBuilder_ == null) {
                                ensureCorruptsIsMutable();
                                corrupts_.add(m);
                            } else {
                                corruptsBuilder_.addMessage(m);
                            }
                            break;
                        } // case 50
                        // Tag 58 is a flush-metrics element, appended in arrival order.
                        case 58: {
                            CacheFlushMetrics m =
                                    input.readMessage(
                                            CacheFlushMetrics.parser(),
                                            extensionRegistry);
                            if (flushesBuilder_ == null) {
                                ensureFlushesIsMutable();
                                flushes_.add(m);
                            } else {
                                flushesBuilder_.addMessage(m);
                            }
                            break;
                        } // case 58
                        default: {
                            // Tags not matched above are stored as unknown fields. This includes a
                            // known field number sent with a different wire type, such as 16 for
                            // field 2. A false result means an end-group tag was read, which ends
                            // this message.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // unwrapIOException turns a parse error that wraps an I/O failure back into the
                // original IOException.
                throw e.unwrapIOException();
            } finally {
                // Runs even on failure, because fields read before the error stay in the builder
                // and a parent must be told about them.
                onChanged();
            } // finally
            return this;
        }

        /**
         * Bit 0x1 is envelope presence. Bits 0x2 to 0x40 mean the matching list is a private
         * ArrayList this builder may edit in place; they do not mean the field is set.
         */
        private int bitField0_;

        private EventEnvelope envelope_;
        /**
         * The value is held by either envelope_ or envelopeBuilder_. Once the field builder
         * exists, envelope_ stays null.
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                EventEnvelope, EventEnvelope.Builder, EventEnvelopeOrBuilder> envelopeBuilder_;

        @Override
        public boolean hasEnvelope() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        @Override
        public EventEnvelope getEnvelope() {
            // Reads from whichever holder is active, and falls back to the empty default when
            // neither holds a value.
            if (envelopeBuilder_ == null) {
                return envelope_ == null ? EventEnvelope.getDefaultInstance() : envelope_;
            } else {
                return envelopeBuilder_.getMessage();
            }
        }

        public Builder setEnvelope(EventEnvelope value) {
            if (envelopeBuilder_ == null) {
                // Null is refused before it is stored, so a present envelope in plain mode is a
                // real message.
                if (value == null) {
                    throw new NullPointerException();
                }
                envelope_ = value;
            } else {
                envelopeBuilder_.setMessage(value);
            }
            // Setting any value, even the empty default, marks the envelope present.
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        public Builder setEnvelope(
                EventEnvelope.Builder builderForValue) {
            if (envelopeBuilder_ == null) {
                // The builder argument is built immediately, so later changes to builderForValue
                // do not reach this field.
                envelope_ = builderForValue.build();
            } else {
                envelopeBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        public Builder mergeEnvelope(EventEnvelope value) {
            if (envelopeBuilder_ == null) {
                // The value is merged into the current envelope only when one is present and is
                // not the shared default. Otherwise value is stored as it is; for example, merging
                // into an unset envelope simply stores value.
                if (((bitField0_ & 0x00000001) != 0)
                        && envelope_ != null
                        && envelope_ != EventEnvelope.getDefaultInstance()) {
                    // getEnvelopeBuilder moves the current value into a field builder, so after
                    // the first real merge the envelope stays in field-builder mode.
                    getEnvelopeBuilder().mergeFrom(value);
                } else {
                    envelope_ = value;
                }
            } else {
                envelopeBuilder_.mergeFrom(value);
            }
            if (envelope_ != null) {
                bitField0_ |= 0x00000001;
                onChanged();
            }
            return this;
        }

        public Builder clearEnvelope() {
            // Clears presence and both holders. Disposing the field builder detaches builders
            // handed out earlier, so edits through them no longer reach this message.
            bitField0_ = (bitField0_ & ~0x00000001);
            envelope_ = null;
            if (envelopeBuilder_ != null) {
                envelopeBuilder_.dispose();
                envelopeBuilder_ = null;
            }
            onChanged();
            return this;
        }

        public EventEnvelope.Builder getEnvelopeBuilder() {
            // The bit is set before any edit, so just asking for the builder marks the envelope
            // present, even if nothing is changed afterwards.
            bitField0_ |= 0x00000001;
            onChanged();
            return getEnvelopeFieldBuilder().getBuilder();
        }

        @Override
        public EventEnvelopeOrBuilder getEnvelopeOrBuilder() {
            // With a field builder active, the view returned may be a live builder that changes
            // while the caller holds it.
            if (envelopeBuilder_ != null) {
                return envelopeBuilder_.getMessageOrBuilder();
            } else {
                return envelope_ == null ?
                        EventEnvelope.getDefaultInstance() : envelope_;
            }
        }

        private com.google.protobuf.SingleFieldBuilderV3<
                EventEnvelope, EventEnvelope.Builder, EventEnvelopeOrBuilder>
        getEnvelopeFieldBuilder() {
            if (envelopeBuilder_ == null) {
                // Seeds the field builder with the current value, which is the default instance
                // when unset, plus the parent for change notices and the current clean state.
                envelopeBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<>(
                        getEnvelope(),
                        getParentForChildren(),
                        isClean());
                // Set to null so the value has only one holder from here on.
                envelope_ = null;
            }
            return envelopeBuilder_;
        }

        /**
         * Starts as the shared immutable empty list. Bit 0x2 is clear, so the first edit copies it
         * into an ArrayList.
         */
        private List<DataTransferMetrics> downloads_ =
                java.util.Collections.emptyList();

        private void ensureDownloadsIsMutable() {
            // Copy on write: a list that is not owned, either the empty list or one shared with a
            // message, is copied once. The bit then prevents further copies until build or a merge
            // hands the list out again.
            if (!((bitField0_ & 0x00000002) != 0)) {
                downloads_ = new ArrayList<>(downloads_);
                bitField0_ |= 0x00000002;
            }
        }

        /**
         * Created on first nested-builder access. From then on it holds the downloads and
         * downloads_ stays null, including after clear.
         */
        private com.google.protobuf.RepeatedFieldBuilderV3<
                DataTransferMetrics, DataTransferMetrics.Builder, DataTransferMetricsOrBuilder> downloadsBuilder_;

        @Override
        public List<DataTransferMetrics> getDownloadsList() {
            if (downloadsBuilder_ == null) {
                // Wrapped read-only so callers cannot change the builder's list without going
                // through the setters and their change notices.
                return java.util.Collections.unmodifiableList(downloads_);
            } else {
                return downloadsBuilder_.getMessageList();
            }
        }

        @Override
        public int getDownloadsCount() {
            if (downloadsBuilder_ == null) {
                // Counts from whichever holder is active. This matters because downloads_ is null
                // in field-builder mode.
                return downloads_.size();
            } else {
                return downloadsBuilder_.getCount();
            }
        }

        @Override
        public DataTransferMetrics getDownloads(int index) {
            if (downloadsBuilder_ == null) {
                return downloads_.get(index);
            } else {
                return downloadsBuilder_.getMessage(index);
            }
        }

        public Builder setDownloads(
                int index, DataTransferMetrics value) {
            if (downloadsBuilder_ == null) {
                // Null elements are refused because writeTo and getSerializedSize expect each
                // element to be a real message.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureDownloadsIsMutable();
                // Replaces the element in place. An index outside 0 to size minus 1 throws
                // IndexOutOfBoundsException after the list has already been copied.
                downloads_.set(index, value);
                onChanged();
            } else {
                downloadsBuilder_.setMessage(index, value);
            }
            return this;
        }

        public Builder setDownloads(
                int index, DataTransferMetrics.Builder builderForValue) {
            if (downloadsBuilder_ == null) {
                ensureDownloadsIsMutable();
                // The element builder is built immediately, so later edits to it are not seen
                // here.
                downloads_.set(index, builderForValue.build());
                onChanged();
            } else {
                downloadsBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addDownloads(DataTransferMetrics value) {
            if (downloadsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureDownloadsIsMutable();
                // Appends at the end. onChanged then passes the change to any parent builder.
                downloads_.add(value);
                onChanged();
            } else {
                downloadsBuilder_.addMessage(value);
            }
            return this;
        }

        public Builder addDownloads(
                int index, DataTransferMetrics value) {
            if (downloadsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureDownloadsIsMutable();
                // Inserting at an index moves later elements up by one. An index equal to the size
                // appends.
                downloads_.add(index, value);
                onChanged();
            } else {
                downloadsBuilder_.addMessage(index, value);
            }
            return this;
        }

        public Builder addDownloads(
                DataTransferMetrics.Builder builderForValue) {
            if (downloadsBuilder_ == null) {
                ensureDownloadsIsMutable();
                downloads_.add(builderForValue.build());
                onChanged();
            } else {
                downloadsBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addDownloads(
                int index, DataTransferMetrics.Builder builderForValue) {
            if (downloadsBuilder_ == null) {
                ensureDownloadsIsMutable();
                downloads_.add(index, builderForValue.build());
                onChanged();
            } else {
                downloadsBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addAllDownloads(
                Iterable<? extends DataTransferMetrics> values) {
            if (downloadsBuilder_ == null) {
                ensureDownloadsIsMutable();
                // The library helper appends the values in order and refuses null elements with a
                // NullPointerException.
                com.google.protobuf.AbstractMessageLite.Builder.addAll(
                        values, downloads_);
                onChanged();
            } else {
                downloadsBuilder_.addAllMessages(values);
            }
            return this;
        }

        public Builder clearDownloads() {
            if (downloadsBuilder_ == null) {
                // Replacing the list with the empty list and clearing bit 0x2 drops ownership. A
                // list still shared with a built message is therefore left alone.
                downloads_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000002);
                onChanged();
            } else {
                // In field-builder mode the elements are removed but the field builder stays, so
                // the field remains in that mode.
                downloadsBuilder_.clear();
            }
            return this;
        }

        public Builder removeDownloads(int index) {
            if (downloadsBuilder_ == null) {
                ensureDownloadsIsMutable();
                // Removal moves later elements down by one, so indexes held by callers shift.
                downloads_.remove(index);
                onChanged();
            } else {
                downloadsBuilder_.remove(index);
            }
            return this;
        }

        public DataTransferMetrics.Builder getDownloadsBuilder(
                int index) {
            // Switches downloads to field-builder mode for the rest of this builder's life. Edits
            // made through the returned builder appear in this field at build time.
            return getDownloadsFieldBuilder().getBuilder(index);
        }

        @Override
        public DataTransferMetricsOrBuilder getDownloadsOrBuilder(
                int index) {
            if (downloadsBuilder_ == null) {
                return downloads_.get(index);
            } else {
                return downloadsBuilder_.getMessageOrBuilder(index);
            }
        }

        @Override
        public List<? extends DataTransferMetricsOrBuilder>
        getDownloadsOrBuilderList() {
            if (downloadsBuilder_ != null) {
                // The returned view can include live element builders. Its contents follow later
                // edits rather than being a snapshot.
                return downloadsBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(downloads_);
            }
        }

        public DataTransferMetrics.Builder addDownloadsBuilder() {
            // Appends a new element that starts as the default instance. It stays in the list even
            // if never edited, and is then written as an empty record.
            return getDownloadsFieldBuilder().addBuilder(
                    DataTransferMetrics.getDefaultInstance());
        }

        public DataTransferMetrics.Builder addDownloadsBuilder(
                int index) {
            // Same as the method above, but inserts at index and moves later elements up.
            return getDownloadsFieldBuilder().addBuilder(
                    index, DataTransferMetrics.getDefaultInstance());
        }

        public List<DataTransferMetrics.Builder>
        getDownloadsBuilderList() {
            // Forces field-builder mode and returns one builder per element, so edits through them
            // change this field.
            return getDownloadsFieldBuilder().getBuilderList();
        }

        private com.google.protobuf.RepeatedFieldBuilderV3<
                DataTransferMetrics, DataTransferMetrics.Builder, DataTransferMetricsOrBuilder>
        getDownloadsFieldBuilder() {
            if (downloadsBuilder_ == null) {
                // The ownership bit tells the field builder whether it may edit the list in place
                // or must copy it first. This protects a list still shared with a built message.
                downloadsBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
                        DataTransferMetrics, DataTransferMetrics.Builder, DataTransferMetricsOrBuilder>(
                        downloads_,
                        ((bitField0_ & 0x00000002) != 0),
                        getParentForChildren(),
                        isClean());
                // Set to null so the elements have only one holder. Code paths that check
                // downloadsBuilder_ first rely on this.
                downloads_ = null;
            }
            return downloadsBuilder_;
        }

        private List<DataTransferMetrics> uploads_ =
                java.util.Collections.emptyList();

        private void ensureUploadsIsMutable() {
            // Bit 0x4 plays the same copy-on-write role for uploads that bit 0x2 plays for
            // downloads.
            if (!((bitField0_ & 0x00000004) != 0)) {
                uploads_ = new ArrayList<>(uploads_);
                bitField0_ |= 0x00000004;
            }
        }

        private com.google.protobuf.RepeatedFieldBuilderV3<
                DataTransferMetrics, DataTransferMetrics.Builder, DataTransferMetricsOrBuilder> uploadsBuilder_;

        @Override
        public List<DataTransferMetrics> getUploadsList() {
            if (uploadsBuilder_ == null) {
                // Read-only view of the plain list. In field-builder mode the field builder
                // supplies the list instead.
                return java.util.Collections.unmodifiableList(uploads_);
            } else {
                return uploadsBuilder_.getMessageList();
            }
        }

        @Override
        public int getUploadsCount() {
            if (uploadsBuilder_ == null) {
                return uploads_.size();
            } else {
                return uploadsBuilder_.getCount();
            }
        }

        @Override
        public DataTransferMetrics getUploads(int index) {
            if (uploadsBuilder_ == null) {
                return uploads_.get(index);
            } else {
                return uploadsBuilder_.getMessage(index);
            }
        }

        public Builder setUploads(
                int index, DataTransferMetrics value) {
            if (uploadsBuilder_ == null) {
                // Null elements are refused in plain mode before the list is copied, so a refused
                // call leaves ownership unchanged.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureUploadsIsMutable();
                uploads_.set(index, value);
                onChanged();
            } else {
                uploadsBuilder_.setMessage(index, value);
            }
            return this;
        }

        public Builder setUploads(
                int index, DataTransferMetrics.Builder builderForValue) {
            if (uploadsBuilder_ == null) {
                ensureUploadsIsMutable();
                uploads_.set(index, builderForValue.build());
                onChanged();
            } else {
                uploadsBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addUploads(DataTransferMetrics value) {
            if (uploadsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureUploadsIsMutable();
                uploads_.add(value);
                onChanged();
            } else {
                uploadsBuilder_.addMessage(value);
            }
            return this;
        }

        public Builder addUploads(
                int index, DataTransferMetrics value) {
            if (uploadsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureUploadsIsMutable();
                // Inserting at an index moves later uploads up. An index above the size throws
                // after the list has been copied.
                uploads_.add(index, value);
                onChanged();
            } else {
                uploadsBuilder_.addMessage(index, value);
            }
            return this;
        }

        public Builder addUploads(
                DataTransferMetrics.Builder builderForValue) {
            if (uploadsBuilder_ == null) {
                ensureUploadsIsMutable();
                uploads_.add(builderForValue.build());
                onChanged();
            } else {
                uploadsBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addUploads(
                int index, DataTransferMetrics.Builder builderForValue) {
            if (uploadsBuilder_ == null) {
                ensureUploadsIsMutable();
                uploads_.add(index, builderForValue.build());
                onChanged();
            } else {
                uploadsBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addAllUploads(
                Iterable<? extends DataTransferMetrics> values) {
            if (uploadsBuilder_ == null) {
                ensureUploadsIsMutable();
                // Appends in order, and refuses null elements through the library helper.
                com.google.protobuf.AbstractMessageLite.Builder.addAll(
                        values, uploads_);
                onChanged();
            } else {
                uploadsBuilder_.addAllMessages(values);
            }
            return this;
        }

        public Builder clearUploads() {
            if (uploadsBuilder_ == null) {
                // Drops the list and its ownership bit, so a list shared with a built message
                // stays intact.
                uploads_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000004);
                onChanged();
            } else {
                uploadsBuilder_.clear();
            }
            return this;
        }

        public Builder removeUploads(int index) {
            if (uploadsBuilder_ == null) {
                ensureUploadsIsMutable();
                uploads_.remove(index);
                onChanged();
            } else {
                uploadsBuilder_.remove(index);
            }
            return this;
        }

        public DataTransferMetrics.Builder getUploadsBuilder(
                int index) {
            // Puts uploads into field-builder mode for the rest of this builder's life.
            return getUploadsFieldBuilder().getBuilder(index);
        }

        @Override
        public DataTransferMetricsOrBuilder getUploadsOrBuilder(
                int index) {
            if (uploadsBuilder_ == null) {
                return uploads_.get(index);
            } else {
                return uploadsBuilder_.getMessageOrBuilder(index);
            }
        }

        @Override
        public List<? extends DataTransferMetricsOrBuilder>
        getUploadsOrBuilderList() {
            if (uploadsBuilder_ != null) {
                return uploadsBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(uploads_);
            }
        }

        public DataTransferMetrics.Builder addUploadsBuilder() {
            // Appends an empty element builder. The element is kept and written even if it is
            // never filled in.
            return getUploadsFieldBuilder().addBuilder(
                    DataTransferMetrics.getDefaultInstance());
        }

        public DataTransferMetrics.Builder addUploadsBuilder(
                int index) {
            return getUploadsFieldBuilder().addBuilder(
                    index, DataTransferMetrics.getDefaultInstance());
        }

        public List<DataTransferMetrics.Builder>
        getUploadsBuilderList() {
            return getUploadsFieldBuilder().getBuilderList();
        }

        private com.google.protobuf.RepeatedFieldBuilderV3<
                DataTransferMetrics, DataTransferMetrics.Builder, DataTransferMetricsOrBuilder>
        getUploadsFieldBuilder() {
            if (uploadsBuilder_ == null) {
                uploadsBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
                        DataTransferMetrics, DataTransferMetrics.Builder, DataTransferMetricsOrBuilder>(
                        uploads_,
                        ((bitField0_ & 0x00000004) != 0),
                        getParentForChildren(),
                        isClean());
                // The plain list is set to null once the field builder takes over, so uploads have
                // one holder.
                uploads_ = null;
            }
            return uploadsBuilder_;
        }

        private List<CacheRequestMetrics> requests_ =
                java.util.Collections.emptyList();

        private void ensureRequestsIsMutable() {
            // Bit 0x8 marks the request list as owned. The first edit after build or after a merge
            // copies the list.
            if (!((bitField0_ & 0x00000008) != 0)) {
                requests_ = new ArrayList<>(requests_);
                bitField0_ |= 0x00000008;
            }
        }

        private com.google.protobuf.RepeatedFieldBuilderV3<
                CacheRequestMetrics, CacheRequestMetrics.Builder, CacheRequestMetricsOrBuilder> requestsBuilder_;

        @Override
        public List<CacheRequestMetrics> getRequestsList() {
            if (requestsBuilder_ == null) {
                return java.util.Collections.unmodifiableList(requests_);
            } else {
                return requestsBuilder_.getMessageList();
            }
        }

        @Override
        public int getRequestsCount() {
            if (requestsBuilder_ == null) {
                return requests_.size();
            } else {
                return requestsBuilder_.getCount();
            }
        }

        @Override
        public CacheRequestMetrics getRequests(int index) {
            if (requestsBuilder_ == null) {
                return requests_.get(index);
            } else {
                return requestsBuilder_.getMessage(index);
            }
        }

        public Builder setRequests(
                int index, CacheRequestMetrics value) {
            if (requestsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureRequestsIsMutable();
                // Replaces in place after the copy-on-write step. An index outside the list throws
                // IndexOutOfBoundsException.
                requests_.set(index, value);
                onChanged();
            } else {
                requestsBuilder_.setMessage(index, value);
            }
            return this;
        }

        public Builder setRequests(
                int index, CacheRequestMetrics.Builder builderForValue) {
            if (requestsBuilder_ == null) {
                ensureRequestsIsMutable();
                requests_.set(index, builderForValue.build());
                onChanged();
            } else {
                requestsBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addRequests(CacheRequestMetrics value) {
            if (requestsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureRequestsIsMutable();
                requests_.add(value);
                onChanged();
            } else {
                requestsBuilder_.addMessage(value);
            }
            return this;
        }

        public Builder addRequests(
                int index, CacheRequestMetrics value) {
            if (requestsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureRequestsIsMutable();
                requests_.add(index, value);
                onChanged();
            } else {
                requestsBuilder_.addMessage(index, value);
            }
            return this;
        }

        public Builder addRequests(
                CacheRequestMetrics.Builder builderForValue) {
            if (requestsBuilder_ == null) {
                ensureRequestsIsMutable();
                requests_.add(builderForValue.build());
                onChanged();
            } else {
                requestsBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addRequests(
                int index, CacheRequestMetrics.Builder builderForValue) {
            if (requestsBuilder_ == null) {
                ensureRequestsIsMutable();
                requests_.add(index, builderForValue.build());
                onChanged();
            } else {
                requestsBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addAllRequests(
                Iterable<? extends CacheRequestMetrics> values) {
            if (requestsBuilder_ == null) {
                ensureRequestsIsMutable();
                // Appends in order through the library helper, which refuses null elements.
                com.google.protobuf.AbstractMessageLite.Builder.addAll(
                        values, requests_);
                onChanged();
            } else {
                requestsBuilder_.addAllMessages(values);
            }
            return this;
        }

        public Builder clearRequests() {
            if (requestsBuilder_ == null) {
                // Resets to the shared empty list and drops ownership, so the next add copies
                // before editing.
                requests_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000008);
                onChanged();
            } else {
                requestsBuilder_.clear();
            }
            return this;
        }

        public Builder removeRequests(int index) {
            if (requestsBuilder_ == null) {
                ensureRequestsIsMutable();
                requests_.remove(index);
                onChanged();
            } else {
                requestsBuilder_.remove(index);
            }
            return this;
        }

        public CacheRequestMetrics.Builder getRequestsBuilder(
                int index) {
            // Switches requests to field-builder mode. Edits made through the returned builder
            // show up at build time.
            return getRequestsFieldBuilder().getBuilder(index);
        }

        @Override
        public CacheRequestMetricsOrBuilder getRequestsOrBuilder(
                int index) {
            if (requestsBuilder_ == null) {
                return requests_.get(index);
            } else {
                return requestsBuilder_.getMessageOrBuilder(index);
            }
        }

        @Override
        public List<? extends CacheRequestMetricsOrBuilder>
        getRequestsOrBuilderList() {
            if (requestsBuilder_ != null) {
                return requestsBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(requests_);
            }
        }

        public CacheRequestMetrics.Builder addRequestsBuilder() {
            return getRequestsFieldBuilder().addBuilder(
                    CacheRequestMetrics.getDefaultInstance());
        }

        public CacheRequestMetrics.Builder addRequestsBuilder(
                int index) {
            return getRequestsFieldBuilder().addBuilder(
                    index, CacheRequestMetrics.getDefaultInstance());
        }

        public List<CacheRequestMetrics.Builder>
        getRequestsBuilderList() {
            return getRequestsFieldBuilder().getBuilderList();
        }

        private com.google.protobuf.RepeatedFieldBuilderV3<
                CacheRequestMetrics, CacheRequestMetrics.Builder, CacheRequestMetricsOrBuilder>
        getRequestsFieldBuilder() {
            if (requestsBuilder_ == null) {
                requestsBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
                        CacheRequestMetrics, CacheRequestMetrics.Builder, CacheRequestMetricsOrBuilder>(
                        requests_,
                        ((bitField0_ & 0x00000008) != 0),
                        getParentForChildren(),
                        isClean());
                // The plain list is set to null once the field builder holds the requests.
                requests_ = null;
            }
            return requestsBuilder_;
        }

        private List<DataUpdatedMetrics> updates_ =
                java.util.Collections.emptyList();

        private void ensureUpdatesIsMutable() {
            // Bit 0x10 marks the update list as owned by this builder.
            if (!((bitField0_ & 0x00000010) != 0)) {
                updates_ = new ArrayList<>(updates_);
                bitField0_ |= 0x00000010;
            }
        }

        private com.google.protobuf.RepeatedFieldBuilderV3<
                DataUpdatedMetrics, DataUpdatedMetrics.Builder, DataUpdatedMetricsOrBuilder> updatesBuilder_;

        @Override
        public List<DataUpdatedMetrics> getUpdatesList() {
            if (updatesBuilder_ == null) {
                return java.util.Collections.unmodifiableList(updates_);
            } else {
                return updatesBuilder_.getMessageList();
            }
        }

        @Override
        public int getUpdatesCount() {
            if (updatesBuilder_ == null) {
                return updates_.size();
            } else {
                return updatesBuilder_.getCount();
            }
        }

        @Override
        public DataUpdatedMetrics getUpdates(int index) {
            if (updatesBuilder_ == null) {
                return updates_.get(index);
            } else {
                return updatesBuilder_.getMessage(index);
            }
        }

        public Builder setUpdates(
                int index, DataUpdatedMetrics value) {
            if (updatesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureUpdatesIsMutable();
                // Replaces in place. The index must already exist in the list.
                updates_.set(index, value);
                onChanged();
            } else {
                updatesBuilder_.setMessage(index, value);
            }
            return this;
        }

        public Builder setUpdates(
                int index, DataUpdatedMetrics.Builder builderForValue) {
            if (updatesBuilder_ == null) {
                ensureUpdatesIsMutable();
                updates_.set(index, builderForValue.build());
                onChanged();
            } else {
                updatesBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addUpdates(DataUpdatedMetrics value) {
            if (updatesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureUpdatesIsMutable();
                updates_.add(value);
                onChanged();
            } else {
                updatesBuilder_.addMessage(value);
            }
            return this;
        }

        public Builder addUpdates(
                int index, DataUpdatedMetrics value) {
            if (updatesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureUpdatesIsMutable();
                updates_.add(index, value);
                onChanged();
            } else {
                updatesBuilder_.addMessage(index, value);
            }
            return this;
        }

        public Builder addUpdates(
                DataUpdatedMetrics.Builder builderForValue) {
            if (updatesBuilder_ == null) {
                ensureUpdatesIsMutable();
                updates_.add(builderForValue.build());
                onChanged();
            } else {
                updatesBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addUpdates(
                int index, DataUpdatedMetrics.Builder builderForValue) {
            if (updatesBuilder_ == null) {
                ensureUpdatesIsMutable();
                updates_.add(index, builderForValue.build());
                onChanged();
            } else {
                updatesBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addAllUpdates(
                Iterable<? extends DataUpdatedMetrics> values) {
            if (updatesBuilder_ == null) {
                ensureUpdatesIsMutable();
                // Appends in order. Null elements are refused by the library helper.
                com.google.protobuf.AbstractMessageLite.Builder.addAll(
                        values, updates_);
                onChanged();
            } else {
                updatesBuilder_.addAllMessages(values);
            }
            return this;
        }

        public Builder clearUpdates() {
            if (updatesBuilder_ == null) {
                // Resets to the shared empty list and drops ownership of the update list.
                updates_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000010);
                onChanged();
            } else {
                updatesBuilder_.clear();
            }
            return this;
        }

        public Builder removeUpdates(int index) {
            if (updatesBuilder_ == null) {
                ensureUpdatesIsMutable();
                updates_.remove(index);
                onChanged();
            } else {
                updatesBuilder_.remove(index);
            }
            return this;
        }

        public DataUpdatedMetrics.Builder getUpdatesBuilder(
                int index) {
            return getUpdatesFieldBuilder().getBuilder(index);
        }

        @Override
        public DataUpdatedMetricsOrBuilder getUpdatesOrBuilder(
                int index) {
            if (updatesBuilder_ == null) {
                return updates_.get(index);
            } else {
                return updatesBuilder_.getMessageOrBuilder(index);
            }
        }

        @Override
        public List<? extends DataUpdatedMetricsOrBuilder>
        getUpdatesOrBuilderList() {
            if (updatesBuilder_ != null) {
                return updatesBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(updates_);
            }
        }

        public DataUpdatedMetrics.Builder addUpdatesBuilder() {
            // Appends a default element through a new field builder. The element is written even
            // if never edited.
            return getUpdatesFieldBuilder().addBuilder(
                    DataUpdatedMetrics.getDefaultInstance());
        }

        public DataUpdatedMetrics.Builder addUpdatesBuilder(
                int index) {
            return getUpdatesFieldBuilder().addBuilder(
                    index, DataUpdatedMetrics.getDefaultInstance());
        }

        public List<DataUpdatedMetrics.Builder>
        getUpdatesBuilderList() {
            return getUpdatesFieldBuilder().getBuilderList();
        }

        private com.google.protobuf.RepeatedFieldBuilderV3<
                DataUpdatedMetrics, DataUpdatedMetrics.Builder, DataUpdatedMetricsOrBuilder>
        getUpdatesFieldBuilder() {
            if (updatesBuilder_ == null) {
                updatesBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
                        DataUpdatedMetrics, DataUpdatedMetrics.Builder, DataUpdatedMetricsOrBuilder>(
                        updates_,
                        ((bitField0_ & 0x00000010) != 0),
                        getParentForChildren(),
                        isClean());
                // Set to null once the field builder owns the updates.
                updates_ = null;
            }
            return updatesBuilder_;
        }

        private List<DataCorruptionMetrics> corrupts_ =
                java.util.Collections.emptyList();

        private void ensureCorruptsIsMutable() {
            // Bit 0x20 marks the corruption list as owned by this builder.
            if (!((bitField0_ & 0x00000020) != 0)) {
                corrupts_ = new ArrayList<>(corrupts_);
                bitField0_ |= 0x00000020;
            }
        }

        private com.google.protobuf.RepeatedFieldBuilderV3<
                DataCorruptionMetrics, DataCorruptionMetrics.Builder, DataCorruptionMetricsOrBuilder> corruptsBuilder_;

        @Override
        public List<DataCorruptionMetrics> getCorruptsList() {
            if (corruptsBuilder_ == null) {
                return java.util.Collections.unmodifiableList(corrupts_);
            } else {
                return corruptsBuilder_.getMessageList();
            }
        }

        @Override
        public int getCorruptsCount() {
            if (corruptsBuilder_ == null) {
                return corrupts_.size();
            } else {
                return corruptsBuilder_.getCount();
            }
        }

        @Override
        public DataCorruptionMetrics getCorrupts(int index) {
            if (corruptsBuilder_ == null) {
                return corrupts_.get(index);
            } else {
                return corruptsBuilder_.getMessage(index);
            }
        }

        public Builder setCorrupts(
                int index, DataCorruptionMetrics value) {
            if (corruptsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureCorruptsIsMutable();
                // Replaces in place after the copy-on-write step. An out-of-range index throws.
                corrupts_.set(index, value);
                onChanged();
            } else {
                corruptsBuilder_.setMessage(index, value);
            }
            return this;
        }

        public Builder setCorrupts(
                int index, DataCorruptionMetrics.Builder builderForValue) {
            if (corruptsBuilder_ == null) {
                ensureCorruptsIsMutable();
                corrupts_.set(index, builderForValue.build());
                onChanged();
            } else {
                corruptsBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addCorrupts(DataCorruptionMetrics value) {
            if (corruptsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureCorruptsIsMutable();
                corrupts_.add(value);
                onChanged();
            } else {
                corruptsBuilder_.addMessage(value);
            }
            return this;
        }

        public Builder addCorrupts(
                int index, DataCorruptionMetrics value) {
            if (corruptsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureCorruptsIsMutable();
                corrupts_.add(index, value);
                onChanged();
            } else {
                corruptsBuilder_.addMessage(index, value);
            }
            return this;
        }

        public Builder addCorrupts(
                DataCorruptionMetrics.Builder builderForValue) {
            if (corruptsBuilder_ == null) {
                ensureCorruptsIsMutable();
                corrupts_.add(builderForValue.build());
                onChanged();
            } else {
                corruptsBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addCorrupts(
                int index, DataCorruptionMetrics.Builder builderForValue) {
            if (corruptsBuilder_ == null) {
                ensureCorruptsIsMutable();
                corrupts_.add(index, builderForValue.build());
                onChanged();
            } else {
                corruptsBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addAllCorrupts(
                Iterable<? extends DataCorruptionMetrics> values) {
            if (corruptsBuilder_ == null) {
                ensureCorruptsIsMutable();
                // Appends in order. Null elements are refused by the library helper.
                com.google.protobuf.AbstractMessageLite.Builder.addAll(
                        values, corrupts_);
                onChanged();
            } else {
                corruptsBuilder_.addAllMessages(values);
            }
            return this;
        }

        public Builder clearCorrupts() {
            if (corruptsBuilder_ == null) {
                // Resets to the shared empty list and drops ownership of the corruption list.
                corrupts_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000020);
                onChanged();
            } else {
                corruptsBuilder_.clear();
            }
            return this;
        }

        public Builder removeCorrupts(int index) {
            if (corruptsBuilder_ == null) {
                ensureCorruptsIsMutable();
                corrupts_.remove(index);
                onChanged();
            } else {
                corruptsBuilder_.remove(index);
            }
            return this;
        }

        public DataCorruptionMetrics.Builder getCorruptsBuilder(
                int index) {
            // Switches corrupts to field-builder mode for the rest of this builder's life.
            return getCorruptsFieldBuilder().getBuilder(index);
        }

        @Override
        public DataCorruptionMetricsOrBuilder getCorruptsOrBuilder(
                int index) {
            if (corruptsBuilder_ == null) {
                return corrupts_.get(index);
            } else {
                return corruptsBuilder_.getMessageOrBuilder(index);
            }
        }

        @Override
        public List<? extends DataCorruptionMetricsOrBuilder>
        getCorruptsOrBuilderList() {
            if (corruptsBuilder_ != null) {
                return corruptsBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(corrupts_);
            }
        }

        public DataCorruptionMetrics.Builder addCorruptsBuilder() {
            return getCorruptsFieldBuilder().addBuilder(
                    DataCorruptionMetrics.getDefaultInstance());
        }

        public DataCorruptionMetrics.Builder addCorruptsBuilder(
                int index) {
            return getCorruptsFieldBuilder().addBuilder(
                    index, DataCorruptionMetrics.getDefaultInstance());
        }

        public List<DataCorruptionMetrics.Builder>
        getCorruptsBuilderList() {
            return getCorruptsFieldBuilder().getBuilderList();
        }

        private com.google.protobuf.RepeatedFieldBuilderV3<
                DataCorruptionMetrics, DataCorruptionMetrics.Builder, DataCorruptionMetricsOrBuilder>
        getCorruptsFieldBuilder() {
            if (corruptsBuilder_ == null) {
                corruptsBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
                        DataCorruptionMetrics, DataCorruptionMetrics.Builder, DataCorruptionMetricsOrBuilder>(
                        corrupts_,
                        ((bitField0_ & 0x00000020) != 0),
                        getParentForChildren(),
                        isClean());
                // Set to null once the field builder owns the corruption metrics.
                corrupts_ = null;
            }
            return corruptsBuilder_;
        }

        private List<CacheFlushMetrics> flushes_ =
                java.util.Collections.emptyList();

        private void ensureFlushesIsMutable() {
            // Bit 0x40 marks the flush list as owned by this builder. It is the highest bit the
            // Builder uses.
            if (!((bitField0_ & 0x00000040) != 0)) {
                flushes_ = new ArrayList<>(flushes_);
                bitField0_ |= 0x00000040;
            }
        }

        private com.google.protobuf.RepeatedFieldBuilderV3<
                CacheFlushMetrics, CacheFlushMetrics.Builder, CacheFlushMetricsOrBuilder> flushesBuilder_;

        @Override
        public List<CacheFlushMetrics> getFlushesList() {
            if (flushesBuilder_ == null) {
                return java.util.Collections.unmodifiableList(flushes_);
            } else {
                return flushesBuilder_.getMessageList();
            }
        }

        @Override
        public int getFlushesCount() {
            if (flushesBuilder_ == null) {
                return flushes_.size();
            } else {
                return flushesBuilder_.getCount();
            }
        }

        @Override
        public CacheFlushMetrics getFlushes(int index) {
            if (flushesBuilder_ == null) {
                return flushes_.get(index);
            } else {
                return flushesBuilder_.getMessage(index);
            }
        }

        public Builder setFlushes(
                int index, CacheFlushMetrics value) {
            if (flushesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureFlushesIsMutable();
                // Replaces in place. The index must already exist in the list.
                flushes_.set(index, value);
                onChanged();
            } else {
                flushesBuilder_.setMessage(index, value);
            }
            return this;
        }

        public Builder setFlushes(
                int index, CacheFlushMetrics.Builder builderForValue) {
            if (flushesBuilder_ == null) {
                ensureFlushesIsMutable();
                flushes_.set(index, builderForValue.build());
                onChanged();
            } else {
                flushesBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addFlushes(CacheFlushMetrics value) {
            if (flushesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureFlushesIsMutable();
                flushes_.add(value);
                onChanged();
            } else {
                flushesBuilder_.addMessage(value);
            }
            return this;
        }

        public Builder addFlushes(
                int index, CacheFlushMetrics value) {
            if (flushesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureFlushesIsMutable();
                flushes_.add(index, value);
                onChanged();
            } else {
                flushesBuilder_.addMessage(index, value);
            }
            return this;
        }

        public Builder addFlushes(
                CacheFlushMetrics.Builder builderForValue) {
            if (flushesBuilder_ == null) {
                ensureFlushesIsMutable();
                flushes_.add(builderForValue.build());
                onChanged();
            } else {
                flushesBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addFlushes(
                int index, CacheFlushMetrics.Builder builderForValue) {
            if (flushesBuilder_ == null) {
                ensureFlushesIsMutable();
                flushes_.add(index, builderForValue.build());
                onChanged();
            } else {
                flushesBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addAllFlushes(
                Iterable<? extends CacheFlushMetrics> values) {
            if (flushesBuilder_ == null) {
                ensureFlushesIsMutable();
                // Appends in order. Null elements are refused by the library helper.
                com.google.protobuf.AbstractMessageLite.Builder.addAll(
                        values, flushes_);
                onChanged();
            } else {
                flushesBuilder_.addAllMessages(values);
            }
            return this;
        }

        public Builder clearFlushes() {
            if (flushesBuilder_ == null) {
                // Resets to the shared empty list and drops ownership of the flush list.
                flushes_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000040);
                onChanged();
            } else {
                flushesBuilder_.clear();
            }
            return this;
        }

        public Builder removeFlushes(int index) {
            if (flushesBuilder_ == null) {
                ensureFlushesIsMutable();
                flushes_.remove(index);
                onChanged();
            } else {
                flushesBuilder_.remove(index);
            }
            return this;
        }

        public CacheFlushMetrics.Builder getFlushesBuilder(
                int index) {
            return getFlushesFieldBuilder().getBuilder(index);
        }

        @Override
        public CacheFlushMetricsOrBuilder getFlushesOrBuilder(
                int index) {
            if (flushesBuilder_ == null) {
                return flushes_.get(index);
            } else {
                return flushesBuilder_.getMessageOrBuilder(index);
            }
        }

        @Override
        public List<? extends CacheFlushMetricsOrBuilder>
        getFlushesOrBuilderList() {
            if (flushesBuilder_ != null) {
                return flushesBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(flushes_);
            }
        }

        public CacheFlushMetrics.Builder addFlushesBuilder() {
            // Appends a default element through a new field builder. The element is written even
            // if never edited.
            return getFlushesFieldBuilder().addBuilder(
                    CacheFlushMetrics.getDefaultInstance());
        }

        public CacheFlushMetrics.Builder addFlushesBuilder(
                int index) {
            return getFlushesFieldBuilder().addBuilder(
                    index, CacheFlushMetrics.getDefaultInstance());
        }

        public List<CacheFlushMetrics.Builder>
        getFlushesBuilderList() {
            return getFlushesFieldBuilder().getBuilderList();
        }

        private com.google.protobuf.RepeatedFieldBuilderV3<
                CacheFlushMetrics, CacheFlushMetrics.Builder, CacheFlushMetricsOrBuilder>
        getFlushesFieldBuilder() {
            if (flushesBuilder_ == null) {
                flushesBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
                        CacheFlushMetrics, CacheFlushMetrics.Builder, CacheFlushMetricsOrBuilder>(
                        flushes_,
                        ((bitField0_ & 0x00000040) != 0),
                        getParentForChildren(),
                        isClean());
                // Set to null once the field builder owns the flush metrics.
                flushes_ = null;
            }
            return flushesBuilder_;
        }

        @Override
        public final Builder setUnknownFields(
                final com.google.protobuf.UnknownFieldSet unknownFields) {
            // Unknown fields are held by the base class. writeTo emits them after all known
            // fields.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final com.google.protobuf.UnknownFieldSet unknownFields) {
            // Merges into the unknown fields held by the base class. mergeFrom calls this for the
            // other message's unknown fields.
            return super.mergeUnknownFields(unknownFields);
        }
    }

    /**
     * Shared empty instance. newBuilder, toBuilder and mergeFrom compare against it by identity to
     * take short paths.
     */
    private static final MetricsBundle DEFAULT_INSTANCE;

    static {
        // Created once when the class loads, with no envelope and six empty lists.
        DEFAULT_INSTANCE = new MetricsBundle();
    }

    public static MetricsBundle getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<MetricsBundle>
            PARSER = new com.google.protobuf.AbstractParser<MetricsBundle>() {
        @Override
        public MetricsBundle parsePartialFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // A fresh builder for each call, so separate parses share no mutable state.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // Attaches what was read before the error, so callers can still inspect the
                // partial message through the exception.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (com.google.protobuf.UninitializedMessageException e) {
                // This exception type is converted into a parse error that carries the partial
                // message.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (java.io.IOException e) {
                // Any other I/O failure is wrapped in a parse error with the partial message
                // attached.
                throw new com.google.protobuf.InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // buildPartial skips the initialization check. The library's parseFrom methods apply
            // that check afterwards.
            return builder.buildPartial();
        }
    };

    public static Parser<MetricsBundle> parser() {
        // The same single parser instance serves every static parseFrom method.
        return PARSER;
    }

    @Override
    public Parser<MetricsBundle> getParserForType() {
        return PARSER;
    }

    @Override
    public MetricsBundle getDefaultInstanceForType() {
        // Returns the shared empty instance that the static getDefaultInstance method also
        // returns.
        return DEFAULT_INSTANCE;
    }
}
