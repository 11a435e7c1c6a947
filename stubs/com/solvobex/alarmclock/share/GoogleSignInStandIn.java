/*
 * A plain stand-in for Google sign-in, which cannot be had here. ShareGoogleDriveBackend uses it
 * in place of the real service when the "drive_folder" setting of the "stand_ins" preferences is
 * set: the sign-in succeeds at once, without asking, with a local account.
 */
package com.solvobex.alarmclock.share;

import android.accounts.Account;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignInStandIn {
    private GoogleSignInStandIn() {
    }

    public static Task<GoogleSignInAccount> silentSignIn() {
        return Tasks.forResult(GoogleSignInAccount.fromAccount(new Account("user@localhost", "com.google")));
    }
}
