/*
 * Shows bio lists: it fetches every bio from the web service, marks those whose id is in the local
 * favorites table, and splits them by category into Home, Trending and Popular lists, keeping only
 * those that match the chosen language and gender code. Each list goes to its own registered
 * listener, so those listeners must be set before any response arrives. onCreate loads favorite
 * ids before the first fetch, and onCreateOptionsMenu starts that fetch. Each language or gender
 * choice in a menu dialog starts a fresh fetch. Drawer rows are routed by their title text to
 * other screens, sharing, the store, or a policy dialog.
 */
package photo.effecttech.insstaabio.insstabios.view;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import photo.effecttech.insstaabio.insstabios.R;
import photo.effecttech.insstaabio.insstabios.adapter.NavigationRecycleAdapter;
import photo.effecttech.insstaabio.insstabios.custom.Custom_Bannerad;
import photo.effecttech.insstaabio.insstabios.custom.FBPreLoadAds;
import photo.effecttech.insstaabio.insstabios.database.DBAdapter;
import photo.effecttech.insstaabio.insstabios.model.ResponseModel;
import photo.effecttech.insstaabio.insstabios.network.AllServices;
import photo.effecttech.insstaabio.insstabios.network.ApiUtils;
import photo.effecttech.insstaabio.insstabios.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeActivity extends AppCompatActivity implements NavigationRecycleAdapter.OnItemClick {

    /**
     * Holds the loading dialog of the latest fetch; the response and failure callbacks dismiss
     * whatever dialog this field holds when they run.
     */
    ProgressDialog progressDialog;
    String category = "boy";
    FrameLayout transparentSearchOverlay;
    AllServices allServices;
    /**
     * Favorite bio ids, filled once by getItem in onCreate; getRequest sets each bio's isFav by
     * membership in this list.
     */
    ArrayList<Integer> integerArrayList;
    /**
     * Code compared with each bio's boy field: "1" for boy, "0" for girl, "3" for both, which
     * skips the gender test. While it stays empty, the else branch in getRequest matches only bios
     * whose boy value is itself empty.
     */
    String genderSelected = "";
    MaterialSearchView searchView;

    ScheduledExecutorService scheduler;


    private Custom_Bannerad common_bannerad;

    DBAdapter dbAdapter;
    DrawerLayout drawer;
    MenuItem genderFilter;
    /**
     * Icons paired with titles by index; both arrays go to the drawer adapter together, so they
     * must stay the same length and order.
     */
    int[] images = {
            R.drawable.hashtag,
            R.drawable.fav1,
            R.drawable.edit,
            R.drawable.send,
            R.drawable.share,
            R.drawable.rateus,
            R.drawable.copy,
            R.drawable.privacypolicy
    };
    String[] lang = {"All", "English", "Hindi", "Gujrati", "Punjabi", "Marathi", "Malayalam", "Tamil", "Bengali", "Kannada", "Haryanvi", "Telugu"};

    /**
     * Compared case-insensitively with each bio's lang, so this "eng" matches the "Eng" that
     * checkLanguage sets. It applies to fetches until a language is picked.
     */
    String langSelected = "eng";
    /**
     * onNavigationItemClick dispatches on these exact strings, compared ignoring case, so a
     * renamed title must also be renamed in its matching test there or its row does nothing.
     */
    String titles[] = new String[]{"Find HashTag",
            "My Favorites",
            "My Saved Bios",
            "Submit Bio",
            "Share",
            "Rate Us",
            "More Apps",
            "Privacy Policy"
    };

    /**
     * Hands the target intent to FBPreLoadAds together with a listener that only logs. No
     * startActivity call is made here, so opening the target screen depends on
     * ShowIntertistialWithIntentAds, which receives the intent.
     */
    private void LoadAd(final Intent intent) {
        new FBPreLoadAds().ShowIntertistialWithIntentAds(this, intent, new FBPreLoadAds.OnIntertistialAdsListner() {
            @Override
            public void onAdsDismissed() {
                Log.w("msg", "Interstitial ad dismissed.");
            }

            @Override
            public void onAdsLoaded() {
                Log.w("msg", "Interstitial ad displayed.");
            }

            @Override
            public void onAdsFailedToLoad(int errorCode) {
                Log.e("msg", "Interstitial ad failed to load: " + errorCode);
            }

            @Override
            public void onAllEmpty() {
                Log.e("msg", "Interstitial ad failed to load!");

            }

            @Override
            public void onAdClicked() {
                Log.w("msg", "Interstitial ad clicked!");

            }

            @Override
            public void onLoggingImpression() {
                Log.w("msg", "Interstitial ad impression logged!");

            }
        });

    }

    static {
        // Lets AppCompat load vector drawables from resources on older platforms; it sits in a
        // static initializer so it is set before any instance inflates views.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home);
        // One adapter stays open for the activity's whole life and is closed in onDestroy; openDB
        // returns the adapter, which allows the chained assignment.
        dbAdapter = new DBAdapter(this).openDB();
        integerArrayList = new ArrayList<>();
        // Must run before any fetch, because getRequest reads the favorite ids it loads.
        getItem();

        allServices = ApiUtils.getApiService().create(AllServices.class);


        Toolbar toolbar = findViewById(R.id.toolbar);


        searchView = findViewById(R.id.search_view);


        transparentSearchOverlay = findViewById(R.id.transparentSearchOverlay);

        // Cleared so the toolbar shows no app name next to the search and filter items.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        FloatingActionButton fab = findViewById(R.id.fab);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 LoadAd(new Intent(HomeActivity.this, SubmitBioActivity.class));

                // Applied right after the ad call, so this slide animation is used for whatever
                // transition follows.
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });


        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The query text goes to SearchActivity under the "searchText" key; this screen
                // does no filtering of its own for typed searches.
                startActivity(new Intent(HomeActivity.this, SearchActivity.class).putExtra("searchText", query));

                if (searchView.isSearchOpen()) {
                    searchView.closeSearch();
                }

                // Returning false leaves the search view's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

        searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {
                // The overlay covers the lists while the search view is open and is hidden again
                // when it closes.
                transparentSearchOverlay.setVisibility(View.VISIBLE);


            }

            @Override
            public void onSearchViewClosed() {
                transparentSearchOverlay.setVisibility(View.GONE);


            }
        });

        drawer = findViewById(R.id.drawer_layout);

        // syncState is called after the listener is added, so the toolbar's drawer icon matches
        // the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();


        NavigationView navigationView = findViewById(R.id.nav_view);
        RecyclerView mRecyclerView = navigationView.findViewById(R.id.navList);


        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // This activity is passed as the click listener, so row taps come back to
        // onNavigationItemClick with the row index.
        mRecyclerView.setAdapter(new NavigationRecycleAdapter(this, this, titles, images));

        CommonUtils.layoutAnimationSlideRight(mRecyclerView);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        MenuItem item = menu.findItem(R.id.menuSearch);
        // The search view opens from this menu item, so the menu must be inflated before search
        // can be used.
        searchView.setMenuItem(item);
        // The first fetch waits for the menu: onPrepareOptionsMenu, which runs right after this,
        // sets the stored gender that the response is filtered by.
        getRequest();
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Captured here so the gender dialog handlers and checkGenderSelected have the menu item.
        // The dialog is only reachable from this menu, so the field is set by the time it opens.
        // The stored gender is applied once; later prepares keep the gender chosen in the dialog.
        genderFilter = menu.findItem(R.id.menuFilter);
        if (genderSelected.isEmpty())
            checkGenderSelected();
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        switch (item.getItemId()) {

            case R.id.menuFilter:
                openGenderDialogBox();
                return true;
            case R.id.menuLanguage:
                openDialogBox();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    /**
     * Each of the three rows sets the menu item's title and icon, stores the matching gender code,
     * starts a new fetch, and dismisses the dialog. Only the in-memory code changes here; nothing
     * writes the choice back to the stored gender that checkGenderSelected reads.
     */
    private void openGenderDialogBox() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_gender);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        TextView title = dialog.findViewById(R.id.tvLable);
        title.setText("Bios For");

        LinearLayout layoutParent = dialog.findViewById(R.id.layout);
        layoutParent.setBackground(getResources().getDrawable(R.drawable.my_gradient_drawable));


        LinearLayout bothLayout = dialog.findViewById(R.id.BothLayout);


        bothLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                genderFilter.setTitle("BOTH");
                genderFilter.setIcon(getResources().getDrawable(R.drawable.bothiconwhite));

                // "3" makes getRequest skip the gender test, so both boy and girl bios are shown.
                genderSelected = "3";
                getRequest();
                dialog.dismiss();


            }
        });
        LinearLayout girlLayout = dialog.findViewById(R.id.girLayout);
        girlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                genderFilter.setTitle("GIRL");
                genderFilter.setIcon(getResources().getDrawable(R.drawable.girliconwhite));

                genderSelected = "0";
                getRequest();
                dialog.dismiss();


            }
        });

        LinearLayout boyLayout = dialog.findViewById(R.id.boyLayout);
        boyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                genderFilter.setTitle("BOY");
                genderFilter.setIcon(getResources().getDrawable(R.drawable.boyiconwhite));

                genderSelected = "1";
                getRequest();
                dialog.dismiss();


            }
        });


        dialog.show();

    }

    /**
     * Language picker: OK maps the checked radio id to a language code and fetches again. With
     * nothing checked, getCheckedRadioButtonId returns -1, which matches no case in checkLanguage,
     * so the fetch runs with the previous language.
     */
    private void openDialogBox() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);


        dialog.setContentView(R.layout.custom_dialog);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        final RadioGroup radioGroup =  dialog.findViewById(R.id.rg);
        Button ok =  dialog.findViewById(R.id.dialog_button);

        ok.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {


                int selectedId = radioGroup.getCheckedRadioButtonId();

                checkLanguage(selectedId);

                getRequest();

                dialog.dismiss();
            }

        });
        dialog.show();
    }

    /**
     * Maps a radio id to the three-letter code compared with each bio's lang field. An id with no
     * case leaves langSelected as it was.
     */
    public void checkLanguage(int radioButtonId) {
        switch (radioButtonId) {
            case R.id.rbAll:
                langSelected = "All";
                break;
            case R.id.rbEng:
                langSelected = "Eng";
                break;
            case R.id.rbHindi:
                langSelected = "Hin";
                break;

            case R.id.rbPunjabi:
                langSelected = "Pun";
                break;
            case R.id.rbMarathi:
                langSelected = "Mar";
                break;
            case R.id.rbMal:
                langSelected = "Mal";
                break;
            case R.id.rbTamil:
                langSelected = "Tam";
                break;
            case R.id.rbBengali:
                langSelected = "Ben";
                break;
            case R.id.rbKanada:
                langSelected = "Kan";
                break;

            case R.id.rbHarya:
                langSelected = "Har";
                break;

            case R.id.rbTelugu:

                langSelected = "Tel";
                break;


        }

    }


    /**
     * Each call downloads the full bio list and filters it on the device, so a change of language
     * or gender always costs a full fetch. When offline, only a toast is shown and the listeners
     * are not called, so the lists keep their earlier data.
     */
    public void getRequest() {
        if (CommonUtils.isNetworkAvailable(this)) {
            progressDialog = CommonUtils.showLoadingDialog(HomeActivity.this);
            // The anonymous callback runs on the main thread after the request finishes, which is
            // why it can touch dialogs and toasts directly.
            allServices.getBios("get").enqueue(new Callback<ResponseModel>() {
                ResponseModel model;

                @Override
                public void onResponse(Call<ResponseModel> call, Response<ResponseModel> response) {


                    progressDialog.dismiss();
                    model = response.body();
                    // An error status carries no body: it is told like a failed request.
                    if (model == null) {
                        Toast.makeText(HomeActivity.this, "Something Went Wrong", Toast.LENGTH_LONG).show();
                        return;
                    }
                    ArrayList<ResponseModel.Items> latestArrayList = new ArrayList<>();

                    ArrayList<ResponseModel.Items> trendingArrayList = new ArrayList<>();
                    ArrayList<ResponseModel.Items> popularArrayList = new ArrayList<>();
                    ArrayList<ResponseModel.Items> bios = response.body().getArrayList();
                    // Each bio lands in at most one list, because one category cannot equal two
                    // different names even ignoring case. A bio whose category is none of Home,
                    // Trending or Popular is dropped.
                    for (int position = 0; position < bios.size(); position++) {
                        String category = bios.get(position).getCategory();
                        String boy = bios.get(position).getBoy();
                        String lang = bios.get(position).getLang();

                        Log.d("size", "" + integerArrayList.toString());
                        // isFav is set on every bio, including those the filters below drop.
                        if (integerArrayList.contains(bios.get(position).getId())) {
                            bios.get(position).setIsFav("yes");

                        } else {
                            bios.get(position).setIsFav("no");
                        }
                        // "3" stands for both genders, so only category and language are matched
                        if (genderSelected.equalsIgnoreCase("3")) {

                            // Example: with gender "3" and language "Hin", a bio with category
                            // "trending", lang "hin" and boy "0" goes into the trending list.
                            if (category.equalsIgnoreCase("Home") && lang.equalsIgnoreCase(langSelected)) {
                                latestArrayList.add(bios.get(position));
                            }
                            if (category.equalsIgnoreCase("Trending") && lang.equalsIgnoreCase(langSelected)) {
                                trendingArrayList.add(bios.get(position));
                            }

                            if (category.equalsIgnoreCase("Popular") && lang.equalsIgnoreCase(langSelected)) {
                                popularArrayList.add(bios.get(position));
                            }

                        } else {
                            // Example: with gender "1" and language "Hin", that same bio with boy
                            // "0" is dropped, while one with boy "1" would be kept.
                            if (category.equalsIgnoreCase("Home") && lang.equalsIgnoreCase(langSelected) && boy.equalsIgnoreCase(genderSelected)) {
                                latestArrayList.add(bios.get(position));
                            }
                            if (category.equalsIgnoreCase("Trending") && lang.equalsIgnoreCase(langSelected) && boy.equalsIgnoreCase(genderSelected)) {
                                trendingArrayList.add(bios.get(position));
                            }

                            if (category.equalsIgnoreCase("Popular") && lang.equalsIgnoreCase(langSelected) && boy.equalsIgnoreCase(genderSelected)) {
                                popularArrayList.add(bios.get(position));
                            }

                        }
                    }
                    // Called in the order trending, latest, popular, with no null checks, so each
                    // listener must already be registered through its setter.
                    mTrendingDataListener.onTrendingDataReceived(trendingArrayList);
                    mLatestDataListener.onLatestDataReceived(latestArrayList);
                    mPopularDataListener.onPopDataReceived(popularArrayList);
                }

                @Override
                public void onFailure(Call<ResponseModel> call, Throwable t) {
                    // String.valueOf keeps the log call from failing when the throwable has no
                    // message.
                    Log.d("Response", String.valueOf(t.getMessage()));
                    progressDialog.dismiss();
                    Toast.makeText(HomeActivity.this, "Something Went Wrong", Toast.LENGTH_LONG).show();

                }
            });

        } else {
            Toast.makeText(HomeActivity.this, "No Internet Connection..!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onNavigationItemClick(View v, int position) {


        // Each title test is independent, and only one can match a given row because the titles
        // are distinct.
        if (titles[position].equalsIgnoreCase("Submit Bio")) {
            LoadAd(new Intent(HomeActivity.this, SubmitBioActivity.class));
        }

        if (titles[position].equalsIgnoreCase("Find HashTag")) {
            LoadAd(new Intent(HomeActivity.this, FindHashTagActivity.class));
        }

        if (titles[position].equalsIgnoreCase("My Favorites")) {
            LoadAd(new Intent(HomeActivity.this, MyFavActivity.class));
        }
        if (titles[position].equalsIgnoreCase("My Saved Bios")) {
            LoadAd(new Intent(HomeActivity.this, MySavedBio.class));
        }

        if (titles[position].equalsIgnoreCase("Share")) {
            CommonUtils.shareApp(HomeActivity.this);
        }
        if (titles[position].equalsIgnoreCase("More Apps")) {
            // The store app's own launch intent is reused with its action changed to VIEW and its
            // data set to a developer page. If that app is not installed, the intent is null and
            // the tap does nothing apart from closing the drawer.
            Intent i = getPackageManager().getLaunchIntentForPackage("com.android.vending");
            if (i != null) {
                i.setAction(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/developer?id=PhotoEffectTech"));
                startActivity(i);
            }
        }
        if (titles[position].equalsIgnoreCase("Privacy Policy")) {
            // The policy page is read from the app's assets into a WebView shown inside the
            // dialog; both buttons only dismiss it.
            WebView wv = new WebView(HomeActivity.this);
            wv.loadUrl("file:///android_asset/policy.html");
            new AlertDialog.Builder(HomeActivity.this)
                    .setView(wv)
                    .setPositiveButton("Agree", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton("DisAgree", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create()
                    .show();
        }

        if (titles[position].equalsIgnoreCase("Rate Us")) {
            // The market scheme is tried first; if no activity handles it, the same app id is
            // opened as a web address instead.
            try {
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                startActivity(marketIntent);
            } catch (ActivityNotFoundException e) {
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(marketIntent);

            }


        }


        // Runs after every row, including rows that only open dialogs. The drawer closes without
        // its animation.
        drawer.closeDrawer(GravityCompat.START, false);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);



    }

    /**
     * Receivers of the three filtered lists, each set through its setter below and read in
     * getRequest's response callback.
     */
    public OnTrendingDataListner mTrendingDataListener;
    public OnLatestDataListner mLatestDataListener;
    public OnPopularDataListner mPopularDataListener;

    public void setTrendingDataListener(OnTrendingDataListner trendingDataListener) {
        this.mTrendingDataListener = trendingDataListener;
    }

    public void setLatestDataListener(OnLatestDataListner latestDataListener) {
        this.mLatestDataListener = latestDataListener;
    }

    public void setPopularDataListener(OnPopularDataListner popularDataListener) {
        this.mPopularDataListener = popularDataListener;
    }

    /**
     * Gets the bios whose category is Home after the language and gender filters.
     */
    public interface OnLatestDataListner {

        void onLatestDataReceived(ArrayList<ResponseModel.Items> data);
    }

    /**
     * Gets the Popular bios after the same filters.
     */
    public interface OnPopularDataListner {

        void onPopDataReceived(ArrayList<ResponseModel.Items> data);
    }

    /**
     * Gets the Trending bios after the same filters.
     */
    public interface OnTrendingDataListner {

        void onTrendingDataReceived(ArrayList<ResponseModel.Items> data);
    }

    @Override
    protected void onDestroy() {
        // Closes the adapter opened in onCreate. getItem uses and closes its own separate adapter.
        dbAdapter.closeDB();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        // Back closes an open search first; only a second press leaves the screen.
        if (searchView.isSearchOpen()) {
            searchView.closeSearch();
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Appends the first column of each favorites row to integerArrayList without clearing it
     * first, so a second call would add the ids again. Duplicates are harmless for the contains
     * check in getRequest. It opens and closes its own adapter rather than the field.
     */
    public ArrayList<Integer> getItem() {
        Cursor cursor;
        DBAdapter dbAdapter = new DBAdapter(this);
        dbAdapter.openDB();


        cursor = dbAdapter.getFavList();

        while (cursor.moveToNext()) {
            integerArrayList.add(cursor.getInt(0));

        }
        cursor.close();
        dbAdapter.closeDB();


        return integerArrayList;
    }

    private void getTasks() {

        class GetFavNo extends AsyncTask<Void, Void, List<Integer>> {

            @Override
            protected List<Integer> doInBackground(Void... voids) {
                ArrayList<Integer> ids = new ArrayList<>();
                Cursor cursor;
                DBAdapter dbAdapter = new DBAdapter(HomeActivity.this);
                dbAdapter.openDB();


                cursor = dbAdapter.getFavList();

                while (cursor.moveToNext()) {


                    ids.add(cursor.getInt(0));
                }

                return ids;
            }

            @Override
            protected void onPostExecute(List<Integer> ids) {
                super.onPostExecute(ids);


                integerArrayList = integerArrayList;

                Log.d("size1", "" + ids.size());
            }
        }

        new GetFavNo().execute();
    }

    /**
     * Reads the stored gender text and matches it case-insensitively against BOTH, BOY and GIRL,
     * setting the menu item and the gender code. If none matches, genderSelected stays empty and
     * onPrepareOptionsMenu tries again on its next call. It needs genderFilter to be set first,
     * which onPrepareOptionsMenu does just before calling it.
     */
    private void checkGenderSelected() {

        String gender = CommonUtils.getSelectedGender(HomeActivity.this);
        if (gender.equalsIgnoreCase("BOTH")) {
            genderFilter.setTitle("BOTH");
            genderFilter.setIcon(getResources().getDrawable(R.drawable.bothiconwhite));
            genderSelected = "3";


        }
        if (gender.equalsIgnoreCase("BOY")) {
            genderFilter.setTitle("BOY");
            genderFilter.setIcon(getResources().getDrawable(R.drawable.boyiconwhite));
            genderSelected = "1";


        }

        if (gender.equalsIgnoreCase("GIRL")) {
            genderFilter.setTitle("GIRL");
            genderFilter.setIcon(getResources().getDrawable(R.drawable.girliconwhite));
            genderSelected = "0";


        }
    }


}
