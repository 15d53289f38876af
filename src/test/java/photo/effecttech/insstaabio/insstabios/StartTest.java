/*
 * Walks the launch flow against the local server. The first test seeds four bios, one of them not
 * English, and each Home list must show only English bios of its own category, with both compared
 * ignoring case. The second test stores a gender and marks the first visit, so the launcher goes
 * straight to Home, whose filter menu title must show the stored gender.
 */
package photo.effecttech.insstaabio.insstabios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import photo.effecttech.insstaabio.insstabios.fragments.LatestBioFragment;
import photo.effecttech.insstaabio.insstabios.fragments.PopularBioFragment;
import photo.effecttech.insstaabio.insstabios.fragments.TrendingBioFragment;
import photo.effecttech.insstaabio.insstabios.model.ResponseModel;
import photo.effecttech.insstaabio.insstabios.utils.CommonUtils;
import photo.effecttech.insstaabio.insstabios.view.HomeActivity;
import photo.effecttech.insstaabio.insstabios.view.SelectGenderActivity;
import photo.effecttech.insstaabio.insstabios.view.SplashActivity;

/** The launcher (first visit), the gender choice and Home's three lists. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestBase {

    @Test
    public void firstVisitChoosesGenderAndFillsHomeLists() {
        bios.add(bio(1, "Latest one", "#love", "Home", "Eng", "1"));
        // Lower-case eng still counts as English, because assertShows ignores case.
        bios.add(bio(2, "Trending one", "#cute", "Trending", "eng", "0"));
        bios.add(bio(3, "Popular one", "#royal", "Popular", "Eng", "1"));
        // Same category as bio 1 but in Hindi, so the latest list must leave it out; this bio is
        // what tests the language filter.
        bios.add(bio(4, "Hindi one", "#love", "Home", "Hin", "1"));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent first = shadowOf(splash).getNextStartedActivity();
        assertEquals(SelectGenderActivity.class.getName(), first.getComponent().getClassName());
        // The launcher finishes itself, so going back from the next screen does not return to it.
        assertTrue(splash.isFinishing());

        SelectGenderActivity select = Robolectric.buildActivity(SelectGenderActivity.class, first).setup().get();
        // Advances the main looper by 1.1 s so the gender screen's delayed work, which sets the
        // count text checked next, has run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("10000+", ((TextView) select.findViewById(R.id.bioCount)).getText().toString());
        // Choosing both genders must store "BOTH", mark the first visit and open Home, as the
        // following asserts check.
        select.findViewById(R.id.BothLayout).performClick();
        Intent home = shadowOf(select).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(select.isFinishing());
        assertEquals("BOTH", CommonUtils.getSelectedGender(RuntimeEnvironment.getApplication()));
        assertTrue(!CommonUtils.isFirstVisit(RuntimeEnvironment.getApplication()));

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        idleFrames();
        RecyclerView popular = activity.findViewById(R.id.popularBio).findViewById(R.id.recycleBio);
        // Waits only for the popular list's adapter, which is set once its server response
        // arrives; the other two lists are read right after it.
        waitFor(() -> popular.getAdapter() != null);
        assertShows(((LatestBioFragment) fragment(activity, R.id.latestBio)).responseModelArrayList, "Home");
        assertShows(((TrendingBioFragment) fragment(activity, R.id.trendingBio)).responseModelArrayList, "Trending");
        assertShows(((PopularBioFragment) fragment(activity, R.id.popularBio)).responseModelArrayList, "Popular");
        // Beyond the fragment's data list, the popular list's adapter must actually show rows.
        assertTrue(count(popular) > 0);
    }

    @Test
    public void laterVisitOpensHomeWithTheStoredGender() {
        CommonUtils.addSelectedGender(RuntimeEnvironment.getApplication(), "GIRL");
        // With the first visit marked, the launcher must open Home instead of the gender screen.
        CommonUtils.markFirstVisit(RuntimeEnvironment.getApplication());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        idleFrames();
        MenuItem gender = ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menuFilter);
        // Home titles its filter menu item with the stored gender, "GIRL" here.
        assertEquals("GIRL", gender.getTitle().toString());
    }

    /** Non-empty, and every bio English and of the list's category. */
    private static void assertShows(List<ResponseModel.Items> shown, String category) {
        assertTrue(category, shown.size() > 0);
        for (ResponseModel.Items item : shown) {
            // A bio with a null category or language would throw here, which also fails the test.
            assertTrue(item.getCategory().equalsIgnoreCase(category) && item.getLang().equalsIgnoreCase("eng"));
        }
    }
}
