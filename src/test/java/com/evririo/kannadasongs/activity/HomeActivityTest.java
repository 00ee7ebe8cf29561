/*
 * Robolectric tests that drive the home screen the way a user would. They launch it through the
 * manifest's launcher entry, switch drawer sections, search, tap category cards, and run the
 * share, review and back-button rating flows. VideosAndWishlistTest also uses the static helpers
 * here to reach the video grid and the wishlist from the real home screen. Expected counts and
 * titles are those of the app's current categories.
 */
package com.evririo.kannadasongs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.evririo.kannadasongs.PreferencesUtil;
import com.evririo.kannadasongs.R;
import com.evririo.kannadasongs.ratinghelper.RatingDialog;
import com.evririo.kannadasongs.ratinghelper.StarRatingBar;
import com.facebook.ads.AdView;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * The store page that the share text must end with and that the review item must open.
     */
    static final String STORE_LINK = "https://play.google.com/store/apps/details?id=com.evririo.kannadasongs";

    /** Starts the activity that the manifest's launcher intent resolves to, as Android would. */
    static HomeActivity launch() throws ClassNotFoundException {
        // Resolving the launcher intent, instead of naming HomeActivity, also checks that the
        // manifest makes HomeActivity the launcher, since the cast below fails otherwise.
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ResolveInfo launcher = context.getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(context, launcher.activityInfo.name);
        Class<? extends Activity> launcherClass = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // setup runs create, start, post-create and resume, then makes the window visible, so the
        // RecyclerView has laid out its first cards.
        HomeActivity activity = (HomeActivity) Robolectric.buildActivity(launcherClass, intent).setup().get();
        // Runs the tasks posted to the main looper during start-up before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static RecyclerView cards(Activity activity) {
        return activity.findViewById(R.id.recycleViewForHomeActivity);
    }

    static Intent selectDrawerItem(HomeActivity activity, int id) {
        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        navigationView.getMenu().performIdentifierAction(id, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Removes and returns the next intent the activity started, or null if there is none; each
        // call consumes one.
        return shadowOf(activity).getNextStartedActivity();
    }

    static Intent clickCard(Activity activity, RecyclerView recyclerView, int position) {
        // Only laid-out positions have a view holder; a position that is off screen gives null
        // here.
        recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    static void search(Activity activity, String text) {
        // Typing is simulated by setting the text of the search view's first child; idling
        // afterwards lets any posted filtering finish.
        ViewGroup searchView = activity.findViewById(R.id.search_view);
        ((EditText) searchView.getChildAt(0)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launcherStartsTheHomeScreen() throws Exception {
        HomeActivity activity = launch();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("Kannada Videos 2019", toolbar.getTitle().toString());
        assertNotNull("drawer toggle", toolbar.getNavigationIcon());
        assertTrue(((LinearLayout) activity.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);

        RecyclerView cards = cards(activity);
        System.out.println("Started " + activity.getLocalClassName() + ": \"" + toolbar.getTitle() + "\", "
                + cards.getAdapter().getItemCount() + " category cards, banner and drawer");
        // Fifteen cards on launch, the same count that selecting nav_one brings back in
        // drawerSectionsReplaceTheCards.
        assertEquals(15, cards.getAdapter().getItemCount());
        View card = cards.findViewHolderForAdapterPosition(2).itemView;
        TextView heading = card.findViewById(R.id.txtMainHeading);
        assertEquals("LATEST KANNADA SONGS", heading.getText().toString());
        // Only checks that the heading has a typeface other than the default.
        assertNotEquals(Typeface.DEFAULT, heading.getTypeface());
        // The background depends on position: bg1 on the first card and bg3 on the third.
        assertEquals(R.drawable.bg3, shadowOf(card.findViewById(R.id.imgBg).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.bg1, shadowOf(cards.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.imgBg).getBackground()).getCreatedFromResId());
    }

    @Test
    public void drawerSectionsReplaceTheCards() throws Exception {
        HomeActivity activity = launch();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // items and counts are parallel arrays: nav_two shows 30 cards, nav_three 9, nav_four 12,
        // nav_all 66, and nav_one returns to the launch set of 15.
        int[] items = {R.id.nav_two, R.id.nav_three, R.id.nav_four, R.id.nav_all, R.id.nav_one};
        int[] counts = {30, 9, 12, 66, 15};
        for (int i = 0; i < items.length; i++) {
            selectDrawerItem(activity, items[i]);
            NavigationView navigationView = activity.findViewById(R.id.nav_view);
            // The toolbar title follows the title of the selected menu item.
            assertEquals(navigationView.getMenu().findItem(items[i]).getTitle(), toolbar.getTitle());
            assertEquals(counts[i], cards(activity).getAdapter().getItemCount());
        }
    }

    @Test
    public void searchFiltersTheCardsByTitle() throws Exception {
        HomeActivity activity = launch();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.action_search, 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_view).getVisibility());

        // Queries in upper and lower case both match: SONGS leaves 13 of the 15 cards, nursery
        // leaves 1, and an empty query brings back all 15.
        search(activity, "SONGS");
        assertEquals(13, cards(activity).getAdapter().getItemCount());
        search(activity, "nursery");
        assertEquals(1, cards(activity).getAdapter().getItemCount());
        search(activity, "");
        assertEquals(15, cards(activity).getAdapter().getItemCount());
        // Search filters the current section: after switching to the 30 cards of nav_two, hits
        // leaves 9.
        selectDrawerItem(activity, R.id.nav_two);
        search(activity, "hits");
        assertEquals(9, cards(activity).getAdapter().getItemCount());
    }

    @Test
    public void tappingACardOpensItsVideosWithOrWithoutTheAd() throws Exception {
        HomeActivity activity = launch();
        // No timestamp stored yet: the interstitial path, which opens the list at once when no ad is loaded.
        Intent intent = clickCard(activity, cards(activity), 1);
        assertEquals(VideoListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Kannada HD Songs", intent.getStringExtra("title"));
        // The tag selects the card's videos in ReadSqlliteData: card 1 carries a1 and card 0
        // carries a0.
        assertEquals("a1", intent.getStringExtra("tag"));

        // A timestamp of now means an interstitial was just shown, so this tap takes the path
        // without the ad and still starts the same kind of intent.
        PreferencesUtil.setCurrentTimeStamp(activity, System.currentTimeMillis());
        intent = clickCard(activity, cards(activity), 0);
        assertEquals(VideoListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("New Kannada Songs", intent.getStringExtra("title"));
        assertEquals("a0", intent.getStringExtra("tag"));
    }

    @Test
    public void shareOffersTheStoreLink() throws Exception {
        Intent chooser = selectDrawerItem(launch(), R.id.nav_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share With Friends", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the real ACTION_SEND intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // endsWith allows any text before the link.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE_LINK));
    }

    @Test
    public void reviewOpensTheStoreLink() throws Exception {
        Intent intent = selectDrawerItem(launch(), R.id.nav_review);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(STORE_LINK, intent.getDataString());
    }

    @Test
    public void backAsksForARatingAndSubmitOpensTheStore() throws Exception {
        HomeActivity activity = launch();
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        StarRatingBar stars = dialog.findViewById(R.id.ratingBar);
        assertEquals(5, stars.getNumStars());

        // Before any star is tapped nothing has played on the button, so its pivot is still unset.
        assertFalse(dialog.findViewById(R.id.btnSubmit).isPivotSet());
        // Child 3 is the fourth star, so the rating becomes 4.
        stars.getChildAt(3).performClick();
        assertEquals(4f, stars.getRating(), 0f);
        assertSame(dialog.findViewById(R.id.btnSubmit), RatingDialog.btnSubmit);
        // YoYo centres the pivot of the view it plays on; Robolectric runs the shake to its end at once.
        assertTrue("the shake played on the submit button", RatingDialog.btnSubmit.isPivotSet());

        RatingDialog.btnSubmit.performClick();
        // Submit dismisses the dialog itself before the listener opens the store link.
        assertFalse(dialog.isShowing());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(STORE_LINK, intent.getDataString());
    }

    @Test
    public void closingTheRatingOffersExitOrLater() throws Exception {
        HomeActivity activity = launch();
        // NEGATIVE comes first because it must leave the activity running for the second round;
        // POSITIVE then finishes it.
        for (int button : new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            activity.onBackPressed();
            // cancel, not dismiss, is what reaches the rating listener's onDismiss, and that
            // brings up the exit alert checked below.
            ShadowDialog.getLatestDialog().cancel();
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(alert.isShowing());
            assertEquals("Kannada Videos 2019", ((TextView) alert.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
            assertFalse(activity.isFinishing());
            alert.getButton(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(alert.isShowing());
        }
        assertTrue("Exit closes the app", activity.isFinishing());
    }
}
