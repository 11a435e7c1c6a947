/*
 * Plays a test alarm sound through the shared TestAlarmKlaxon singleton and shows what is playing
 * in an expanded bottom sheet. newInstance packs the alarm and display data into arguments, and
 * onCreateView unpacks them and binds the views. onViewCreated starts playback on a single worker
 * thread, and klaxon callbacks reach the views only through the main-thread handler. Dismissing,
 * which onPause also triggers, tears the klaxon's player down under the klaxon's lock. The
 * klaxon's fields mMediaPlayer, mStarted and mSongs are read or written directly, so it acts as
 * shared state between this sheet and the worker.
 */
package com.solvobex.alarmclock.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.solvobex.alarmclock.R;
import com.solvobex.alarmclock.Utils;
import com.solvobex.alarmclock.alarms.TestAlarmKlaxon;
import com.solvobex.alarmclock.provider.Alarm;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AlarmTestBottomSheet extends BottomSheetDialogFragment {
    /**
     * Every view change made from the worker or from a klaxon callback is posted here, because
     * views may only be touched on the main thread.
     */
    final Handler mHandler = new Handler(Looper.getMainLooper());
    private Uri mAlarmNoise;
    private String mAlarmName;
    private String mAlarmSubTitle;
    private TextView mStatus;
    private MaterialButton mNextSong;
    int mImageResourceId;
    private boolean mRandom;
    /**
     * A value of -1 means no "volume" argument was given, and it is passed to start unchanged.
     */
    private int mVolume = -1;
    private Alarm mAlarm;
    private boolean mPreAlarm;
    /**
     * A value of -1 means no "audio_stream" argument was given, and it is passed to start as is.
     */
    private int mAudioStream = -1;
    ImageView mPlayInfoImage;
    private TextView mPlayInfo;
    private TextView mPlayInfoSubTitle;
    private ProgressBar mProgress;
    private TextView mPlayInfoSub;
    private View mPlayInfoContainer;
    /**
     * Having only one thread means at most one start runs at a time, off the main thread.
     * onDismiss shuts it down.
     */
    private final ExecutorService mExecutorService = Executors.newSingleThreadExecutor();

    /**
     * Any running sleep service is stopped before the sheet exists. The subtitle is stored only
     * when non-null, so onCreateView then leaves mAlarmSubTitle null.
     */
    public static AlarmTestBottomSheet newInstance(Context context, Alarm alarm, boolean preAlarm,
                                                   String name, String subTitle, int imageResourceId) {
        Utils.stopRunningSleepService(context);
        AlarmTestBottomSheet fragment = new AlarmTestBottomSheet();
        Bundle args = new Bundle();
        args.putParcelable("alarm", alarm);
        args.putBoolean("preAlarm", preAlarm);
        args.putString("name", name);
        args.putInt("icon", imageResourceId);
        if (subTitle != null) {
            args.putString("subTitle", subTitle);
        }

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Each optional key is read only when it is present. Absent keys keep the field defaults:
        // null, false or -1.
        if (args.containsKey("alarm")) {
            mAlarm = args.getParcelable("alarm");
        }
        if (args.containsKey("preAlarm")) {
            mPreAlarm = args.getBoolean("preAlarm");
        }
        mAlarmName = args.getString("name");
        mImageResourceId = args.getInt("icon");
        if (args.containsKey("subTitle")) {
            mAlarmSubTitle = args.getString("subTitle");
        }
        if (args.containsKey("audio_stream")) {
            mAudioStream = args.getInt("audio_stream");
        }
        if (args.containsKey("uri")) {
            mAlarmNoise = args.getParcelable("uri");
        }
        if (args.containsKey("random")) {
            mRandom = args.getBoolean("random", false);
        }
        if (args.containsKey("volume")) {
            mVolume = args.getInt("volume", -1);
        }

        View view = inflater.inflate(R.layout.bottom_alarm_test, null);

        mPlayInfoContainer = view.findViewById(R.id.play_info_container);
        mStatus = view.findViewById(R.id.status);
        mProgress = view.findViewById(R.id.progress);
        // The spinner stays hidden until the klaxon reports startProgress through the error
        // handler.
        mProgress.setIndeterminate(true);
        mProgress.setVisibility(View.GONE);
        mPlayInfo = view.findViewById(R.id.play_info_title);
        mPlayInfo.setText(mAlarmName);
        mPlayInfoImage = view.findViewById(R.id.play_info_image);
        mNextSong = view.findViewById(R.id.next);
        // The next button calls the klaxon directly on the main thread, not through the worker.
        mNextSong.setOnClickListener(v -> TestAlarmKlaxon.getInstance().playNextSong());

        mPlayInfoSubTitle = view.findViewById(R.id.play_info_subTitle);
        // A subtitle that is null or empty hides its line completely.
        if (!TextUtils.isEmpty(mAlarmSubTitle)) {
            mPlayInfoSubTitle.setText(mAlarmSubTitle);
        } else {
            mPlayInfoSubTitle.setVisibility(View.GONE);
        }
        mPlayInfoSub = view.findViewById(R.id.play_info_sub);

        // The listener removes itself first, so the sheet setup runs only on the first layout
        // pass, once the dialog's sheet frame exists.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
                BottomSheetBehavior<FrameLayout> behavior =
                        BottomSheetBehavior.from(dialog.findViewById(R.id.design_bottom_sheet));
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                behavior.setPeekHeight(0);
            }
        });
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        TestAlarmKlaxon klaxon = TestAlarmKlaxon.getInstance();
        Context context = getContext();
        // Stop, reset and release run in that order, then the field is cleared so a later dismiss
        // skips the player teardown. Under the klaxon's lock, so that a start on the worker thread
        // makes no player in between; the reset below tells a later one not to.
        synchronized (klaxon) {
            if (klaxon.mMediaPlayer != null) {
                klaxon.mMediaPlayer.stop();
                klaxon.mMediaPlayer.reset();
                klaxon.mMediaPlayer.release();
                klaxon.abandonAudioFocusRequest(context);
                klaxon.mMediaPlayer = null;
            }
            // The volume is restored even when no player existed, for example when the dismiss
            // came before the worker started one.
            klaxon.restoreVolumeDelayed(context, klaxon.mHandler);
            try {
                context.unregisterReceiver(klaxon.mNetworkListener);
            } catch (Exception e) {
                // receiver may not be registered
            }
            klaxon.reset();
        }
        // shutdown accepts no new tasks but does not interrupt a start that is already running.
        mExecutorService.shutdown();
    }

    /**
     * Leaving the foreground ends the test, because dismiss leads to the teardown in onDismiss.
     */
    public void onPause() {
        super.onPause();
        dismiss();
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Set here, before the worker starts, so that a dismiss coming first stops the start.
        TestAlarmKlaxon.getInstance().mStarted = true;
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                // This runs on the worker, so the initial icon is set by posting to the main
                // handler.
                mHandler.post(() -> mPlayInfoImage.setImageResource(mImageResourceId));
                TestAlarmKlaxon.getInstance().start(requireContext(), mAlarmNoise,
                        mAudioStream, mRandom, mVolume, mAlarm, mPreAlarm,
                        new TestAlarmKlaxon.ErrorHandler() {
                            @Override
                            public void onError(String error) {
                                // The error handler's four callbacks may arrive off the main
                                // thread, so each one posts its view changes to the handler.
                                mHandler.post(() -> {
                                    // On an error, the track info and the next button are hidden
                                    // and only the status text with the error message stays
                                    // visible.
                                    mPlayInfoContainer.setVisibility(View.GONE);
                                    mStatus.setVisibility(View.VISIBLE);
                                    mPlayInfoSub.setVisibility(View.INVISIBLE);
                                    mNextSong.setVisibility(View.GONE);
                                    mStatus.setText(error);
                                });
                            }

                            @Override
                            public void startProgress() {
                                mHandler.post(() -> mProgress.setVisibility(View.VISIBLE));
                            }

                            @Override
                            public void stopProgress() {
                                mHandler.post(() -> mProgress.setVisibility(View.GONE));
                            }

                            @Override
                            public void onTrackChanged(Uri uri) {
                                mHandler.post(() -> updateTrackMediaInfo(uri));
                            }
                        });
                // This is read after start has returned. With one song the button becomes
                // INVISIBLE and keeps its space; with two or more it is shown.
                mHandler.post(() -> {
                    mNextSong.setVisibility(TestAlarmKlaxon.getInstance().mSongs.size() > 1 ? View.VISIBLE : View.INVISIBLE);
                });
            }
        });
    }

    /**
     * Called on the main thread through onTrackChanged. A URI outside the media store leaves the
     * current display as it is.
     */
    void updateTrackMediaInfo(Uri uri) {
        // only media store tracks carry album and artist info
        if (uri.toString().contains("/external/audio/media/")) {
            // All three metadata lookups run on the main thread before any view changes.
            String track = Utils.resolveTrack(getContext(), uri);
            String album = Utils.getTrackAlbum(getContext(), uri);
            String artist = Utils.getTrackArtist(getContext(), uri);
            mPlayInfoContainer.setVisibility(View.VISIBLE);
            mPlayInfo.setVisibility(View.VISIBLE);
            // The album becomes the title, the artist becomes the subtitle and the track name goes
            // on the third line.
            mPlayInfo.setText(album);
            mPlayInfoSubTitle.setVisibility(View.VISIBLE);
            mPlayInfoSubTitle.setText(artist);
            mPlayInfoSub.setVisibility(View.VISIBLE);
            mPlayInfoSub.setText(track);
            // Loading the cover art is posted as a separate message, so the text is set before the
            // bitmap lookup runs. When no bitmap is found, the alarm's icon is shown instead.
            mHandler.post(() -> {
                Bitmap bitmap = TestAlarmKlaxon.getInstance().getCoverArtImage(getContext(), uri);
                if (bitmap != null) {
                    mPlayInfoImage.setImageBitmap(bitmap);
                } else {
                    mPlayInfoImage.setImageResource(mImageResourceId);
                }
            });
        }
    }
}
