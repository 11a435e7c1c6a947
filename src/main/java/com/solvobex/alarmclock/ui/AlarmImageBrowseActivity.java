/*
 * Lets the user choose a background image for an alarm or a timer, stores the choice as a PNG in
 * the app's private files directory, then finishes with RESULT_OK so the caller can reload it.
 * onCreate builds an edge-to-edge grid of tiles from mImageList and reads the intent action to
 * decide which of the two files to write. A tile click saves a bundled drawable directly, opens a
 * color chooser, or requests media permissions and then the system content picker. Each of these
 * three result paths writes through getImageSaveLocation.
 */
package com.solvobex.alarmclock.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.solvobex.alarmclock.R;
import com.solvobex.alarmclock.Utils;
import com.solvobex.alarmclock.widgets.GridImageView;

import dev.chrisbanes.insetter.Insetter;
import dev.chrisbanes.insetter.Side;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class AlarmImageBrowseActivity extends AppCompatActivity {

    /**
     * Selects which file getImageSaveLocation writes; it is chosen once in onCreate from the
     * intent action.
     */
    public enum ImageBrowseType {
        PICK_ALARM_IMAGE,
        PICK_TIMER_IMAGE
    }

    /**
     * Tiles shown in the grid, in display order. The list is filled in the constructor, so it
     * exists before onCreate hands it to the adapter.
     */
    public final ArrayList mImageList;
    /**
     * Null until the end of onCreate. getImageSaveLocation tests only for PICK_ALARM_IMAGE, so a
     * null value selects the timer file.
     */
    public ImageBrowseType mPickerType;

    // Saves the image picked from the device as the custom image.
    public final ActivityResultLauncher<String> mBrowseAlarmImageGetContent = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
        if (uri != null) {
            try {
                File file = getImageSaveLocation();
                Bitmap bitmap;
                try (InputStream in = getContentResolver().openInputStream(uri)) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
                // A file that is no image is handled as a file that cannot be read.
                if (bitmap == null) {
                    throw new IOException("not an image: " + uri);
                }
                FileOutputStream fos = new FileOutputStream(file);
                // PNG is lossless, so the quality argument 90 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
                fos.close();
                // RESULT_OK is set only after the file is written. On IOException the activity
                // stays open, so the user can choose again.
                setResult(RESULT_OK);
                finish();
            } catch (IOException e) {
                Timber.e(e, "saveCustomImage failed");
            }
        }
    });

    // Saves a small image filled with the selected color as the custom image.
    public final ActivityResultLauncher<Intent> mBrowseColor = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // Any result other than RESULT_OK, or a result without the select_color extra, leaves this
        // screen open and writes no file.
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                if (data.hasExtra("select_color")) {
                    int color = data.getIntExtra("select_color", 0);
                    try {
                        // The file only has to carry one color, so a small 64x64 bitmap is filled
                        // uniformly.
                        Bitmap bmp = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
                        new Canvas(bmp).drawColor(color);
                        File file = getImageSaveLocation();
                        FileOutputStream fos = new FileOutputStream(file);
                        bmp.compress(Bitmap.CompressFormat.PNG, 90, fos);
                        fos.close();
                        setResult(RESULT_OK);
                        finish();
                    } catch (IOException e) {
                        Timber.e(e, "saveCustomImage failed");
                    }
                }
            }
        }
    });

    // The image picker is opened regardless of which permissions were granted.
    public final ActivityResultLauncher<String[]> mImagePermissions = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), grants -> {
        mBrowseAlarmImageGetContent.launch("image/*");
    });

    public AlarmImageBrowseActivity() {
        this.mImageList = new ArrayList();
        // Every built-in background uses mask 6, which forces both flags false, so a click on it
        // saves the drawable itself.
        mImageList.add(new AlarmImage(R.drawable.alarm_bg_default, false, false, 6));
        mImageList.add(new AlarmImage(R.drawable.secure_alarm_bg_default, false, false, 6));
        mImageList.add(new AlarmImage(R.drawable.sunrise, false, false, 6));
        mImageList.add(new AlarmImage(R.drawable.day, false, false, 6));
        mImageList.add(new AlarmImage(R.drawable.sunset, false, false, 6));
        mImageList.add(new AlarmImage(R.drawable.night, false, false, 6));
        // Mask 2 clears only moreImage, so colorImage stays true and this tile opens
        // ColorBrowseActivity.
        mImageList.add(new AlarmImage(R.drawable.color_grid_image, false, true, 2));
        // Mask 4 clears only colorImage, so moreImage stays true and this tile starts the
        // permission request and then the device picker.
        mImageList.add(new AlarmImage(R.drawable.more_grid_image, true, false, 4));
    }

    /**
     * Each pick overwrites the same path, so only the latest alarm image and the latest timer
     * image are kept.
     */
    public final File getImageSaveLocation() {
        File customImage;
        if (this.mPickerType == ImageBrowseType.PICK_ALARM_IMAGE) {
            customImage = new File(getFilesDir(), "custom_alarm_image.png");
        } else {
            customImage = new File(getFilesDir(), "custom_timer_image.png");
        }
        return customImage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so the inflated views and the toolbar take its
        // attributes.
        setTheme(Utils.getThemeResourceId(this));
        super.onCreate(savedInstanceState);
        // Content now draws behind the system bars, so the insets below have to be applied by hand
        // or content would sit under the status and navigation bars.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        View root = getLayoutInflater().inflate(R.layout.alarm_image_browse_activity, null, false);
        // id always holds the view being looked up, so if any lookup returns null the exception
        // after the chain names that view. For example, a missing toolbar leaves id at
        // R.id.toolbar.
        int id = R.id.alarm_image_list;
        RecyclerView alarmImageList = ViewBindings.findChildViewById(root, id);
        if (alarmImageList != null) {
            id = R.id.app_bar_top;
            AppBarLayout appBarTop = ViewBindings.findChildViewById(root, id);
            if (appBarTop != null) {
                id = R.id.fragment_container;
                FrameLayout fragmentContainer = ViewBindings.findChildViewById(root, id);
                if (fragmentContainer != null) {
                    id = R.id.toolbar;
                    MaterialToolbar toolbar = ViewBindings.findChildViewById(root, id);
                    if (toolbar != null) {
                        setContentView((CoordinatorLayout) root);
                        setSupportActionBar(toolbar);
                        ActionBar supportActionBar = getSupportActionBar();
                        Intrinsics.checkNotNull(supportActionBar);
                        supportActionBar.setDisplayHomeAsUpEnabled(true);
                        alarmImageList.setAdapter(new AlarmImageListAdapter(this, this.mImageList, this.mBrowseColor));
                        // The column count comes from a resource, so it can differ by
                        // configuration.
                        alarmImageList.setLayoutManager(new GridLayoutManager(this, getResources().getInteger(R.integer.image_column_count)));
                        alarmImageList.setHasFixedSize(false);
                        Insetter.Builder builder = new Insetter.Builder();
                        // The list is padded by the navigation-bar inset on all sides so its tiles
                        // are not covered by that bar.
                        builder.padding(WindowInsetsCompat.Type.navigationBars(), Side.ALL, false);
                        builder.applyToView(alarmImageList);
                        Insetter.Builder appBarBuilder = new Insetter.Builder();
                        // The app bar takes the status-bar height at the top and the
                        // navigation-bar inset on the right.
                        appBarBuilder.padding(WindowInsetsCompat.Type.statusBars(), Side.TOP, false);
                        appBarBuilder.padding(WindowInsetsCompat.Type.navigationBars(), Side.RIGHT, false);
                        appBarBuilder.applyToView(appBarTop);
                        // Only the exact action PICK_ALARM_IMAGE selects the alarm file; any other
                        // action, including none, selects the timer file.
                        this.mPickerType = "PICK_ALARM_IMAGE".equals(getIntent().getAction()) ? ImageBrowseType.PICK_ALARM_IMAGE : ImageBrowseType.PICK_TIMER_IMAGE;
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The caller keeps its previous image.
            setResult(RESULT_CANCELED);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * One grid tile: the drawable to show and which click behavior it triggers. moreImage is
     * checked before colorImage, so a tile with both flags true would act as the picker.
     */
    public static final class AlarmImage {


        public final int resourceId;

        public final boolean moreImage;

        public final boolean colorImage;

        // Bit 2 of the mask defaults moreImage, bit 4 defaults colorImage to false.
        public AlarmImage(int resourceId, boolean moreImage, boolean colorImage, int defaultsMask) {
            // With mask 6 both tests hit (6 & 2 = 2, 6 & 4 = 4), so both flags end false whatever
            // values were passed.
            moreImage = (defaultsMask & 2) != 0 ? false : moreImage;
            colorImage = (defaultsMask & 4) != 0 ? false : colorImage;
            this.resourceId = resourceId;
            this.moreImage = moreImage;
            this.colorImage = colorImage;
        }

        /**
         * Value equality over all three fields, consistent with hashCode.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AlarmImage)) {
                return false;
            }
            AlarmImage alarmImage = (AlarmImage) other;
            if (this.resourceId != alarmImage.resourceId) {
                return false;
            }
            if (this.moreImage != alarmImage.moreImage) {
                return false;
            }
            return this.colorImage == alarmImage.colorImage;
        }

        public int hashCode() {
            // Computes (resourceId * 31 + moreImage) * 31 + colorImage, with each boolean as 0 or
            // 1. For resourceId 5, moreImage true and colorImage false, that is (155 + 1) * 31 + 0
            // = 4836.
            return (this.colorImage ? 1 : 0) + (((this.moreImage ? 1 : 0) + (Integer.hashCode(this.resourceId) * 31)) * 31);
        }

        public String toString() {
            return "AlarmImage(resourceId=" + this.resourceId + ", moreImage=" + this.moreImage + ", colorImage=" + this.colorImage + ")";
        }
    }

    /**
     * Binds mImageList to the grid and routes each tile click back into the activity's launchers
     * and save path through mActivity.
     */
    public static final class AlarmImageListAdapter extends RecyclerView.Adapter<AlarmImageListAdapter.ViewHolder> {
        public final AlarmImageBrowseActivity mActivity;
        /**
         * The same list instance the activity holds, assigned by reference.
         */
        public final List mImageList;

        public AlarmImageListAdapter(AlarmImageBrowseActivity mActivity, ArrayList mImageList, ActivityResultLauncher mBrowseColor) {
            this.mActivity = mActivity;
            this.mImageList = mImageList;
        }

        @Override
        public int getItemCount() {
            return this.mImageList.size();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The click lambda captures this tile's alarmImage and resourceId, so a recycled
            // holder gets a fresh listener on every bind.
            AlarmImage alarmImage = (AlarmImage) this.mImageList.get(position);
            int resourceId = alarmImage.resourceId;
            holder.mGridImage.setImageResource(resourceId);
            holder.mGridImage.setOnClickListener(view -> {
                if (alarmImage.moreImage) {
                    // The requested permissions depend on API level: 34 and up asks for
                    // READ_MEDIA_IMAGES plus READ_MEDIA_VISUAL_USER_SELECTED, 33 asks for
                    // READ_MEDIA_IMAGES only, and older versions ask for READ_EXTERNAL_STORAGE.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        this.mActivity.mImagePermissions.launch(new String[]{
                                Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED});
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        this.mActivity.mImagePermissions.launch(
                                new String[]{Manifest.permission.READ_MEDIA_IMAGES});
                    } else {
                        this.mActivity.mImagePermissions.launch(
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
                    }
                } else if (alarmImage.colorImage) {
                    this.mActivity.mBrowseColor.launch(new Intent(this.mActivity, ColorBrowseActivity.class));
                } else {
                    // The bundled drawable is decoded to a bitmap so it can be written as a PNG
                    // like the other two choices. checkNotNull throws if the resource does not
                    // decode to a bitmap.
                    Bitmap bitmap = BitmapFactory.decodeResource(this.mActivity.getResources(), resourceId);
                    Intrinsics.checkNotNull(bitmap);
                    try {
                        File file = this.mActivity.getImageSaveLocation();
                        FileOutputStream fos = new FileOutputStream(file);
                        bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
                        fos.close();
                        this.mActivity.setResult(RESULT_OK);
                        this.mActivity.finish();
                    } catch (IOException e) {
                        // Unlike the two launcher callbacks, which log and stay open, this path
                        // rethrows a write failure unchecked, and nothing in this method catches
                        // it.
                        throw new RuntimeException(e);
                    }
                }
            });
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The view is inflated with the parent but not attached to it, because RecyclerView
            // attaches item views itself.
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.alarm_image, parent, false);
            GridImageView gridImage = ViewBindings.findChildViewById(root, R.id.grid_image);
            if (gridImage == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.grid_image)));
            }
            // The cast requires the root of the alarm_image layout to be a LinearLayout.
            return new ViewHolder((LinearLayout) root, gridImage);
        }

        public static final class ViewHolder extends RecyclerView.ViewHolder {

            public final GridImageView mGridImage;

            public ViewHolder(LinearLayout root, GridImageView gridImage) {
                super(root);
                this.mGridImage = gridImage;
            }
        }
    }
}
