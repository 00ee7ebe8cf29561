/*
 * Robolectric tests for a category's video grid, the player and the wishlist, reached through
 * HomeActivityTest's helpers the way a user would reach them. Picasso is replaced by an instance
 * that records each requested image URL and fails every download. Thumbnail assertions therefore
 * check the URL the app built, with no network. Robolectric gives each test fresh preferences, so
 * the wishlist and the interstitial timestamp start unset unless a test sets them.
 */
package com.evririo.kannadasongs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.evririo.kannadasongs.PreferencesUtil;
import com.evririo.kannadasongs.R;
import com.evririo.kannadasongs.model.Common;
import com.evririo.kannadasongs.model.FavoriteAdapter;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideosAndWishlistTest {

    // Image URLs the app asked Picasso for; the downloader fetches nothing.
    static final List<String> requestedImages = new ArrayList<>();

    @Before
    public void recordPicassoRequests() {
        // Cleared before each test. The list is static because the Picasso instance built in an
        // earlier test stays installed and keeps writing into this same list.
        requestedImages.clear();
        try {
            // setSingletonInstance throws IllegalStateException once an instance exists, which is
            // the exception the catch below ignores.
            Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication())
                    .requestTransformer(new Picasso.RequestTransformer() {
                        @Override
                        public Request transformRequest(Request request) {
                            // Every load passes through here before the downloader, so failed
                            // loads are recorded too.
                            requestedImages.add(request.uri.toString());
                            return request;
                        }
                    })
                    .downloader(new Downloader() {
                        @Override
                        public okhttp3.Response load(okhttp3.Request request) throws IOException {
                            throw new IOException("no network in tests");
                        }

                        @Override
                        public void shutdown() {
                        }
                    }).build());
        } catch (IllegalStateException alreadySetByAnEarlierTest) {
            // Picasso keeps one instance per class loader.
        }
    }

    /** The video grid of the home screen's first card, opened as a tap on it opens it. */
    static VideoListActivity openFirstCategory() throws Exception {
        // With no timestamp stored, the tap takes the interstitial path. With no ad loaded, the
        // intent is started at once, so it can be taken right after the click.
        HomeActivity home = HomeActivityTest.launch();
        Intent intent = HomeActivityTest.clickCard(home, HomeActivityTest.cards(home), 0);
        // The grid is built from the exact intent the home screen started, so it gets that card's
        // title and tag.
        VideoListActivity activity = Robolectric.buildActivity(VideoListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static RecyclerView grid(VideoListActivity activity) {
        return activity.findViewById(R.id.recycleViewForMainActivity);
    }

    static ActivityController<TubeActivity> play(Intent intent) {
        return Robolectric.buildActivity(TubeActivity.class, intent).setup();
    }

    static ActivityController<TubeActivity> play(String videoId, String videoTitle) {
        // Only videoid and videotitle, the same extras a wishlist card sends.
        return play(new Intent().putExtra("videoid", videoId).putExtra("videotitle", videoTitle));
    }

    static Button wishlistButton(ActivityController<TubeActivity> player) {
        return player.get().findViewById(R.id.btnWishlist);
    }

    @Test
    public void aCategoryShowsTheVideosOfItsTag() throws Exception {
        VideoListActivity activity = openFirstCategory();
        assertEquals("New Kannada Songs", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        RecyclerView grid = grid(activity);
        // Tag a0 has three videos, in the order ReadSqlliteData returns them.
        assertEquals(3, grid.getAdapter().getItemCount());
        TextView title = grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txtVideoDescription);
        assertEquals("New Kannada Song Two", title.getText().toString());
        // The thumbnail URL is built from a video id of the grid.
        assertTrue(requestedImages.contains("https://i3.ytimg.com/vi/sampleA0v02/hqdefault.jpg"));

        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue("the up arrow closes the grid", activity.isFinishing());

        // A tag with no rows gives an empty list, so the grid shows no cards instead of failing.
        Intent unknownTag = new Intent().putExtra("title", "Kannada Karaoke").putExtra("tag", "c8");
        VideoListActivity empty = Robolectric.buildActivity(VideoListActivity.class, unknownTag).setup().get();
        assertEquals(0, grid(empty).getAdapter().getItemCount());
    }

    @Test
    public void searchFiltersTheVideosByTitle() throws Exception {
        VideoListActivity activity = openFirstCategory();
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_search, 0);
        // Case does not matter: DUET matches one title, and new kannada matches two of the three.
        HomeActivityTest.search(activity, "DUET");
        assertEquals(1, grid(activity).getAdapter().getItemCount());
        HomeActivityTest.search(activity, "new kannada");
        assertEquals(2, grid(activity).getAdapter().getItemCount());
        HomeActivityTest.search(activity, "");
        assertEquals(3, grid(activity).getAdapter().getItemCount());
    }

    @Test
    public void tappingAVideoPlaysItWithOrWithoutTheAd() throws Exception {
        VideoListActivity activity = openFirstCategory();
        // Just after an interstitial: no ad, the player opens at once.
        PreferencesUtil.setCurrentTimeStamp(activity, System.currentTimeMillis());
        Intent direct = HomeActivityTest.clickCard(activity, grid(activity), 2);
        assertEquals("sampleA0v03", direct.getStringExtra("videoid"));
        // Long after: the interstitial path, which opens the player at once when no ad is loaded.
        PreferencesUtil.setCurrentTimeStamp(activity, 0);
        Intent intent = HomeActivityTest.clickCard(activity, grid(activity), 0);
        assertEquals(TubeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("sampleA0v01", intent.getStringExtra("videoid"));
        assertEquals("New Kannada Song One", intent.getStringExtra("videotitle"));
        // The category's tag and title travel on to the player, unlike the extras a wishlist card
        // sends.
        assertEquals("a0", intent.getStringExtra("tag"));
        assertEquals("New Kannada Songs", intent.getStringExtra("title"));

        TubeActivity player = play(intent).get();
        assertEquals("New Kannada Song One", ((TextView) player.findViewById(R.id.txtVideoTitle)).getText().toString());
        // Both the title and the embed URL come from the intent the grid started.
        assertEquals("https://www.youtube.com/embed/sampleA0v01", shadowOf((WebView) player.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void theWishlistButtonAddsAndRemovesTheVideo() {
        // first, the player built for B and again all share the stored wishlist. A is added, B is
        // added, then A is removed through again, which leaves only B.
        ActivityController<TubeActivity> first = play("sampleA0v01", "New Kannada Song One");
        assertEquals("Add to Wishlist", wishlistButton(first).getText().toString());
        wishlistButton(first).performClick();
        assertEquals("Remove from Wishlist", wishlistButton(first).getText().toString());
        wishlistButton(play("sampleB0v01", "Rajesh Krishnan Melody")).performClick();

        ActivityController<TubeActivity> again = play("sampleA0v01", "New Kannada Song One");
        // again reads the list when it is created, so its label already reflects the save made
        // through first.
        assertEquals("Remove from Wishlist", wishlistButton(again).getText().toString());
        wishlistButton(again).performClick();
        assertEquals("Add to Wishlist", wishlistButton(again).getText().toString());

        ArrayList<FavoriteAdapter> saved = new Common(again.get()).getArayList(TubeActivity.WISHLIST_KEY);
        assertEquals(1, saved.size());
        // Removing A moved B to index 0.
        assertEquals("sampleB0v01", saved.get(0).getThumbnail());
        assertEquals("Rajesh Krishnan Melody", saved.get(0).getTxtTitle());
    }

    @Test
    public void theDrawerOpensTheWishlistWhichPlaysItsVideos() throws Exception {
        HomeActivity home = HomeActivityTest.launch();
        // Common gives null while nothing has ever been saved under the key.
        assertNull(new Common(home).getArayList(TubeActivity.WISHLIST_KEY));
        Intent intent = HomeActivityTest.selectDrawerItem(home, R.id.nav_wishlist);
        assertEquals(FavoritesActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<FavoritesActivity> controller = Robolectric.buildActivity(FavoritesActivity.class, intent).setup();
        RecyclerView list = controller.get().findViewById(R.id.recycleViewForFavorites);
        assertEquals("nothing saved yet", 0, list.getAdapter().getItemCount());

        // Stopping and later restarting the wishlist screen makes its onResume run again, and
        // onResume is where it reads the list.
        controller.pause().stop();
        wishlistButton(play("sampleC0v01", "Bhakti Song Morning")).performClick();
        wishlistButton(play("sampleD0v02", "Melody Song Two")).performClick();
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // Entries appear in the order they were added, so the second card is the one added last.
        assertEquals(2, list.getAdapter().getItemCount());
        TextView second = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txtVideoDescription);
        assertEquals("Melody Song Two", second.getText().toString());
        assertTrue(requestedImages.contains("https://i3.ytimg.com/vi/sampleC0v01/hqdefault.jpg"));

        // Tapping the first card plays it with only the id and title that were saved.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent played = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(TubeActivity.class.getName(), played.getComponent().getClassName());
        assertEquals("sampleC0v01", played.getStringExtra("videoid"));
        assertEquals("Bhakti Song Morning", played.getStringExtra("videotitle"));
    }
}
