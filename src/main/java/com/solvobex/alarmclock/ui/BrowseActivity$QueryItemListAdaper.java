/*
 * Drives seven unrelated RecyclerView lists from one adapter. getItemCount, onCreateViewHolder and
 * onBindViewHolder each switch on the same adapterKind, so the count, the holder class that is
 * inflated and the cast made at bind time all follow that one value. Kinds 0, 2 and 5 read their
 * rows from lists on host, and the rest read them from manager singletons. Every bind rewrites the
 * text, visibility and click listeners that a recycled holder still carries from its previous row.
 * The listeners receive this adapter together with the bound item object, so they can act on that
 * exact entry later.
 */
package com.solvobex.alarmclock.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.solvobex.alarmclock.LogUtils;
import com.solvobex.alarmclock.R;
import com.solvobex.alarmclock.Utils;
import com.solvobex.alarmclock.clock.ClockFragment;
import com.solvobex.alarmclock.clock.ClockFragment$WorldClockListAdapter$ViewHolder;
import com.solvobex.alarmclock.clock.WorldClockBrowseActivity;
import com.solvobex.alarmclock.clock.WorldClockBrowseActivity$WorldClockConfigBrowse;
import com.solvobex.alarmclock.clock.WorldClockBrowseActivity$WorldClockListAdapter$ViewHolder;
import com.solvobex.alarmclock.clock.WorldClockConfig;
import com.solvobex.alarmclock.clock.WorldClockManager;
import com.solvobex.alarmclock.databinding.WorldClockBrowseItemBinding;
import com.solvobex.alarmclock.databinding.WorldClockItemBinding;
import com.solvobex.alarmclock.provider.ClockContract$AlarmSettingColumns;
import com.solvobex.alarmclock.share.ShareFragment;
import com.solvobex.alarmclock.share.ShareDeleteClickListener;
import com.solvobex.alarmclock.share.ShareImportClickListener;
import com.solvobex.alarmclock.share.ShareFragment$ShareItemsListAdapter$ViewHolder;
import com.solvobex.alarmclock.share.ShareGoogleDriveBackend;
import com.solvobex.alarmclock.sleep.SleepTimerConfig;
import com.solvobex.alarmclock.sleep.SleepTimerFragment;
import com.solvobex.alarmclock.sleep.SleepTimerActionClickListener;
import com.solvobex.alarmclock.sleep.SleepTimerManager;
import com.solvobex.alarmclock.sleep.SleepTimerOptionClickListener;
import com.solvobex.alarmclock.sleep.SleepTimerShuffleListener;
import com.solvobex.alarmclock.sleep.SleepTimerSystemVolumeListener;
import com.solvobex.alarmclock.sleep.SleepTimerViewHolder;
import com.solvobex.alarmclock.sleep.SleepTimerVolumeSeekBarListener;
import com.solvobex.alarmclock.sleep.SleepTimerVolumeStepListener;
import com.solvobex.alarmclock.spotify.SpotifyBrowseFragment;
import com.solvobex.alarmclock.spotify.SpotifyBrowseFragment$QueryItem;
import com.solvobex.alarmclock.spotify.SpotifyPreviewClickListener;
import com.solvobex.alarmclock.spotify.SpotifyBrowseFragment$QueryItemListAdaper$ViewHolder;
import com.solvobex.alarmclock.timer.CountdownTimerConfig;
import com.solvobex.alarmclock.timer.CountdownTimerFragment;
import com.solvobex.alarmclock.timer.CountdownTimerFragment$CountdownTimerListAdapter$ViewHolder;
import com.solvobex.alarmclock.timer.CountdownTimerItemClickListener;
import com.solvobex.alarmclock.timer.CountdownTimerManager;
import com.solvobex.alarmclock.timer.VolumeStepListener;
import com.solvobex.alarmclock.widgets.TextTime;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One adapter serving seven lists. adapterKind picks the list, the row layout and the bind logic.
 * host is the screen that shows the list, cast to the type that kind expects: 0 BrowseActivity,
 * 1 ClockFragment, 2 WorldClockBrowseActivity, 3 ShareFragment, 4 SleepTimerFragment,
 * 5 SpotifyBrowseFragment, and any other value CountdownTimerFragment. A mismatched pair fails with ClassCastException only
 * when a row is bound.
 */
public final class BrowseActivity$QueryItemListAdaper extends RecyclerView.Adapter {
    /**
     * Chooses the branch in all three switches. It is public and not final, but holders made under
     * one kind are cast under the current kind when bound, so a change needs a full rebind of
     * fresh holders.
     */
    public int adapterKind;
    /**
     * The screen behind the list. Each branch casts it to the type its kind expects, and the cast
     * happens only inside that branch.
     */
    public final Object host;

    /**
     * Shortcut for the kind 5 list, which is the one whose rows read mQueryResultList from this
     * fragment.
     */
    public BrowseActivity$QueryItemListAdaper(SpotifyBrowseFragment fragment) {
        this(fragment, 5);
    }

    /**
     * Shortcut for the kind 0 list, whose rows read mQueryResultList and mQueryType from this
     * activity.
     */
    public BrowseActivity$QueryItemListAdaper(BrowseActivity activity) {
        this(activity, 0);
    }

    /**
     * Stores the pair with no check, so a host that does not match kind only fails later when a
     * row is counted or bound.
     */
    public BrowseActivity$QueryItemListAdaper(Object host, int kind) {
        this.adapterKind = kind;
        this.host = host;
    }

