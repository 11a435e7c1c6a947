/*
 * Lets the user search cities and add one to the saved world clocks. onCreate binds the layout
 * into a WorldClockSettingsBinding, hooks the search field so each edit posts mQueryRunnable on
 * mHandler, and posts a first search. Each search shows the progress view and runs
 * WorldClockManager.findCities on the single worker thread. Back on the main thread it refills
 * mWorldBlockBrowseList and runs SearchResultsRunnable, which hides the progress view and notifies
 * mAdapter. selectWorldClock appends the chosen city to WorldClockManager's list, saves it and
 * closes the screen, while onDestroy stops the worker and drops queued posts.
 */
package com.solvobex.alarmclock.clock;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solvobex.alarmclock.R;
import com.solvobex.alarmclock.Utils;
import com.solvobex.alarmclock.databinding.WorldClockSettingsBinding;
import com.solvobex.alarmclock.ui.BrowseActivity$QueryItemListAdaper;

import dev.chrisbanes.insetter.Insetter;
import dev.chrisbanes.insetter.Side;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WorldClockBrowseActivity extends AppCompatActivity {
    /**
     * Set once in onCreate and null before that. mQueryRunnable and SearchResultsRunnable read it,
     * so neither may run earlier; here clockSettingsStacked holds the query_progressbar frame.
     */
    public WorldClockSettingsBinding mBinding;

    public AppBarLayout mAppBarLayout;

    /**
     * Cleared and refilled only inside the main-thread post of mQueryRunnable; the worker lambda
     * does not touch it.
     */
    public final ArrayList mWorldBlockBrowseList = new ArrayList<>();

    /**
     * Latest text of the search field, null until the first edit; it is written by the text
     * watcher and read on the main thread.
     */
    public String mQueryString;

    public BrowseActivity$QueryItemListAdaper mAdapter;

    /**
     * One worker runs searches in the order they were queued, and each posts its results to the
     * same main queue in that order, so the newest search's results are applied last.
     */
    public final ExecutorService mExecutorService = Executors.newSingleThreadExecutor();
    /**
     * Posts here run on the main thread, where views and the result list are changed.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Shows the progress overlay and searches the cities for mQueryString on mExecutorService. The
     * results replace mWorldBlockBrowseList on the main thread, just before the list is told.
     */
    public final Runnable mQueryRunnable = () -> {
        // Shown here and hidden by SearchResultsRunnable once the results arrive.
        mBinding.clockSettingsStacked.setVisibility(View.VISIBLE);
        // Copied to a local so the worker searches the text as it was at this moment, even if the
        // field changes before the search starts.
        String query = mQueryString;
        mExecutorService.execute(() -> {
            ArrayList<WorldClockBrowseActivity$WorldClockConfigBrowse> cities = WorldClockManager.findCities(query);
            // Views and the shared list are changed only on the main thread, so the results are
            // handed back through mHandler.
            mHandler.post(() -> {
                mWorldBlockBrowseList.clear();
                mWorldBlockBrowseList.addAll(cities);
                // Run directly rather than posted, since this code already runs on the main
                // thread.
                new SearchResultsRunnable(this, 0).run();
            });
        });
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and before any view is inflated; otherwise
        // the window and views keep the default theme.
        setTheme(Utils.getThemeResourceId(this));
        super.onCreate(savedInstanceState);
        // A new process has not read the saved cities yet; a pick would be saved over them.
        if (WorldClockManager.mInstance == null) {
            WorldClockManager.getInstance().loadWorldClockList(this);
        }
        // Content is drawn behind the system bars, and the Insetter padding below keeps the list
        // and the app bar clear of them.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        // Bind the layout views by hand; the first missing one is reported below.
        View root = getLayoutInflater().inflate(R.layout.world_clock_browse_activity, null, false);
        // missingId is set before each lookup, so the exception after the nested checks names
        // whichever view was null first, e.g. query_result when only that one is absent.
        int missingId = R.id.app_bar_top;
        AppBarLayout appBarTop = ViewBindings.findChildViewById(root, R.id.app_bar_top);
        if (appBarTop != null) {
            missingId = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(root, R.id.fragment_container);
            if (fragmentContainer != null) {
                missingId = R.id.query_header;
                // query_header is only checked for presence; no reference to it is kept.
                if (ViewBindings.findChildViewById(root, R.id.query_header) != null) {
                    missingId = R.id.query_pattern_text;
                    TextInputEditText queryPatternText = ViewBindings.findChildViewById(root, R.id.query_pattern_text);
                    if (queryPatternText != null) {
                        missingId = R.id.query_pattern_text_layout;
                        TextInputLayout queryPatternTextLayout = ViewBindings.findChildViewById(root, R.id.query_pattern_text_layout);
                        if (queryPatternTextLayout != null) {
                            missingId = R.id.query_progressbar;
                            FrameLayout queryProgressbar = ViewBindings.findChildViewById(root, R.id.query_progressbar);
                            if (queryProgressbar != null) {
                                missingId = R.id.query_result;
                                RecyclerView queryResult = ViewBindings.findChildViewById(root, R.id.query_result);
                                if (queryResult != null) {
                                    missingId = R.id.toolbar;
                                    MaterialToolbar toolbar = ViewBindings.findChildViewById(root, R.id.toolbar);
                                    if (toolbar != null) {
                                        // The browse views fill the settings-named fields: the app
                                        // bar goes in clockSettingsAlarm, the container in
                                        // clockSettingsAnalog, the text in clockSettingsDate, its
                                        // layout in clockSettingsSeconds, the progress frame in
                                        // clockSettingsStacked, the list in clockSettingsStyled
                                        // and the toolbar in clockSettingsStyle. The cast fails if
                                        // the layout's root is not a CoordinatorLayout.
                                        mBinding = new WorldClockSettingsBinding((CoordinatorLayout) root, appBarTop,
                                                fragmentContainer, queryPatternText, queryPatternTextLayout,
                                                queryProgressbar, queryResult, toolbar);
                                        setContentView(root);

                                        mAppBarLayout = appBarTop;

                                        setSupportActionBar(toolbar);
                                        // The up arrow shown here reaches onOptionsItemSelected as
                                        // android.R.id.home.
                                        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                                        // The clear icon empties the field, which fires
                                        // afterTextChanged and so starts a search for the empty
                                        // text.
                                        queryPatternTextLayout.setEndIconMode(TextInputLayout.END_ICON_CLEAR_TEXT);
                                        queryPatternTextLayout.setEndIconDrawable(R.drawable.ic_close);
                                        queryPatternTextLayout.setStartIconDrawable(R.drawable.ic_search);

                                        float cornerRadius = getResources().getDimensionPixelSize(R.dimen.text_field_corner_radius_round);
                                        queryPatternTextLayout.setBoxCornerRadii(
                                                cornerRadius, cornerRadius, cornerRadius, cornerRadius);

                                        queryPatternText.addTextChangedListener(
                                                new TextWatcher() {
                                                    @Override
                                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                                    }

                                                    @Override
                                                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                    }

                                                    // Each change searches again; a search not yet
                                                    // started is dropped for the newer one.
                                                    @Override
                                                    public void afterTextChanged(Editable s) {
                                                        mQueryString = s.toString();
                                                        mHandler.removeCallbacks(mQueryRunnable);
                                                        mHandler.post(mQueryRunnable);
                                                    }
                                                });

                                        // mAdapter is assigned before the first search is posted
                                        // below, because SearchResultsRunnable notifies it when
                                        // the results arrive.
                                        mAdapter = new BrowseActivity$QueryItemListAdaper(this, 2);
                                        queryResult.setAdapter(mAdapter);
                                        queryResult.setLayoutManager(new LinearLayoutManager(this));

                                        Insetter.Builder listInsets = new Insetter.Builder();
                                        // The list is padded by the navigation bar size on every
                                        // side, so its last rows can scroll clear of that bar.
                                        listInsets.padding(WindowInsetsCompat.Type.navigationBars(), Side.ALL, false);
                                        listInsets.applyToView(queryResult);

                                        Insetter.Builder appBarInsets = new Insetter.Builder();
                                        // The app bar is padded at the top by the status bar
                                        // height and on the right by the navigation bar width.
                                        appBarInsets.padding(WindowInsetsCompat.Type.statusBars(), Side.TOP, false);
                                        appBarInsets.padding(WindowInsetsCompat.Type.navigationBars(), Side.RIGHT, false);
                                        appBarInsets.applyToView(mAppBarLayout);
                                        // The screen opens with every city.
                                        mHandler.post(mQueryRunnable);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full name, in the form package:id/entry.
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The picked city joins the world clocks, which are saved for DeskClock, and the search ends.
     */
    public final void selectWorldClock(WorldClockBrowseActivity$WorldClockConfigBrowse item) {
        WorldClockManager manager = WorldClockManager.getInstance();
        // Only the city and time zone are copied, and mCityExt and mCountryId are dropped. The
        // list is not checked first, so a city already present is added again.
        manager.mWorldClockList.add(new WorldClockConfig(item.mCity, item.mTz));
        manager.saveWorldClockList(this);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The search thread would otherwise outlive the screen.
        mExecutorService.shutdownNow();
        // A null token matches every callback and message, so queued searches and result posts on
        // mHandler are removed.
        mHandler.removeCallbacksAndMessages(null);
    }
}
