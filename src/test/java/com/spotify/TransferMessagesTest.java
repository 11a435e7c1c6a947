package com.spotify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.Any;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.StringValue;
import com.spotify.context.ContextPlayerOptionsOuterClass.ContextPlayerOptionOverrides;
import com.spotify.context.ContextPlayerOptionsOuterClass.ContextPlayerOptions;
import com.spotify.context.ContextTrackOuterClass.ContextTrack;
import com.spotify.context.PlayOriginOuterClass.PlayOrigin;
import com.spotify.extendedmetadata.EntityExtensionDataOuterClass.EntityExtensionData;
import com.spotify.extendedmetadata.EntityExtensionDataOuterClass.EntityExtensionDataHeader;
import com.spotify.login5v3.Code.CodeChallenge;
import com.spotify.login5v3.Code.CodeSolution;
import com.spotify.transfer.PlaybackOuterClass.Playback;
import com.spotify.transfer.QueueOuterClass.Queue;
import com.spotify.transfer.SessionOuterClass.Session;
import com.spotify.transfer.TransferStateOuterClass.TransferState;
import org.junit.Test;

/** The transfer, metadata and login messages: built, written, parsed back and read. */
public class TransferMessagesTest {

    static Queue queue() {
        return Queue.newBuilder()
                .addTracks(ContextTrack.newBuilder().setUri("spotify:track:q1"))
                .addTracks(ContextTrack.newBuilder().setUri("spotify:track:q2").build())
                .setIsPlayingQueue(true)
                .build();
    }

    static Session session() {
        return Session.newBuilder()
                .setPlayOrigin(PlayOrigin.newBuilder().setFeatureIdentifier("alarm"))
                .setContext(ContextMessagesTest.context())
                .setCurrentUid("u2")
                .setOptionOverrides(ContextPlayerOptionOverrides.newBuilder().setShufflingContext(true))
                .build();
    }

    @Test
    public void queueRoundTrips() throws Exception {
        Queue parsed = Queue.parseFrom(queue().toByteArray());
        assertEquals(queue(), parsed);
        assertEquals(2, parsed.getTracksCount());
        assertEquals("spotify:track:q2", parsed.getTracks(1).getUri());
        assertTrue(parsed.getIsPlayingQueue());
    }

    @Test
    public void sessionRoundTripsWithItsContext() throws Exception {
        Session parsed = Session.parseFrom(session().toByteArray());
        assertEquals(session(), parsed);
        assertEquals("alarm", parsed.getPlayOrigin().getFeatureIdentifier());
        assertEquals("u2", parsed.getCurrentUid());
        assertEquals("spotify:track:two", parsed.getContext().getPages(0).getTracks(1).getUri());
        assertTrue(parsed.getOptionOverrides().getShufflingContext());
    }

    @Test
    public void transferStateRoundTrips() throws Exception {
        TransferState state = TransferState.newBuilder()
                .setOptions(ContextPlayerOptions.newBuilder().setRepeatingContext(true))
                .setPlayback(Playback.newBuilder().setTimestamp(1700000000000L).setPositionAsOfTimestamp(42000)
                        .setIsPaused(true).setCurrentTrack(ContextTrack.newBuilder().setUri("spotify:track:one")))
                .setCurrentSession(session())
                .setQueue(queue())
                .setCreationTimestamp(1700000000123L)
                .build();
        TransferState parsed = TransferState.parseFrom(state.toByteArray());
        assertEquals(state, parsed);
        assertTrue(parsed.getOptions().getRepeatingContext());
        assertEquals(42000, parsed.getPlayback().getPositionAsOfTimestamp());
        assertEquals("spotify:track:one", parsed.getPlayback().getCurrentTrack().getUri());
        assertEquals("spotify:playlist:abc", parsed.getCurrentSession().getContext().getUri());
        assertEquals(2, parsed.getQueue().getTracksCount());
        assertEquals(1700000000123L, parsed.getCreationTimestamp());
        assertTrue(parsed.toString().contains("creation_timestamp"));
    }

    @Test
    public void entityExtensionDataCarriesAnAny() throws Exception {
        EntityExtensionData data = EntityExtensionData.newBuilder()
                .setHeader(EntityExtensionDataHeader.newBuilder().setStatusCode(200).setEtag("\"e1\"").setLocale("en")
                        .setCacheTtlInSeconds(3600).setOfflineTtlInSeconds(86400))
                .setEntityUri("spotify:track:one")
                .setExtensionData(Any.pack(StringValue.of("cover")))
                .build();
        EntityExtensionData parsed = EntityExtensionData.parseFrom(data.toByteArray());
        assertEquals(data, parsed);
        assertEquals(200, parsed.getHeader().getStatusCode());
        assertEquals(86400, parsed.getHeader().getOfflineTtlInSeconds());
        assertEquals("spotify:track:one", parsed.getEntityUri());
        assertTrue(parsed.getExtensionData().is(StringValue.class));
        assertEquals("cover", parsed.getExtensionData().unpack(StringValue.class).getValue());
    }

    @Test
    public void loginCodeChallengeAndSolutionRoundTrip() throws Exception {
        CodeChallenge challenge = CodeChallenge.newBuilder()
                .setMethod(CodeChallenge.Method.SMS).setCodeLength(6).setExpiresIn(300)
                .setCanonicalPhoneNumber("+15550100").build();
        CodeChallenge parsed = CodeChallenge.parseFrom(challenge.toByteArray());
        assertEquals(challenge, parsed);
        assertEquals(CodeChallenge.Method.SMS, parsed.getMethod());
        assertEquals(6, parsed.getCodeLength());
        assertEquals("+15550100", parsed.getCanonicalPhoneNumber());

        CodeSolution solution = CodeSolution.newBuilder().setCode("123456").build();
        CodeSolution parsedSolution = CodeSolution.parseFrom(solution.toByteString());
        assertEquals("123456", parsedSolution.getCode());
        assertFalse(parsedSolution.equals(CodeSolution.newBuilder().setCode("654321").build()));
    }

    @Test
    public void bytesThatAreNoMessageFailToParse() {
        byte[] truncated = {0x0a, 0x10, 'a', 'b'};
        byte[] badWireType = {0x0f, 0x01};
        assertThrows(InvalidProtocolBufferException.class, () -> Queue.parseFrom(truncated));
        assertThrows(InvalidProtocolBufferException.class, () -> Session.parseFrom(badWireType));
        assertThrows(InvalidProtocolBufferException.class, () -> TransferState.parseFrom(truncated));
        assertThrows(InvalidProtocolBufferException.class, () -> EntityExtensionData.parseFrom(badWireType));
        assertThrows(InvalidProtocolBufferException.class, () -> CodeChallenge.parseFrom(truncated));
        assertThrows(InvalidProtocolBufferException.class, () -> CodeSolution.parseFrom(badWireType));
    }
}
