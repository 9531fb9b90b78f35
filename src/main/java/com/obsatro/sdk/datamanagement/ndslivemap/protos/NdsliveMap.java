package com.obsatro.sdk.datamanagement.ndslivemap.protos;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class NdsliveMap {

    private NdsliveMap() {
    }

    /**
     * <pre>
     * Message describing configuration for the NDS Live Map.
     * </pre>
     */
    public static final class NdsLiveMapConfiguration extends
            GeneratedMessageLite<NdsLiveMapConfiguration, NdsLiveMapConfiguration.Builder> implements
            NdsLiveMapConfigurationOrBuilder {
        private NdsLiveMapConfiguration() {
        }

        private int bitField0_;
        public static final int BASE_URI_FIELD_NUMBER = 1;
        private String baseUri_ = "";

        /**
         * <pre>
         * Service base uri.
         * </pre>
         */
        @Override
        public String getBaseUri() {
            return baseUri_;
        }

        /**
         * <pre>
         * Service base uri.
         * </pre>
         */
        @Override
        public ByteString getBaseUriBytes() {
            return ByteString.copyFromUtf8(baseUri_);
        }

        /**
         * <pre>
         * Service base uri.
         * </pre>
         */
        private void setBaseUri(
                String value) {
            value.getClass();
            baseUri_ = value;
        }

        /**
         * <pre>
         * Service base uri.
         * </pre>
         */
        private void clearBaseUri() {
            baseUri_ = getDefaultInstance().getBaseUri();
        }

        /**
         * <pre>
         * Service base uri.
         * </pre>
         */
        private void setBaseUriBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            baseUri_ = value.toStringUtf8();
        }

        public static final int AUTH_TOKEN_FIELD_NUMBER = 2;
        private String authToken_ = "";

        /**
         * <pre>
         * Authentication token for the service.
         * </pre>
         */
        @Override
        public String getAuthToken() {
            return authToken_;
        }

        /**
         * <pre>
         * Authentication token for the service.
         * </pre>
         */
        @Override
        public ByteString getAuthTokenBytes() {
            return ByteString.copyFromUtf8(authToken_);
        }

        /**
         * <pre>
         * Authentication token for the service.
         * </pre>
         */
        private void setAuthToken(
                String value) {
            value.getClass();
            authToken_ = value;
        }

        /**
         * <pre>
         * Authentication token for the service.
         * </pre>
         */
        private void clearAuthToken() {
            authToken_ = getDefaultInstance().getAuthToken();
        }

        /**
         * <pre>
         * Authentication token for the service.
         * </pre>
         */
        private void setAuthTokenBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            authToken_ = value.toStringUtf8();
        }

        public static final int LANGUAGE_TAG_FIELD_NUMBER = 3;
        private String languageTag_ = "";

        /**
         * <pre>
         * Language tag used for content translation.
         * </pre>
         */
        @Override
        public boolean hasLanguageTag() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * <pre>
         * Language tag used for content translation.
         * </pre>
         */
        @Override
        public String getLanguageTag() {
            return languageTag_;
        }

        /**
         * <pre>
         * Language tag used for content translation.
         * </pre>
         */
        @Override
        public ByteString getLanguageTagBytes() {
            return ByteString.copyFromUtf8(languageTag_);
        }

        /**
         * <pre>
         * Language tag used for content translation.
         * </pre>
         */
        private void setLanguageTag(
                String value) {
            value.getClass();
            bitField0_ |= 0x00000001;
            languageTag_ = value;
        }

        /**
         * <pre>
         * Language tag used for content translation.
         * </pre>
         */
        private void clearLanguageTag() {
            bitField0_ = (bitField0_ & ~0x00000001);
            languageTag_ = getDefaultInstance().getLanguageTag();
        }

        /**
         * <pre>
         * Language tag used for content translation.
         * </pre>
         */
        private void setLanguageTagBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            languageTag_ = value.toStringUtf8();
            bitField0_ |= 0x00000001;
        }

        public static final int CACHE_MEMORY_MB_FIELD_NUMBER = 4;
        private long cacheMemoryMb_;

        /**
         * <pre>
         * Size of memory cache in megabytes.
         * </pre>
         */
        @Override
        public boolean hasCacheMemoryMb() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        /**
         * <pre>
         * Size of memory cache in megabytes.
         * </pre>
         */
        @Override
        public long getCacheMemoryMb() {
            return cacheMemoryMb_;
        }

        /**
         * <pre>
         * Size of memory cache in megabytes.
         * </pre>
         */
        private void setCacheMemoryMb(long value) {
            bitField0_ |= 0x00000002;
            cacheMemoryMb_ = value;
        }

        /**
         * <pre>
         * Size of memory cache in megabytes.
         * </pre>
         */
        private void clearCacheMemoryMb() {
            bitField0_ = (bitField0_ & ~0x00000002);
            cacheMemoryMb_ = 0L;
        }

        public static final int CACHE_STORAGE_DIRECTORY_PATH_FIELD_NUMBER = 5;
        private String cacheStorageDirectoryPath_ = "";

        /**
         * <pre>
         * Path to a directory of cache storage on the filesystem.
         * </pre>
         */
        @Override
        public boolean hasCacheStorageDirectoryPath() {
            return ((bitField0_ & 0x00000004) != 0);
        }

        /**
         * <pre>
         * Path to a directory of cache storage on the filesystem.
         * </pre>
         */
        @Override
        public String getCacheStorageDirectoryPath() {
            return cacheStorageDirectoryPath_;
        }

        /**
         * <pre>
         * Path to a directory of cache storage on the filesystem.
         * </pre>
         */
        @Override
        public ByteString getCacheStorageDirectoryPathBytes() {
            return ByteString.copyFromUtf8(cacheStorageDirectoryPath_);
        }

        /**
         * <pre>
         * Path to a directory of cache storage on the filesystem.
         * </pre>
         */
        private void setCacheStorageDirectoryPath(
                String value) {
            value.getClass();
            bitField0_ |= 0x00000004;
            cacheStorageDirectoryPath_ = value;
        }

        /**
         * <pre>
         * Path to a directory of cache storage on the filesystem.
         * </pre>
         */
        private void clearCacheStorageDirectoryPath() {
            bitField0_ = (bitField0_ & ~0x00000004);
            cacheStorageDirectoryPath_ = getDefaultInstance().getCacheStorageDirectoryPath();
        }

        /**
         * <pre>
         * Path to a directory of cache storage on the filesystem.
         * </pre>
         */
        private void setCacheStorageDirectoryPathBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            cacheStorageDirectoryPath_ = value.toStringUtf8();
            bitField0_ |= 0x00000004;
        }

        public static final int CACHE_STORAGE_KEY_FIELD_NUMBER = 6;
        private String cacheStorageKey_ = "";

        @Override
        public boolean hasCacheStorageKey() {
            return ((bitField0_ & 0x00000008) != 0);
        }

        @Override
        public String getCacheStorageKey() {
            return cacheStorageKey_;
        }

        @Override
        public ByteString getCacheStorageKeyBytes() {
            return ByteString.copyFromUtf8(cacheStorageKey_);
        }

        private void setCacheStorageKey(
                String value) {
            value.getClass();
            bitField0_ |= 0x00000008;
            cacheStorageKey_ = value;
        }

        private void clearCacheStorageKey() {
            bitField0_ = (bitField0_ & ~0x00000008);
            cacheStorageKey_ = getDefaultInstance().getCacheStorageKey();
        }

        private void setCacheStorageKeyBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            cacheStorageKey_ = value.toStringUtf8();
            bitField0_ |= 0x00000008;
        }

        public static final int CACHE_STORAGE_VALIDATION_KEY_FIELD_NUMBER = 7;
        private String cacheStorageValidationKey_ = "";

        @Override
        public boolean hasCacheStorageValidationKey() {
            return ((bitField0_ & 0x00000010) != 0);
        }

        @Override
        public String getCacheStorageValidationKey() {
            return cacheStorageValidationKey_;
        }

        @Override
        public ByteString getCacheStorageValidationKeyBytes() {
            return ByteString.copyFromUtf8(cacheStorageValidationKey_);
        }

        private void setCacheStorageValidationKey(
                String value) {
            value.getClass();
            bitField0_ |= 0x00000010;
            cacheStorageValidationKey_ = value;
        }

        private void clearCacheStorageValidationKey() {
            bitField0_ = (bitField0_ & ~0x00000010);
            cacheStorageValidationKey_ = getDefaultInstance().getCacheStorageValidationKey();
        }

        private void setCacheStorageValidationKeyBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            cacheStorageValidationKey_ = value.toStringUtf8();
            bitField0_ |= 0x00000010;
        }

        public static final int CACHE_STORAGE_SIZE_MB_FIELD_NUMBER = 8;
        private long cacheStorageSizeMb_;

        /**
         * <pre>
         * Size of storage cache in megabytes.
         * </pre>
         */
        @Override
        public boolean hasCacheStorageSizeMb() {
            return ((bitField0_ & 0x00000020) != 0);
        }

        /**
         * <pre>
         * Size of storage cache in megabytes.
         * </pre>
         */
        @Override
        public long getCacheStorageSizeMb() {
            return cacheStorageSizeMb_;
        }

        /**
         * <pre>
         * Size of storage cache in megabytes.
         * </pre>
         */
        private void setCacheStorageSizeMb(long value) {
            bitField0_ |= 0x00000020;
            cacheStorageSizeMb_ = value;
        }

        /**
         * <pre>
         * Size of storage cache in megabytes.
         * </pre>
         */
        private void clearCacheStorageSizeMb() {
            bitField0_ = (bitField0_ & ~0x00000020);
            cacheStorageSizeMb_ = 0L;
        }

        public static final int TILE_EXPIRATION_SECONDS_FIELD_NUMBER = 9;
        private long tileExpirationSeconds_;

        /**
         * <pre>
         * Tile expiration timeout in seconds.
         * </pre>
         */
        @Override
        public boolean hasTileExpirationSeconds() {
            return ((bitField0_ & 0x00000040) != 0);
        }

        /**
         * <pre>
         * Tile expiration timeout in seconds.
         * </pre>
         */
        @Override
        public long getTileExpirationSeconds() {
            return tileExpirationSeconds_;
        }

        /**
         * <pre>
         * Tile expiration timeout in seconds.
         * </pre>
         */
        private void setTileExpirationSeconds(long value) {
            bitField0_ |= 0x00000040;
            tileExpirationSeconds_ = value;
        }

        /**
         * <pre>
         * Tile expiration timeout in seconds.
         * </pre>
         */
        private void clearTileExpirationSeconds() {
            bitField0_ = (bitField0_ & ~0x00000040);
            tileExpirationSeconds_ = 0L;
        }

        public static final int EXPIRE_TILES_AT_START_ONLY_FIELD_NUMBER = 10;
        private boolean expireTilesAtStartOnly_;

        /**
         * <pre>
         * Clear tiles which are older than the specified tile expiration at service start only.
         * </pre>
         */
        @Override
        public boolean hasExpireTilesAtStartOnly() {
            return ((bitField0_ & 0x00000080) != 0);
        }

        /**
         * <pre>
         * Clear tiles which are older than the specified tile expiration at service start only.
         * </pre>
         */
        @Override
        public boolean getExpireTilesAtStartOnly() {
            return expireTilesAtStartOnly_;
        }

        /**
         * <pre>
         * Clear tiles which are older than the specified tile expiration at service start only.
         * </pre>
         */
        private void setExpireTilesAtStartOnly(boolean value) {
            bitField0_ |= 0x00000080;
            expireTilesAtStartOnly_ = value;
        }

        /**
         * <pre>
         * Clear tiles which are older than the specified tile expiration at service start only.
         * </pre>
         */
        private void clearExpireTilesAtStartOnly() {
            bitField0_ = (bitField0_ & ~0x00000080);
            expireTilesAtStartOnly_ = false;
        }

        public static final int ENABLE_DELTA_UPDATES_FIELD_NUMBER = 11;
        private boolean enableDeltaUpdates_;

        /**
         * <pre>
         * Enables receiving delta packages from the server.
         * </pre>
         */
        @Override
        public boolean hasEnableDeltaUpdates() {
            return ((bitField0_ & 0x00000100) != 0);
        }

        /**
         * <pre>
         * Enables receiving delta packages from the server.
         * </pre>
         */
        @Override
        public boolean getEnableDeltaUpdates() {
            return enableDeltaUpdates_;
        }

        /**
         * <pre>
         * Enables receiving delta packages from the server.
         * </pre>
         */
        private void setEnableDeltaUpdates(boolean value) {
            bitField0_ |= 0x00000100;
            enableDeltaUpdates_ = value;
        }

        /**
         * <pre>
         * Enables receiving delta packages from the server.
         * </pre>
         */
        private void clearEnableDeltaUpdates() {
            bitField0_ = (bitField0_ & ~0x00000100);
            enableDeltaUpdates_ = false;
        }

        public static final int GEOPOLITICAL_VIEW_FIELD_NUMBER = 13;
        private String geopoliticalView_ = "";

        /**
         * <pre>
         * Name of the geopolitical view.
         * </pre>
         */
        @Override
        public boolean hasGeopoliticalView() {
            return ((bitField0_ & 0x00000200) != 0);
        }

        /**
         * <pre>
         * Name of the geopolitical view.
         * </pre>
         */
        @Override
        public String getGeopoliticalView() {
            return geopoliticalView_;
        }

        /**
         * <pre>
         * Name of the geopolitical view.
         * </pre>
         */
        @Override
        public ByteString getGeopoliticalViewBytes() {
            return ByteString.copyFromUtf8(geopoliticalView_);
        }

        /**
         * <pre>
         * Name of the geopolitical view.
         * </pre>
         */
        private void setGeopoliticalView(
                String value) {
            value.getClass();
            bitField0_ |= 0x00000200;
            geopoliticalView_ = value;
        }

        /**
         * <pre>
         * Name of the geopolitical view.
         * </pre>
         */
        private void clearGeopoliticalView() {
            bitField0_ = (bitField0_ & ~0x00000200);
            geopoliticalView_ = getDefaultInstance().getGeopoliticalView();
        }

        /**
         * <pre>
         * Name of the geopolitical view.
         * </pre>
         */
        private void setGeopoliticalViewBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            geopoliticalView_ = value.toStringUtf8();
            bitField0_ |= 0x00000200;
        }

        public static NdsLiveMapConfiguration parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NdsLiveMapConfiguration parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static NdsLiveMapConfiguration parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NdsLiveMapConfiguration parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NdsLiveMapConfiguration parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NdsLiveMapConfiguration parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NdsLiveMapConfiguration parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static NdsLiveMapConfiguration parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NdsLiveMapConfiguration parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static NdsLiveMapConfiguration parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NdsLiveMapConfiguration parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static NdsLiveMapConfiguration parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(NdsLiveMapConfiguration prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         * Message describing configuration for the NDS Live Map.
         * </pre>
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        NdsLiveMapConfiguration, Builder> implements
                NdsLiveMapConfigurationOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             * Service base uri.
             * </pre>
             */
            @Override
            public String getBaseUri() {
                return instance.getBaseUri();
            }
            /**
             * <pre>
             * Service base uri.
             * </pre>
             */
            @Override
            public ByteString getBaseUriBytes() {
                return instance.getBaseUriBytes();
            }
            /**
             * <pre>
             * Service base uri.
             * </pre>
             */
            public Builder setBaseUri(
                    String value) {
                copyOnWrite();
                instance.setBaseUri(value);
                return this;
            }
            /**
             * <pre>
             * Service base uri.
             * </pre>
             */
            public Builder clearBaseUri() {
                copyOnWrite();
                instance.clearBaseUri();
                return this;
            }
            /**
             * <pre>
             * Service base uri.
             * </pre>
             */
            public Builder setBaseUriBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setBaseUriBytes(value);
                return this;
            }

            /**
             * <pre>
             * Authentication token for the service.
             * </pre>
             */
            @Override
            public String getAuthToken() {
                return instance.getAuthToken();
            }
            /**
             * <pre>
             * Authentication token for the service.
             * </pre>
             */
            @Override
            public ByteString getAuthTokenBytes() {
                return instance.getAuthTokenBytes();
            }
            /**
             * <pre>
             * Authentication token for the service.
             * </pre>
             */
            public Builder setAuthToken(
                    String value) {
                copyOnWrite();
                instance.setAuthToken(value);
                return this;
            }
            /**
             * <pre>
             * Authentication token for the service.
             * </pre>
             */
            public Builder clearAuthToken() {
                copyOnWrite();
                instance.clearAuthToken();
                return this;
            }
            /**
             * <pre>
             * Authentication token for the service.
             * </pre>
             */
            public Builder setAuthTokenBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setAuthTokenBytes(value);
                return this;
            }

            /**
             * <pre>
             * Language tag used for content translation.
             * </pre>
             */
            @Override
            public boolean hasLanguageTag() {
                return instance.hasLanguageTag();
            }
            /**
             * <pre>
             * Language tag used for content translation.
             * </pre>
             */
            @Override
            public String getLanguageTag() {
                return instance.getLanguageTag();
            }
            /**
             * <pre>
             * Language tag used for content translation.
             * </pre>
             */
            @Override
            public ByteString getLanguageTagBytes() {
                return instance.getLanguageTagBytes();
            }
            /**
             * <pre>
             * Language tag used for content translation.
             * </pre>
             */
            public Builder setLanguageTag(
                    String value) {
                copyOnWrite();
                instance.setLanguageTag(value);
                return this;
            }
            /**
             * <pre>
             * Language tag used for content translation.
             * </pre>
             */
            public Builder clearLanguageTag() {
                copyOnWrite();
                instance.clearLanguageTag();
                return this;
            }
            /**
             * <pre>
             * Language tag used for content translation.
             * </pre>
             */
            public Builder setLanguageTagBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setLanguageTagBytes(value);
                return this;
            }

            /**
             * <pre>
             * Size of memory cache in megabytes.
             * </pre>
             */
            @Override
            public boolean hasCacheMemoryMb() {
                return instance.hasCacheMemoryMb();
            }
            /**
             * <pre>
             * Size of memory cache in megabytes.
             * </pre>
             */
            @Override
            public long getCacheMemoryMb() {
                return instance.getCacheMemoryMb();
            }
            /**
             * <pre>
             * Size of memory cache in megabytes.
             * </pre>
             */
            public Builder setCacheMemoryMb(long value) {
                copyOnWrite();
                instance.setCacheMemoryMb(value);
                return this;
            }
            /**
             * <pre>
             * Size of memory cache in megabytes.
             * </pre>
             */
            public Builder clearCacheMemoryMb() {
                copyOnWrite();
                instance.clearCacheMemoryMb();
                return this;
            }

            /**
             * <pre>
             * Path to a directory of cache storage on the filesystem.
             * </pre>
             */
            @Override
            public boolean hasCacheStorageDirectoryPath() {
                return instance.hasCacheStorageDirectoryPath();
            }
            /**
             * <pre>
             * Path to a directory of cache storage on the filesystem.
             * </pre>
             */
            @Override
            public String getCacheStorageDirectoryPath() {
                return instance.getCacheStorageDirectoryPath();
            }
            /**
             * <pre>
             * Path to a directory of cache storage on the filesystem.
             * </pre>
             */
            @Override
            public ByteString getCacheStorageDirectoryPathBytes() {
                return instance.getCacheStorageDirectoryPathBytes();
            }
            /**
             * <pre>
             * Path to a directory of cache storage on the filesystem.
             * </pre>
             */
            public Builder setCacheStorageDirectoryPath(
                    String value) {
                copyOnWrite();
                instance.setCacheStorageDirectoryPath(value);
                return this;
            }
            /**
             * <pre>
             * Path to a directory of cache storage on the filesystem.
             * </pre>
             */
            public Builder clearCacheStorageDirectoryPath() {
                copyOnWrite();
                instance.clearCacheStorageDirectoryPath();
                return this;
            }
            /**
             * <pre>
             * Path to a directory of cache storage on the filesystem.
             * </pre>
             */
            public Builder setCacheStorageDirectoryPathBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setCacheStorageDirectoryPathBytes(value);
                return this;
            }

            @Override
            public boolean hasCacheStorageKey() {
                return instance.hasCacheStorageKey();
            }
            @Override
            public String getCacheStorageKey() {
                return instance.getCacheStorageKey();
            }
            @Override
            public ByteString getCacheStorageKeyBytes() {
                return instance.getCacheStorageKeyBytes();
            }
            public Builder setCacheStorageKey(
                    String value) {
                copyOnWrite();
                instance.setCacheStorageKey(value);
                return this;
            }
            public Builder clearCacheStorageKey() {
                copyOnWrite();
                instance.clearCacheStorageKey();
                return this;
            }
            public Builder setCacheStorageKeyBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setCacheStorageKeyBytes(value);
                return this;
            }

            @Override
            public boolean hasCacheStorageValidationKey() {
                return instance.hasCacheStorageValidationKey();
            }
            @Override
            public String getCacheStorageValidationKey() {
                return instance.getCacheStorageValidationKey();
            }
            @Override
            public ByteString getCacheStorageValidationKeyBytes() {
                return instance.getCacheStorageValidationKeyBytes();
            }
            public Builder setCacheStorageValidationKey(
                    String value) {
                copyOnWrite();
                instance.setCacheStorageValidationKey(value);
                return this;
            }
            public Builder clearCacheStorageValidationKey() {
                copyOnWrite();
                instance.clearCacheStorageValidationKey();
                return this;
            }
            public Builder setCacheStorageValidationKeyBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setCacheStorageValidationKeyBytes(value);
                return this;
            }

            /**
             * <pre>
             * Size of storage cache in megabytes.
             * </pre>
             */
            @Override
            public boolean hasCacheStorageSizeMb() {
                return instance.hasCacheStorageSizeMb();
            }
            /**
             * <pre>
             * Size of storage cache in megabytes.
             * </pre>
             */
            @Override
            public long getCacheStorageSizeMb() {
                return instance.getCacheStorageSizeMb();
            }
            /**
             * <pre>
             * Size of storage cache in megabytes.
             * </pre>
             */
            public Builder setCacheStorageSizeMb(long value) {
                copyOnWrite();
                instance.setCacheStorageSizeMb(value);
                return this;
            }
            /**
             * <pre>
             * Size of storage cache in megabytes.
             * </pre>
             */
            public Builder clearCacheStorageSizeMb() {
                copyOnWrite();
                instance.clearCacheStorageSizeMb();
                return this;
            }

            /**
             * <pre>
             * Tile expiration timeout in seconds.
             * </pre>
             */
            @Override
            public boolean hasTileExpirationSeconds() {
                return instance.hasTileExpirationSeconds();
            }
            /**
             * <pre>
             * Tile expiration timeout in seconds.
             * </pre>
             */
            @Override
            public long getTileExpirationSeconds() {
                return instance.getTileExpirationSeconds();
            }
            /**
             * <pre>
             * Tile expiration timeout in seconds.
             * </pre>
             */
            public Builder setTileExpirationSeconds(long value) {
                copyOnWrite();
                instance.setTileExpirationSeconds(value);
                return this;
            }
            /**
             * <pre>
             * Tile expiration timeout in seconds.
             * </pre>
             */
            public Builder clearTileExpirationSeconds() {
                copyOnWrite();
                instance.clearTileExpirationSeconds();
                return this;
            }

            /**
             * <pre>
             * Clear tiles which are older than the specified tile expiration at service start only.
             * </pre>
             */
            @Override
            public boolean hasExpireTilesAtStartOnly() {
                return instance.hasExpireTilesAtStartOnly();
            }
            /**
             * <pre>
             * Clear tiles which are older than the specified tile expiration at service start only.
             * </pre>
             */
            @Override
            public boolean getExpireTilesAtStartOnly() {
                return instance.getExpireTilesAtStartOnly();
            }
            /**
             * <pre>
             * Clear tiles which are older than the specified tile expiration at service start only.
             * </pre>
             */
            public Builder setExpireTilesAtStartOnly(boolean value) {
                copyOnWrite();
                instance.setExpireTilesAtStartOnly(value);
                return this;
            }
            /**
             * <pre>
             * Clear tiles which are older than the specified tile expiration at service start only.
             * </pre>
             */
            public Builder clearExpireTilesAtStartOnly() {
                copyOnWrite();
                instance.clearExpireTilesAtStartOnly();
                return this;
            }

            /**
             * <pre>
             * Enables receiving delta packages from the server.
             * </pre>
             */
            @Override
            public boolean hasEnableDeltaUpdates() {
                return instance.hasEnableDeltaUpdates();
            }
            /**
             * <pre>
             * Enables receiving delta packages from the server.
             * </pre>
             */
            @Override
            public boolean getEnableDeltaUpdates() {
                return instance.getEnableDeltaUpdates();
            }
            /**
             * <pre>
             * Enables receiving delta packages from the server.
             * </pre>
             */
            public Builder setEnableDeltaUpdates(boolean value) {
                copyOnWrite();
                instance.setEnableDeltaUpdates(value);
                return this;
            }
            /**
             * <pre>
             * Enables receiving delta packages from the server.
             * </pre>
             */
            public Builder clearEnableDeltaUpdates() {
                copyOnWrite();
                instance.clearEnableDeltaUpdates();
                return this;
            }

            /**
             * <pre>
             * Name of the geopolitical view.
             * </pre>
             */
            @Override
            public boolean hasGeopoliticalView() {
                return instance.hasGeopoliticalView();
            }
            /**
             * <pre>
             * Name of the geopolitical view.
             * </pre>
             */
            @Override
            public String getGeopoliticalView() {
                return instance.getGeopoliticalView();
            }
            /**
             * <pre>
             * Name of the geopolitical view.
             * </pre>
             */
            @Override
            public ByteString getGeopoliticalViewBytes() {
                return instance.getGeopoliticalViewBytes();
            }
            /**
             * <pre>
             * Name of the geopolitical view.
             * </pre>
             */
            public Builder setGeopoliticalView(
                    String value) {
                copyOnWrite();
                instance.setGeopoliticalView(value);
                return this;
            }
            /**
             * <pre>
             * Name of the geopolitical view.
             * </pre>
             */
            public Builder clearGeopoliticalView() {
                copyOnWrite();
                instance.clearGeopoliticalView();
                return this;
            }
            /**
             * <pre>
             * Name of the geopolitical view.
             * </pre>
             */
            public Builder setGeopoliticalViewBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setGeopoliticalViewBytes(value);
                return this;
            }
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new NdsLiveMapConfiguration();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "baseUri_",
                            "authToken_",
                            "languageTag_",
                            "cacheMemoryMb_",
                            "cacheStorageDirectoryPath_",
                            "cacheStorageKey_",
                            "cacheStorageValidationKey_",
                            "cacheStorageSizeMb_",
                            "tileExpirationSeconds_",
                            "expireTilesAtStartOnly_",
                            "enableDeltaUpdates_",
                            "geopoliticalView_",
                    };
                    String info =
                            "\u0000\f\u0000\u0001\u0001\r\f\u0000\u0000\u0000\u0001\u0208" +
                                    "\u0002\u0208\u0003\u1208\u0000\u0004\u1002\u0001\u0005\u1208\u0002\u0006" +
                                    "\u1208\u0003\u0007\u1208\u0004\b\u1002\u0005\t\u1003\u0006\n\u1007\u0007\u000b\u1007" +
                                    "\b\r\u1208\t";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<NdsLiveMapConfiguration> parser = PARSER;
                    if (parser == null) {
                        synchronized (NdsLiveMapConfiguration.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<NdsLiveMapConfiguration>(
                                                DEFAULT_INSTANCE);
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


        private static final NdsLiveMapConfiguration DEFAULT_INSTANCE;
        static {
            // New instances are implicitly initialized with the default value.
            NdsLiveMapConfiguration defaultInstance = new NdsLiveMapConfiguration();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    NdsLiveMapConfiguration.class, defaultInstance);
        }

        public static NdsLiveMapConfiguration getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<NdsLiveMapConfiguration> PARSER;

        public static Parser<NdsLiveMapConfiguration> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface NdsLiveMapConfigurationOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <pre>
         * Service base uri.
         * </pre>
         */
        String getBaseUri();
        /**
         * <pre>
         * Service base uri.
         * </pre>
         */
        ByteString getBaseUriBytes();

        /**
         * <pre>
         * Authentication token for the service.
         * </pre>
         */
        String getAuthToken();
        /**
         * <pre>
         * Authentication token for the service.
         * </pre>
         */
        ByteString getAuthTokenBytes();

        /**
         * <pre>
         * Language tag used for content translation.
         * </pre>
         */
        boolean hasLanguageTag();
        /**
         * <pre>
         * Language tag used for content translation.
         * </pre>
         */
        String getLanguageTag();
        /**
         * <pre>
         * Language tag used for content translation.
         * </pre>
         */
        ByteString getLanguageTagBytes();

        /**
         * <pre>
         * Size of memory cache in megabytes.
         * </pre>
         */
        boolean hasCacheMemoryMb();
        /**
         * <pre>
         * Size of memory cache in megabytes.
         * </pre>
         */
        long getCacheMemoryMb();

        /**
         * <pre>
         * Path to a directory of cache storage on the filesystem.
         * </pre>
         */
        boolean hasCacheStorageDirectoryPath();
        /**
         * <pre>
         * Path to a directory of cache storage on the filesystem.
         * </pre>
         */
        String getCacheStorageDirectoryPath();
        /**
         * <pre>
         * Path to a directory of cache storage on the filesystem.
         * </pre>
         */
        ByteString getCacheStorageDirectoryPathBytes();

        boolean hasCacheStorageKey();
        String getCacheStorageKey();
        ByteString getCacheStorageKeyBytes();

        boolean hasCacheStorageValidationKey();
        String getCacheStorageValidationKey();
        ByteString getCacheStorageValidationKeyBytes();

        /**
         * <pre>
         * Size of storage cache in megabytes.
         * </pre>
         */
        boolean hasCacheStorageSizeMb();
        /**
         * <pre>
         * Size of storage cache in megabytes.
         * </pre>
         */
        long getCacheStorageSizeMb();

        /**
         * <pre>
         * Tile expiration timeout in seconds.
         * </pre>
         */
        boolean hasTileExpirationSeconds();
        /**
         * <pre>
         * Tile expiration timeout in seconds.
         * </pre>
         */
        long getTileExpirationSeconds();

        /**
         * <pre>
         * Clear tiles which are older than the specified tile expiration at service start only.
         * </pre>
         */
        boolean hasExpireTilesAtStartOnly();
        /**
         * <pre>
         * Clear tiles which are older than the specified tile expiration at service start only.
         * </pre>
         */
        boolean getExpireTilesAtStartOnly();

        /**
         * <pre>
         * Enables receiving delta packages from the server.
         * </pre>
         */
        boolean hasEnableDeltaUpdates();
        /**
         * <pre>
         * Enables receiving delta packages from the server.
         * </pre>
         */
        boolean getEnableDeltaUpdates();

        /**
         * <pre>
         * Name of the geopolitical view.
         * </pre>
         */
        boolean hasGeopoliticalView();
        /**
         * <pre>
         * Name of the geopolitical view.
         * </pre>
         */
        String getGeopoliticalView();
        /**
         * <pre>
         * Name of the geopolitical view.
         * </pre>
         */
        ByteString getGeopoliticalViewBytes();
    }

    public static final class CacheFlushedEvent extends
            GeneratedMessageLite<CacheFlushedEvent, CacheFlushedEvent.Builder> implements
            CacheFlushedEventOrBuilder {
        private CacheFlushedEvent() {
        }

        public static final int COUNT_FIELD_NUMBER = 1;
        private int count_;

        /**
         * <pre>
         * Number of cached entries.
         * </pre>
         */
        @Override
        public int getCount() {
            return count_;
        }

        /**
         * <pre>
         * Number of cached entries.
         * </pre>
         */
        private void setCount(int value) {
            count_ = value;
        }

        /**
         * <pre>
         * Number of cached entries.
         * </pre>
         */
        private void clearCount() {
            count_ = 0;
        }

        public static final int CACHE_TYPE_FIELD_NUMBER = 2;
        private int cacheType_;

        @Override
        public int getCacheTypeValue() {
            return cacheType_;
        }

        @Override
        public CacheFlushType getCacheType() {
            CacheFlushType result = CacheFlushType.forNumber(cacheType_);
            return result == null ? CacheFlushType.UNRECOGNIZED : result;
        }

        private void setCacheTypeValue(int value) {
            cacheType_ = value;
        }

        private void setCacheType(CacheFlushType value) {
            cacheType_ = value.getNumber();
        }

        private void clearCacheType() {
            cacheType_ = 0;
        }

        public static final int SIZE_IN_BYTES_FIELD_NUMBER = 3;
        private long sizeInBytes_;

        @Override
        public long getSizeInBytes() {
            return sizeInBytes_;
        }

        private void setSizeInBytes(long value) {
            sizeInBytes_ = value;
        }

        private void clearSizeInBytes() {
            sizeInBytes_ = 0L;
        }

        public static final int REASON_FIELD_NUMBER = 4;
        private int reason_;

        @Override
        public int getReasonValue() {
            return reason_;
        }

        @Override
        public CacheFlushReason getReason() {
            CacheFlushReason result = CacheFlushReason.forNumber(reason_);
            return result == null ? CacheFlushReason.UNRECOGNIZED : result;
        }

        private void setReasonValue(int value) {
            reason_ = value;
        }

        private void setReason(CacheFlushReason value) {
            reason_ = value.getNumber();
        }

        private void clearReason() {
            reason_ = 0;
        }

        public static CacheFlushedEvent parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static CacheFlushedEvent parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CacheFlushedEvent parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static CacheFlushedEvent parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static CacheFlushedEvent parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static CacheFlushedEvent parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static CacheFlushedEvent parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static CacheFlushedEvent parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static CacheFlushedEvent parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static CacheFlushedEvent parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static CacheFlushedEvent parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static CacheFlushedEvent parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(CacheFlushedEvent prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        CacheFlushedEvent, Builder> implements
                CacheFlushedEventOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             * Number of cached entries.
             * </pre>
             */
            @Override
            public int getCount() {
                return instance.getCount();
            }
            /**
             * <pre>
             * Number of cached entries.
             * </pre>
             */
            public Builder setCount(int value) {
                copyOnWrite();
                instance.setCount(value);
                return this;
            }
            /**
             * <pre>
             * Number of cached entries.
             * </pre>
             */
            public Builder clearCount() {
                copyOnWrite();
                instance.clearCount();
                return this;
            }

            @Override
            public int getCacheTypeValue() {
                return instance.getCacheTypeValue();
            }
            public Builder setCacheTypeValue(int value) {
                copyOnWrite();
                instance.setCacheTypeValue(value);
                return this;
            }
            @Override
            public CacheFlushType getCacheType() {
                return instance.getCacheType();
            }
            public Builder setCacheType(CacheFlushType value) {
                copyOnWrite();
                instance.setCacheType(value);
                return this;
            }
            public Builder clearCacheType() {
                copyOnWrite();
                instance.clearCacheType();
                return this;
            }

            @Override
            public long getSizeInBytes() {
                return instance.getSizeInBytes();
            }
            public Builder setSizeInBytes(long value) {
                copyOnWrite();
                instance.setSizeInBytes(value);
                return this;
            }
            public Builder clearSizeInBytes() {
                copyOnWrite();
                instance.clearSizeInBytes();
                return this;
            }

            @Override
            public int getReasonValue() {
                return instance.getReasonValue();
            }
            public Builder setReasonValue(int value) {
                copyOnWrite();
                instance.setReasonValue(value);
                return this;
            }
            @Override
            public CacheFlushReason getReason() {
                return instance.getReason();
            }
            public Builder setReason(CacheFlushReason value) {
                copyOnWrite();
                instance.setReason(value);
                return this;
            }
            public Builder clearReason() {
                copyOnWrite();
                instance.clearReason();
                return this;
            }
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new CacheFlushedEvent();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "count_",
                            "cacheType_",
                            "sizeInBytes_",
                            "reason_",
                    };
                    String info =
                            "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004" +
                                    "\u0002\f\u0003\u0002\u0004\f";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<CacheFlushedEvent> parser = PARSER;
                    if (parser == null) {
                        synchronized (CacheFlushedEvent.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<CacheFlushedEvent>(
                                                DEFAULT_INSTANCE);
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


        private static final CacheFlushedEvent DEFAULT_INSTANCE;
        static {
            // New instances are implicitly initialized with the default value.
            CacheFlushedEvent defaultInstance = new CacheFlushedEvent();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    CacheFlushedEvent.class, defaultInstance);
        }

        public static CacheFlushedEvent getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<CacheFlushedEvent> PARSER;

        public static Parser<CacheFlushedEvent> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface CacheFlushedEventOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <pre>
         * Number of cached entries.
         * </pre>
         */
        int getCount();

        int getCacheTypeValue();
        CacheFlushType getCacheType();

        long getSizeInBytes();

        int getReasonValue();
        CacheFlushReason getReason();
    }

    public static final class DataDownloadedEvent extends
            GeneratedMessageLite<DataDownloadedEvent, DataDownloadedEvent.Builder> implements
            DataDownloadedEventOrBuilder {
        private DataDownloadedEvent() {
        }

        private int bitField0_;
        public static final int TYPE_FIELD_NUMBER = 1;
        private int type_;

        @Override
        public boolean hasType() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        @Override
        public int getTypeValue() {
            return type_;
        }

        @Override
        public DataDownloadedType getType() {
            DataDownloadedType result = DataDownloadedType.forNumber(type_);
            return result == null ? DataDownloadedType.UNRECOGNIZED : result;
        }

        private void setTypeValue(int value) {
            bitField0_ |= 0x00000001;
            type_ = value;
        }

        private void setType(DataDownloadedType value) {
            type_ = value.getNumber();
            bitField0_ |= 0x00000001;
        }

        private void clearType() {
            bitField0_ = (bitField0_ & ~0x00000001);
            type_ = 0;
        }

        public static final int PACKED_TILE_ID_FIELD_NUMBER = 2;
        private long packedTileId_;

        /**
         * <pre>
         * Packed tile id.
         * </pre>
         */
        @Override
        public boolean hasPackedTileId() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        /**
         * <pre>
         * Packed tile id.
         * </pre>
         */
        @Override
        public long getPackedTileId() {
            return packedTileId_;
        }

        /**
         * <pre>
         * Packed tile id.
         * </pre>
         */
        private void setPackedTileId(long value) {
            bitField0_ |= 0x00000002;
            packedTileId_ = value;
        }

        /**
         * <pre>
         * Packed tile id.
         * </pre>
         */
        private void clearPackedTileId() {
            bitField0_ = (bitField0_ & ~0x00000002);
            packedTileId_ = 0L;
        }

        public static final int BYTES_DOWNLOADED_FIELD_NUMBER = 3;
        private long bytesDownloaded_;

        @Override
        public boolean hasBytesDownloaded() {
            return ((bitField0_ & 0x00000004) != 0);
        }

        @Override
        public long getBytesDownloaded() {
            return bytesDownloaded_;
        }

        private void setBytesDownloaded(long value) {
            bitField0_ |= 0x00000004;
            bytesDownloaded_ = value;
        }

        private void clearBytesDownloaded() {
            bitField0_ = (bitField0_ & ~0x00000004);
            bytesDownloaded_ = 0L;
        }

        public static final int REQUEST_REASON_FIELD_NUMBER = 4;
        private int requestReason_;

        /**
         * <pre>
         * reason for requesting particular data.
         * </pre>
         */
        @Override
        public boolean hasRequestReason() {
            return ((bitField0_ & 0x00000008) != 0);
        }

        /**
         * <pre>
         * reason for requesting particular data.
         * </pre>
         */
        @Override
        public int getRequestReasonValue() {
            return requestReason_;
        }

        /**
         * <pre>
         * reason for requesting particular data.
         * </pre>
         */
        @Override
        public TileRequestReason getRequestReason() {
            TileRequestReason result = TileRequestReason.forNumber(requestReason_);
            return result == null ? TileRequestReason.UNRECOGNIZED : result;
        }

        /**
         * <pre>
         * reason for requesting particular data.
         * </pre>
         */
        private void setRequestReasonValue(int value) {
            bitField0_ |= 0x00000008;
            requestReason_ = value;
        }

        /**
         * <pre>
         * reason for requesting particular data.
         * </pre>
         */
        private void setRequestReason(TileRequestReason value) {
            requestReason_ = value.getNumber();
            bitField0_ |= 0x00000008;
        }

        /**
         * <pre>
         * reason for requesting particular data.
         * </pre>
         */
        private void clearRequestReason() {
            bitField0_ = (bitField0_ & ~0x00000008);
            requestReason_ = 0;
        }

        public static final int HTTP_STATUS_CODE_FIELD_NUMBER = 5;
        private int httpStatusCode_;

        @Override
        public boolean hasHttpStatusCode() {
            return ((bitField0_ & 0x00000010) != 0);
        }

        @Override
        public int getHttpStatusCode() {
            return httpStatusCode_;
        }

        private void setHttpStatusCode(int value) {
            bitField0_ |= 0x00000010;
            httpStatusCode_ = value;
        }

        private void clearHttpStatusCode() {
            bitField0_ = (bitField0_ & ~0x00000010);
            httpStatusCode_ = 0;
        }

        public static DataDownloadedEvent parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static DataDownloadedEvent parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static DataDownloadedEvent parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static DataDownloadedEvent parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DataDownloadedEvent parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static DataDownloadedEvent parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DataDownloadedEvent parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static DataDownloadedEvent parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static DataDownloadedEvent parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static DataDownloadedEvent parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static DataDownloadedEvent parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static DataDownloadedEvent parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(DataDownloadedEvent prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        DataDownloadedEvent, Builder> implements
                DataDownloadedEventOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public boolean hasType() {
                return instance.hasType();
            }
            @Override
            public int getTypeValue() {
                return instance.getTypeValue();
            }
            public Builder setTypeValue(int value) {
                copyOnWrite();
                instance.setTypeValue(value);
                return this;
            }
            @Override
            public DataDownloadedType getType() {
                return instance.getType();
            }
            public Builder setType(DataDownloadedType value) {
                copyOnWrite();
                instance.setType(value);
                return this;
            }
            public Builder clearType() {
                copyOnWrite();
                instance.clearType();
                return this;
            }

            /**
             * <pre>
             * Packed tile id.
             * </pre>
             */
            @Override
            public boolean hasPackedTileId() {
                return instance.hasPackedTileId();
            }
            /**
             * <pre>
             * Packed tile id.
             * </pre>
             */
            @Override
            public long getPackedTileId() {
                return instance.getPackedTileId();
            }
            /**
             * <pre>
             * Packed tile id.
             * </pre>
             */
            public Builder setPackedTileId(long value) {
                copyOnWrite();
                instance.setPackedTileId(value);
                return this;
            }
            /**
             * <pre>
             * Packed tile id.
             * </pre>
             */
            public Builder clearPackedTileId() {
                copyOnWrite();
                instance.clearPackedTileId();
                return this;
            }

            @Override
            public boolean hasBytesDownloaded() {
                return instance.hasBytesDownloaded();
            }
            @Override
            public long getBytesDownloaded() {
                return instance.getBytesDownloaded();
            }
            public Builder setBytesDownloaded(long value) {
                copyOnWrite();
                instance.setBytesDownloaded(value);
                return this;
            }
            public Builder clearBytesDownloaded() {
                copyOnWrite();
                instance.clearBytesDownloaded();
                return this;
            }

            /**
             * <pre>
             * reason for requesting particular data.
             * </pre>
             */
            @Override
            public boolean hasRequestReason() {
                return instance.hasRequestReason();
            }
            /**
             * <pre>
             * reason for requesting particular data.
             * </pre>
             */
            @Override
            public int getRequestReasonValue() {
                return instance.getRequestReasonValue();
            }
            /**
             * <pre>
             * reason for requesting particular data.
             * </pre>
             */
            public Builder setRequestReasonValue(int value) {
                copyOnWrite();
                instance.setRequestReasonValue(value);
                return this;
            }
            /**
             * <pre>
             * reason for requesting particular data.
             * </pre>
             */
            @Override
            public TileRequestReason getRequestReason() {
                return instance.getRequestReason();
            }
            /**
             * <pre>
             * reason for requesting particular data.
             * </pre>
             */
            public Builder setRequestReason(TileRequestReason value) {
                copyOnWrite();
                instance.setRequestReason(value);
                return this;
            }
            /**
             * <pre>
             * reason for requesting particular data.
             * </pre>
             */
            public Builder clearRequestReason() {
                copyOnWrite();
                instance.clearRequestReason();
                return this;
            }

            @Override
            public boolean hasHttpStatusCode() {
                return instance.hasHttpStatusCode();
            }
            @Override
            public int getHttpStatusCode() {
                return instance.getHttpStatusCode();
            }
            public Builder setHttpStatusCode(int value) {
                copyOnWrite();
                instance.setHttpStatusCode(value);
                return this;
            }
            public Builder clearHttpStatusCode() {
                copyOnWrite();
                instance.clearHttpStatusCode();
                return this;
            }
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new DataDownloadedEvent();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "type_",
                            "packedTileId_",
                            "bytesDownloaded_",
                            "requestReason_",
                            "httpStatusCode_",
                    };
                    String info =
                            "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u100c" +
                                    "\u0000\u0002\u1002\u0001\u0003\u1002\u0002\u0004\u100c\u0003\u0005\u1004\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<DataDownloadedEvent> parser = PARSER;
                    if (parser == null) {
                        synchronized (DataDownloadedEvent.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<DataDownloadedEvent>(
                                                DEFAULT_INSTANCE);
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


        private static final DataDownloadedEvent DEFAULT_INSTANCE;
        static {
            // New instances are implicitly initialized with the default value.
            DataDownloadedEvent defaultInstance = new DataDownloadedEvent();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    DataDownloadedEvent.class, defaultInstance);
        }

        public static DataDownloadedEvent getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<DataDownloadedEvent> PARSER;

        public static Parser<DataDownloadedEvent> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface DataDownloadedEventOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasType();
        int getTypeValue();
        DataDownloadedType getType();

        /**
         * <pre>
         * Packed tile id.
         * </pre>
         */
        boolean hasPackedTileId();
        /**
         * <pre>
         * Packed tile id.
         * </pre>
         */
        long getPackedTileId();

        boolean hasBytesDownloaded();
        long getBytesDownloaded();

        /**
         * <pre>
         * reason for requesting particular data.
         * </pre>
         */
        boolean hasRequestReason();
        /**
         * <pre>
         * reason for requesting particular data.
         * </pre>
         */
        int getRequestReasonValue();
        /**
         * <pre>
         * reason for requesting particular data.
         * </pre>
         */
        TileRequestReason getRequestReason();

        boolean hasHttpStatusCode();
        int getHttpStatusCode();
    }

    /**
     * <pre>
     * Message describing a registry check failed event.
     * </pre>
     */
    public static final class RegistryCheckFailedEvent extends
            GeneratedMessageLite<RegistryCheckFailedEvent, RegistryCheckFailedEvent.Builder> implements
            RegistryCheckFailedEventOrBuilder {
        private RegistryCheckFailedEvent() {
        }

        public static final int REASON_FIELD_NUMBER = 1;
        private int reason_;

        /**
         * <pre>
         * Fail reason.
         * </pre>
         */
        @Override
        public int getReasonValue() {
            return reason_;
        }

        /**
         * <pre>
         * Fail reason.
         * </pre>
         */
        @Override
        public RegistryFailedCheckReason getReason() {
            RegistryFailedCheckReason result = RegistryFailedCheckReason.forNumber(reason_);
            return result == null ? RegistryFailedCheckReason.UNRECOGNIZED : result;
        }

        /**
         * <pre>
         * Fail reason.
         * </pre>
         */
        private void setReasonValue(int value) {
            reason_ = value;
        }

        /**
         * <pre>
         * Fail reason.
         * </pre>
         */
        private void setReason(RegistryFailedCheckReason value) {
            reason_ = value.getNumber();
        }

        /**
         * <pre>
         * Fail reason.
         * </pre>
         */
        private void clearReason() {
            reason_ = 0;
        }

        public static RegistryCheckFailedEvent parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RegistryCheckFailedEvent parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static RegistryCheckFailedEvent parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RegistryCheckFailedEvent parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RegistryCheckFailedEvent parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RegistryCheckFailedEvent parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RegistryCheckFailedEvent parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static RegistryCheckFailedEvent parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RegistryCheckFailedEvent parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static RegistryCheckFailedEvent parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RegistryCheckFailedEvent parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static RegistryCheckFailedEvent parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(RegistryCheckFailedEvent prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         * Message describing a registry check failed event.
         * </pre>
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        RegistryCheckFailedEvent, Builder> implements
                RegistryCheckFailedEventOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             * Fail reason.
             * </pre>
             */
            @Override
            public int getReasonValue() {
                return instance.getReasonValue();
            }
            /**
             * <pre>
             * Fail reason.
             * </pre>
             */
            public Builder setReasonValue(int value) {
                copyOnWrite();
                instance.setReasonValue(value);
                return this;
            }
            /**
             * <pre>
             * Fail reason.
             * </pre>
             */
            @Override
            public RegistryFailedCheckReason getReason() {
                return instance.getReason();
            }
            /**
             * <pre>
             * Fail reason.
             * </pre>
             */
            public Builder setReason(RegistryFailedCheckReason value) {
                copyOnWrite();
                instance.setReason(value);
                return this;
            }
            /**
             * <pre>
             * Fail reason.
             * </pre>
             */
            public Builder clearReason() {
                copyOnWrite();
                instance.clearReason();
                return this;
            }
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new RegistryCheckFailedEvent();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "reason_",
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<RegistryCheckFailedEvent> parser = PARSER;
                    if (parser == null) {
                        synchronized (RegistryCheckFailedEvent.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<RegistryCheckFailedEvent>(
                                                DEFAULT_INSTANCE);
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


        private static final RegistryCheckFailedEvent DEFAULT_INSTANCE;
        static {
            // New instances are implicitly initialized with the default value.
            RegistryCheckFailedEvent defaultInstance = new RegistryCheckFailedEvent();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    RegistryCheckFailedEvent.class, defaultInstance);
        }

        public static RegistryCheckFailedEvent getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<RegistryCheckFailedEvent> PARSER;

        public static Parser<RegistryCheckFailedEvent> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface RegistryCheckFailedEventOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <pre>
         * Fail reason.
         * </pre>
         */
        int getReasonValue();
        /**
         * <pre>
         * Fail reason.
         * </pre>
         */
        RegistryFailedCheckReason getReason();
    }

    public static final class DataCorruptionDetectedEvent extends
            GeneratedMessageLite<DataCorruptionDetectedEvent, DataCorruptionDetectedEvent.Builder> implements
            DataCorruptionDetectedEventOrBuilder {
        private DataCorruptionDetectedEvent() {
        }

        private int bitField0_;
        public static final int PACKED_TILE_ID_FIELD_NUMBER = 1;
        private long packedTileId_;

        /**
         * <pre>
         * Packed tile ID.
         * </pre>
         */
        @Override
        public boolean hasPackedTileId() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * <pre>
         * Packed tile ID.
         * </pre>
         */
        @Override
        public long getPackedTileId() {
            return packedTileId_;
        }

        /**
         * <pre>
         * Packed tile ID.
         * </pre>
         */
        private void setPackedTileId(long value) {
            bitField0_ |= 0x00000001;
            packedTileId_ = value;
        }

        /**
         * <pre>
         * Packed tile ID.
         * </pre>
         */
        private void clearPackedTileId() {
            bitField0_ = (bitField0_ & ~0x00000001);
            packedTileId_ = 0L;
        }

        public static final int ERROR_FIELD_NUMBER = 2;
        private int error_;

        /**
         * <pre>
         * Error description.
         * </pre>
         */
        @Override
        public int getErrorValue() {
            return error_;
        }

        /**
         * <pre>
         * Error description.
         * </pre>
         */
        @Override
        public DataErrorType getError() {
            DataErrorType result = DataErrorType.forNumber(error_);
            return result == null ? DataErrorType.UNRECOGNIZED : result;
        }

        /**
         * <pre>
         * Error description.
         * </pre>
         */
        private void setErrorValue(int value) {
            error_ = value;
        }

        /**
         * <pre>
         * Error description.
         * </pre>
         */
        private void setError(DataErrorType value) {
            error_ = value.getNumber();
        }

        /**
         * <pre>
         * Error description.
         * </pre>
         */
        private void clearError() {
            error_ = 0;
        }

        public static final int ORIGIN_FIELD_NUMBER = 3;
        private int origin_;

        /**
         * <pre>
         * Which data source origin caused the corruption.
         * </pre>
         */
        @Override
        public int getOriginValue() {
            return origin_;
        }

        /**
         * <pre>
         * Which data source origin caused the corruption.
         * </pre>
         */
        @Override
        public DataOrigin getOrigin() {
            DataOrigin result = DataOrigin.forNumber(origin_);
            return result == null ? DataOrigin.UNRECOGNIZED : result;
        }

        /**
         * <pre>
         * Which data source origin caused the corruption.
         * </pre>
         */
        private void setOriginValue(int value) {
            origin_ = value;
        }

        /**
         * <pre>
         * Which data source origin caused the corruption.
         * </pre>
         */
        private void setOrigin(DataOrigin value) {
            origin_ = value.getNumber();
        }

        /**
         * <pre>
         * Which data source origin caused the corruption.
         * </pre>
         */
        private void clearOrigin() {
            origin_ = 0;
        }

        public static DataCorruptionDetectedEvent parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static DataCorruptionDetectedEvent parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static DataCorruptionDetectedEvent parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static DataCorruptionDetectedEvent parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DataCorruptionDetectedEvent parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static DataCorruptionDetectedEvent parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DataCorruptionDetectedEvent parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static DataCorruptionDetectedEvent parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static DataCorruptionDetectedEvent parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static DataCorruptionDetectedEvent parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static DataCorruptionDetectedEvent parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static DataCorruptionDetectedEvent parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(DataCorruptionDetectedEvent prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        DataCorruptionDetectedEvent, Builder> implements
                DataCorruptionDetectedEventOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             * Packed tile ID.
             * </pre>
             */
            @Override
            public boolean hasPackedTileId() {
                return instance.hasPackedTileId();
            }
            /**
             * <pre>
             * Packed tile ID.
             * </pre>
             */
            @Override
            public long getPackedTileId() {
                return instance.getPackedTileId();
            }
            /**
             * <pre>
             * Packed tile ID.
             * </pre>
             */
            public Builder setPackedTileId(long value) {
                copyOnWrite();
                instance.setPackedTileId(value);
                return this;
            }
            /**
             * <pre>
             * Packed tile ID.
             * </pre>
             */
            public Builder clearPackedTileId() {
                copyOnWrite();
                instance.clearPackedTileId();
                return this;
            }

            /**
             * <pre>
             * Error description.
             * </pre>
             */
            @Override
            public int getErrorValue() {
                return instance.getErrorValue();
            }
            /**
             * <pre>
             * Error description.
             * </pre>
             */
            public Builder setErrorValue(int value) {
                copyOnWrite();
                instance.setErrorValue(value);
                return this;
            }
            /**
             * <pre>
             * Error description.
             * </pre>
             */
            @Override
            public DataErrorType getError() {
                return instance.getError();
            }
            /**
             * <pre>
             * Error description.
             * </pre>
             */
            public Builder setError(DataErrorType value) {
                copyOnWrite();
                instance.setError(value);
                return this;
            }
            /**
             * <pre>
             * Error description.
             * </pre>
             */
            public Builder clearError() {
                copyOnWrite();
                instance.clearError();
                return this;
            }

            /**
             * <pre>
             * Which data source origin caused the corruption.
             * </pre>
             */
            @Override
            public int getOriginValue() {
                return instance.getOriginValue();
            }
            /**
             * <pre>
             * Which data source origin caused the corruption.
             * </pre>
             */
            public Builder setOriginValue(int value) {
                copyOnWrite();
                instance.setOriginValue(value);
                return this;
            }
            /**
             * <pre>
             * Which data source origin caused the corruption.
             * </pre>
             */
            @Override
            public DataOrigin getOrigin() {
                return instance.getOrigin();
            }
            /**
             * <pre>
             * Which data source origin caused the corruption.
             * </pre>
             */
            public Builder setOrigin(DataOrigin value) {
                copyOnWrite();
                instance.setOrigin(value);
                return this;
            }
            /**
             * <pre>
             * Which data source origin caused the corruption.
             * </pre>
             */
            public Builder clearOrigin() {
                copyOnWrite();
                instance.clearOrigin();
                return this;
            }
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new DataCorruptionDetectedEvent();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "packedTileId_",
                            "error_",
                            "origin_",
                    };
                    String info =
                            "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1002" +
                                    "\u0000\u0002\f\u0003\f";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<DataCorruptionDetectedEvent> parser = PARSER;
                    if (parser == null) {
                        synchronized (DataCorruptionDetectedEvent.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<DataCorruptionDetectedEvent>(
                                                DEFAULT_INSTANCE);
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


        private static final DataCorruptionDetectedEvent DEFAULT_INSTANCE;
        static {
            // New instances are implicitly initialized with the default value.
            DataCorruptionDetectedEvent defaultInstance = new DataCorruptionDetectedEvent();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    DataCorruptionDetectedEvent.class, defaultInstance);
        }

        public static DataCorruptionDetectedEvent getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<DataCorruptionDetectedEvent> PARSER;

        public static Parser<DataCorruptionDetectedEvent> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface DataCorruptionDetectedEventOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <pre>
         * Packed tile ID.
         * </pre>
         */
        boolean hasPackedTileId();
        /**
         * <pre>
         * Packed tile ID.
         * </pre>
         */
        long getPackedTileId();

        /**
         * <pre>
         * Error description.
         * </pre>
         */
        int getErrorValue();
        /**
         * <pre>
         * Error description.
         * </pre>
         */
        DataErrorType getError();

        /**
         * <pre>
         * Which data source origin caused the corruption.
         * </pre>
         */
        int getOriginValue();
        /**
         * <pre>
         * Which data source origin caused the corruption.
         * </pre>
         */
        DataOrigin getOrigin();
    }

    public static final class FetchAreas extends
            GeneratedMessageLite<FetchAreas, FetchAreas.Builder> implements
            FetchAreasOrBuilder {
        private FetchAreas() {
        }

        public static final int CORRIDORS_FIELD_NUMBER = 1;
        private Internal.ProtobufList<Corridor> corridors_ = emptyProtobufList();

        @Override
        public List<Corridor> getCorridorsList() {
            return corridors_;
        }

        public List<? extends CorridorOrBuilder> getCorridorsOrBuilderList() {
            return corridors_;
        }

        @Override
        public int getCorridorsCount() {
            return corridors_.size();
        }

        @Override
        public Corridor getCorridors(int index) {
            return corridors_.get(index);
        }

        public CorridorOrBuilder getCorridorsOrBuilder(int index) {
            return corridors_.get(index);
        }

        private void ensureCorridorsIsMutable() {
            Internal.ProtobufList<Corridor> tmp = corridors_;
            if (!tmp.isModifiable()) {
                corridors_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setCorridors(
                int index, Corridor value) {
            value.getClass();
            ensureCorridorsIsMutable();
            corridors_.set(index, value);
        }

        private void addCorridors(Corridor value) {
            value.getClass();
            ensureCorridorsIsMutable();
            corridors_.add(value);
        }

        private void addCorridors(
                int index, Corridor value) {
            value.getClass();
            ensureCorridorsIsMutable();
            corridors_.add(index, value);
        }

        private void addAllCorridors(
                Iterable<? extends Corridor> values) {
            ensureCorridorsIsMutable();
            AbstractMessageLite.addAll(
                    values, corridors_);
        }

        private void clearCorridors() {
            corridors_ = emptyProtobufList();
        }

        private void removeCorridors(int index) {
            ensureCorridorsIsMutable();
            corridors_.remove(index);
        }

        public static FetchAreas parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static FetchAreas parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FetchAreas parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static FetchAreas parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static FetchAreas parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static FetchAreas parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static FetchAreas parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static FetchAreas parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static FetchAreas parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static FetchAreas parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static FetchAreas parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static FetchAreas parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(FetchAreas prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        FetchAreas, Builder> implements
                FetchAreasOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public List<Corridor> getCorridorsList() {
                return Collections.unmodifiableList(
                        instance.getCorridorsList());
            }
            @Override
            public int getCorridorsCount() {
                return instance.getCorridorsCount();
            }
            @Override
            public Corridor getCorridors(int index) {
                return instance.getCorridors(index);
            }
            public Builder setCorridors(
                    int index, Corridor value) {
                copyOnWrite();
                instance.setCorridors(index, value);
                return this;
            }
            public Builder setCorridors(
                    int index, Corridor.Builder builderForValue) {
                copyOnWrite();
                instance.setCorridors(index,
                        builderForValue.build());
                return this;
            }
            public Builder addCorridors(Corridor value) {
                copyOnWrite();
                instance.addCorridors(value);
                return this;
            }
            public Builder addCorridors(
                    int index, Corridor value) {
                copyOnWrite();
                instance.addCorridors(index, value);
                return this;
            }
            public Builder addCorridors(
                    Corridor.Builder builderForValue) {
                copyOnWrite();
                instance.addCorridors(builderForValue.build());
                return this;
            }
            public Builder addCorridors(
                    int index, Corridor.Builder builderForValue) {
                copyOnWrite();
                instance.addCorridors(index,
                        builderForValue.build());
                return this;
            }
            public Builder addAllCorridors(
                    Iterable<? extends Corridor> values) {
                copyOnWrite();
                instance.addAllCorridors(values);
                return this;
            }
            public Builder clearCorridors() {
                copyOnWrite();
                instance.clearCorridors();
                return this;
            }
            public Builder removeCorridors(int index) {
                copyOnWrite();
                instance.removeCorridors(index);
                return this;
            }
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new FetchAreas();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "corridors_",
                            Corridor.class,
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<FetchAreas> parser = PARSER;
                    if (parser == null) {
                        synchronized (FetchAreas.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<FetchAreas>(
                                                DEFAULT_INSTANCE);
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


        private static final FetchAreas DEFAULT_INSTANCE;
        static {
            // New instances are implicitly initialized with the default value.
            FetchAreas defaultInstance = new FetchAreas();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    FetchAreas.class, defaultInstance);
        }

        public static FetchAreas getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<FetchAreas> PARSER;

        public static Parser<FetchAreas> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface FetchAreasOrBuilder extends
            MessageLiteOrBuilder {

        List<Corridor> getCorridorsList();
        Corridor getCorridors(int index);
        int getCorridorsCount();
    }

    public static final class Corridor extends
            GeneratedMessageLite<Corridor, Corridor.Builder> implements
            CorridorOrBuilder {
        private Corridor() {
        }

        private int bitField0_;
        public static final int PATH_FIELD_NUMBER = 1;
        private Polyline path_;

        @Override
        public boolean hasPath() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        @Override
        public Polyline getPath() {
            return path_ == null ? Polyline.getDefaultInstance() : path_;
        }

        private void setPath(Polyline value) {
            value.getClass();
            path_ = value;
            bitField0_ |= 0x00000001;
        }

        private void mergePath(Polyline value) {
            value.getClass();
            if (path_ != null &&
                    path_ != Polyline.getDefaultInstance()) {
                path_ =
                        Polyline.newBuilder(path_).mergeFrom(value).buildPartial();
            } else {
                path_ = value;
            }
            bitField0_ |= 0x00000001;
        }

        private void clearPath() {
            path_ = null;
            bitField0_ = (bitField0_ & ~0x00000001);
        }

        public static final int WIDTH_IN_METERS_FIELD_NUMBER = 2;
        private int widthInMeters_;

        @Override
        public int getWidthInMeters() {
            return widthInMeters_;
        }

        private void setWidthInMeters(int value) {
            widthInMeters_ = value;
        }

        private void clearWidthInMeters() {
            widthInMeters_ = 0;
        }

        public static Corridor parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Corridor parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Corridor parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Corridor parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Corridor parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Corridor parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Corridor parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Corridor parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Corridor parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Corridor parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Corridor parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Corridor parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(Corridor prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Corridor, Builder> implements
                CorridorOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public boolean hasPath() {
                return instance.hasPath();
            }
            @Override
            public Polyline getPath() {
                return instance.getPath();
            }
            public Builder setPath(Polyline value) {
                copyOnWrite();
                instance.setPath(value);
                return this;
            }
            public Builder setPath(
                    Polyline.Builder builderForValue) {
                copyOnWrite();
                instance.setPath(builderForValue.build());
                return this;
            }
            public Builder mergePath(Polyline value) {
                copyOnWrite();
                instance.mergePath(value);
                return this;
            }
            public Builder clearPath() {
                copyOnWrite();
                instance.clearPath();
                return this;
            }

            @Override
            public int getWidthInMeters() {
                return instance.getWidthInMeters();
            }
            public Builder setWidthInMeters(int value) {
                copyOnWrite();
                instance.setWidthInMeters(value);
                return this;
            }
            public Builder clearWidthInMeters() {
                copyOnWrite();
                instance.clearWidthInMeters();
                return this;
            }
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Corridor();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "path_",
                            "widthInMeters_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1009" +
                                    "\u0000\u0002\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<Corridor> parser = PARSER;
                    if (parser == null) {
                        synchronized (Corridor.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<Corridor>(
                                                DEFAULT_INSTANCE);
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


        private static final Corridor DEFAULT_INSTANCE;
        static {
            // New instances are implicitly initialized with the default value.
            Corridor defaultInstance = new Corridor();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    Corridor.class, defaultInstance);
        }

        public static Corridor getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<Corridor> PARSER;

        public static Parser<Corridor> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface CorridorOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasPath();
        Polyline getPath();

        int getWidthInMeters();
    }

    public static final class Polyline extends
            GeneratedMessageLite<Polyline, Polyline.Builder> implements
            PolylineOrBuilder {
        private Polyline() {
        }

        public static final int VERTICES_FIELD_NUMBER = 1;
        private Internal.ProtobufList<Coordinate> vertices_ = emptyProtobufList();

        @Override
        public List<Coordinate> getVerticesList() {
            return vertices_;
        }

        public List<? extends CoordinateOrBuilder> getVerticesOrBuilderList() {
            return vertices_;
        }

        @Override
        public int getVerticesCount() {
            return vertices_.size();
        }

        @Override
        public Coordinate getVertices(int index) {
            return vertices_.get(index);
        }

        public CoordinateOrBuilder getVerticesOrBuilder(int index) {
            return vertices_.get(index);
        }

        private void ensureVerticesIsMutable() {
            Internal.ProtobufList<Coordinate> tmp = vertices_;
            if (!tmp.isModifiable()) {
                vertices_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setVertices(
                int index, Coordinate value) {
            value.getClass();
            ensureVerticesIsMutable();
            vertices_.set(index, value);
        }

        private void addVertices(Coordinate value) {
            value.getClass();
            ensureVerticesIsMutable();
            vertices_.add(value);
        }

        private void addVertices(
                int index, Coordinate value) {
            value.getClass();
            ensureVerticesIsMutable();
            vertices_.add(index, value);
        }

        private void addAllVertices(
                Iterable<? extends Coordinate> values) {
            ensureVerticesIsMutable();
            AbstractMessageLite.addAll(
                    values, vertices_);
        }

        private void clearVertices() {
            vertices_ = emptyProtobufList();
        }

        private void removeVertices(int index) {
            ensureVerticesIsMutable();
            vertices_.remove(index);
        }

        public static Polyline parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Polyline parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Polyline parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Polyline parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Polyline parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Polyline parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Polyline parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Polyline parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Polyline parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Polyline parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Polyline parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Polyline parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(Polyline prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Polyline, Builder> implements
                PolylineOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public List<Coordinate> getVerticesList() {
                return Collections.unmodifiableList(
                        instance.getVerticesList());
            }
            @Override
            public int getVerticesCount() {
                return instance.getVerticesCount();
            }
            @Override
            public Coordinate getVertices(int index) {
                return instance.getVertices(index);
            }
            public Builder setVertices(
                    int index, Coordinate value) {
                copyOnWrite();
                instance.setVertices(index, value);
                return this;
            }
            public Builder setVertices(
                    int index, Coordinate.Builder builderForValue) {
                copyOnWrite();
                instance.setVertices(index,
                        builderForValue.build());
                return this;
            }
            public Builder addVertices(Coordinate value) {
                copyOnWrite();
                instance.addVertices(value);
                return this;
            }
            public Builder addVertices(
                    int index, Coordinate value) {
                copyOnWrite();
                instance.addVertices(index, value);
                return this;
            }
            public Builder addVertices(
                    Coordinate.Builder builderForValue) {
                copyOnWrite();
                instance.addVertices(builderForValue.build());
                return this;
            }
            public Builder addVertices(
                    int index, Coordinate.Builder builderForValue) {
                copyOnWrite();
                instance.addVertices(index,
                        builderForValue.build());
                return this;
            }
            public Builder addAllVertices(
                    Iterable<? extends Coordinate> values) {
                copyOnWrite();
                instance.addAllVertices(values);
                return this;
            }
            public Builder clearVertices() {
                copyOnWrite();
                instance.clearVertices();
                return this;
            }
            public Builder removeVertices(int index) {
                copyOnWrite();
                instance.removeVertices(index);
                return this;
            }
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Polyline();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "vertices_",
                            Coordinate.class,
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<Polyline> parser = PARSER;
                    if (parser == null) {
                        synchronized (Polyline.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<Polyline>(
                                                DEFAULT_INSTANCE);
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


        private static final Polyline DEFAULT_INSTANCE;
        static {
            // New instances are implicitly initialized with the default value.
            Polyline defaultInstance = new Polyline();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    Polyline.class, defaultInstance);
        }

        public static Polyline getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<Polyline> PARSER;

        public static Parser<Polyline> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface PolylineOrBuilder extends
            MessageLiteOrBuilder {

        List<Coordinate> getVerticesList();
        Coordinate getVertices(int index);
        int getVerticesCount();
    }

    public static final class Coordinate extends
            GeneratedMessageLite<Coordinate, Coordinate.Builder> implements
            CoordinateOrBuilder {
        private Coordinate() {
        }

        public static final int LATITUDE_FIELD_NUMBER = 1;
        private double latitude_;

        @Override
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

        @Override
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
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Coordinate parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Coordinate parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Coordinate parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Coordinate parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Coordinate parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Coordinate parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Coordinate parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Coordinate parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Coordinate parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Coordinate parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Coordinate parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(Coordinate prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Coordinate, Builder> implements
                CoordinateOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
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

            @Override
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
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Coordinate();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "latitude_",
                            "longitude_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0000" +
                                    "\u0002\u0000";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<Coordinate> parser = PARSER;
                    if (parser == null) {
                        synchronized (Coordinate.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<Coordinate>(
                                                DEFAULT_INSTANCE);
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
            // New instances are implicitly initialized with the default value.
            Coordinate defaultInstance = new Coordinate();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    Coordinate.class, defaultInstance);
        }

        public static Coordinate getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<Coordinate> PARSER;

        public static Parser<Coordinate> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface CoordinateOrBuilder extends
            MessageLiteOrBuilder {

        double getLatitude();

        double getLongitude();
    }

    /**
     * <pre>
     * Registry failed check reason.
     * </pre>
     */
    public enum RegistryFailedCheckReason
            implements Internal.EnumLite {
        /**
         * <code>UnknownFailReason = 0;</code>
         */
        UnknownFailReason(0),
        /**
         * <code>NdsliveRegistryIncompatible = 1;</code>
         */
        NdsliveRegistryIncompatible(1),
        /**
         * <code>NdsliveNoNodesAvailable = 2;</code>
         */
        NdsliveNoNodesAvailable(2),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>UnknownFailReason = 0;</code>
         */
        public static final int UnknownFailReason_VALUE = 0;
        /**
         * <code>NdsliveRegistryIncompatible = 1;</code>
         */
        public static final int NdsliveRegistryIncompatible_VALUE = 1;
        /**
         * <code>NdsliveNoNodesAvailable = 2;</code>
         */
        public static final int NdsliveNoNodesAvailable_VALUE = 2;


        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static RegistryFailedCheckReason valueOf(int value) {
            return forNumber(value);
        }

        public static RegistryFailedCheckReason forNumber(int value) {
            switch (value) {
                case 0: return UnknownFailReason;
                case 1: return NdsliveRegistryIncompatible;
                case 2: return NdsliveNoNodesAvailable;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap<RegistryFailedCheckReason>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final Internal.EnumLiteMap<
                RegistryFailedCheckReason> internalValueMap =
                new Internal.EnumLiteMap<RegistryFailedCheckReason>() {
                    @Override
                    public RegistryFailedCheckReason findValueByNumber(int number) {
                        return RegistryFailedCheckReason.forNumber(number);
                    }
                };

        public static Internal.EnumVerifier
        internalGetVerifier() {
            return RegistryFailedCheckReasonVerifier.INSTANCE;
        }

        private static final class RegistryFailedCheckReasonVerifier implements
                Internal.EnumVerifier {
            static final Internal.EnumVerifier
                    INSTANCE = new RegistryFailedCheckReasonVerifier();
            @Override
            public boolean isInRange(int number) {
                return RegistryFailedCheckReason.forNumber(number) != null;
            }
        };

        private final int value;

        private RegistryFailedCheckReason(int value) {
            this.value = value;
        }
    }

    /**
     * <pre>
     * Message describing type of cached data.
     * </pre>
     */
    public enum CacheFlushType
            implements Internal.EnumLite {
        /**
         * <code>UnknownCacheType = 0;</code>
         */
        UnknownCacheType(0),
        /**
         * <code>TilesCacheType = 1;</code>
         */
        TilesCacheType(1),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>UnknownCacheType = 0;</code>
         */
        public static final int UnknownCacheType_VALUE = 0;
        /**
         * <code>TilesCacheType = 1;</code>
         */
        public static final int TilesCacheType_VALUE = 1;


        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static CacheFlushType valueOf(int value) {
            return forNumber(value);
        }

        public static CacheFlushType forNumber(int value) {
            switch (value) {
                case 0: return UnknownCacheType;
                case 1: return TilesCacheType;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap<CacheFlushType>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final Internal.EnumLiteMap<
                CacheFlushType> internalValueMap =
                new Internal.EnumLiteMap<CacheFlushType>() {
                    @Override
                    public CacheFlushType findValueByNumber(int number) {
                        return CacheFlushType.forNumber(number);
                    }
                };

        public static Internal.EnumVerifier
        internalGetVerifier() {
            return CacheFlushTypeVerifier.INSTANCE;
        }

        private static final class CacheFlushTypeVerifier implements
                Internal.EnumVerifier {
            static final Internal.EnumVerifier
                    INSTANCE = new CacheFlushTypeVerifier();
            @Override
            public boolean isInRange(int number) {
                return CacheFlushType.forNumber(number) != null;
            }
        };

        private final int value;

        private CacheFlushType(int value) {
            this.value = value;
        }
    }

    /**
     * <pre>
     * Message describing cache flush reasons.
     * </pre>
     */
    public enum CacheFlushReason
            implements Internal.EnumLite {
        /**
         * <code>UnknownReason = 0;</code>
         */
        UnknownReason(0),
        /**
         * <code>ServiceUrlChanged = 1;</code>
         */
        ServiceUrlChanged(1),
        /**
         * <code>ServiceNodeTokenChanged = 2;</code>
         */
        ServiceNodeTokenChanged(2),
        /**
         * <code>GeopoliticalViewChanged = 3;</code>
         */
        GeopoliticalViewChanged(3),
        /**
         * <code>SchemaVersionIncompatibility = 4;</code>
         */
        SchemaVersionIncompatibility(4),
        /**
         * <code>DataCorruption = 5;</code>
         */
        DataCorruption(5),
        /**
         * <code>TileUpdatedMitigation = 6;</code>
         */
        TileUpdatedMitigation(6),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>UnknownReason = 0;</code>
         */
        public static final int UnknownReason_VALUE = 0;
        /**
         * <code>ServiceUrlChanged = 1;</code>
         */
        public static final int ServiceUrlChanged_VALUE = 1;
        /**
         * <code>ServiceNodeTokenChanged = 2;</code>
         */
        public static final int ServiceNodeTokenChanged_VALUE = 2;
        /**
         * <code>GeopoliticalViewChanged = 3;</code>
         */
        public static final int GeopoliticalViewChanged_VALUE = 3;
        /**
         * <code>SchemaVersionIncompatibility = 4;</code>
         */
        public static final int SchemaVersionIncompatibility_VALUE = 4;
        /**
         * <code>DataCorruption = 5;</code>
         */
        public static final int DataCorruption_VALUE = 5;
        /**
         * <code>TileUpdatedMitigation = 6;</code>
         */
        public static final int TileUpdatedMitigation_VALUE = 6;


        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static CacheFlushReason valueOf(int value) {
            return forNumber(value);
        }

        public static CacheFlushReason forNumber(int value) {
            switch (value) {
                case 0: return UnknownReason;
                case 1: return ServiceUrlChanged;
                case 2: return ServiceNodeTokenChanged;
                case 3: return GeopoliticalViewChanged;
                case 4: return SchemaVersionIncompatibility;
                case 5: return DataCorruption;
                case 6: return TileUpdatedMitigation;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap<CacheFlushReason>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final Internal.EnumLiteMap<
                CacheFlushReason> internalValueMap =
                new Internal.EnumLiteMap<CacheFlushReason>() {
                    @Override
                    public CacheFlushReason findValueByNumber(int number) {
                        return CacheFlushReason.forNumber(number);
                    }
                };

        public static Internal.EnumVerifier
        internalGetVerifier() {
            return CacheFlushReasonVerifier.INSTANCE;
        }

        private static final class CacheFlushReasonVerifier implements
                Internal.EnumVerifier {
            static final Internal.EnumVerifier
                    INSTANCE = new CacheFlushReasonVerifier();
            @Override
            public boolean isInRange(int number) {
                return CacheFlushReason.forNumber(number) != null;
            }
        };

        private final int value;

        private CacheFlushReason(int value) {
            this.value = value;
        }
    }

    /**
     * <pre>
     * Data origin for data corruption alert.
     * </pre>
     */
    public enum DataOrigin
            implements Internal.EnumLite {
        /**
         * <code>UnknownDataOrigin = 0;</code>
         */
        UnknownDataOrigin(0),
        /**
         * <code>Online = 1;</code>
         */
        Online(1),
        /**
         * <code>Local = 2;</code>
         */
        Local(2),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>UnknownDataOrigin = 0;</code>
         */
        public static final int UnknownDataOrigin_VALUE = 0;
        /**
         * <code>Online = 1;</code>
         */
        public static final int Online_VALUE = 1;
        /**
         * <code>Local = 2;</code>
         */
        public static final int Local_VALUE = 2;


        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static DataOrigin valueOf(int value) {
            return forNumber(value);
        }

        public static DataOrigin forNumber(int value) {
            switch (value) {
                case 0: return UnknownDataOrigin;
                case 1: return Online;
                case 2: return Local;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap<DataOrigin>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final Internal.EnumLiteMap<
                DataOrigin> internalValueMap =
                new Internal.EnumLiteMap<DataOrigin>() {
                    @Override
                    public DataOrigin findValueByNumber(int number) {
                        return DataOrigin.forNumber(number);
                    }
                };

        public static Internal.EnumVerifier
        internalGetVerifier() {
            return DataOriginVerifier.INSTANCE;
        }

        private static final class DataOriginVerifier implements
                Internal.EnumVerifier {
            static final Internal.EnumVerifier
                    INSTANCE = new DataOriginVerifier();
            @Override
            public boolean isInRange(int number) {
                return DataOrigin.forNumber(number) != null;
            }
        };

        private final int value;

        private DataOrigin(int value) {
            this.value = value;
        }
    }

    /**
     * <pre>
     * Data error source.
     * </pre>
     */
    public enum DataErrorType
            implements Internal.EnumLite {
        /**
         * <code>DbOpenFailed = 0;</code>
         */
        DbOpenFailed(0),
        /**
         * <code>DbLoadFailed = 1;</code>
         */
        DbLoadFailed(1),
        /**
         * <code>DecompressionFailed = 2;</code>
         */
        DecompressionFailed(2),
        /**
         * <code>DeserializationFailed = 3;</code>
         */
        DeserializationFailed(3),
        /**
         * <code>MissingData = 4;</code>
         */
        MissingData(4),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>DbOpenFailed = 0;</code>
         */
        public static final int DbOpenFailed_VALUE = 0;
        /**
         * <code>DbLoadFailed = 1;</code>
         */
        public static final int DbLoadFailed_VALUE = 1;
        /**
         * <code>DecompressionFailed = 2;</code>
         */
        public static final int DecompressionFailed_VALUE = 2;
        /**
         * <code>DeserializationFailed = 3;</code>
         */
        public static final int DeserializationFailed_VALUE = 3;
        /**
         * <code>MissingData = 4;</code>
         */
        public static final int MissingData_VALUE = 4;


        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static DataErrorType valueOf(int value) {
            return forNumber(value);
        }

        public static DataErrorType forNumber(int value) {
            switch (value) {
                case 0: return DbOpenFailed;
                case 1: return DbLoadFailed;
                case 2: return DecompressionFailed;
                case 3: return DeserializationFailed;
                case 4: return MissingData;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap<DataErrorType>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final Internal.EnumLiteMap<
                DataErrorType> internalValueMap =
                new Internal.EnumLiteMap<DataErrorType>() {
                    @Override
                    public DataErrorType findValueByNumber(int number) {
                        return DataErrorType.forNumber(number);
                    }
                };

        public static Internal.EnumVerifier
        internalGetVerifier() {
            return DataErrorTypeVerifier.INSTANCE;
        }

        private static final class DataErrorTypeVerifier implements
                Internal.EnumVerifier {
            static final Internal.EnumVerifier
                    INSTANCE = new DataErrorTypeVerifier();
            @Override
            public boolean isInRange(int number) {
                return DataErrorType.forNumber(number) != null;
            }
        };

        private final int value;

        private DataErrorType(int value) {
            this.value = value;
        }
    }

    /**
     * <pre>
     * Reason for requesting data.
     * </pre>
     */
    public enum TileRequestReason
            implements Internal.EnumLite {
        /**
         * <code>Unknown = 0;</code>
         */
        Unknown(0),
        /**
         * <code>AroundLocation = 1;</code>
         */
        AroundLocation(1),
        /**
         * <code>AlongRoute = 2;</code>
         */
        AlongRoute(2),
        /**
         * <code>CacheConsistencyUpdate = 3;</code>
         */
        CacheConsistencyUpdate(3),
        /**
         * <code>AroundDestination = 4;</code>
         */
        AroundDestination(4),
        /**
         * <code>OnDemand = 5;</code>
         */
        OnDemand(5),
        /**
         * <code>Other = 6;</code>
         */
        Other(6),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>Unknown = 0;</code>
         */
        public static final int Unknown_VALUE = 0;
        /**
         * <code>AroundLocation = 1;</code>
         */
        public static final int AroundLocation_VALUE = 1;
        /**
         * <code>AlongRoute = 2;</code>
         */
        public static final int AlongRoute_VALUE = 2;
        /**
         * <code>CacheConsistencyUpdate = 3;</code>
         */
        public static final int CacheConsistencyUpdate_VALUE = 3;
        /**
         * <code>AroundDestination = 4;</code>
         */
        public static final int AroundDestination_VALUE = 4;
        /**
         * <code>OnDemand = 5;</code>
         */
        public static final int OnDemand_VALUE = 5;
        /**
         * <code>Other = 6;</code>
         */
        public static final int Other_VALUE = 6;


        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static TileRequestReason valueOf(int value) {
            return forNumber(value);
        }

        public static TileRequestReason forNumber(int value) {
            switch (value) {
                case 0: return Unknown;
                case 1: return AroundLocation;
                case 2: return AlongRoute;
                case 3: return CacheConsistencyUpdate;
                case 4: return AroundDestination;
                case 5: return OnDemand;
                case 6: return Other;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap<TileRequestReason>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final Internal.EnumLiteMap<
                TileRequestReason> internalValueMap =
                new Internal.EnumLiteMap<TileRequestReason>() {
                    @Override
                    public TileRequestReason findValueByNumber(int number) {
                        return TileRequestReason.forNumber(number);
                    }
                };

        public static Internal.EnumVerifier
        internalGetVerifier() {
            return TileRequestReasonVerifier.INSTANCE;
        }

        private static final class TileRequestReasonVerifier implements
                Internal.EnumVerifier {
            static final Internal.EnumVerifier
                    INSTANCE = new TileRequestReasonVerifier();
            @Override
            public boolean isInRange(int number) {
                return TileRequestReason.forNumber(number) != null;
            }
        };

        private final int value;

        private TileRequestReason(int value) {
            this.value = value;
        }
    }

    public enum DataDownloadedType
            implements Internal.EnumLite {
        /**
         * <code>UnknownType = 0;</code>
         */
        UnknownType(0),
        /**
         * <code>Tile = 1;</code>
         */
        Tile(1),
        /**
         * <code>Registry = 2;</code>
         */
        Registry(2),
        /**
         * <code>SmartLayerDefinition = 3;</code>
         */
        SmartLayerDefinition(3),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>UnknownType = 0;</code>
         */
        public static final int UnknownType_VALUE = 0;
        /**
         * <code>Tile = 1;</code>
         */
        public static final int Tile_VALUE = 1;
        /**
         * <code>Registry = 2;</code>
         */
        public static final int Registry_VALUE = 2;
        /**
         * <code>SmartLayerDefinition = 3;</code>
         */
        public static final int SmartLayerDefinition_VALUE = 3;


        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static DataDownloadedType valueOf(int value) {
            return forNumber(value);
        }

        public static DataDownloadedType forNumber(int value) {
            switch (value) {
                case 0: return UnknownType;
                case 1: return Tile;
                case 2: return Registry;
                case 3: return SmartLayerDefinition;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap<DataDownloadedType>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final Internal.EnumLiteMap<
                DataDownloadedType> internalValueMap =
                new Internal.EnumLiteMap<DataDownloadedType>() {
                    @Override
                    public DataDownloadedType findValueByNumber(int number) {
                        return DataDownloadedType.forNumber(number);
                    }
                };

        public static Internal.EnumVerifier
        internalGetVerifier() {
            return DataDownloadedTypeVerifier.INSTANCE;
        }

        private static final class DataDownloadedTypeVerifier implements
                Internal.EnumVerifier {
            static final Internal.EnumVerifier
                    INSTANCE = new DataDownloadedTypeVerifier();
            @Override
            public boolean isInRange(int number) {
                return DataDownloadedType.forNumber(number) != null;
            }
        };

        private final int value;

        private DataDownloadedType(int value) {
            this.value = value;
        }
    }


    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
}
