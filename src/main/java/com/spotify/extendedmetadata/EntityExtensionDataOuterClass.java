package com.spotify.extendedmetadata;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.Any;
import com.google.protobuf.AnyOrBuilder;
import com.google.protobuf.AnyProto;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class EntityExtensionDataOuterClass {
    private static final Descriptors.Descriptor internal_static_spotify_extendedmetadata_proto_EntityExtensionData_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_spotify_extendedmetadata_proto_EntityExtensionData_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_spotify_extendedmetadata_proto_EntityExtensionDataHeader_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_spotify_extendedmetadata_proto_EntityExtensionDataHeader_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u001bentity_extension_data.proto\u0012\u001espotify.extendedmetadata.proto\u001a\u0019google/protobuf/any.proto\"\u008c\u0001\n\u0019EntityExtensionDataHeader\u0012\u0013\n\u000bstatus_code\u0018\u0001 \u0001(\u0005\u0012\f\n\u0004etag\u0018\u0002 \u0001(\t\u0012\u000e\n\u0006locale\u0018\u0003 \u0001(\t\u0012\u001c\n\u0014cache_ttl_in_seconds\u0018\u0004 \u0001(\u0003\u0012\u001e\n\u0016offline_ttl_in_seconds\u0018\u0005 \u0001(\u0003\"\u00a2\u0001\n\u0013EntityExtensionData\u0012I\n\u0006header\u0018\u0001 \u0001(\u000b29.spotify.extendedmetadata.proto.EntityExtensionDataHeader\u0012\u0012\n\nentity_uri\u0018\u0002 \u0001(\t\u0012,\n\u000eextension_data\u0018\u0003 \u0001(\u000b2\u0014.google.protobuf.AnyB \n\u001ccom.spotify.extendedmetadataH\u0002"}, new Descriptors.FileDescriptor[]{AnyProto.getDescriptor()});
        internal_static_spotify_extendedmetadata_proto_EntityExtensionDataHeader_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_spotify_extendedmetadata_proto_EntityExtensionDataHeader_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_spotify_extendedmetadata_proto_EntityExtensionDataHeader_descriptor, new String[]{"StatusCode", "Etag", "Locale", "CacheTtlInSeconds", "OfflineTtlInSeconds"});
        internal_static_spotify_extendedmetadata_proto_EntityExtensionData_descriptor = getDescriptor().getMessageTypes().get(1);
        internal_static_spotify_extendedmetadata_proto_EntityExtensionData_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_spotify_extendedmetadata_proto_EntityExtensionData_descriptor, new String[]{"Header", "EntityUri", "ExtensionData"});
        AnyProto.getDescriptor();
    }

    public interface EntityExtensionDataOrBuilder extends MessageOrBuilder {
        String getEntityUri();

        ByteString getEntityUriBytes();

        Any getExtensionData();

        AnyOrBuilder getExtensionDataOrBuilder();

        EntityExtensionDataHeader getHeader();

        EntityExtensionDataHeaderOrBuilder getHeaderOrBuilder();

        boolean hasEntityUri();

        boolean hasExtensionData();

        boolean hasHeader();
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    private EntityExtensionDataOuterClass() {
    }

    public interface EntityExtensionDataHeaderOrBuilder extends MessageOrBuilder {
        long getCacheTtlInSeconds();

        String getEtag();

        ByteString getEtagBytes();

        String getLocale();

        ByteString getLocaleBytes();

        long getOfflineTtlInSeconds();

        int getStatusCode();

        boolean hasCacheTtlInSeconds();

        boolean hasEtag();

        boolean hasLocale();

        boolean hasOfflineTtlInSeconds();

        boolean hasStatusCode();
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static final class EntityExtensionDataHeader extends GeneratedMessageV3 implements EntityExtensionDataHeaderOrBuilder {
        public static final int CACHE_TTL_IN_SECONDS_FIELD_NUMBER = 4;
        public static final int ETAG_FIELD_NUMBER = 2;
        public static final int LOCALE_FIELD_NUMBER = 3;
        public static final int OFFLINE_TTL_IN_SECONDS_FIELD_NUMBER = 5;
        public static final int STATUS_CODE_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        private static final EntityExtensionDataHeader DEFAULT_INSTANCE = new EntityExtensionDataHeader();

        @Deprecated
        public static final Parser<EntityExtensionDataHeader> PARSER = new AbstractParser<EntityExtensionDataHeader>() {
            public EntityExtensionDataHeader parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                Builder builder = EntityExtensionDataHeader.newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                    return builder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e2) {
                    throw e2.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e3) {
                    throw new InvalidProtocolBufferException(e3).setUnfinishedMessage(builder.buildPartial());
                }
            }
        };
        private int bitField0_;
        private long cacheTtlInSeconds_;
        private volatile Object etag_;
        private volatile Object locale_;
        private long offlineTtlInSeconds_;
        private int statusCode_;

        private EntityExtensionDataHeader() {
            this.statusCode_ = 0;
            this.etag_ = "";
            this.locale_ = "";
            this.cacheTtlInSeconds_ = 0L;
            this.offlineTtlInSeconds_ = 0L;
        }

        private EntityExtensionDataHeader(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.statusCode_ = 0;
            this.etag_ = "";
            this.locale_ = "";
            this.cacheTtlInSeconds_ = 0L;
            this.offlineTtlInSeconds_ = 0L;
        }

        public static EntityExtensionDataHeader getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return EntityExtensionDataOuterClass.internal_static_spotify_extendedmetadata_proto_EntityExtensionDataHeader_descriptor;
        }

        public static EntityExtensionDataHeader parseDelimitedFrom(InputStream input) throws IOException {
            return (EntityExtensionDataHeader) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static EntityExtensionDataHeader parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (EntityExtensionDataHeader) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static EntityExtensionDataHeader parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static EntityExtensionDataHeader parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static EntityExtensionDataHeader parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static EntityExtensionDataHeader parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static EntityExtensionDataHeader parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static EntityExtensionDataHeader parseFrom(CodedInputStream input) throws IOException {
            return (EntityExtensionDataHeader) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static EntityExtensionDataHeader parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static EntityExtensionDataHeader parseFrom(InputStream input) throws IOException {
            return (EntityExtensionDataHeader) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static EntityExtensionDataHeader parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (EntityExtensionDataHeader) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static EntityExtensionDataHeader parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (EntityExtensionDataHeader) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Parser<EntityExtensionDataHeader> parser() {
            return PARSER;
        }

        public long getCacheTtlInSeconds() {
            return this.cacheTtlInSeconds_;
        }

        public String getEtag() {
            Object ref = this.etag_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            ByteString bs = (ByteString) ref;
            if (bs.isValidUtf8()) {
                this.etag_ = s;
            }
            return s;
        }

        public ByteString getEtagBytes() {
            Object ref = this.etag_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.etag_ = b;
            return b;
        }

        public String getLocale() {
            Object ref = this.locale_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            ByteString bs = (ByteString) ref;
            if (bs.isValidUtf8()) {
                this.locale_ = s;
            }
            return s;
        }

        public ByteString getLocaleBytes() {
            Object ref = this.locale_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.locale_ = b;
            return b;
        }

        public long getOfflineTtlInSeconds() {
            return this.offlineTtlInSeconds_;
        }

        public Parser<EntityExtensionDataHeader> getParserForType() {
            return PARSER;
        }

        public int getStatusCode() {
            return this.statusCode_;
        }

        public boolean hasCacheTtlInSeconds() {
            return (this.bitField0_ & 8) != 0;
        }

        public boolean hasEtag() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasLocale() {
            return (this.bitField0_ & 4) != 0;
        }

        public boolean hasOfflineTtlInSeconds() {
            return (this.bitField0_ & 16) != 0;
        }

        public boolean hasStatusCode() {
            return (this.bitField0_ & 1) != 0;
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return EntityExtensionDataOuterClass.internal_static_spotify_extendedmetadata_proto_EntityExtensionDataHeader_fieldAccessorTable.ensureFieldAccessorsInitialized(EntityExtensionDataHeader.class, Builder.class);
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new EntityExtensionDataHeader();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(EntityExtensionDataHeader prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public EntityExtensionDataHeader getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements EntityExtensionDataHeaderOrBuilder {
            private int bitField0_;
            private long cacheTtlInSeconds_;
            private Object etag_;
            private Object locale_;
            private long offlineTtlInSeconds_;
            private int statusCode_;

            private Builder() {
                this.etag_ = "";
                this.locale_ = "";
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.etag_ = "";
                this.locale_ = "";
            }

            public EntityExtensionDataHeader build() {
                EntityExtensionDataHeader result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }

            public EntityExtensionDataHeader buildPartial() {
                EntityExtensionDataHeader result = new EntityExtensionDataHeader(this);
                if (this.bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            public EntityExtensionDataHeader getDefaultInstanceForType() {
                return EntityExtensionDataHeader.getDefaultInstance();
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }

            public Builder clear() {
                super.clear();
                this.bitField0_ = 0;
                this.statusCode_ = 0;
                this.etag_ = "";
                this.locale_ = "";
                this.cacheTtlInSeconds_ = 0;
                this.offlineTtlInSeconds_ = 0;
                return this;
            }

            private void buildPartial0(EntityExtensionDataHeader result) {
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) != 0) {
                    result.statusCode_ = this.statusCode_;
                    to_bitField0_ = 0 | 1;
                }
                if ((from_bitField0_ & 2) != 0) {
                    result.etag_ = this.etag_;
                    to_bitField0_ |= 2;
                }
                if ((from_bitField0_ & 4) != 0) {
                    result.locale_ = this.locale_;
                    to_bitField0_ |= 4;
                }
                if ((from_bitField0_ & 8) != 0) {
                    result.cacheTtlInSeconds_ = this.cacheTtlInSeconds_;
                    to_bitField0_ |= 8;
                }
                if ((from_bitField0_ & 16) != 0) {
                    result.offlineTtlInSeconds_ = this.offlineTtlInSeconds_;
                    to_bitField0_ |= 16;
                }
                result.bitField0_ |= to_bitField0_;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return EntityExtensionDataOuterClass.internal_static_spotify_extendedmetadata_proto_EntityExtensionDataHeader_descriptor;
            }

            public Builder clearCacheTtlInSeconds() {
                this.bitField0_ &= -9;
                this.cacheTtlInSeconds_ = 0L;
                onChanged();
                return this;
            }

            public Builder clearEtag() {
                this.etag_ = EntityExtensionDataHeader.getDefaultInstance().getEtag();
                this.bitField0_ &= -3;
                onChanged();
                return this;
            }

            public Builder clearLocale() {
                this.locale_ = EntityExtensionDataHeader.getDefaultInstance().getLocale();
                this.bitField0_ &= -5;
                onChanged();
                return this;
            }

            public Builder clearOfflineTtlInSeconds() {
                this.bitField0_ &= -17;
                this.offlineTtlInSeconds_ = 0L;
                onChanged();
                return this;
            }

            public Builder clearStatusCode() {
                this.bitField0_ &= -2;
                this.statusCode_ = 0;
                onChanged();
                return this;
            }

            public long getCacheTtlInSeconds() {
                return this.cacheTtlInSeconds_;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return EntityExtensionDataOuterClass.internal_static_spotify_extendedmetadata_proto_EntityExtensionDataHeader_descriptor;
            }

            public String getEtag() {
                Object ref = this.etag_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                ByteString bs = (ByteString) ref;
                if (bs.isValidUtf8()) {
                    this.etag_ = s;
                }
                return s;
            }

            public ByteString getEtagBytes() {
                Object ref = this.etag_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.etag_ = b;
                return b;
            }

            public String getLocale() {
                Object ref = this.locale_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                ByteString bs = (ByteString) ref;
                if (bs.isValidUtf8()) {
                    this.locale_ = s;
                }
                return s;
            }

            public ByteString getLocaleBytes() {
                Object ref = this.locale_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.locale_ = b;
                return b;
            }

            public long getOfflineTtlInSeconds() {
                return this.offlineTtlInSeconds_;
            }

            public int getStatusCode() {
                return this.statusCode_;
            }

            public boolean hasCacheTtlInSeconds() {
                return (this.bitField0_ & 8) != 0;
            }

            public boolean hasEtag() {
                return (this.bitField0_ & 2) != 0;
            }

            public boolean hasLocale() {
                return (this.bitField0_ & 4) != 0;
            }

            public boolean hasOfflineTtlInSeconds() {
                return (this.bitField0_ & 16) != 0;
            }

            public boolean hasStatusCode() {
                return (this.bitField0_ & 1) != 0;
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return EntityExtensionDataOuterClass.internal_static_spotify_extendedmetadata_proto_EntityExtensionDataHeader_fieldAccessorTable.ensureFieldAccessorsInitialized(EntityExtensionDataHeader.class, Builder.class);
            }

            public Builder setCacheTtlInSeconds(long value) {
                this.cacheTtlInSeconds_ = value;
                this.bitField0_ |= 8;
                onChanged();
                return this;
            }

            public Builder setEtag(String value) {
                if (value != null) {
                    this.etag_ = value;
                    this.bitField0_ |= 2;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setEtagBytes(ByteString value) {
                if (value != null) {
                    this.etag_ = value;
                    this.bitField0_ |= 2;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setLocale(String value) {
                if (value != null) {
                    this.locale_ = value;
                    this.bitField0_ |= 4;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setLocaleBytes(ByteString value) {
                if (value != null) {
                    this.locale_ = value;
                    this.bitField0_ |= 4;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setOfflineTtlInSeconds(long value) {
                this.offlineTtlInSeconds_ = value;
                this.bitField0_ |= 16;
                onChanged();
                return this;
            }

            public Builder setStatusCode(int value) {
                this.statusCode_ = value;
                this.bitField0_ |= 1;
                onChanged();
                return this;
            }
        }
    }

    public static final class EntityExtensionData extends GeneratedMessageV3 implements EntityExtensionDataOrBuilder {
        public static final int ENTITY_URI_FIELD_NUMBER = 2;
        public static final int EXTENSION_DATA_FIELD_NUMBER = 3;
        public static final int HEADER_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        private static final EntityExtensionData DEFAULT_INSTANCE = new EntityExtensionData();

        @Deprecated
        public static final Parser<EntityExtensionData> PARSER = new AbstractParser<EntityExtensionData>() {
            public EntityExtensionData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                Builder builder = EntityExtensionData.newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                    return builder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e2) {
                    throw e2.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e3) {
                    throw new InvalidProtocolBufferException(e3).setUnfinishedMessage(builder.buildPartial());
                }
            }
        };
        private int bitField0_;
        private Any extensionData_;
        private EntityExtensionDataHeader header_;
        private volatile Object entityUri_;

        private EntityExtensionData() {
            this.entityUri_ = "";
        }

        private EntityExtensionData(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.entityUri_ = "";
        }

        public static EntityExtensionData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return EntityExtensionDataOuterClass.internal_static_spotify_extendedmetadata_proto_EntityExtensionData_descriptor;
        }

        public static EntityExtensionData parseDelimitedFrom(InputStream input) throws IOException {
            return (EntityExtensionData) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static EntityExtensionData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (EntityExtensionData) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static EntityExtensionData parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static EntityExtensionData parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static EntityExtensionData parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static EntityExtensionData parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static EntityExtensionData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static EntityExtensionData parseFrom(CodedInputStream input) throws IOException {
            return (EntityExtensionData) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static EntityExtensionData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static EntityExtensionData parseFrom(InputStream input) throws IOException {
            return (EntityExtensionData) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static EntityExtensionData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (EntityExtensionData) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static EntityExtensionData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (EntityExtensionData) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Parser<EntityExtensionData> parser() {
            return PARSER;
        }

        public String getEntityUri() {
            Object ref = this.entityUri_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            ByteString bs = (ByteString) ref;
            if (bs.isValidUtf8()) {
                this.entityUri_ = s;
            }
            return s;
        }

        public ByteString getEntityUriBytes() {
            Object ref = this.entityUri_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.entityUri_ = b;
            return b;
        }

        public Any getExtensionData() {
            Any any = this.extensionData_;
            return any == null ? Any.getDefaultInstance() : any;
        }

        public AnyOrBuilder getExtensionDataOrBuilder() {
            Any any = this.extensionData_;
            return any == null ? Any.getDefaultInstance() : any;
        }

        public EntityExtensionDataHeader getHeader() {
            EntityExtensionDataHeader header = this.header_;
            return header == null ? EntityExtensionDataHeader.getDefaultInstance() : header;
        }

        public EntityExtensionDataHeaderOrBuilder getHeaderOrBuilder() {
            EntityExtensionDataHeader header = this.header_;
            return header == null ? EntityExtensionDataHeader.getDefaultInstance() : header;
        }

        public Parser<EntityExtensionData> getParserForType() {
            return PARSER;
        }

        public boolean hasEntityUri() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasExtensionData() {
            return (this.bitField0_ & 4) != 0;
        }

        public boolean hasHeader() {
            return (this.bitField0_ & 1) != 0;
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return EntityExtensionDataOuterClass.internal_static_spotify_extendedmetadata_proto_EntityExtensionData_fieldAccessorTable.ensureFieldAccessorsInitialized(EntityExtensionData.class, Builder.class);
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new EntityExtensionData();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(EntityExtensionData prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public EntityExtensionData getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements EntityExtensionDataOrBuilder {
            private int bitField0_;
            private SingleFieldBuilderV3<Any, Any.Builder, AnyOrBuilder> extensionDataBuilder_;
            private Any extensionData_;
            private SingleFieldBuilderV3<EntityExtensionDataHeader, EntityExtensionDataHeader.Builder, EntityExtensionDataHeaderOrBuilder> headerBuilder_;
            private EntityExtensionDataHeader header_;
            private Object entityUri_;

            private Builder() {
                this.entityUri_ = "";
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.entityUri_ = "";
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return EntityExtensionDataOuterClass.internal_static_spotify_extendedmetadata_proto_EntityExtensionData_descriptor;
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return EntityExtensionDataOuterClass.internal_static_spotify_extendedmetadata_proto_EntityExtensionData_fieldAccessorTable.ensureFieldAccessorsInitialized(EntityExtensionData.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getHeaderFieldBuilder();
                    getExtensionDataFieldBuilder();
                }
            }

            public Builder clear() {
                super.clear();
                this.bitField0_ = 0;
                this.header_ = null;
                SingleFieldBuilderV3<EntityExtensionDataHeader, EntityExtensionDataHeader.Builder, EntityExtensionDataHeaderOrBuilder> headerFieldBuilder = this.headerBuilder_;
                if (headerFieldBuilder != null) {
                    headerFieldBuilder.dispose();
                    this.headerBuilder_ = null;
                }
                this.entityUri_ = "";
                this.extensionData_ = null;
                SingleFieldBuilderV3<Any, Any.Builder, AnyOrBuilder> singleFieldBuilderV3 = this.extensionDataBuilder_;
                if (singleFieldBuilderV3 != null) {
                    singleFieldBuilderV3.dispose();
                    this.extensionDataBuilder_ = null;
                }
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return EntityExtensionDataOuterClass.internal_static_spotify_extendedmetadata_proto_EntityExtensionData_descriptor;
            }

            public EntityExtensionData getDefaultInstanceForType() {
                return EntityExtensionData.getDefaultInstance();
            }

            public EntityExtensionData build() {
                EntityExtensionData result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }

            public EntityExtensionData buildPartial() {
                EntityExtensionData result = new EntityExtensionData(this);
                if (this.bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            private void buildPartial0(EntityExtensionData result) {
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) != 0) {
                    SingleFieldBuilderV3<EntityExtensionDataHeader, EntityExtensionDataHeader.Builder, EntityExtensionDataHeaderOrBuilder> headerFieldBuilder = this.headerBuilder_;
                    result.header_ = headerFieldBuilder == null ? this.header_ : headerFieldBuilder.build();
                    to_bitField0_ = 0 | 1;
                }
                if ((from_bitField0_ & 2) != 0) {
                    result.entityUri_ = this.entityUri_;
                    to_bitField0_ |= 2;
                }
                if ((from_bitField0_ & 4) != 0) {
                    SingleFieldBuilderV3<Any, Any.Builder, AnyOrBuilder> singleFieldBuilderV3 = this.extensionDataBuilder_;
                    result.extensionData_ = singleFieldBuilderV3 == null ? this.extensionData_ : singleFieldBuilderV3.build();
                    to_bitField0_ |= 4;
                }
                result.bitField0_ |= to_bitField0_;
            }

            public boolean hasHeader() {
                return (this.bitField0_ & 1) != 0;
            }

            public EntityExtensionDataHeader getHeader() {
                SingleFieldBuilderV3<EntityExtensionDataHeader, EntityExtensionDataHeader.Builder, EntityExtensionDataHeaderOrBuilder> headerFieldBuilder = this.headerBuilder_;
                if (headerFieldBuilder == null) {
                    EntityExtensionDataHeader header = this.header_;
                    return header == null ? EntityExtensionDataHeader.getDefaultInstance() : header;
                }
                return headerFieldBuilder.getMessage();
            }

            public Builder setHeader(EntityExtensionDataHeader value) {
                SingleFieldBuilderV3<EntityExtensionDataHeader, EntityExtensionDataHeader.Builder, EntityExtensionDataHeaderOrBuilder> headerFieldBuilder = this.headerBuilder_;
                if (headerFieldBuilder == null) {
                    if (value != null) {
                        this.header_ = value;
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    headerFieldBuilder.setMessage(value);
                }
                this.bitField0_ |= 1;
                onChanged();
                return this;
            }

            public Builder setHeader(EntityExtensionDataHeader.Builder builderForValue) {
                SingleFieldBuilderV3<EntityExtensionDataHeader, EntityExtensionDataHeader.Builder, EntityExtensionDataHeaderOrBuilder> headerFieldBuilder = this.headerBuilder_;
                if (headerFieldBuilder == null) {
                    this.header_ = builderForValue.build();
                } else {
                    headerFieldBuilder.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 1;
                onChanged();
                return this;
            }

            public Builder mergeHeader(EntityExtensionDataHeader value) {
                SingleFieldBuilderV3<EntityExtensionDataHeader, EntityExtensionDataHeader.Builder, EntityExtensionDataHeaderOrBuilder> headerFieldBuilder = this.headerBuilder_;
                if (headerFieldBuilder == null) {
                    if ((this.bitField0_ & 1) != 0) {
                        EntityExtensionDataHeader header = this.header_;
                        if (header != null && header != EntityExtensionDataHeader.getDefaultInstance()) {
                            getHeaderBuilder().mergeFrom(value);
                            this.bitField0_ |= 1;
                            onChanged();
                            return this;
                        }
                    }
                    this.header_ = value;
                } else {
                    headerFieldBuilder.mergeFrom(value);
                }
                this.bitField0_ |= 1;
                onChanged();
                return this;
            }

            public Builder clearHeader() {
                this.bitField0_ &= -2;
                this.header_ = null;
                SingleFieldBuilderV3<EntityExtensionDataHeader, EntityExtensionDataHeader.Builder, EntityExtensionDataHeaderOrBuilder> headerFieldBuilder = this.headerBuilder_;
                if (headerFieldBuilder != null) {
                    headerFieldBuilder.dispose();
                    this.headerBuilder_ = null;
                }
                onChanged();
                return this;
            }

            public EntityExtensionDataHeader.Builder getHeaderBuilder() {
                this.bitField0_ |= 1;
                onChanged();
                return getHeaderFieldBuilder().getBuilder();
            }

            public EntityExtensionDataHeaderOrBuilder getHeaderOrBuilder() {
                SingleFieldBuilderV3<EntityExtensionDataHeader, EntityExtensionDataHeader.Builder, EntityExtensionDataHeaderOrBuilder> headerFieldBuilder = this.headerBuilder_;
                if (headerFieldBuilder != null) {
                    return headerFieldBuilder.getMessageOrBuilder();
                }
                EntityExtensionDataHeader header = this.header_;
                return header == null ? EntityExtensionDataHeader.getDefaultInstance() : header;
            }

            private SingleFieldBuilderV3<EntityExtensionDataHeader, EntityExtensionDataHeader.Builder, EntityExtensionDataHeaderOrBuilder> getHeaderFieldBuilder() {
                if (this.headerBuilder_ == null) {
                    this.headerBuilder_ = new SingleFieldBuilderV3<>(getHeader(), getParentForChildren(), isClean());
                    this.header_ = null;
                }
                return this.headerBuilder_;
            }

            public boolean hasEntityUri() {
                return (this.bitField0_ & 2) != 0;
            }

            public String getEntityUri() {
                Object ref = this.entityUri_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                ByteString bs = (ByteString) ref;
                if (bs.isValidUtf8()) {
                    this.entityUri_ = s;
                }
                return s;
            }

            public ByteString getEntityUriBytes() {
                Object ref = this.entityUri_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.entityUri_ = b;
                return b;
            }

            public Builder setEntityUri(String value) {
                if (value != null) {
                    this.entityUri_ = value;
                    this.bitField0_ |= 2;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearEntityUri() {
                this.entityUri_ = EntityExtensionData.getDefaultInstance().getEntityUri();
                this.bitField0_ &= -3;
                onChanged();
                return this;
            }

            public Builder setEntityUriBytes(ByteString value) {
                if (value != null) {
                    this.entityUri_ = value;
                    this.bitField0_ |= 2;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public boolean hasExtensionData() {
                return (this.bitField0_ & 4) != 0;
            }

            public Any getExtensionData() {
                SingleFieldBuilderV3<Any, Any.Builder, AnyOrBuilder> singleFieldBuilderV3 = this.extensionDataBuilder_;
                if (singleFieldBuilderV3 == null) {
                    Any any = this.extensionData_;
                    return any == null ? Any.getDefaultInstance() : any;
                }
                return singleFieldBuilderV3.getMessage();
            }

            public Builder setExtensionData(Any value) {
                SingleFieldBuilderV3<Any, Any.Builder, AnyOrBuilder> singleFieldBuilderV3 = this.extensionDataBuilder_;
                if (singleFieldBuilderV3 == null) {
                    if (value != null) {
                        this.extensionData_ = value;
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    singleFieldBuilderV3.setMessage(value);
                }
                this.bitField0_ |= 4;
                onChanged();
                return this;
            }

            public Builder setExtensionData(Any.Builder builderForValue) {
                SingleFieldBuilderV3<Any, Any.Builder, AnyOrBuilder> singleFieldBuilderV3 = this.extensionDataBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.extensionData_ = builderForValue.build();
                } else {
                    singleFieldBuilderV3.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 4;
                onChanged();
                return this;
            }

            public Builder mergeExtensionData(Any value) {
                SingleFieldBuilderV3<Any, Any.Builder, AnyOrBuilder> singleFieldBuilderV3 = this.extensionDataBuilder_;
                if (singleFieldBuilderV3 == null) {
                    if ((this.bitField0_ & 4) != 0) {
                        Any any = this.extensionData_;
                        if (any != null && any != Any.getDefaultInstance()) {
                            getExtensionDataBuilder().mergeFrom(value);
                            this.bitField0_ |= 4;
                            onChanged();
                            return this;
                        }
                    }
                    this.extensionData_ = value;
                } else {
                    singleFieldBuilderV3.mergeFrom(value);
                }
                this.bitField0_ |= 4;
                onChanged();
                return this;
            }

            public Builder clearExtensionData() {
                this.bitField0_ &= -5;
                this.extensionData_ = null;
                SingleFieldBuilderV3<Any, Any.Builder, AnyOrBuilder> singleFieldBuilderV3 = this.extensionDataBuilder_;
                if (singleFieldBuilderV3 != null) {
                    singleFieldBuilderV3.dispose();
                    this.extensionDataBuilder_ = null;
                }
                onChanged();
                return this;
            }

            public Any.Builder getExtensionDataBuilder() {
                this.bitField0_ |= 4;
                onChanged();
                return getExtensionDataFieldBuilder().getBuilder();
            }

            public AnyOrBuilder getExtensionDataOrBuilder() {
                SingleFieldBuilderV3<Any, Any.Builder, AnyOrBuilder> singleFieldBuilderV3 = this.extensionDataBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                }
                Any any = this.extensionData_;
                return any == null ? Any.getDefaultInstance() : any;
            }

            private SingleFieldBuilderV3<Any, Any.Builder, AnyOrBuilder> getExtensionDataFieldBuilder() {
                if (this.extensionDataBuilder_ == null) {
                    this.extensionDataBuilder_ = new SingleFieldBuilderV3<>(getExtensionData(), getParentForChildren(), isClean());
                    this.extensionData_ = null;
                }
                return this.extensionDataBuilder_;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }
}
