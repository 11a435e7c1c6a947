package com.solvobex.alarmclock.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.solvobex.alarmclock.R;

/**
 * The settings that the app reads from the default preferences, opened from DeskClock's menu.
 */
public class SettingsActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity gets its fragment back from the FragmentManager.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, SettingsFragment.class, null).commit();
        }
    }

    public static class SettingsFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceClickListener {
        private static final String[] SOUND_KEYS = {"fallback_alarm_uri", "default_timer_alarm_uri"};

        /** The setting that the open picker's answer goes to; kept across a recreation. */
        private String mPickKey;

        // A picked image or colour shows only while its background setting is "1".
        private final ActivityResultLauncher<Intent> mPickImage = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        ((ListPreference) findPreference(mPickKey)).setValue("1");
                    }
                });

        private final ActivityResultLauncher<Intent> mPickSound = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    Intent data = result.getData();
                    if (result.getResultCode() == Activity.RESULT_OK && data != null) {
                        String name = data.getStringExtra("alarm_name");
                        getPreferenceManager().getSharedPreferences().edit()
                                .putString(mPickKey, data.getStringExtra("alarm_uri"))
                                .putString(nameKey(mPickKey), name).apply();
                        findPreference(mPickKey).setSummary(name);
                    }
                });

        /** Each sound's name is stored beside its uri, e.g. "default_timer_alarm_name". */
        private static String nameKey(String uriKey) {
            return uriKey.replace("_uri", "_name");
        }

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            mPickKey = savedInstanceState != null ? savedInstanceState.getString("pick_key") : null;
            setPreferencesFromResource(R.xml.settings, rootKey);
            for (String key : SOUND_KEYS) {
                findPreference(key).setSummary(getPreferenceManager().getSharedPreferences().getString(nameKey(key), null));
            }
            for (String key : new String[] {"alarm_image_browse", "timer_alarm_image_browse", SOUND_KEYS[0], SOUND_KEYS[1], "about"}) {
                findPreference(key).setOnPreferenceClickListener(this);
            }
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            outState.putString("pick_key", mPickKey);
        }

        @Override
        public boolean onPreferenceClick(Preference preference) {
            String key = preference.getKey();
            if (key.equals("about")) {
                new AboutDialogFragment().show(getParentFragmentManager(), "about");
            } else if (key.endsWith("_browse")) {
                // AlarmImageBrowseActivity picks the timer's image for any action but PICK_ALARM_IMAGE.
                boolean alarm = key.equals("alarm_image_browse");
                mPickKey = alarm ? "alarm_image_setting" : "timer_alarm_image_setting";
                mPickImage.launch(new Intent(getContext(), AlarmImageBrowseActivity.class)
                        .setAction(alarm ? "PICK_ALARM_IMAGE" : "PICK_TIMER_IMAGE"));
            } else {
                mPickKey = key;
                // A timer and the fallback sound ring through a MediaPlayer, so their pickers leave
                // Spotify out.
                mPickSound.launch(new Intent(getContext(), BrowseActivity.class).putExtra("alarm_type_timer", true));
            }
            return true;
        }
    }
}
