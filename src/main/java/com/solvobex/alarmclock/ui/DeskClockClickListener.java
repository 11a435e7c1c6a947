/*
 * One View.OnClickListener for many screens: mType picks the action, and mTarget is cast to the
 * object that action needs. The actions open screens (sleep-timer browse, the countdown-timer
 * editor, the homepage), resolve a pasted Spotify or stream link, send the next-alarm broadcast,
 * return a picked color, or reset a time picker to now. Each type expects one particular class of
 * target, and any other target fails with a ClassCastException.
 */
package com.solvobex.alarmclock.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.drivemode.spotify.SpotifyApi;
import com.solvobex.alarmclock.R;
import com.solvobex.alarmclock.Utils;
import com.solvobex.alarmclock.sleep.SleepTimerFragment;
import com.solvobex.alarmclock.spotify.SpotifyBrowseFragment;
import com.solvobex.alarmclock.spotify.SpotifyLinkCallback;
import com.solvobex.alarmclock.spotify.SpotifyLinkResultAction;
import com.solvobex.alarmclock.timer.CountdownTimerFragment;
import com.solvobex.alarmclock.widgets.materialdatetimepicker.time.TimePickerDialog;
import com.solvobex.alarmclock.widgets.materialdatetimepicker.time.Timepoint;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.function.Consumer;

public final class DeskClockClickListener implements View.OnClickListener {
    public final int mType;
    /**
     * Its class must match mType: for example a Runnable for 0, a SleepTimerFragment for 1, or a
     * TimePickerDialog for any type not listed.
     */
    public final Object mTarget;

