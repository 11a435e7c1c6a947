/*
 * Runs one deferred update chosen by classId, with first and second as its inputs. The updates
 * refresh browse results, delete the saved artwork file, fill the Spotify test sheet with a
 * status, metadata or cover, show the auto-delete reveal, update alarm screen text and artwork,
 * re-add an alarm, load test-sheet artwork, or leave the splash screen. Each case casts first and
 * second to its own types, so a wrongly paired object throws ClassCastException. Most cases touch
 * views and so need the main thread.
 */
package com.solvobex.alarmclock.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.solvobex.alarmclock.LogUtils;
import com.solvobex.alarmclock.R;
import com.solvobex.alarmclock.Utils;
import com.solvobex.alarmclock.provider.Alarm;
import com.solvobex.alarmclock.spotify.ReSpotifyHandler;
import com.solvobex.alarmclock.spotify.SpotifyTestBottomSheet3;
import com.solvobex.alarmclock.spotify.SpotifyTestSheetHandler;
import com.solvobex.alarmclock.spotify.SpotifyTestKlaxon3;
import com.solvobex.alarmclock.timer.CountdownTimerFragment;
import com.solvobex.alarmclock.timer.CountdownTimerFragment$CountdownTimerListAdapter$ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import xyz.gianlu.librespot.audio.MetadataWrapper;

public final class MainThreadRunnable implements Runnable {
    public final int classId;
    /**
     * The host the update acts on, such as an activity, fragment, sheet or adapter. Case 5 ignores
     * it.
     */
    public final Object first;
    /**
     * The payload, such as a result list, status text, metadata, bitmap, URI or intent. In case 5
     * it is the Context.
     */
    public final Object second;

    public MainThreadRunnable(Object first, Object second, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
    }

