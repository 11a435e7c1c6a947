package com.spotify.transfer;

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
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;
import com.spotify.context.ContextTrackOuterClass;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class QueueOuterClass {
   private static Descriptors.FileDescriptor descriptor =
         Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
      new String[]{"\n" + "\u000bqueue.proto\u0012\u001dspotify.player.proto.transfer\u001a\u0013context_track.proto\"U\n" + "\u0005Queue\u00122\n" + "\u0006tracks\u0018\u0001 \u0003(\u000b2\".spotify.player.proto.ContextTrack\u0012\u0018\n"
            + "\u0010is_playing_queue\u0018\u0002 \u0001(\bB\u0018\n" + "\u0014com.spotify.transferH\u0002"},
      new Descriptors.FileDescriptor[]{ContextTrackOuterClass.getDescriptor()});
   private static final Descriptors.Descriptor internal_static_spotify_player_proto_transfer_Queue_descriptor =
         getDescriptor().getMessageTypes().get(0);
   private static final GeneratedMessageV3.FieldAccessorTable
         internal_static_spotify_player_proto_transfer_Queue_fieldAccessorTable =
         new GeneratedMessageV3.FieldAccessorTable(
            internal_static_spotify_player_proto_transfer_Queue_descriptor,
            new String[]{"Tracks", "IsPlayingQueue"});

   static {
      ContextTrackOuterClass.getDescriptor();
   }

   private QueueOuterClass() {
   }

   public static Descriptors.FileDescriptor getDescriptor() {
      return descriptor;
   }

   public static void registerAllExtensions(ExtensionRegistry registry) {
      registerAllExtensions((ExtensionRegistryLite)registry);
   }

   public static void registerAllExtensions(ExtensionRegistryLite registry) {
   }

   public static final class Queue extends GeneratedMessageV3 implements QueueOrBuilder {
      public static final int IS_PLAYING_QUEUE_FIELD_NUMBER = 2;
      private static final long serialVersionUID = 0L;
      public static final int TRACKS_FIELD_NUMBER = 1;
      private static final Queue DEFAULT_INSTANCE = new Queue();
      @Deprecated
      public static final Parser<Queue> PARSER = new AbstractParser<Queue>() {
         public Queue parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
               throws InvalidProtocolBufferException {
            Queue.Builder builder = Queue.newBuilder();

            try {
               builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
               throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
               throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
            }

            return builder.buildPartial();
         }
      };
      private int bitField0_;
      private boolean isPlayingQueue_ = false;
      private List<ContextTrackOuterClass.ContextTrack> tracks_;

      private Queue() {
         tracks_ = Collections.emptyList();
      }

      private Queue(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
      }

      public static Queue.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static Queue.Builder newBuilder(Queue prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public static Queue parseDelimitedFrom(InputStream inputStream) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
      }

      public static Queue parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static Queue parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static Queue parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static Queue parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static Queue parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static Queue parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static Queue parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static Queue parseFrom(CodedInputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static Queue parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static Queue parseFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static Queue parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static Queue getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static final Descriptors.Descriptor getDescriptor() {
         return QueueOuterClass
               .internal_static_spotify_player_proto_transfer_Queue_descriptor;
      }

      public static Parser<Queue> parser() {
         return PARSER;
      }

      @Override
      public Queue getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      @Override
      public boolean getIsPlayingQueue() {
         return isPlayingQueue_;
      }

      @Override
      public Parser<Queue> getParserForType() {
         return PARSER;
      }

      @Override
      public ContextTrackOuterClass.ContextTrack getTracks(int index) {
         return tracks_.get(index);
      }

      @Override
      public int getTracksCount() {
         return tracks_.size();
      }

      @Override
      public List<ContextTrackOuterClass.ContextTrack> getTracksList() {
         return tracks_;
      }

      @Override
      public ContextTrackOuterClass.ContextTrackOrBuilder getTracksOrBuilder(int index) {
         return tracks_.get(index);
      }

      @Override
      public List<? extends ContextTrackOuterClass.ContextTrackOrBuilder>
      getTracksOrBuilderList() {
         return tracks_;
      }

      @Override
      public boolean hasIsPlayingQueue() {
         return (bitField0_ & 1) != 0;
      }

      @Override
      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return QueueOuterClass
               .internal_static_spotify_player_proto_transfer_Queue_fieldAccessorTable
               .ensureFieldAccessorsInitialized(Queue.class, Queue.Builder.class);
      }

      @Override
      public Queue.Builder newBuilderForType() {
         return newBuilder();
      }

      @Override
      public Queue.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         return new Queue.Builder(parent);
      }

      @Override
      public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
         return new Queue();
      }

      @Override
      public Queue.Builder toBuilder() {
         return this == DEFAULT_INSTANCE ? new Queue.Builder() : new Queue.Builder().mergeFrom(this);
      }

      public static final class Builder extends GeneratedMessageV3.Builder<Queue.Builder>
            implements QueueOrBuilder {
         private int bitField0_;
         private boolean isPlayingQueue_;
         private List<ContextTrackOuterClass.ContextTrack> tracks_ = Collections.emptyList();
         private RepeatedFieldBuilderV3<ContextTrackOuterClass.ContextTrack, ContextTrackOuterClass.ContextTrack
               .Builder, ContextTrackOuterClass.ContextTrackOrBuilder> tracksBuilder_;

         private Builder() {
         }

         private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
         }

         private void buildPartial0(Queue result) {
            boolean buildIntVal_bitFieldValue;
            int from_bitField0_ = bitField0_;
            buildIntVal_bitFieldValue = true;
            if ((from_bitField0_ & 0x2) == 0) {
               buildIntVal_bitFieldValue = false;
            }

            if (buildIntVal_bitFieldValue) {
               result.isPlayingQueue_ = isPlayingQueue_;
            }

            int toBitField0_ = 0;
            if (buildIntVal_bitFieldValue) {
               toBitField0_ |= 0x1;
            }

            result.bitField0_ |= toBitField0_;
         }

         private void buildPartialRepeatedFields(Queue result) {
            List<ContextTrackOuterClass.ContextTrack> list;
            if (tracksBuilder_ == null) {
               if ((bitField0_ & 0x1) != 0) {
                  tracks_ = Collections.unmodifiableList(tracks_);
                  bitField0_ &= -2;
               }

               list = tracks_;
            } else {
               list = tracksBuilder_.build();
            }

            result.tracks_ = list;
         }

         private void ensureTracksIsMutable() {
            if ((bitField0_ & 0x1) == 0) {
               tracks_ = new ArrayList(tracks_);
               bitField0_ |= 0x1;
            }
         }

         public static final Descriptors.Descriptor getDescriptor() {
            return QueueOuterClass
                  .internal_static_spotify_player_proto_transfer_Queue_descriptor;
         }

         private RepeatedFieldBuilderV3<ContextTrackOuterClass.ContextTrack, ContextTrackOuterClass.ContextTrack
               .Builder, ContextTrackOuterClass.ContextTrackOrBuilder >
         getTracksFieldBuilder() {
            if (tracksBuilder_ == null) {
               tracksBuilder_ = new RepeatedFieldBuilderV3<ContextTrackOuterClass.ContextTrack, ContextTrackOuterClass
                     .ContextTrack.Builder, ContextTrackOuterClass.ContextTrackOrBuilder >(tracks_, (bitField0_ & 0x1) != 0, getParentForChildren(), isClean());
               tracks_ = null;
            }

            return tracksBuilder_;
         }

         public Queue.Builder addAllTracks(Iterable<? extends ContextTrackOuterClass.ContextTrack> values) {
            RepeatedFieldBuilderV3<ContextTrackOuterClass.ContextTrack, ContextTrackOuterClass.ContextTrack
                  .Builder, ContextTrackOuterClass.ContextTrackOrBuilder> tBuilder_ = tracksBuilder_;
            if (tBuilder_ == null) {
               ensureTracksIsMutable();
               AbstractMessageLite.Builder.addAll(values, tracks_);
               onChanged();
            } else {
               tBuilder_.addAllMessages(values);
            }

            return this;
         }

         public Queue.Builder addTracks(int index, ContextTrackOuterClass.ContextTrack value) {
            RepeatedFieldBuilderV3<ContextTrackOuterClass.ContextTrack, ContextTrackOuterClass.ContextTrack
                  .Builder, ContextTrackOuterClass.ContextTrackOrBuilder> tBuilder_ = tracksBuilder_;
            if (tBuilder_ == null) {
               value.getClass();
               ensureTracksIsMutable();
               tracks_.add(index, value);
               onChanged();
            } else {
               tBuilder_.addMessage(index, value);
            }

            return this;
         }

         public Queue.Builder addTracks(ContextTrackOuterClass.ContextTrack value) {
            RepeatedFieldBuilderV3<ContextTrackOuterClass.ContextTrack, ContextTrackOuterClass.ContextTrack
                  .Builder, ContextTrackOuterClass.ContextTrackOrBuilder> tBuilder_ = tracksBuilder_;
            if (tBuilder_ == null) {
               value.getClass();
               ensureTracksIsMutable();
               tracks_.add(value);
               onChanged();
            } else {
               tBuilder_.addMessage(value);
            }

            return this;
         }

         public Queue.Builder addTracks(int index, ContextTrackOuterClass.ContextTrack.Builder builderForValue) {
            RepeatedFieldBuilderV3<ContextTrackOuterClass.ContextTrack, ContextTrackOuterClass.ContextTrack
                  .Builder, ContextTrackOuterClass.ContextTrackOrBuilder> tBuilder_ = tracksBuilder_;
            if (tBuilder_ == null) {
               ensureTracksIsMutable();
               tracks_.add(index, builderForValue.build());
               onChanged();
            } else {
               tBuilder_.addMessage(index, builderForValue.build());
            }

            return this;
         }

         public ContextTrackOuterClass.ContextTrack.Builder addTracksBuilder(int index) {
            return ((ContextTrackOuterClass.ContextTrack.Builder) getTracksFieldBuilder().addBuilder(
                  index,
                  ContextTrackOuterClass.ContextTrack.getDefaultInstance()));
         }

         public Queue.Builder addTracks(ContextTrackOuterClass.ContextTrack.Builder builderForValue) {
            RepeatedFieldBuilderV3<ContextTrackOuterClass.ContextTrack, ContextTrackOuterClass.ContextTrack
                  .Builder, ContextTrackOuterClass.ContextTrackOrBuilder> tBuilder_ = tracksBuilder_;
            if (tBuilder_ == null) {
               ensureTracksIsMutable();
               tracks_.add(builderForValue.build());
               onChanged();
            } else {
               tBuilder_.addMessage(builderForValue.build());
            }

            return this;
         }

         public ContextTrackOuterClass.ContextTrack.Builder addTracksBuilder() {
            return ((ContextTrackOuterClass.ContextTrack.Builder) getTracksFieldBuilder().addBuilder(
                  ContextTrackOuterClass.ContextTrack.getDefaultInstance()));
         }

         @Override
         public Queue build() {
            Queue result = buildPartial();
            if (!result.isInitialized()) {
               throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }

            return result;
         }

         @Override
         public Queue buildPartial() {
            Queue result = new Queue(this);
            buildPartialRepeatedFields(result);
            int from_bitField0_ = bitField0_;
            if (from_bitField0_ != 0) {
               buildPartial0(result);
            }

            onBuilt();
            return result;
         }

         @Override
         public Queue.Builder clear() {
            super.clear();
            bitField0_ = 0;
            RepeatedFieldBuilderV3<ContextTrackOuterClass.ContextTrack, ContextTrackOuterClass.ContextTrack
                  .Builder, ContextTrackOuterClass.ContextTrackOrBuilder> tBuilder_ = tracksBuilder_;
            if (tBuilder_ == null) {
               tracks_ = Collections.emptyList();
            } else {
               tracks_ = null;
               tBuilder_.clear();
            }

            bitField0_ &= -2;
            isPlayingQueue_ = false;
            return this;
         }

         public Queue.Builder clearIsPlayingQueue() {
            bitField0_ &= -3;
            isPlayingQueue_ = false;
            onChanged();
            return this;
         }

         public Queue.Builder clearTracks() {
            RepeatedFieldBuilderV3<ContextTrackOuterClass.ContextTrack, ContextTrackOuterClass.ContextTrack
                  .Builder, ContextTrackOuterClass.ContextTrackOrBuilder> tBuilder_ = tracksBuilder_;
            if (tBuilder_ == null) {
               tracks_ = Collections.emptyList();
               bitField0_ &= -2;
               onChanged();
            } else {
               tBuilder_.clear();
            }

            return this;
         }

         @Override
         public Queue getDefaultInstanceForType() {
            return Queue.getDefaultInstance();
         }

         @Override
         public Descriptors.Descriptor getDescriptorForType() {
            return QueueOuterClass
                  .internal_static_spotify_player_proto_transfer_Queue_descriptor;
         }

         @Override
         public boolean getIsPlayingQueue() {
            return isPlayingQueue_;
         }

         @Override
         public ContextTrackOuterClass.ContextTrack getTracks(int index) {
            RepeatedFieldBuilderV3<ContextTrackOuterClass.ContextTrack, ContextTrackOuterClass.ContextTrack
                  .Builder, ContextTrackOuterClass.ContextTrackOrBuilder> tBuilder_ = tracksBuilder_;
            return tBuilder_ == null ? tracks_.get(index) : tBuilder_.getMessage(index);
         }

         public ContextTrackOuterClass.ContextTrack.Builder getTracksBuilder(int index) {
            return getTracksFieldBuilder().getBuilder(index);
         }

         public List<ContextTrackOuterClass.ContextTrack.Builder> getTracksBuilderList() {
            return getTracksFieldBuilder().getBuilderList();
         }

         @Override
         public int getTracksCount() {
            RepeatedFieldBuilderV3<ContextTrackOuterClass.ContextTrack, ContextTrackOuterClass.ContextTrack
                  .Builder, ContextTrackOuterClass.ContextTrackOrBuilder> tBuilder_ = tracksBuilder_;
            return tBuilder_ == null ? tracks_.size() : tBuilder_.getCount();
         }

         @Override
         public List<ContextTrackOuterClass.ContextTrack> getTracksList() {
            RepeatedFieldBuilderV3<ContextTrackOuterClass.ContextTrack, ContextTrackOuterClass.ContextTrack
                  .Builder, ContextTrackOuterClass.ContextTrackOrBuilder> tBuilder_ = tracksBuilder_;
            return tBuilder_ == null ? Collections.unmodifiableList(tracks_) : tBuilder_.getMessageList();
         }

         @Override
         public ContextTrackOuterClass.ContextTrackOrBuilder getTracksOrBuilder(int index) {
            RepeatedFieldBuilderV3<ContextTrackOuterClass.ContextTrack, ContextTrackOuterClass.ContextTrack
                  .Builder, ContextTrackOuterClass.ContextTrackOrBuilder> tBuilder_ = tracksBuilder_;
            return tBuilder_ == null ? tracks_.get(index) : tBuilder_.getMessageOrBuilder(index);
         }

         @Override
         public List<? extends ContextTrackOuterClass.ContextTrackOrBuilder>
         getTracksOrBuilderList() {
            RepeatedFieldBuilderV3<ContextTrackOuterClass.ContextTrack, ContextTrackOuterClass.ContextTrack
                  .Builder, ContextTrackOuterClass.ContextTrackOrBuilder> tBuilder_ = tracksBuilder_;
            return tBuilder_ != null ? tBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(tracks_);
         }

         @Override
         public boolean hasIsPlayingQueue() {
            return (bitField0_ & 0x2) != 0;
         }

         @Override
         public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return QueueOuterClass
                  .internal_static_spotify_player_proto_transfer_Queue_fieldAccessorTable
                  .ensureFieldAccessorsInitialized(Queue.class, Queue.Builder.class);
         }

         @Override
         public final Queue.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
         }

         public Queue.Builder removeTracks(int index) {
            RepeatedFieldBuilderV3<ContextTrackOuterClass.ContextTrack, ContextTrackOuterClass.ContextTrack
                  .Builder, ContextTrackOuterClass.ContextTrackOrBuilder> tBuilder_ = tracksBuilder_;
            if (tBuilder_ == null) {
               ensureTracksIsMutable();
               tracks_.remove(index);
               onChanged();
            } else {
               tBuilder_.remove(index);
            }

            return this;
         }

         public Queue.Builder setIsPlayingQueue(boolean value) {
            bitField0_ |= 0x2;
            isPlayingQueue_ = value;
            onChanged();
            return this;
         }

         public Queue.Builder setTracks(int index, ContextTrackOuterClass.ContextTrack value) {
            RepeatedFieldBuilderV3<ContextTrackOuterClass.ContextTrack, ContextTrackOuterClass.ContextTrack
                  .Builder, ContextTrackOuterClass.ContextTrackOrBuilder> tBuilder_ = tracksBuilder_;
            if (tBuilder_ == null) {
               value.getClass();
               ensureTracksIsMutable();
               tracks_.set(index, value);
               onChanged();
            } else {
               tBuilder_.setMessage(index, value);
            }

            return this;
         }

         public Queue.Builder setTracks(int index, ContextTrackOuterClass.ContextTrack.Builder builderForValue) {
            RepeatedFieldBuilderV3<ContextTrackOuterClass.ContextTrack, ContextTrackOuterClass.ContextTrack
                  .Builder, ContextTrackOuterClass.ContextTrackOrBuilder> tBuilder_ = tracksBuilder_;
            if (tBuilder_ == null) {
               ensureTracksIsMutable();
               tracks_.set(index, builderForValue.build());
               onChanged();
            } else {
               tBuilder_.setMessage(index, builderForValue.build());
            }

            return this;
         }

         @Override
         public final Queue.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
         }
      }
   }

   public interface QueueOrBuilder extends MessageOrBuilder {
      boolean getIsPlayingQueue();

      ContextTrackOuterClass.ContextTrack getTracks(int index);

      int getTracksCount();

      List<ContextTrackOuterClass.ContextTrack> getTracksList();

      ContextTrackOuterClass.ContextTrackOrBuilder getTracksOrBuilder(int index);

      List<? extends ContextTrackOuterClass.ContextTrackOrBuilder> getTracksOrBuilderList();

      boolean hasIsPlayingQueue();
   }

}
