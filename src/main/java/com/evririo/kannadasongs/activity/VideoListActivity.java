/*
 * Shows the videos for one category, picked by the "tag" intent extra, in a two-column staggered
 * grid read through ReadSqlliteData, with a banner ad and a search box that filters by title.
 * onCreate fills the grid before wiring search, and searchView must exist before
 * onCreateOptionsMenu attaches the menu item to it. The search listener runs the activity's full
 * list through the adapter's updateData and hands the result to setItems. Tapping a card opens
 * TubeActivity with the video id and title plus this screen's tag and title, sometimes after an
 * interstitial ad.
 */
package com.evririo.kannadasongs.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.evririo.kannadasongs.InterstitialUtils;
import com.evririo.kannadasongs.PreferencesUtil;
import com.evririo.kannadasongs.R;
import com.evririo.kannadasongs.model.DataAdapter;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class VideoListActivity extends AppCompatActivity {

    ReadSqlliteData readSqlliteData;
    RecyclerView recyclerViewForMain;
    StaggeredGridLayoutManager staggeredGridLayoutManager;
    /**
     * Unfiltered result of the database query; the adapter keeps its own filtered copy, so this
     * list stays whole for later searches.
     */
    List<DataAdapter> dataAdapterList = new ArrayList<>();
    MainCardAdapter adapter;
    /**
     * Both come from the launching intent and are passed on to TubeActivity, so they can be null
     * if the extras were absent.
     */
    public String title, tag;
    MaterialSearchView searchView;

    private AdView adView;
    SharedPreferences preferences;


    @Override
    protected void onDestroy() {
        // adView is only assigned in onCreate, hence the null guard before releasing it.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the layout is created without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_list);
        preferences = getSharedPreferences("mysession", MODE_PRIVATE);
        // The placement id comes from the "mysession" preferences; an empty string is used when
        // "facebookbanner" was never stored.
        adView = new AdView(this, preferences.getString("facebookbanner",""), AdSize.BANNER_HEIGHT_50);

        // Add the ad view to your activity layout
        LinearLayout adContainer = findViewById(R.id.banner_container);
        // The view is attached to the layout before loadAd is called.
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();


        title = getIntent().getStringExtra("title");
        tag = getIntent().getStringExtra("tag");
        Toolbar toolbar =  findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // Order matters: the query listener checks adapter, which is only created here.
        initrecyclerView();
        initSearchListener();


    }

    public void initrecyclerView() {
        readSqlliteData = new ReadSqlliteData(getApplicationContext());

        recyclerViewForMain = findViewById(R.id.recycleViewForMainActivity);
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerViewForMain.setLayoutManager(staggeredGridLayoutManager);
        // tag selects which rows the query returns; if the result is null no adapter is set and
        // the grid stays empty.
        dataAdapterList = readSqlliteData.getDatafromDataBaseID(tag);

        if (dataAdapterList != null) {
            adapter = new MainCardAdapter(this ,dataAdapterList);
            recyclerViewForMain.setAdapter(adapter);

        }
    }


    public void initSearchListener(){
        searchView = findViewById(R.id.search_view);
        // Ensures the screen starts with the search box closed.
        if (searchView.isSearchOpen()) {
            searchView.closeSearch();
        }

        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the search view; filtering already
                // happens as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Always filters the activity's full list, not the adapter's current one, so
                // deleting characters widens the results again. An empty query matches every
                // title.
                // Without a list there is no adapter and nothing to filter.
                if (adapter == null) {
                    return false;
                }
                // The query is lowercased here because updateData lowercases only the titles.
                ArrayList<DataAdapter> filterValues = adapter.updateData(dataAdapterList , newText.toLowerCase());
                adapter.setItems(filterValues);
                // A full refresh is needed because setItems swaps the whole list rather than
                // reporting single changes.
                adapter.notifyDataSetChanged();
                return true;
            }
        });
        searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {
                // Visibility follows the open state, so the closed search view takes no layout
                // space.
                searchView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSearchViewClosed() {
                searchView.setVisibility(View.GONE);
            }
        });



    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);

        MenuItem item = menu.findItem(R.id.action_search);
        // Relies on searchView having been found in onCreate, which runs before the options menu
        // is created.
        searchView.setMenuItem(item);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home){
            // The up arrow just finishes this activity; the item is still passed to super
            // afterwards.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }




    class MainCardAdapter extends RecyclerView.Adapter<MainCardAdapter.ViewHolder> {

        Context context;
        /**
         * Shadows the activity's field of the same name; inside the adapter every use, click
         * handlers included, reads this filtered copy.
         */
        List<DataAdapter> dataAdapterList;

        MainCardAdapter(Context context, List<DataAdapter> dataAdapterList) {
            this.context = context;
            this.dataAdapterList = dataAdapterList;
        }

        @Override
        @NonNull
        public MainCardAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_item_videos, parent, false);

            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MainCardAdapter.ViewHolder holder, final int i) {

            holder.txtVideoTitle.setText(dataAdapterList.get(i).getTxtTitle());
            Picasso.get().load("https://i3.ytimg.com/vi/"+ dataAdapterList.get(i).getThumbnail() + "/hqdefault.jpg").into(holder.imgThumbnail);

            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If more than InterstitialUtils.TIME_INTERVAL milliseconds have passed since
                    // the stored timestamp, the interstitial is shown and navigation waits for it
                    // to close; otherwise TubeActivity opens at once.
                    if (System.currentTimeMillis()-PreferencesUtil.getCurrentTimeStamp(VideoListActivity.this)>
                            InterstitialUtils.TIME_INTERVAL){

                        InterstitialUtils.getSharedInstance().showInterstitialAd(new InterstitialUtils.AdCloseListener() {
                            @Override
                            public void onAdClosed() {

                                // The item is read by position i when the ad closes, not when the
                                // card was bound.
                                Intent intent = new Intent(getApplicationContext(), TubeActivity.class)
                                        .putExtra("videoid", dataAdapterList.get(i).getThumbnail())
                                        .putExtra("videotitle", dataAdapterList.get(i).getTxtTitle())
                                        .putExtra("tag", tag)
                                        .putExtra("title", title);
                                startActivity(intent);
                            }
                        });
                    }
                    else {


                        Intent intent = new Intent(getApplicationContext(), TubeActivity.class)
                                .putExtra("videoid", dataAdapterList.get(i).getThumbnail())
                                .putExtra("videotitle", dataAdapterList.get(i).getTxtTitle())
                                .putExtra("tag", tag)
                                .putExtra("title", title);
                        startActivity(intent);
                    }
                }
            });
        }

        /**
         * Matches substrings case-insensitively on titles only, for example the query "bar" keeps
         * "Neene Bari" because "neene bari" contains it.
         */
        private ArrayList<DataAdapter> updateData(List<DataAdapter> dataAdapters, String s) {
            ArrayList<DataAdapter> filterList = new ArrayList<>();
            for (DataAdapter dataAdapter : dataAdapters) {
                String txt = dataAdapter.getTxtTitle();
                if (txt.toLowerCase().contains(s)){
                    filterList.add(dataAdapter);
                }
            }
            return filterList;
        }
        private void setItems(ArrayList<DataAdapter> valueFilterList){
            // Copies the list so later filtering never changes the list passed in.
            this.dataAdapterList = new ArrayList<>(valueFilterList);
        }

        @Override
        public int getItemCount() {
            return dataAdapterList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            TextView txtVideoTitle;
            CardView cardView;
            ImageView imgThumbnail;


            ViewHolder(@NonNull View itemView) {
                super(itemView);
                txtVideoTitle = itemView.findViewById(R.id.txtVideoDescription);
                cardView = itemView.findViewById(R.id.cardViewMain);
                imgThumbnail = itemView.findViewById(R.id.ivThumbnailView);
            }
        }
    }
}
