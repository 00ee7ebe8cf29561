/*
 * Builds the home screen of a video catalogue: a full-screen activity with a banner ad, push
 * notifications, a 3D side drawer, a search bar and a scrolling list of category cards. The
 * `categorieList` field holds every entry of the section currently shown. The navigation drawer
 * replaces that list, and a new `HomeCardAdapter` is built over it. The search bar filters the
 * list into the adapter without changing it. Tapping a card opens `VideoListActivity` with the
 * card's title and tag, sometimes after an interstitial ad, and pressing back goes through a
 * rating dialog and an exit prompt.
 */
package com.evririo.kannadasongs.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evririo.kannadasongs.InterstitialUtils;
import com.evririo.kannadasongs.PreferencesUtil;
import com.evririo.kannadasongs.R;
import com.evririo.kannadasongs.model.HomeAdapter;
import com.evririo.kannadasongs.ratinghelper.RatingDialog;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.infideap.drawerbehavior.Advance3DDrawerLayout;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.onesignal.OneSignal;
import com.southernbox.parallaxrecyclerview.ParallaxRecyclerView;

import java.util.ArrayList;

/**
 * Acts as the drawer's item listener itself, so `onNavigationItemSelected` below receives every
 * drawer tap once `onCreate` has registered `this`.
 */
