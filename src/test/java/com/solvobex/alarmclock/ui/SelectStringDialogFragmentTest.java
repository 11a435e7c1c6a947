package com.solvobex.alarmclock.ui;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SelectStringDialogFragmentTest {

    @Test
    public void okHandsTheTrimmedTextToTheListener() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().start().resume().get();
        List<String> labels = new ArrayList<>();
        SelectStringDialogFragment fragment = new SelectStringDialogFragment("Nap", "Timer label", "Label", true, labels::add);
        fragment.show(activity.getSupportFragmentManager(), "label_dialog");
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) fragment.getDialog();
        EditText text = dialog.findViewById(android.R.id.edit);
        assertEquals("Timer label", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Nap", text.getText().toString());
        assertEquals("Label", text.getHint().toString());
        text.setText("  Long nap ");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Long nap"), labels);
    }
}
