package com.solvobex.alarmclock.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputLayout;
import com.solvobex.alarmclock.R;
import com.solvobex.alarmclock.Utils;
import com.solvobex.alarmclock.spotify.SpotifyBrowseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The sound picker of the sleep timers, timers and alarms. Each tab lists one kind of sound and
 * the search text filters it; a picked row goes back to the caller as extras "alarm_uri",
 * "alarm_name", "alarm_volume" and "alarm_random" (the last two as the caller gave them) and is
 * kept in the recents.
 */
public class BrowseActivity extends AppCompatActivity {
    static final String RECENTS_FILE = "browse_recents.json";
    static final String STREAMS_FILE = "browse_streams.json";

    // The tab buttons in BrowseTabClickListener's classId order, and the query type each one selects:
    // 0 sounds, 8 stream URL, 2 recents, 3 songs, 4 albums, 5 artists, 7 Spotify.
    private static final int[] TAB_IDS = {R.id.browse_tab_sounds, R.id.browse_tab_url, R.id.browse_tab_recents,
            R.id.browse_tab_songs, R.id.browse_tab_albums, R.id.browse_tab_artists, R.id.browse_tab_spotify};
    private static final int[] TAB_TYPES = {0, 8, 2, 3, 4, 5, 7};

    public final ArrayList<BrowseActivity$QueryItem> mQueryResultList = new ArrayList<>();
    public BrowseActivity$QueryItemListAdaper mAdapter;
    public int mQueryType = 0;
    public String mCurrentQueryText = "";
    public TextInputLayout mPasteUrlViewLayout;
    public View mSearchViewLayout;
    public EditText mPasteUrlText;
    /**
     * One thread, so queries and URL look-ups finish in the order they were asked for and the
     * last one shown is the latest.
     */
    public final ExecutorService mExecutorService = Executors.newSingleThreadExecutor();
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public int mImageCornerRadius;
    public ArrayList<BrowseActivity$QueryItem> mRecentsList;
    /**
     * The streams resolved from pasted URLs, listed by the stream URL tab until deleted.
     */
    public ArrayList<BrowseActivity$QueryItem> mStreamsList;

    // what the caller plays the sound with: the preview uses it and the result hands it back
    public int mAudioStream;
    public int mVolume;
    public boolean mRandom;

    private View mProgress;
    private RecyclerView mResultView;
    private View mFragmentContainer;

    private final Runnable mQueryRunnable = this::runQuery;