    public DeskClockClickListener(Object target, int type) {
        this.mType = type;
        this.mTarget = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mType) {
            case 0: {
                Runnable runnable = (Runnable) this.mTarget;
                runnable.run();
                return;
            }
            case 1: {
                SleepTimerFragment fragment = (SleepTimerFragment) this.mTarget;
                // Hides a pending undo bar before a new sleep timer is started.
                if (fragment.mUndoShowing) {
                    fragment.hideUndoBar();
                }
                // Without exact-alarm permission only the info Snackbar appears; otherwise
                // mEditConfig is cleared so the browse result is taken as a new sleep timer.
                if (!Utils.canSetExactAlarm(fragment.getContext())) {
                    ((DeskClock) fragment.getActivity()).showExactAlarmInfo();
                } else {
                    fragment.mEditConfig = null;
                    Intent intent = new Intent(fragment.getContext(), BrowseActivity.class);
                    intent.putExtra("alarm_type_sleep", true);
                    fragment.mBrowse.launch(intent);
                }
                return;
            }
            case 2: {
                SpotifyBrowseFragment fragment = (SpotifyBrowseFragment) this.mTarget;
                // The check uses the untrimmed text, so whitespace alone passes it, trims to an
                // empty url that matches no type, and ends in errorAction.
                if (!TextUtils.isEmpty(fragment.mPasteUrlText.getText().toString())) {
                    String url = fragment.mPasteUrlText.getText().toString().trim();
                    SpotifyLinkResultAction doneAction = new SpotifyLinkResultAction(fragment,
                            1);
                    SpotifyLinkResultAction errorAction = new SpotifyLinkResultAction(fragment,
                            2);
                    // the id is the last path segment without any query
                    String spotifyId = url.substring(url.lastIndexOf("/") + 1, url.length()).trim();
                    int queryIndex = spotifyId.lastIndexOf("?");
                    if (queryIndex != -1) {
                        spotifyId = spotifyId.substring(0, queryIndex);
                    }
                    // The type is chosen by the first segment found in the full url, in this
                    // order: playlist, track, album, artist. The last SpotifyLinkCallback argument
                    // (0 to 3) tells which kind is being resolved.
                    if (url.contains("playlist/")) {
                        SpotifyApi.getInstance().getApiService()
                                .getPlaylist("", spotifyId, new SpotifyLinkCallback(fragment, doneAction, errorAction, 0));
                    } else if (url.contains("track/")) {
                        SpotifyApi.getInstance().getApiService()
                                .getTrack(spotifyId, new SpotifyLinkCallback(fragment, doneAction, errorAction, 1));
                    } else if (url.contains("album/")) {
                        SpotifyApi.getInstance().getApiService()
                                .getAlbum(spotifyId, new SpotifyLinkCallback(fragment, doneAction, errorAction, 2));
                    } else if (url.contains("artist/")) {
                        SpotifyApi.getInstance().getApiService()
                                .getArtist(spotifyId, new SpotifyLinkCallback(fragment, doneAction, errorAction, 3));
                    } else {
                        errorAction.run();
                    }
                }
                return;
            }
            case 3: {
                CountdownTimerFragment fragment = (CountdownTimerFragment) this.mTarget;
                // The same exact-alarm check as for sleep timers comes before the timer editor
                // opens.
                if (!Utils.canSetExactAlarm(fragment.getContext())) {
                    ((DeskClock) fragment.getActivity()).showExactAlarmInfo();
                } else {
                    fragment.startCreatingTimer(true);
                }
                return;
            }
            case 4: {
                Fragment fragment = (AboutDialogFragment) this.mTarget;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(fragment.getString(R.string.homepage_url)));
                fragment.startActivity(intent);
                return;
            }
            case 5: {
                Context context = (AlarmActivityNew) this.mTarget;
                // Cases 5 and 9 send the same broadcast from the two alarm screens; setPackage
                // keeps it inside this app.
                Intent intent = new Intent("com.solvobex.alarmclock.ALARM_NEXT");
                intent.setPackage(context.getPackageName());
                context.sendBroadcast(intent);
                return;
            }
            case 6: {
                AlarmClockFragment fragment = (AlarmClockFragment) this.mTarget;
                // Any undo bar is hidden before the alarm editor starts.
                if (fragment.mUndoShowing) {
                    fragment.hideUndoBar();
                }
                fragment.startCreatingAlarm(true);
                return;
            }
            case 7: {
                BrowseActivity activity = (BrowseActivity) this.mTarget;
                String url = activity.mPasteUrlText.getText().toString();
                if (!TextUtils.isEmpty(url)) {
                    // Both resolvers run on the activity's executor and pass their resulting
                    // stream list to onStreamsResolved.
                    Consumer<ArrayList<BrowseActivity$QueryItem>> callback = activity::onStreamsResolved;
                    // Only the url's ending is tested: urls ending in "pls" or "m3u" are loaded as
                    // playlists that can hold several streams, and any other url is resolved as a
                    // single stream.
                    boolean isPls = url.endsWith("pls");
                    ExecutorService executorService = activity.mExecutorService;
                    if (!isPls && !url.endsWith("m3u")) {
                        executorService.submit(new StreamUrlResolver(activity, 0, url, callback));
                    } else {
                        // playlist files are resolved into a list of stream urls
                        executorService.submit(new StreamPlaylistLoader(activity, url, new ArrayList<>(),
                                callback, 0));
                    }
                }
                return;
            }
            case 8: {
                ColorBrowseActivity activity = (ColorBrowseActivity) this.mTarget;
                Intent intent = new Intent();
                // The picked color goes back in "select_color" with RESULT_OK, and the activity
                // closes.
                intent.putExtra("select_color", activity.mColorPicker.getColor());
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                return;
            }
            case 9: {
                Context context = (SecureAlarmActivityNew) this.mTarget;
                Intent intent = new Intent("com.solvobex.alarmclock.ALARM_NEXT");
                intent.setPackage(context.getPackageName());
                context.sendBroadcast(intent);
                return;
            }
            default: {
                // reset the picker to the current time
                TimePickerDialog dialog = (TimePickerDialog) this.mTarget;
                // The offset choice goes back to its first entry, and the picker is set to the
                // current hour and minute with seconds at 0, for example 07:42:00.
                dialog.mTimeOffsetPicker.setSelection(0);
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                dialog.mInitialTime = new Timepoint(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), 0);
                dialog.mTimePicker.setTime(dialog.mInitialTime);
                dialog.updateDisplay(false);
                return;
            }
        }
    }
}