    /**
     * Each count must come from the same list onBindViewHolder indexes. Kinds 1, 3, 4 and the
     * default read lists through getInstance() rather than from host. A change to those lists
     * needs a notify before the next bind, or the position can fall outside the list.
     */
    @Override
    public final int getItemCount() {
        // Reads the size live on every call and caches nothing, so the count always reflects the
        // list as it stands when RecyclerView asks.
        switch (this.adapterKind) {
            case 0:
                return ((BrowseActivity) this.host).mQueryResultList.size();
            case 1:
                return WorldClockManager.getInstance().mWorldClockList.size();
            case 2:
                return ((WorldClockBrowseActivity) this.host).mWorldBlockBrowseList.size();
            case 3:
                return ShareGoogleDriveBackend.getInstance().mListItems.size();
            case 4:
                return SleepTimerManager.getInstance().mSleepTimerList.size();
            case 5:
                return ((SpotifyBrowseFragment) this.host).mQueryResultList.size();
            default:
                return CountdownTimerManager.getInstance().mTimerList.size();
        }
    }

    /**
     * Fills one recycled holder from the item at position in the list for the current kind. Every
     * branch sets each view state it touches on both sides of its conditions, so data from an
     * earlier row does not leak into this one. Listeners are built anew on each bind and capture
     * the item object itself, not the position.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Starts as GONE and is only ever raised to VISIBLE inside a case. Case 0 uses it for the
        // delete icon; case 5 uses it for the icon and the separator.
        int visibility = View.GONE;
        switch (this.adapterKind) {
            case 0:
                // The holder must come from case 0 of onCreateViewHolder, which inflates
                // browse_item into this holder class.
                BrowseActivity$QueryItemListAdaper$ViewHolder browseHolder = (BrowseActivity$QueryItemListAdaper$ViewHolder) holder;
                BrowseActivity browseActivity = (BrowseActivity) host;
                // The same list getItemCount sizes for kind 0, so position stays in range as long
                // as the list and the notifications stay in step.
                BrowseActivity$QueryItem browseItem = browseActivity.mQueryResultList.get(position);
                browseHolder.title.setText(browseItem.mName);
                if (!TextUtils.isEmpty(browseItem.mSubText)) {
                    TextView subTitle = browseHolder.subTitle;
                    subTitle.setVisibility(View.VISIBLE);
                    subTitle.setText(browseItem.mSubText);
                } else {
                    browseHolder.subTitle.setVisibility(View.GONE);
                }
                // The activity-wide query type, not the item's own mQueryType, decides between the
                // image and the icon. The item's value is only used for the play icon below.
                int queryType = browseActivity.mQueryType;
                // these query types show the item image instead of the type icon
                boolean showImage;
                if (queryType == 4 || queryType == 5 || queryType == 2 || queryType == 3) {
                    showImage = true;
                } else {
                    showImage = false;
                }
                // One resource id serves three roles: the small icon, the Glide placeholder and
                // the fallback image when there is no mImageUri.
                int iconId = browseItem.mIconId;
                ImageView icon = browseHolder.icon;
                icon.setImageResource(iconId);
                // Default for the play icon. The item's mQueryType of -1 keeps it hidden, and any
                // other value shows it.
                int playVisibility = View.GONE;
                int iconVisibility;
                if (showImage) {
                    iconVisibility = View.GONE;
                } else {
                    iconVisibility = View.VISIBLE;
                }
                icon.setVisibility(iconVisibility);
                View playIcon = browseHolder.playIcon;
                if (browseItem.mQueryType != -1) {
                    playVisibility = View.VISIBLE;
                }
                playIcon.setVisibility(playVisibility);
                // The three browse listeners share one class and differ only in the trailing int:
                // 0 for the play icon, 1 for delete, 2 for the whole row.
                playIcon.setOnClickListener(new BrowseItemClickListener(this, browseItem, 0));
                View deleteIcon = browseHolder.deleteIcon;
                // Delete shows only while the activity's query type is 8. Otherwise visibility
                // keeps its initial GONE.
                if (browseActivity.mQueryType == 8) {
                    visibility = View.VISIBLE;
                }
                deleteIcon.setVisibility(visibility);
                deleteIcon.setOnClickListener(new BrowseItemClickListener(this, browseItem, 1));
                ImageView image = browseHolder.image;
                image.setVisibility(showImage ? View.VISIBLE : View.GONE);
                // Loaded through the activity so the drawable follows its theme. It is loaded even
                // when Glide will replace it, because it doubles as the placeholder shown until
                // the load finishes.
                Drawable drawable = browseActivity.getDrawable(iconId);
                if (browseItem.mImageUri != null) {
                    // Glide is obtained for the activity, so the request follows that activity's
                    // lifecycle. CenterCrop runs before RoundedCorners, so the corners are cut on
                    // the cropped bitmap.
                    Glide.with(browseActivity).load(browseItem.mImageUri)
                            .transform(new CenterCrop(), new RoundedCorners(browseActivity.mImageCornerRadius))
                            .placeholder(drawable).into(image);
                } else {
                    image.setImageDrawable(drawable);
                }
                // Set on every bind, so a tap always reaches the item now bound and never one
                // captured by an earlier bind of this holder.
                browseHolder.itemView.setOnClickListener(new BrowseItemClickListener(this, browseItem, 2));
                // Long press removes a recent, so only query type 2 gets it; other rows clear the
                // one a recycled recents row still holds.
                if (browseActivity.mQueryType == 2) {
                    browseHolder.itemView.setOnLongClickListener(new RecentLongClickListener(this, browseItem, 0));
                } else {
                    browseHolder.itemView.setOnLongClickListener(null);
                }
                return;
            case 1:
                ClockFragment$WorldClockListAdapter$ViewHolder clockHolder = (ClockFragment$WorldClockListAdapter$ViewHolder) holder;
                // mWorldClockList holds WorldClockConfig entries in display order.
                WorldClockConfig config = WorldClockManager.getInstance().mWorldClockList.get(position);
                // Passed as an id string both to the TextClock and as the literal text under it.
                String tz = config.mTz;
                // The offset from here, as the two arguments of hours_minutes_short.
                Object[] formatArgs = config.getOffsetFormatArgs(System.currentTimeMillis());
                // The binding fields were resolved once in onCreateViewHolder, so no lookups
                // happen here.
                clockHolder.mBinding.clockCity.setText(config.mCity);
                WorldClockItemBinding binding = clockHolder.mBinding;
                // TextClock ticks by itself in this zone, so the row needs no rebind for time to
                // advance. Only the offset text below is a snapshot taken at bind time.
                binding.clockTimeDigital.setTimeZone(tz);
                ClockFragment clockFragment = (ClockFragment) host;
                // Both format patterns are read on every bind, so a change of locale or resources
                // shows on the next bind.
                String format12 = clockFragment.getString(R.string.default_time_format_12h);
                String format24 = clockFragment.getString(R.string.default_time_format_24h);
                TextClock textClock = binding.clockTimeDigital;
                // The 12-hour and 24-hour patterns pass through the same styling helper and differ
                // only in the second boolean. The device setting then picks which pattern
                // TextClock shows.
                textClock.setFormat12Hour(Utils.applyStyleToFormatApp(clockFragment.getContext(), format12, false, true, false));
                textClock.setFormat24Hour(Utils.applyStyleToFormatApp(clockFragment.getContext(), format24, false, false, false));
                textClock.setMaxLines(1);
                String offsetText = clockFragment.getResources().getString(R.string.hours_minutes_short, formatArgs);
                binding.clockTz.setText(tz);
                binding.clockTzDiff.setText(offsetText);
                // The lambda captures config, so delete removes that entry even if positions shift
                // before the tap.
                binding.deleteButton.setOnClickListener(v -> clockFragment.deleteWorldClock(config));
                return;
            case 2:
                WorldClockBrowseActivity$WorldClockListAdapter$ViewHolder cityHolder = (WorldClockBrowseActivity$WorldClockListAdapter$ViewHolder) holder;
                WorldClockBrowseActivity worldClockBrowseActivity = (WorldClockBrowseActivity) host;
                // The list element is cast to the browse subtype, so mWorldBlockBrowseList must
                // hold only WorldClockConfigBrowse entries.
                WorldClockBrowseActivity$WorldClockConfigBrowse city = (WorldClockBrowseActivity$WorldClockConfigBrowse) worldClockBrowseActivity.mWorldBlockBrowseList.get(position);
                String cityTz = city.mTz;
                cityHolder.mBinding.clockCity.setText(city.mCity);
                cityHolder.mBinding.clockCityExt.setText(city.mCityExt);
                cityHolder.mBinding.clockTimeDigital.setTimeZone(cityTz);
                // Unlike kind 1, these patterns go to TextClock as they are, without the styling
                // helper.
                cityHolder.mBinding.clockTimeDigital.setFormat12Hour(
                        worldClockBrowseActivity.getResources().getString(R.string.default_time_format_12h));
                cityHolder.mBinding.clockTimeDigital.setFormat24Hour(
                        worldClockBrowseActivity.getResources().getString(R.string.default_time_format_24h));
                cityHolder.mBinding.clockTimeDigital.setMaxLines(1);
                // Selection hands over the city object. The position is not passed.
                cityHolder.itemView.setOnClickListener(v -> worldClockBrowseActivity.selectWorldClock(city));
                return;
            case 3:
                ShareFragment$ShareItemsListAdapter$ViewHolder shareHolder = (ShareFragment$ShareItemsListAdapter$ViewHolder) holder;
                // Each shared item is a raw JSONObject. Its "type" field decides the layout, and
                // the other keys are read only as each type needs them.
                JSONObject shareItem = ShareGoogleDriveBackend.getInstance().mListItems.get(position);
                // The outer try only guards reading "type". If that fails, bind returns silently
                // and the holder keeps whatever an earlier row left in it.
                try {
                    int type = shareItem.getInt("type");
                    // Both buttons are wired before any other field is read, so they still work on
                    // a row whose later fields fail to parse.
                    shareHolder.deleteButton.setOnClickListener(new ShareDeleteClickListener(this, shareItem));
                    shareHolder.importButton.setOnClickListener(new ShareImportClickListener(this, type, shareItem));
                    ImageView typeIcon = shareHolder.image;
                    TextView labelTitle = shareHolder.label3;
                    TextView labelText = shareHolder.subtext3;
                    TextView titleText = shareHolder.titileText;
                    TextTime textTime = shareHolder.titleTime;
                    // Any JSONException from here on is logged and ends the bind early. Views set
                    // before the failing key keep their new state, and the rest keep the old one.
                    try {
                        // A recycled row may still show an earlier item's label.
                        labelTitle.setVisibility(View.GONE);
                        labelText.setVisibility(View.GONE);
                        // Type 1 shows a time of day. Types 0 and 2 show a text title. Each branch
                        // hides the view the other branch uses.
                        if (type == 1) {
                            textTime.setVisibility(View.VISIBLE);
                            titleText.setVisibility(View.GONE);
                            Context context = textTime.getContext();
                            textTime.setFormat12Hour(Utils.applyStyleToFormatApp(context, context.getResources().getString(R.string.default_time_format_12h), false, true, false));
                            textTime.setFormat24Hour(textTime.getContext().getResources().getString(R.string.default_time_format_24h));
                            // Both keys are required for type 1. A missing one throws
                            // JSONException into the logging catch, and the row is left with
                            // TextTime visible but not updated.
                            int hour = shareItem.getInt("hour");
                            int minutes = shareItem.getInt("minutes");
                            // TextTime is given the hour and minute directly, then updateTime
                            // redraws them through the 12-hour or 24-hour pattern just set.
                            textTime.mHour = hour;
                            textTime.mMinute = minutes;
                            textTime.updateTime();
                            typeIcon.setImageResource(R.drawable.ic_bell_outline);
                            // The label row shows only for a non-empty "label".
                            if (shareItem.has("label")) {
                                String label = shareItem.getString("label");
                                if (!TextUtils.isEmpty(label)) {
                                    labelText.setVisibility(View.VISIBLE);
                                    labelTitle.setVisibility(View.VISIBLE);
                                    labelText.setText(label);
                                    labelTitle.setText(((ShareFragment) host).getResources().getString(R.string.label));
                                }
                            }
                        } else if (type == 0) {
                            // Type 0 has a fixed icon and title, and reads no JSON keys beyond the
                            // ones shared by all types below.
                            titleText.setVisibility(View.VISIBLE);
                            textTime.setVisibility(View.GONE);
                            typeIcon.setImageResource(R.drawable.ic_settings);
                            titleText.setText(R.string.settings);
                        } else if (type == 2) {
                            // Type 2 needs a "name" key. Its optional label follows the same rule
                            // as type 1.
                            titleText.setVisibility(View.VISIBLE);
                            textTime.setVisibility(View.GONE);
                            typeIcon.setImageResource(R.drawable.ic_sleep_timer);
                            titleText.setText(shareItem.getString("name"));
                            if (shareItem.has("label")) {
                                String label = shareItem.getString("label");
                                if (!TextUtils.isEmpty(label)) {
                                    labelText.setVisibility(View.VISIBLE);
                                    labelTitle.setVisibility(View.VISIBLE);
                                    labelText.setText(label);
                                    labelTitle.setText(((ShareFragment) host).getResources().getString(R.string.label));
                                }
                            }
                        }
                        // "model" and "timestamp" are read for every type. A missing key throws
                        // after the type-specific views are already set.
                        shareHolder.subtext1.setText(shareItem.getString("model"));
                        // The timestamp is taken as epoch milliseconds and formatted by the shared
                        // ShareFragment.formatTime formatter.
                        shareHolder.subtext2.setText(ShareFragment.formatTime.format(new Date(shareItem.getLong("timestamp"))));
                        return;
                    } catch (JSONException e) {
                        // Logs under the tag "showAlarm" whatever the item type.
                        LogUtils.e("showAlarm", e);
                        return;
                    }
                } catch (JSONException e) {
                    // Returns without logging.
                    return;
                }
            case 4:
                SleepTimerViewHolder sleepHolder = (SleepTimerViewHolder) holder;
                // Stores the config id on the holder, so listeners that only hold the holder can
                // find which timer it shows.
                SleepTimerConfig sleepTimerConfig = SleepTimerManager.getInstance().mSleepTimerList.get(position);
                sleepHolder.timerConfigId = sleepTimerConfig.mId;
                // A null URI counts as not Spotify and falls through to the local image resolver.
                String uri = sleepTimerConfig.mUri;
                boolean isSpotify;
                if (uri == null) {
                    isSpotify = false;
                } else {
                    isSpotify = Utils.isSpotifyUri(uri);
                }
                int uriImage;
                if (!isSpotify) {
                    uriImage = Utils.resolveLocalUriImage(sleepTimerConfig.mUri);
                } else {
                    uriImage = Utils.resolveSpotifyUriImage(sleepTimerConfig.mUri);
                }
                String name = sleepTimerConfig.mName;
                TextView soundName = sleepHolder.sleepAlarm;
                soundName.setText(name);
                // Puts the source image on the start side of the sound name. The zeros clear the
                // other three sides.
                soundName.setCompoundDrawablesWithIntrinsicBounds(uriImage, 0, 0, 0);
                SleepTimerFragment sleepTimerFragment = (SleepTimerFragment) host;
                // The duration goes into the minutes string as a decimal string of mTime, so mTime
                // is in minutes.
                sleepHolder.sleepTime.setText(sleepTimerFragment.getResources()
                        .getString(R.string.minutes, Long.toString(sleepTimerConfig.mTime)));
                boolean shuffle = sleepTimerConfig.mShuffle;
                CheckBox shuffleBox = sleepHolder.shuffle;
                // The box is checked from the config even when it is then hidden because shuffle
                // does not apply.
                shuffleBox.setChecked(shuffle);
                String sourceUri = sleepTimerConfig.mUri;
                boolean isSpotifyUri;
                if (sourceUri == null) {
                    isSpotifyUri = false;
                } else {
                    isSpotifyUri = Utils.isSpotifyUri(sourceUri);
                }
                // shuffle only applies to sources with more than one track
                boolean canShuffle;
                if (isSpotifyUri) {
                    // Only Spotify URIs containing ":playlist:", ":album:" or ":artist:" may
                    // shuffle. Other Spotify URIs, such as a single track, hide the box.
                    if (!sleepTimerConfig.mUri.contains(":playlist:") && !sleepTimerConfig.mUri.contains(":album:") && !sleepTimerConfig.mUri.contains(":artist:")) {
                        canShuffle = false;
                    } else {
                        canShuffle = true;
                    }
                } else if (Utils.isStorageUri(sleepTimerConfig.mUri) && Utils.isStreamM3UFile(sleepTimerConfig.mUri)) {
                    canShuffle = false;
                } else {
                    // Neither Spotify nor a stream M3U file on storage, so the local playlist
                    // check alone decides.
                    canShuffle = Utils.isLocalPlaylistType(sleepTimerConfig.mUri);
                }
                shuffleBox.setVisibility(canShuffle ? View.VISIBLE : View.GONE);
                // Sleep timers read and show the music stream. The holder's volume widgets reflect
                // STREAM_MUSIC, not the alarm stream.
                AudioManager audioManager = (AudioManager) sleepTimerFragment.getContext().getSystemService(Context.AUDIO_SERVICE);
                int streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                TextView currentVolume = sleepHolder.currentVolume;
                // The live system volume is shown only in system volume mode, which is marked by
                // mVolume == -1.
                currentVolume.setText(String.valueOf(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)));
                // A volume of -1 shows the current system volume and hides the custom slider. Any
                // other value does the opposite, as the next lines set.
                currentVolume.setVisibility(sleepTimerConfig.mVolume == -1 ? View.VISIBLE : View.GONE);
                boolean useSystemVolume = sleepTimerConfig.mVolume == -1;
                CheckBox systemVolumeBox = sleepHolder.systemVolume;
                systemVolumeBox.setChecked(useSystemVolume);
                int volume = sleepTimerConfig.mVolume;
                sleepHolder.customValueContainer.setVisibility(volume == -1 ? View.GONE : View.VISIBLE);
                int customVolumeValue = sleepTimerConfig.mVolume;
                SeekBar volumeBar = sleepHolder.customVolume;
                // The slider runs from 0, so it stores volume minus one. In system mode the
                // progress is left alone and a recycled row keeps its old position behind the
                // hidden container.
                if (customVolumeValue != -1) {
                    volumeBar.setProgress(customVolumeValue - 1);
                }
                // With a stream maximum of 15 the slider spans 0..14, which covers volumes 1..15,
                // matching the labels set just after. A stored volume of 7 appears as progress 6.
                volumeBar.setMax(streamMaxVolume - 1);
                sleepHolder.maxVolumeText.setText(String.valueOf(streamMaxVolume));
                sleepHolder.minVolumeText.setText(String.valueOf(1));
                // Plus and minus share one listener class and differ only in the trailing int.
                sleepHolder.volumePlus.setOnClickListener(new SleepTimerVolumeStepListener(sleepHolder, 0));
                sleepHolder.volumeMinus.setOnClickListener(new SleepTimerVolumeStepListener(sleepHolder, 1));
                MaterialButton startStopButton = sleepHolder.startStopButton;
                // The SleepTimerActionClickListener instances on this row differ only in their
                // trailing int (0 through 5). Each one captures the config, not the position.
                startStopButton.setOnClickListener(new SleepTimerActionClickListener(this, sleepTimerConfig, 0));
                boolean running = sleepTimerConfig.mRunning;
                // A running timer offers the off icon, and a stopped one offers play.
                int startStopIcon = R.drawable.ic_sleep_timer_off;
                if (!running) {
                    startStopIcon = R.drawable.ic_play_full;
                }
                startStopButton.setIconResource(startStopIcon);
                // Re-enabled on every bind, so a holder reused from another row never stays
                // disabled.
                startStopButton.setEnabled(true);
                sleepHolder.deleteButton.setOnClickListener(new SleepTimerActionClickListener(this, sleepTimerConfig, 1));
                View shareView = sleepHolder.shareButton;
                // Share is hidden unless Utils.isShareEnabled returns true for this context, but
                // its listener is still attached.
                shareView.setVisibility(Utils.isShareEnabled(sleepTimerFragment.getContext()) ? View.VISIBLE : View.GONE);
                shareView.setOnClickListener(new SleepTimerOptionClickListener(this, sleepTimerConfig, 0));
                TextView sleepLabel = sleepHolder.label;
                // An empty or null label hides the label view. The separate label button stays
                // wired either way.
                if (!TextUtils.isEmpty(sleepTimerConfig.mLabel)) {
                    sleepLabel.setText(sleepTimerConfig.mLabel);
                    sleepLabel.setVisibility(View.VISIBLE);
                } else {
                    sleepLabel.setVisibility(View.GONE);
                }
                sleepHolder.labelButton.setOnClickListener(new SleepTimerOptionClickListener(this, sleepTimerConfig, 1));
                sleepLabel.setOnClickListener(new SleepTimerOptionClickListener(this, sleepTimerConfig, 2));
                sleepHolder.editSleepTimeButton.setOnClickListener(new SleepTimerActionClickListener(this, sleepTimerConfig, 2));
                sleepHolder.sleepTimeAmount.setOnClickListener(new SleepTimerActionClickListener(this, sleepTimerConfig, 3));
                soundName.setOnClickListener(new SleepTimerActionClickListener(this, sleepTimerConfig, 4));
                sleepHolder.editSleepUriButton.setOnClickListener(new SleepTimerActionClickListener(this, sleepTimerConfig, 5));
                // The shuffle and system volume listeners also get the holder, so they can update
                // this row's widgets directly.
                shuffleBox.setOnClickListener(new SleepTimerShuffleListener(this, sleepTimerConfig, sleepHolder));
                // The system volume listener gets the same AudioManager this bind used, with
                // trailing int 0, while the countdown timer kind passes 1.
                systemVolumeBox.setOnClickListener(new SleepTimerSystemVolumeListener(this, audioManager, sleepHolder, sleepTimerConfig, 0));
                // Slider listener for the sleep timer config. Trailing int 0 here, while the
                // countdown kind passes 1 to the same class.
                volumeBar.setOnSeekBarChangeListener(new SleepTimerVolumeSeekBarListener(this, sleepTimerConfig, sleepHolder, 0));
                return;
            case 5:
                SpotifyBrowseFragment$QueryItemListAdaper$ViewHolder spotifyHolder = (SpotifyBrowseFragment$QueryItemListAdaper$ViewHolder) holder;
                SpotifyBrowseFragment spotifyBrowseFragment = (SpotifyBrowseFragment) host;
                // Read from the fragment's own list, the same one getItemCount sizes for kind 5.
                SpotifyBrowseFragment$QueryItem spotifyItem = spotifyBrowseFragment.mQueryResultList.get(position);
                spotifyHolder.title.setText(spotifyItem.mName);
                if (!TextUtils.isEmpty(spotifyItem.mSubText)) {
                    TextView subTitle = spotifyHolder.subTitle;
                    subTitle.setVisibility(View.VISIBLE);
                    subTitle.setText(spotifyItem.mSubText);
                } else {
                    spotifyHolder.subTitle.setVisibility(View.GONE);
                }
                // The same id serves as the icon, the placeholder and the image fallback, as in
                // case 0.
                int spotifyIconId = spotifyItem.mIconId;
                ImageView spotifyIcon = spotifyHolder.icon;
                spotifyIcon.setImageResource(spotifyIconId);
                int spotifyQueryType = spotifyBrowseFragment.mQueryType;
                // Unlike case 0, the icon here shows only for query types 3 and 4 and is otherwise
                // hidden. The large image is never hidden.
                if (spotifyQueryType == 4 || spotifyQueryType == 3) {
                    visibility = View.VISIBLE;
                }
                spotifyIcon.setVisibility(visibility);
                View separator = spotifyHolder.seperatorView;
                int separatorQueryType = spotifyBrowseFragment.mQueryType;
                // The separator follows the same rule. visibility may already be VISIBLE from the
                // icon check.
                if (separatorQueryType == 4 || separatorQueryType == 3) {
                    visibility = View.VISIBLE;
                }
                separator.setVisibility(visibility);
                // Only a missing drawable resource is caught. It falls back to the ic_track image.
                try {
                    ImageView spotifyImage = spotifyHolder.image;
                    // Throws Resources.NotFoundException when the id names no drawable, which
                    // sends control to the catch.
                    Drawable iconDrawable = spotifyBrowseFragment.getContext().getDrawable(spotifyIconId);
                    if (spotifyItem.mImageUrl != null) {
                        // Glide is bound to the fragment's context rather than to the fragment.
                        Glide.with(spotifyBrowseFragment.requireContext()).load(spotifyItem.mImageUrl)
                                .transform(new CenterCrop(), new RoundedCorners(spotifyBrowseFragment.mImageCornerRadius))
                                .placeholder(iconDrawable).into(spotifyImage);
                    } else {
                        spotifyImage.setImageDrawable(iconDrawable);
                    }
                } catch (Resources.NotFoundException e) {
                    spotifyHolder.image.setImageResource(R.drawable.ic_track);
                }
                View spotifyPlayIcon = spotifyHolder.playIcon;
                // Always visible in this kind, unlike case 0, where the item's query type decides.
                spotifyPlayIcon.setVisibility(View.VISIBLE);
                spotifyPlayIcon.setOnClickListener(new SpotifyPreviewClickListener(this, spotifyItem));
                // The lambda captures the item, so selection targets the right entry after the
                // list changes.
                spotifyHolder.itemView.setOnClickListener(v -> spotifyBrowseFragment.selectItem(spotifyItem));
                // Long press removes a recent, so only query type 4 gets it; other rows clear the
                // one a recycled recents row still holds.
                if (spotifyBrowseFragment.mQueryType == 4) {
                    spotifyHolder.itemView.setOnLongClickListener(new RecentLongClickListener(this, spotifyItem, 1));
                    return;
                }
                spotifyHolder.itemView.setOnLongClickListener(null);
                return;
            default:
                // The holder for the default kind comes from countdown_timer_item and was given
                // this adapter when it was created.
                CountdownTimerFragment$CountdownTimerListAdapter$ViewHolder timerHolder = (CountdownTimerFragment$CountdownTimerListAdapter$ViewHolder) holder;
                // The default branch covers every kind not matched above, and reads the countdown
                // timer manager's list.
                CountdownTimerConfig countdownTimerConfig = CountdownTimerManager.getInstance().mTimerList.get(position);
                timerHolder.timerConfigId = countdownTimerConfig.mId;
                // The holder formats the time itself from the config. This branch only wires the
                // remaining controls.
                timerHolder.updateTimerTime(countdownTimerConfig);
                CheckBox alarmEnableBox = timerHolder.countdownAlarmEnable;
                alarmEnableBox.setVisibility(View.VISIBLE);
                String alarmUri = countdownTimerConfig.mUri;
                String noRingtone = ClockContract$AlarmSettingColumns.NO_RINGTONE;
                // The sound counts as on whenever mUri differs from NO_RINGTONE. mUri must be
                // non-null here, because equals is called on it with no null check.
                alarmEnableBox.setChecked(!alarmUri.equals(noRingtone));
                if (!countdownTimerConfig.mUri.equals(noRingtone)) {
                    // Only reached when a sound is set. The sound name view is shown, given a
                    // source icon and pulled left by a negative margin.
                    CountdownTimerFragment countdownTimerFragment = (CountdownTimerFragment) host;
                    alarmEnableBox.setText(countdownTimerFragment.getResources().getString(R.string.alarm_select_filler));
                    TextView alarmName = timerHolder.countdownAlarm;
                    alarmName.setVisibility(View.VISIBLE);
                    int soundIcon = Utils.resolveLocalUriImage(countdownTimerConfig.mUri);
                    alarmName.setText(countdownTimerConfig.mName);
                    alarmName.setCompoundDrawablesWithIntrinsicBounds(soundIcon, 0, 0, 0);
                    ((ViewGroup.MarginLayoutParams) alarmName.getLayoutParams()).setMargins(countdownTimerFragment.getResources().getDimensionPixelSize(R.dimen.negativeAlarmTextMargin), 0, 0, 0);
                } else {
                    // With no ringtone the checkbox shows the plain alarm title and the name view
                    // is hidden. The margin is left as it was, since the view is not shown.
                    alarmEnableBox.setText(R.string.alarm_title);
                    timerHolder.countdownAlarm.setVisibility(View.GONE);
                }
                // The CountdownTimerItemClickListener instances on this row differ only in their
                // trailing int (0 through 8). Each one captures the config.
                alarmEnableBox.setOnClickListener(new CountdownTimerItemClickListener(this, countdownTimerConfig, 0));
                timerHolder.countdownAlarm.setOnClickListener(new CountdownTimerItemClickListener(this, countdownTimerConfig, 3));
                CountdownTimerFragment timerFragment = (CountdownTimerFragment) host;
                // Same widget logic as the sleep timer branch, but driven by the alarm stream.
                AudioManager alarmAudioManager = (AudioManager) timerFragment.getContext().getSystemService(Context.AUDIO_SERVICE);
                // Countdown timers use AudioManager.STREAM_ALARM, while sleep timers use
                // STREAM_MUSIC.
                int alarmMaxVolume = alarmAudioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM);
                TextView timerCurrentVolume = timerHolder.currentVolume;
                timerCurrentVolume.setText(String.valueOf(alarmAudioManager.getStreamVolume(AudioManager.STREAM_ALARM)));
                timerCurrentVolume.setVisibility(countdownTimerConfig.mVolume == -1 ? View.VISIBLE : View.GONE);
                boolean timerUsesSystemVolume = countdownTimerConfig.mVolume == -1;
                CheckBox timerSystemVolumeBox = timerHolder.systemVolume;
                timerSystemVolumeBox.setChecked(timerUsesSystemVolume);
                int timerVolume = countdownTimerConfig.mVolume;
                timerHolder.customValueContainer.setVisibility(timerVolume == -1 ? View.GONE : View.VISIBLE);
                int timerCustomVolume = countdownTimerConfig.mVolume;
                SeekBar timerVolumeBar = timerHolder.customVolume;
                // Progress is only set for a custom volume. In system mode (-1) the old progress
                // stays under the hidden container.
                if (timerCustomVolume != -1) {
                    timerVolumeBar.setProgress(timerCustomVolume - 1);
                }
                timerVolumeBar.setMax(alarmMaxVolume - 1);
                timerHolder.maxVolumeText.setText(String.valueOf(alarmMaxVolume));
                timerHolder.minVolumeText.setText(String.valueOf(1));
                // Plus and minus use one step listener class, split by the trailing int.
                timerHolder.volumePlus.setOnClickListener(new VolumeStepListener(timerHolder, 0));
                timerHolder.volumeMinus.setOnClickListener(new VolumeStepListener(timerHolder, 1));
                // getContext returns null once the fragment is detached. The check below then
                // treats the device as having no vibrator.
                Context context = timerFragment.getContext();
                Vibrator vibrator;
                boolean hasVibrator;
                // The vibrate option appears only when both a context and a Vibrator service exist
                // and the hardware reports a vibrator.
                if (context != null && (vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)) != null) {
                    hasVibrator = vibrator.hasVibrator();
                } else {
                    hasVibrator = false;
                }
                CheckBox vibrateBox = timerHolder.vibrate;
                // When hidden, the box still takes the config's checked state, so it is correct if
                // it shows again.
                vibrateBox.setVisibility(hasVibrator ? View.VISIBLE : View.GONE);
                vibrateBox.setChecked(countdownTimerConfig.mVibrate);
                vibrateBox.setOnClickListener(new CountdownTimerItemClickListener(this, countdownTimerConfig, 4));
                // Reuses the sleep timer listener classes with trailing int 1 and the alarm
                // AudioManager, so they act on countdown timer config and stream.
                timerSystemVolumeBox.setOnClickListener(new SleepTimerSystemVolumeListener(this, alarmAudioManager, timerHolder, countdownTimerConfig, 1));
                timerVolumeBar.setOnSeekBarChangeListener(new SleepTimerVolumeSeekBarListener(this, countdownTimerConfig, timerHolder, 1));
                // Remaining time decides the icon before any running state. A finished timer shows
                // close even while it is still flagged running.
                long remainingTimeMillis = countdownTimerConfig.getRemainingTimeMillis();
                int startPauseIcon = R.drawable.ic_play_full;
                // Example: 0 ms left gives ic_close. 5000 ms left, running and not paused, gives
                // ic_pause. 5000 ms left and paused gives ic_play_full.
                if (remainingTimeMillis <= 0) {
                    startPauseIcon = R.drawable.ic_close;
                } else if (!countdownTimerConfig.isPaused() && countdownTimerConfig.mRunning) {
                    startPauseIcon = R.drawable.ic_pause;
                }
                MaterialButton startPauseButton = timerHolder.startPauseButton;
                startPauseButton.setIconResource(startPauseIcon);
                startPauseButton.setOnClickListener(new CountdownTimerItemClickListener(this, countdownTimerConfig, 5));
                timerHolder.resetButton.setOnClickListener(new CountdownTimerItemClickListener(this, countdownTimerConfig, 6));
                timerHolder.deleteButton.setOnClickListener(new CountdownTimerItemClickListener(this, countdownTimerConfig, 7));
                timerHolder.plusOneButton.setOnClickListener(new CountdownTimerItemClickListener(this, countdownTimerConfig, 8));
                timerHolder.countdownTimeRemaining.setOnClickListener(new CountdownTimerItemClickListener(this, countdownTimerConfig, 1));
                // The delete-after-use box is shown only when it is already on, so it can be
                // turned off but not turned on from this row.
                CheckBox deleteAfterUseBox = timerHolder.deleteAfterUse;
                boolean deleteAfterUse = countdownTimerConfig.mDeleteAfterUse;
                deleteAfterUseBox.setVisibility(deleteAfterUse ? View.VISIBLE : View.GONE);
                deleteAfterUseBox.setChecked(deleteAfterUse);
                deleteAfterUseBox.setOnClickListener(new CountdownTimerItemClickListener(this, countdownTimerConfig, 2));
                // The reveal runs only for the config the fragment marked, compared with equals,
                // and only when showFirstTimeReveal returns true for the "reveal_auto_delete" key.
                if (timerFragment.mRevealDeleteAfterUseConfig != null && timerFragment.mRevealDeleteAfterUseConfig.equals(countdownTimerConfig) && Utils.showFirstTimeReveal(timerFragment.getContext(), "reveal_auto_delete")) {
                    // Posted to the fragment's handler instead of run inline, so the work happens
                    // after this bind returns and the row is laid out.
                    timerFragment.mHandler.post(new MainThreadRunnable(this, timerHolder, 9));
                    return;
                }
                return;
        }
    }

    /**
     * viewType is ignored. adapterKind alone picks the layout and holder class, so every row in
     * one list has the same type.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.adapterKind) {
            case 0:
                // Kinds 0 and 5 inflate the same browse_item layout, but into different holder
                // classes that their bind branches cast to.
                return new BrowseActivity$QueryItemListAdaper$ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.browse_item, parent, false));
            case 1:
                // Views are inflated against parent with attach set to false, so layout params
                // come from the parent while RecyclerView adds the view itself.
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.world_clock_item, parent, false);
                // missingId is advanced before each lookup, so it always names the view that was
                // being sought when a lookup returned null.
                int missingId = R.id.clock_card;
                MaterialCardView clockCard = ViewBindings.findChildViewById(itemView, R.id.clock_card);
                if (clockCard != null) {
                    missingId = R.id.clock_city;
                    TextView clockCity = ViewBindings.findChildViewById(itemView, R.id.clock_city);
                    if (clockCity != null) {
                        missingId = R.id.clock_time_digital;
                        TextClock clockTimeDigital = ViewBindings.findChildViewById(itemView, R.id.clock_time_digital);
                        if (clockTimeDigital != null) {
                            missingId = R.id.clock_tz;
                            TextView clockTz = ViewBindings.findChildViewById(itemView, R.id.clock_tz);
                            if (clockTz != null) {
                                missingId = R.id.clock_tz_diff;
                                TextView clockTzDiff = ViewBindings.findChildViewById(itemView, R.id.clock_tz_diff);
                                if (clockTzDiff != null) {
                                    missingId = R.id.delete_button;
                                    MaterialButton deleteButton = ViewBindings.findChildViewById(itemView, R.id.delete_button);
                                    if (deleteButton != null) {
                                        // Every child has been found. The root is cast to
                                        // FrameLayout, so the layout's root must be one.
                                        return new ClockFragment$WorldClockListAdapter$ViewHolder(new WorldClockItemBinding((FrameLayout) itemView, clockCard, clockCity, clockTimeDigital, clockTz, clockTzDiff, deleteButton));
                                    }
                                }
                            }
                        }
                    }
                }
                // Example: if clock_tz is absent, missingId holds R.id.clock_tz and the message
                // ends with that resource's full name.
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
            case 2:
                // Same pattern as kind 1, with three required children of world_clock_browse_item.
                View cityView = LayoutInflater.from(parent.getContext()).inflate(R.layout.world_clock_browse_item, parent, false);
                int cityMissingId = R.id.clock_city;
                TextView cityName = ViewBindings.findChildViewById(cityView, R.id.clock_city);
                if (cityName != null) {
                    cityMissingId = R.id.clock_city_ext;
                    TextView cityExt = ViewBindings.findChildViewById(cityView, R.id.clock_city_ext);
                    if (cityExt != null) {
                        cityMissingId = R.id.clock_time_digital;
                        TextClock cityTime = ViewBindings.findChildViewById(cityView, R.id.clock_time_digital);
                        if (cityTime != null) {
                            // Root cast to FrameLayout as well, with the three children found
                            // above.
                            return new WorldClockBrowseActivity$WorldClockListAdapter$ViewHolder(new WorldClockBrowseItemBinding((FrameLayout) cityView, cityName, cityExt, cityTime));
                        }
                    }
                }
                // Names the first of clock_city, clock_city_ext and clock_time_digital that was
                // not found.
                throw new NullPointerException("Missing required view with ID: ".concat(cityView.getResources().getResourceName(cityMissingId)));
            case 3:
                // The share holder resolves its own child views from share_item.
                return new ShareFragment$ShareItemsListAdapter$ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.share_item, parent, false));
            case 4:
                // The sleep timer holder resolves its own child views from sleep_timer_item.
                return new SleepTimerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sleep_timer_item, parent, false));
            case 5:
                // Same layout as kind 0, with the Spotify browse holder.
                return new SpotifyBrowseFragment$QueryItemListAdaper$ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.browse_item, parent, false));
            default:
                View timerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.countdown_timer_item, parent, false);
                // The countdown timer holder is the only one given this adapter at creation.
                return new CountdownTimerFragment$CountdownTimerListAdapter$ViewHolder(this, timerView);
        }
    }
}
