package photo.effecttech.insstaabio.insstabios.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import photo.effecttech.insstaabio.insstabios.AppTestBase;
import photo.effecttech.insstaabio.insstabios.R;

/** Submit Bio sends the written bio to the bio server. */
@RunWith(RobolectricTestRunner.class)
public class SubmitBioTest extends AppTestBase {

    private SubmitBioActivity submit(String text) {
        SubmitBioActivity screen = Robolectric.buildActivity(SubmitBioActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.etBioText)).setText(text);
        screen.findViewById(R.id.btnSubmit).performClick();
        return screen;
    }

    @Test
    public void submittedBioReachesTheServerAndTheScreenCloses() throws Exception {
        SubmitBioActivity screen = submit("Dream big & work hard");
        waitFor(screen::isFinishing);
        assertEquals("Bio Submitted", ShadowToast.getTextOfLatestToast());
        assertEquals(1, requestCount());
        assertEquals("insert", requests.get(0).getRequestUrl().queryParameter("action"));
        assertEquals("Dream big & work hard", requests.get(0).getRequestUrl().queryParameter("bio"));
    }

    @Test
    public void emptyBioOrOfflineSendsNothing() {
        SubmitBioActivity screen = submit("   ");
        assertEquals("Please write a bio", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        goOffline();
        submit("offline bio");
        assertEquals("No Internet Connection..!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, requestCount());
    }

    @Test
    public void serverFailureKeepsTheScreenOpen() {
        status = 500;
        SubmitBioActivity screen = submit("kept");
        waitFor(() -> requestCount() == 1 && !screen.progressDialog.isShowing());
        assertFalse(screen.isFinishing());
        assertTrue(ShadowToast.shownToastCount() == 0);
    }
}
