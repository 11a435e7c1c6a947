package com.spotify.context;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;
import com.spotify.context.ContextPageOuterClass.ContextPage;
import com.spotify.context.ContextPageOuterClass.ContextPageOrBuilder;
import com.spotify.context.RestrictionsOuterClass.Restrictions;
import com.spotify.context.RestrictionsOuterClass.RestrictionsOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ContextOuterClass {
   private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\rcontext.proto\u0012\u0014spotify.player.proto\u001a\u0012context_page.proto\u001a\u0012restrictions.proto\"\u0090\u0002\n\u0007Context\u0012\u000b\n\u0003uri\u0018\u0001 \u0001(\t\u0012\u000b\n\u0003url\u0018\u0002 \u0001(\t\u0012=\n\bmetadata\u0018\u0003 \u0003(\u000b2+.spotify.player.proto.Context.MetadataEntry\u00128\n\frestrictions\u0018\u0004 \u0001(\u000b2\".spotify.player.proto.Restrictions\u00120\n\u0005pages\u0018\u0005 \u0003(\u000b2!.spotify.player.proto.ContextPage\u0012\u000f\n\u0007loading\u0018\u0006 \u0001(\b\u001a/\n\rMetadataEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\t\u0012\r\n\u0005value\u0018\u0002 \u0001(\t:\u00028\u0001B\u0017\n\u0013com.spotify.contextH\u0002"}, new Descriptors.FileDescriptor[]{ContextPageOuterClass.getDescriptor(), RestrictionsOuterClass.getDescriptor()});
   private static final Descriptors.Descriptor internal_static_spotify_player_proto_Context_descriptor = getDescriptor().getMessageTypes().get(0);
   private static final GeneratedMessageV3.FieldAccessorTable internal_static_spotify_player_proto_Context_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(ContextOuterClass.internal_static_spotify_player_proto_Context_descriptor, new String[]{"Uri", "Url", "Metadata", "Restrictions", "Pages", "Loading"});
   private static final Descriptors.Descriptor internal_static_spotify_player_proto_Context_MetadataEntry_descriptor;
   private static final GeneratedMessageV3.FieldAccessorTable internal_static_spotify_player_proto_Context_MetadataEntry_fieldAccessorTable;

   public interface ContextOrBuilder extends MessageOrBuilder {
      boolean containsMetadata(String str);

      boolean getLoading();

      @Deprecated
      Map<String, String> getMetadata();

      int getMetadataCount();

      Map<String, String> getMetadataMap();

      String getMetadataOrDefault(String str, String str2);

      String getMetadataOrThrow(String str);

      ContextPage getPages(int i);

      int getPagesCount();

      List<ContextPage> getPagesList();

      ContextPageOrBuilder getPagesOrBuilder(int i);

      List<? extends ContextPageOrBuilder> getPagesOrBuilderList();

      Restrictions getRestrictions();

      RestrictionsOrBuilder getRestrictionsOrBuilder();

      String getUri();

      ByteString getUriBytes();

      String getUrl();

      ByteString getUrlBytes();

      boolean hasLoading();

      boolean hasRestrictions();

      boolean hasUri();

      boolean hasUrl();
   }

   private ContextOuterClass() {
   }

   public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
      registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
   }

   public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
   }

   public static Descriptors.FileDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      Descriptors.Descriptor mutableDescriptor = internal_static_spotify_player_proto_Context_descriptor.getNestedTypes().get(0);
      internal_static_spotify_player_proto_Context_MetadataEntry_descriptor = mutableDescriptor;
      internal_static_spotify_player_proto_Context_MetadataEntry_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(mutableDescriptor, new String[]{"Key", "Value"});
      ContextPageOuterClass.getDescriptor();
      RestrictionsOuterClass.getDescriptor();
   }

   public static final class Context extends GeneratedMessageV3 implements ContextOrBuilder {
      public static final int LOADING_FIELD_NUMBER = 6;
      public static final int METADATA_FIELD_NUMBER = 3;
      public static final int PAGES_FIELD_NUMBER = 5;
      public static final int RESTRICTIONS_FIELD_NUMBER = 4;
      public static final int URI_FIELD_NUMBER = 1;
      public static final int URL_FIELD_NUMBER = 2;
      private static final Context DEFAULT_INSTANCE = new Context();
      @Deprecated
      public static final Parser<Context> PARSER = new AbstractParser<Context>() {
         public Context parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            Context.Builder $$builder = Context.newBuilder();
            try {
               $$builder.mergeFrom(input, extensionRegistry);
               return $$builder.buildPartial();
            } catch (InvalidProtocolBufferException e) {
               throw e.setUnfinishedMessage($$builder.buildPartial());
            } catch (UninitializedMessageException e2) {
               throw e2.asInvalidProtocolBufferException().setUnfinishedMessage($$builder.buildPartial());
            } catch (IOException e3) {
               throw new InvalidProtocolBufferException(e3).setUnfinishedMessage($$builder.buildPartial());
            }
         }
      };
      private static final long serialVersionUID = 0;
      private int bitField0_;
      private MapField<String, String> metadata_;
      private boolean loading_;
      private List<ContextPage> pages_;
      private Restrictions restrictions_;
      private volatile Object uri_;
      private volatile Object url_;

      private Context(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
         this.uri_ = "";
         this.url_ = "";
         this.loading_ = false;
      }

      private Context() {
         this.uri_ = "";
         this.url_ = "";
         this.loading_ = false;
         this.pages_ = Collections.emptyList();
      }

      public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
         return new Context();
      }

      public static final Descriptors.Descriptor getDescriptor() {
         return ContextOuterClass.internal_static_spotify_player_proto_Context_descriptor;
      }

      public String getUri() {
         Object ref = this.uri_;
         if (ref instanceof String) {
            return (String) ref;
         }
         ByteString bs = (ByteString) ref;
         String s = bs.toStringUtf8();
         if (bs.isValidUtf8()) {
            this.uri_ = s;
         }
         return s;
      }

      public ByteString getUriBytes() {
         Object ref = this.uri_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.uri_ = b;
            return b;
         }
         return (ByteString) ref;
      }

      public String getUrl() {
         Object ref = this.url_;
         if (ref instanceof String) {
            return (String) ref;
         }
         ByteString bs = (ByteString) ref;
         String s = bs.toStringUtf8();
         if (bs.isValidUtf8()) {
            this.url_ = s;
         }
         return s;
      }

      public ByteString getUrlBytes() {
         Object ref = this.url_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.url_ = b;
            return b;
         }
         return (ByteString) ref;
      }

      private MapField<String, String> internalGetMetadata() {
         MapField<String, String> mapField = this.metadata_;
         return mapField == null ? MapField.emptyMapField(MetadataDefaultEntryHolder.defaultEntry) : mapField;
      }

      public int getMetadataCount() {
         return internalGetMetadata().getMap().size();
      }

      public boolean containsMetadata(String key) {
         if (key != null) {
            return internalGetMetadata().getMap().containsKey(key);
         }
         throw new NullPointerException("map key");
      }

      @Deprecated
      public Map<String, String> getMetadata() {
         return getMetadataMap();
      }

      public Map<String, String> getMetadataMap() {
         return internalGetMetadata().getMap();
      }

      public String getMetadataOrDefault(String key, String defaultValue) {
         if (key != null) {
            Map<String, String> map = internalGetMetadata().getMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
         }
         throw new NullPointerException("map key");
      }

      public String getMetadataOrThrow(String key) {
         if (key != null) {
            Map<String, String> map = internalGetMetadata().getMap();
            if (map.containsKey(key)) {
               return map.get(key);
            }
            throw new IllegalArgumentException();
         }
         throw new NullPointerException("map key");
      }

      public boolean hasRestrictions() {
         return (this.bitField0_ & 4) != 0;
      }

      public Restrictions getRestrictions() {
         Restrictions restrictions = this.restrictions_;
         return restrictions == null ? Restrictions.getDefaultInstance() : restrictions;
      }

      public RestrictionsOrBuilder getRestrictionsOrBuilder() {
         Restrictions restrictions = this.restrictions_;
         return restrictions == null ? Restrictions.getDefaultInstance() : restrictions;
      }

      public List<ContextPage> getPagesList() {
         return this.pages_;
      }

      public List<? extends ContextPageOrBuilder> getPagesOrBuilderList() {
         return this.pages_;
      }

      public int getPagesCount() {
         return this.pages_.size();
      }

      public ContextPage getPages(int index) {
         return this.pages_.get(index);
      }

      public ContextPageOrBuilder getPagesOrBuilder(int index) {
         return this.pages_.get(index);
      }

      public boolean hasUri() {
         return (this.bitField0_ & 1) != 0;
      }

      public boolean hasUrl() {
         return (this.bitField0_ & 2) != 0;
      }

      public boolean hasLoading() {
         return (this.bitField0_ & 8) != 0;
      }

      public boolean getLoading() {
         return this.loading_;
      }

      public static Context parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static Context parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static Context parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static Context parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static Context parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static Context parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static Context parseFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static Context parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static Context parseDelimitedFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }

      public static Context parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static Context parseFrom(CodedInputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static Context parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public Builder newBuilderForType() {
         return newBuilder();
      }

      public static Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static Builder newBuilder(Context prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public Builder toBuilder() {
         return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
      }

      public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         return new Builder(parent);
      }

      public static Context getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<Context> parser() {
         return PARSER;
      }

      public Parser<Context> getParserForType() {
         return PARSER;
      }

      public Context getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return ContextOuterClass.internal_static_spotify_player_proto_Context_fieldAccessorTable.ensureFieldAccessorsInitialized(Context.class, Builder.class);
      }

      public MapField internalGetMapField(int number) {
         if (number == 3) {
            return internalGetMetadata();
         }
         throw new RuntimeException("Invalid map field number: " + number);
      }

      public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ContextOrBuilder {
         private int bitField0_;
         private boolean loading_;
         private MapField<String, String> metadata_;
         private SingleFieldBuilderV3<Restrictions, Restrictions.Builder, RestrictionsOrBuilder> restrictionsBuilder_;
         private Restrictions restrictions_;
         private RepeatedFieldBuilderV3<ContextPage, ContextPage.Builder, ContextPageOrBuilder> pagesBuilder_;
         private List<ContextPage> pages_;
         private Object uri_;
         private Object url_;

         public static final Descriptors.Descriptor getDescriptor() {
            return ContextOuterClass.internal_static_spotify_player_proto_Context_descriptor;
         }

         private Builder() {
            this.uri_ = "";
            this.url_ = "";
            this.pages_ = Collections.emptyList();
            maybeForceBuilderInitialization();
         }

         private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.uri_ = "";
            this.url_ = "";
            this.pages_ = Collections.emptyList();
            maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
               getRestrictionsFieldBuilder();
               getPagesFieldBuilder();
            }
         }

         public Builder clear() {
            super.clear();
            this.bitField0_ = 0;
            this.uri_ = "";
            this.url_ = "";
            internalGetMutableMetadata().clear();
            this.restrictions_ = null;
            SingleFieldBuilderV3<Restrictions, Restrictions.Builder, RestrictionsOrBuilder> singleFieldBuilderV3 = this.restrictionsBuilder_;
            if (singleFieldBuilderV3 != null) {
               singleFieldBuilderV3.dispose();
               this.restrictionsBuilder_ = null;
            }
            RepeatedFieldBuilderV3<ContextPage, ContextPage.Builder, ContextPageOrBuilder> repeatedFieldBuilderV3 = this.pagesBuilder_;
            if (repeatedFieldBuilderV3 == null) {
               this.pages_ = Collections.emptyList();
            } else {
               this.pages_ = null;
               repeatedFieldBuilderV3.clear();
            }
            this.bitField0_ &= -17;
            this.loading_ = false;
            return this;
         }

         public Descriptors.Descriptor getDescriptorForType() {
            return ContextOuterClass.internal_static_spotify_player_proto_Context_descriptor;
         }

         public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ContextOuterClass.internal_static_spotify_player_proto_Context_fieldAccessorTable.ensureFieldAccessorsInitialized(Context.class, Builder.class);
         }

         public MapField internalGetMapField(int number) {
            if (number == 3) {
               return internalGetMetadata();
            }
            throw new RuntimeException("Invalid map field number: " + number);
         }

         public MapField internalGetMutableMapField(int number) {
            if (number == 3) {
               return internalGetMutableMetadata();
            }
            throw new RuntimeException("Invalid map field number: " + number);
         }

         public Context getDefaultInstanceForType() {
            return Context.getDefaultInstance();
         }

         public Context build() {
            Context result = buildPartial();
            if (result.isInitialized()) {
               return result;
            }
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
         }

         public Context buildPartial() {
            Context result = new Context(this);
            buildPartialRepeatedFields(result);
            if (this.bitField0_ != 0) {
               buildPartial0(result);
            }
            onBuilt();
            return result;
         }

         private void buildPartialRepeatedFields(Context result) {
            List<ContextPage> list;
            RepeatedFieldBuilderV3<ContextPage, ContextPage.Builder, ContextPageOrBuilder> repeatedFieldBuilderV3 = this.pagesBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                if ((this.bitField0_ & 16) != 0) {
                    this.pages_ = Collections.unmodifiableList(this.pages_);
                    this.bitField0_ &= -17;
                }
                list = this.pages_;
            } else {
                list = repeatedFieldBuilderV3.build();
            }
            result.pages_ = list;
        }

        // Builder bits: 1 uri, 2 url, 4 metadata, 8 restrictions, 16 pages, 32 loading;
        // message bits: 1 uri, 2 url, 4 restrictions, 8 loading.
        private void buildPartial0(Context result) {
            int from_bitField0_ = this.bitField0_;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) != 0) {
                result.uri_ = this.uri_;
                to_bitField0_ = 0 | 1;
            }
            if ((from_bitField0_ & 2) != 0) {
                result.url_ = this.url_;
                to_bitField0_ |= 2;
            }
            if ((from_bitField0_ & 4) != 0) {
                result.metadata_ = internalGetMetadata();
                result.metadata_.makeImmutable();
            }
            if ((from_bitField0_ & 8) != 0) {
                SingleFieldBuilderV3<Restrictions, Restrictions.Builder, RestrictionsOrBuilder> singleFieldBuilderV3 = this.restrictionsBuilder_;
                result.restrictions_ = singleFieldBuilderV3 == null ? this.restrictions_ : singleFieldBuilderV3.build();
                to_bitField0_ |= 4;
            }
            if ((from_bitField0_ & 32) != 0) {
                result.loading_ = this.loading_;
                to_bitField0_ |= 8;
            }
            result.bitField0_ |= to_bitField0_;
        }

        private void ensurePagesIsMutable() {
            if ((this.bitField0_ & 16) == 0) {
                this.pages_ = new ArrayList<>(this.pages_);
                this.bitField0_ |= 16;
            }
        }

        public boolean hasUri() {
            return (this.bitField0_ & 1) != 0;
        }

        public String getUri() {
            Object ref = this.uri_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.uri_ = s;
            }
            return s;
        }

        public ByteString getUriBytes() {
            Object ref = this.uri_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.uri_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public Builder setUri(String value) {
            if (value != null) {
                this.uri_ = value;
                this.bitField0_ |= 1;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearUri() {
            this.uri_ = Context.getDefaultInstance().getUri();
            this.bitField0_ &= -2;
            onChanged();
            return this;
        }

        public Builder setUriBytes(ByteString value) {
            if (value != null) {
                this.uri_ = value;
                this.bitField0_ |= 1;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public boolean hasUrl() {
            return (this.bitField0_ & 2) != 0;
        }

        public String getUrl() {
            Object ref = this.url_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.url_ = s;
            }
            return s;
        }

        public ByteString getUrlBytes() {
            Object ref = this.url_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.url_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public Builder setUrl(String value) {
            if (value != null) {
                this.url_ = value;
                this.bitField0_ |= 2;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearUrl() {
            this.url_ = Context.getDefaultInstance().getUrl();
            this.bitField0_ &= -3;
            onChanged();
            return this;
        }

        public Builder setUrlBytes(ByteString value) {
            if (value != null) {
                this.url_ = value;
                this.bitField0_ |= 2;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        private MapField<String, String> internalGetMetadata() {
            MapField<String, String> mapField = this.metadata_;
            return mapField == null ? MapField.emptyMapField(MetadataDefaultEntryHolder.defaultEntry) : mapField;
        }

        private MapField<String, String> internalGetMutableMetadata() {
            if (this.metadata_ == null) {
                this.metadata_ = MapField.newMapField(MetadataDefaultEntryHolder.defaultEntry);
            }
            if (!this.metadata_.isMutable()) {
                this.metadata_ = this.metadata_.copy();
            }
            this.bitField0_ |= 4;
            onChanged();
            return this.metadata_;
        }

        public int getMetadataCount() {
            return internalGetMetadata().getMap().size();
        }

        public boolean containsMetadata(String key) {
            if (key != null) {
                return internalGetMetadata().getMap().containsKey(key);
            }
            throw new NullPointerException("map key");
        }

        @Deprecated
        public Map<String, String> getMetadata() {
            return getMetadataMap();
        }

        public Map<String, String> getMetadataMap() {
            return internalGetMetadata().getMap();
        }

        public String getMetadataOrDefault(String key, String defaultValue) {
            if (key != null) {
                Map<String, String> map = internalGetMetadata().getMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }
            throw new NullPointerException("map key");
        }

        public String getMetadataOrThrow(String key) {
            if (key != null) {
                Map<String, String> map = internalGetMetadata().getMap();
                if (map.containsKey(key)) {
                    return map.get(key);
                }
                throw new IllegalArgumentException();
            }
            throw new NullPointerException("map key");
        }

        public Builder clearMetadata() {
            this.bitField0_ &= -5;
            internalGetMutableMetadata().getMutableMap().clear();
            return this;
        }

        public Builder removeMetadata(String key) {
            if (key != null) {
                internalGetMutableMetadata().getMutableMap().remove(key);
                return this;
            }
            throw new NullPointerException("map key");
        }

        @Deprecated
        public Map<String, String> getMutableMetadata() {
            this.bitField0_ |= 4;
            return internalGetMutableMetadata().getMutableMap();
        }

        public Builder putMetadata(String key, String value) {
            if (key == null) {
                throw new NullPointerException("map key");
            } else if (value != null) {
                internalGetMutableMetadata().getMutableMap().put(key, value);
                this.bitField0_ |= 4;
                return this;
            } else {
                throw new NullPointerException("map value");
            }
        }

        public Builder putAllMetadata(Map<String, String> values) {
            internalGetMutableMetadata().getMutableMap().putAll(values);
            this.bitField0_ |= 4;
            return this;
        }

        public boolean hasRestrictions() {
            return (this.bitField0_ & 8) != 0;
        }

        public Restrictions getRestrictions() {
            SingleFieldBuilderV3<Restrictions, Restrictions.Builder, RestrictionsOrBuilder> singleFieldBuilderV3 = this.restrictionsBuilder_;
            if (singleFieldBuilderV3 == null) {
                Restrictions restrictions = this.restrictions_;
                return restrictions == null ? Restrictions.getDefaultInstance() : restrictions;
            }
            return singleFieldBuilderV3.getMessage();
        }

        public Builder setRestrictions(Restrictions value) {
            SingleFieldBuilderV3<Restrictions, Restrictions.Builder, RestrictionsOrBuilder> singleFieldBuilderV3 = this.restrictionsBuilder_;
            if (singleFieldBuilderV3 == null) {
                if (value != null) {
                    this.restrictions_ = value;
                } else {
                    throw new NullPointerException();
                }
            } else {
                singleFieldBuilderV3.setMessage(value);
            }
            this.bitField0_ |= 8;
            onChanged();
            return this;
        }

        public Builder setRestrictions(Restrictions.Builder builderForValue) {
            SingleFieldBuilderV3<Restrictions, Restrictions.Builder, RestrictionsOrBuilder> singleFieldBuilderV3 = this.restrictionsBuilder_;
            if (singleFieldBuilderV3 == null) {
                this.restrictions_ = builderForValue.build();
            } else {
                singleFieldBuilderV3.setMessage(builderForValue.build());
            }
            this.bitField0_ |= 8;
            onChanged();
            return this;
        }

        public Builder mergeRestrictions(Restrictions value) {
            SingleFieldBuilderV3<Restrictions, Restrictions.Builder, RestrictionsOrBuilder> singleFieldBuilderV3 = this.restrictionsBuilder_;
            if (singleFieldBuilderV3 == null) {
                Restrictions restrictions;
                if ((this.bitField0_ & 8) == 0 || (restrictions = this.restrictions_) == null || restrictions == Restrictions.getDefaultInstance()) {
                    this.restrictions_ = value;
                } else {
                    getRestrictionsBuilder().mergeFrom(value);
                }
            } else {
                singleFieldBuilderV3.mergeFrom(value);
            }
            this.bitField0_ |= 8;
            onChanged();
            return this;
        }

        public Builder clearRestrictions() {
            this.bitField0_ &= -9;
            this.restrictions_ = null;
            SingleFieldBuilderV3<Restrictions, Restrictions.Builder, RestrictionsOrBuilder> singleFieldBuilderV3 = this.restrictionsBuilder_;
            if (singleFieldBuilderV3 != null) {
                singleFieldBuilderV3.dispose();
                this.restrictionsBuilder_ = null;
            }
            onChanged();
            return this;
        }

        public Restrictions.Builder getRestrictionsBuilder() {
            this.bitField0_ |= 8;
            onChanged();
            return getRestrictionsFieldBuilder().getBuilder();
        }

        public RestrictionsOrBuilder getRestrictionsOrBuilder() {
            SingleFieldBuilderV3<Restrictions, Restrictions.Builder, RestrictionsOrBuilder> singleFieldBuilderV3 = this.restrictionsBuilder_;
            if (singleFieldBuilderV3 != null) {
                return singleFieldBuilderV3.getMessageOrBuilder();
            }
            Restrictions restrictions = this.restrictions_;
            return restrictions == null ? Restrictions.getDefaultInstance() : restrictions;
        }

        private SingleFieldBuilderV3<Restrictions, Restrictions.Builder, RestrictionsOrBuilder> getRestrictionsFieldBuilder() {
            if (this.restrictionsBuilder_ == null) {
                this.restrictionsBuilder_ = new SingleFieldBuilderV3<>(getRestrictions(), getParentForChildren(), isClean());
                this.restrictions_ = null;
            }
            return this.restrictionsBuilder_;
        }

        public List<ContextPage> getPagesList() {
            RepeatedFieldBuilderV3<ContextPage, ContextPage.Builder, ContextPageOrBuilder> repeatedFieldBuilderV3 = this.pagesBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                return Collections.unmodifiableList(this.pages_);
            }
            return repeatedFieldBuilderV3.getMessageList();
        }

        public int getPagesCount() {
            RepeatedFieldBuilderV3<ContextPage, ContextPage.Builder, ContextPageOrBuilder> repeatedFieldBuilderV3 = this.pagesBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                return this.pages_.size();
            }
            return repeatedFieldBuilderV3.getCount();
        }

        public ContextPage getPages(int index) {
            RepeatedFieldBuilderV3<ContextPage, ContextPage.Builder, ContextPageOrBuilder> repeatedFieldBuilderV3 = this.pagesBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                return this.pages_.get(index);
            }
            return (ContextPage) repeatedFieldBuilderV3.getMessage(index);
        }

        public Builder setPages(int index, ContextPage value) {
            RepeatedFieldBuilderV3<ContextPage, ContextPage.Builder, ContextPageOrBuilder> repeatedFieldBuilderV3 = this.pagesBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                if (value != null) {
                    ensurePagesIsMutable();
                    this.pages_.set(index, value);
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
            } else {
                repeatedFieldBuilderV3.setMessage(index, value);
            }
            return this;
        }

        public Builder setPages(int index, ContextPage.Builder builderForValue) {
            RepeatedFieldBuilderV3<ContextPage, ContextPage.Builder, ContextPageOrBuilder> repeatedFieldBuilderV3 = this.pagesBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensurePagesIsMutable();
                this.pages_.set(index, builderForValue.build());
                onChanged();
            } else {
                repeatedFieldBuilderV3.setMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addPages(ContextPage value) {
            RepeatedFieldBuilderV3<ContextPage, ContextPage.Builder, ContextPageOrBuilder> repeatedFieldBuilderV3 = this.pagesBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                if (value != null) {
                    ensurePagesIsMutable();
                    this.pages_.add(value);
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
            } else {
                repeatedFieldBuilderV3.addMessage(value);
            }
            return this;
        }

        public Builder addPages(int index, ContextPage value) {
            RepeatedFieldBuilderV3<ContextPage, ContextPage.Builder, ContextPageOrBuilder> repeatedFieldBuilderV3 = this.pagesBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                if (value != null) {
                    ensurePagesIsMutable();
                    this.pages_.add(index, value);
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
            } else {
                repeatedFieldBuilderV3.addMessage(index, value);
            }
            return this;
        }

        public Builder addPages(ContextPage.Builder builderForValue) {
            RepeatedFieldBuilderV3<ContextPage, ContextPage.Builder, ContextPageOrBuilder> repeatedFieldBuilderV3 = this.pagesBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensurePagesIsMutable();
                this.pages_.add(builderForValue.build());
                onChanged();
            } else {
                repeatedFieldBuilderV3.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addPages(int index, ContextPage.Builder builderForValue) {
            RepeatedFieldBuilderV3<ContextPage, ContextPage.Builder, ContextPageOrBuilder> repeatedFieldBuilderV3 = this.pagesBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensurePagesIsMutable();
                this.pages_.add(index, builderForValue.build());
                onChanged();
            } else {
                repeatedFieldBuilderV3.addMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addAllPages(Iterable<? extends ContextPage> values) {
            RepeatedFieldBuilderV3<ContextPage, ContextPage.Builder, ContextPageOrBuilder> repeatedFieldBuilderV3 = this.pagesBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensurePagesIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.pages_);
                onChanged();
            } else {
                repeatedFieldBuilderV3.addAllMessages(values);
            }
            return this;
        }

        public Builder clearPages() {
            RepeatedFieldBuilderV3<ContextPage, ContextPage.Builder, ContextPageOrBuilder> repeatedFieldBuilderV3 = this.pagesBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                this.pages_ = Collections.emptyList();
                this.bitField0_ &= -17;
                onChanged();
            } else {
                repeatedFieldBuilderV3.clear();
            }
            return this;
        }

        public Builder removePages(int index) {
            RepeatedFieldBuilderV3<ContextPage, ContextPage.Builder, ContextPageOrBuilder> repeatedFieldBuilderV3 = this.pagesBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensurePagesIsMutable();
                this.pages_.remove(index);
                onChanged();
            } else {
                repeatedFieldBuilderV3.remove(index);
            }
            return this;
        }

        public ContextPage.Builder getPagesBuilder(int index) {
            return (ContextPage.Builder) getPagesFieldBuilder().getBuilder(index);
        }

        public ContextPageOrBuilder getPagesOrBuilder(int index) {
            RepeatedFieldBuilderV3<ContextPage, ContextPage.Builder, ContextPageOrBuilder> repeatedFieldBuilderV3 = this.pagesBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                return this.pages_.get(index);
            }
            return (ContextPageOrBuilder) repeatedFieldBuilderV3.getMessageOrBuilder(index);
        }

        public List<? extends ContextPageOrBuilder> getPagesOrBuilderList() {
            RepeatedFieldBuilderV3<ContextPage, ContextPage.Builder, ContextPageOrBuilder> repeatedFieldBuilderV3 = this.pagesBuilder_;
            if (repeatedFieldBuilderV3 != null) {
                return repeatedFieldBuilderV3.getMessageOrBuilderList();
            }
            return Collections.unmodifiableList(this.pages_);
        }

        public ContextPage.Builder addPagesBuilder() {
            return (ContextPage.Builder) getPagesFieldBuilder().addBuilder(ContextPage.getDefaultInstance());
        }

        public ContextPage.Builder addPagesBuilder(int index) {
            return (ContextPage.Builder) getPagesFieldBuilder().addBuilder(index, ContextPage.getDefaultInstance());
        }

        public List<ContextPage.Builder> getPagesBuilderList() {
            return getPagesFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilderV3<ContextPage, ContextPage.Builder, ContextPageOrBuilder> getPagesFieldBuilder() {
            if (this.pagesBuilder_ == null) {
                this.pagesBuilder_ = new RepeatedFieldBuilderV3<>(this.pages_, (this.bitField0_ & 16) != 0, getParentForChildren(), isClean());
                this.pages_ = null;
            }
            return this.pagesBuilder_;
        }

        public boolean hasLoading() {
            return (this.bitField0_ & 32) != 0;
        }

        public boolean getLoading() {
            return this.loading_;
        }

        public Builder setLoading(boolean value) {
            this.loading_ = value;
            this.bitField0_ |= 32;
            onChanged();
            return this;
        }

        public Builder clearLoading() {
            this.bitField0_ &= -33;
            this.loading_ = false;
            onChanged();
            return this;
        }

        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
      }

      public static final class MetadataDefaultEntryHolder {
         static final MapEntry<String, String> defaultEntry = MapEntry.newDefaultInstance(ContextOuterClass.internal_static_spotify_player_proto_Context_MetadataEntry_descriptor, WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");

         private MetadataDefaultEntryHolder() {
         }
      }
   }
}
