/*
 * Covers the bio screens with a mix of rows written straight into the local database and bios
 * served by the local server. The helpers build an intent carrying a bio as "model" with action
 * "edit", make an English Home bio marked as not a favourite, and insert a bio into the saved or
 * the favourite table through DBAdapter. Tests check the result of clicks through toasts, the
 * clipboard, started intents and storedRows counts, and use waitFor wherever a screen loads its
 * rows asynchronously. Shared row actions are checked through RowActionsTest.
 */
package photo.effecttech.insstaabio.insstabios.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

import photo.effecttech.insstaabio.insstabios.AppTestBase;
import photo.effecttech.insstaabio.insstabios.R;
import photo.effecttech.insstaabio.insstabios.database.DBAdapter;
import photo.effecttech.insstaabio.insstabios.database.DBHelper;
import photo.effecttech.insstaabio.insstabios.model.ResponseModel;

/** Edit, Preview, Find HashTag, HashTag bios, My Favorites and My Saved Bios. */
@RunWith(RobolectricTestRunner.class)
public class BioScreensTest extends AppTestBase {

    private static Intent withBio(Class<?> screen, ResponseModel.Items bio) {
        // The "action" extra goes with every screen built from this intent; the preview screen
        // does not read it.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("model", bio).putExtra("action", "edit");
    }

    private static ResponseModel.Items favBio(int id, String text, String tag) {
        ResponseModel.Items bio = bio(id, text, tag, "Home", "Eng", "1");
        // Starts as not a favourite, so the edit screen shows the add-favourite button rather than
        // the remove one.
        bio.setIsFav("no");
        return bio;
    }