    // the external sounds and music need the media permission; the lists follow its answer
    private final ActivityResultLauncher<String> mPermission = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), granted -> updateQueryList(false));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(Utils.getThemeResourceId(this));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.browse_activity);
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        // a sleep timer plays on the music stream, timers and alarms on the alarm stream
        boolean sleep = intent.getBooleanExtra("alarm_type_sleep", false);
        mAudioStream = intent.getIntExtra("alarm_stream", sleep ? AudioManager.STREAM_MUSIC : AudioManager.STREAM_ALARM);
        mVolume = intent.getIntExtra("alarm_volume", -1);
        mRandom = intent.getBooleanExtra("alarm_random", false);

        mImageCornerRadius = getResources().getDimensionPixelSize(R.dimen.image_corner_radius_small);
        mRecentsList = Utils.loadQueryItems(this, RECENTS_FILE);
        mStreamsList = Utils.loadQueryItems(this, STREAMS_FILE);

        mSearchViewLayout = findViewById(R.id.query_pattern_text_layout);
        ((EditText) findViewById(R.id.query_pattern_text)).addTextChangedListener(new BrowseTextWatcher(this, 0));
        mPasteUrlViewLayout = findViewById(R.id.paste_url_layout);
        mPasteUrlText = findViewById(R.id.paste_url_text);
        mPasteUrlText.addTextChangedListener(new BrowseTextWatcher(this, 1));
        findViewById(R.id.paste_url_button).setOnClickListener(new DeskClockClickListener(this, 7));
        mProgress = findViewById(R.id.query_progressbar);
        mFragmentContainer = findViewById(R.id.fragment_container);

        mAdapter = new BrowseActivity$QueryItemListAdaper(this);
        mResultView = findViewById(R.id.query_result);
        mResultView.setAdapter(mAdapter);
        mResultView.setLayoutManager(new LinearLayoutManager(this));

        for (int i = 0; i < TAB_IDS.length; i++) {
            findViewById(TAB_IDS[i]).setOnClickListener(new BrowseTabClickListener(this, i));
        }
        // a timer rings through a MediaPlayer, which cannot play Spotify
        if (intent.getBooleanExtra("alarm_type_timer", false)) {
            findViewById(R.id.browse_tab_spotify).setVisibility(View.GONE);
        }
        updateTabs();
        updateQueryList(false);

        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            mPermission.launch(permission);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(mQueryRunnable);
        mExecutorService.shutdown();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Checks the tab of the current query type only.
     */
    public final void updateTabs() {
        for (int i = 0; i < TAB_IDS.length; i++) {
            ((Chip) findViewById(TAB_IDS[i])).setChecked(TAB_TYPES[i] == mQueryType);
        }
    }

    /**
     * Lists the current tab's sounds for the search text. While typing (delayed) the query waits
     * for a pause, so that not every key starts one.
     */
    public final void updateQueryList(boolean delayed) {
        mHandler.removeCallbacks(mQueryRunnable);
        if (delayed) {
            mHandler.postDelayed(mQueryRunnable, 300);
        } else {
            mQueryRunnable.run();
        }
    }

    private void runQuery() {
        boolean spotify = mQueryType == 7;
        mFragmentContainer.setVisibility(spotify ? View.VISIBLE : View.GONE);
        mResultView.setVisibility(spotify ? View.GONE : View.VISIBLE);
        if (spotify) {
            // the Spotify tab lists in its own fragment, which searches for its "query" argument
            Bundle args = new Bundle();
            args.putString("query", mCurrentQueryText);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, SpotifyBrowseFragment.class, args, "spotify_browse").commit();
            return;
        }
        startProgress();
        int queryType = mQueryType;
        String filter = mCurrentQueryText;
        // copies, so the worker never reads a list the UI thread is changing
        ArrayList<BrowseActivity$QueryItem> recents = new ArrayList<>(mRecentsList);
        ArrayList<BrowseActivity$QueryItem> streams = new ArrayList<>(mStreamsList);
        mExecutorService.submit(() -> {
            List<BrowseActivity$QueryItem> items;
            if (queryType == 2) {
                items = Utils.filterQueryItems(recents, filter);
            } else if (queryType == 8) {
                // the stream URL tab has no search field
                items = streams;
            } else {
                items = Utils.queryBrowseItems(this, queryType, filter);
            }
            mHandler.post(new MainThreadRunnable(this, items, 0));
        });
    }

    public final void startProgress() {
        mProgress.setVisibility(View.VISIBLE);
    }

    public final void stopProgress() {
        mProgress.setVisibility(View.GONE);
    }

    public final void saveRecents(ArrayList<BrowseActivity$QueryItem> recents) {
        Utils.saveQueryItems(this, RECENTS_FILE, recents);
    }

    /**
     * Keeps the resolved streams, newest first and each once, or shows why there are none.
     */
    public final void onStreamsResolved(ArrayList<BrowseActivity$QueryItem> streams) {
        stopProgress();
        if (streams.isEmpty()) {
            mPasteUrlViewLayout.setError(getString(R.string.browse_url_error));
            return;
        }
        mStreamsList.removeAll(streams);
        mStreamsList.addAll(0, streams);
        Utils.saveQueryItems(this, STREAMS_FILE, mStreamsList);
        if (mQueryType == 8) {
            updateQueryList(false);
        }
    }

    /**
     * Returns the picked sound to the caller and keeps it first in the recents.
     */
    public final void selectItem(BrowseActivity$QueryItem item) {
        Utils.addRecent(mRecentsList, item);
        saveRecents(mRecentsList);
        returnSound(item.mUri, item.mName);
    }

    /**
     * Returns the picked sound to the caller, with the volume and shuffle the caller gave.
     */
    public final void returnSound(String uri, String name) {
        Intent result = new Intent();
        result.putExtra("alarm_uri", uri);
        result.putExtra("alarm_name", name);
        result.putExtra("alarm_volume", mVolume);
        result.putExtra("alarm_random", mRandom);
        setResult(RESULT_OK, result);
        finish();
    }
}
