package com.spotify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.InvalidProtocolBufferException;
import com.spotify.context.ContextOuterClass.Context;
import com.spotify.context.ContextPageOuterClass.ContextPage;
import com.spotify.context.ContextPlayerOptionsOuterClass.ContextPlayerOptionOverrides;
import com.spotify.context.ContextPlayerOptionsOuterClass.ContextPlayerOptions;
import com.spotify.context.ContextTrackOuterClass.ContextTrack;
import com.spotify.context.PlayOriginOuterClass.PlayOrigin;
import com.spotify.context.RestrictionsOuterClass.Restrictions;
import java.util.List;
import org.junit.Test;

/** The player context messages: built, written, parsed back and read. */
public class ContextMessagesTest {

    static Context context() {
        ContextPage page = ContextPage.newBuilder()
                .setPageUrl("hm://page/1")
                .setNextPageUrl("hm://page/2")
                .putMetadata("title", "Morning")
                .addTracks(ContextTrack.newBuilder().setUri("spotify:track:one").setUid("u1"))
                .addTracks(ContextTrack.newBuilder().setUri("spotify:track:two").setUid("u2").build())
                .build();
        return Context.newBuilder()
                .setUri("spotify:playlist:abc")
                .setUrl("context://spotify:playlist:abc")
                .putMetadata("context_description", "Wake up")
                .putMetadata("zelda.context_uri", "spotify:playlist:abc")
                .setRestrictions(Restrictions.newBuilder().addDisallowPausingReasons("ad"))
                .addPages(page)
                .setLoading(true)
                .build();
    }

    @Test
    public void contextWithMetadataAndPageOfTracksRoundTrips() throws Exception {
        Context original = context();
        Context parsed = Context.parseFrom(original.toByteArray());

        assertEquals(original, parsed);
        assertEquals("spotify:playlist:abc", parsed.getUri());
        assertEquals("Wake up", parsed.getMetadataOrThrow("context_description"));
        assertEquals(2, parsed.getMetadataCount());
        assertEquals(List.of("ad"), parsed.getRestrictions().getDisallowPausingReasonsList());
        assertTrue(parsed.getLoading());
        ContextPage page = parsed.getPages(0);
        assertEquals("hm://page/2", page.getNextPageUrl());
        assertEquals("Morning", page.getMetadataOrDefault("title", ""));
        assertEquals(2, page.getTracksCount());
        assertEquals("spotify:track:two", page.getTracks(1).getUri());
        assertEquals("u1", page.getTracks(0).getUid());
        // the text form goes through the same reflective accessors
        assertTrue(parsed.toString().contains("spotify:track:one"));
        assertEquals(parsed, Context.parseFrom(original.toByteString()));
    }

    @Test
    public void playerOptionsAndOverridesRoundTrip() throws Exception {
        ContextPlayerOptions options = ContextPlayerOptions.newBuilder()
                .setShufflingContext(true).setRepeatingContext(false).setRepeatingTrack(true).build();
        ContextPlayerOptions parsed = ContextPlayerOptions.parseFrom(options.toByteArray());
        assertEquals(options, parsed);
        assertTrue(parsed.getShufflingContext());
        assertTrue(parsed.hasRepeatingContext());
        assertFalse(parsed.getRepeatingContext());
        assertTrue(parsed.getRepeatingTrack());

        ContextPlayerOptionOverrides overrides = ContextPlayerOptionOverrides.newBuilder().setRepeatingTrack(true).build();
        ContextPlayerOptionOverrides parsedOverrides = ContextPlayerOptionOverrides.parseFrom(overrides.toByteArray());
        assertTrue(parsedOverrides.getRepeatingTrack());
        assertFalse(parsedOverrides.hasShufflingContext());
    }

    @Test
    public void playOriginRoundTrips() throws Exception {
        PlayOrigin origin = PlayOrigin.newBuilder()
                .setFeatureIdentifier("alarm").setFeatureVersion("1.0").setViewUri("spotify:app:alarm")
                .setExternalReferrer("ext").setReferrerIdentifier("ref").setDeviceIdentifier("device-1")
                .addFeatureClasses("clock").addFeatureClasses("sleep")
                .build();
        PlayOrigin parsed = PlayOrigin.parseFrom(origin.toByteArray());
        assertEquals(origin, parsed);
        assertEquals("alarm", parsed.getFeatureIdentifier());
        assertEquals("device-1", parsed.getDeviceIdentifier());
        assertEquals(List.of("clock", "sleep"), parsed.getFeatureClassesList());
    }

    @Test
    public void restrictionsKeepEachReasonList() throws Exception {
        Restrictions restrictions = Restrictions.newBuilder()
                .addDisallowPausingReasons("ad")
                .addDisallowSeekingReasons("live")
                .addDisallowSkippingNextReasons("end")
                .addDisallowTogglingShuffleReasons("radio").addDisallowTogglingShuffleReasons("mft")
                .build();
        Restrictions parsed = Restrictions.parseFrom(restrictions.toByteArray());
        assertEquals(restrictions, parsed);
        assertEquals(List.of("live"), parsed.getDisallowSeekingReasonsList());
        assertEquals(List.of("end"), parsed.getDisallowSkippingNextReasonsList());
        assertEquals(List.of("radio", "mft"), parsed.getDisallowTogglingShuffleReasonsList());
        assertEquals(0, parsed.getDisallowResumingReasonsCount());
    }

    @Test
    public void bytesThatAreNoMessageFailToParse() {
        // field 1 as a length-delimited string that claims more bytes than follow
        byte[] truncated = {0x0a, 0x10, 'a', 'b'};
        // a tag with wire type 7, which does not exist
        byte[] badWireType = {0x0f, 0x01};
        assertThrows(InvalidProtocolBufferException.class, () -> Context.parseFrom(truncated));
        assertThrows(InvalidProtocolBufferException.class, () -> ContextPage.parseFrom(badWireType));
        assertThrows(InvalidProtocolBufferException.class, () -> PlayOrigin.parseFrom(truncated));
        assertThrows(InvalidProtocolBufferException.class, () -> Restrictions.parseFrom(badWireType));
    }
}
