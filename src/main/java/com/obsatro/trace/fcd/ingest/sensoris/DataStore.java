package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Int64Value;
import com.google.protobuf.Int64ValueOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UninitializedMessageException;
import com.obsatro.trace.fcd.event.codes.navsdk.OnlineDataEvent;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import org.dranorio.types.base.EventEnvelope;
import org.dranorio.types.base.EventEnvelopeOrBuilder;

/**
 * Immutable message carrying an optional event envelope, a DataStore event type, and two optional
 * sub-messages. Instances come only from Builder, the parser or getDefaultInstance.
 */
public final class DataStore extends GeneratedMessageV3
    implements
    DataStoreOrBuilder {

  private static final long serialVersionUID = 0L;
  /**
   * 
   *
   * <pre>
   * Gives the DataStore event type.
   * </pre>
   *
   * <code>.com.obsatro.trace.fcd.event.codes.datastore.DataStore.DataStoreEventType data_store_event_type = 2;</code>
   * @return The enum numeric value on the wire for dataStoreEventType.
   */
  @Override
  public int getDataStoreEventTypeValue() {
    return dataStoreEventType_;
  }
  /**
   * 
   *
   * <pre>
   * Gives the DataStore event type.
   * </pre>
   *
   * <code>.com.obsatro.trace.fcd.event.codes.datastore.DataStore.DataStoreEventType data_store_event_type = 2;</code>
   * @return The dataStoreEventType.
   */
  @Override public com.obsatro.trace.fcd.event.codes.datastore.DataStore.DataStoreEventType getDataStoreEventType() {
    // The full name is needed because this class is also called DataStore. forNumber gives null
    // for a number outside the enum, and that becomes UNRECOGNIZED; the raw number stays available
    // from getDataStoreEventTypeValue.
    com.obsatro.trace.fcd.event.codes.datastore.DataStore.DataStoreEventType result = com.obsatro.trace.fcd.event.codes.datastore.DataStore.DataStoreEventType.forNumber(dataStoreEventType_);
    return result == null ? com.obsatro.trace.fcd.event.codes.datastore.DataStore.DataStoreEventType.UNRECOGNIZED : result;
  }
  public static final int DATA_STORE_EVENT_TYPE_FIELD_NUMBER = 2;
  private int dataStoreEventType_;

  /**
   * 
   *
   * <pre>
   * Gives the DataStore navigation tile store configuration
   * </pre>
   *
   * <code>.com.obsatro.trace.fcd.ingest.sensorisextension.DataStore.NavigationTileStoreConfiguration navigation_tile_store_configuration = 3;</code>
   * @return Whether the navigationTileStoreConfiguration field is set.
   */
  @Override
  public boolean hasNavigationTileStoreConfiguration() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * 
   *
   * <pre>
   * Gives the DataStore navigation tile store configuration
   * </pre>
   *
   * <code>.com.obsatro.trace.fcd.ingest.sensorisextension.DataStore.NavigationTileStoreConfiguration navigation_tile_store_configuration = 3;</code>
   * @return The navigationTileStoreConfiguration.
   */
  @Override
  public NavigationTileStoreConfiguration getNavigationTileStoreConfiguration() {
    // This never returns null. When the field is unset it returns the shared default instance, so
    // an unset field and an empty one look the same here; use hasNavigationTileStoreConfiguration
    // to tell them apart.
    return navigationTileStoreConfiguration_ == null ? NavigationTileStoreConfiguration.getDefaultInstance() : navigationTileStoreConfiguration_;
  }
  /**
   * 
   *
   * <pre>
   * Gives the DataStore navigation tile store configuration
   * </pre>
   *
   * <code>.com.obsatro.trace.fcd.ingest.sensorisextension.DataStore.NavigationTileStoreConfiguration navigation_tile_store_configuration = 3;</code>
   */
  @Override
  public NavigationTileStoreConfigurationOrBuilder getNavigationTileStoreConfigurationOrBuilder() {
    return navigationTileStoreConfiguration_ == null ? NavigationTileStoreConfiguration.getDefaultInstance() : navigationTileStoreConfiguration_;
  }
  public static final int NAVIGATION_TILE_STORE_CONFIGURATION_FIELD_NUMBER = 3;
  private NavigationTileStoreConfiguration navigationTileStoreConfiguration_;

  /**
   * 
   *
   * <pre>
   * Gives the DataStore disk space that is being used.
   * </pre>
   *
   * <code>.com.obsatro.trace.fcd.ingest.sensorisextension.DataStore.DiskSpaceUsed disk_space_used = 4;</code>
   * @return Whether the diskSpaceUsed field is set.
   */
  @Override
  public boolean hasDiskSpaceUsed() {
    return ((bitField0_ & 0x00000004) != 0);
  }
  /**
   * 
   *
   * <pre>
   * Gives the DataStore disk space that is being used.
   * </pre>
   *
   * <code>.com.obsatro.trace.fcd.ingest.sensorisextension.DataStore.DiskSpaceUsed disk_space_used = 4;</code>
   * @return The diskSpaceUsed.
   */
  @Override
  public DiskSpaceUsed getDiskSpaceUsed() {
    return diskSpaceUsed_ == null ? DiskSpaceUsed.getDefaultInstance() : diskSpaceUsed_;
  }
  /**
   * 
   *
   * <pre>
   * Gives the DataStore disk space that is being used.
   * </pre>
   *
   * <code>.com.obsatro.trace.fcd.ingest.sensorisextension.DataStore.DiskSpaceUsed disk_space_used = 4;</code>
   */
  @Override
  public DiskSpaceUsedOrBuilder getDiskSpaceUsedOrBuilder() {
    return diskSpaceUsed_ == null ? DiskSpaceUsed.getDefaultInstance() : diskSpaceUsed_;
  }
  public static final int DISK_SPACE_USED_FIELD_NUMBER = 4;
  private DiskSpaceUsed diskSpaceUsed_;

  /**
   * Tri-state cache: -1 not yet checked, 0 not initialized, 1 initialized.
   */
  private byte memoizedIsInitialized = -1;

  /**
   * The event type is reset to 0 here. The message fields stay null until set, and the getters map
   * null to the default instance.
   */
  private DataStore(GeneratedMessageV3.Builder<?> builder) {
    super(builder);

    dataStoreEventType_ = 0;
    memoizedIsInitialized = -1;
  }
  private DataStore() {
    memoizedIsInitialized = -1;
    dataStoreEventType_ = 0;
  }

  /**
   * Lets the protobuf runtime create an empty instance by reflection. The parameter only marks the
   * call as internal.
   */
  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    return new DataStore();
  }

  public static final Descriptors.Descriptor
      getDescriptor() {
    return DataStoreOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_DataStore_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Binds the reflection accessors to this class and its Builder the first time they are needed.
    // Later calls reuse the same table.
    return DataStoreOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_DataStore_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            DataStore.class, DataStore.Builder.class);
  }

  /**
   * Presence bits for the message fields: 0x1 envelope (field 1), 0x2 navigation tile store
   * configuration (field 3), 0x4 disk space used (field 4). The field numbers and bit positions do
   * not line up, so check both when adding a field.
   */
  private int bitField0_;
  public static final int ENVELOPE_FIELD_NUMBER = 1;
  private EventEnvelope envelope_;
  /**
   * 
   *
   * <pre>
   * Optional attribute(s) for the DataStore message class.
   * </pre>
   *
   * <code>.org.dranorio.types.base.EventEnvelope envelope = 1;</code>
   * @return Whether the envelope field is set.
   */
  @Override
  public boolean hasEnvelope() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * 
   *
   * <pre>
   * Optional attribute(s) for the DataStore message class.
   * </pre>
   *
   * <code>.org.dranorio.types.base.EventEnvelope envelope = 1;</code>
   * @return The envelope.
   */
  @Override
  public EventEnvelope getEnvelope() {
    return envelope_ == null ? EventEnvelope.getDefaultInstance() : envelope_;
  }
  /**
   * 
   *
   * <pre>
   * Optional attribute(s) for the DataStore message class.
   * </pre>
   *
   * <code>.org.dranorio.types.base.EventEnvelope envelope = 1;</code>
   */
  @Override
  public EventEnvelopeOrBuilder getEnvelopeOrBuilder() {
    return envelope_ == null ? EventEnvelope.getDefaultInstance() : envelope_;
  }

  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // No field here is required, so this check always ends true and the parse paths never reject a
    // message for missing fields.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Fields go out in ascending field-number order, with unknown fields last, so fields this
    // class does not know survive a parse and re-serialize.
    if (((bitField0_ & 0x00000001) != 0)) {
      output.writeMessage(1, getEnvelope());
    }
    // The event type has no presence bit: it is written only when it differs from the
    // UNKNOWN_DATA_STORE_EVENT_TYPE number, so that value is never on the wire and reads back as
    // the constructor's 0. Keep this test identical to the one in getSerializedSize.
    if (dataStoreEventType_ != com.obsatro.trace.fcd.event.codes.datastore.DataStore.DataStoreEventType.UNKNOWN_DATA_STORE_EVENT_TYPE.getNumber()) {
      output.writeEnum(2, dataStoreEventType_);
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      output.writeMessage(3, getNavigationTileStoreConfiguration());
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      output.writeMessage(4, getDiskSpaceUsed());
    }
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // -1 means the size has not been computed yet. Caching it is sound only because a built
    // message never changes.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) != 0)) {
      size += CodedOutputStream
        .computeMessageSize(1, getEnvelope());
    }
    // This must match the condition in writeTo exactly, or the cached size will disagree with the
    // bytes actually written.
    if (dataStoreEventType_ != com.obsatro.trace.fcd.event.codes.datastore.DataStore.DataStoreEventType.UNKNOWN_DATA_STORE_EVENT_TYPE.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(2, dataStoreEventType_);
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      size += CodedOutputStream
        .computeMessageSize(3, getNavigationTileStoreConfiguration());
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      size += CodedOutputStream
        .computeMessageSize(4, getDiskSpaceUsed());
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof DataStore)) {
      return super.equals(obj);
    }
    DataStore other = (DataStore) obj;

    if (hasEnvelope() != other.hasEnvelope()) return false;
    if (hasEnvelope()) {
      if (!getEnvelope()
          .equals(other.getEnvelope())) return false;
    }
    // This compares raw numbers, not enum constants, so two messages holding different
    // unrecognized numbers are unequal even though both getters return UNRECOGNIZED.
    if (dataStoreEventType_ != other.dataStoreEventType_) return false;
    if (hasNavigationTileStoreConfiguration() != other.hasNavigationTileStoreConfiguration()) return false;
    if (hasNavigationTileStoreConfiguration()) {
      if (!getNavigationTileStoreConfiguration()
          .equals(other.getNavigationTileStoreConfiguration())) return false;
    }
    if (hasDiskSpaceUsed() != other.hasDiskSpaceUsed()) return false;
    if (hasDiskSpaceUsed()) {
      if (!getDiskSpaceUsed()
          .equals(other.getDiskSpaceUsed())) return false;
    }
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 means the hash has not been computed yet. A message whose hash really is 0 recomputes it
    // on every call, which is still correct.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // The field number is mixed in before each value, so equal values in different fields hash
    // differently. The event type is hashed even when unset; the message fields only when their
    // bit is set. Example: with nothing set, the first step gives 19 * 41 = 779, plus the
    // descriptor's hash.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasEnvelope()) {
      hash = (37 * hash) + ENVELOPE_FIELD_NUMBER;
      hash = (53 * hash) + getEnvelope().hashCode();
    }
    hash = (37 * hash) + DATA_STORE_EVENT_TYPE_FIELD_NUMBER;
    hash = (53 * hash) + dataStoreEventType_;
    if (hasNavigationTileStoreConfiguration()) {
      hash = (37 * hash) + NAVIGATION_TILE_STORE_CONFIGURATION_FIELD_NUMBER;
      hash = (53 * hash) + getNavigationTileStoreConfiguration().hashCode();
    }
    if (hasDiskSpaceUsed()) {
      hash = (37 * hash) + DISK_SPACE_USED_FIELD_NUMBER;
      hash = (53 * hash) + getDiskSpaceUsed().hashCode();
    }
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static DataStore parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static DataStore parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static DataStore parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static DataStore parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static DataStore parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static DataStore parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static DataStore parseFrom(InputStream input)
      throws IOException {
    // parseWithIOException lets a stream failure surface as an IOException instead of staying
    // wrapped in InvalidProtocolBufferException.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static DataStore parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix and then exactly that many bytes. It returns null, not an
   * exception, when the stream is already at its end.
   */
  public static DataStore parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static DataStore parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static DataStore parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static DataStore parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(DataStore prototype) {
    // Starts from an empty builder and copies in every set field of the prototype, its unknown
    // fields included.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance holds nothing, so a fresh Builder is returned without merging.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }

  /**
   * Created in the static initializer, ahead of PARSER. Every getter that falls back to a default,
   * and newBuilder, rely on this single shared instance.
   */
  private static final DataStore DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new DataStore();
  }

  public static DataStore getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<DataStore>
      PARSER = new AbstractParser<DataStore>() {
    @Override
    public DataStore parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // On any failure, the fields read so far are attached to the thrown exception through
      // setUnfinishedMessage so callers can inspect them. A plain IOException is wrapped so that
      // only InvalidProtocolBufferException leaves this method.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // buildPartial skips the initialization check. The public parseFrom methods run that check
      // after this returns.
      return builder.buildPartial();
    }
  };

  public static Parser<DataStore> parser() {
    return PARSER;
  }

  @Override
  public Parser<DataStore> getParserForType() {
    return PARSER;
  }

  @Override
  public DataStore getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Read-only accessors shared by DiskSpaceUsed and its Builder, so code can read either one
   * without building first.
   */
  public interface DiskSpaceUsedOrBuilder extends
      MessageOrBuilder {

    /**
     * 
     *
     * <pre>
     * Gives all data type.
     * </pre>
     *
     * <code>.com.obsatro.trace.fcd.event.codes.navsdk.OnlineDataEvent.DataType data_type = 1;</code>
     * @return The enum numeric value on the wire for dataType.
     */
    int getDataTypeValue();
    /**
     * 
     *
     * <pre>
     * Gives all data type.
     * </pre>
     *
     * <code>.com.obsatro.trace.fcd.event.codes.navsdk.OnlineDataEvent.DataType data_type = 1;</code>
     * @return The dataType.
     */
    OnlineDataEvent.DataType getDataType();

    /**
     * 
     *
     * <pre>
     * Gives the size used of the cache.
     * </pre>
     *
     * <code>.google.protobuf.Int64Value in_cache_size_bytes = 2;</code>
     * @return Whether the inCacheSizeBytes field is set.
     */
    boolean hasInCacheSizeBytes();
    /**
     * 
     *
     * <pre>
     * Gives the size used of the cache.
     * </pre>
     *
     * <code>.google.protobuf.Int64Value in_cache_size_bytes = 2;</code>
     * @return The inCacheSizeBytes.
     */
    Int64Value getInCacheSizeBytes();
    /**
     * 
     *
     * <pre>
     * Gives the size used of the cache.
     * </pre>
     *
     * <code>.google.protobuf.Int64Value in_cache_size_bytes = 2;</code>
     */
    Int64ValueOrBuilder getInCacheSizeBytesOrBuilder();

    /**
     * 
     *
     * <pre>
     * Gives the size consumed on disk of the cache.
     * </pre>
     *
     * <code>.google.protobuf.Int64Value on_disk_size_bytes = 3;</code>
     * @return Whether the onDiskSizeBytes field is set.
     */
    boolean hasOnDiskSizeBytes();
    /**
     * 
     *
     * <pre>
     * Gives the size consumed on disk of the cache.
     * </pre>
     *
     * <code>.google.protobuf.Int64Value on_disk_size_bytes = 3;</code>
     * @return The onDiskSizeBytes.
     */
    Int64Value getOnDiskSizeBytes();
    /**
     * 
     *
     * <pre>
     * Gives the size consumed on disk of the cache.
     * </pre>
     *
     * <code>.google.protobuf.Int64Value on_disk_size_bytes = 3;</code>
     */
    Int64ValueOrBuilder getOnDiskSizeBytesOrBuilder();

    /**
     * 
     *
     * <pre>
     * Gives the configured maximum cache size.
     * </pre>
     *
     * <code>.google.protobuf.Int64Value configured_max_size_bytes = 4;</code>
     * @return Whether the configuredMaxSizeBytes field is set.
     */
    boolean hasConfiguredMaxSizeBytes();
    /**
     * 
     *
     * <pre>
     * Gives the configured maximum cache size.
     * </pre>
     *
     * <code>.google.protobuf.Int64Value configured_max_size_bytes = 4;</code>
     * @return The configuredMaxSizeBytes.
     */
    Int64Value getConfiguredMaxSizeBytes();
    /**
     * 
     *
     * <pre>
     * Gives the configured maximum cache size.
     * </pre>
     *
     * <code>.google.protobuf.Int64Value configured_max_size_bytes = 4;</code>
     */
    Int64ValueOrBuilder getConfiguredMaxSizeBytesOrBuilder();

    /**
     * 
     *
     * <pre>
     * Gives the number of data instances for the reported type.
     * </pre>
     *
     * <code>.google.protobuf.Int64Value count = 5;</code>
     * @return Whether the count field is set.
     */
    boolean hasCount();
    /**
     * 
     *
     * <pre>
     * Gives the number of data instances for the reported type.
     * </pre>
     *
     * <code>.google.protobuf.Int64Value count = 5;</code>
     * @return The count.
     */
    Int64Value getCount();
    /**
     * 
     *
     * <pre>
     * Gives the number of data instances for the reported type.
     * </pre>
     *
     * <code>.google.protobuf.Int64Value count = 5;</code>
     */
    Int64ValueOrBuilder getCountOrBuilder();
  }
  /**
   * 
   *
   * <pre>
   * Holds the DataStore disk space used information.
   * </pre>
   *
   * Protobuf type {@code com.obsatro.trace.fcd.ingest.sensoris.DataStore.DiskSpaceUsed}
   */
  public static final class DiskSpaceUsed extends
      GeneratedMessageV3 implements
      DiskSpaceUsedOrBuilder {

    private static final long serialVersionUID = 0L;

    private byte memoizedIsInitialized = -1;

    private DiskSpaceUsed(GeneratedMessageV3.Builder<?> builder) {
      super(builder);

      dataType_ = 0;
      memoizedIsInitialized = -1;
    }
    private DiskSpaceUsed() {
      memoizedIsInitialized = -1;
      dataType_ = 0;
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
        UnusedPrivateParameter unused) {
      return new DiskSpaceUsed();
    }

    public static final Descriptors.Descriptor
        getDescriptor() {
      return DataStoreOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_DataStore_DiskSpaceUsed_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return DataStoreOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_DataStore_DiskSpaceUsed_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              DiskSpaceUsed.class, DiskSpaceUsed.Builder.class);
    }

    /**
     * Presence bits: 0x1 in_cache_size_bytes (field 2), 0x2 on_disk_size_bytes (field 3), 0x4
     * configured_max_size_bytes (field 4), 0x8 count (field 5). data_type has no bit.
     */
    private int bitField0_;
    public static final int DATA_TYPE_FIELD_NUMBER = 1;
    private int dataType_;
    /**
     * 
     *
     * <pre>
     * Gives all data type.
     * </pre>
     *
     * <code>.com.obsatro.trace.fcd.event.codes.navsdk.OnlineDataEvent.DataType data_type = 1;</code>
     * @return The enum numeric value on the wire for dataType.
     */
    @Override public int getDataTypeValue() {
      return dataType_;
    }
    /**
     * 
     *
     * <pre>
     * Gives all data type.
     * </pre>
     *
     * <code>.com.obsatro.trace.fcd.event.codes.navsdk.OnlineDataEvent.DataType data_type = 1;</code>
     * @return The dataType.
     */
    @Override public OnlineDataEvent.DataType getDataType() {
      // Numbers missing from OnlineDataEvent.DataType come back as UNRECOGNIZED; getDataTypeValue
      // still returns the raw number.
      OnlineDataEvent.DataType result = OnlineDataEvent.DataType.forNumber(dataType_);
      return result == null ? OnlineDataEvent.DataType.UNRECOGNIZED : result;
    }

    /**
     * The sizes are wrapped in Int64Value so that an unset size can be told apart from a size of 0
     * through hasInCacheSizeBytes.
     */
    public static final int IN_CACHE_SIZE_BYTES_FIELD_NUMBER = 2;
    private Int64Value inCacheSizeBytes_;
    /**
     * 
     *
     * <pre>
     * Gives the size used of the cache.
     * </pre>
     *
     * <code>.google.protobuf.Int64Value in_cache_size_bytes = 2;</code>
     * @return Whether the inCacheSizeBytes field is set.
     */
    @Override
    public boolean hasInCacheSizeBytes() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * 
     *
     * <pre>
     * Gives the size used of the cache.
     * </pre>
     *
     * <code>.google.protobuf.Int64Value in_cache_size_bytes = 2;</code>
     * @return The inCacheSizeBytes.
     */
    @Override
    public Int64Value getInCacheSizeBytes() {
      // When unset this returns the default Int64Value, whose value reads as 0, so check
      // hasInCacheSizeBytes before treating 0 as a real size.
      return inCacheSizeBytes_ == null ? Int64Value.getDefaultInstance() : inCacheSizeBytes_;
    }
    /**
     * 
     *
     * <pre>
     * Gives the size used of the cache.
     * </pre>
     *
     * <code>.google.protobuf.Int64Value in_cache_size_bytes = 2;</code>
     */
    @Override
    public Int64ValueOrBuilder getInCacheSizeBytesOrBuilder() {
      return inCacheSizeBytes_ == null ? Int64Value.getDefaultInstance() : inCacheSizeBytes_;
    }

    public static final int ON_DISK_SIZE_BYTES_FIELD_NUMBER = 3;
    private Int64Value onDiskSizeBytes_;
    /**
     * 
     *
     * <pre>
     * Gives the size consumed on disk of the cache.
     * </pre>
     *
     * <code>.google.protobuf.Int64Value on_disk_size_bytes = 3;</code>
     * @return Whether the onDiskSizeBytes field is set.
     */
    @Override
    public boolean hasOnDiskSizeBytes() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * 
     *
     * <pre>
     * Gives the size consumed on disk of the cache.
     * </pre>
     *
     * <code>.google.protobuf.Int64Value on_disk_size_bytes = 3;</code>
     * @return The onDiskSizeBytes.
     */
    @Override
    public Int64Value getOnDiskSizeBytes() {
      return onDiskSizeBytes_ == null ? Int64Value.getDefaultInstance() : onDiskSizeBytes_;
    }
    /**
     * 
     *
     * <pre>
     * Gives the size consumed on disk of the cache.
     * </pre>
     *
     * <code>.google.protobuf.Int64Value on_disk_size_bytes = 3;</code>
     */
    @Override
    public Int64ValueOrBuilder getOnDiskSizeBytesOrBuilder() {
      return onDiskSizeBytes_ == null ? Int64Value.getDefaultInstance() : onDiskSizeBytes_;
    }

    public static final int CONFIGURED_MAX_SIZE_BYTES_FIELD_NUMBER = 4;
    private Int64Value configuredMaxSizeBytes_;
    /**
     * 
     *
     * <pre>
     * Gives the configured maximum cache size.
     * </pre>
     *
     * <code>.google.protobuf.Int64Value configured_max_size_bytes = 4;</code>
     * @return Whether the configuredMaxSizeBytes field is set.
     */
    @Override
    public boolean hasConfiguredMaxSizeBytes() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * 
     *
     * <pre>
     * Gives the configured maximum cache size.
     * </pre>
     *
     * <code>.google.protobuf.Int64Value configured_max_size_bytes = 4;</code>
     * @return The configuredMaxSizeBytes.
     */
    @Override
    public Int64Value getConfiguredMaxSizeBytes() {
      return configuredMaxSizeBytes_ == null ? Int64Value.getDefaultInstance() : configuredMaxSizeBytes_;
    }
    /**
     * 
     *
     * <pre>
     * Gives the configured maximum cache size.
     * </pre>
     *
     * <code>.google.protobuf.Int64Value configured_max_size_bytes = 4;</code>
     */
    @Override
    public Int64ValueOrBuilder getConfiguredMaxSizeBytesOrBuilder() {
      return configuredMaxSizeBytes_ == null ? Int64Value.getDefaultInstance() : configuredMaxSizeBytes_;
    }

    public static final int COUNT_FIELD_NUMBER = 5;
    private Int64Value count_;
    /**
     * 
     *
     * <pre>
     * Gives the number of data instances for the reported type.
     * </pre>
     *
     * <code>.google.protobuf.Int64Value count = 5;</code>
     * @return Whether the count field is set.
     */
    @Override
    public boolean hasCount() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * 
     *
     * <pre>
     * Gives the number of data instances for the reported type.
     * </pre>
     *
     * <code>.google.protobuf.Int64Value count = 5;</code>
     * @return The count.
     */
    @Override
    public Int64Value getCount() {
      return count_ == null ? Int64Value.getDefaultInstance() : count_;
    }
    /**
     * 
     *
     * <pre>
     * Gives the number of data instances for the reported type.
     * </pre>
     *
     * <code>.google.protobuf.Int64Value count = 5;</code>
     */
    @Override
    public Int64ValueOrBuilder getCountOrBuilder() {
      return count_ == null ? Int64Value.getDefaultInstance() : count_;
    }

    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // No field here is required, so the answer is always true once cached.
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Shared empty instance, created once when the class loads.
     */
    private static final DiskSpaceUsed DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new DiskSpaceUsed();
    }

    private static final Parser<DiskSpaceUsed>
        PARSER = new AbstractParser<DiskSpaceUsed>() {
      @Override
      public DiskSpaceUsed parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // Same failure handling as the outer parser: the partly read message rides on the
        // exception, and any IOException is rewrapped as InvalidProtocolBufferException.
        DiskSpaceUsed.Builder builder = DiskSpaceUsed.newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        return builder.buildPartial();
      }
    };

  }

}
