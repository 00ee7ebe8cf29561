/*
 * Reads the video id and title from the starting intent, shows the title and loads the embed page
 * for that id in a WebView. It also keeps a wishlist toggle button. The wishlist is a list of
 * FavoriteAdapter entries that Common stores under WISHLIST_KEY. Every click reads the list again,
 * adds or removes the current video, saves the whole list and relabels the button, so open players
 * never work on a stale copy.
 */
package com.evririo.kannadasongs.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evririo.kannadasongs.R;
import com.evririo.kannadasongs.model.Common;
import com.evririo.kannadasongs.model.FavoriteAdapter;

import java.util.ArrayList;

/**
 * Plays one video in the YouTube embed page and adds it to, or removes it from, the wishlist.
 */
public class TubeActivity extends AppCompatActivity {

    // The Common key under which the wishlist is saved; FavoritesActivity reads the same one.
    public static final String WISHLIST_KEY = "wishlist";
    public String videoId, videoTitle, tag, title;
    Common common;
    Button btnWishlist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tube);
        videoId = getIntent().getStringExtra("videoid");
        videoTitle = getIntent().getStringExtra("videotitle");
        // "tag" and "title" name the category the video was opened from; the wishlist sends neither.
        tag = getIntent().getStringExtra("tag");
        title = getIntent().getStringExtra("title");

        ((TextView) findViewById(R.id.txtVideoTitle)).setText(videoTitle);
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://www.youtube.com/embed/" + videoId);

        common = new Common(this);
        btnWishlist = findViewById(R.id.btnWishlist);
        btnWishlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, with [A, B] saved while A plays: the index is 0, A is removed, [B]
                // is saved and the button reads Add to Wishlist.
                ArrayList<FavoriteAdapter> wishlist = getWishlist(common);
                int index = indexInWishlist(wishlist);
                if (index >= 0) {
                    wishlist.remove(index);
                } else {
                    FavoriteAdapter favoriteAdapter = new FavoriteAdapter();
                    favoriteAdapter.setThumbnail(videoId);
                    favoriteAdapter.setTxtTitle(videoTitle);
                    wishlist.add(favoriteAdapter);
                }
                common.saveArrayList(WISHLIST_KEY, wishlist);
                showWishlistState(wishlist);
            }
        });
        // Sets the first label from what is already saved, so a video wishlisted earlier opens
        // showing Remove from Wishlist.
        showWishlistState(getWishlist(common));
    }

    /**
     * The saved wishlist; Common gives null until something is saved, which is an empty list here.
     */
    static ArrayList<FavoriteAdapter> getWishlist(Common common) {
        ArrayList<FavoriteAdapter> wishlist = common.getArayList(WISHLIST_KEY);
        return wishlist == null ? new ArrayList<FavoriteAdapter>() : wishlist;
    }

    /**
     * Matches by video id only and returns the position of the first match, or -1 when the id is
     * absent.
     */
    private int indexInWishlist(ArrayList<FavoriteAdapter> wishlist) {
        for (int i = 0; i < wishlist.size(); i++) {
            if (wishlist.get(i).getThumbnail().equals(videoId)) {
                return i;
            }
        }
        return -1;
    }

    private void showWishlistState(ArrayList<FavoriteAdapter> wishlist) {
        btnWishlist.setText(indexInWishlist(wishlist) >= 0 ? "Remove from Wishlist" : "Add to Wishlist");
    }
}