public class HomeActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Banner ad created and loaded in `onCreate`, and released in `onDestroy` so the ad view does
     * not outlive the activity.
     */
    private AdView adView;
    public static final String APP_PREF = "KANNADA";
    public static final String KEY_EMAIL = "EMAIL";
    public static final String KEY_PREF = "TIMESTAMP";
    // UI Views ******************************************************************************
    Toolbar toolbar;
    ParallaxRecyclerView recycleViewForHomeActivity;
    FloatingActionButton floatingActionButton;
    ProgressDialog progressDialog;
    MaterialSearchView searchView;
    /**
     * Complete, unfiltered entries of the section currently shown. Search always filters from this
     * list, and a drawer selection replaces it with a new list.
     */
    ArrayList<HomeAdapter> categorieList;
    /**
     * Adapter attached to the list. It is replaced on every drawer selection, and the search
     * listener reads this field each time, so it always filters the adapter currently on screen.
     */
    HomeCardAdapter homeCardAdapter;
    private Advance3DDrawerLayout drawerLayout;
    /**
     * Private "mysession" preference store, read here only for the banner placement id.
     */
    SharedPreferences preferences;


    @Override
    protected void onDestroy() {
        // Guards the case where `onCreate` ended before the banner was created, so `destroy` is
        // only called on a real view.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen flag is set before `setContentView`, so the layout is inflated without
        // the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_home);
        // Facebook ADS **************************************************************************
        AudienceNetworkAds.initialize(this);
        InterstitialUtils.getSharedInstance().init(this);
        preferences = getSharedPreferences("mysession", Context.MODE_PRIVATE);

        // Placement id comes from the "facebookbanner" preference. If the key is absent, the given
        // default is passed instead. The 50 dp banner is added to the container before `loadAd`,
        // so it fills the slot when the ad arrives.
        adView = new AdView(this, preferences.getString("facebookbanner", ""), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();


        // Starts the push-notification SDK. Messages that arrive while the app is in front are
        // still shown as system notifications, and the device is unsubscribed when the user turns
        // notifications off.
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();


        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Kannada Videos 2019");
        setSupportActionBar(toolbar);
        progressDialog = new ProgressDialog(this);
        drawerLayout = findViewById(R.id.drawer_layout);
        floatingActionButton = findViewById(R.id.share_bubtton);

        // Links the toolbar's navigation icon to the drawer. Adding it as a drawer listener keeps
        // the icon animated, and `syncState` matches the icon to the drawer's current open or
        // closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.open_nav_drawer, R.string.close_nav_drawer);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // A null tint list keeps each menu icon's own colours instead of tinting them all with one
        // colour.
        navigationView.setItemIconTintList(null);

        // While the start drawer opens, the main content is scaled to 96 percent, rounded with
        // radius 20, raised by elevation 8 and rotated by 15, giving the 3D slide.
        drawerLayout.setViewScale(GravityCompat.START, .96f);
        drawerLayout.setRadius(GravityCompat.START, 20);
        drawerLayout.setViewElevation(GravityCompat.START, 8);
        drawerLayout.setViewRotation(GravityCompat.START, 15);
        // The list and adapter are built before the search listener is wired, because the search
        // callbacks read `categorieList` and `homeCardAdapter`.
        initRecyclerView();

        initSearchListener();
    }


    /**
     * Looks up the search view and closes it if it is already open, so the screen starts without
     * the search overlay. It then registers the query and show/hide listeners. It must run in
     * `onCreate`, because `onCreateOptionsMenu` relies on the `searchView` field it assigns.
     */
    public void initSearchListener() {

        searchView = findViewById(R.id.search_view);
        if (searchView.isSearchOpen()) {
            searchView.closeSearch();
        }
        // listener
        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters from the full section list rather than the adapter's current items, so
                // deleting characters widens the results again. For example, typing "HD" becomes
                // "hd", and only the "Kannada HD Songs" entry of the default section remains.
                // Clearing the text matches every entry, because every title contains the empty
                // string.
                ArrayList<HomeAdapter> filteredList = homeCardAdapter.updateData(categorieList, newText.toLowerCase());
                homeCardAdapter.setItems(filteredList);
                // `setItems` swaps in a new list object, so the whole data set is reported as
                // changed rather than single items.
                homeCardAdapter.notifyDataSetChanged();
                return true;
            }
        });

        searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {

            @Override
            public void onSearchViewShown() {
                // The view is made visible while open and gone when closed, so a closed search bar
                // takes no space and does not cover the toolbar.
                searchView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSearchViewClosed() {
                searchView.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Fills `categorieList` with the 15 entries of the default section and attaches a vertical
     * `LinearLayoutManager` and a `HomeCardAdapter` over that same list. Each entry holds the
     * title shown and searched on a card, and the tag passed on when the card is clicked.
     */
    public void initRecyclerView() {
        categorieList = new ArrayList<>();

        categorieList.add(new HomeAdapter("a0", "New Kannada Songs"));
        categorieList.add(new HomeAdapter("a1", "Kannada HD Songs"));
        categorieList.add(new HomeAdapter("a2", "Latest Kannada Songs"));
        categorieList.add(new HomeAdapter("a3", "Kannada Video Songs"));
        categorieList.add(new HomeAdapter("a4", "Kannada Love Songs"));
        categorieList.add(new HomeAdapter("a5", "Kannada Hit Songs"));
        categorieList.add(new HomeAdapter("a6", "Kannada Best Songs"));
        categorieList.add(new HomeAdapter("a7", "Top Kannada Songs"));
        categorieList.add(new HomeAdapter("a8", "Kannada Old Songs"));
        categorieList.add(new HomeAdapter("a9", "Kannada Movie Songs"));
        categorieList.add(new HomeAdapter("a10", "Kannada DJ Songs"));
        categorieList.add(new HomeAdapter("a11", "Kannada Mashup Songs"));
        categorieList.add(new HomeAdapter("a12", "Kannada Nursery Rhymes"));
        categorieList.add(new HomeAdapter("a13", "Kannada Kids Videos"));
        categorieList.add(new HomeAdapter("a14", "Kannada Album Songs"));

        // A layout manager must be set before the adapter can lay out any rows. A plain
        // `LinearLayoutManager` gives one card per row, top to bottom.
        recycleViewForHomeActivity = findViewById(R.id.recycleViewForHomeActivity);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycleViewForHomeActivity.setLayoutManager(linearLayoutManager);

        homeCardAdapter = new HomeCardAdapter(categorieList);

        recycleViewForHomeActivity.setAdapter(homeCardAdapter);


    }

    /**
     * Back does not leave the screen directly. It opens the rating dialog, and the listener
     * chooses what follows: dismissing shows an exit prompt, submitting opens the store page, and
     * changing stars shakes the submit button.
     */
    @Override
    public void onBackPressed() {

        RatingDialog ratingDialog = new RatingDialog(this);
        ratingDialog.setRatingDialogListener(new RatingDialog.RatingDialogInterFace() {
            @Override
            public void onDismiss() {
                // Exit confirmation shown after the rating dialog is dismissed. It can be
                // cancelled by tapping outside, and "Later" also just cancels it, leaving the user
                // on the home screen.
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(HomeActivity.this);
                dialogBuilder.setTitle("Kannada Videos 2019");
                dialogBuilder.setIcon(R.mipmap.ic_launcher);
                dialogBuilder.setMessage("Thanks for using our app. If you love this Kannada Video Songs app, then give us *rating and *feedback.");
                dialogBuilder.setCancelable(true)
                        .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // `finishAffinity` closes this activity and every activity below
                                // it in the same task, so the whole app stack exits, not just this
                                // screen.
                                finishAffinity();
                            }
                        })
                        .setNegativeButton("Later", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });

                dialogBuilder.create().show();
            }

            @Override
            public void onSubmit(float rating) {
                // Opens the app's store listing with a view intent. The selected rating value is
                // not passed along.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.evririo.kannadasongs"));
                startActivity(intent);

            }

            @Override
            public void onRatingChanged(float rating) {
                // Shakes the dialog's submit button for 1200 ms with a repeat count of 2 on each
                // star change, to draw attention to it. It reaches the button through
                // `RatingDialog`'s static `btnSubmit` field.
                YoYo.with(Techniques.Shake).duration(1200).repeat(2)
                        .playOn(RatingDialog.btnSubmit);
            }
        });
        // Nothing is shown until `showDialog` is called, and the listener must already be set for
        // the callbacks above to fire.
        ratingDialog.showDialog();
    }

    //******************************** Different Categories Item Click **************************************************//
    //************************* Nav Item Click *************************//
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The toolbar first takes the tapped item's title. The wishlist, share and review branches
        // below overwrite it with the app title, since they open other screens rather than a list
        // section.
        toolbar.setTitle(item.getTitle());
        // A new list object is created rather than clearing the old one, so the current adapter's
        // list is left unchanged until it is replaced at the end.
        categorieList = new ArrayList<>();
        // Each section item loads its own entries: 15 for one, 30 for two, 9 for three, 12 for
        // four. The "all" item loads every group in order, 15 + 30 + 9 + 12 = 66 entries.
        if (item.getItemId() == R.id.nav_one) {
            categorieList.add(new HomeAdapter("a0", "New Kannada Songs"));
            categorieList.add(new HomeAdapter("a1", "Kannada HD Songs"));
            categorieList.add(new HomeAdapter("a2", "Latest Kannada Songs"));
            categorieList.add(new HomeAdapter("a3", "Kannada Video Songs"));
            categorieList.add(new HomeAdapter("a4", "Kannada Love Songs"));
            categorieList.add(new HomeAdapter("a5", "Kannada Hit Songs"));
            categorieList.add(new HomeAdapter("a6", "Kannada Best Songs"));
            categorieList.add(new HomeAdapter("a7", "Top Kannada Songs"));
            categorieList.add(new HomeAdapter("a8", "Kannada Old Songs"));
            categorieList.add(new HomeAdapter("a9", "Kannada Movie Songs"));
            categorieList.add(new HomeAdapter("a10", "Kannada DJ Songs"));
            categorieList.add(new HomeAdapter("a11", "Kannada Mashup Songs"));
            categorieList.add(new HomeAdapter("a12", "Kannada Nursery Rhymes"));
            categorieList.add(new HomeAdapter("a13", "Kannada Kids Video"));
            categorieList.add(new HomeAdapter("a14", "Kannada Album Songs"));
        } else if (item.getItemId() == R.id.nav_two) {
            categorieList.add(new HomeAdapter("b0", "Rajesh Krishnan Songs"));
            categorieList.add(new HomeAdapter("b1", "S Janaki Songs"));
            categorieList.add(new HomeAdapter("b2", "Raj Kumar Golden Hits"));
            categorieList.add(new HomeAdapter("b3", "Pushpaka Vimana Songs"));
            categorieList.add(new HomeAdapter("b4", "Sonu Nigam Songs"));
            categorieList.add(new HomeAdapter("b5", "Vijay Prakash Hits"));
            categorieList.add(new HomeAdapter("b6", "Raj Kumar Songs"));
            categorieList.add(new HomeAdapter("b7", "P.B Srinivas Songs"));
            categorieList.add(new HomeAdapter("b8", "Yesudas Songs"));
            categorieList.add(new HomeAdapter("b9", "Vani Jayaram Songs"));
            categorieList.add(new HomeAdapter("b10", "C. Ashwath Songs"));
            categorieList.add(new HomeAdapter("b11", "Bombay Sisters Songs"));
            categorieList.add(new HomeAdapter("b12", "Pallavi Hits"));
            categorieList.add(new HomeAdapter("b13", "Anuradha Bhat Songs"));
            categorieList.add(new HomeAdapter("b14", "P Susheela Hits"));
            categorieList.add(new HomeAdapter("b15", "Lata Mangeshkar Songs"));
            categorieList.add(new HomeAdapter("b16", "Chitra Hits"));
            categorieList.add(new HomeAdapter("b17", "Puttur Narasimha Nayak Songs"));
            categorieList.add(new HomeAdapter("b18", "Karthik Songs"));
            categorieList.add(new HomeAdapter("b19", "S.P Balasubramaniam Hits"));
            categorieList.add(new HomeAdapter("b20", "Vishnuvardhan Songs"));
            categorieList.add(new HomeAdapter("b21", "Hariharan Songs"));
            categorieList.add(new HomeAdapter("b22", "Anuradha Paudwal Songs"));
            categorieList.add(new HomeAdapter("b23", "Vidyabhushana Hits"));
            categorieList.add(new HomeAdapter("b24", "Puneeth Rajkumar Songs"));
            categorieList.add(new HomeAdapter("b25", "Maharajapura Santhanam Songs"));
            categorieList.add(new HomeAdapter("b26", "Shankar Mahadevan Hits"));
            categorieList.add(new HomeAdapter("b27", "Arjun Janya Songs"));
            categorieList.add(new HomeAdapter("b28", "Hamsalekha Hits"));
            categorieList.add(new HomeAdapter("b29", "Sudeep Songs"));
        } else if (item.getItemId() == R.id.nav_three) {
            categorieList.add(new HomeAdapter("c0", "Kannada Bhakti Songs"));
            categorieList.add(new HomeAdapter("c1", "Kannada Devotional Songs"));
            categorieList.add(new HomeAdapter("c2", "Kannada Bhajan Video"));
            categorieList.add(new HomeAdapter("c3", "Ganesha Kannada Songs"));
            categorieList.add(new HomeAdapter("c4", "Kannada Christian Songs"));
            categorieList.add(new HomeAdapter("c5", "Kannada Folk Songs"));
            categorieList.add(new HomeAdapter("c6", "Kannada Bhavageethegalu"));
            categorieList.add(new HomeAdapter("c7", "Shiva Kannada Songs"));
            categorieList.add(new HomeAdapter("c8", "Kannada Karaoke"));
        } else if (item.getItemId() == R.id.nav_four) {
            categorieList.add(new HomeAdapter("d0", "Kannada Melody Songs"));
            categorieList.add(new HomeAdapter("d1", "Kannada Rap Songs"));
            categorieList.add(new HomeAdapter("d2", "Latest Punjabi Songs"));
            categorieList.add(new HomeAdapter("d3", "Kannada Pop Songs"));
            categorieList.add(new HomeAdapter("d4", "New Kannada Songs"));
            categorieList.add(new HomeAdapter("d5", "Tamil Video Songs"));
            categorieList.add(new HomeAdapter("d6", "Hindi Songs"));
            categorieList.add(new HomeAdapter("d7", "New Marathi Songs"));
            categorieList.add(new HomeAdapter("d8", "Telugu Video Songs"));
            categorieList.add(new HomeAdapter("d9", "Best Malayalam Songs"));
            categorieList.add(new HomeAdapter("d10", "Kannada Trance Songs"));
            categorieList.add(new HomeAdapter("d11", "Kannada Evergreen Songs"));
        } else if (item.getItemId() == R.id.nav_all) {
            categorieList.add(new HomeAdapter("a0", "New Kannada Songs"));
            categorieList.add(new HomeAdapter("a1", "Kannada HD Songs"));
            categorieList.add(new HomeAdapter("a2", "Latest Kannada Songs"));
            categorieList.add(new HomeAdapter("a3", "Kannada Video Songs"));
            categorieList.add(new HomeAdapter("a4", "Kannada Love Songs"));
            categorieList.add(new HomeAdapter("a5", "Kannada Hit Songs"));
            categorieList.add(new HomeAdapter("a6", "Kannada Best Songs"));
            categorieList.add(new HomeAdapter("a7", "Top Kannada Songs"));
            categorieList.add(new HomeAdapter("a8", "Kannada Old Songs"));
            categorieList.add(new HomeAdapter("a9", "Kannada Movie Songs"));
            categorieList.add(new HomeAdapter("a10", "Kannada DJ Songs"));
            categorieList.add(new HomeAdapter("a11", "Kannada Mashup Songs"));
            categorieList.add(new HomeAdapter("a12", "Kannada Nursery Rhymes"));
            categorieList.add(new HomeAdapter("a13", "Kannada Kids Video"));
            categorieList.add(new HomeAdapter("a14", "Kannada Album Songs"));
            ////////////////////////////////////////////////////////////////////////
            categorieList.add(new HomeAdapter("b0", "Rajesh Krishnan Songs"));
            categorieList.add(new HomeAdapter("b1", "S Janaki Songs"));
            categorieList.add(new HomeAdapter("b2", "Raj Kumar Golden Hits"));
            categorieList.add(new HomeAdapter("b3", "Pushpaka Vimana Songs"));
            categorieList.add(new HomeAdapter("b4", "Sonu Nigam Songs"));
            categorieList.add(new HomeAdapter("b5", "Vijay Prakash Hits"));
            categorieList.add(new HomeAdapter("b6", "Raj Kumar Songs"));
            categorieList.add(new HomeAdapter("b7", "P.B Srinivas Songs"));
            categorieList.add(new HomeAdapter("b8", "Yesudas Songs"));
            categorieList.add(new HomeAdapter("b9", "Vani Jayaram Songs"));
            categorieList.add(new HomeAdapter("b10", "C. Ashwath Songs"));
            categorieList.add(new HomeAdapter("b11", "Bombay Sisters Songs"));
            categorieList.add(new HomeAdapter("b12", "Pallavi Hits"));
            categorieList.add(new HomeAdapter("b13", "Anuradha Bhat Songs"));
            categorieList.add(new HomeAdapter("b14", "P Susheela Hits"));
            categorieList.add(new HomeAdapter("b15", "Lata Mangeshkar Songs"));
            categorieList.add(new HomeAdapter("b16", "Chitra Hits"));
            categorieList.add(new HomeAdapter("b17", "Puttur Narasimha Nayak Songs"));
            categorieList.add(new HomeAdapter("b18", "Karthik Songs"));
            categorieList.add(new HomeAdapter("b19", "S.P Balasubramaniam Hits"));
            categorieList.add(new HomeAdapter("b20", "Vishnuvardhan Songs"));
            categorieList.add(new HomeAdapter("b21", "Hariharan Songs"));
            categorieList.add(new HomeAdapter("b22", "Anuradha Paudwal Songs"));
            categorieList.add(new HomeAdapter("b23", "Vidyabhushana Hits"));
            categorieList.add(new HomeAdapter("b24", "Puneeth Rajkumar Songs"));
            categorieList.add(new HomeAdapter("b25", "Maharajapura Santhanam Songs"));
            categorieList.add(new HomeAdapter("b26", "Shankar Mahadevan Hits"));
            categorieList.add(new HomeAdapter("b27", "Arjun Janya Songs"));
            categorieList.add(new HomeAdapter("b28", "Hamsalekha Hits"));
            categorieList.add(new HomeAdapter("b29", "Sudeep Songs"));
            ///////////////////////////////////////////////////////////////////////////////
            categorieList.add(new HomeAdapter("c0", "Kannada Bhakti Songs"));
            categorieList.add(new HomeAdapter("c1", "Kannada Devotional Songs"));
            categorieList.add(new HomeAdapter("c2", "Kannada Bhajan Video"));
            categorieList.add(new HomeAdapter("c3", "Ganesha Kannada Songs"));
            categorieList.add(new HomeAdapter("c4", "Kannada Christian Songs"));
            categorieList.add(new HomeAdapter("c5", "Kannada Folk Songs"));
            categorieList.add(new HomeAdapter("c6", "Kannada Bhavageethegalu"));
            categorieList.add(new HomeAdapter("c7", "Shiva Kannada Songs"));
            categorieList.add(new HomeAdapter("c8", "Kannada Karaoke"));
            ///////////////////////////////////////////////////////////////////////////////////
            categorieList.add(new HomeAdapter("d0", "Kannada Melody Songs"));
            categorieList.add(new HomeAdapter("d1", "Kannada Rap Songs"));
            categorieList.add(new HomeAdapter("d2", "Latest Punjabi Songs"));
            categorieList.add(new HomeAdapter("d3", "Kannada Pop Songs"));
            categorieList.add(new HomeAdapter("d4", "New Kannada Songs"));
            categorieList.add(new HomeAdapter("d5", "Tamil Video Songs"));
            categorieList.add(new HomeAdapter("d6", "Hindi Songs"));
            categorieList.add(new HomeAdapter("d7", "New Marathi Songs"));
            categorieList.add(new HomeAdapter("d8", "Telugu Video Songs"));
            categorieList.add(new HomeAdapter("d9", "Best Malayalam Songs"));
            categorieList.add(new HomeAdapter("d10", "Kannada Trance Songs"));
            categorieList.add(new HomeAdapter("d11", "Kannada Evergreen Songs"));
        } else {
            categorieList.add(new HomeAdapter("a0", "New Kannada Songs"));
            categorieList.add(new HomeAdapter("a1", "Kannada HD Songs"));
            categorieList.add(new HomeAdapter("a2", "Latest Kannada Songs"));
            categorieList.add(new HomeAdapter("a3", "Kannada Video Songs"));
            categorieList.add(new HomeAdapter("a4", "Kannada Love Songs"));
            categorieList.add(new HomeAdapter("a5", "Kannada Hit Songs"));
            categorieList.add(new HomeAdapter("a6", "Kannada Best Songs"));
            categorieList.add(new HomeAdapter("a7", "Top Kannada Songs"));
            categorieList.add(new HomeAdapter("a8", "Kannada Old Songs"));
            categorieList.add(new HomeAdapter("a9", "Kannada Movie Songs"));
            categorieList.add(new HomeAdapter("a10", "Kannada DJ Songs"));
            categorieList.add(new HomeAdapter("a11", "Kannada Mashup Songs"));
            categorieList.add(new HomeAdapter("a12", "Kannada Nursery Rhymes"));
            categorieList.add(new HomeAdapter("a13", "Kannada Kids Video"));
            categorieList.add(new HomeAdapter("a14", "Kannada Album Songs"));
        }

        // Opens the saved-favourites screen on top of this one. The drawer still closes and the
        // default list is still shown underneath.
        if (item.getItemId() == R.id.nav_wishlist) {
            toolbar.setTitle("Kannada Videos 2019");
            Intent intent = new Intent(this, FavoritesActivity.class);
            this.startActivity(intent);
        }
        if (item.getItemId() == R.id.nav_share) {
            toolbar.setTitle("Kannada Videos 2019");

            // Plain-text send intent carrying the share message and store link. `createChooser`
            // always shows the app picker instead of reusing a remembered default app.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            String shareText = "Download this Kannada Video Songs 2019 app freely available on Google Play Store  \n\n https://play.google.com/store/apps/details?id=com.evririo.kannadasongs";
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            this.startActivity(Intent.createChooser(sendIntent, "Share With Friends"));
        }
        if (item.getItemId() == R.id.nav_review) {
            toolbar.setTitle("Kannada Videos 2019");
            // Opens the store listing directly from the drawer, the same target the rating dialog
            // uses on submit.
            this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.evririo.kannadasongs")));

        }
        // A new adapter over the new list replaces the old one, so the search listener, which
        // reads this field, filters the section just selected.
        homeCardAdapter = new HomeCardAdapter(categorieList);

        recycleViewForHomeActivity.setAdapter(homeCardAdapter);
        // The drawer is closed explicitly after every selection, including those that launch
        // another activity.
        drawerLayout.closeDrawer(GravityCompat.START);
        // Returning true tells the navigation view the selection was handled, so the tapped item
        // is shown as checked.
        return true;
    }

    //*************************** OnCreate Option Menu ***********************//
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the toolbar menu and hands its search action to the search view, which then
        // opens when that action is tapped. This relies on `searchView` having been set in
        // `onCreate`.
        getMenuInflater().inflate(R.menu.main, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        searchView.setMenuItem(item);
        return true;
    }

    // ************************** RecyclerView Adapter *****************************************//
    class HomeCardAdapter extends RecyclerView.Adapter<HomeCardAdapter.ViewHolder> {
        /**
         * Rows currently displayed: either the section list given to the constructor, or a
         * filtered copy set by `setItems`.
         */
        ArrayList<HomeAdapter> itemList;

        HomeCardAdapter(ArrayList<HomeAdapter> itemList) {
            this.itemList = itemList;
        }

        @NonNull
        @Override
        public HomeCardAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // The row is inflated with the parent only for layout parameters and not attached
            // (false), because `RecyclerView` attaches rows itself.
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_item_home, viewGroup, false);
            return new HomeCardAdapter.ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull final HomeCardAdapter.ViewHolder viewHolder, final int i) {

            // The heading font is loaded from the assets folder on every bind and applied before
            // the text is set.
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/quote.ttf");
            viewHolder.txtMainHeading.setTypeface(typeface);

            // Titles are shown in upper case. Filtering still compares lower-cased titles, so the
            // display case does not affect search.
            viewHolder.txtMainHeading.setText(itemList.get(i).getTitle().toUpperCase());
            // The bubble animation is started on every bind, so a card animates each time it
            // scrolls into view, not just on first display.
            Animation animationDown = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bubble_anim);
            viewHolder.cardView.startAnimation(animationDown);
            viewHolder.cardView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Milliseconds since the timestamp stored through `PreferencesUtil`. Only when
                    // this is greater than `InterstitialUtils.TIME_INTERVAL` is an interstitial
                    // shown, and the video list opens after the ad closes. Otherwise the list
                    // opens at once, so both branches reach the same screen.
                    long diff = (System.currentTimeMillis() - PreferencesUtil.getCurrentTimeStamp(HomeActivity.this));

                    if (diff > InterstitialUtils.TIME_INTERVAL)
                        InterstitialUtils.getSharedInstance().showInterstitialAd(new InterstitialUtils.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                // Passes the row's title and its tag, with surrounding whitespace
                                // trimmed, as the "title" and "tag" extras of `VideoListActivity`.
                                // The row is found by the position captured when the card was
                                // bound.
                                startActivity(new Intent(getApplicationContext(), VideoListActivity.class).putExtra("title", itemList.get(i).getTitle()).putExtra("tag", itemList.get(i).getTag().trim()));

                            }
                        });
                    else {
                        startActivity(new Intent(getApplicationContext(), VideoListActivity.class).putExtra("title", itemList.get(i).getTitle()).putExtra("tag", itemList.get(i).getTag().trim()));

                    }
                }
            });
            // The five background images cycle by position. For example, position 7 gives 7 % 5 =
            // 2 and uses bg3, and position 10 gives 0 and uses bg1 again.
            switch (i % 5) {
                case 0:
                    viewHolder.imgBgCard.setBackgroundResource(R.drawable.bg1);
                    break;
                case 1:
                    viewHolder.imgBgCard.setBackgroundResource(R.drawable.bg2);
                    break;
                case 2:
                    viewHolder.imgBgCard.setBackgroundResource(R.drawable.bg3);
                    break;
                case 3:
                    viewHolder.imgBgCard.setBackgroundResource(R.drawable.bg4);
                    break;
                case 4:
                    viewHolder.imgBgCard.setBackgroundResource(R.drawable.bg5);
                    break;
                default:
                    viewHolder.imgBgCard.setBackgroundResource(R.drawable.bg1);

            }
        }

        @Override
        public int getItemCount() {
            // The count follows the current `itemList`, so after filtering only matching rows are
            // laid out.
            return itemList.size();
        }

        /**
         * Looks up the heading, card and background image once per inflated row, so binding does
         * not repeat the view lookups.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            TextView txtMainHeading;
            CardView cardView;
            ImageView imgBgCard;
            ViewHolder(@NonNull View itemView) {
                super(itemView);
                txtMainHeading = itemView.findViewById(R.id.txtMainHeading);
                cardView = itemView.findViewById(R.id.cardViewHome);
                imgBgCard = itemView.findViewById(R.id.imgBg);
            }
        }

        /**
         * Returns a new list holding, in original order, the entries whose lower-cased title
         * contains `newText`. The input list is only read. An empty query returns every entry, and
         * a query that matches nothing returns an empty list.
         */
        private  ArrayList<HomeAdapter> updateData(ArrayList<HomeAdapter> categorieList, String newText) {
            ArrayList<HomeAdapter> filterList = new ArrayList<>();

            for (HomeAdapter categoryAdapterName : categorieList) {

                // case-insensitive title match; the query is already lower case
                if (categoryAdapterName.getTitle().toLowerCase().contains(newText)) {
                    filterList.add(categoryAdapterName);
                }
            }

            return filterList;
        }
        /**
         * Copies the filtered entries into a new list owned by the adapter. Callers must then call
         * `notifyDataSetChanged` for the rows to refresh.
         */
        private void setItems(ArrayList<HomeAdapter> filteredList) {
            itemList = new ArrayList<>(filteredList);}

    }

}
