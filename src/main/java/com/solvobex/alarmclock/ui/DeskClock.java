/*
 * Main screen of the app: it restarts the services of running timers, builds the bottom-navigation
 * screen and switches between the alarm, sleep, timer, clock and stopwatch fragments. On creation
 * it loads the countdown timers, sleep timers and world clocks, then restarts a service for each
 * timer marked running. Next it checks the required views and sets up edge-to-edge insets,
 * restores the last or configured fragment, and acts on the launch intent's action. Every fragment
 * switch goes through the bottom bar's item listener, which replaces the fragment and saves its
 * tag in shared preferences. One second after a normal start, it checks the notification and
 * exact-alarm permissions.
 */
package com.solvobex.alarmclock.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.AlarmClock;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.snackbar.Snackbar;
import com.solvobex.alarmclock.LogUtils;
import com.solvobex.alarmclock.NotificationUtils;
import com.solvobex.alarmclock.R;
import com.solvobex.alarmclock.Utils;
import com.solvobex.alarmclock.clock.ClockFragment;
import com.solvobex.alarmclock.clock.WorldClockManager;
import com.solvobex.alarmclock.share.ShareFragmentActivity;
import com.solvobex.alarmclock.sleep.SleepService;
import com.solvobex.alarmclock.sleep.SleepTimerConfig;
import com.solvobex.alarmclock.sleep.SleepTimerFragment;
import com.solvobex.alarmclock.sleep.SleepTimerManager;
import com.solvobex.alarmclock.stopwatch.StopWatchFragment;
import com.solvobex.alarmclock.timer.CountdownTimerConfig;
import com.solvobex.alarmclock.timer.CountdownTimerFragment;
import com.solvobex.alarmclock.timer.CountdownTimerManager;
import com.solvobex.alarmclock.timer.CountdownTimerService;
import com.solvobex.alarmclock.widgets.WideBottomNavigationView;

