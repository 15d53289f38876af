/*
 * Each test gets a fresh MockWebServer whose dispatcher answers every request with the current
 * bios list wrapped in a ResponseModel as JSON and the current status code, and records the
 * request. The body is built when a request arrives, so tests add bios or change status before the
 * screen fires its request. BASE_URL is pointed at the server so Retrofit clients built afterwards
 * reach it. The remaining helpers drive the main looper, find rows in lists and count rows in the
 * local database.
 */
package photo.effecttech.insstaabio.insstabios;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import photo.effecttech.insstaabio.insstabios.database.DBAdapter;
import photo.effecttech.insstaabio.insstabios.model.ResponseModel;
import photo.effecttech.insstaabio.insstabios.network.ApiUtils;

/**
 * A local bio server on this machine serving the bios a test gives it (or the server that
 * -Dbio.server names), and waits for the app's asynchronous work.
 */
public abstract class AppTestBase {
    /**
     * JUnit makes a new instance for each test, so every test starts with its own server, bios
     * list and recorded requests.
     */
    protected final MockWebServer server = new MockWebServer();
    protected final List<ResponseModel.Items> bios = new ArrayList<>();
    protected final List<RecordedRequest> requests = new ArrayList<>();
    /**
     * volatile because the dispatcher reads it on the server's thread while the test writes it on
     * its own thread.
     */
    protected volatile int status = 200;

    @Before
    public void startServer() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // requests is a plain list shared with the test thread, so both this add and
                // requestCount lock it.
                synchronized (requests) {
                    requests.add(request);
                }
                ResponseModel body = new ResponseModel();
                // Copies bios at dispatch time and ignores the request path and parameters, so
                // every request gets the whole list and any filtering by tag, category or language
                // is up to the app.
                body.setArrayList(new ArrayList<>(bios));
                return new MockResponse().setResponseCode(status).setBody(new Gson().toJson(body));
            }
        });
        server.start();
        // When -Dbio.server is set, BASE_URL already came from it, so the app's requests go to
        // that server instead of this one.
        if (System.getProperty("bio.server") == null) {
            // Has to happen before any screen builds its Retrofit client, because getApiService
            // reads BASE_URL on each call.
            ApiUtils.BASE_URL = server.url("/").toString();
        }
    }

    @After
    public void stopServer() throws IOException {
        server.shutdown();
    }

    protected static void goOffline() {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network makes isNetworkAvailable return false for the rest of the test.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * Builds a bio with an empty poster name and a fixed date; boy is stored as text, such as the
     * "1" and "0" the tests pass.
     */
    protected static ResponseModel.Items bio(int id, String text, String tag, String category, String lang, String boy) {
        ResponseModel.Items item = new ResponseModel.Items();
        item.setId(id);
        item.setBiotext(text);
        item.setTag(tag);
        item.setCategory(category);
        item.setLang(lang);
        item.setBoy(boy);
        item.setPostby("");
        item.setDate("2020-01-01");
        return item;
    }

    protected int requestCount() {
        synchronized (requests) {
            return requests.size();
        }
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    protected static void waitFor(BooleanSupplier condition) {
        // The condition is checked before any idling, so one that already holds returns at once.
        // Idling after each sleep lets callbacks posted from background threads run on the main
        // looper.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            // Fails the test with "timed out" once 10,000 ms have passed since the call and the
            // condition still does not hold.
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    protected static void idleFrames() {
        // Advances the main looper's clock by 100 ms, running posted work such as layout passes
        // and animations that fall due in that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    protected static Fragment fragment(FragmentActivity activity, int id) {
        return activity.getSupportFragmentManager().findFragmentById(id);
    }

    protected static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, and reading
        // itemView then throws, so callers idle frames first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String rowText(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.etBioText)).getText().toString();
    }

    /** How many rows of the local database hold this bio id with the given flag column "yes". */
    protected static int storedRows(int id, boolean saved) {
        // Opens and closes its own DBAdapter, so it can be called between screen actions. The
        // saved flag picks getSavedList or getFavList, and column 0 of each row is compared with
        // the id.
        DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication()).openDB();
        Cursor cursor = saved ? db.getSavedList() : db.getFavList();
        int n = 0;
        while (cursor.moveToNext()) {
            // Duplicates are counted too, so a bio stored twice gives 2.
            n += cursor.getInt(0) == id ? 1 : 0;
        }
        cursor.close();
        db.closeDB();
        return n;
    }

    protected static int count(RecyclerView list) {
        // A list with no adapter yet, as before its load finishes, counts as 0 instead of
        // throwing.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
