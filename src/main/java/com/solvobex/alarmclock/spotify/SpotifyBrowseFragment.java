package com.solvobex.alarmclock.spotify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drivemode.spotify.SpotifyApi;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputLayout;
import com.solvobex.alarmclock.LogUtils;
import com.solvobex.alarmclock.R;
import com.solvobex.alarmclock.SafeJsonWriter;
import com.solvobex.alarmclock.Utils;
import com.solvobex.alarmclock.ui.BrowseActivity;
import com.solvobex.alarmclock.ui.BrowseActivity$QueryItemListAdaper;
import com.solvobex.alarmclock.ui.DeskClockClickListener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The sound picker's Spotify tab: searches Spotify for the picker's search text, opens a pasted
 * Spotify link, and lists the Spotify sounds picked before. A row plays a preview in the Spotify
 * test sheet; a picked row goes back to the picker's caller like the picker's own rows.
 */
public class SpotifyBrowseFragment extends Fragment implements SpotifyApi.Callback<List<SpotifyApi.Item>> {
    static final String RECENTS_FILE = "spotify_recents.json";
    // The query types; the adapter shows the kind icon on the mixed lists 3 and 4 and lets a long
    // press remove a recent.
    static final int QUERY_SEARCH = 0;
    static final int QUERY_LINK = 3;
    static final int QUERY_RECENTS = 4;
    private static final int[] TAB_IDS = {R.id.spotify_tab_search, R.id.spotify_tab_link, R.id.spotify_tab_recents};
    private static final int[] TAB_TYPES = {QUERY_SEARCH, QUERY_LINK, QUERY_RECENTS};

    public final ArrayList<SpotifyBrowseFragment$QueryItem> mQueryResultList = new ArrayList<>();
    public ArrayList<SpotifyBrowseFragment$QueryItem> mRecentsList;
    public RecyclerView.Adapter mAdapter;
    public int mQueryType;
    public int mImageCornerRadius;
    public EditText mPasteUrlText;
    public TextInputLayout mPasteUrlLayout;
    private View mPasteUrlContainer;
    private View mProgress;
    private String mQuery;

