/*
 * Builds the clock tab's view binding by hand, then loads six on/off clock settings and a style
 * choice from the default preferences into the settings panel. Each change is written back under
 * its preference key and the clock is redrawn by updateClock, which reads the preferences again
 * rather than the widgets. While the tab is resumed, a receiver redraws the clock whenever the
 * system's next alarm changes. The world clock rows come from the shared WorldClockManager list;
 * deleteWorldClock changes that list, saves it and refreshes the rows.
 */
package com.solvobex.alarmclock.clock;

import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solvobex.alarmclock.R;
import com.solvobex.alarmclock.Utils;
import com.solvobex.alarmclock.databinding.WorldClockBinding;
import com.solvobex.alarmclock.databinding.WorldClockSettingsBinding;
import com.solvobex.alarmclock.ui.AbstractFragment;
import com.solvobex.alarmclock.ui.BrowseActivity$QueryItemListAdaper;
import com.solvobex.alarmclock.ui.DeskClock;

import java.util.Locale;

/**
 * The clock tab: the time, date and next alarm as the clock settings choose, and the world clocks.
 * The settings are kept in the default preferences; DeskClock's FAB opens the city search here.
 */
public class ClockFragment extends AbstractFragment
        implements CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener {

    /**
     * The switches' preference keys and defaults, in the order of settingsSwitches().
     */
    private static final String[] SWITCH_KEYS = {"clock_analog", "clock_seconds", "clock_date",
            "clock_alarm", "clock_stacked", "clock_styled"};
    /**
     * The three arrays are read by index i together, so they must keep the same length and order.
     * For example, index 2 is "clock_date", which defaults to true. Both onViewCreated and
     * updateClock use these defaults, so the switches and the clock agree before anything has been
     * saved.
     */
    private static final boolean[] SWITCH_DEFAULTS = {false, false, true, true, false, false};

    /**
     * Built in onCreateView; onViewCreated, updateClock and settingsSwitches all read it, so none
     * of them may run before the view exists.
     */
    public WorldClockBinding mBinding;
    /**
     * Created in onViewCreated; onResume and deleteWorldClock refresh it.
     */
    public BrowseActivity$QueryItemListAdaper mAdapter;

    /**
     * Registered only while resumed: the next alarm text follows the system's next alarm.
     */
    private final BroadcastReceiver mNextAlarmReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateClock();
        }
    };

    @Override
    public String getStaticTag() {
        return "clock_fragment";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root is cast to FrameLayout below, so it must stay a FrameLayout.
        View root = inflater.inflate(R.layout.world_clock, container, false);
        // The include's id replaces the id of the settings layout's root.
        LinearLayout settings = root.findViewById(R.id.clock_settings_inlude);
        // The arguments are passed by position, so their order must match the binding's
        // constructor; an id missing from the layout leaves that field null.
        mBinding = new WorldClockBinding((FrameLayout) root, root.findViewById(R.id.clock_alarm),
                root.findViewById(R.id.clock_content), root.findViewById(R.id.clock_date),
                new WorldClockSettingsBinding(settings, settings.findViewById(R.id.clock_settings_alarm),
                        settings.findViewById(R.id.clock_settings_analog), settings.findViewById(R.id.clock_settings_date),
                        settings.findViewById(R.id.clock_settings_seconds), settings.findViewById(R.id.clock_settings_stacked),
                        settings.findViewById(R.id.clock_settings_style), settings.findViewById(R.id.clock_settings_styled)),
                root.findViewById(R.id.clock_time_analog), root.findViewById(R.id.clock_time_digital),
                root.findViewById(R.id.settings_button), root.findViewById(R.id.world_clock_list));
        return root;
    }

    /**
     * The host must be DeskClock: its FAB and app bar are shared by the tabs.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.menu_item_clock);
        ((DeskClock) getActivity()).mAppBarLayout.setLiftOnScrollTargetViewId(R.id.world_clock_list);

        FloatingActionButton fab = ((DeskClock) getActivity()).mFab;
        // The search adds cities in another activity; onResume refreshes the list when the tab
        // comes back.
        fab.setOnClickListener(v -> startActivity(new Intent(getContext(), WorldClockBrowseActivity.class)));
        // The long click is consumed with no action.
        fab.setOnLongClickListener(v -> true);
        // The FAB is shared by the tabs, so this tab sets its own icon and listeners each time its
        // view is created.
        fab.setImageResource(R.drawable.ic_fab_plus);

        WorldClockSettingsBinding settings = mBinding.clockSettingsInlude;
        // Each tap flips the settings panel between visible and gone.
        mBinding.settingsButton.setOnClickListener(v -> settings.clockSettings.setVisibility(
                settings.clockSettings.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        CompoundButton[] switches = settingsSwitches();
        for (int i = 0; i < switches.length; i++) {
            // The tag carries the preference key, so the single listener onCheckedChanged knows
            // which key to write.
            switches[i].setTag(SWITCH_KEYS[i]);
            // The state is set before the listener is attached, so loading it neither writes back
            // nor redraws.
            switches[i].setChecked(prefs.getBoolean(SWITCH_KEYS[i], SWITCH_DEFAULTS[i]));
            switches[i].setOnCheckedChangeListener(this);
        }
        Spinner style = (Spinner) settings.clockSettingsStyle;
        style.setSelection(prefs.getInt("clock_style", 0), false);
        style.setOnItemSelectedListener(this);

        String datePattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), "EEEEMMMMd");
        mBinding.clockDate.setFormat12Hour(datePattern);
        mBinding.clockDate.setFormat24Hour(datePattern);

        // Kind 1 makes the adapter build world clock rows.
        mAdapter = new BrowseActivity$QueryItemListAdaper(this, 1);
        mBinding.worldClockList.setAdapter(mAdapter);
        mBinding.worldClockList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private CompoundButton[] settingsSwitches() {
        WorldClockSettingsBinding settings = mBinding.clockSettingsInlude;
        return new CompoundButton[] {(CompoundButton) settings.clockSettingsAnalog,
                (CompoundButton) settings.clockSettingsSeconds, (CompoundButton) settings.clockSettingsDate,
                (CompoundButton) settings.clockSettingsAlarm, (CompoundButton) settings.clockSettingsStacked,
                (CompoundButton) settings.clockSettingsStyled};
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so registrations stay paired; a second
        // unregister without a registration would throw.
        ContextCompat.registerReceiver(getContext(), mNextAlarmReceiver,
                new IntentFilter(AlarmManager.ACTION_NEXT_ALARM_CLOCK_CHANGED), ContextCompat.RECEIVER_NOT_EXPORTED);
        // The settings or the next alarm may have changed while the tab was paused.
        updateClock();
        // A city may have been added by the search, and the offsets move with daylight saving.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        getContext().unregisterReceiver(mNextAlarmReceiver);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        PreferenceManager.getDefaultSharedPreferences(getContext()).edit()
                .putBoolean((String) button.getTag(), checked).apply();
        updateClock();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner position is stored as an index into the clock_style_fonts array.
        PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putInt("clock_style", position).apply();
        updateClock();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Shows the clock as the settings say: analog or digital, seconds, hours above minutes, hours
     * in colour, the style's font, the date and the next alarm.
     */
    public final void updateClock() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        boolean[] on = new boolean[SWITCH_KEYS.length];
        for (int i = 0; i < on.length; i++) {
            on[i] = prefs.getBoolean(SWITCH_KEYS[i], SWITCH_DEFAULTS[i]);
        }
        // The indices follow the order of SWITCH_KEYS.
        boolean analog = on[0];
        boolean seconds = on[1];
        boolean date = on[2];
        boolean alarm = on[3];
        boolean stacked = on[4];
        boolean styled = on[5];
        mBinding.clockTimeAnalog.setVisibility(analog ? View.VISIBLE : View.GONE);
        mBinding.clockTimeAnalog.setShowSeconds(seconds);
        mBinding.clockTimeDigital.setVisibility(analog ? View.GONE : View.VISIBLE);

        String format12 = getString(R.string.default_time_format_12h);
        String format24 = getString(R.string.default_time_format_24h);
        if (seconds) {
            // Every "mm" gets seconds after it, so "h:mm" becomes "h:mm:ss".
            format12 = format12.replace("mm", "mm:ss");
            format24 = format24.replace("mm", "mm:ss");
        }
        // The fourth argument tells the styling whether the format is the 12-hour one.
        mBinding.clockTimeDigital.setFormat12Hour(Utils.applyStyleToFormatApp(getContext(), format12, styled, true, stacked));
        mBinding.clockTimeDigital.setFormat24Hour(Utils.applyStyleToFormatApp(getContext(), format24, styled, false, stacked));

        String[] fonts = getResources().getStringArray(R.array.clock_style_fonts);
        // Math.min caps the stored style at the last font, so an index past the array's end, such
        // as 4 with three fonts, uses the last font instead of throwing.
        Typeface typeface = Typeface.create(fonts[Math.min(prefs.getInt("clock_style", 0), fonts.length - 1)], Typeface.NORMAL);
        mBinding.clockTimeDigital.setTypeface(typeface);
        mBinding.clockDate.setTypeface(typeface);
        mBinding.clockAlarm.setTypeface(typeface);
        mBinding.clockDate.setVisibility(date ? View.VISIBLE : View.GONE);

        // getNextAlarmClock returns null when no alarm clock is scheduled, and then the line is
        // hidden even if the switch is on.
        AlarmManager.AlarmClockInfo nextAlarm = getContext().getSystemService(AlarmManager.class).getNextAlarmClock();
        boolean showAlarm = alarm && nextAlarm != null;
        mBinding.clockAlarm.setVisibility(showAlarm ? View.VISIBLE : View.GONE);
        if (showAlarm) {
            // The skeleton only chooses which fields appear (weekday, hour, minute, and AM/PM in
            // 12-hour time); getBestDateTimePattern orders and punctuates them for the locale.
            String skeleton = DateFormat.is24HourFormat(getContext()) ? "EEEHHmm" : "EEEhmma";
            mBinding.clockAlarm.setText(getString(R.string.clock_next_alarm, DateFormat.format(
                    DateFormat.getBestDateTimePattern(Locale.getDefault(), skeleton), nextAlarm.getTriggerTime())));
        }
    }

    /**
     * Removes the clock from the world clocks and saves them for DeskClock.
     */
    public final void deleteWorldClock(WorldClockConfig config) {
        WorldClockManager manager = WorldClockManager.getInstance();
        // The list is process-wide state shared with DeskClock, and remove finds the entry through
        // WorldClockConfig's equals.
        manager.mWorldClockList.remove(config);
        // The list is saved before the rows are refreshed, so what is on screen matches what was
        // stored.
        manager.saveWorldClockList(getContext());
        mAdapter.notifyDataSetChanged();
    }
}
