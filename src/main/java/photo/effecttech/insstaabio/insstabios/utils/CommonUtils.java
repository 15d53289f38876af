/*
 * Every method is static and keeps no state of its own; the only persistent state is the private
 * SharedPreferences file bio_prefs, which holds the chosen gender and a flag set once the first
 * visit is done. The launcher reads the flag to pick the first screen, and the gender choice
 * screen writes both values. Sharing builds a plain-text send intent wrapped in a chooser.
 */
package photo.effecttech.insstaabio.insstabios.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.recyclerview.widget.RecyclerView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import photo.effecttech.insstaabio.insstabios.R;

/**
 * Helpers shared by the screens: assets, sharing, network state, the loading dialog, list
 * animations and the stored first-run choices.
 */
public class CommonUtils {

    private static final String PREFS = "bio_prefs";
    private static final String KEY_GENDER = "gender";
    private static final String KEY_FIRST_VISIT = "first_visit_done";

    /**
     * Reads the whole asset into memory in 4096-byte chunks and decodes it as UTF-8; a missing
     * file throws IOException from open. For example a 10,000-byte asset takes reads of 4096, 4096
     * and 1808 bytes before read returns -1.
     */
    public static String loadJSONFromAsset(Context context, String fileName) throws IOException {
        InputStream is = context.getAssets().open(fileName);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = is.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        is.close();
        return out.toString("UTF-8");
    }

    public static void shareBio(Context context, String bio) {
        // ACTION_SEND with a text/plain type; the chooser lets the user pick any app that accepts
        // shared text.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, bio);
        context.startActivity(Intent.createChooser(intent, "Share Bio"));
    }

    public static void shareApp(Context context) {
        // Reuses the bio share path, so the app link goes through the same chooser, built from
        // this app's package name.
        shareBio(context, "Find bios for your profile: https://play.google.com/store/apps/details?id=" + context.getPackageName());
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which this reads as
        // offline; the tests' goOffline sets exactly that case.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static ProgressDialog showLoadingDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("Loading...");
        // Not cancelable, so the caller must dismiss the returned dialog on every outcome, success
        // and failure alike, or the screen stays blocked.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    public static void layoutAnimation(RecyclerView recyclerView) {
        animate(recyclerView, R.anim.fade_in);
    }

    public static void layoutAnimationSlideRight(RecyclerView recyclerView) {
        animate(recyclerView, R.anim.slide_in);
    }

    private static void animate(RecyclerView recyclerView, int anim) {
        // The controller animates each child on the next layout pass; scheduleLayoutAnimation
        // makes it run again even when the list has already been laid out.
        recyclerView.setLayoutAnimation(new LayoutAnimationController(AnimationUtils.loadAnimation(recyclerView.getContext(), anim)));
        recyclerView.scheduleLayoutAnimation();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** "BOY", "GIRL" or "BOTH"; "BOTH" until a choice is stored. */
    public static String getSelectedGender(Context context) {
        return prefs(context).getString(KEY_GENDER, "BOTH");
    }

    public static void addSelectedGender(Context context, String gender) {
        prefs(context).edit().putString(KEY_GENDER, gender).apply();
    }

    /**
     * apply writes to disk in the background, but the in-memory preferences change at once, so
     * isFirstVisit sees the new value immediately.
     */
    public static void markFirstVisit(Context context) {
        prefs(context).edit().putBoolean(KEY_FIRST_VISIT, true).apply();
    }

    public static boolean isFirstVisit(Context context) {
        // Inverted flag: it stays false until markFirstVisit runs, so a fresh install reports a
        // first visit.
        return !prefs(context).getBoolean(KEY_FIRST_VISIT, false);
    }
}
