/*
 * Builds MainActivity with no bios given to the local server and checks the two tab titles in
 * order, that each page's list holds six bios, and that tapping the preview icon on the second row
 * of the second page starts PreviewActivity with that row's bio as the "model" extra.
 */
package photo.effecttech.insstaabio.insstabios;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import photo.effecttech.insstaabio.insstabios.model.ResponseModel;
import photo.effecttech.insstaabio.insstabios.view.PreviewActivity;

/** The bundled bios in two tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestBase {

    @Test
    public void tabsListTheBundledBiosAndPreviewOpensTheBioTapped() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the pager attach both fragments and lay out their lists before they are read.
        idleFrames();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Popular", tabs.getTabAt(0).getText().toString());
        assertEquals("Trending", tabs.getTabAt(1).getText().toString());

        List<Fragment> pages = main.getSupportFragmentManager().getFragments();
        assertEquals(2, pages.size());
        RecyclerView trending = pages.get(1).getView().findViewById(R.id.recycleBio);
        assertEquals(6, count(pages.get(0).getView().findViewById(R.id.recycleBio)));
        assertEquals(6, count(trending));

        // Row 1 is the second bio in the list; the click only records the start intent, which is
        // read back below.
        row(trending, 1).findViewById(R.id.imgPreview).performClick();
        Intent preview = shadowOf(main).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("Life is short, smile while you still have teeth.",
                ((ResponseModel.Items) preview.getSerializableExtra("model")).getBiotext());
    }
}
