/*
 * Drives HomeActivity under Robolectric against a served list of bios. It checks how the Latest,
 * Trending and Popular lists filter by the stored gender and language, how a stored favourite
 * shows, and what the toolbar menu, search box, drawer rows and FAB open. Each test fills bios
 * before Home starts, because Home requests them while starting. startHome writes the preferences,
 * builds the activity and waits for its first request. Lists are read back from the fragments and
 * flattened into one string by shown(). The request count grows through a test, so each refilter
 * waits for one request more than the step before.
 */
package photo.effecttech.insstaabio.insstabios.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import photo.effecttech.insstaabio.insstabios.AppTestBase;
import photo.effecttech.insstaabio.insstabios.R;
import photo.effecttech.insstaabio.insstabios.database.DBAdapter;
import photo.effecttech.insstaabio.insstabios.fragments.LatestBioFragment;
import photo.effecttech.insstaabio.insstabios.fragments.PopularBioFragment;
import photo.effecttech.insstaabio.insstabios.fragments.TrendingBioFragment;
import photo.effecttech.insstaabio.insstabios.model.ResponseModel;
import photo.effecttech.insstaabio.insstabios.utils.CommonUtils;

/** Home's lists, gender and language filters, search, drawer and FAB. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestBase {

    /**
     * Set by startHome or by a test that builds Home itself; every helper below reads it, so it
     * must be set before any of them runs.
     */
    private HomeActivity home;

    /**
     * Gender "1" rows appear under BOY and "0" rows under GIRL. Section Home feeds the Latest
     * list. Bio 5's upper-case "ENG" is still expected under the default language, while the two
     * "Hin" bios appear only after Hindi is picked.
     */
    private void serveMixedBios() {
        bios.add(bio(1, "boy eng home", "#love", "Home", "Eng", "1"));
        bios.add(bio(2, "girl eng home", "#cute", "Home", "Eng", "0"));
        bios.add(bio(3, "girl eng trending", "#doll", "Trending", "Eng", "0"));
        bios.add(bio(4, "girl hin popular", "#sad", "Popular", "Hin", "0"));
        bios.add(bio(5, "boy eng popular", "#bike", "Popular", "ENG", "1"));
        bios.add(bio(6, "boy hin home", "#ride", "Home", "Hin", "1"));
    }

    private HomeActivity startHome(String gender) {
        // Both preferences are written before the activity is built, since the expectations depend
        // on Home reading them as it starts.
        CommonUtils.addSelectedGender(RuntimeEnvironment.getApplication(), gender);
        CommonUtils.markFirstVisit(RuntimeEnvironment.getApplication());
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idleFrames();
        awaitLists(1);
        return home;
    }

    private void awaitLists(int request) {
        // The count only grows within a test. In bothShowsEveryGenderAndBoyOnlyBoys the second
        // start already has one request counted, so there the wait rests on the new list being set
        // and the progress dialog being hidden.
        waitFor(() -> requestCount() >= request && latest() != null && !home.progressDialog.isShowing());
    }

    private ArrayList<ResponseModel.Items> latest() {
        return ((LatestBioFragment) fragment(home, R.id.latestBio)).responseModelArrayList;
    }

    private static String texts(List<ResponseModel.Items> items) {
        StringBuilder out = new StringBuilder();
        for (ResponseModel.Items item : items) {
            // Every text ends with ';', so an empty list adds nothing. For example, "girl eng
            // home;|girl eng trending;|" means Popular is empty.
            out.append(item.getBiotext()).append(';');
        }
        return out.toString();
    }

    /** Latest | Trending | Popular, as the three lists hold them. */
    private String shown() {
        return texts(latest()) + "|" + texts(((TrendingBioFragment) fragment(home, R.id.trendingBio)).responseModelArrayList)
                + "|" + texts(((PopularBioFragment) fragment(home, R.id.popularBio)).responseModelArrayList);
    }

    private MenuItem menuItem(int id) {
        return ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(id);
    }

    private Dialog openFromMenu(int id) {
        ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        // Returns whatever dialog was shown last, so this is only meaningful for items that open
        // one.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void homeListsMarkFavouritesAndFilterByStoredGenderAndLanguage() {
        serveMixedBios();
        // Bio index 1 (id 2, "girl eng home") is stored as a favourite before Home starts. Its row
        // should then come back with isFav "yes", showing the remove icon and hiding the add icon.
        DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication()).openDB();
        db.addItems(bios.get(1));
        db.closeDB();

        startHome("GIRL");
        // GIRL keeps gender "0" bios in Eng: bio 2 in Latest and bio 3 in Trending. The only girl
        // Popular bio is in Hindi, so Popular is empty.
        assertEquals("girl eng home;|girl eng trending;|", shown());
        assertEquals("yes", latest().get(0).getIsFav());
        RecyclerView list = home.findViewById(R.id.latestBio).findViewById(R.id.recycleBio);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.imgDelFavraioute).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.imgFavraioute).getVisibility());
        assertEquals("GIRL", menuItem(R.id.menuFilter).getTitle().toString());
        assertEquals("/exec?&action=get", requests.get(0).getPath());
    }

    @Test
    public void bothShowsEveryGenderAndBoyOnlyBoys() {
        serveMixedBios();
        startHome("BOTH");
        // BOTH keeps every Eng bio, and Latest holds bio 1 before bio 2, in the order they were
        // served.
        assertEquals("boy eng home;girl eng home;|girl eng trending;|boy eng popular;", shown());
        home.finish();
        startHome("BOY");
        assertEquals("boy eng home;||boy eng popular;", shown());
    }

    @Test
    public void serverErrorOrOfflineHomeToasts() {
        // A 500 reply should end in the error toast with the progress dialog dismissed.
        status = 500;
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idleFrames();
        waitFor(() -> "Something Went Wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(home.progressDialog.isShowing());

        // While offline the second Home only toasts. The count stays at the single request from
        // the failed first start.
        goOffline();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idleFrames();
        assertEquals("No Internet Connection..!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, requestCount());
    }

    @Test
    public void genderDialogSetsMenuAndRefilters() {
        serveMixedBios();
        startHome("BOY");
        // Each row holds the dialog layout, the expected menu title and the expected shown()
        // string. The order GIRL, BOTH, BOY, starting from BOY, makes every pick change the
        // gender.
        String[][] choices = {{"girLayout", "GIRL", "girl eng home;|girl eng trending;|"},
                {"BothLayout", "BOTH", "boy eng home;girl eng home;|girl eng trending;|boy eng popular;"},
                {"boyLayout", "BOY", "boy eng home;||boy eng popular;"}};
        int[] icons = {R.drawable.girliconwhite, R.drawable.bothiconwhite, R.drawable.boyiconwhite};
        int[] ids = {R.id.girLayout, R.id.BothLayout, R.id.boyLayout};
        for (int i = 0; i < ids.length; i++) {
            Dialog dialog = openFromMenu(R.id.menuFilter);
            dialog.findViewById(ids[i]).performClick();
            assertFalse(dialog.isShowing());
            // One request from the start plus one per pick: for i = 0 this waits for 2, and for i
            // = 2 it waits for 4.
            awaitLists(i + 2);
            // Called directly so the filter item's title and icon reflect the new choice before
            // they are read.
            home.onPrepareOptionsMenu(((Toolbar) home.findViewById(R.id.toolbar)).getMenu());
            assertEquals(choices[i][1], menuItem(R.id.menuFilter).getTitle().toString());
            // The icon is identified by the drawable resource it was created from.
            assertEquals(icons[i], shadowOf(menuItem(R.id.menuFilter).getIcon()).getCreatedFromResId());
            assertEquals(choices[i][2], shown());
        }
    }

    @Test
    public void languageDialogRefiltersAndKeepsLastWhenNothingChecked() {
        serveMixedBios();
        startHome("BOTH");
        Dialog dialog = openFromMenu(R.id.menuLanguage);
        assertEquals(11, ((RadioGroup) dialog.findViewById(R.id.rg)).getChildCount());
        ((RadioGroup) dialog.findViewById(R.id.rg)).check(R.id.rbHindi);
        // Hindi under BOTH keeps bio 6 in Latest and bio 4 in Popular; no Hindi bio is in
        // Trending.
        dialog.findViewById(R.id.dialog_button).performClick();
        awaitLists(2);
        assertEquals("boy hin home;||girl hin popular;", shown());

        // Confirming with nothing newly checked still sends a third request but keeps the Hindi
        // filter.
        openFromMenu(R.id.menuLanguage).findViewById(R.id.dialog_button).performClick();
        awaitLists(3);
        assertEquals("boy hin home;||girl hin popular;", shown());
    }

    @Test
    public void searchSubmitOpensSearchAndBackClosesSearchFirst() {
        startHome("BOTH");
        MaterialSearchView searchView = home.findViewById(R.id.search_view);
        openFromMenu(R.id.menuSearch);
        assertTrue(searchView.isSearchOpen());
        assertEquals(View.VISIBLE, home.findViewById(R.id.transparentSearchOverlay).getVisibility());

        // The first child of the search view is used as its query box.
        EditText box = (EditText) searchView.getChildAt(0);
        box.setText("#bike");
        // Submitting should start SearchActivity with the query as "searchText", close the search
        // view and hide the overlay.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent search = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("#bike", search.getStringExtra("searchText"));
        assertFalse(searchView.isSearchOpen());
        assertEquals(View.GONE, home.findViewById(R.id.transparentSearchOverlay).getVisibility());

        searchView.showSearch();
        // With search open, back only closes it. A second back, with nothing open, finishes Home.
        home.onBackPressed();
        assertFalse(searchView.isSearchOpen());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    private void clickDrawerRow(int position) {
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // The drawer opens without animation and frames are idled so its rows have laid-out
        // holders to click. Each click must also close the drawer again.
        drawer.openDrawer(GravityCompat.START, false);
        idleFrames();
        RecyclerView nav = home.findViewById(R.id.navList);
        nav.findViewHolderForAdapterPosition(position).itemView.performClick();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    private String nextStarted() {
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Returns the class name for an explicit intent, "action data" for an implicit one, or
        // null when nothing was started.
        return intent == null ? null : intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction() + " " + intent.getDataString();
    }

    @Test
    public void drawerRowsOpenTheirScreensAndCloseTheDrawer() {
        startHome("BOTH");
        RecyclerView nav = home.findViewById(R.id.navList);
        assertEquals(8, nav.getAdapter().getItemCount());
        // Rows 0 to 3 open these screens in this order.
        Class<?>[] screens = {FindHashTagActivity.class, MyFavActivity.class, MySavedBio.class, SubmitBioActivity.class};
        for (int i = 0; i < screens.length; i++) {
            clickDrawerRow(i);
            assertEquals(screens[i].getName(), nextStarted());
        }

        // Row 4 shares through a chooser whose text holds the app's store link.
        clickDrawerRow(4);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("details?id=photo.effecttech.insstaabio.insstabios"));

        // Row 7 shows the policy dialog with a WebView on the bundled policy page; its positive
        // button dismisses it.
        clickDrawerRow(7);
        AlertDialog policy = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(policy.isShowing());
        WebView page = findWebView(policy.getWindow().getDecorView());
        assertEquals("file:///android_asset/policy.html", shadowOf(page).getLastLoadedUrl());
        policy.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleFrames();
        assertFalse(policy.isShowing());
    }

    private static WebView findWebView(View view) {
        // Depth-first search that returns the first WebView found, or null if the tree holds none.
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void rateUsFallsBackToHttpsAndMoreAppsNeedsTheStore() {
        startHome("BOTH");
        // With activity checking on, only intents that resolve can start. The https view intent is
        // the only one registered, so the expected start is that https page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        String https = "https://play.google.com/store/apps/details?id=photo.effecttech.insstaabio.insstabios";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(https)), browser);
        clickDrawerRow(5);
        assertEquals(Intent.ACTION_VIEW + " " + https, nextStarted());

        // With checking off, nothing is started here until the store's launcher intent resolves.
        // That shows Home checks for the store package before opening the developer page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        clickDrawerRow(6);
        assertNull(nextStarted());
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.name = "Store";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.android.vending"), store);
        clickDrawerRow(6);
        Intent developerPage = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, developerPage.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=PhotoEffectTech", developerPage.getDataString());
    }

    @Test
    public void fabOpensSubmitBio() {
        startHome("BOTH");
        // The FAB leads to the same SubmitBioActivity as drawer row 3.
        home.findViewById(R.id.fab).performClick();
        assertEquals(SubmitBioActivity.class.getName(), nextStarted());
    }
}
