package com.solvobex.alarmclock.spotify;

import android.view.View;

import com.solvobex.alarmclock.ui.MainThreadRunnable;

import xyz.gianlu.librespot.audio.MetadataWrapper;

/**
 * The test sheet's handler of its klaxon: shows an error (MainThreadRunnable
 * case 6) or the playing track (case 7) on the sheet's main-thread handler.
 */
public final class SpotifyTestSheetHandler implements SpotifyTestKlaxon3.ErrorHandler {
    public final SpotifyTestBottomSheet3 mSheet;

    public SpotifyTestSheetHandler(SpotifyTestBottomSheet3 sheet) {
        mSheet = sheet;
    }

    @Override
    public void onError(String error) {
        mSheet.mHandler.post(new MainThreadRunnable(this, error, 6));
    }

    @Override
    public void onLoginError(String error) {
        onError(error);
        mSheet.mHandler.post(() -> mSheet.mCredentials.setVisibility(View.VISIBLE));
    }

    @Override
    public void onMetadataChanged(MetadataWrapper metadata) {
        mSheet.mHandler.post(new MainThreadRunnable(this, metadata, 7));
    }
}
