package com.solvobex.alarmclock.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.function.Consumer;

/**
 * Asks for one line of text, such as a label; OK hands the trimmed text, which may be empty, to
 * the listener.
 */
public class SelectStringDialogFragment extends DialogFragment {
    private Consumer<String> mListener;

    /**
     * For the fragment manager when it recreates the dialog; the listener does not survive that,
     * so OK then only closes the dialog.
     */
    public SelectStringDialogFragment() {
    }

    public SelectStringDialogFragment(String value, String title, String hint, boolean showKeyboard,
            Consumer<String> listener) {
        Bundle args = new Bundle();
        args.putString("value", value);
        args.putString("title", title);
        args.putString("hint", hint);
        args.putBoolean("show_keyboard", showKeyboard);
        setArguments(args);
        mListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        EditText text = new EditText(requireContext());
        // an id lets the view keep what was typed when the dialog is recreated
        text.setId(android.R.id.edit);
        text.setSingleLine(true);
        text.setHint(args.getString("hint"));
        text.setText(args.getString("value"));
        text.setSelection(text.length());
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("title"))
                .setView(text)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (mListener != null) {
                        mListener.accept(text.getText().toString().trim());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        if (args.getBoolean("show_keyboard")) {
            text.requestFocus();
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        return dialog;
    }
}