    // Spotify's browsing needs an authorized account; the list follows the sign-in, which the
    // guide holds as one of its steps and reports by no result of its own.
    private final ActivityResultLauncher<Intent> mLogin = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (SpotifyApi.getInstance().getAccessToken() != null) {
                    updateQueryList();
                }
            });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.spotify_browse_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mQuery = getArguments() != null ? getArguments().getString("query", "") : "";
        mRecentsList = loadRecents(requireContext());
        mImageCornerRadius = getResources().getDimensionPixelSize(R.dimen.image_corner_radius_small);
        mPasteUrlContainer = view.findViewById(R.id.spotify_paste_url_container);
        mPasteUrlLayout = view.findViewById(R.id.spotify_paste_url_layout);
        mPasteUrlText = view.findViewById(R.id.spotify_paste_url_text);
        view.findViewById(R.id.spotify_paste_url_button).setOnClickListener(new DeskClockClickListener(this, 2));
        mProgress = view.findViewById(R.id.spotify_progress);

        mAdapter = new BrowseActivity$QueryItemListAdaper(this);
        RecyclerView results = view.findViewById(R.id.spotify_query_result);
        results.setAdapter(mAdapter);
        results.setLayoutManager(new LinearLayoutManager(requireContext()));

        for (int i = 0; i < TAB_IDS.length; i++) {
            int type = TAB_TYPES[i];
            view.findViewById(TAB_IDS[i]).setOnClickListener(v -> {
                mQueryType = type;
                updateQueryList();
            });
        }
        // the picker's search text searches; without one the recents show
        mQueryType = TextUtils.isEmpty(mQuery) ? QUERY_RECENTS : QUERY_SEARCH;
        updateQueryList();
    }

    /**
     * Shows the list of the current query type.
     */
    public final void updateQueryList() {
        for (int i = 0; i < TAB_IDS.length; i++) {
            ((Chip) requireView().findViewById(TAB_IDS[i])).setChecked(TAB_TYPES[i] == mQueryType);
        }
        mPasteUrlContainer.setVisibility(mQueryType == QUERY_LINK ? View.VISIBLE : View.GONE);
        stopProgress();
        mQueryResultList.clear();
        mAdapter.notifyDataSetChanged();
        if (mQueryType == QUERY_RECENTS) {
            mQueryResultList.addAll(mRecentsList);
            mAdapter.notifyDataSetChanged();
        } else if (SpotifyApi.getInstance().getAccessToken() == null) {
            // without an account yet the guide sets it up, the sign-in included
            mLogin.launch(new Intent(requireContext(), hasCredentials() ? LoginActivity.class : SpotifyInfoActivity.class));
        } else if (mQueryType == QUERY_SEARCH && !TextUtils.isEmpty(mQuery)) {
            startProgress();
            SpotifyApi.getInstance().getApiService().search(mQuery, this);
        }
    }

    /**
     * The search's results.
     */
    @Override
    public void success(List<SpotifyApi.Item> items) {
        // a search that ends after another tab was chosen is not shown
        if (getView() == null || mQueryType != QUERY_SEARCH) {
            return;
        }
        stopProgress();
        for (SpotifyApi.Item item : items) {
            mQueryResultList.add(new SpotifyBrowseFragment$QueryItem(item.uri, item.name, item.subtitle,
                    Utils.resolveSpotifyUriImage(item.uri), item.imageUrl));
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void failure(Exception error) {
        LogUtils.e("Spotify search", error);
        if (getView() != null && mQueryType == QUERY_SEARCH) {
            stopProgress();
        }
    }

    /**
     * Keeps the picked sound first in the recents and has the picker return it to its caller.
     */
    public final void selectItem(SpotifyBrowseFragment$QueryItem item) {
        mRecentsList.remove(item);
        mRecentsList.add(0, item);
        saveRecents(mRecentsList);
        ((BrowseActivity) requireActivity()).returnSound(item.mUri, item.mName);
    }

    public final void saveRecents(ArrayList<SpotifyBrowseFragment$QueryItem> recents) {
        try {
            JSONArray array = new JSONArray();
            for (SpotifyBrowseFragment$QueryItem item : recents) {
                JSONObject object = new JSONObject();
                object.put("uri", item.mUri);
                object.put("name", item.mName);
                object.put("sub", item.mSubText);
                object.put("image", item.mImageUrl);
                array.put(object);
            }
            new SafeJsonWriter(new File(requireContext().getFilesDir(), RECENTS_FILE).getAbsolutePath()).saveFile(array);
        } catch (JSONException e) {
            LogUtils.e("saveRecents", e);
        }
    }

    // A missing or broken file gives what it holds up to the fault.
    private static ArrayList<SpotifyBrowseFragment$QueryItem> loadRecents(Context context) {
        ArrayList<SpotifyBrowseFragment$QueryItem> items = new ArrayList<>();
        File file = new File(context.getFilesDir(), RECENTS_FILE);
        if (!file.exists()) {
            return items;
        }
        try {
            JSONArray array = new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                String uri = object.getString("uri");
                // resource ids change between builds, so the icon follows from the URI
                items.add(new SpotifyBrowseFragment$QueryItem(uri, object.optString("name", uri),
                        object.optString("sub", null), Utils.resolveSpotifyUriImage(uri), object.optString("image", null)));
            }
        } catch (IOException | JSONException e) {
            LogUtils.e("loadRecents", e);
        }
        return items;
    }

    private boolean hasCredentials() {
        try {
            return ReSpotifyHandler.getCredentials(requireContext()) != null;
        } catch (GeneralSecurityException | IOException e) {
            LogUtils.e("getCredentials", e);
            return false;
        }
    }

    public final void startProgress() {
        mProgress.setVisibility(View.VISIBLE);
    }

    public final void stopProgress() {
        mProgress.setVisibility(View.GONE);
    }
}
