/*
 * Shows a bottom sheet that previews a Spotify uri through the shared SpotifyTestKlaxon3 instance.
 * newInstance packs the uri, volume and shuffle setting into an intent stored in the arguments.
 * onCreateView unpacks them, configures the klaxon under its lock and starts a connection, with a
 * SpotifyTestSheetHandler tied to this sheet to receive updates. The sheet opens fully expanded,
 * and fetchCoverArt loads artwork off the main thread and posts it back through mHandler.
 * Dismissing the sheet, which onPause forces, stops the klaxon.
 */
package com.solvobex.alarmclock.spotify;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.solvobex.alarmclock.LogUtils;
import com.solvobex.alarmclock.R;
import com.solvobex.alarmclock.Utils;
import com.solvobex.alarmclock.ui.MainThreadRunnable;

import java.io.IOException;

import xyz.gianlu.librespot.audio.MetadataWrapper;

public class SpotifyTestBottomSheet3 extends BottomSheetDialogFragment {

    public View mPlayInfoContainer;
    public View mStatusContainer;
    public TextView mPlayInfo;
    public TextView mStatus;
    public TextView mPlayInfoSub;
    public TextView mPlayInfoSubTitle;
    public ImageView mPlayInfoImage;
    public int mImageCornerRadius;

    public MaterialButton mNextSong;
    public MaterialButton mCredentials;
    public ProgressBar mProgress;

