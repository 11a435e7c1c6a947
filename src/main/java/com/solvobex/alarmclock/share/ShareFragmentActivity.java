/*
 * Hosts ShareFragment in an activity with a themed app bar, drawing edge to edge. The top app bar
 * is padded by the status bar height on top and by the navigation bar inset on the right. The
 * fragment is added in onPostCreate on first creation only, with its arguments taken from the
 * intent's "share_fragment_args" bundle. The Home item closes the activity.
 */
package com.solvobex.alarmclock.share;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentManager;

import com.solvobex.alarmclock.R;
import com.solvobex.alarmclock.Utils;
import com.solvobex.alarmclock.databinding.ShareActivityBinding;

import dev.chrisbanes.insetter.Insetter;
import dev.chrisbanes.insetter.Side;

public class ShareFragmentActivity extends AppCompatActivity {

    public ShareActivityBinding mBinding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme must be applied before super.onCreate and inflation, or the inflated views
        // keep the manifest theme.
        setTheme(Utils.getThemeResourceId(this));
        super.onCreate(savedInstanceState);
        mBinding = ShareActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        setSupportActionBar(mBinding.toolbar);

        // Once the decor no longer fits system windows, content draws under the bars, so the
        // Insetter padding below is what keeps the toolbar clear of them.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        new Insetter.Builder()
                .padding(WindowInsetsCompat.Type.statusBars(), Side.TOP, false)
                .padding(WindowInsetsCompat.Type.navigationBars(), Side.RIGHT, false)
                .applyToView(mBinding.appBarTop);
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            // The action bar's up arrow just finishes this activity instead of navigating to a
            // parent.
            case android.R.id.home:
                finish();
                return (true);
        }
        return (super.onOptionsItemSelected(item));
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        Bundle args = getIntent().getBundleExtra("share_fragment_args");

        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the restored fragment stays. Its arguments are null if the intent
        // lacks the extra.
        if (savedInstanceState == null) {
            // The class overload of replace lets the FragmentManager instantiate ShareFragment and
            // attach args as its arguments.
            fragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, ShareFragment.class, args)
                    .commit();
        }
    }
}
