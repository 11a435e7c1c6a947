package com.spotify.context;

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
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ContextPageOuterClass {
   private static final Descriptors.Descriptor internal_static_spotify_player_proto_ContextPage_MetadataEntry_descriptor;
   private static final GeneratedMessageV3.FieldAccessorTable internal_static_spotify_player_proto_ContextPage_MetadataEntry_fieldAccessorTable;
   private static final Descriptors.Descriptor internal_static_spotify_player_proto_ContextPage_descriptor;
   private static final GeneratedMessageV3.FieldAccessorTable internal_static_spotify_player_proto_ContextPage_fieldAccessorTable;
   private static Descriptors.FileDescriptor descriptor;

   static {
      String[] descriptorData = new String[]{"\n\u0012context_page.proto\u0012\u0014spotify.player.proto\u001a\u0013context_track.proto\"\u00ef\u0001\n\u000bContextPage\u0012\u0010\n\bpage_url\u0018\u0001 \u0001(\t\u0012\u0015\n\rnext_page_url\u0018\u0002 \u0001(\t\u0012A\n\bmetadata\u0018\u0003 \u0003(\u000b2/.spotify.player.proto.ContextPage.MetadataEntry\u00122\n\u0006tracks\u0018\u0004 \u0003(\u000b2\".spotify.player.proto.ContextTrack\u0012\u000f\n\u0007loading\u0018\u0005 \u0001(\b\u001a/\n\rMetadataEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\t\u0012\r\n\u0005value\u0018\u0002 \u0001(\t:\u00028\u0001B\u0017\n\u0013com.spotify.contextH\u0002"};
      descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{ContextTrackOuterClass.getDescriptor()});
      internal_static_spotify_player_proto_ContextPage_descriptor = getDescriptor().getMessageTypes().get(0);
      String[] fieldNames = new String[]{"PageUrl", "NextPageUrl", "Metadata", "Tracks", "Loading"};
      internal_static_spotify_player_proto_ContextPage_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_spotify_player_proto_ContextPage_descriptor, fieldNames);
      internal_static_spotify_player_proto_ContextPage_MetadataEntry_descriptor = internal_static_spotify_player_proto_ContextPage_descriptor.getNestedTypes().get(0);
      fieldNames = new String[]{"Key", "Value"};
      internal_static_spotify_player_proto_ContextPage_MetadataEntry_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_spotify_player_proto_ContextPage_MetadataEntry_descriptor, fieldNames);
      ContextTrackOuterClass.getDescriptor();
   }

   private ContextPageOuterClass() {
   }

   public static Descriptors.FileDescriptor getDescriptor() {
      return descriptor;
   }

   public static void registerAllExtensions(ExtensionRegistry registry) {
      registerAllExtensions((ExtensionRegistryLite) registry);
   }

   public static void registerAllExtensions(ExtensionRegistryLite registry) {
   }

   public static final class ContextPage extends GeneratedMessageV3 implements ContextPageOuterClass.ContextPageOrBuilder {
      public static final int LOADING_FIELD_NUMBER = 5;
      public static final int METADATA_FIELD_NUMBER = 3;
      public static final int NEXT_PAGE_URL_FIELD_NUMBER = 2;
      public static final int PAGE_URL_FIELD_NUMBER = 1;
      public static final int TRACKS_FIELD_NUMBER = 4;
      private static final ContextPageOuterClass.ContextPage DEFAULT_INSTANCE;
      private static final long serialVersionUID = 0L;
      @Deprecated
      public static final Parser<ContextPageOuterClass.ContextPage> PARSER;
      private int bitField0_;
      private boolean loading_ = false;
      private MapField<String, String> metadata_;
      private volatile Object nextPageUrl_ = "";
      private volatile Object pageUrl_ = "";
      private List<ContextTrackOuterClass.ContextTrack> tracks_;

      static {
         DEFAULT_INSTANCE = new ContextPageOuterClass.ContextPage();
         PARSER = new AbstractParser<ContextPageOuterClass.ContextPage>() {
            public ContextPageOuterClass.ContextPage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
               Builder builder = ContextPageOuterClass.ContextPage.newBuilder();

               try {
                  builder.mergeFrom(input, extensionRegistry);
               } catch (InvalidProtocolBufferException e) {
                  throw e.setUnfinishedMessage(builder.buildPartial());
               } catch (UninitializedMessageException e) {
                  throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
               } catch (IOException e) {
                  throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(builder.buildPartial());
               }

               return builder.buildPartial();
            }
         };
      }

      private ContextPage() {
         this.pageUrl_ = "";
         this.nextPageUrl_ = "";
         this.loading_ = false;
         this.tracks_ = Collections.emptyList();
      }

      private ContextPage(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
      }

      public static ContextPageOuterClass.ContextPage getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static final Descriptors.Descriptor getDescriptor() {
         return ContextPageOuterClass.internal_static_spotify_player_proto_ContextPage_descriptor;
      }

      public static Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static Builder newBuilder(ContextPageOuterClass.ContextPage prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public static ContextPageOuterClass.ContextPage parseDelimitedFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }

      public static ContextPageOuterClass.ContextPage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static ContextPageOuterClass.ContextPage parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static ContextPageOuterClass.ContextPage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static ContextPageOuterClass.ContextPage parseFrom(CodedInputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static ContextPageOuterClass.ContextPage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static ContextPageOuterClass.ContextPage parseFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static ContextPageOuterClass.ContextPage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static ContextPageOuterClass.ContextPage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static ContextPageOuterClass.ContextPage parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static ContextPageOuterClass.ContextPage parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static ContextPageOuterClass.ContextPage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static Parser<ContextPageOuterClass.ContextPage> parser() {
         return PARSER;
      }

      public boolean containsMetadata(String key) {
         if (key != null) {
            return this.internalGetMetadata().getMap().containsKey(key);
         } else {
            throw new NullPointerException("map key");
         }
      }

      public ContextPageOuterClass.ContextPage getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      public Builder toBuilder() {
         return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
      }

      public boolean getLoading() {
         return this.loading_;
      }

      @Deprecated
      public Map<String, String> getMetadata() {
         return this.getMetadataMap();
      }

      public int getMetadataCount() {
         return this.internalGetMetadata().getMap().size();
      }

      public Map<String, String> getMetadataMap() {
         return this.internalGetMetadata().getMap();
      }

      public String getMetadataOrDefault(String key, String defaultValue) {
         if (key != null) {
            Map<String, String> map = this.internalGetMetadata().getMap();
            if (map.containsKey(key)) {
               defaultValue = map.get(key);
            }

            return defaultValue;
         } else {
            throw new NullPointerException("map key");
         }
      }

      public String getMetadataOrThrow(String key) {
         if (key != null) {
            Map<String, String> map = this.internalGetMetadata().getMap();
            if (map.containsKey(key)) {
               return map.get(key);
            } else {
               throw new IllegalArgumentException();
            }
         } else {
            throw new NullPointerException("map key");
         }
      }

      public String getNextPageUrl() {
         Object value = this.nextPageUrl_;
         if (value instanceof String) {
            return (String)value;
         } else {
            ByteString bytes = (ByteString)value;
            String string = bytes.toStringUtf8();
            if (bytes.isValidUtf8()) {
               this.nextPageUrl_ = string;
            }

            return string;
         }
      }

      public ByteString getNextPageUrlBytes() {
         Object value = this.nextPageUrl_;
         if (value instanceof String) {
            value = ByteString.copyFromUtf8((String)value);
            this.nextPageUrl_ = value;
            return (ByteString)value;
         } else {
            return (ByteString)value;
         }
      }

      public String getPageUrl() {
         Object value = this.pageUrl_;
         if (value instanceof String) {
            return (String)value;
         } else {
            ByteString bytes = (ByteString)value;
            String string = bytes.toStringUtf8();
            if (bytes.isValidUtf8()) {
               this.pageUrl_ = string;
            }

            return string;
         }
      }

      public ByteString getPageUrlBytes() {
         Object value = this.pageUrl_;
         if (value instanceof String) {
            value = ByteString.copyFromUtf8((String)value);
            this.pageUrl_ = value;
            return (ByteString)value;
         } else {
            return (ByteString)value;
         }
      }

      public Parser<ContextPageOuterClass.ContextPage> getParserForType() {
         return PARSER;
      }

      public ContextTrackOuterClass.ContextTrack getTracks(int index) {
         return this.tracks_.get(index);
      }

      public int getTracksCount() {
         return this.tracks_.size();
      }

      public List<ContextTrackOuterClass.ContextTrack> getTracksList() {
         return this.tracks_;
      }

      public ContextTrackOuterClass.ContextTrackOrBuilder getTracksOrBuilder(int index) {
         return this.tracks_.get(index);
      }

      public List<? extends ContextTrackOuterClass.ContextTrackOrBuilder> getTracksOrBuilderList() {
         return this.tracks_;
      }

      public boolean hasLoading() {
         int bits = this.bitField0_;
         boolean result = true;
         if ((bits & 4) == 0) {
            result = false;
         }

         return result;
      }

      public boolean hasNextPageUrl() {
         boolean result;
         if ((this.bitField0_ & 2) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasPageUrl() {
         boolean result;
         if ((this.bitField0_ & 1) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public Builder newBuilderForType() {
         return newBuilder();
      }

      public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         return new Builder(parent);
      }

      public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
         return new ContextPageOuterClass.ContextPage();
      }

      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return ContextPageOuterClass.internal_static_spotify_player_proto_ContextPage_fieldAccessorTable.ensureFieldAccessorsInitialized(ContextPageOuterClass.ContextPage.class, Builder.class);
      }

      public MapField internalGetMapField(int number) {
         if (number == 3) {
            return this.internalGetMetadata();
         } else {
            throw new RuntimeException("Invalid map field number: " + number);
         }
      }

      private MapField<String, String> internalGetMetadata() {
         MapField<String, String> metadata = this.metadata_;
         if (metadata == null) {
            return MapField.emptyMapField(MetadataDefaultEntryHolder.defaultEntry);
         } else {
            return metadata;
         }
      }

      public static final class Builder extends GeneratedMessageV3.Builder<ContextPageOuterClass.ContextPage.Builder> implements ContextPageOuterClass.ContextPageOrBuilder {
         private int bitField0_;
         private boolean loading_;
         private MapField<String, String> metadata_;
         private Object nextPageUrl_;
         private Object pageUrl_;
         private RepeatedFieldBuilderV3<ContextTrackOuterClass.ContextTrack, ContextTrackOuterClass.ContextTrack.Builder, ContextTrackOuterClass.ContextTrackOrBuilder> tracksBuilder_;
         private List<ContextTrackOuterClass.ContextTrack> tracks_;

         private Builder() {
            this.pageUrl_ = "";
            this.nextPageUrl_ = "";
            this.tracks_ = Collections.emptyList();
         }

         private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.pageUrl_ = "";
            this.nextPageUrl_ = "";
            this.tracks_ = Collections.emptyList();
         }

         private MapField<String, String> internalGetMetadata() {
            MapField<String, String> metadata = this.metadata_;
            if (metadata == null) {
               return MapField.emptyMapField(ContextPageOuterClass.ContextPage.MetadataDefaultEntryHolder.defaultEntry);
            } else {
               return metadata;
            }
         }

         private MapField<String, String> internalGetMutableMetadata() {
            if (this.metadata_ == null) {
               this.metadata_ = MapField.newMapField(ContextPageOuterClass.ContextPage.MetadataDefaultEntryHolder.defaultEntry);
            }

            if (!this.metadata_.isMutable()) {
               this.metadata_ = this.metadata_.copy();
            }

            this.bitField0_ |= 4;
            this.onChanged();
            return this.metadata_;
         }

         // The builder keeps loading in bit 0x10, the message in bit 4.
         private void buildPartial0(ContextPageOuterClass.ContextPage page) {
            int builderBits = this.bitField0_;
            int messageBits = 0;
            if ((builderBits & 1) != 0) {
               page.pageUrl_ = this.pageUrl_;
               messageBits = 0 | 1;
            }

            int bits = messageBits;
            if ((this.bitField0_ & 2) != 0) {
               page.nextPageUrl_ = this.nextPageUrl_;
               bits = messageBits | 2;
            }

            MapField<String, String> metadata;
            if ((this.bitField0_ & 4) != 0) {
               page.metadata_ = this.internalGetMetadata();
               metadata = page.metadata_;
               metadata.makeImmutable();
            }

            builderBits = bits;
            if ((this.bitField0_ & 16) != 0) {
               page.loading_ = this.loading_;
               builderBits = bits | 4;
            }

            page.bitField0_ |= builderBits;
         }

         private void buildPartialRepeatedFields(ContextPageOuterClass.ContextPage page) {
            RepeatedFieldBuilderV3<ContextTrackOuterClass.ContextTrack, ContextTrackOuterClass.ContextTrack.Builder, ContextTrackOuterClass.ContextTrackOrBuilder> tracksBuilder = this.tracksBuilder_;
            List<ContextTrackOuterClass.ContextTrack> tracks;
            if (tracksBuilder == null) {
               if ((this.bitField0_ & 8) != 0) {
                  this.tracks_ = Collections.unmodifiableList(this.tracks_);
                  this.bitField0_ &= -9;
               }

               tracks = this.tracks_;
            } else {
               tracks = tracksBuilder.build();
            }

            page.tracks_ = tracks;
         }

         private void ensureTracksIsMutable() {
            if ((this.bitField0_ & 8) == 0) {
               this.tracks_ = new ArrayList<>(this.tracks_);
               this.bitField0_ |= 8;
            }

         }

         public static final Descriptors.Descriptor getDescriptor() {
            return ContextPageOuterClass.internal_static_spotify_player_proto_ContextPage_descriptor;
         }

         private RepeatedFieldBuilderV3<ContextTrackOuterClass.ContextTrack, ContextTrackOuterClass.ContextTrack.Builder, ContextTrackOuterClass.ContextTrackOrBuilder> getTracksFieldBuilder() {
            if (this.tracksBuilder_ == null) {
               boolean isMutable;
               if ((this.bitField0_ & 8) != 0) {
                  isMutable = true;
               } else {
                  isMutable = false;
               }

               this.tracksBuilder_ = new RepeatedFieldBuilderV3<>(this.tracks_, isMutable, this.getParentForChildren(), this.isClean());
               this.tracks_ = null;
            }

            return this.tracksBuilder_;
         }

         public ContextPageOuterClass.ContextPage.Builder addAllTracks(Iterable<? extends ContextTrackOuterClass.ContextTrack> values) {
            RepeatedFieldBuilderV3 tracksBuilder = this.tracksBuilder_;
            if (tracksBuilder == null) {
               this.ensureTracksIsMutable();
               AbstractMessageLite.Builder.addAll(values, this.tracks_);
               this.onChanged();
            } else {
               tracksBuilder.addAllMessages(values);
            }

            return this;
         }

         public ContextPageOuterClass.ContextPage.Builder addTracks(int index, ContextTrackOuterClass.ContextTrack.Builder builderForValue) {
            RepeatedFieldBuilderV3 tracksBuilder = this.tracksBuilder_;
            if (tracksBuilder == null) {
               this.ensureTracksIsMutable();
               this.tracks_.add(index, builderForValue.build());
               this.onChanged();
            } else {
               tracksBuilder.addMessage(index, builderForValue.build());
            }

            return this;
         }

         public ContextPageOuterClass.ContextPage.Builder addTracks(int index, ContextTrackOuterClass.ContextTrack value) {
            RepeatedFieldBuilderV3 tracksBuilder = this.tracksBuilder_;
            if (tracksBuilder == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.ensureTracksIsMutable();
               this.tracks_.add(index, value);
               this.onChanged();
            } else {
               tracksBuilder.addMessage(index, value);
            }

            return this;
         }

         public ContextPageOuterClass.ContextPage.Builder addTracks(ContextTrackOuterClass.ContextTrack value) {
            RepeatedFieldBuilderV3 tracksBuilder = this.tracksBuilder_;
            if (tracksBuilder == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.ensureTracksIsMutable();
               this.tracks_.add(value);
               this.onChanged();
            } else {
               tracksBuilder.addMessage(value);
            }

            return this;
         }

         public ContextPageOuterClass.ContextPage.Builder addTracks(ContextTrackOuterClass.ContextTrack.Builder builderForValue) {
            RepeatedFieldBuilderV3 tracksBuilder = this.tracksBuilder_;
            if (tracksBuilder == null) {
               this.ensureTracksIsMutable();
               this.tracks_.add(builderForValue.build());
               this.onChanged();
            } else {
               tracksBuilder.addMessage(builderForValue.build());
            }

            return this;
         }

         public ContextTrackOuterClass.ContextTrack.Builder addTracksBuilder() {
            return this.getTracksFieldBuilder().addBuilder(ContextTrackOuterClass.ContextTrack.getDefaultInstance());
         }

         public ContextTrackOuterClass.ContextTrack.Builder addTracksBuilder(int index) {
            return this.getTracksFieldBuilder().addBuilder(index, ContextTrackOuterClass.ContextTrack.getDefaultInstance());
         }

         public ContextPageOuterClass.ContextPage build() {
            ContextPageOuterClass.ContextPage page = this.buildPartial();
            if (page.isInitialized()) {
               return page;
            } else {
               throw newUninitializedMessageException(page);
            }
         }

         public ContextPageOuterClass.ContextPage buildPartial() {
            ContextPageOuterClass.ContextPage page = new ContextPageOuterClass.ContextPage(this);
            this.buildPartialRepeatedFields(page);
            if (this.bitField0_ != 0) {
               this.buildPartial0(page);
            }

            this.onBuilt();
            return page;
         }

         public ContextPageOuterClass.ContextPage.Builder clear() {
            super.clear();
            this.bitField0_ = 0;
            this.pageUrl_ = "";
            this.nextPageUrl_ = "";
            this.internalGetMutableMetadata().clear();
            RepeatedFieldBuilderV3 tracksBuilder = this.tracksBuilder_;
            if (tracksBuilder == null) {
               this.tracks_ = Collections.emptyList();
            } else {
               this.tracks_ = null;
               tracksBuilder.clear();
            }

            this.bitField0_ &= -9;
            this.loading_ = false;
            return this;
         }

         public ContextPageOuterClass.ContextPage.Builder clearLoading() {
            this.bitField0_ &= -17;
            this.loading_ = false;
            this.onChanged();
            return this;
         }

         public ContextPageOuterClass.ContextPage.Builder clearMetadata() {
            this.bitField0_ &= -5;
            this.internalGetMutableMetadata().getMutableMap().clear();
            return this;
         }

         public ContextPageOuterClass.ContextPage.Builder clearNextPageUrl() {
            this.nextPageUrl_ = ContextPageOuterClass.ContextPage.getDefaultInstance().getNextPageUrl();
            this.bitField0_ &= -3;
            this.onChanged();
            return this;
         }

         public ContextPageOuterClass.ContextPage.Builder clearPageUrl() {
            this.pageUrl_ = ContextPageOuterClass.ContextPage.getDefaultInstance().getPageUrl();
            this.bitField0_ &= -2;
            this.onChanged();
            return this;
         }

         public ContextPageOuterClass.ContextPage.Builder clearTracks() {
            RepeatedFieldBuilderV3 tracksBuilder = this.tracksBuilder_;
            if (tracksBuilder == null) {
               this.tracks_ = Collections.emptyList();
               this.bitField0_ &= -9;
               this.onChanged();
            } else {
               tracksBuilder.clear();
            }

            return this;
         }

         public boolean containsMetadata(String key) {
            if (key != null) {
               return this.internalGetMetadata().getMap().containsKey(key);
            } else {
               throw new NullPointerException("map key");
            }
         }

         public ContextPageOuterClass.ContextPage getDefaultInstanceForType() {
            return ContextPageOuterClass.ContextPage.getDefaultInstance();
         }

         public Descriptors.Descriptor getDescriptorForType() {
            return ContextPageOuterClass.internal_static_spotify_player_proto_ContextPage_descriptor;
         }

         public boolean getLoading() {
            return this.loading_;
         }

         @Deprecated
         public Map<String, String> getMetadata() {
            return this.getMetadataMap();
         }

         public int getMetadataCount() {
            return this.internalGetMetadata().getMap().size();
         }

         public Map<String, String> getMetadataMap() {
            return this.internalGetMetadata().getMap();
         }

         public String getMetadataOrDefault(String key, String defaultValue) {
            if (key != null) {
               Map<String, String> map = this.internalGetMetadata().getMap();
               String result = defaultValue;
               if (map.containsKey(key)) {
                  result = map.get(key);
               }

               return result;
            } else {
               throw new NullPointerException("map key");
            }
         }

         public String getMetadataOrThrow(String key) {
            if (key != null) {
               Map<String, String> map = this.internalGetMetadata().getMap();
               if (map.containsKey(key)) {
                  return map.get(key);
               } else {
                  throw new IllegalArgumentException();
               }
            } else {
               throw new NullPointerException("map key");
            }
         }

         @Deprecated
         public Map<String, String> getMutableMetadata() {
            this.bitField0_ |= 4;
            return this.internalGetMutableMetadata().getMutableMap();
         }

         public String getNextPageUrl() {
            Object value = this.nextPageUrl_;
            if (!(value instanceof String)) {
               ByteString bytes = (ByteString)value;
               String string = bytes.toStringUtf8();
               if (bytes.isValidUtf8()) {
                  this.nextPageUrl_ = string;
               }

               return string;
            } else {
               return (String)value;
            }
         }

         public ByteString getNextPageUrlBytes() {
            Object value = this.nextPageUrl_;
            if (value instanceof String) {
               value = ByteString.copyFromUtf8((String)value);
               this.nextPageUrl_ = value;
               return (ByteString)value;
            } else {
               return (ByteString)value;
            }
         }

         public String getPageUrl() {
            Object value = this.pageUrl_;
            if (!(value instanceof String)) {
               ByteString bytes = (ByteString)value;
               String string = bytes.toStringUtf8();
               if (bytes.isValidUtf8()) {
                  this.pageUrl_ = string;
               }

               return string;
            } else {
               return (String)value;
            }
         }

         public ByteString getPageUrlBytes() {
            Object value = this.pageUrl_;
            if (value instanceof String) {
               value = ByteString.copyFromUtf8((String)value);
               this.pageUrl_ = value;
               return (ByteString)value;
            } else {
               return (ByteString)value;
            }
         }

         public ContextTrackOuterClass.ContextTrack getTracks(int index) {
            RepeatedFieldBuilderV3 tracksBuilder = this.tracksBuilder_;
            return tracksBuilder == null ? this.tracks_.get(index) : (ContextTrackOuterClass.ContextTrack)tracksBuilder.getMessage(index);
         }

         public ContextTrackOuterClass.ContextTrack.Builder getTracksBuilder(int index) {
            return this.getTracksFieldBuilder().getBuilder(index);
         }

         public List<ContextTrackOuterClass.ContextTrack.Builder> getTracksBuilderList() {
            return this.getTracksFieldBuilder().getBuilderList();
         }

         public int getTracksCount() {
            RepeatedFieldBuilderV3 tracksBuilder = this.tracksBuilder_;
            return tracksBuilder == null ? this.tracks_.size() : tracksBuilder.getCount();
         }

         public List<ContextTrackOuterClass.ContextTrack> getTracksList() {
            RepeatedFieldBuilderV3 tracksBuilder = this.tracksBuilder_;
            return tracksBuilder == null ? Collections.unmodifiableList(this.tracks_) : tracksBuilder.getMessageList();
         }

         public ContextTrackOuterClass.ContextTrackOrBuilder getTracksOrBuilder(int index) {
            RepeatedFieldBuilderV3 tracksBuilder = this.tracksBuilder_;
            return tracksBuilder == null ? this.tracks_.get(index) : (ContextTrackOuterClass.ContextTrackOrBuilder)tracksBuilder.getMessageOrBuilder(index);
         }

         public List<? extends ContextTrackOuterClass.ContextTrackOrBuilder> getTracksOrBuilderList() {
            RepeatedFieldBuilderV3 tracksBuilder = this.tracksBuilder_;
            return tracksBuilder != null ? tracksBuilder.getMessageOrBuilderList() : Collections.unmodifiableList(this.tracks_);
         }

         public boolean hasLoading() {
            boolean result;
            if ((this.bitField0_ & 16) != 0) {
               result = true;
            } else {
               result = false;
            }

            return result;
         }

         public boolean hasNextPageUrl() {
            boolean result;
            if ((this.bitField0_ & 2) != 0) {
               result = true;
            } else {
               result = false;
            }

            return result;
         }

         public boolean hasPageUrl() {
            boolean result;
            if ((this.bitField0_ & 1) != 0) {
               result = true;
            } else {
               result = false;
            }

            return result;
         }

         public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ContextPageOuterClass.internal_static_spotify_player_proto_ContextPage_fieldAccessorTable.ensureFieldAccessorsInitialized(ContextPageOuterClass.ContextPage.class, ContextPageOuterClass.ContextPage.Builder.class);
         }

         public MapField internalGetMapField(int number) {
            if (number == 3) {
               return this.internalGetMetadata();
            } else {
               throw new RuntimeException("Invalid map field number: " + number);
            }
         }

         public MapField internalGetMutableMapField(int number) {
            if (number == 3) {
               return this.internalGetMutableMetadata();
            } else {
               throw new RuntimeException("Invalid map field number: " + number);
            }
         }

         public final ContextPageOuterClass.ContextPage.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
         }

         public ContextPageOuterClass.ContextPage.Builder putAllMetadata(Map<String, String> values) {
            this.internalGetMutableMetadata().getMutableMap().putAll(values);
            this.bitField0_ |= 4;
            return this;
         }

         public ContextPageOuterClass.ContextPage.Builder putMetadata(String key, String value) {
            if (key == null) {
               throw new NullPointerException("map key");
            } else if (value != null) {
               this.internalGetMutableMetadata().getMutableMap().put(key, value);
               this.bitField0_ |= 4;
               return this;
            } else {
               throw new NullPointerException("map value");
            }
         }

         public ContextPageOuterClass.ContextPage.Builder removeMetadata(String key) {
            if (key != null) {
               this.internalGetMutableMetadata().getMutableMap().remove(key);
               return this;
            } else {
               throw new NullPointerException("map key");
            }
         }

         public ContextPageOuterClass.ContextPage.Builder removeTracks(int index) {
            RepeatedFieldBuilderV3 tracksBuilder = this.tracksBuilder_;
            if (tracksBuilder == null) {
               this.ensureTracksIsMutable();
               this.tracks_.remove(index);
               this.onChanged();
            } else {
               tracksBuilder.remove(index);
            }

            return this;
         }

         public ContextPageOuterClass.ContextPage.Builder setLoading(boolean value) {
            this.loading_ = value;
            this.bitField0_ |= 16;
            this.onChanged();
            return this;
         }

         public ContextPageOuterClass.ContextPage.Builder setNextPageUrl(String value) {
            if (value != null) {
               this.nextPageUrl_ = value;
               this.bitField0_ |= 2;
               this.onChanged();
               return this;
            } else {
               throw new NullPointerException();
            }
         }

         public ContextPageOuterClass.ContextPage.Builder setNextPageUrlBytes(ByteString value) {
            if (value != null) {
               this.nextPageUrl_ = value;
               this.bitField0_ |= 2;
               this.onChanged();
               return this;
            } else {
               throw new NullPointerException();
            }
         }

         public ContextPageOuterClass.ContextPage.Builder setPageUrl(String value) {
            if (value != null) {
               this.pageUrl_ = value;
               this.bitField0_ |= 1;
               this.onChanged();
               return this;
            } else {
               throw new NullPointerException();
            }
         }

         public ContextPageOuterClass.ContextPage.Builder setPageUrlBytes(ByteString value) {
            if (value != null) {
               this.pageUrl_ = value;
               this.bitField0_ |= 1;
               this.onChanged();
               return this;
            } else {
               throw new NullPointerException();
            }
         }

         public ContextPageOuterClass.ContextPage.Builder setTracks(int index, ContextTrackOuterClass.ContextTrack.Builder builderForValue) {
            RepeatedFieldBuilderV3 tracksBuilder = this.tracksBuilder_;
            if (tracksBuilder == null) {
               this.ensureTracksIsMutable();
               this.tracks_.set(index, builderForValue.build());
               this.onChanged();
            } else {
               tracksBuilder.setMessage(index, builderForValue.build());
            }

            return this;
         }

         public ContextPageOuterClass.ContextPage.Builder setTracks(int index, ContextTrackOuterClass.ContextTrack value) {
            RepeatedFieldBuilderV3 tracksBuilder = this.tracksBuilder_;
            if (tracksBuilder == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.ensureTracksIsMutable();
               this.tracks_.set(index, value);
               this.onChanged();
            } else {
               tracksBuilder.setMessage(index, value);
            }

            return this;
         }

         public final ContextPageOuterClass.ContextPage.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
         }
      }

      public static final class MetadataDefaultEntryHolder {
         static final MapEntry<String, String> defaultEntry = MapEntry.newDefaultInstance(ContextPageOuterClass.internal_static_spotify_player_proto_ContextPage_MetadataEntry_descriptor, WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");

         private MetadataDefaultEntryHolder() {
         }
      }
   }

   public interface ContextPageOrBuilder extends MessageOrBuilder {
      boolean containsMetadata(String key);

      boolean getLoading();

      @Deprecated
      Map<String, String> getMetadata();

      int getMetadataCount();

      Map<String, String> getMetadataMap();

      String getMetadataOrDefault(String key, String defaultValue);

      String getMetadataOrThrow(String key);

      String getNextPageUrl();

      ByteString getNextPageUrlBytes();

      String getPageUrl();

      ByteString getPageUrlBytes();

      ContextTrackOuterClass.ContextTrack getTracks(int index);

      int getTracksCount();

      List<ContextTrackOuterClass.ContextTrack> getTracksList();

      ContextTrackOuterClass.ContextTrackOrBuilder getTracksOrBuilder(int index);

      List<? extends ContextTrackOuterClass.ContextTrackOrBuilder> getTracksOrBuilderList();

      boolean hasLoading();

      boolean hasNextPageUrl();

      boolean hasPageUrl();
   }
}