    /**
     * This main-thread handler passes decoded cover art from the background fetch back to the UI.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public String mUri;
    public int mVolume;
    public boolean mRandom;
    /**
     * The result is ignored; returning from the credentials screen changes nothing in the sheet.
     */
    public final ActivityResultLauncher mGetCredentials =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                    });

    public SpotifyTestBottomSheet3() {
    }

    /**
     * A sheet that previews the uri at the volume (-1 for the music stream's) with the shuffle
     * given.
     */
    public static SpotifyTestBottomSheet3 newInstance(String uri, int volume, boolean random) {
        Intent preview = new Intent();
        preview.putExtra("alarm_uri", uri);
        preview.putExtra("alarm_volume", volume);
        preview.putExtra("alarm_random", random);
        Bundle arguments = new Bundle();
        arguments.putParcelable("intent", preview);
        SpotifyTestBottomSheet3 sheet = new SpotifyTestBottomSheet3();
        sheet.setArguments(arguments);
        return sheet;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The layout is inflated without a parent, so layout_ attributes on its root are not
        // applied.
        final View view = inflater.inflate(R.layout.spotify_bottom_alarm_test, null);

        mPlayInfoContainer = view.findViewById(R.id.play_info_container);
        mStatusContainer = view.findViewById(R.id.status_container);
        mStatus = view.findViewById(R.id.status);

        // The status area and subtitle start hidden, leaving the play info and the spinning
        // progress bar as the initial state.
        mStatusContainer.setVisibility(View.GONE);
        mPlayInfo = view.findViewById(R.id.play_info_title);
        mPlayInfoSub = view.findViewById(R.id.play_info_sub);
        mPlayInfoSubTitle = view.findViewById(R.id.play_info_subTitle);
        mPlayInfoImage = view.findViewById(R.id.play_info_image);
        mPlayInfoSubTitle.setVisibility(View.GONE);

        mNextSong = view.findViewById(R.id.next);
        mNextSong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SpotifyAbstractKlaxon3 klaxon = SpotifyTestKlaxon3.getInstance();
                // A skip is requested only once the klaxon reports a connection; taps before then
                // do nothing.
                if (klaxon.mConnected) {
                    SpotifyAbstractKlaxon3.doPlayNextSong();
                }
            }
        });
        mCredentials = view.findViewById(R.id.change_credentials_button);
        mCredentials.setVisibility(View.GONE);
        mCredentials.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SpotifyCredentialsActivity.class);
                mGetCredentials.launch(intent);
            }
        });

        mProgress = view.findViewById(R.id.progress);
        mProgress.setIndeterminate(true);
        mProgress.setVisibility(View.VISIBLE);

        mImageCornerRadius = getContext().getResources().getDimensionPixelSize(R.dimen.artwork_image_radius_large);

        final Bundle arguments = getArguments();

        // Arguments come only from newInstance; a sheet built through the bare constructor has no
        // arguments and fails here.
        Intent intent = arguments.getParcelable("intent");

        if (intent != null) {
            mUri = intent.getStringExtra("alarm_uri");
            // The volume defaults to -1, which means the current music stream volume is used
            // below.
            mVolume = intent.getIntExtra("alarm_volume", -1);
            mRandom = intent.getBooleanExtra("alarm_random", false);

            // Without a uri, a fixed track is previewed and the title shows "Test".
            if (mUri == null) {
                mUri = "spotify:track:3wxTNS3aqb9RbBLZgJdZgH";
                mPlayInfo.setText("Test");
            }

            // Always true after the fallback above.
            if (mUri != null) {
                SpotifyTestKlaxon3 klaxon = SpotifyTestKlaxon3.getInstance();
                Context context = getContext();
                SpotifyTestKlaxon3.ErrorHandler errorHandler = new SpotifyTestSheetHandler(this);
                // Locks the shared klaxon so that two sheets cannot both pass the mStarted check
                // and configure it at the same time.
                synchronized (klaxon) {
                    // If a preview is already running, nothing changes: the new sheet's error
                    // handler is not installed and no second connection is made.
                    if (!klaxon.mStarted) {
                        klaxon.mStarted = true;
                        klaxon.mConnected = false;
                        klaxon.mErrorHandler = errorHandler;
                        // Cleared so that an earlier preview's track details are not reported
                        // again. For the volume below, -1 with the music stream at 7 sets a
                        // maximum of 7, while 5 sets 5.
                        klaxon.mMediaInfo.clear();
                        // no volume given: use the current music stream volume
                        klaxon.setMaxVolume(mVolume == -1
                                ? ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE))
                                        .getStreamVolume(AudioManager.STREAM_MUSIC)
                                : mVolume);
                        klaxon.mRandomPlayback = mRandom;
                        klaxon.mCurrentTone = mUri;
                        // When offline, the error goes straight to the sheet's handler and no
                        // connection is tried, while mStarted stays set.
                        if (!Utils.isConnected(context)) {
                            klaxon.mErrorHandler.onError(
                                    context.getResources().getString(R.string.error_network_message));
                        } else {
                            // The retry count restarts at zero for each new preview before
                            // connecting on the klaxon's own handler.
                            klaxon.mRetryCount = 0;
                            klaxon.doConnect(context, klaxon.mHandler);
                        }
                    }
                }
            }
        }

        view.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed on the first callback, so the expanded state is forced once
                        // rather than on every later layout pass.
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // show the sheet fully expanded
                        FrameLayout frameLayout =
                                getDialog().findViewById(R.id.design_bottom_sheet);
                        BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        // A peek height of zero means a collapsed state would show nothing of the
                        // sheet.
                        behavior.setPeekHeight(0);
                    }
                });

        return view;
    }

    /**
     * Blanks the texts and hides the image and the next button while keeping their space in the
     * layout.
     */
    public void setEmptyLayout() {
        mPlayInfo.setText("");
        mPlayInfoSubTitle.setText("");
        mPlayInfoSub.setText("");
        mPlayInfoImage.setVisibility(View.INVISIBLE);
        mNextSong.setVisibility(View.INVISIBLE);
    }

    /**
     * Runs on ReSpotifyHandler's executor: loads the playing track's cover and shows it on the main
     * thread.
     */
    public void fetchCoverArt() {
        ReSpotifyPlayer player = ReSpotifyHandler.sPlayer;
        MetadataWrapper metadata = player != null ? player.currentMetadata() : null;
        // With no player or no current track yet, there is nothing to fetch.
        if (metadata == null) {
            return;
        }
        try {
            byte[] image = ReSpotifyHandler.fetchImage(SpotifyAbstractKlaxon3.getAlbumArtUrl(metadata, 0));
            Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
            // decodeByteArray returns null for bytes it cannot decode, and the cover is then left
            // unchanged.
            if (bitmap != null) {
                mHandler.post(new MainThreadRunnable(this, bitmap, 8));
            }
        } catch (IOException e) {
            // Network failures are only logged, and the sheet keeps its current image.
            LogUtils.e("fetchCoverArt", e);
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Every dismissal stops the shared test klaxon and ends the preview.
        SpotifyTestKlaxon3.getInstance().stop(getContext());
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Leaving the screen dismisses the sheet, which stops playback through onDismiss.
        dismiss();
    }
}
