/*
 * Checks that a bio row's buttons act on that row's bio on Home's Trending list, in SearchActivity
 * and in HashTagBioActivity. checkRowActions runs copy, share, add favourite, remove favourite,
 * preview and edit in that order on one loaded row. Each screen test only has to serve bios, build
 * its screen and wait for the rows. The favourite toast text differs between screens, so it is
 * passed in. Home also covers tapping the text, the row and a tag chip.
 */
package photo.effecttech.insstaabio.insstabios.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import photo.effecttech.insstaabio.insstabios.AppTestBase;
import photo.effecttech.insstaabio.insstabios.R;
import photo.effecttech.insstaabio.insstabios.model.ResponseModel;
import photo.effecttech.insstaabio.insstabios.utils.CommonUtils;

/** The actions of a bio row on Home, Search and HashTag bios. */
@RunWith(RobolectricTestRunner.class)
public class RowActionsTest extends AppTestBase {

    /** Copy, share, add and remove favourite, preview and edit on one row, each on that row's bio. */
    static void checkRowActions(Activity host, RecyclerView list, int position, ResponseModel.Items bio, String favToast) {
        // The row is looked up once. The favourite checks read icon visibility on this same view,
        // so the icons must toggle in place.
        View row = row(list, position);
        row.findViewById(R.id.imgCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(bio.getBiotext(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Bio Copied", ShadowToast.getTextOfLatestToast());

        row.findViewById(R.id.imgShare).performClick();
        Intent chooser = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(bio.getBiotext(), ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        row.findViewById(R.id.imgFavraioute).performClick();
        // One stored row for the bio's id after adding and none after removing; the add icon hides
        // and the remove icon shows, then the reverse.
        assertEquals(1, storedRows(bio.getId(), false));
        assertEquals(favToast, ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, row.findViewById(R.id.imgFavraioute).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.imgDelFavraioute).getVisibility());

        row.findViewById(R.id.imgDelFavraioute).performClick();
        assertEquals(0, storedRows(bio.getId(), false));
        assertEquals("Removed From Favorite", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, row.findViewById(R.id.imgFavraioute).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.imgDelFavraioute).getVisibility());

        // Each getNextStartedActivity call takes one intent, so the preview intent is checked
        // before edit is clicked.
        row.findViewById(R.id.imgPreview).performClick();
        assertOpened(host, PreviewActivity.class, bio, null);
        row.findViewById(R.id.imgEdit).performClick();
        assertOpened(host, EditActivity.class, bio, "edit");
    }

    /**
     * Compares the started screen, the text of the bio passed as "model", and the "action" extra,
     * where null means no action was expected.
     */
    static void assertOpened(Activity host, Class<?> screen, ResponseModel.Items bio, String action) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(bio.getBiotext(), ((ResponseModel.Items) intent.getSerializableExtra("model")).getBiotext());
        assertEquals(action, intent.getStringExtra("action"));
    }

    @Test
    public void homeRowActionsTapAndHashtagChip() {
        // Comma-separated tags give this bio two chips. Bio 8 has none and is used below to rebind
        // the row.
        ResponseModel.Items bio = bio(7, "trend setter", "#style,#cute", "Trending", "Eng", "1");
        bios.add(bio);
        bios.add(bio(8, "no tags", "", "Trending", "Eng", "1"));
        CommonUtils.markFirstVisit(RuntimeEnvironment.getApplication());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.trendingBio).findViewById(R.id.recycleBio);
        idleFrames();
        // The wait is for both rows, then frames are idled so their holders exist.
        waitFor(() -> count(list) == 2);
        idleFrames();
        checkRowActions(home, list, 0, bio, "Added");

        // Tapping the text and tapping the row both open EditActivity in "view" mode, unlike the
        // edit button's "edit".
        row(list, 0).findViewById(R.id.etBioText).performClick();
        assertOpened(home, EditActivity.class, bio, "view");
        row(list, 0).performClick();
        assertOpened(home, EditActivity.class, bio, "view");

        RecyclerView chips = row(list, 0).findViewById(R.id.recyclerViewTagHorizontal);
        assertEquals(2, count(chips));
        // The second chip carries the second tag, "#cute", to HashTagBioActivity.
        row(chips, 1).performClick();
        Intent tag = shadowOf(home).getNextStartedActivity();
        assertEquals(HashTagBioActivity.class.getName(), tag.getComponent().getClassName());
        assertEquals("#cute", tag.getStringExtra("tag"));

        // The row's holder recycled for a bio without tags shows no chips of the bio before.
        ((RecyclerView.Adapter) list.getAdapter()).onBindViewHolder(list.findViewHolderForAdapterPosition(0), 1);
        assertEquals(0, count(chips));
    }

    @Test
    public void searchRowActions() {
        // Its "#bike" tag matches the search text, so it is the only row.
        ResponseModel.Items bio = bio(3, "ride on", "#bike", "Home", "Eng", "1");
        bios.add(bio);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("searchText", "#bike");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        RecyclerView list = search.findViewById(R.id.recycleBio);
        waitFor(() -> count(list) == 1);
        idleFrames();
        // Search shows "Added To Favorite" where Home shows "Added".
        checkRowActions(search, list, 0, bio, "Added To Favorite");
    }

    @Test
    public void hashTagRowActionsActOnTheRowTapped() {
        ResponseModel.Items second = bio(3, "second love", "#love", "Popular", "Eng", "0");
        // Only ids 1 and 3 carry "#love", so the second row of the list is id 3, "second love".
        bios.add(bio(1, "first love", "#love", "Home", "Eng", "1"));
        bios.add(bio(2, "not this", "#cute", "Home", "Eng", "1"));
        bios.add(second);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HashTagBioActivity.class).putExtra("tag", "#love");
        HashTagBioActivity screen = Robolectric.buildActivity(HashTagBioActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycleBio);
        waitFor(() -> count(list) == 2);
        idleFrames();
        checkRowActions(screen, list, 1, second, "Added To Favorite");
        // Id 2 sits at served position 1 but is not in this list; no favourite may be stored for
        // it.
        assertEquals(0, storedRows(2, false));
    }
}
