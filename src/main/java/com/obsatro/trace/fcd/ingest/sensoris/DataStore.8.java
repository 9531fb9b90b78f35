package com.obsatro.trace.fcd.ingest.sensoris;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Int32Value;
import com.google.protobuf.Int32ValueOrBuilder;
import com.google.protobuf.Int64Value;
import com.google.protobuf.Int64ValueOrBuilder;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.StringValue;
import com.google.protobuf.StringValueOrBuilder;
import com.google.protobuf.UnknownFieldSet;
import com.obsatro.trace.fcd.event.codes.navsdk.OnlineDataEvent;

import org.dranorio.types.base.EventEnvelope;
import org.dranorio.types.base.EventEnvelopeOrBuilder;

/**
 * Protobuf type {@code com.obsatro.trace.fcd.ingest.sensoris.DataStore}
 */
public final class DataStore extends GeneratedMessageV3 implements DataStoreOrBuilder {
  private int bitField0_;
  private DiskSpaceUsed diskSpaceUsed_;
  private EventEnvelope envelope_;
  private NavigationTileStoreConfiguration navigationTileStoreConfiguration_;
  private int dataStoreEventType_;

  public static final class Builder extends GeneratedMessageV3.Builder<DataStore.Builder>
      implements DataStoreOrBuilder {
    // Presence bits: 1 = envelope, 2 = event type, 4 = tile store configuration, 8 = disk space used
    private int bitField0_;
    private SingleFieldBuilderV3<DiskSpaceUsed, DiskSpaceUsed.Builder, DiskSpaceUsedOrBuilder> diskSpaceUsedBuilder_;
    private DiskSpaceUsed diskSpaceUsed_;
    private SingleFieldBuilderV3<EventEnvelope, EventEnvelope.Builder, EventEnvelopeOrBuilder> envelopeBuilder_;
    private EventEnvelope envelope_;
    private SingleFieldBuilderV3<NavigationTileStoreConfiguration, NavigationTileStoreConfiguration.Builder, NavigationTileStoreConfigurationOrBuilder> navigationTileStoreConfigurationBuilder_;
    private NavigationTileStoreConfiguration navigationTileStoreConfiguration_;
    private int dataStoreEventType_ = 0;

    @Override
    public EventEnvelope getEnvelope() {
      // Returns the shared default instance when unset, so callers never get null; use the
      // presence bit, not a null check, to tell whether the field was set.
      if (envelopeBuilder_ == null) {
        return envelope_ == null ? EventEnvelope.getDefaultInstance() : envelope_;
      }
      return envelopeBuilder_.getMessage();
    }

    /**
     * Only the plain-field path rejects null; once the field builder exists, the argument goes
     * straight to it.
     */
    public DataStore.Builder setEnvelope(EventEnvelope value) {
      if (envelopeBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        envelope_ = value;
      } else {
        envelopeBuilder_.setMessage(value);
      }
      // Sets presence bit 1 and notifies any parent builder through onChanged.
      bitField0_ |= 1;
      onChanged();
      return this;
    }

    /**
     * The builder is copied by build(), so later edits to the passed builder do not reach this
     * field.
     */
    public DataStore.Builder setEnvelope(EventEnvelope.Builder builder) {
      if (envelopeBuilder_ == null) {
        envelope_ = builder.build();
      } else {
        envelopeBuilder_.setMessage(builder.build());
      }
      bitField0_ |= 1;
      onChanged();
      return this;
    }

    /**
     * A nested merge happens only when the field is already present and holds a value other than
     * the default instance; otherwise the argument replaces the field outright.
     */
    public DataStore.Builder mergeEnvelope(EventEnvelope value) {
      if (envelopeBuilder_ == null) {
        if ((bitField0_ & 1) != 0
            && envelope_ != null
            && envelope_ != EventEnvelope.getDefaultInstance()) {
          getEnvelopeBuilder().mergeFrom(value);
        } else {
          envelope_ = value;
        }
      } else {
        envelopeBuilder_.mergeFrom(value);
      }
      // The bit is set only when envelope_ is non-null after the merge. Merging null into an
      // absent field leaves it absent. While the field builder is in use, envelope_ stays null
      // here, so the bit is left as it was.
      if (envelope_ != null) {
        bitField0_ |= 1;
        onChanged();
      }
      return this;
    }

    public DataStore.Builder clearEnvelope() {
      bitField0_ &= ~1;
      envelope_ = null;
      if (envelopeBuilder_ != null) {
        // dispose() detaches the nested builder from this parent, so edits through a builder
        // handed out earlier no longer mark this builder changed.
        envelopeBuilder_.dispose();
        envelopeBuilder_ = null;
      }
      onChanged();
      return this;
    }

    /**
     * Handing out the nested builder marks the field present even if the caller never modifies it.
     */
    public EventEnvelope.Builder getEnvelopeBuilder() {
      bitField0_ |= 1;
      onChanged();
      return getEnvelopeFieldBuilder().getBuilder();
    }

    @Override
    public EventEnvelopeOrBuilder getEnvelopeOrBuilder() {
      if (envelopeBuilder_ != null) {
        return envelopeBuilder_.getMessageOrBuilder();
      }
      return envelope_ == null ? EventEnvelope.getDefaultInstance() : envelope_;
    }

    /**
     * Once created, the field builder holds the only copy of the value. envelope_ is nulled so
     * that every getter checks the field builder first, and the two never disagree.
     */
    private SingleFieldBuilderV3<EventEnvelope, EventEnvelope.Builder, EventEnvelopeOrBuilder> getEnvelopeFieldBuilder() {
      if (envelopeBuilder_ == null) {
        envelopeBuilder_ = new SingleFieldBuilderV3<>(getEnvelope(), getParentForChildren(), isClean());
        envelope_ = null;
      }
      return envelopeBuilder_;
    }

    @Override
    public int getDataStoreEventTypeValue() {
      return dataStoreEventType_;
    }

    /**
     * The raw number is stored without a range check. Numbers without a matching constant are kept
     * as they are and read back through the enum getter as UNRECOGNIZED.
     */
    public DataStore.Builder setDataStoreEventTypeValue(int value) {
      dataStoreEventType_ = value;
      bitField0_ |= 2;
      onChanged();
      return this;
    }

    /**
     * The enum belongs to a different class that is also named DataStore, which is why the name is
     * fully qualified.
     */
    @Override
    public com.obsatro.trace.fcd.event.codes.datastore.DataStore.DataStoreEventType getDataStoreEventType() {
      com.obsatro.trace.fcd.event.codes.datastore.DataStore.DataStoreEventType result =
          com.obsatro.trace.fcd.event.codes.datastore.DataStore.DataStoreEventType.forNumber(dataStoreEventType_);
      // forNumber yields null for an unmatched number; this maps that case to UNRECOGNIZED so the
      // getter never returns null.
      return result == null
          ? com.obsatro.trace.fcd.event.codes.datastore.DataStore.DataStoreEventType.UNRECOGNIZED
          : result;
    }

    public DataStore.Builder setDataStoreEventType(
        com.obsatro.trace.fcd.event.codes.datastore.DataStore.DataStoreEventType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 2;
      dataStoreEventType_ = value.getNumber();
      onChanged();
      return this;
    }

    /**
     * Clearing restores number 0 and drops presence bit 2, so a cleared field and a field that was
     * never set look the same.
     */
    public DataStore.Builder clearDataStoreEventType() {
      bitField0_ &= ~2;
      dataStoreEventType_ = 0;
      onChanged();
      return this;
    }

    @Override
    public boolean hasNavigationTileStoreConfiguration() {
      return (bitField0_ & 4) != 0;
    }

    @Override
    public NavigationTileStoreConfiguration getNavigationTileStoreConfiguration() {
      if (navigationTileStoreConfigurationBuilder_ == null) {
        return navigationTileStoreConfiguration_ == null
            ? NavigationTileStoreConfiguration.getDefaultInstance()
            : navigationTileStoreConfiguration_;
      }
      return navigationTileStoreConfigurationBuilder_.getMessage();
    }

    public DataStore.Builder setNavigationTileStoreConfiguration(NavigationTileStoreConfiguration value) {
      if (navigationTileStoreConfigurationBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        navigationTileStoreConfiguration_ = value;
      } else {
        navigationTileStoreConfigurationBuilder_.setMessage(value);
      }
      bitField0_ |= 4;
      onChanged();
      return this;
    }

    public DataStore.Builder setNavigationTileStoreConfiguration(NavigationTileStoreConfiguration.Builder builder) {
      if (navigationTileStoreConfigurationBuilder_ == null) {
        navigationTileStoreConfiguration_ = builder.build();
      } else {
        navigationTileStoreConfigurationBuilder_.setMessage(builder.build());
      }
      bitField0_ |= 4;
      onChanged();
      return this;
    }

    /**
     * Same merge rule as the envelope, using presence bit 4.
     */
    public DataStore.Builder mergeNavigationTileStoreConfiguration(NavigationTileStoreConfiguration value) {
      if (navigationTileStoreConfigurationBuilder_ == null) {
        if ((bitField0_ & 4) != 0
            && navigationTileStoreConfiguration_ != null
            && navigationTileStoreConfiguration_ != NavigationTileStoreConfiguration.getDefaultInstance()) {
          getNavigationTileStoreConfigurationBuilder().mergeFrom(value);
        } else {
          navigationTileStoreConfiguration_ = value;
        }
      } else {
        navigationTileStoreConfigurationBuilder_.mergeFrom(value);
      }
      if (navigationTileStoreConfiguration_ != null) {
        bitField0_ |= 4;
        onChanged();
      }
      return this;
    }

    public DataStore.Builder clearNavigationTileStoreConfiguration() {
      bitField0_ &= ~4;
      navigationTileStoreConfiguration_ = null;
      if (navigationTileStoreConfigurationBuilder_ != null) {
        navigationTileStoreConfigurationBuilder_.dispose();
        navigationTileStoreConfigurationBuilder_ = null;
      }
      onChanged();
      return this;
    }

    public NavigationTileStoreConfiguration.Builder getNavigationTileStoreConfigurationBuilder() {
      bitField0_ |= 4;
      onChanged();
      return getNavigationTileStoreConfigurationFieldBuilder().getBuilder();
    }

    @Override
    public NavigationTileStoreConfigurationOrBuilder getNavigationTileStoreConfigurationOrBuilder() {
      if (navigationTileStoreConfigurationBuilder_ != null) {
        return navigationTileStoreConfigurationBuilder_.getMessageOrBuilder();
      }
      return navigationTileStoreConfiguration_ == null
          ? NavigationTileStoreConfiguration.getDefaultInstance()
          : navigationTileStoreConfiguration_;
    }

    private SingleFieldBuilderV3<NavigationTileStoreConfiguration, NavigationTileStoreConfiguration.Builder, NavigationTileStoreConfigurationOrBuilder> getNavigationTileStoreConfigurationFieldBuilder() {
      if (navigationTileStoreConfigurationBuilder_ == null) {
        navigationTileStoreConfigurationBuilder_ = new SingleFieldBuilderV3<>(
            getNavigationTileStoreConfiguration(),
            getParentForChildren(),
            isClean());
        navigationTileStoreConfiguration_ = null;
      }
      return navigationTileStoreConfigurationBuilder_;
    }

    @Override
    public boolean hasDiskSpaceUsed() {
      return (bitField0_ & 8) != 0;
    }

    @Override
    public DiskSpaceUsed getDiskSpaceUsed() {
      if (diskSpaceUsedBuilder_ == null) {
        return diskSpaceUsed_ == null ? DiskSpaceUsed.getDefaultInstance() : diskSpaceUsed_;
      }
      return diskSpaceUsedBuilder_.getMessage();
    }

    public DataStore.Builder setDiskSpaceUsed(DiskSpaceUsed value) {
      if (diskSpaceUsedBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        diskSpaceUsed_ = value;
      } else {
        diskSpaceUsedBuilder_.setMessage(value);
      }
      bitField0_ |= 8;
      onChanged();
      return this;
    }

    public DataStore.Builder setDiskSpaceUsed(DiskSpaceUsed.Builder builder) {
      if (diskSpaceUsedBuilder_ == null) {
        diskSpaceUsed_ = builder.build();
      } else {
        diskSpaceUsedBuilder_.setMessage(builder.build());
      }
      bitField0_ |= 8;
      onChanged();
      return this;
    }

    /**
     * Same merge rule as the envelope, using presence bit 8.
     */
    public DataStore.Builder mergeDiskSpaceUsed(DiskSpaceUsed value) {
      if (diskSpaceUsedBuilder_ == null) {
        if ((bitField0_ & 8) != 0
            && diskSpaceUsed_ != null
            && diskSpaceUsed_ != DiskSpaceUsed.getDefaultInstance()) {
          getDiskSpaceUsedBuilder().mergeFrom(value);
        } else {
          diskSpaceUsed_ = value;
        }
      } else {
        diskSpaceUsedBuilder_.mergeFrom(value);
      }
      if (diskSpaceUsed_ != null) {
        bitField0_ |= 8;
        onChanged();
      }
      return this;
    }

    public DataStore.Builder clearDiskSpaceUsed() {
      bitField0_ &= ~8;
      diskSpaceUsed_ = null;
      if (diskSpaceUsedBuilder_ != null) {
        diskSpaceUsedBuilder_.dispose();
        diskSpaceUsedBuilder_ = null;
      }
      onChanged();
      return this;
    }

    public DiskSpaceUsed.Builder getDiskSpaceUsedBuilder() {
      bitField0_ |= 8;
      onChanged();
      return getDiskSpaceUsedFieldBuilder().getBuilder();
    }

    @Override
    public DiskSpaceUsedOrBuilder getDiskSpaceUsedOrBuilder() {
      if (diskSpaceUsedBuilder_ != null) {
        return diskSpaceUsedBuilder_.getMessageOrBuilder();
      }
      return diskSpaceUsed_ == null ? DiskSpaceUsed.getDefaultInstance() : diskSpaceUsed_;
    }

    private SingleFieldBuilderV3<DiskSpaceUsed, DiskSpaceUsed.Builder, DiskSpaceUsedOrBuilder> getDiskSpaceUsedFieldBuilder() {
      if (diskSpaceUsedBuilder_ == null) {
        diskSpaceUsedBuilder_ = new SingleFieldBuilderV3<>(
            getDiskSpaceUsed(),
            getParentForChildren(),
            isClean());
        diskSpaceUsed_ = null;
      }
      return diskSpaceUsedBuilder_;
    }

    @Override
    public final DataStore.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final DataStore.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }

