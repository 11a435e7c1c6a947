package com.spotify.transfer;

import com.google.protobuf.AbstractMessage;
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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;
import com.spotify.context.ContextPlayerOptionsOuterClass;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class TransferStateOuterClass {
  private static final Descriptors.Descriptor
      internal_static_spotify_player_proto_transfer_TransferState_descriptor;
  private static final
      GeneratedMessageV3.FieldAccessorTable internal_static_spotify_player_proto_transfer_TransferState_fieldAccessorTable;
  static {
    String[] descriptorData = {"\n\u0014transfer_state.proto\u0012\u001dspotify.player.proto.transfer\u001a\u001ccontext_player_options.proto\u001a\u000eplayback.proto\u001a\rsession.proto\u001a\u000bqueue.proto\"\u0099\u0002\n\rTransferState\u0012;\n\u0007options\u0018\u0001 \u0001(\u000b2*.spotify.player.proto.ContextPlayerOptions\u00129\n\bplayback\u0018\u0002 \u0001(\u000b2'.spotify.player.proto.transfer.Playback\u0012?\n\u000fcurrent_session\u0018\u0003 \u0001(\u000b2&.spotify.player.proto.transfer.Session\u00123\n\u0005queue\u0018\u0004 \u0001(\u000b2$.spotify.player.proto.transfer.Queue\u0012\u001a\n\u0012creation_timestamp\u0018\u0005 \u0001(\u0003B\u0018\n\u0014com.spotify.transferH\u0002"};
    descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[] {
      ContextPlayerOptionsOuterClass.getDescriptor(),
      PlaybackOuterClass.getDescriptor(),
      SessionOuterClass.getDescriptor(),
      QueueOuterClass.getDescriptor(),
    });
    internal_static_spotify_player_proto_transfer_TransferState_descriptor = getDescriptor().getMessageTypes().get(0);
    internal_static_spotify_player_proto_transfer_TransferState_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_spotify_player_proto_transfer_TransferState_descriptor, new String[] {"Options", "Playback", "CurrentSession", "Queue", "CreationTimestamp"});
    ContextPlayerOptionsOuterClass.getDescriptor();
    PlaybackOuterClass.getDescriptor();
    SessionOuterClass.getDescriptor();
    QueueOuterClass.getDescriptor();
  }

  public static final class TransferState extends GeneratedMessageV3 implements TransferStateOrBuilder {
    private static final long serialVersionUID = 0L;

    private int bitField0_;

    public static final int OPTIONS_FIELD_NUMBER = 1;
    private ContextPlayerOptionsOuterClass.ContextPlayerOptions options_;

    public boolean hasOptions() {
      return ((bitField0_ & (1 << 0)) != 0);
    }

    public ContextPlayerOptionsOuterClass.ContextPlayerOptions getOptions() {
      return options_ == null ? ContextPlayerOptionsOuterClass.ContextPlayerOptions.getDefaultInstance() : options_;
    }

    public ContextPlayerOptionsOuterClass.ContextPlayerOptionsOrBuilder getOptionsOrBuilder() {
      return options_ == null ? ContextPlayerOptionsOuterClass.ContextPlayerOptions.getDefaultInstance() : options_;
    }

    public static final int PLAYBACK_FIELD_NUMBER = 2;
    private PlaybackOuterClass.Playback playback_;

    public boolean hasPlayback() {
      return ((bitField0_ & (1 << 1)) != 0);
    }

    public PlaybackOuterClass.Playback getPlayback() {
      return playback_ == null ? PlaybackOuterClass.Playback.getDefaultInstance() : playback_;
    }

    public PlaybackOuterClass.PlaybackOrBuilder getPlaybackOrBuilder() {
      return playback_ == null ? PlaybackOuterClass.Playback.getDefaultInstance() : playback_;
    }

    public static final int CURRENT_SESSION_FIELD_NUMBER = 3;
    private SessionOuterClass.Session currentSession_;

    public boolean hasCurrentSession() {
      return ((bitField0_ & (1 << 2)) != 0);
    }

    public SessionOuterClass.Session getCurrentSession() {
      return currentSession_ == null ? SessionOuterClass.Session.getDefaultInstance() : currentSession_;
    }

    public SessionOuterClass.SessionOrBuilder getCurrentSessionOrBuilder() {
      return currentSession_ == null ? SessionOuterClass.Session.getDefaultInstance() : currentSession_;
    }

    public static final int QUEUE_FIELD_NUMBER = 4;
    private QueueOuterClass.Queue queue_;

    public boolean hasQueue() {
      return ((bitField0_ & (1 << 3)) != 0);
    }

    public QueueOuterClass.Queue getQueue() {
      return queue_ == null ? QueueOuterClass.Queue.getDefaultInstance() : queue_;
    }

    public QueueOuterClass.QueueOrBuilder getQueueOrBuilder() {
      return queue_ == null ? QueueOuterClass.Queue.getDefaultInstance() : queue_;
    }

    public static final int CREATION_TIMESTAMP_FIELD_NUMBER = 5;
    private long creationTimestamp_;

    public boolean hasCreationTimestamp() {
      return ((bitField0_ & (1 << 4)) != 0);
    }

    public long getCreationTimestamp() {
      return creationTimestamp_;
    }

    private TransferState(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    private TransferState() {
      creationTimestamp_ = 0L;
    }

    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
      return new TransferState();
    }

    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return TransferStateOuterClass.internal_static_spotify_player_proto_transfer_TransferState_fieldAccessorTable.ensureFieldAccessorsInitialized(TransferState.class, Builder.class);
    }

    public static TransferState parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static TransferState parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static TransferState parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static TransferState parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static TransferState parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static TransferState parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static TransferState parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static TransferState parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static TransferState parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }
    public static TransferState parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static TransferState parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static TransferState parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(TransferState prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    public Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        TransferStateOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return TransferStateOuterClass.internal_static_spotify_player_proto_transfer_TransferState_descriptor;
      }

      public GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return TransferStateOuterClass.internal_static_spotify_player_proto_transfer_TransferState_fieldAccessorTable.ensureFieldAccessorsInitialized(TransferState.class, Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
          getOptionsFieldBuilder();
          getPlaybackFieldBuilder();
          getCurrentSessionFieldBuilder();
          getQueueFieldBuilder();
        }
      }
      public Builder clear() {
        super.clear();
        bitField0_ = 0;
        options_ = null;
        if (optionsBuilder_ != null) {
          optionsBuilder_.dispose();
          optionsBuilder_ = null;
        }
        playback_ = null;
        if (playbackBuilder_ != null) {
          playbackBuilder_.dispose();
          playbackBuilder_ = null;
        }
        currentSession_ = null;
        if (currentSessionBuilder_ != null) {
          currentSessionBuilder_.dispose();
          currentSessionBuilder_ = null;
        }
        queue_ = null;
        if (queueBuilder_ != null) {
          queueBuilder_.dispose();
          queueBuilder_ = null;
        }
        creationTimestamp_ = 0L;
        return this;
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return TransferStateOuterClass.internal_static_spotify_player_proto_transfer_TransferState_descriptor;
      }

      public TransferState getDefaultInstanceForType() {
        return TransferState.getDefaultInstance();
      }

      public TransferState build() {
        TransferState result = buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      public TransferState buildPartial() {
        TransferState result = new TransferState(this);
        if (bitField0_ != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }

      private void buildPartial0(TransferState result) {
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & (1 << 0)) != 0)) {
          result.options_ = optionsBuilder_ == null
              ? options_
              : optionsBuilder_.build();
          to_bitField0_ |= (1 << 0);
        }
        if (((from_bitField0_ & (1 << 1)) != 0)) {
          result.playback_ = playbackBuilder_ == null
              ? playback_
              : playbackBuilder_.build();
          to_bitField0_ |= (1 << 1);
        }
        if (((from_bitField0_ & (1 << 2)) != 0)) {
          result.currentSession_ = currentSessionBuilder_ == null
              ? currentSession_
              : currentSessionBuilder_.build();
          to_bitField0_ |= (1 << 2);
        }
        if (((from_bitField0_ & (1 << 3)) != 0)) {
          result.queue_ = queueBuilder_ == null
              ? queue_
              : queueBuilder_.build();
          to_bitField0_ |= (1 << 3);
        }
        if (((from_bitField0_ & (1 << 4)) != 0)) {
          result.creationTimestamp_ = creationTimestamp_;
          to_bitField0_ |= (1 << 4);
        }
        result.bitField0_ |= to_bitField0_;
      }

      public final Builder setUnknownFields(
          UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      public final Builder mergeUnknownFields(
          UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

      private int bitField0_;

      private ContextPlayerOptionsOuterClass.ContextPlayerOptions options_;
      private SingleFieldBuilderV3<
          ContextPlayerOptionsOuterClass.ContextPlayerOptions, ContextPlayerOptionsOuterClass.ContextPlayerOptions.Builder, ContextPlayerOptionsOuterClass.ContextPlayerOptionsOrBuilder> optionsBuilder_;

      public boolean hasOptions() {
        return ((bitField0_ & (1 << 0)) != 0);
      }

      public ContextPlayerOptionsOuterClass.ContextPlayerOptions getOptions() {
        if (optionsBuilder_ == null) {
          return options_ == null ? ContextPlayerOptionsOuterClass.ContextPlayerOptions.getDefaultInstance() : options_;
        } else {
          return optionsBuilder_.getMessage();
        }
      }

      public Builder setOptions(ContextPlayerOptionsOuterClass.ContextPlayerOptions value) {
        if (optionsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          options_ = value;
        } else {
          optionsBuilder_.setMessage(value);
        }
        bitField0_ |= (1 << 0);
        onChanged();
        return this;
      }

      public Builder setOptions(
          ContextPlayerOptionsOuterClass.ContextPlayerOptions.Builder builderForValue) {
        if (optionsBuilder_ == null) {
          options_ = builderForValue.build();
        } else {
          optionsBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= (1 << 0);
        onChanged();
        return this;
      }

      public Builder mergeOptions(ContextPlayerOptionsOuterClass.ContextPlayerOptions value) {
        if (optionsBuilder_ == null) {
          if (((bitField0_ & (1 << 0)) != 0)
            && options_ != null
            && options_ != ContextPlayerOptionsOuterClass.ContextPlayerOptions.getDefaultInstance()) {
            getOptionsBuilder().mergeFrom(value);
          } else {
            options_ = value;
          }
        } else {
          optionsBuilder_.mergeFrom(value);
        }
        bitField0_ |= (1 << 0);
        onChanged();
        return this;
      }

      public Builder clearOptions() {
        bitField0_ = (bitField0_ & ~(1 << 0));
        options_ = null;
        if (optionsBuilder_ != null) {
          optionsBuilder_.dispose();
          optionsBuilder_ = null;
        }
        onChanged();
        return this;
      }

      public ContextPlayerOptionsOuterClass.ContextPlayerOptions.Builder getOptionsBuilder() {
        bitField0_ |= (1 << 0);
        onChanged();
        return getOptionsFieldBuilder().getBuilder();
      }

      public ContextPlayerOptionsOuterClass.ContextPlayerOptionsOrBuilder getOptionsOrBuilder() {
        if (optionsBuilder_ != null) {
          return optionsBuilder_.getMessageOrBuilder();
        } else {
          return options_ == null ?
              ContextPlayerOptionsOuterClass.ContextPlayerOptions.getDefaultInstance() : options_;
        }
      }

      private SingleFieldBuilderV3<
          ContextPlayerOptionsOuterClass.ContextPlayerOptions, ContextPlayerOptionsOuterClass.ContextPlayerOptions.Builder, ContextPlayerOptionsOuterClass.ContextPlayerOptionsOrBuilder> 
          getOptionsFieldBuilder() {
        if (optionsBuilder_ == null) {
          optionsBuilder_ = new SingleFieldBuilderV3<
              ContextPlayerOptionsOuterClass.ContextPlayerOptions, ContextPlayerOptionsOuterClass.ContextPlayerOptions.Builder, ContextPlayerOptionsOuterClass.ContextPlayerOptionsOrBuilder>(
                  getOptions(),
                  getParentForChildren(),
                  isClean());
          options_ = null;
        }
        return optionsBuilder_;
      }

      private PlaybackOuterClass.Playback playback_;
      private SingleFieldBuilderV3<
          PlaybackOuterClass.Playback, PlaybackOuterClass.Playback.Builder, PlaybackOuterClass.PlaybackOrBuilder> playbackBuilder_;

      public boolean hasPlayback() {
        return ((bitField0_ & (1 << 1)) != 0);
      }

      public PlaybackOuterClass.Playback getPlayback() {
        if (playbackBuilder_ == null) {
          return playback_ == null ? PlaybackOuterClass.Playback.getDefaultInstance() : playback_;
        } else {
          return playbackBuilder_.getMessage();
        }
      }

      public Builder setPlayback(PlaybackOuterClass.Playback value) {
        if (playbackBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          playback_ = value;
        } else {
          playbackBuilder_.setMessage(value);
        }
        bitField0_ |= (1 << 1);
        onChanged();
        return this;
      }

      public Builder setPlayback(
          PlaybackOuterClass.Playback.Builder builderForValue) {
        if (playbackBuilder_ == null) {
          playback_ = builderForValue.build();
        } else {
          playbackBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= (1 << 1);
        onChanged();
        return this;
      }

      public Builder mergePlayback(PlaybackOuterClass.Playback value) {
        if (playbackBuilder_ == null) {
          if (((bitField0_ & (1 << 1)) != 0)
            && playback_ != null
            && playback_ != PlaybackOuterClass.Playback.getDefaultInstance()) {
            getPlaybackBuilder().mergeFrom(value);
          } else {
            playback_ = value;
          }
        } else {
          playbackBuilder_.mergeFrom(value);
        }
        bitField0_ |= (1 << 1);
        onChanged();
        return this;
      }

      public Builder clearPlayback() {
        bitField0_ = (bitField0_ & ~(1 << 1));
        playback_ = null;
        if (playbackBuilder_ != null) {
          playbackBuilder_.dispose();
          playbackBuilder_ = null;
        }
        onChanged();
        return this;
      }

      public PlaybackOuterClass.Playback.Builder getPlaybackBuilder() {
        bitField0_ |= (1 << 1);
        onChanged();
        return getPlaybackFieldBuilder().getBuilder();
      }

      public PlaybackOuterClass.PlaybackOrBuilder getPlaybackOrBuilder() {
        if (playbackBuilder_ != null) {
          return playbackBuilder_.getMessageOrBuilder();
        } else {
          return playback_ == null ?
              PlaybackOuterClass.Playback.getDefaultInstance() : playback_;
        }
      }

      private SingleFieldBuilderV3<
          PlaybackOuterClass.Playback, PlaybackOuterClass.Playback.Builder, PlaybackOuterClass.PlaybackOrBuilder> 
          getPlaybackFieldBuilder() {
        if (playbackBuilder_ == null) {
          playbackBuilder_ = new SingleFieldBuilderV3<
              PlaybackOuterClass.Playback, PlaybackOuterClass.Playback.Builder, PlaybackOuterClass.PlaybackOrBuilder>(
                  getPlayback(),
                  getParentForChildren(),
                  isClean());
          playback_ = null;
        }
        return playbackBuilder_;
      }

      private SessionOuterClass.Session currentSession_;
      private SingleFieldBuilderV3<
          SessionOuterClass.Session, SessionOuterClass.Session.Builder, SessionOuterClass.SessionOrBuilder> currentSessionBuilder_;

      public boolean hasCurrentSession() {
        return ((bitField0_ & (1 << 2)) != 0);
      }

      public SessionOuterClass.Session getCurrentSession() {
        if (currentSessionBuilder_ == null) {
          return currentSession_ == null ? SessionOuterClass.Session.getDefaultInstance() : currentSession_;
        } else {
          return currentSessionBuilder_.getMessage();
        }
      }

      public Builder setCurrentSession(SessionOuterClass.Session value) {
        if (currentSessionBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          currentSession_ = value;
        } else {
          currentSessionBuilder_.setMessage(value);
        }
        bitField0_ |= (1 << 2);
        onChanged();
        return this;
      }

      public Builder setCurrentSession(
          SessionOuterClass.Session.Builder builderForValue) {
        if (currentSessionBuilder_ == null) {
          currentSession_ = builderForValue.build();
        } else {
          currentSessionBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= (1 << 2);
        onChanged();
        return this;
      }

      public Builder mergeCurrentSession(SessionOuterClass.Session value) {
        if (currentSessionBuilder_ == null) {
          if (((bitField0_ & (1 << 2)) != 0)
            && currentSession_ != null
            && currentSession_ != SessionOuterClass.Session.getDefaultInstance()) {
            getCurrentSessionBuilder().mergeFrom(value);
          } else {
            currentSession_ = value;
          }
        } else {
          currentSessionBuilder_.mergeFrom(value);
        }
        bitField0_ |= (1 << 2);
        onChanged();
        return this;
      }

      public Builder clearCurrentSession() {
        bitField0_ = (bitField0_ & ~(1 << 2));
        currentSession_ = null;
        if (currentSessionBuilder_ != null) {
          currentSessionBuilder_.dispose();
          currentSessionBuilder_ = null;
        }
        onChanged();
        return this;
      }

      public SessionOuterClass.Session.Builder getCurrentSessionBuilder() {
        bitField0_ |= (1 << 2);
        onChanged();
        return getCurrentSessionFieldBuilder().getBuilder();
      }

      public SessionOuterClass.SessionOrBuilder getCurrentSessionOrBuilder() {
        if (currentSessionBuilder_ != null) {
          return currentSessionBuilder_.getMessageOrBuilder();
        } else {
          return currentSession_ == null ?
              SessionOuterClass.Session.getDefaultInstance() : currentSession_;
        }
      }

      private SingleFieldBuilderV3<
          SessionOuterClass.Session, SessionOuterClass.Session.Builder, SessionOuterClass.SessionOrBuilder> 
          getCurrentSessionFieldBuilder() {
        if (currentSessionBuilder_ == null) {
          currentSessionBuilder_ = new SingleFieldBuilderV3<
              SessionOuterClass.Session, SessionOuterClass.Session.Builder, SessionOuterClass.SessionOrBuilder>(
                  getCurrentSession(),
                  getParentForChildren(),
                  isClean());
          currentSession_ = null;
        }
        return currentSessionBuilder_;
      }

      private QueueOuterClass.Queue queue_;
      private SingleFieldBuilderV3<
          QueueOuterClass.Queue, QueueOuterClass.Queue.Builder, QueueOuterClass.QueueOrBuilder> queueBuilder_;

      public boolean hasQueue() {
        return ((bitField0_ & (1 << 3)) != 0);
      }

      public QueueOuterClass.Queue getQueue() {
        if (queueBuilder_ == null) {
          return queue_ == null ? QueueOuterClass.Queue.getDefaultInstance() : queue_;
        } else {
          return queueBuilder_.getMessage();
        }
      }

      public Builder setQueue(QueueOuterClass.Queue value) {
        if (queueBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          queue_ = value;
        } else {
          queueBuilder_.setMessage(value);
        }
        bitField0_ |= (1 << 3);
        onChanged();
        return this;
      }

      public Builder setQueue(
          QueueOuterClass.Queue.Builder builderForValue) {
        if (queueBuilder_ == null) {
          queue_ = builderForValue.build();
        } else {
          queueBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= (1 << 3);
        onChanged();
        return this;
      }

      public Builder mergeQueue(QueueOuterClass.Queue value) {
        if (queueBuilder_ == null) {
          if (((bitField0_ & (1 << 3)) != 0)
            && queue_ != null
            && queue_ != QueueOuterClass.Queue.getDefaultInstance()) {
            getQueueBuilder().mergeFrom(value);
          } else {
            queue_ = value;
          }
        } else {
          queueBuilder_.mergeFrom(value);
        }
        bitField0_ |= (1 << 3);
        onChanged();
        return this;
      }

      public Builder clearQueue() {
        bitField0_ = (bitField0_ & ~(1 << 3));
        queue_ = null;
        if (queueBuilder_ != null) {
          queueBuilder_.dispose();
          queueBuilder_ = null;
        }
        onChanged();
        return this;
      }

      public QueueOuterClass.Queue.Builder getQueueBuilder() {
        bitField0_ |= (1 << 3);
        onChanged();
        return getQueueFieldBuilder().getBuilder();
      }

      public QueueOuterClass.QueueOrBuilder getQueueOrBuilder() {
        if (queueBuilder_ != null) {
          return queueBuilder_.getMessageOrBuilder();
        } else {
          return queue_ == null ?
              QueueOuterClass.Queue.getDefaultInstance() : queue_;
        }
      }

      private SingleFieldBuilderV3<
          QueueOuterClass.Queue, QueueOuterClass.Queue.Builder, QueueOuterClass.QueueOrBuilder> 
          getQueueFieldBuilder() {
        if (queueBuilder_ == null) {
          queueBuilder_ = new SingleFieldBuilderV3<
              QueueOuterClass.Queue, QueueOuterClass.Queue.Builder, QueueOuterClass.QueueOrBuilder>(
                  getQueue(),
                  getParentForChildren(),
                  isClean());
          queue_ = null;
        }
        return queueBuilder_;
      }

      private long creationTimestamp_ ;

      public boolean hasCreationTimestamp() {
        return ((bitField0_ & (1 << 4)) != 0);
      }

      public long getCreationTimestamp() {
        return creationTimestamp_;
      }

      public Builder setCreationTimestamp(long value) {
        creationTimestamp_ = value;
        bitField0_ |= (1 << 4);
        onChanged();
        return this;
      }

      public Builder clearCreationTimestamp() {
        bitField0_ = (bitField0_ & ~(1 << 4));
        creationTimestamp_ = 0L;
        onChanged();
        return this;
      }
    }

    private static final TransferState DEFAULT_INSTANCE = new TransferState();

    public static TransferState getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    @Deprecated
    public static final Parser<TransferState> PARSER = new AbstractParser<TransferState>() {
      public TransferState parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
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
        return builder.buildPartial();
      }
    };

    public static Parser<TransferState> parser() {
      return PARSER;
    }

    public Parser<TransferState> getParserForType() {
      return PARSER;
    }

    public TransferState getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  public interface TransferStateOrBuilder extends
      MessageOrBuilder {

    boolean hasOptions();
    ContextPlayerOptionsOuterClass.ContextPlayerOptions getOptions();
    ContextPlayerOptionsOuterClass.ContextPlayerOptionsOrBuilder getOptionsOrBuilder();

    boolean hasPlayback();
    PlaybackOuterClass.Playback getPlayback();
    PlaybackOuterClass.PlaybackOrBuilder getPlaybackOrBuilder();

    boolean hasCurrentSession();
    SessionOuterClass.Session getCurrentSession();
    SessionOuterClass.SessionOrBuilder getCurrentSessionOrBuilder();

    boolean hasQueue();
    QueueOuterClass.Queue getQueue();
    QueueOuterClass.QueueOrBuilder getQueueOrBuilder();

    boolean hasCreationTimestamp();
    long getCreationTimestamp();
  }

  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }

  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  private TransferStateOuterClass() {}

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static Descriptors.FileDescriptor
      descriptor;
}
