package com.solvobex.alarmclock.ui;

import android.text.Editable;

import androidx.activity.result.ActivityResultCallback;

import com.electronwill.nightconfig.core.ConfigFormat;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.core.io.ParsingMode$MapPutAction;
import com.electronwill.nightconfig.core.io.ParsingMode$PutAction;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;

import kotlin.ResultKt;

/**
 * One class serving several callback interfaces. mType chooses the behaviour of each instance, and
 * each interface only reacts to some type values.
 */
public final class DeskClockCallback implements FileNotFoundAction, ParsingMode$PutAction,
        ParsingMode$MapPutAction, ShapeAppearanceModel.CornerSizeUnaryOperator, TextInputLayout.LengthCounter,
        OnFailureListener, OnSuccessListener, ActivityResultCallback {
    public final int mType;

    public DeskClockCallback(int type) {
        mType = type;
    }

    // the activity results are not evaluated
    @Override
    public final void onActivityResult(Object obj) {
        switch (mType) {
            case 0:
                return;
            case 26:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        // Failures are only logged. mType picks the message, and any type not listed logs "Unable
        // to sign out.".
        switch (mType) {
            case 12:
                ResultKt.e("Unable to save files.", exc);
                return;
            case 13:
                ResultKt.e("Unable to save files.", exc);
                return;
            case 15:
                ResultKt.e("Unable to delete file.", exc);
                return;
            case 17:
                ResultKt.e("Unable to delete file.", exc);
                return;
            case 18:
                ResultKt.e("Unable to read files.", exc);
                return;
            case 20:
                ResultKt.e("Unable to delete file.", exc);
                return;
            case 22:
                ResultKt.e("addResolveInfo failed to delete file", exc);
                return;
            case 24:
                ResultKt.e("addResolveInfo failed to save file", exc);
                return;
            default:
                ResultKt.e("Unable to sign out.", exc);
                return;
        }
    }

    // successful results need no handling
    @Override
    public final void onSuccess(Object obj) {
        switch (mType) {
            case 14:
                return;
            case 16:
                return;
            case 19:
                return;
            case 21:
                return;
            default:
                return;
        }
    }

    @Override
    public final boolean run(Path path) throws IOException {
        ConfigFormat configFormat = TomlFormat.INSTANCE;
        switch (mType) {
            case 1:
                Files.createFile(path);
                configFormat.initEmptyFile(path);
                return false;
            default:
                throw new NoSuchFileException(path.toAbsolutePath().toString());
        }
    }

    @Override
    public final CornerSize apply(CornerSize cornerSize) {
        return MaskableFrameLayout.$r8$lambda$rhytvDKmS_NBe3dZK623cLcldLw(cornerSize);
    }

    @Override
    public final int countLength(Editable editable) {
        return TextInputLayout.$r8$lambda$ae_b_REtQE9J8sctylgQBMSu39c(editable);
    }
}