    /**
     * This builder has no required-field checks, so this always reports true.
     */
    @Override
    public final boolean isInitialized() {
      return true;
    }
  }

  /**
   * The sizes and the count are Int64Value wrappers. The has methods tell an absent value apart
   * from an explicit zero, which a plain int64 could not do.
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
   * Every setting is a wrapper type. The has methods tell "not configured" apart from a configured
   * zero or empty string.
   */
  public interface NavigationTileStoreConfigurationOrBuilder extends MessageOrBuilder {
    StringValue getGeopoliticalView();

    StringValueOrBuilder getGeopoliticalViewOrBuilder();

    Int32Value getMaxCacheSize();

    Int32ValueOrBuilder getMaxCacheSizeOrBuilder();

    Int32Value getPrefetchingAreaRadiusMeters();

    Int32ValueOrBuilder getPrefetchingAreaRadiusMetersOrBuilder();

    Int32Value getPrefetchingCorridorWidthMeters();

    Int32ValueOrBuilder getPrefetchingCorridorWidthMetersOrBuilder();

    Int32Value getPrefetchingMinCorridorLengthMeters();

    Int32ValueOrBuilder getPrefetchingMinCorridorLengthMetersOrBuilder();

    Int32Value getTileRefreshPeriod();

    Int32ValueOrBuilder getTileRefreshPeriodOrBuilder();

    boolean hasGeopoliticalView();

    boolean hasMaxCacheSize();

    boolean hasPrefetchingAreaRadiusMeters();

    boolean hasPrefetchingCorridorWidthMeters();

    boolean hasPrefetchingMinCorridorLengthMeters();

    boolean hasTileRefreshPeriod();
  }
}
