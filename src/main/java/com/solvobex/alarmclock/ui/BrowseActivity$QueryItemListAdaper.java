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
    public int adapterKind;
    public final Object host;

    /**
     * Spotify browse list, kind 5.
     */
    public BrowseActivity$QueryItemListAdaper(SpotifyBrowseFragment iSpotifyBrowseFragment) {
        this(iSpotifyBrowseFragment, 5);
    }

    /**
     * Browse activity result list, kind 0.
     */
    public BrowseActivity$QueryItemListAdaper(BrowseActivity iBrowseActivity) {
        this(iBrowseActivity, 0);
    }

    /**
     * Kinds other than 0 to 5 all fall to the countdown timer branches.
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
    @Override // androidx.recyclerview.widget.RecyclerView$Adapter
    public final int getItemCount() {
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
     * Holders are reused across positions, so any view state or listener set here stays on the
     * holder until a later bind changes it. Listeners capture the item object itself, not the
     * position.
     */
    @Override // androidx.recyclerview.widget.RecyclerView$Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerView$ViewHolder, int position) {
        // Starts as GONE (8) and is only ever raised to VISIBLE (0) inside a case. Case 0 uses it
        // for the delete icon; case 5 uses it for the icon and the separator.
        int visibility = 8;
        switch (this.adapterKind) {
            case 0:
                BrowseActivity$QueryItemListAdaper$ViewHolder browseActivity$QueryItemListAdaper$ViewHolder = (BrowseActivity$QueryItemListAdaper$ViewHolder) recyclerView$ViewHolder;
                BrowseActivity browseActivity = (BrowseActivity) host;
                BrowseActivity$QueryItem browseActivity$QueryItem = (BrowseActivity$QueryItem) browseActivity.mQueryResultList.get(position);
                browseActivity$QueryItemListAdaper$ViewHolder.title.setText(browseActivity$QueryItem.mName);
                if (!TextUtils.isEmpty(browseActivity$QueryItem.mSubText)) {
                    TextView textView = browseActivity$QueryItemListAdaper$ViewHolder.subTitle;
                    textView.setVisibility(0);
                    textView.setText(browseActivity$QueryItem.mSubText);
                } else {
                    browseActivity$QueryItemListAdaper$ViewHolder.subTitle.setVisibility(8);
                }
                int queryType = browseActivity.mQueryType;
                // these query types show the item image instead of the type icon
                boolean showImage;
                if (queryType == 4 || queryType == 5 || queryType == 2 || queryType == 3) {
                    showImage = true;
                } else {
                    showImage = false;
                }
                // The type icon and the large image are shown in turn: one is GONE whenever the
                // other is VISIBLE.
                int iconId = browseActivity$QueryItem.mIconId;
                ImageView imageView = browseActivity$QueryItemListAdaper$ViewHolder.icon;
                imageView.setImageResource(iconId);
                int playVisibility = 8;
                int iconVisibility;
                if (showImage) {
                    iconVisibility = 8;
                } else {
                    iconVisibility = 0;
                }
                imageView.setVisibility(iconVisibility);
                View view = browseActivity$QueryItemListAdaper$ViewHolder.playIcon;
                // The play button is hidden only for items whose own query type is -1.
                if (browseActivity$QueryItem.mQueryType != -1) {
                    playVisibility = 0;
                }
                view.setVisibility(playVisibility);
                view.setOnClickListener(new BrowseItemClickListener(this, browseActivity$QueryItem, 0));
                View view2 = browseActivity$QueryItemListAdaper$ViewHolder.deleteIcon;
                // Delete is offered only while the activity lists query type 8.
                if (browseActivity.mQueryType == 8) {
                    visibility = 0;
                }
                view2.setVisibility(visibility);
                view2.setOnClickListener(new BrowseItemClickListener(this, browseActivity$QueryItem, 1));
                ImageView imageView2 = browseActivity$QueryItemListAdaper$ViewHolder.image;
                imageView2.setVisibility(showImage ? 0 : 8);
                // The icon drawable serves as the Glide placeholder during a load, and as the
                // image itself when the item has no URI.
                Drawable drawable = browseActivity.getDrawable(iconId);
                if (browseActivity$QueryItem.mImageUri != null) {
                    // Glide is obtained for the activity, so the request follows that activity's
                    // lifecycle. CenterCrop runs before RoundedCorners, so the corners are cut on
                    // the cropped bitmap.
                    Glide.with(browseActivity).load(browseActivity$QueryItem.mImageUri)
                            .transform(new CenterCrop(), new RoundedCorners(browseActivity.mImageCornerRadius))
                            .placeholder(drawable).into(imageView2);
                } else {
                    imageView2.setImageDrawable(drawable);
                }
                browseActivity$QueryItemListAdaper$ViewHolder.itemView.setOnClickListener(new BrowseItemClickListener(this, browseActivity$QueryItem, 2));
                // Long press removes a recent, so only query type 2 gets it; other rows clear the
                // one a recycled recents row still holds.
                if (browseActivity.mQueryType == 2) {
                    browseActivity$QueryItemListAdaper$ViewHolder.itemView.setOnLongClickListener(new RecentLongClickListener(this, browseActivity$QueryItem, 0));
                } else {
                    browseActivity$QueryItemListAdaper$ViewHolder.itemView.setOnLongClickListener(null);
                }
                return;
            case 1:
                ClockFragment$WorldClockListAdapter$ViewHolder clockFragment$WorldClockListAdapter$ViewHolder = (ClockFragment$WorldClockListAdapter$ViewHolder) recyclerView$ViewHolder;
                // mWorldClockList holds WorldClockConfig entries in display order.
                WorldClockConfig config = (WorldClockConfig) WorldClockManager.getInstance().mWorldClockList.get(position);
                String tz = config.mTz;
                long currentTimeMillis = System.currentTimeMillis();
                // The offset from here, as the two arguments of hours_minutes_short.
                Object[] formatArgs = config.getOffsetFormatArgs(currentTimeMillis);
                clockFragment$WorldClockListAdapter$ViewHolder.mBinding.clockCity.setText(config.mCity);
                WorldClockItemBinding binding = clockFragment$WorldClockListAdapter$ViewHolder.mBinding;
                binding.clockTimeDigital.setTimeZone(tz);
                ClockFragment clockFragment = (ClockFragment) host;
                // Only the 12-hour pattern goes through applyStyleToFormatApp; the 24-hour pattern
                // is passed with other flags.
                String string = clockFragment.getString(R.string.default_time_format_12h);
                String string2 = clockFragment.getString(R.string.default_time_format_24h);
                TextClock textClock = binding.clockTimeDigital;
                textClock.setFormat12Hour(Utils.applyStyleToFormatApp(clockFragment.getContext(), string, false, true, false));
                textClock.setFormat24Hour(Utils.applyStyleToFormatApp(clockFragment.getContext(), string2, false, false, false));
                textClock.setMaxLines(1);
                // hours_minutes_short takes the signed hour string and the padded minute string as
                // its two arguments.
                String string3 = clockFragment.getResources().getString(R.string.hours_minutes_short, formatArgs);
                binding.clockTz.setText(tz);
                binding.clockTzDiff.setText(string3);
                binding.deleteButton.setOnClickListener(v -> clockFragment.deleteWorldClock(config));
                return;
            case 2:
                WorldClockBrowseActivity$WorldClockListAdapter$ViewHolder worldClockBrowseActivity$WorldClockListAdapter$ViewHolder = (WorldClockBrowseActivity$WorldClockListAdapter$ViewHolder) recyclerView$ViewHolder;
                WorldClockBrowseActivity worldClockBrowseActivity = (WorldClockBrowseActivity) host;
                WorldClockBrowseActivity$WorldClockConfigBrowse worldClockBrowseActivity$WorldClockConfigBrowse = (WorldClockBrowseActivity$WorldClockConfigBrowse) worldClockBrowseActivity.mWorldBlockBrowseList.get(position);
                String tz2 = worldClockBrowseActivity$WorldClockConfigBrowse.mTz;
                ((TextView) worldClockBrowseActivity$WorldClockListAdapter$ViewHolder.mBinding.clockCity).setText(worldClockBrowseActivity$WorldClockConfigBrowse.mCity);
                ((TextView) worldClockBrowseActivity$WorldClockListAdapter$ViewHolder.mBinding.clockCityExt).setText(worldClockBrowseActivity$WorldClockConfigBrowse.mCityExt);
                ((TextClock) worldClockBrowseActivity$WorldClockListAdapter$ViewHolder.mBinding.clockTimeDigital).setTimeZone(tz2);
                // Unlike case 1, these patterns are used as plain resource strings.
                String string4 = worldClockBrowseActivity.getResources().getString(R.string.default_time_format_12h);
                String string5 = worldClockBrowseActivity.getResources().getString(R.string.default_time_format_24h);
                ((TextClock) worldClockBrowseActivity$WorldClockListAdapter$ViewHolder.mBinding.clockTimeDigital).setFormat12Hour(string4);
                ((TextClock) worldClockBrowseActivity$WorldClockListAdapter$ViewHolder.mBinding.clockTimeDigital).setFormat24Hour(string5);
                ((TextClock) worldClockBrowseActivity$WorldClockListAdapter$ViewHolder.mBinding.clockTimeDigital).setMaxLines(1);
                worldClockBrowseActivity$WorldClockListAdapter$ViewHolder.itemView.setOnClickListener(v -> worldClockBrowseActivity.selectWorldClock(worldClockBrowseActivity$WorldClockConfigBrowse));
                return;
            case 3:
                ShareFragment$ShareItemsListAdapter$ViewHolder shareFragment$ShareItemsListAdapter$ViewHolder = (ShareFragment$ShareItemsListAdapter$ViewHolder) recyclerView$ViewHolder;
                JSONObject jSONObject = (JSONObject) ShareGoogleDriveBackend.getInstance().mListItems.get(position);
                // If "type" is missing or not an integer, the outer catch returns silently. No
                // listeners are bound, and the holder keeps whatever it showed before.
                try {
                    int type = jSONObject.getInt("type");
                    View view3 = shareFragment$ShareItemsListAdapter$ViewHolder.deleteButton;
                    // Delete and import listeners are bound before the remaining fields are read,
                    // so they work even when a later field fails to parse.
                    view3.setOnClickListener(new ShareDeleteClickListener(this, jSONObject));
                    ShareImportClickListener shareFragment$ShareItemsListAdapter$2 = new ShareImportClickListener(this, type, jSONObject);
                    View view4 = shareFragment$ShareItemsListAdapter$ViewHolder.importButton;
                    view4.setOnClickListener(shareFragment$ShareItemsListAdapter$2);
                    ImageView imageView3 = shareFragment$ShareItemsListAdapter$ViewHolder.image;
                    TextView textView2 = shareFragment$ShareItemsListAdapter$ViewHolder.label3;
                    TextView textView3 = shareFragment$ShareItemsListAdapter$ViewHolder.subtext3;
                    TextView textView4 = shareFragment$ShareItemsListAdapter$ViewHolder.titileText;
                    TextTime textTime = shareFragment$ShareItemsListAdapter$ViewHolder.titleTime;
                    // A failure here is logged under "showAlarm". The fields not yet reached keep
                    // their previous content.
                    try {
                        // A recycled row may still show an earlier item's label.
                        textView2.setVisibility(8);
                        textView3.setVisibility(8);
                        // Type 1 is an alarm. Its time comes from the integer "hour" and "minutes"
                        // fields.
                        if (type == 1) {
                            textTime.setVisibility(0);
                            textView4.setVisibility(8);
                            Context context = textTime.getContext();
                            textTime.setFormat12Hour(Utils.applyStyleToFormatApp(context, context.getResources().getString(R.string.default_time_format_12h), false, true, false));
                            textTime.setFormat24Hour(textTime.getContext().getResources().getString(R.string.default_time_format_24h));
                            int hour = jSONObject.getInt("hour");
                            int minutes = jSONObject.getInt("minutes");
                            // The fields must be set before updateTime(), which renders them.
                            textTime.mHour = hour;
                            textTime.mMinute = minutes;
                            textTime.updateTime();
                            imageView3.setImageResource(R.drawable.ic_bell_outline);
                            // The label row shows only for a non-empty "label".
                            if (jSONObject.has("label")) {
                                String string6 = jSONObject.getString("label");
                                if (!TextUtils.isEmpty(string6)) {
                                    textView3.setVisibility(0);
                                    textView2.setVisibility(0);
                                    textView3.setText(string6);
                                    textView2.setText(((ShareFragment) host).getResources().getString(R.string.label));
                                }
                            }
                        } else if (type == 0) {
                            textView4.setVisibility(0);
                            textTime.setVisibility(8);
                            imageView3.setImageResource(R.drawable.ic_settings);
                            textView4.setText(R.string.settings);
                        } else if (type == 2) {
                            textView4.setVisibility(0);
                            textTime.setVisibility(8);
                            imageView3.setImageResource(R.drawable.ic_sleep_timer);
                            textView4.setText(jSONObject.getString("name"));
                            if (jSONObject.has("label")) {
                                String string7 = jSONObject.getString("label");
                                if (!TextUtils.isEmpty(string7)) {
                                    textView3.setVisibility(0);
                                    textView2.setVisibility(0);
                                    textView3.setText(string7);
                                    textView2.setText(((ShareFragment) host).getResources().getString(R.string.label));
                                }
                            }
                        }
                        // "model" and "timestamp" are read for every type. The timestamp is epoch
                        // milliseconds, as taken by Date(long).
                        shareFragment$ShareItemsListAdapter$ViewHolder.subtext1.setText(jSONObject.getString("model"));
                        shareFragment$ShareItemsListAdapter$ViewHolder.subtext2.setText(ShareFragment.formatTime.format(new Date(jSONObject.getLong("timestamp"))));
                        return;
                    } catch (JSONException e) {
                        LogUtils.e("showAlarm", e);
                        return;
                    }
                } catch (JSONException e2) {
                    return;
                }
            case 4:
                SleepTimerViewHolder sleepTimerFragment$SleepTimerListAdapter$ViewHolder = (SleepTimerViewHolder) recyclerView$ViewHolder;
                SleepTimerConfig sleepTimerConfig = (SleepTimerConfig) SleepTimerManager.getInstance().mSleepTimerList.get(position);
                // Records which config this holder shows, by id.
                sleepTimerFragment$SleepTimerListAdapter$ViewHolder.timerConfigId = sleepTimerConfig.mId;
                String uri = sleepTimerConfig.mUri;
                boolean isSpotify;
                // A null URI counts as not Spotify, so the local resolver receives null.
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
                TextView textView5 = sleepTimerFragment$SleepTimerListAdapter$ViewHolder.sleepAlarm;
                textView5.setText(name);
                textView5.setCompoundDrawablesWithIntrinsicBounds(uriImage, 0, 0, 0);
                SleepTimerFragment sleepTimerFragment = (SleepTimerFragment) host;
                // mTime is inserted as a decimal string into the minutes resource.
                String string8 = sleepTimerFragment.getResources().getString(R.string.minutes, Long.toString(sleepTimerConfig.mTime));
                TextView textView6 = sleepTimerFragment$SleepTimerListAdapter$ViewHolder.sleepTime;
                textView6.setText(string8);
                boolean shuffle = sleepTimerConfig.mShuffle;
                CheckBox checkBox = sleepTimerFragment$SleepTimerListAdapter$ViewHolder.shuffle;
                checkBox.setChecked(shuffle);
                String uri2 = sleepTimerConfig.mUri;
                boolean isSpotifyUri;
                if (uri2 == null) {
                    isSpotifyUri = false;
                } else {
                    isSpotifyUri = Utils.isSpotifyUri(uri2);
                }
                // shuffle only applies to sources with more than one track
                boolean canShuffle;
                if (isSpotifyUri) {
                    // A Spotify URI is shufflable only if it names a playlist, album or artist.
                    if (!sleepTimerConfig.mUri.contains(":playlist:") && !sleepTimerConfig.mUri.contains(":album:") && !sleepTimerConfig.mUri.contains(":artist:")) {
                        canShuffle = false;
                    } else {
                        canShuffle = true;
                    }
                } else if (Utils.isStorageUri(sleepTimerConfig.mUri) && Utils.isStreamM3UFile(sleepTimerConfig.mUri)) {
                    canShuffle = false;
                } else {
                    // Any other URI is shufflable only if isLocalPlaylistType accepts it.
                    canShuffle = Utils.isLocalPlaylistType(sleepTimerConfig.mUri);
                }
                checkBox.setVisibility(canShuffle ? 0 : 8);
                // "audio" is Context.AUDIO_SERVICE, and stream 3 is AudioManager.STREAM_MUSIC.
                AudioManager audioManager = (AudioManager) sleepTimerFragment.getContext().getSystemService("audio");
                int streamMaxVolume = audioManager.getStreamMaxVolume(3);
                String valueOf = String.valueOf(audioManager.getStreamVolume(3));
                TextView textView7 = sleepTimerFragment$SleepTimerListAdapter$ViewHolder.currentVolume;
                textView7.setText(valueOf);
                // A volume of -1 means follow the system volume. It shows the current stream level
                // and checks systemVolume, and the custom slider container is hidden.
                textView7.setVisibility(sleepTimerConfig.mVolume == -1 ? 0 : 8);
                boolean useSystemVolume = sleepTimerConfig.mVolume == -1;
                CheckBox checkBox2 = sleepTimerFragment$SleepTimerListAdapter$ViewHolder.systemVolume;
                checkBox2.setChecked(useSystemVolume);
                int volume = sleepTimerConfig.mVolume;
                View view5 = sleepTimerFragment$SleepTimerListAdapter$ViewHolder.customValueContainer;
                view5.setVisibility(volume == -1 ? 8 : 0);
                int customVolumeValue = sleepTimerConfig.mVolume;
                SeekBar seekBar = sleepTimerFragment$SleepTimerListAdapter$ViewHolder.customVolume;
                // The seek bar is zero-based while volume is one-based: progress is volume - 1 and
                // max is stream max - 1. With a stream max of 15 and a volume of 7, that is
                // progress 6 of 14. The bar is left untouched when the volume is -1.
                if (customVolumeValue != -1) {
                    seekBar.setProgress(customVolumeValue - 1);
                }
                seekBar.setMax(streamMaxVolume - 1);
                sleepTimerFragment$SleepTimerListAdapter$ViewHolder.maxVolumeText.setText(String.valueOf(streamMaxVolume));
                // The minimum label is fixed at 1, matching the one-based volume.
                sleepTimerFragment$SleepTimerListAdapter$ViewHolder.minVolumeText.setText(String.valueOf(1));
                // Plus and minus share one lambda class and differ only in the trailing int.
                SleepTimerVolumeStepListener sleepTimerFragment$SleepTimerListAdapter$$ExternalSyntheticLambda0 = new SleepTimerVolumeStepListener(sleepTimerFragment$SleepTimerListAdapter$ViewHolder, 0);
                View plusButton = sleepTimerFragment$SleepTimerListAdapter$ViewHolder.volumePlus;
                plusButton.setOnClickListener(sleepTimerFragment$SleepTimerListAdapter$$ExternalSyntheticLambda0);
                SleepTimerVolumeStepListener sleepTimerFragment$SleepTimerListAdapter$$ExternalSyntheticLambda02 = new SleepTimerVolumeStepListener(sleepTimerFragment$SleepTimerListAdapter$ViewHolder, 1);
                View minusButton = sleepTimerFragment$SleepTimerListAdapter$ViewHolder.volumeMinus;
                minusButton.setOnClickListener(sleepTimerFragment$SleepTimerListAdapter$$ExternalSyntheticLambda02);
                SleepTimerActionClickListener sleepTimerFragment$SleepTimerListAdapter$$ExternalSyntheticLambda1 = new SleepTimerActionClickListener(this, sleepTimerConfig, 0);
                MaterialButton materialButton3 = sleepTimerFragment$SleepTimerListAdapter$ViewHolder.startStopButton;
                materialButton3.setOnClickListener(sleepTimerFragment$SleepTimerListAdapter$$ExternalSyntheticLambda1);
                boolean running = sleepTimerConfig.mRunning;
                // A running timer shows the stop icon; an idle one shows play.
                int startStopIcon = R.drawable.ic_sleep_timer_off;
                if (!running) {
                    startStopIcon = R.drawable.ic_play_full;
                }
                materialButton3.setIconResource(startStopIcon);
                // Re-enabled on every bind.
                materialButton3.setEnabled(true);
                SleepTimerActionClickListener sleepTimerFragment$SleepTimerListAdapter$$ExternalSyntheticLambda12 = new SleepTimerActionClickListener(this, sleepTimerConfig, 1);
                View deleteView = sleepTimerFragment$SleepTimerListAdapter$ViewHolder.deleteButton;
                deleteView.setOnClickListener(sleepTimerFragment$SleepTimerListAdapter$$ExternalSyntheticLambda12);
                View shareView = sleepTimerFragment$SleepTimerListAdapter$ViewHolder.shareButton;
                // The share button appears only when Utils.isShareEnabled returns true.
                shareView.setVisibility(Utils.isShareEnabled(sleepTimerFragment.getContext()) ? 0 : 8);
                shareView.setOnClickListener(new SleepTimerOptionClickListener(this, sleepTimerConfig, 0));
                TextView textView8 = sleepTimerFragment$SleepTimerListAdapter$ViewHolder.label;
                if (!TextUtils.isEmpty(sleepTimerConfig.mLabel)) {
                    textView8.setText(sleepTimerConfig.mLabel);
                    textView8.setVisibility(0);
                } else {
                    textView8.setVisibility(8);
                }
                // The label button and the label text each get their own listener variant, 1 and
                // 2.
                SleepTimerOptionClickListener sleepTimerFragment$SleepTimerListAdapter$1 = new SleepTimerOptionClickListener(this, sleepTimerConfig, 1);
                View labelView = sleepTimerFragment$SleepTimerListAdapter$ViewHolder.labelButton;
                labelView.setOnClickListener(sleepTimerFragment$SleepTimerListAdapter$1);
                textView8.setOnClickListener(new SleepTimerOptionClickListener(this, sleepTimerConfig, 2));
                SleepTimerActionClickListener sleepTimerFragment$SleepTimerListAdapter$$ExternalSyntheticLambda13 = new SleepTimerActionClickListener(this, sleepTimerConfig, 2);
                View editTimeView = sleepTimerFragment$SleepTimerListAdapter$ViewHolder.editSleepTimeButton;
                editTimeView.setOnClickListener(sleepTimerFragment$SleepTimerListAdapter$$ExternalSyntheticLambda13);
                SleepTimerActionClickListener sleepTimerFragment$SleepTimerListAdapter$$ExternalSyntheticLambda14 = new SleepTimerActionClickListener(this, sleepTimerConfig, 3);
                sleepTimerFragment$SleepTimerListAdapter$ViewHolder.sleepTimeAmount.setOnClickListener(sleepTimerFragment$SleepTimerListAdapter$$ExternalSyntheticLambda14);
                textView5.setOnClickListener(new SleepTimerActionClickListener(this, sleepTimerConfig, 4));
                SleepTimerActionClickListener sleepTimerFragment$SleepTimerListAdapter$$ExternalSyntheticLambda15 = new SleepTimerActionClickListener(this, sleepTimerConfig, 5);
                View editUriView = sleepTimerFragment$SleepTimerListAdapter$ViewHolder.editSleepUriButton;
                editUriView.setOnClickListener(sleepTimerFragment$SleepTimerListAdapter$$ExternalSyntheticLambda15);
                checkBox.setOnClickListener(new SleepTimerShuffleListener(this, sleepTimerConfig, sleepTimerFragment$SleepTimerListAdapter$ViewHolder));
                // The same listener class is reused by the countdown branch with variant 1.
                checkBox2.setOnClickListener(new SleepTimerSystemVolumeListener(this, audioManager, sleepTimerFragment$SleepTimerListAdapter$ViewHolder, sleepTimerConfig, 0));
                seekBar.setOnSeekBarChangeListener(new SleepTimerVolumeSeekBarListener(this, sleepTimerConfig, sleepTimerFragment$SleepTimerListAdapter$ViewHolder, 0));
                return;
            case 5:
                SpotifyBrowseFragment$QueryItemListAdaper$ViewHolder spotifyBrowseFragment$QueryItemListAdaper$ViewHolder = (SpotifyBrowseFragment$QueryItemListAdaper$ViewHolder) recyclerView$ViewHolder;
                SpotifyBrowseFragment spotifyBrowseFragment = (SpotifyBrowseFragment) host;
                SpotifyBrowseFragment$QueryItem spotifyBrowseFragment$QueryItem = (SpotifyBrowseFragment$QueryItem) spotifyBrowseFragment.mQueryResultList.get(position);
                spotifyBrowseFragment$QueryItemListAdaper$ViewHolder.title.setText(spotifyBrowseFragment$QueryItem.mName);
                if (!TextUtils.isEmpty(spotifyBrowseFragment$QueryItem.mSubText)) {
                    TextView textView9 = spotifyBrowseFragment$QueryItemListAdaper$ViewHolder.subTitle;
                    textView9.setVisibility(0);
                    textView9.setText(spotifyBrowseFragment$QueryItem.mSubText);
                } else {
                    spotifyBrowseFragment$QueryItemListAdaper$ViewHolder.subTitle.setVisibility(8);
                }
                int spotifyIconId = spotifyBrowseFragment$QueryItem.mIconId;
                ImageView imageView4 = spotifyBrowseFragment$QueryItemListAdaper$ViewHolder.icon;
                imageView4.setImageResource(spotifyIconId);
                int spotifyQueryType = spotifyBrowseFragment.mQueryType;
                // The small icon appears only for query types 3 and 4.
                if (spotifyQueryType == 4 || spotifyQueryType == 3) {
                    visibility = 0;
                }
                imageView4.setVisibility(visibility);
                View view6 = spotifyBrowseFragment$QueryItemListAdaper$ViewHolder.seperatorView;
                int spotifyQueryType2 = spotifyBrowseFragment.mQueryType;
                // The separator follows the same rule. visibility may already be 0 from the icon
                // check.
                if (spotifyQueryType2 == 4 || spotifyQueryType2 == 3) {
                    visibility = 0;
                }
                view6.setVisibility(visibility);
                try {
                    ImageView imageView5 = spotifyBrowseFragment$QueryItemListAdaper$ViewHolder.image;
                    // getDrawable throws Resources.NotFoundException for an unknown id. The catch
                    // then shows ic_track instead.
                    Drawable drawable2 = ((SpotifyBrowseFragment) host).getContext().getDrawable(spotifyIconId);
                    if (spotifyBrowseFragment$QueryItem.mImageUrl != null) {
                        SpotifyBrowseFragment spotifyBrowseFragment2 = (SpotifyBrowseFragment) host;
                        Context requireContext = spotifyBrowseFragment2.requireContext();
                        String imageUrl = spotifyBrowseFragment$QueryItem.mImageUrl;
                        Glide.with(requireContext).load(imageUrl)
                                .transform(new CenterCrop(), new RoundedCorners(spotifyBrowseFragment2.mImageCornerRadius))
                                .placeholder(drawable2).into(imageView5);
                    } else {
                        imageView5.setImageDrawable(drawable2);
                    }
                } catch (Resources.NotFoundException e3) {
                    spotifyBrowseFragment$QueryItemListAdaper$ViewHolder.image.setImageResource(R.drawable.ic_track);
                }
                View view7 = spotifyBrowseFragment$QueryItemListAdaper$ViewHolder.playIcon;
                // Always shown here, unlike case 0.
                view7.setVisibility(0);
                view7.setOnClickListener(new SpotifyPreviewClickListener(this, spotifyBrowseFragment$QueryItem));
                spotifyBrowseFragment$QueryItemListAdaper$ViewHolder.itemView.setOnClickListener(v -> spotifyBrowseFragment.selectItem(spotifyBrowseFragment$QueryItem));
                // Long press removes a recent, so only query type 4 gets it; other rows clear the
                // one a recycled recents row still holds.
                if (spotifyBrowseFragment.mQueryType == 4) {
                    spotifyBrowseFragment$QueryItemListAdaper$ViewHolder.itemView.setOnLongClickListener(new RecentLongClickListener(this, spotifyBrowseFragment$QueryItem, 1));
                    return;
                }
                spotifyBrowseFragment$QueryItemListAdaper$ViewHolder.itemView.setOnLongClickListener(null);
                return;
            default:
                CountdownTimerFragment$CountdownTimerListAdapter$ViewHolder countdownTimerFragment$CountdownTimerListAdapter$ViewHolder = (CountdownTimerFragment$CountdownTimerListAdapter$ViewHolder) recyclerView$ViewHolder;
                CountdownTimerConfig countdownTimerConfig = (CountdownTimerConfig) CountdownTimerManager.getInstance().mTimerList.get(position);
                countdownTimerFragment$CountdownTimerListAdapter$ViewHolder.timerConfigId = countdownTimerConfig.mId;
                countdownTimerFragment$CountdownTimerListAdapter$ViewHolder.updateTimerTime(countdownTimerConfig);
                CheckBox checkBox3 = countdownTimerFragment$CountdownTimerListAdapter$ViewHolder.countdownAlarmEnable;
                checkBox3.setVisibility(0);
                String alarmUri = countdownTimerConfig.mUri;
                String noRingtone = ClockContract$AlarmSettingColumns.NO_RINGTONE;
                // mUri must not be null, since equals is called on it. NO_RINGTONE marks a timer
                // without an alarm sound.
                checkBox3.setChecked(!alarmUri.equals(noRingtone));
                if (!countdownTimerConfig.mUri.equals(noRingtone)) {
                    // With a ringtone set, the alarm name line is shown and shifted by
                    // negativeAlarmTextMargin.
                    CountdownTimerFragment countdownTimerFragment = (CountdownTimerFragment) host;
                    checkBox3.setText(countdownTimerFragment.getResources().getString(R.string.alarm_select_filler));
                    TextView textView10 = countdownTimerFragment$CountdownTimerListAdapter$ViewHolder.countdownAlarm;
                    textView10.setVisibility(0);
                    int resolveLocalUriImage = Utils.resolveLocalUriImage(countdownTimerConfig.mUri);
                    textView10.setText(countdownTimerConfig.mName);
                    textView10.setCompoundDrawablesWithIntrinsicBounds(resolveLocalUriImage, 0, 0, 0);
                    ((ViewGroup.MarginLayoutParams) textView10.getLayoutParams()).setMargins(countdownTimerFragment.getResources().getDimensionPixelSize(R.dimen.negativeAlarmTextMargin), 0, 0, 0);
                } else {
                    checkBox3.setText(R.string.alarm_title);
                    countdownTimerFragment$CountdownTimerListAdapter$ViewHolder.countdownAlarm.setVisibility(8);
                }
                checkBox3.setOnClickListener(new CountdownTimerItemClickListener(this, countdownTimerConfig, 0));
                countdownTimerFragment$CountdownTimerListAdapter$ViewHolder.countdownAlarm.setOnClickListener(new CountdownTimerItemClickListener(this, countdownTimerConfig, 3));
                CountdownTimerFragment countdownTimerFragment2 = (CountdownTimerFragment) host;
                AudioManager audioManager2 = (AudioManager) countdownTimerFragment2.getContext().getSystemService("audio");
                // Countdown timers use stream 4, AudioManager.STREAM_ALARM, while sleep timers use
                // STREAM_MUSIC.
                int streamMaxVolume2 = audioManager2.getStreamMaxVolume(4);
                String valueOf2 = String.valueOf(audioManager2.getStreamVolume(4));
                TextView textView11 = countdownTimerFragment$CountdownTimerListAdapter$ViewHolder.currentVolume;
                textView11.setText(valueOf2);
                textView11.setVisibility(countdownTimerConfig.mVolume == -1 ? 0 : 8);
                boolean timerUsesSystemVolume = countdownTimerConfig.mVolume == -1;
                CheckBox checkBox4 = countdownTimerFragment$CountdownTimerListAdapter$ViewHolder.systemVolume;
                checkBox4.setChecked(timerUsesSystemVolume);
                int timerVolume = countdownTimerConfig.mVolume;
                View view8 = countdownTimerFragment$CountdownTimerListAdapter$ViewHolder.customValueContainer;
                view8.setVisibility(timerVolume == -1 ? 8 : 0);
                int timerCustomVolume = countdownTimerConfig.mVolume;
                SeekBar seekBar2 = countdownTimerFragment$CountdownTimerListAdapter$ViewHolder.customVolume;
                // Same zero-based slider mapping as the sleep timer: progress is volume - 1 and
                // max is stream max - 1.
                if (timerCustomVolume != -1) {
                    seekBar2.setProgress(timerCustomVolume - 1);
                }
                seekBar2.setMax(streamMaxVolume2 - 1);
                countdownTimerFragment$CountdownTimerListAdapter$ViewHolder.maxVolumeText.setText(String.valueOf(streamMaxVolume2));
                countdownTimerFragment$CountdownTimerListAdapter$ViewHolder.minVolumeText.setText(String.valueOf(1));
                VolumeStepListener countdownTimerFragment$CountdownTimerListAdapter$$ExternalSyntheticLambda1 = new VolumeStepListener(countdownTimerFragment$CountdownTimerListAdapter$ViewHolder, 0);
                View plusButton2 = countdownTimerFragment$CountdownTimerListAdapter$ViewHolder.volumePlus;
                plusButton2.setOnClickListener(countdownTimerFragment$CountdownTimerListAdapter$$ExternalSyntheticLambda1);
                VolumeStepListener countdownTimerFragment$CountdownTimerListAdapter$$ExternalSyntheticLambda12 = new VolumeStepListener(countdownTimerFragment$CountdownTimerListAdapter$ViewHolder, 1);
                View minusButton2 = countdownTimerFragment$CountdownTimerListAdapter$ViewHolder.volumeMinus;
                minusButton2.setOnClickListener(countdownTimerFragment$CountdownTimerListAdapter$$ExternalSyntheticLambda12);
                Context context = countdownTimerFragment2.getContext();
                Vibrator vibrator;
                boolean hasVibrator;
                // A null context or a missing vibrator service hides the vibrate option.
                if (context != null && (vibrator = (Vibrator) context.getSystemService("vibrator")) != null) {
                    hasVibrator = vibrator.hasVibrator();
                } else {
                    hasVibrator = false;
                }
                CheckBox checkBox5 = countdownTimerFragment$CountdownTimerListAdapter$ViewHolder.vibrate;
                checkBox5.setVisibility(hasVibrator ? 0 : 8);
                checkBox5.setChecked(countdownTimerConfig.mVibrate);
                checkBox5.setOnClickListener(new CountdownTimerItemClickListener(this, countdownTimerConfig, 4));
                // The sleep timer listener classes are reused here with variant 1 for countdown
                // configs.
                checkBox4.setOnClickListener(new SleepTimerSystemVolumeListener(this, audioManager2, countdownTimerFragment$CountdownTimerListAdapter$ViewHolder, countdownTimerConfig, 1));
                seekBar2.setOnSeekBarChangeListener(new SleepTimerVolumeSeekBarListener(this, countdownTimerConfig, countdownTimerFragment$CountdownTimerListAdapter$ViewHolder, 1));
                // Icon rule: any elapsed timer shows close, even if still marked running. A
                // running, unpaused timer shows pause. Everything else shows play. The
                // remaining-time check must come first.
                long remainingTimeMillis = countdownTimerConfig.getRemainingTimeMillis();
                int startPauseIcon = R.drawable.ic_play_full;
                if (remainingTimeMillis <= 0) {
                    startPauseIcon = R.drawable.ic_close;
                } else if (!countdownTimerConfig.isPaused() && countdownTimerConfig.mRunning) {
                    startPauseIcon = R.drawable.ic_pause;
                }
                MaterialButton materialButton11 = countdownTimerFragment$CountdownTimerListAdapter$ViewHolder.startPauseButton;
                materialButton11.setIconResource(startPauseIcon);
                materialButton11.setOnClickListener(new CountdownTimerItemClickListener(this, countdownTimerConfig, 5));
                countdownTimerFragment$CountdownTimerListAdapter$ViewHolder.resetButton.setOnClickListener(new CountdownTimerItemClickListener(this, countdownTimerConfig, 6));
                countdownTimerFragment$CountdownTimerListAdapter$ViewHolder.deleteButton.setOnClickListener(new CountdownTimerItemClickListener(this, countdownTimerConfig, 7));
                countdownTimerFragment$CountdownTimerListAdapter$ViewHolder.plusOneButton.setOnClickListener(new CountdownTimerItemClickListener(this, countdownTimerConfig, 8));
                countdownTimerFragment$CountdownTimerListAdapter$ViewHolder.countdownTimeRemaining.setOnClickListener(new CountdownTimerItemClickListener(this, countdownTimerConfig, 1));
                CheckBox checkBox6 = countdownTimerFragment$CountdownTimerListAdapter$ViewHolder.deleteAfterUse;
                boolean deleteAfterUse = countdownTimerConfig.mDeleteAfterUse;
                // The delete-after-use box is only visible while the flag is set, so here it can
                // only be cleared.
                checkBox6.setVisibility(deleteAfterUse ? 0 : 8);
                checkBox6.setChecked(deleteAfterUse);
                checkBox6.setOnClickListener(new CountdownTimerItemClickListener(this, countdownTimerConfig, 2));
                // The one-time reveal runs only for the config equal to
                // mRevealDeleteAfterUseConfig, and only while showFirstTimeReveal allows
                // "reveal_auto_delete". It is posted to mHandler, so it runs after this bind
                // returns.
                if (countdownTimerFragment2.mRevealDeleteAfterUseConfig != null && countdownTimerFragment2.mRevealDeleteAfterUseConfig.equals(countdownTimerConfig) && Utils.showFirstTimeReveal(countdownTimerFragment2.getContext(), "reveal_auto_delete")) {
                    countdownTimerFragment2.mHandler.post(new MainThreadRunnable(this, countdownTimerFragment$CountdownTimerListAdapter$ViewHolder, 9));
                    return;
                }
                return;
        }
    }

    /**
     * viewType is ignored, so each kind always has exactly one row layout.
     */
    @Override // androidx.recyclerview.widget.RecyclerView$Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.adapterKind) {
            case 0:
                // attachToRoot is false because RecyclerView adds the row itself.
                return new BrowseActivity$QueryItemListAdaper$ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.browse_item, viewGroup, false));
            case 1:
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.world_clock_item, viewGroup, false);
                // missingId is advanced before each lookup, so the exception names the first
                // required child that is absent.
                int missingId = R.id.clock_card;
                MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.clock_card);
                if (materialCardView != null) {
                    missingId = R.id.clock_city;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.clock_city);
                    if (textView != null) {
                        missingId = R.id.clock_time_digital;
                        TextClock textClock = (TextClock) ViewBindings.findChildViewById(inflate, R.id.clock_time_digital);
                        if (textClock != null) {
                            missingId = R.id.clock_tz;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.clock_tz);
                            if (textView2 != null) {
                                missingId = R.id.clock_tz_diff;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.clock_tz_diff);
                                if (textView3 != null) {
                                    missingId = R.id.delete_button;
                                    MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.delete_button);
                                    if (materialButton != null) {
                                        return new ClockFragment$WorldClockListAdapter$ViewHolder(new WorldClockItemBinding((FrameLayout) inflate, materialCardView, textView, textClock, textView2, textView3, materialButton));
                                    }
                                }
                            }
                        }
                    }
                }
                // Thrown with the resource name of the missing child view.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            case 2:
                View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.world_clock_browse_item, viewGroup, false);
                int missingId2 = R.id.clock_city;
                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.clock_city);
                if (textView4 != null) {
                    missingId2 = R.id.clock_city_ext;
                    TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.clock_city_ext);
                    if (textView5 != null) {
                        missingId2 = R.id.clock_time_digital;
                        TextClock textClock2 = (TextClock) ViewBindings.findChildViewById(inflate2, R.id.clock_time_digital);
                        if (textClock2 != null) {
                            return new WorldClockBrowseActivity$WorldClockListAdapter$ViewHolder(new WorldClockBrowseItemBinding((FrameLayout) inflate2, textView4, textView5, textClock2));
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(missingId2)));
            case 3:
                // Share rows read their child views inside the holder.
                return new ShareFragment$ShareItemsListAdapter$ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.share_item, viewGroup, false));
            case 4:
                return new SleepTimerViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sleep_timer_item, viewGroup, false));
            case 5:
                // Kinds 0 and 5 inflate the same browse_item layout but wrap it in different
                // holder classes.
                return new SpotifyBrowseFragment$QueryItemListAdaper$ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.browse_item, viewGroup, false));
            default:
                View inflate3 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.countdown_timer_item, viewGroup, false);
                // This holder is given the adapter as well as the view.
                return new CountdownTimerFragment$CountdownTimerListAdapter$ViewHolder(this, inflate3);
        }
    }
}
