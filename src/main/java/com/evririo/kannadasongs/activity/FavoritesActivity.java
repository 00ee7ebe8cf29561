/*
 * Shows the saved wishlist as a two-column staggered grid of video cards and starts TubeActivity
 * for the card that is tapped. onCreate only builds the view and the Common helper. The list
 * itself comes from TubeActivity.getWishlist in onResume, which always follows onCreate, so common
 * is set by then. Each card binds a title and a thumbnail URL built from the stored video id.
 */
package com.evririo.kannadasongs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.evririo.kannadasongs.R;
import com.evririo.kannadasongs.model.Common;
import com.evririo.kannadasongs.model.FavoriteAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The wishlist saved by TubeActivity, in the same grid of cards as the video list. Tapping a card
 * plays that video.
 */
public class FavoritesActivity extends AppCompatActivity {

    RecyclerView recyclerViewForFavorites;
    Common common;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites);
        common = new Common(this);
        recyclerViewForFavorites = findViewById(R.id.recycleViewForFavorites);
        // Two columns laid out top to bottom; this is set once here because onResume only swaps
        // the adapter.
        recyclerViewForFavorites.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every return, so a video removed in TubeActivity is gone from the list.
        recyclerViewForFavorites.setAdapter(new FavoriteCardAdapter(TubeActivity.getWishlist(common)));
    }

    /**
     * Binds a fixed snapshot of the list, so changes saved after the adapter is built appear only
     * when onResume builds a new one.
     */
    class FavoriteCardAdapter extends RecyclerView.Adapter<FavoriteCardAdapter.ViewHolder> {

        ArrayList<FavoriteAdapter> favoriteList;

        FavoriteCardAdapter(ArrayList<FavoriteAdapter> favoriteList) {
            this.favoriteList = favoriteList;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_item_videos, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int i) {
            // i is the position at bind time, and the click listener below reads the list at that
            // same position.
            holder.txtVideoTitle.setText(favoriteList.get(i).getTxtTitle());
            Picasso.get().load("https://i3.ytimg.com/vi/" + favoriteList.get(i).getThumbnail() + "/hqdefault.jpg").into(holder.imgThumbnail);
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends only videoid and videotitle, not the tag and title that a category
                    // grid adds, so TubeActivity gets null for those two.
                    startActivity(new Intent(getApplicationContext(), TubeActivity.class)
                            .putExtra("videoid", favoriteList.get(i).getThumbnail())
                            .putExtra("videotitle", favoriteList.get(i).getTxtTitle()));
                }
            });
        }

        @Override
        public int getItemCount() {
            // An empty wishlist gives zero cards, because getWishlist returns an empty list rather
            // than null.
            return favoriteList.size();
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