    private static void store(ResponseModel.Items bio, boolean saved) {
        DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication()).openDB();
        if (saved) {
            // addItemsToSave writes the saved table and addItems the favourite table, matching the
            // saved flag of storedRows.
            db.addItemsToSave(bio);
        } else {
            db.addItems(bio);
        }
        db.closeDB();
    }

    @Test
    public void editShowsChipsCopiesEditedTextSavesAndTogglesFavourite() {
        ResponseModel.Items bio = favBio(4, "old text", "#love,#cute");
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, withBio(EditActivity.class, bio)).setup().get();
        idleFrames();
        View bar = edit.getSupportActionBar().getCustomView();
        // Sets the custom action bar title with the back button shown, then reads both back from
        // the bar's views.
        edit.setTitle("Edit Bio", true);
        assertEquals("Edit Bio", ((TextView) bar.findViewById(R.id.tvActionBarTitle)).getText().toString());
        assertEquals(View.VISIBLE, bar.findViewById(R.id.imgBackButton).getVisibility());
        // No native ad fills during tests, so the ad slot ends up GONE.
        assertEquals(View.GONE, edit.findViewById(R.id.facebook_native_lay).getVisibility());
        // The tag text "#love,#cute" splits at the comma into two chips.
        assertEquals(2, count(edit.findViewById(R.id.recyclerViewTagHorizontal)));
        EditText text = edit.findViewById(R.id.etBioText);
        assertEquals("old text", text.getText().toString());

        text.setText("new text");
        // Copy takes the edited text from the field, not the text of the bio passed in.
        edit.findViewById(R.id.imgCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) edit.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("new text", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Saving stores the current text: the saved list opened at the end shows "new text", not
        // "old text".
        shadowOf(edit).clickMenuItem(R.id.menuSave);
        assertEquals("Bio Saved", ShadowToast.getTextOfLatestToast());
        assertEquals(1, storedRows(4, true));

        edit.findViewById(R.id.imgFavraioute).performClick();
        assertEquals("Added To Favorite", ShadowToast.getTextOfLatestToast());
        // Adding and removing a favourite touches only the favourite table; after the removal the
        // saved row written earlier is still there.
        assertEquals(1, storedRows(4, false));
        edit.findViewById(R.id.imgDelFavraioute).performClick();
        assertEquals("Removed From Favorite", ShadowToast.getTextOfLatestToast());
        assertEquals(0, storedRows(4, false));
        assertEquals(1, storedRows(4, true));

        edit.findViewById(R.id.imgPreview).performClick();
        // The preview must get the bio as first passed in, with no action extra, which null stands
        // for here.
        RowActionsTest.assertOpened(edit, PreviewActivity.class, bio, null);
        edit.onBackPressed();
        assertTrue(edit.isFinishing());

        MySavedBio saved = Robolectric.buildActivity(MySavedBio.class).setup().get();
        RecyclerView list = saved.findViewById(R.id.recycleBio);
        // The saved screen loads its rows asynchronously: wait for one row, then idle so the row
        // view exists before its text is read.
        waitFor(() -> count(list) == 1);
        idleFrames();
        assertEquals("new text", rowText(list, 0));
    }

    @Test
    public void editHidesTagRowForABioWithoutTagsAndShowsAFavourite() {
        ResponseModel.Items bio = favBio(5, "plain", "");
        bio.setIsFav("yes");
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, withBio(EditActivity.class, bio)).setup().get();
        // An empty tag text hides the whole tag row, and a bio marked "yes" shows only the
        // remove-favourite button.
        assertEquals(View.GONE, edit.findViewById(R.id.layout).getVisibility());
        assertEquals(View.VISIBLE, edit.findViewById(R.id.imgDelFavraioute).getVisibility());
        assertEquals(View.GONE, edit.findViewById(R.id.imgFavraioute).getVisibility());
    }

    @Test
    public void previewShowsTheBioItWasGiven() {
        ResponseModel.Items bio = favBio(6, "as on a profile", "#style");
        bio.setPostby("ana");
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, withBio(PreviewActivity.class, bio)).setup().get();
        assertEquals("as on a profile", ((TextView) preview.findViewById(R.id.etBioText)).getText().toString());
        assertEquals("ana", ((TextView) preview.findViewById(R.id.tvProfileName)).getText().toString());
    }

    @Test
    public void eachFindHashTagButtonOpensItsOwnTag() {
        FindHashTagActivity find = Robolectric.buildActivity(FindHashTagActivity.class).setup().get();
        View anyTag = find.findViewById(R.id.tvLove);
        ViewGroup grid = (ViewGroup) anyTag.getParent();
        // All 56 tag buttons share one parent; the set size checked after the loop shows that each
        // opens a distinct tag equal to its own label.
        assertEquals(56, grid.getChildCount());
        Set<String> tags = new HashSet<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView button = (TextView) grid.getChildAt(i);
            // Each click records one start, and getNextStartedActivity takes it off the queue, so
            // the loop reads the starts in click order.
            button.performClick();
            Intent intent = shadowOf(find).getNextStartedActivity();
            assertEquals(HashTagBioActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(button.getText().toString(), intent.getStringExtra("tag"));
            tags.add(intent.getStringExtra("tag"));
        }
        assertEquals(56, tags.size());
    }

    @Test
    public void hashTagBiosListsTagMatchesUnderTheTagTitle() {
        // Only bio 1 has #ride among its comma-separated tags, so exactly one row is expected.
        bios.add(bio(1, "bike one", "#bike,#ride", "Home", "Eng", "1"));
        bios.add(bio(2, "cute one", "#cute", "Home", "Eng", "0"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HashTagBioActivity.class).putExtra("tag", "#ride");
        HashTagBioActivity screen = Robolectric.buildActivity(HashTagBioActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycleBio);
        waitFor(() -> count(list) == 1);
        idleFrames();
        assertEquals("bike one", rowText(list, 0));
        assertEquals("#ride", ((TextView) screen.findViewById(R.id.titleToolbar)).getText().toString());
    }

    @Test
    public void hashTagBiosToastsWhenNoneMatchServerFailsOrOffline() {
        bios.add(bio(1, "bike one", "#bike", "Home", "Eng", "1"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HashTagBioActivity.class).putExtra("tag", "#karma");
        HashTagBioActivity screen = Robolectric.buildActivity(HashTagBioActivity.class, intent).setup().get();
        // The server answers 200 with one bio whose tag does not match, which must give the
        // empty-result toast and an empty list.
        waitFor(() -> "No Bios Found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, count(screen.findViewById(R.id.recycleBio)));

        // Every later request gets status 500 with the same body, which must give the error toast.
        status = 500;
        Robolectric.buildActivity(HashTagBioActivity.class, intent).setup();
        waitFor(() -> "Something Went Wrong".equals(ShadowToast.getTextOfLatestToast()));

        goOffline();
        Robolectric.buildActivity(HashTagBioActivity.class, intent).setup();
        // Checked without waiting: the offline check runs during setup, before any request could
        // be sent.
        assertEquals("No Internet Connection..!", ShadowToast.getTextOfLatestToast());
        // Two requests in all, one for the no-match load and one for the 500 load; the offline
        // screen sends none.
        assertEquals(2, requestCount());
    }

    @Test
    public void myFavoritesListsFavouritesAndRemovingDropsTheRow() {
        ResponseModel.Items first = favBio(1, "fav one", "#love");
        ResponseModel.Items second = favBio(2, "fav two", "#cute");
        store(first, false);
        store(second, false);
        // Bio 2 also goes into the saved table, to show that removing it as a favourite leaves the
        // saved row alone.
        store(second, true);
        MyFavActivity fav = Robolectric.buildActivity(MyFavActivity.class).setup().get();
        RecyclerView list = fav.findViewById(R.id.recycleBio);
        waitFor(() -> count(list) == 2);
        idleFrames();
        assertEquals("fav one", rowText(list, 0));

        View remove = row(list, 1).findViewById(R.id.imgDelFavraioute);
        remove.performClick();
        // Clicking the same remove button twice must drop only one row: one row stays in the list.
        remove.performClick();
        assertEquals(1, count(list));
        assertEquals(0, storedRows(2, false));
        assertEquals(1, storedRows(2, true));

        row(list, 0).findViewById(R.id.imgCopy).performClick();
        assertEquals("Bio Copied", ShadowToast.getTextOfLatestToast());
        row(list, 0).findViewById(R.id.imgPreview).performClick();
        RowActionsTest.assertOpened(fav, PreviewActivity.class, first, null);
        row(list, 0).findViewById(R.id.imgEdit).performClick();
        // Edit must get the same bio with the action "edit".
        RowActionsTest.assertOpened(fav, EditActivity.class, first, "edit");
    }

    @Test
    public void databaseUpgradeLeavesEmptyWorkingTables() {
        store(favBio(1, "old fav", "#love"), false);
        DBHelper helper = new DBHelper(RuntimeEnvironment.getApplication());
        // Runs the upgrade from version 1 to 2 by hand; the favourite table must be empty
        // afterwards and still accept new rows.
        helper.onUpgrade(helper.getWritableDatabase(), 1, 2);
        helper.close();
        assertEquals(0, storedRows(1, false));
        store(favBio(2, "new fav", "#cute"), false);
        assertEquals(1, storedRows(2, false));
    }

    @Test
    public void mySavedBiosListsSavedRowsWithTheirActions() {
        ResponseModel.Items bio = favBio(9, "saved one", "#karma");
        store(bio, true);
        MySavedBio saved = Robolectric.buildActivity(MySavedBio.class).setup().get();
        RecyclerView list = saved.findViewById(R.id.recycleBio);
        waitFor(() -> count(list) == 1);
        idleFrames();
        // checkRowActions presses the row's actions, and its favourite click must toast "Added To
        // Favorite"; the saved row must still be there afterwards.
        RowActionsTest.checkRowActions(saved, list, 0, bio, "Added To Favorite");
        assertEquals(1, storedRows(9, true));
    }

    @Test
    public void emptyFavoritesAndSavedToastNoBios() {
        Robolectric.buildActivity(MyFavActivity.class).setup();
        waitFor(() -> "No Bios Found".equals(ShadowToast.getTextOfLatestToast()));
        // Clears the toast so the second wait cannot pass on the toast left by the favourites
        // screen.
        ShadowToast.reset();
        Robolectric.buildActivity(MySavedBio.class).setup();
        waitFor(() -> "No Bios Found".equals(ShadowToast.getTextOfLatestToast()));
    }
}
