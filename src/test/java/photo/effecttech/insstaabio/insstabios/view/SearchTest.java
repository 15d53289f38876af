/*
 * Builds SearchActivity with a "#bike" query and expects the bios whose tags hold it, in served
 * order, with the query kept in the open search box. Each later submit sends another request. A
 * query with no match or a server error only toasts and keeps the last list. Closing the search
 * finishes the activity. The steps share one activity and a growing request count, so their order
 * matters.
 */
package photo.effecttech.insstaabio.insstabios.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import photo.effecttech.insstaabio.insstabios.AppTestBase;
import photo.effecttech.insstaabio.insstabios.R;

/** SearchActivity: matching bios, a new query, no match, leaving on close. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends AppTestBase {

    @Test
    public void searchListsTagMatchesTakesNewQueryAndLeavesOnClose() {
        // Bios 1 and 3 both carry "#bike" despite different sections and genders, and both are
        // expected as rows.
        bios.add(bio(1, "rider", "#bike,#ride", "Home", "Eng", "1"));
        bios.add(bio(2, "sweet", "#cute", "Trending", "Hin", "0"));
        bios.add(bio(3, "biker girl", "#bike", "Popular", "Eng", "0"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("searchText", "#bike");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        RecyclerView list = search.findViewById(R.id.recycleBio);
        waitFor(() -> count(list) == 2);
        idleFrames();
        assertEquals("rider", rowText(list, 0));
        assertEquals("biker girl", rowText(list, 1));
        MaterialSearchView searchView = search.findViewById(R.id.search_view);
        EditText box = (EditText) searchView.getChildAt(0);
        assertTrue(searchView.isSearchOpen());
        assertEquals("#bike", box.getText().toString());

        box.setText("#cute");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> count(list) == 1);
        idleFrames();
        assertEquals("sweet", rowText(list, 0));

        box.setText("#nothing");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Three requests so far: the opening query, "#cute" and "#nothing". The toast comes once
        // the third has been answered.
        waitFor(() -> requestCount() == 3);
        waitFor(() -> "No Bios Found".equals(ShadowToast.getTextOfLatestToast()));
        // The no-match reply leaves "sweet" in place.
        assertEquals(1, count(list));

        status = 500;
        // Resubmits "#nothing" against a 500 reply; the list still holds the one earlier row.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> "Something Went Wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, count(list));

        assertFalse(search.isFinishing());
        // Closing the search view ends the screen rather than leaving it open with no query.
        searchView.closeSearch();
        assertTrue(search.isFinishing());
    }
}