import dev.chrisbanes.insetter.Insetter;
import dev.chrisbanes.insetter.Side;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeskClock extends AppCompatActivity {
    /**
     * Main-thread handler for the delayed permission checks posted in onCreate; onDestroy clears
     * its queue.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public CoordinatorLayout mCoordinatorLayout;
    public FloatingActionButton mFab;
    public FloatingActionButton mSmallFab;
    public AppBarLayout mAppBarLayout;
    public WideBottomNavigationView mBottomNavbar;
    /**
     * A share request is held in three fields: mShareSettings, mSaveAlarmId (-1 means none) and
     * mSaveSleepTimer (null means none). showShareAlarmFragmentInternal reads them and then resets
     * all three.
     */
    public long mSaveAlarmId = -1;
    public boolean mShareSettings;
    public SleepTimerConfig mSaveSleepTimer;
    /**
     * Kept in fields so each Snackbar's action lambda can dismiss its own Snackbar; each show call
     * replaces the previous reference.
     */
    public Snackbar mExactAlarmSnackbar;
    public Snackbar mNotificatinSnackbar;

    /**
     * Registered while the activity is being constructed, as registerForActivityResult requires
     * before the activity starts. The request result reaches DeskClockCallback type 0, which does
     * nothing with it.
     */
    public final ActivityResultLauncher requestPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), new DeskClockCallback(0));

    /**
     * Launched by the OK button of the exact-alarm dialog (DeskClockDialogClickListener type 0);
     * the result goes to DeskClockCallback type 27, whose default branch ignores it.
     */
    public final ActivityResultLauncher mExactPermissionRequest = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new DeskClockCallback(27));

    /**
     * Builds a Snackbar with a transparent, unpadded frame, and R.layout.snackbar_layout supplies
     * the text and the button. With actionResId == -1 the button is hidden and onActionRunnable is
     * never called, so it may then be null. timeoutMs is passed unchanged as the Snackbar
     * duration.
     */
    public final Snackbar getCustomSnackbar(Runnable onActionRunnable, int messageResId, int actionResId, int timeoutMs) {
        // The Snackbar's own text stays empty: snackbar_layout shows the message.
        Snackbar snackbar = Snackbar.make(mCoordinatorLayout, "", timeoutMs);
        // Inflated with no parent; it is attached below as the first child of the Snackbar's own
        // layout.
        View customView = getLayoutInflater().inflate(R.layout.snackbar_layout, null);
        snackbar.getView().setBackgroundColor(Color.TRANSPARENT);

        // The transparent background and zero padding make the inflated layout, not the default
        // Snackbar frame, set how the Snackbar looks.
        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
        layout.setPadding(0, 0, 0, 0);

        final Button button = customView.findViewById(R.id.button);
        if (actionResId != -1) {
            button.setText(actionResId);
            button.setOnClickListener(view -> onActionRunnable.run());
        } else {
            button.setVisibility(View.GONE);
        }

        final TextView text = customView.findViewById(R.id.text);
        text.setText(messageResId);

        // Index 0 places the custom view before the Snackbar's built-in text and action views.
        layout.addView(customView, 0);
        return snackbar;
    }

    @SuppressLint("WrongThread")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and before any view is inflated, or the
        // views keep the default theme.
        setTheme(Utils.getThemeResourceId(this));
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();

        // Below Android 13, a launch first goes through SplashActivity, which gets the real action
        // in the "action_forward" extra. An intent whose action is "splash_shown" continues here,
        // and its forwarded action, when present, replaces "splash_shown" so the action checks
        // further down see it.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) == false && intent != null) {
            if ("splash_shown".equals(intent.getAction())) {
                String lastAction = intent.getStringExtra("action_forward");
                if (lastAction != null) {
                    intent.setAction(lastAction);
                }
            } else {
                Intent splashIntent = new Intent(this, SplashActivity.class);
                splashIntent.putExtra("action_forward", intent.getAction());
                startActivity(splashIntent);
                finish();
                // The return stops the rest of onCreate: this instance finishes without building
                // any views.
                return;
            }
        }

        // load the countdown timers
        CountdownTimerManager timerManager = CountdownTimerManager.getInstance();
        // The timer list must be loaded before the running list below is read.
        timerManager.loadTimerList(this);

        // restart the services of running countdown timers
        for (CountdownTimerConfig config : timerManager.getRunningTimerList()) {
            CountdownTimerConfig timerConfig = timerManager.getTimerWithId(config.mId);
            if (timerConfig != null) {
                LogUtils.d("CountdownTimerManager", "syncTimerStatus config " + timerConfig);
                Intent timerIntent = new Intent(this, CountdownTimerService.class);
                timerIntent.setAction("START_TIMER");
                timerIntent.putExtra("timer_config", timerConfig.toString());
                startService(timerIntent);
            }
        }

        // load the sleep timers
        SleepTimerManager sleepTimerManager = SleepTimerManager.getInstance();
        // Resetting to -1 lets mLastId become the largest id found in the file, or stay -1 if the
        // file is missing or empty.
        sleepTimerManager.mLastId = -1;
        File sleepTimerFile = new File(getFilesDir(), "sleep_timer.json");
        ArrayList<SleepTimerConfig> sleepTimerList = sleepTimerManager.mSleepTimerList;
        if (sleepTimerFile.exists()) {
            try (BufferedReader reader = new BufferedReader(new FileReader(sleepTimerFile))) {
                StringBuilder builder = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }
                // The file's lines are joined without separators and parsed as one JSON array. If
                // reading or parsing the array fails, the catch below leaves the list unchanged,
                // because clear() only runs after a successful parse.
                JSONArray array = new JSONArray(builder.toString());
                sleepTimerList.clear();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = (JSONObject) array.get(i);
                    SleepTimerConfig config = new SleepTimerConfig(object);
                    // An entry with no id (-1) takes its array index. For example, the entries
                    // [-1, -1, 5] get ids 0, 1 and 5, and mLastId ends at 5.
                    if (config.mId == -1) {
                        config.mId = i;
                    }
                    if (config.mId > sleepTimerManager.mLastId) {
                        sleepTimerManager.mLastId = config.mId;
                    }
                    sleepTimerList.add(config);
                }
            } catch (IOException | JSONException e) {
                LogUtils.e("loadTimerList", e);
            }
        }

        // restart the services of running sleep timers
        for (SleepTimerConfig config : sleepTimerList) {
            if (config.mRunning) {
                Intent sleepIntent = new Intent(this, SleepService.class);
                sleepIntent.setAction("START_SLEEP");
                sleepIntent.putExtra("sleep_config", config.toString());
                startService(sleepIntent);
            }
        }

        // load the world clocks
        WorldClockManager.getInstance().loadWorldClockList(this);

        // The layout draws behind the system bars; the Insetter paddings below keep content out
        // from under them.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        View root = getLayoutInflater().inflate(
                R.layout.desk_clock, null, false);
        // id always holds the resource just looked up, so the exception at the end names the first
        // required view that is missing.
        int id = R.id.app_bar_top;
        AppBarLayout appBarTop = ViewBindings.findChildViewById(root, id);
        if (appBarTop != null) {
            id = R.id.bottom_navigation;
            WideBottomNavigationView bottomNavigation = ViewBindings.findChildViewById(root, id);
            if (bottomNavigation != null) {
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) root;
                id = R.id.fab;
                FloatingActionButton fab = ViewBindings.findChildViewById(root, id);
                // fab_container, fragment_container and progress are only checked here; the first
                // two are fetched again later with findViewById, once the content view is set.
                if (fab != null && (id = R.id.fab_container) != 0
                        && ViewBindings.findChildViewById(root, id) != null
                        && (id = R.id.fragment_container) != 0
                        && ViewBindings.findChildViewById(root, id) != null
                        && (id = R.id.progress) != 0
                        && ViewBindings.findChildViewById(root, id) != null) {
                    id = R.id.small_fab;
                    FloatingActionButton smallFab = ViewBindings.findChildViewById(root, id);
                    MaterialToolbar materialToolbar;
                    if (smallFab != null && (id = R.id.toolbar) != 0
                            && (materialToolbar = ViewBindings.findChildViewById(root, id)) != null) {
                        setContentView(coordinatorLayout);
                        mCoordinatorLayout = coordinatorLayout;
                        mFab = fab;
                        mSmallFab = smallFab;
                        mAppBarLayout = appBarTop;
                        setSupportActionBar(materialToolbar);

                        mBottomNavbar = bottomNavigation;
                        // Each known item replaces the fragment container with its fragment under
                        // a fixed tag and saves that tag as the active fragment. Returning true
                        // marks the item selected, and an unknown id returns false. Any call to
                        // setSelectedItemId in this class ends up here.
                        mBottomNavbar.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
                            @Override
                            public boolean onNavigationItemSelected(MenuItem item) {
                                int id = item.getItemId();
                                switch (id) {
                                    case R.id.menu_item_alarms:
                                        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,
                                                AlarmClockFragment.class, null, "alarm_fragment").commit();
                                        setActiveFragment("alarm_fragment");
                                        return true;
                                    case R.id.menu_item_sleep:
                                        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,
                                                SleepTimerFragment.class, null, "sleep_fragment").commit();
                                        setActiveFragment("sleep_fragment");
                                        return true;
                                    case R.id.menu_item_timer:
                                        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,
                                                CountdownTimerFragment.class, null, "timer_fragment").commit();
                                        setActiveFragment("timer_fragment");
                                        return true;
                                    case R.id.menu_item_clock:
                                        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,
                                                ClockFragment.class, null, "clock_fragment").commit();
                                        setActiveFragment("clock_fragment");
                                        return true;
                                    case R.id.menu_item_stopwatch:
                                        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,
                                                StopWatchFragment.class, null, "stopwatch_fragment").commit();
                                        setActiveFragment("stopwatch_fragment");
                                        return true;
                                    default:
                                        break;
                                }
                                return false;
                            }
                        });

                        // Top bar: status-bar inset as top padding, navigation-bar inset as right
                        // padding (a side navigation bar in landscape).
                        final Insetter.Builder builder = new Insetter.Builder();
                        builder.padding(WindowInsetsCompat.Type.statusBars(), Side.TOP, false);
                        builder.padding(WindowInsetsCompat.Type.navigationBars(), Side.RIGHT, false);
                        builder.applyToView(mAppBarLayout);

                        // Bottom bar: padded on the bottom and right so its items clear the
                        // navigation bar.
                        final Insetter.Builder builderNav = new Insetter.Builder();
                        builderNav.padding(WindowInsetsCompat.Type.navigationBars(), Side.BOTTOM, false);
                        builderNav.padding(WindowInsetsCompat.Type.navigationBars(), Side.RIGHT, false);
                        builderNav.applyToView(mBottomNavbar);

                        // The FAB container and the fragment container are only padded on the
                        // right.
                        final Insetter.Builder builderFab = new Insetter.Builder();
                        builderFab.padding(WindowInsetsCompat.Type.navigationBars(), Side.RIGHT, false);
                        builderFab.applyToView(findViewById(R.id.fab_container));

                        final Insetter.Builder builderFragment= new Insetter.Builder();
                        builderFragment.padding(WindowInsetsCompat.Type.navigationBars(), Side.RIGHT, false);
                        builderFragment.applyToView(findViewById(R.id.fragment_container));

                        final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

                        // After recreation the fragment manager has already restored a fragment,
                        // and its tag is compared with the saved one to avoid replacing it
                        // needlessly.
                        Fragment f = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                        String currentFragmentTag = null;
                        if (f instanceof AbstractFragment) {
                            currentFragmentTag = ((AbstractFragment) f).getStaticTag();
                        }

                        // Fallback order: the saved active fragment, then the "default_fragment"
                        // preference, then the default_fragment_value resource.
                        String activeFragment = sharedPref.getString("active_fragment",
                                sharedPref.getString("default_fragment", getString(R.string.default_fragment_value)));
                        // On a fresh start, a default_fragment setting other than
                        // last_fragment_value wins over the saved active fragment. For example, a
                        // "clock_fragment" setting opens the clock even if the stopwatch was last
                        // active.
                        if (savedInstanceState == null) {
                            String defaultFragment = sharedPref.getString("default_fragment",
                                    getString(R.string.last_fragment_value));

                            // the default fragment is not the last active - restore the real last active.
                            if (!defaultFragment.equals(getString(R.string.last_fragment_value))) {
                                activeFragment = defaultFragment;
                            }
                            // This also covers an empty container (null tag). showFragment does
                            // nothing for a tag it doesn't know.
                            if (currentFragmentTag == null || !currentFragmentTag.equals(activeFragment)) {
                                showFragment(activeFragment);
                            }
                        } else {
                            // On recreation, switching happens only when a restored fragment
                            // differs from the saved tag; an empty container is left as it is.
                            if (currentFragmentTag != null && !currentFragmentTag.equals(activeFragment)) {
                                showFragment(activeFragment);
                            }
                        }

                        // On the very first start the flag is saved and the intro opens, and the
                        // permission checks are skipped until a later start.
                        final String firstStartKey = "app_intro_done";
                        if (!sharedPref.getBoolean(firstStartKey, false)) {
                            sharedPref.edit().putBoolean(firstStartKey, true).apply();
                            Intent introIntent = new Intent(this, AppIntroActivity.class);
                            introIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(introIntent);
                        } else {
                            // Runs one second after onCreate on the main handler; onDestroy
                            // removes it if the activity goes away first.
                            mHandler.postDelayed(() -> {
                                final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(DeskClock.this);
                                final boolean channelEnabled = NotificationUtils.isChannelEnabled(DeskClock.this,
                                        NotificationUtils.EVENT_CHANNEL);
                                // Below Android 13 there is no runtime notification permission, so
                                // only the event channel's state matters.
                                boolean notificationsEnabled = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) == false
                                        || ActivityCompat.checkSelfPermission(this,
                                        Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
                                if (!notificationsEnabled || !channelEnabled) {
                                    // With the permission granted but the event channel disabled,
                                    // only the settings Snackbar is shown.
                                    if (notificationsEnabled) {
                                        showNotificationPermissionInfo();
                                    } else {
                                        // The system request is launched only once, and the flag
                                        // records it. Every later start with the permission still
                                        // missing shows the settings Snackbar instead.
                                        if (!prefs.getBoolean("notifiaction_perm_done", false)) {
                                            prefs.edit().putBoolean("notifiaction_perm_done", true).apply();
                                            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                                        } else {
                                            showNotificationPermissionInfo();
                                        }
                                    }
                                }

                                // The dialog cannot be cancelled; its OK button opens the
                                // exact-alarm settings through mExactPermissionRequest.
                                if (!Utils.canSetExactAlarm(this)) {
                                    final AlertDialog.Builder builderDialog = new AlertDialog.Builder(DeskClock.this);
                                    builderDialog.setCancelable(false);
                                    builderDialog.setTitle(R.string.exact_alarm_dialog_title);
                                    builderDialog.setMessage(R.string.exact_alarm_dialog_title_message);
                                    builderDialog.setPositiveButton(android.R.string.ok, new DeskClockDialogClickListener(this, 0));
                                    AlertDialog dialog = builderDialog.create();
                                    dialog.show();
                                }
                            }, 1000);
                        }

                        // Each action below selects a bottom-bar item, which goes through the item
                        // listener. The checks are separate ifs, but an intent has only one
                        // action, so at most one of them applies.
                        if (intent != null) {
                            if ("com.solvobex.alarmclock.sleep_timer_show".equals(intent.getAction())) {
                                mBottomNavbar.setSelectedItemId(R.id.menu_item_sleep);
                            }
                            if (AlarmClock.ACTION_SHOW_ALARMS.equals(intent.getAction())) {
                                mBottomNavbar.setSelectedItemId(R.id.menu_item_alarms);
                            }
                            if ("com.solvobex.alarmclock.countdown_timer_show".equals(intent.getAction())) {
                                mBottomNavbar.setSelectedItemId(R.id.menu_item_timer);
                            }
                            // A settings share clears any saved alarm or sleep-timer share first,
                            // so the settings take priority in showShareAlarmFragmentInternal.
                            if ("share_settings".equals(intent.getAction())) {
                                mShareSettings = true;
                                // clear those out if set
                                mSaveAlarmId = -1;
                                mSaveSleepTimer = null;
                                showShareAlarmFragmentInternal();
                            }
                            if ("com.solvobex.alarmclock.stopwatch_show".equals(intent.getAction())) {
                                mBottomNavbar.setSelectedItemId(R.id.menu_item_stopwatch);
                            }
                        }
                        // Stores 117 as the version when none is saved or the saved one is lower;
                        // a higher saved value stays as it is.
                        final int version = sharedPref.getInt("version", -1);
                        if (version == -1 || version < 117) {
                            sharedPref.edit().putInt("version", 117).apply();
                        }
                        return;
                    }
                }
            }
        }
        // Reached only when one of the required views is missing from desk_clock; the message
        // gives the resource name of the view last looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources()
                .getResourceName(id)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The delayed permission checks belong to this instance; run on a destroyed one (e.g.
        // after a rotation within the second) they would launch an unregistered launcher.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.desk_clock_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the settings item is handled here; other items go to the superclass.
        if (item.getItemId() == R.id.menu_item_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Saved with apply(), so the write happens in the background. onCreate reads this value back
     * to restore the fragment.
     */
    public final void setActiveFragment(String fragmentTag) {
        final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        sharedPref.edit().putString("active_fragment", fragmentTag).apply();
    }

    /**
     * Five-second Snackbar above the FAB; its action dismisses it and opens the exact-alarm
     * settings screen from Utils.
     */
    public final void showExactAlarmInfo() {
        mExactAlarmSnackbar = getCustomSnackbar(() -> {
            mExactAlarmSnackbar.dismiss();
            startActivity(Utils.getExactAlarmSettingsIntent(DeskClock.this));
        }, R.string.exact_alarm_info, R.string.settings, 5000);
        mExactAlarmSnackbar.setAnchorView(mFab);
        mExactAlarmSnackbar.show();
    }

    /**
     * Maps a fragment tag to its bottom-bar item. Selecting the item lets the item listener
     * replace the fragment and save the tag, so callers only pass a tag.
     */
    public final void showFragment(String tag) {
        if (tag.equals("alarm_fragment")) {
            mBottomNavbar.setSelectedItemId(R.id.menu_item_alarms);
        } else if (tag.equals("sleep_fragment")) {
            mBottomNavbar.setSelectedItemId(R.id.menu_item_sleep);
        } else if (tag.equals("timer_fragment")) {
            mBottomNavbar.setSelectedItemId(R.id.menu_item_timer);
        } else if (tag.equals("clock_fragment")) {
            mBottomNavbar.setSelectedItemId(R.id.menu_item_clock);
        } else if (tag.equals("stopwatch_fragment")) {
            mBottomNavbar.setSelectedItemId(R.id.menu_item_stopwatch);
        }
    }

    /**
     * Same form as showExactAlarmInfo, but its action opens this app's notification settings page.
     */
    public final void showNotificationPermissionInfo() {
        mNotificatinSnackbar = getCustomSnackbar(() -> {
            mNotificatinSnackbar.dismiss();
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
            startActivity(intent);
        }, R.string.notification_permission_info, R.string.settings, 5000);
        mNotificatinSnackbar.setAnchorView(mFab);
        mNotificatinSnackbar.show();
    }

    /**
     * Only one share kind goes into the bundle, checked in this order: settings, then alarm id,
     * then sleep timer. With none set, a null bundle is passed as the extra.
     */
    public final void showShareAlarmFragmentInternal() {
        Bundle bundle = null;
        if (mShareSettings) {
            bundle = new Bundle();
            bundle.putBoolean("state_share_settings", true);
        }
        else if (mSaveAlarmId != -1) {
            bundle = new Bundle();
            bundle.putLong("state_share_alarmid", mSaveAlarmId);
        }
        else if (mSaveSleepTimer != null) {
            bundle = new Bundle();
            bundle.putString("state_share_sleep_timer", mSaveSleepTimer.toString());
        }
        final Intent shareIntent = new Intent(DeskClock.this, ShareFragmentActivity.class);
        shareIntent.putExtra("share_fragment_args", bundle);
        // All share state is reset before the activity starts, so each request is used only once.
        mSaveAlarmId = -1;
        mShareSettings = false;
        mSaveSleepTimer = null;
        startActivity(shareIntent);
    }
}