    // Each id selects one of several bodies
    public final void run() {
        // Ids are not contiguous. An id with no case, such as 1 to 4, falls through and does
        // nothing.
        switch (this.classId) {
            case 0: {
                BrowseActivity activity = (BrowseActivity) this.first;
                List list = (List) this.second;
                // The same list object is kept and only its contents are replaced. Clearing first
                // stops old results from staying, and the adapter is notified only after the new
                // items are in.
                ArrayList resultList = activity.mQueryResultList;
                resultList.clear();
                resultList.addAll(list);
                activity.mAdapter.notifyDataSetChanged();
                activity.stopProgress();
                return;
            }
            case 5: {
                Context context = (Context) this.second;
                // Any failure while finding or deleting the file is logged and swallowed, so it
                // never reaches the caller. The boolean result of delete is ignored.
                try {
                    File artworkImageFile = Utils.getArtworkImageFile(context);
                    if (artworkImageFile.exists()) {
                        artworkImageFile.delete();
                    }
                } catch (Exception e) {
                    LogUtils.e("deleteCurrentTrackImage", e);
                }
                return;
            }
            case 6: {
                SpotifyTestSheetHandler callback = (SpotifyTestSheetHandler) this.first;
                String status = (String) this.second;
                SpotifyTestBottomSheet3 sheet = callback.mSheet;
                // This shows the status text alone and hides playback info and credentials.
                sheet.mProgress.setVisibility(View.GONE);
                sheet.setEmptyLayout();
                sheet.mStatus.setText(status);
                sheet.mPlayInfoContainer.setVisibility(View.GONE);
                sheet.mStatusContainer.setVisibility(View.VISIBLE);
                sheet.mCredentials.setVisibility(View.GONE);
                return;
            }
            case 7: {
                SpotifyTestSheetHandler callback = (SpotifyTestSheetHandler) this.first;
                MetadataWrapper metadata = (MetadataWrapper) this.second;
                SpotifyTestBottomSheet3 sheet = callback.mSheet;
                sheet.mProgress.setVisibility(View.GONE);
                sheet.mPlayInfoContainer.setVisibility(View.VISIBLE);
                sheet.mPlayInfo.setVisibility(View.VISIBLE);
                // Album name goes to the title line, artist to the subtitle and track name to the
                // sub line.
                sheet.mPlayInfo.setText(metadata.getAlbumName());
                sheet.mPlayInfoSubTitle.setVisibility(View.VISIBLE);
                sheet.mPlayInfoSubTitle.setText(metadata.getArtist());
                sheet.mPlayInfoSub.setVisibility(View.VISIBLE);
                sheet.mPlayInfoSub.setText(metadata.track.getName());
                // When there is no next song the button becomes INVISIBLE rather than GONE, so it
                // still takes its space in the layout.
                sheet.mNextSong.setVisibility(
                        SpotifyTestKlaxon3.getInstance().hasNextSong() ? View.VISIBLE : View.INVISIBLE);
                // Cover art is fetched on the shared executor, not here, and only while sPlayer is
                // set. Without a player the image view is left as it was.
                if (ReSpotifyHandler.sPlayer != null) {
                    ReSpotifyHandler.sExecutorService.submit(sheet::fetchCoverArt);
                }
                return;
            }
            case 8: {
                SpotifyTestBottomSheet3 sheet = (SpotifyTestBottomSheet3) this.first;
                Bitmap bitmap = (Bitmap) this.second;
                // A cover that arrives after the sheet has gone is not shown.
                if (!sheet.isAdded()) {
                    return;
                }
                // requireContext throws on a fragment that is not attached, which the isAdded
                // check above rules out.
                Context context = sheet.requireContext();
                // Disk caching is switched off for this bitmap. It is center-cropped, then rounded
                // by mImageCornerRadius pixels.
                Glide.with(context).load(bitmap)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                        .transform(new CenterCrop(), new RoundedCorners(sheet.mImageCornerRadius))
                        .into(sheet.mPlayInfoImage);
                return;
            }
            case 9: {
                BrowseActivity$QueryItemListAdaper listAdapter = (BrowseActivity$QueryItemListAdaper) this.first;
                CountdownTimerFragment$CountdownTimerListAdapter$ViewHolder holder = (CountdownTimerFragment$CountdownTimerListAdapter$ViewHolder) this.second;
                // The adapter's host is cast to CountdownTimerFragment, so this id only fits the
                // countdown timer list.
                CountdownTimerFragment fragment = (CountdownTimerFragment) listAdapter.host;
                // The reveal is anchored to the row's deleteAfterUse view and uses the shared
                // auto-delete title and message.
                Utils.showViewReveal(fragment.getActivity(), holder.deleteAfterUse,
                        fragment.getResources().getString(R.string.reveal_auto_delete_title),
                        fragment.getResources().getString(R.string.reveal_auto_delete_message));
                return;
            }
            case 10: {
                AlarmActivityNew activity = (AlarmActivityNew) this.first;
                String alarmName = (String) this.second;
                boolean hasNext = activity.mHasNext;
                // A null or empty name leaves mMediaInfo and mNext unchanged. mNext becomes
                // INVISIBLE, not GONE, when there is no next item.
                if (!TextUtils.isEmpty(alarmName)) {
                    activity.mMediaInfo.setVisibility(View.VISIBLE);
                    activity.mMediaInfo.setText(alarmName);
                    activity.mNext.setVisibility(hasNext ? View.VISIBLE : View.INVISIBLE);
                }
                // Artwork is resolved only when the image setting returns 2 and an alarm URI is
                // set. Otherwise mBackground keeps its current image.
                if (Utils.getAlarmImageValue(activity) == 2 && !TextUtils.isEmpty(activity.mAlarmUriString)) {
                    LogUtils.d("updateTrackArtwork");
                    Utils.resolveArtwork(activity, activity.mBackground, R.drawable.alarm_bg_default);
                }
                return;
            }
            case 11: {
                AlarmClockFragment fragment = (AlarmClockFragment) this.first;
                Alarm alarm = (Alarm) this.second;
                // The undo bar is hidden before the alarm is handed to asyncAddAlarm with both
                // flags false.
                fragment.hideUndoBar();
                fragment.asyncAddAlarm(alarm, false, false);
                return;
            }
            case 12: {
                AlarmClockFragment$AlarmItemAdapter listAdapter = (AlarmClockFragment$AlarmItemAdapter) this.first;
                AlarmClockFragment$AlarmItemAdapter$ViewHolder holder = (AlarmClockFragment$AlarmItemAdapter$ViewHolder) this.second;
                // This matches case 9, but the host comes from the alarm adapter's mFragment.
                Fragment fragment = listAdapter.mFragment;
                Utils.showViewReveal(fragment.getActivity(), holder.deleteAfterUse,
                        fragment.getResources().getString(R.string.reveal_auto_delete_title),
                        fragment.getResources().getString(R.string.reveal_auto_delete_message));
                return;
            }
            case 13: {
                AlarmTestBottomSheet sheet = (AlarmTestBottomSheet) this.first;
                Uri trackUri = (Uri) this.second;
                // A null artwork URI leaves mPlayInfoImage untouched. If the load fails,
                // mImageResourceId is shown instead.
                Uri artworkUri = Utils.resolveTrackArtwork(sheet.getContext(), trackUri.toString());
                if (artworkUri != null) {
                    // The corner radius is read from resources as a pixel size.
                    int radius = sheet.getContext().getResources()
                            .getDimensionPixelSize(R.dimen.artwork_image_radius_large);
                    // The load follows the sheet's lifecycle, so it stops with the sheet.
                    Glide.with(sheet).load(artworkUri)
                            .transform(new CenterCrop(), new RoundedCorners(radius))
                            .error(sheet.mImageResourceId)
                            .into(sheet.mPlayInfoImage);
                }
                return;
            }
            case 14: {
                AlarmTestBottomSheet sheet = (AlarmTestBottomSheet) this.first;
                Uri uri = (Uri) this.second;
                // Ids 14 and 15 do the same work: both refresh the sheet's track info from the
                // URI.
                sheet.updateTrackMediaInfo(uri);
                return;
            }
            case 15: {
                AlarmTestBottomSheet sheet = (AlarmTestBottomSheet) this.first;
                Uri uri = (Uri) this.second;
                sheet.updateTrackMediaInfo(uri);
                return;
            }
            case 16: {
                SecureAlarmActivityNew activity = (SecureAlarmActivityNew) this.first;
                String alarmName = (String) this.second;
                // This matches case 10 for the secure alarm screen and differs only in the default
                // background drawable.
                boolean hasNext = activity.mHasNext;
                if (!TextUtils.isEmpty(alarmName)) {
                    activity.mMediaInfo.setVisibility(View.VISIBLE);
                    activity.mMediaInfo.setText(alarmName);
                    activity.mNext.setVisibility(hasNext ? View.VISIBLE : View.INVISIBLE);
                }
                if (Utils.getAlarmImageValue(activity) == 2 && !TextUtils.isEmpty(activity.mAlarmUriString)) {
                    LogUtils.d("updateTrackArtwork");
                    Utils.resolveArtwork(activity, activity.mBackground, R.drawable.secure_alarm_bg_default);
                }
                return;
            }
            case 17: {
                SplashActivity activity = (SplashActivity) this.first;
                Intent intent = (Intent) this.second;
                // The new intent always carries the action splash_shown. action_forward is copied
                // only when the splash intent has it, so a missing extra adds nothing.
                Intent mainIntent = new Intent(activity, DeskClock.class);
                mainIntent.setAction("splash_shown");
                String forwardAction = intent.getStringExtra("action_forward");
                if (forwardAction != null) {
                    mainIntent.putExtra("action_forward", forwardAction);
                }
                activity.startActivity(mainIntent);
                // Finishing after startActivity takes the splash screen off the back stack.
                activity.finish();
                return;
            }
        }
    }
}
