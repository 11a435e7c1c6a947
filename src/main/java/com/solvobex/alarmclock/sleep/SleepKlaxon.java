package com.solvobex.alarmclock.sleep;

import android.graphics.Bitmap;
import android.view.View;

import androidx.core.provider.FontsContractCompat;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.solvobex.alarmclock.share.ShareFragment;
import com.solvobex.alarmclock.share.ShareGoogleDriveBackend;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import okhttp3.Route;

/**
 * Each constructor sets up a different role: JPEG transcoder, iterator over a Route list, or
 * pending-request counter for a ShareFragment. The type of mContext must match the methods used,
 * or the casts throw ClassCastException.
 */
public final class SleepKlaxon implements ResourceTranscoder {
    public final Object mContext;
    public int mStartedKlaxon;

    /**
     * Transcoder defaults: JPEG at quality 100.
     */
    public SleepKlaxon() {
        mContext = Bitmap.CompressFormat.JPEG;
        mStartedKlaxon = 100;
    }

    public SleepKlaxon(int mStartedKlaxon, FontsContractCompat.FontInfo[] mContext) {
        this.mStartedKlaxon = mStartedKlaxon;
        this.mContext = mContext;
    }

    public SleepKlaxon(Object value) {
        mContext = value;
    }

    public SleepKlaxon(ArrayList mContext) {
        this.mContext = mContext;
    }

    public final boolean hasNext() {
        return mStartedKlaxon < ((List) mContext).size();
    }

    public final Route next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return (Route) ((List) mContext).get(mStartedKlaxon++);
    }

    // When the last pending request finishes, restore the list and hide the progress
    public final void pop() {
        // Every pop needs an earlier push. An extra pop makes the count negative, and the list is
        // then never restored.
        mStartedKlaxon = mStartedKlaxon - 1;
        if (mStartedKlaxon == 0) {
            ShareGoogleDriveBackend.getInstance().mListItems.clear();
            ShareFragment fragment = (ShareFragment) mContext;
            ShareGoogleDriveBackend.getInstance().mListItems.addAll(fragment.mListItemsCopy);
            fragment.mProgress.setVisibility(View.GONE);
            fragment.mAdapter.notifyDataSetChanged();
        }
    }

    // Shows the progress when the first pending request starts
    public final void push() {
        if (mStartedKlaxon == 0) {
            ((ShareFragment) mContext).mProgress.setVisibility(View.VISIBLE);
        }
        mStartedKlaxon++;
    }

    @Override
    public final Resource transcode(Resource resource, Options options) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        ((Bitmap) resource.get()).compress((Bitmap.CompressFormat) mContext, mStartedKlaxon, stream);
        // The input bitmap resource is recycled here, so callers must not reuse it.
        resource.recycle();
        return new BytesResource(stream.toByteArray());
    }
}
