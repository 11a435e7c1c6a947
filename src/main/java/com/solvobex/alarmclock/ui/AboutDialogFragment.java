/*
 * Builds the About dialog from the about_dialog layout, titled with the app name.
 */
package com.solvobex.alarmclock.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.solvobex.alarmclock.R;

/**
 * The app's name and a button that opens its homepage.
 */
public class AboutDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated without a parent, since the dialog gives the view its own container.
        View view = getLayoutInflater().inflate(R.layout.about_dialog, null);
        view.findViewById(R.id.homepage).setOnClickListener(new DeskClockClickListener(this, 4));
        // The OK button has no listener, so it only closes the dialog.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.app_name)
                .setView(view)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
