package com.obsatro.sdk.navigation.navigationresumesnapshot.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Common {

    public interface CalendarOrBuilder extends MessageLiteOrBuilder {
        int getDayOfMonth();

        int getHourOfDay();

        int getMillisecond();

        int getMinute();

        int getMonth();

        int getSecond();

        String getTimeZoneId();

        ByteString getTimeZoneIdBytes();

        int getYear();
    }

    public interface ConsumptionOrBuilder extends MessageLiteOrBuilder {
        Consumption.ConsumptionTypeCase getConsumptionTypeCase();

        Energy getEnergy();

        Volume getFuel();

        boolean hasEnergy();

        boolean hasFuel();
    }

    public interface EnergyOrBuilder extends MessageLiteOrBuilder {
        double getRawValue();
    }

    public interface GeoPointOrBuilder extends MessageLiteOrBuilder {
        double getLatitude();

        double getLongitude();
    }

    public interface VolumeOrBuilder extends MessageLiteOrBuilder {
        double getRawValue();
    }

    public interface ZonedDateTimeOrBuilder extends MessageLiteOrBuilder {
        int getDayOfMonth();

        int getHour();

        int getMinute();

        int getMonth();

        int getNano();

        int getSecond();

        int getYear();

        String getZoneId();

        ByteString getZoneIdBytes();
    }

    private Common() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public static final class ZonedDateTime extends GeneratedMessageLite<ZonedDateTime, ZonedDateTime.Builder> implements ZonedDateTimeOrBuilder {
        private static final ZonedDateTime DEFAULT_INSTANCE;
        public static final int DAY_OF_MONTH_FIELD_NUMBER = 3;
        public static final int HOUR_FIELD_NUMBER = 4;
        public static final int MINUTE_FIELD_NUMBER = 5;
        public static final int MONTH_FIELD_NUMBER = 2;
        public static final int NANO_FIELD_NUMBER = 7;
        private static volatile Parser<ZonedDateTime> PARSER = null;
        public static final int SECOND_FIELD_NUMBER = 6;
        public static final int YEAR_FIELD_NUMBER = 1;
        public static final int ZONE_ID_FIELD_NUMBER = 8;
        private int dayOfMonth_;
        private int hour_;
        private int minute_;
        private int month_;
        private int nano_;
        private int second_;
        private int year_;
        private String zoneId_ = "";

        private ZonedDateTime() {
        }

        @Override // com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.ZonedDateTimeOrBuilder
        public int getYear() {
            return this.year_;
        }

        private void setYear(int i) {
            this.year_ = i;
        }

        private void clearYear() {
            this.year_ = 0;
        }

        @Override // com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.ZonedDateTimeOrBuilder
        public int getMonth() {
            return this.month_;
        }

        private void setMonth(int i) {
            this.month_ = i;
        }

        private void clearMonth() {
            this.month_ = 0;
        }

        @Override // com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.ZonedDateTimeOrBuilder
        public int getDayOfMonth() {
            return this.dayOfMonth_;
        }

        private void setDayOfMonth(int i) {
            this.dayOfMonth_ = i;
        }

        private void clearDayOfMonth() {
            this.dayOfMonth_ = 0;
        }

        @Override // com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.ZonedDateTimeOrBuilder
        public int getHour() {
            return this.hour_;
        }

        private void setHour(int i) {
            this.hour_ = i;
        }

        private void clearHour() {
            this.hour_ = 0;
        }

        @Override // com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.ZonedDateTimeOrBuilder
        public int getMinute() {
            return this.minute_;
        }

        private void setMinute(int i) {
            this.minute_ = i;
        }

        private void clearMinute() {
            this.minute_ = 0;
        }

        @Override // com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.ZonedDateTimeOrBuilder
        public int getSecond() {
            return this.second_;
        }

        private void setSecond(int i) {
            this.second_ = i;
        }

        private void clearSecond() {
            this.second_ = 0;
        }

        @Override // com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.ZonedDateTimeOrBuilder
        public int getNano() {
            return this.nano_;
        }

        private void setNano(int i) {
            this.nano_ = i;
        }

        private void clearNano() {
            this.nano_ = 0;
        }

        @Override // com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.ZonedDateTimeOrBuilder
        public String getZoneId() {
            return this.zoneId_;
        }

        @Override // com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.ZonedDateTimeOrBuilder
        public ByteString getZoneIdBytes() {
            return ByteString.copyFromUtf8(this.zoneId_);
        }

        private void setZoneId(String str) {
            str.getClass();
            this.zoneId_ = str;
        }

        private void clearZoneId() {
            this.zoneId_ = getDefaultInstance().getZoneId();
        }

        private void setZoneIdBytes(ByteString byteString) {
            checkByteStringIsUtf8(byteString);
            this.zoneId_ = byteString.toStringUtf8();
        }

        public static ZonedDateTime parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (ZonedDateTime) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static ZonedDateTime parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (ZonedDateTime) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static ZonedDateTime parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (ZonedDateTime) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static ZonedDateTime parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (ZonedDateTime) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static ZonedDateTime parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return (ZonedDateTime) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static ZonedDateTime parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (ZonedDateTime) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
        }

        public static ZonedDateTime parseFrom(InputStream inputStream) throws IOException {
            return (ZonedDateTime) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static ZonedDateTime parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (ZonedDateTime) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static ZonedDateTime parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (ZonedDateTime) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static ZonedDateTime parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (ZonedDateTime) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static ZonedDateTime parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (ZonedDateTime) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static ZonedDateTime parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (ZonedDateTime) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ZonedDateTime zonedDateTime) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(zonedDateTime);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<ZonedDateTime, Builder> implements ZonedDateTimeOrBuilder {
            private Builder() {
                super(ZonedDateTime.DEFAULT_INSTANCE);
            }

            @Override // com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.ZonedDateTimeOrBuilder
            public int getYear() {
                return ((ZonedDateTime) this.instance).getYear();
            }

            public Builder setYear(int i) {
                copyOnWrite();
                ((ZonedDateTime) this.instance).setYear(i);
                return this;
            }

            public Builder clearYear() {
                copyOnWrite();
                ((ZonedDateTime) this.instance).clearYear();
                return this;
            }

            @Override // com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.ZonedDateTimeOrBuilder
            public int getMonth() {
                return ((ZonedDateTime) this.instance).getMonth();
            }

            public Builder setMonth(int i) {
                copyOnWrite();
                ((ZonedDateTime) this.instance).setMonth(i);
                return this;
            }

            public Builder clearMonth() {
                copyOnWrite();
                ((ZonedDateTime) this.instance).clearMonth();
                return this;
            }

            @Override // com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.ZonedDateTimeOrBuilder
            public int getDayOfMonth() {
                return ((ZonedDateTime) this.instance).getDayOfMonth();
            }

            public Builder setDayOfMonth(int i) {
                copyOnWrite();
                ((ZonedDateTime) this.instance).setDayOfMonth(i);
                return this;
            }

            public Builder clearDayOfMonth() {
                copyOnWrite();
                ((ZonedDateTime) this.instance).clearDayOfMonth();
                return this;
            }

            @Override // com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.ZonedDateTimeOrBuilder
            public int getHour() {
                return ((ZonedDateTime) this.instance).getHour();
            }

            public Builder setHour(int i) {
                copyOnWrite();
                ((ZonedDateTime) this.instance).setHour(i);
                return this;
            }

            public Builder clearHour() {
                copyOnWrite();
                ((ZonedDateTime) this.instance).clearHour();
                return this;
            }

            @Override // com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.ZonedDateTimeOrBuilder
            public int getMinute() {
                return ((ZonedDateTime) this.instance).getMinute();
            }

            public Builder setMinute(int i) {
                copyOnWrite();
                ((ZonedDateTime) this.instance).setMinute(i);
                return this;
            }

            public Builder clearMinute() {
                copyOnWrite();
                ((ZonedDateTime) this.instance).clearMinute();
                return this;
            }

            @Override // com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.ZonedDateTimeOrBuilder
            public int getSecond() {
                return ((ZonedDateTime) this.instance).getSecond();
            }

            public Builder setSecond(int i) {
                copyOnWrite();
                ((ZonedDateTime) this.instance).setSecond(i);
                return this;
            }

            public Builder clearSecond() {
                copyOnWrite();
                ((ZonedDateTime) this.instance).clearSecond();
                return this;
            }

            @Override // com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.ZonedDateTimeOrBuilder
            public int getNano() {
                return ((ZonedDateTime) this.instance).getNano();
            }

            public Builder setNano(int i) {
                copyOnWrite();
                ((ZonedDateTime) this.instance).setNano(i);
                return this;
            }

            public Builder clearNano() {
                copyOnWrite();
                ((ZonedDateTime) this.instance).clearNano();
                return this;
            }

            @Override // com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.ZonedDateTimeOrBuilder
            public String getZoneId() {
                return ((ZonedDateTime) this.instance).getZoneId();
            }

            @Override // com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.ZonedDateTimeOrBuilder
            public ByteString getZoneIdBytes() {
                return ((ZonedDateTime) this.instance).getZoneIdBytes();
            }

            public Builder setZoneId(String str) {
                copyOnWrite();
                ((ZonedDateTime) this.instance).setZoneId(str);
                return this;
            }

            public Builder clearZoneId() {
                copyOnWrite();
                ((ZonedDateTime) this.instance).clearZoneId();
                return this;
            }

            public Builder setZoneIdBytes(ByteString byteString) {
                copyOnWrite();
                ((ZonedDateTime) this.instance).setZoneIdBytes(byteString);
                return this;
            }
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object firstArg, Object secondArg) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new ZonedDateTime();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0004\u0004\u0004\u0005\u0004\u0006\u0004\u0007\u0004\b\u0208", new Object[]{"year_", "month_", "dayOfMonth_", "hour_", "minute_", "second_", "nano_", "zoneId_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<ZonedDateTime> parser = PARSER;
                    if (parser == null) {
                        synchronized (ZonedDateTime.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            ZonedDateTime zonedDateTime = new ZonedDateTime();
            DEFAULT_INSTANCE = zonedDateTime;
            GeneratedMessageLite.registerDefaultInstance(ZonedDateTime.class, zonedDateTime);
        }

        public static ZonedDateTime getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ZonedDateTime> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static final class Calendar extends GeneratedMessageLite<Calendar, Calendar.Builder> implements CalendarOrBuilder {
        private static final Calendar DEFAULT_INSTANCE;
        public static final int DAY_OF_MONTH_FIELD_NUMBER = 3;
        public static final int HOUR_OF_DAY_FIELD_NUMBER = 4;
        public static final int MILLISECOND_FIELD_NUMBER = 7;
        public static final int MINUTE_FIELD_NUMBER = 5;
        public static final int MONTH_FIELD_NUMBER = 2;
        private static volatile Parser<Calendar> PARSER = null;
        public static final int SECOND_FIELD_NUMBER = 6;
        public static final int TIME_ZONE_ID_FIELD_NUMBER = 8;
        public static final int YEAR_FIELD_NUMBER = 1;
        private int dayOfMonth_;
        private int hourOfDay_;
        private int millisecond_;
        private int minute_;
        private int month_;
        private int second_;
        private int year_;
        private String timeZoneId_ = "";

        private Calendar() {
        }

        @Override // com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.CalendarOrBuilder
        public int getYear() {
            return this.year_;
        }

        private void setYear(int i) {
            this.year_ = i;
        }

        private void clearYear() {
            this.year_ = 0;
        }

        @Override // com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.CalendarOrBuilder
        public int getMonth() {
            return this.month_;
        }

        private void setMonth(int i) {
            this.month_ = i;
        }

        private void clearMonth() {
            this.month_ = 0;
        }

        @Override // com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.CalendarOrBuilder
        public int getDayOfMonth() {
            return this.dayOfMonth_;
        }

        private void setDayOfMonth(int i) {
            this.dayOfMonth_ = i;
        }

        private void clearDayOfMonth() {
            this.dayOfMonth_ = 0;
        }

        @Override // com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.CalendarOrBuilder
        public int getHourOfDay() {
            return this.hourOfDay_;
        }

        private void setHourOfDay(int i) {
            this.hourOfDay_ = i;
        }

        private void clearHourOfDay() {
            this.hourOfDay_ = 0;
        }

        @Override // com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.CalendarOrBuilder
        public int getMinute() {
            return this.minute_;
        }

        private void setMinute(int i) {
            this.minute_ = i;
        }

        private void clearMinute() {
            this.minute_ = 0;
        }

        @Override // com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.CalendarOrBuilder
        public int getSecond() {
            return this.second_;
        }

        private void setSecond(int i) {
            this.second_ = i;
        }

        private void clearSecond() {
            this.second_ = 0;
        }

        @Override // com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.CalendarOrBuilder
        public int getMillisecond() {
            return this.millisecond_;
        }

        private void setMillisecond(int i) {
            this.millisecond_ = i;
        }

        private void clearMillisecond() {
            this.millisecond_ = 0;
        }

        @Override // com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.CalendarOrBuilder
        public String getTimeZoneId() {
            return this.timeZoneId_;
        }

        @Override // com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.CalendarOrBuilder
        public ByteString getTimeZoneIdBytes() {
            return ByteString.copyFromUtf8(this.timeZoneId_);
        }

        private void setTimeZoneId(String str) {
            str.getClass();
            this.timeZoneId_ = str;
        }

        private void clearTimeZoneId() {
            this.timeZoneId_ = getDefaultInstance().getTimeZoneId();
        }

        private void setTimeZoneIdBytes(ByteString byteString) {
            checkByteStringIsUtf8(byteString);
            this.timeZoneId_ = byteString.toStringUtf8();
        }

        public static Calendar parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (Calendar) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static Calendar parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (Calendar) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static Calendar parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (Calendar) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static Calendar parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (Calendar) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static Calendar parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return (Calendar) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static Calendar parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (Calendar) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
        }

        public static Calendar parseFrom(InputStream inputStream) throws IOException {
            return (Calendar) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Calendar parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (Calendar) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static Calendar parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (Calendar) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Calendar parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (Calendar) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static Calendar parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (Calendar) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static Calendar parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (Calendar) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(Calendar calendar) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(calendar);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Calendar, Builder> implements CalendarOrBuilder {
            private Builder() {
                super(Calendar.DEFAULT_INSTANCE);
            }

            @Override // com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.CalendarOrBuilder
            public int getYear() {
                return ((Calendar) this.instance).getYear();
            }

            public Builder setYear(int i) {
                copyOnWrite();
                ((Calendar) this.instance).setYear(i);
                return this;
            }

            public Builder clearYear() {
                copyOnWrite();
                ((Calendar) this.instance).clearYear();
                return this;
            }

            @Override // com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.CalendarOrBuilder
            public int getMonth() {
                return ((Calendar) this.instance).getMonth();
            }

            public Builder setMonth(int i) {
                copyOnWrite();
                ((Calendar) this.instance).setMonth(i);
                return this;
            }

            public Builder clearMonth() {
                copyOnWrite();
                ((Calendar) this.instance).clearMonth();
                return this;
            }

            @Override // com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.CalendarOrBuilder
            public int getDayOfMonth() {
                return ((Calendar) this.instance).getDayOfMonth();
            }

            public Builder setDayOfMonth(int i) {
                copyOnWrite();
                ((Calendar) this.instance).setDayOfMonth(i);
                return this;
            }

            public Builder clearDayOfMonth() {
                copyOnWrite();
                ((Calendar) this.instance).clearDayOfMonth();
                return this;
            }

            @Override // com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.CalendarOrBuilder
            public int getHourOfDay() {
                return ((Calendar) this.instance).getHourOfDay();
            }

            public Builder setHourOfDay(int i) {
                copyOnWrite();
                ((Calendar) this.instance).setHourOfDay(i);
                return this;
            }

            public Builder clearHourOfDay() {
                copyOnWrite();
                ((Calendar) this.instance).clearHourOfDay();
                return this;
            }

            @Override // com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.CalendarOrBuilder
            public int getMinute() {
                return ((Calendar) this.instance).getMinute();
            }

            public Builder setMinute(int i) {
                copyOnWrite();
                ((Calendar) this.instance).setMinute(i);
                return this;
            }

            public Builder clearMinute() {
                copyOnWrite();
                ((Calendar) this.instance).clearMinute();
                return this;
            }

            @Override // com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.CalendarOrBuilder
            public int getSecond() {
                return ((Calendar) this.instance).getSecond();
            }

            public Builder setSecond(int i) {
                copyOnWrite();
                ((Calendar) this.instance).setSecond(i);
                return this;
            }

            public Builder clearSecond() {
                copyOnWrite();
                ((Calendar) this.instance).clearSecond();
                return this;
            }

            @Override // com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.CalendarOrBuilder
            public int getMillisecond() {
                return ((Calendar) this.instance).getMillisecond();
            }

            public Builder setMillisecond(int i) {
                copyOnWrite();
                ((Calendar) this.instance).setMillisecond(i);
                return this;
            }

            public Builder clearMillisecond() {
                copyOnWrite();
                ((Calendar) this.instance).clearMillisecond();
                return this;
            }

            @Override // com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.CalendarOrBuilder
            public String getTimeZoneId() {
                return ((Calendar) this.instance).getTimeZoneId();
            }

            @Override // com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.CalendarOrBuilder
            public ByteString getTimeZoneIdBytes() {
                return ((Calendar) this.instance).getTimeZoneIdBytes();
            }

            public Builder setTimeZoneId(String str) {
                copyOnWrite();
                ((Calendar) this.instance).setTimeZoneId(str);
                return this;
            }

            public Builder clearTimeZoneId() {
                copyOnWrite();
                ((Calendar) this.instance).clearTimeZoneId();
                return this;
            }

            public Builder setTimeZoneIdBytes(ByteString byteString) {
                copyOnWrite();
                ((Calendar) this.instance).setTimeZoneIdBytes(byteString);
                return this;
            }
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object firstArg, Object secondArg) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new Calendar();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0004\u0004\u0004\u0005\u0004\u0006\u0004\u0007\u0004\b\u0208", new Object[]{"year_", "month_", "dayOfMonth_", "hourOfDay_", "minute_", "second_", "millisecond_", "timeZoneId_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<Calendar> parser = PARSER;
                    if (parser == null) {
                        synchronized (Calendar.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            Calendar calendar = new Calendar();
            DEFAULT_INSTANCE = calendar;
            GeneratedMessageLite.registerDefaultInstance(Calendar.class, calendar);
        }

        public static Calendar getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Calendar> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static final class Consumption extends GeneratedMessageLite<Consumption, Consumption.Builder> implements ConsumptionOrBuilder {
        private static final Consumption DEFAULT_INSTANCE;
        public static final int ENERGY_FIELD_NUMBER = 2;
        public static final int FUEL_FIELD_NUMBER = 1;
        private static volatile Parser<Consumption> PARSER;
        private Object consumptionType_;
        private int consumptionTypeCase_ = 0;

        private Consumption() {
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object firstArg, Object secondArg) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new Consumption();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000", new Object[]{"consumptionType_", "consumptionTypeCase_", Volume.class, Energy.class});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<Consumption> parser = PARSER;
                    if (parser == null) {
                        synchronized (Consumption.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public enum ConsumptionTypeCase {
            FUEL(1),
            ENERGY(2),
            CONSUMPTIONTYPE_NOT_SET(0);
            
            private final int value;

            ConsumptionTypeCase(int i) {
                this.value = i;
            }

            @Deprecated
            public static ConsumptionTypeCase valueOf(int i) {
                return forNumber(i);
            }

            public static ConsumptionTypeCase forNumber(int i) {
                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            return null;
                        }
                        return ENERGY;
                    }
                    return FUEL;
                }
                return CONSUMPTIONTYPE_NOT_SET;
            }

            public int getNumber() {
                return this.value;
            }
        }

        @Override // com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.ConsumptionOrBuilder
        public ConsumptionTypeCase getConsumptionTypeCase() {
            return ConsumptionTypeCase.forNumber(this.consumptionTypeCase_);
        }

        private void clearConsumptionType() {
            this.consumptionTypeCase_ = 0;
            this.consumptionType_ = null;
        }

        @Override // com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.ConsumptionOrBuilder
        public boolean hasFuel() {
            return this.consumptionTypeCase_ == 1;
        }

        @Override // com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.ConsumptionOrBuilder
        public Volume getFuel() {
            if (this.consumptionTypeCase_ == 1) {
                return (Volume) this.consumptionType_;
            }
            return Volume.getDefaultInstance();
        }

        private void setFuel(Volume volume) {
            volume.getClass();
            this.consumptionType_ = volume;
            this.consumptionTypeCase_ = 1;
        }

        private void mergeFuel(Volume volume) {
            volume.getClass();
            if (this.consumptionTypeCase_ == 1 && this.consumptionType_ != Volume.getDefaultInstance()) {
                this.consumptionType_ = ((Volume.Builder) Volume.newBuilder((Volume) this.consumptionType_).mergeFrom(volume)).buildPartial();
            } else {
                this.consumptionType_ = volume;
            }
            this.consumptionTypeCase_ = 1;
        }

        private void clearFuel() {
            if (this.consumptionTypeCase_ == 1) {
                this.consumptionTypeCase_ = 0;
                this.consumptionType_ = null;
            }
        }

        @Override // com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.ConsumptionOrBuilder
        public boolean hasEnergy() {
            return this.consumptionTypeCase_ == 2;
        }

        @Override // com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.ConsumptionOrBuilder
        public Energy getEnergy() {
            if (this.consumptionTypeCase_ == 2) {
                return (Energy) this.consumptionType_;
            }
            return Energy.getDefaultInstance();
        }

        private void setEnergy(Energy energy) {
            energy.getClass();
            this.consumptionType_ = energy;
            this.consumptionTypeCase_ = 2;
        }

        private void mergeEnergy(Energy energy) {
            energy.getClass();
            if (this.consumptionTypeCase_ == 2 && this.consumptionType_ != Energy.getDefaultInstance()) {
                this.consumptionType_ = ((Energy.Builder) Energy.newBuilder((Energy) this.consumptionType_).mergeFrom(energy)).buildPartial();
            } else {
                this.consumptionType_ = energy;
            }
            this.consumptionTypeCase_ = 2;
        }

        private void clearEnergy() {
            if (this.consumptionTypeCase_ == 2) {
                this.consumptionTypeCase_ = 0;
                this.consumptionType_ = null;
            }
        }

        public static Consumption parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (Consumption) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static Consumption parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (Consumption) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static Consumption parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (Consumption) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static Consumption parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (Consumption) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static Consumption parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return (Consumption) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static Consumption parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (Consumption) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
        }

        public static Consumption parseFrom(InputStream inputStream) throws IOException {
            return (Consumption) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Consumption parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (Consumption) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static Consumption parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (Consumption) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Consumption parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (Consumption) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static Consumption parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (Consumption) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static Consumption parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (Consumption) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(Consumption consumption) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(consumption);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Consumption, Builder> implements ConsumptionOrBuilder {
            private Builder() {
                super(Consumption.DEFAULT_INSTANCE);
            }

            @Override // com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.ConsumptionOrBuilder
            public ConsumptionTypeCase getConsumptionTypeCase() {
                return ((Consumption) this.instance).getConsumptionTypeCase();
            }

            public Builder clearConsumptionType() {
                copyOnWrite();
                ((Consumption) this.instance).clearConsumptionType();
                return this;
            }

            @Override // com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.ConsumptionOrBuilder
            public boolean hasFuel() {
                return ((Consumption) this.instance).hasFuel();
            }

            @Override // com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.ConsumptionOrBuilder
            public Volume getFuel() {
                return ((Consumption) this.instance).getFuel();
            }

            public Builder setFuel(Volume volume) {
                copyOnWrite();
                ((Consumption) this.instance).setFuel(volume);
                return this;
            }

            public Builder setFuel(Volume.Builder builder) {
                copyOnWrite();
                ((Consumption) this.instance).setFuel(builder.build());
                return this;
            }

            public Builder mergeFuel(Volume volume) {
                copyOnWrite();
                ((Consumption) this.instance).mergeFuel(volume);
                return this;
            }

            public Builder clearFuel() {
                copyOnWrite();
                ((Consumption) this.instance).clearFuel();
                return this;
            }

            @Override // com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.ConsumptionOrBuilder
            public boolean hasEnergy() {
                return ((Consumption) this.instance).hasEnergy();
            }

            @Override // com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.ConsumptionOrBuilder
            public Energy getEnergy() {
                return ((Consumption) this.instance).getEnergy();
            }

            public Builder setEnergy(Energy energy) {
                copyOnWrite();
                ((Consumption) this.instance).setEnergy(energy);
                return this;
            }

            public Builder setEnergy(Energy.Builder builder) {
                copyOnWrite();
                ((Consumption) this.instance).setEnergy(builder.build());
                return this;
            }

            public Builder mergeEnergy(Energy energy) {
                copyOnWrite();
                ((Consumption) this.instance).mergeEnergy(energy);
                return this;
            }

            public Builder clearEnergy() {
                copyOnWrite();
                ((Consumption) this.instance).clearEnergy();
                return this;
            }
        }

        public static Consumption getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Consumption> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            Consumption consumption = new Consumption();
            DEFAULT_INSTANCE = consumption;
            GeneratedMessageLite.registerDefaultInstance(Consumption.class, consumption);
        }
    }

    public static final class Volume extends GeneratedMessageLite<Volume, Volume.Builder> implements VolumeOrBuilder {
        private static final Volume DEFAULT_INSTANCE;
        private static volatile Parser<Volume> PARSER;
        public static final int RAW_VALUE_FIELD_NUMBER = 1;
        private double rawValue_;

        private Volume() {
        }

        @Override // com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.VolumeOrBuilder
        public double getRawValue() {
            return this.rawValue_;
        }

        private void setRawValue(double d) {
            this.rawValue_ = d;
        }

        private void clearRawValue() {
            this.rawValue_ = 0.0d;
        }

        public static Volume parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (Volume) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static Volume parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (Volume) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static Volume parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (Volume) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static Volume parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (Volume) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static Volume parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return (Volume) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static Volume parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (Volume) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
        }

        public static Volume parseFrom(InputStream inputStream) throws IOException {
            return (Volume) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Volume parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (Volume) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static Volume parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (Volume) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Volume parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (Volume) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static Volume parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (Volume) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static Volume parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (Volume) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(Volume volume) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(volume);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Volume, Builder> implements VolumeOrBuilder {
            private Builder() {
                super(Volume.DEFAULT_INSTANCE);
            }

            @Override // com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.VolumeOrBuilder
            public double getRawValue() {
                return ((Volume) this.instance).getRawValue();
            }

            public Builder setRawValue(double d) {
                copyOnWrite();
                ((Volume) this.instance).setRawValue(d);
                return this;
            }

            public Builder clearRawValue() {
                copyOnWrite();
                ((Volume) this.instance).clearRawValue();
                return this;
            }
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object firstArg, Object secondArg) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new Volume();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0000", new Object[]{"rawValue_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<Volume> parser = PARSER;
                    if (parser == null) {
                        synchronized (Volume.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            Volume volume = new Volume();
            DEFAULT_INSTANCE = volume;
            GeneratedMessageLite.registerDefaultInstance(Volume.class, volume);
        }

        public static Volume getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Volume> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static final class Energy extends GeneratedMessageLite<Energy, Energy.Builder> implements EnergyOrBuilder {
        private static final Energy DEFAULT_INSTANCE;
        private static volatile Parser<Energy> PARSER = null;
        public static final int RAW_VALUE_FIELD_NUMBER = 1;
        private double rawValue_;

        private Energy() {
        }

        @Override // com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.EnergyOrBuilder
        public double getRawValue() {
            return this.rawValue_;
        }

        private void setRawValue(double d) {
            this.rawValue_ = d;
        }

        private void clearRawValue() {
            this.rawValue_ = 0.0d;
        }

        public static Energy parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (Energy) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static Energy parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (Energy) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static Energy parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (Energy) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static Energy parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (Energy) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static Energy parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return (Energy) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static Energy parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (Energy) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
        }

        public static Energy parseFrom(InputStream inputStream) throws IOException {
            return (Energy) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Energy parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (Energy) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static Energy parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (Energy) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Energy parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (Energy) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static Energy parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (Energy) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static Energy parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (Energy) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(Energy energy) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(energy);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Energy, Builder> implements EnergyOrBuilder {
            private Builder() {
                super(Energy.DEFAULT_INSTANCE);
            }

            @Override // com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.EnergyOrBuilder
            public double getRawValue() {
                return ((Energy) this.instance).getRawValue();
            }

            public Builder setRawValue(double d) {
                copyOnWrite();
                ((Energy) this.instance).setRawValue(d);
                return this;
            }

            public Builder clearRawValue() {
                copyOnWrite();
                ((Energy) this.instance).clearRawValue();
                return this;
            }
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object firstArg, Object secondArg) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new Energy();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0000", new Object[]{"rawValue_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<Energy> parser = PARSER;
                    if (parser == null) {
                        synchronized (Energy.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            Energy energy = new Energy();
            DEFAULT_INSTANCE = energy;
            GeneratedMessageLite.registerDefaultInstance(Energy.class, energy);
        }

        public static Energy getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Energy> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static final class GeoPoint extends GeneratedMessageLite<GeoPoint, GeoPoint.Builder> implements GeoPointOrBuilder {
        private static final GeoPoint DEFAULT_INSTANCE;
        public static final int LATITUDE_FIELD_NUMBER = 1;
        public static final int LONGITUDE_FIELD_NUMBER = 2;
        private static volatile Parser<GeoPoint> PARSER;
        private double latitude_;
        private double longitude_;

        private GeoPoint() {
        }

        @Override // com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.GeoPointOrBuilder
        public double getLatitude() {
            return this.latitude_;
        }

        private void setLatitude(double d) {
            this.latitude_ = d;
        }

        private void clearLatitude() {
            this.latitude_ = 0.0d;
        }

        @Override // com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.GeoPointOrBuilder
        public double getLongitude() {
            return this.longitude_;
        }

        private void setLongitude(double d) {
            this.longitude_ = d;
        }

        private void clearLongitude() {
            this.longitude_ = 0.0d;
        }

        public static GeoPoint parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (GeoPoint) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static GeoPoint parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (GeoPoint) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static GeoPoint parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (GeoPoint) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static GeoPoint parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (GeoPoint) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static GeoPoint parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return (GeoPoint) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static GeoPoint parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (GeoPoint) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
        }

        public static GeoPoint parseFrom(InputStream inputStream) throws IOException {
            return (GeoPoint) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static GeoPoint parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (GeoPoint) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static GeoPoint parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (GeoPoint) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static GeoPoint parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (GeoPoint) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static GeoPoint parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (GeoPoint) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static GeoPoint parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (GeoPoint) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(GeoPoint geoPoint) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(geoPoint);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<GeoPoint, Builder> implements GeoPointOrBuilder {
            private Builder() {
                super(GeoPoint.DEFAULT_INSTANCE);
            }

            @Override // com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.GeoPointOrBuilder
            public double getLatitude() {
                return ((GeoPoint) this.instance).getLatitude();
            }

            public Builder setLatitude(double d) {
                copyOnWrite();
                ((GeoPoint) this.instance).setLatitude(d);
                return this;
            }

            public Builder clearLatitude() {
                copyOnWrite();
                ((GeoPoint) this.instance).clearLatitude();
                return this;
            }

            @Override // com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.GeoPointOrBuilder
            public double getLongitude() {
                return ((GeoPoint) this.instance).getLongitude();
            }

            public Builder setLongitude(double d) {
                copyOnWrite();
                ((GeoPoint) this.instance).setLongitude(d);
                return this;
            }

            public Builder clearLongitude() {
                copyOnWrite();
                ((GeoPoint) this.instance).clearLongitude();
                return this;
            }
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object firstArg, Object secondArg) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new GeoPoint();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0000\u0002\u0000", new Object[]{"latitude_", "longitude_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<GeoPoint> parser = PARSER;
                    if (parser == null) {
                        synchronized (GeoPoint.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            GeoPoint geoPoint = new GeoPoint();
            DEFAULT_INSTANCE = geoPoint;
            GeneratedMessageLite.registerDefaultInstance(GeoPoint.class, geoPoint);
        }

        public static GeoPoint getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<GeoPoint> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
