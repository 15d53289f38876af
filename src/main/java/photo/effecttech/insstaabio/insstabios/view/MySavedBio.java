/*
 * Lists the bios from the saved table, using the same layout as the favorites screen but a
 * different title. onCreate starts the banner, prepares the RecyclerView and toolbar, and calls
 * getTasks. getTasks reads getSavedList on a background thread, builds ResponseModel.Items from
 * each row, and gives the list to a BioWithNativAddAdapter. Row buttons share or copy the bio, add
 * it to or remove it from favorites, or send a preview or edit intent through LoadAd to the
 * interstitial helper. Back finishes the screen with a slide.
 */
package photo.effecttech.insstaabio.insstabios.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;

import java.util.ArrayList;
import java.util.List;

import photo.effecttech.insstaabio.insstabios.R;
import photo.effecttech.insstaabio.insstabios.adapter.BioWithNativAddAdapter;
import photo.effecttech.insstaabio.insstabios.custom.Custom_Bannerad;
import photo.effecttech.insstaabio.insstabios.custom.FBPreLoadAds;
import photo.effecttech.insstaabio.insstabios.database.DBAdapter;
import photo.effecttech.insstaabio.insstabios.interfaces.OnItemClickListener;
import photo.effecttech.insstaabio.insstabios.model.ResponseModel;
import photo.effecttech.insstaabio.insstabios.utils.CommonUtils;

public class MySavedBio extends Activity {
    RecyclerView recyclerView;
    /**
     * Built in loadAd and held here for the lifetime of the screen.
     */
    private Custom_Bannerad common_bannerad;
    static {
        // Runs once when the class is loaded, before any instance exists, and turns on AppCompat
        // support for vector drawables referenced from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the favorites layout; only the toolbar title set below tells the two screens
        // apart.
        setContentView(R.layout.activity_my_fav);
        loadAd();

        recyclerView=findViewById(R.id.recycleBio);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView title = findViewById(R.id.titleToolbar);
        title.setText("My Saved Bios");
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp));
        // Both the toolbar arrow and the device back key end in onBackPressed.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        getTasks();



    }

    private void loadAd() {

        NativeAdLayout adContainer = findViewById(R.id.banner_container);
        common_bannerad  = new Custom_Bannerad();

        // The banner goes into banner_container and gets the application context, not the
        // activity.
        common_bannerad.loadbannerad(getApplicationContext(),adContainer);
    }

    private void getTasks() {
        // A local class, so the callbacks reach MySavedBio.this and recyclerView without extra
        // fields. The annotation suppresses the lint warning that the task holds the activity.
        @SuppressLint("StaticFieldLeak") class GetTasks extends AsyncTask<Void, Void, List<ResponseModel.Items>> {

            @Override
            public List<ResponseModel.Items> doInBackground(Void... voids) {
                ArrayList<ResponseModel.Items> tasks=new ArrayList<>();

                DBAdapter db = new DBAdapter(MySavedBio.this);
                db.openDB();
                Cursor cursor = db.getSavedList();
                while (cursor.moveToNext()) {

                    ResponseModel.Items item = new ResponseModel.Items();
                    item.setId(cursor.getInt(0));
                    item.setBiotext(cursor.getString(1));
                    item.setBoy(cursor.getString(2));
                    item.setLang(cursor.getString(3));
                    item.setPostby(cursor.getString(4));
                    item.setCategory(cursor.getString(5));
                    item.setTag(cursor.getString(6));
                    item.setDate(cursor.getString(7));
                    item.setIsFav(cursor.getString(8));
                    tasks.add(item);
                }
                // The cursor is closed first, then the database connection.
                cursor.close();
                db.closeDB();
                return tasks;
            }

            @Override
            public void onPostExecute(final List<ResponseModel.Items> list) {
                super.onPostExecute(list);

                BioWithNativAddAdapter adapter=new BioWithNativAddAdapter(MySavedBio.this, list, new OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int position) {

                    }

                    @Override
                    public void onShareButtonClick(View view, int position) {
                        // Sends only the bio text to CommonUtils.shareBio.
                        CommonUtils.shareBio(MySavedBio.this,list.get(position).getBiotext());
                    }

                    @Override
                    public void onFavButtonClick(View view, int position) {
                        DBAdapter db=new DBAdapter(MySavedBio.this);
                        db.openDB();
                        // Copies the tapped saved bio into favorites. A return value of exactly 1
                        // counts as success; any other value, such as 0 or -1, shows the error
                        // toast.
                        if (db.addItems(list.get(position)) == 1) {
                            Toast.makeText(MySavedBio.this, "Added To Favorite", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(MySavedBio.this, "Something Went Wrong",Toast.LENGTH_LONG).show();
                        }
                        // The database is closed whichever toast was shown.
                        db.closeDB();
                    }

                    @Override
                    public void onPreviewButtonClick(View view, int position) {
                        LoadAd(new Intent(MySavedBio.this, PreviewActivity.class)
                                .putExtra("model",list.get(position)));

                        overridePendingTransition(R.anim.slide_in_top,R.anim.slide_out_top);
                    }

                    @Override
                    public void onDeleteFavButtonClick(View view, int position) {
                        DBAdapter db = new DBAdapter(MySavedBio.this);
                        db.openDB();
                        // Deletes the favorite record whose id matches the tapped item, using a
                        // DBAdapter opened for this call alone.
                        db.deleteFav(list.get(position).getId());
                        db.closeDB();
                        Toast.makeText(MySavedBio.this, "Removed From Favorite", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onCopyButtonClick(View view, int position) {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // The bio text replaces the current clipboard contents as a plain-text
                        // clip labelled "Copied Text".
                        ClipData clip = ClipData.newPlainText("Copied Text", list.get(position).getBiotext());
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(MySavedBio.this, "Bio Copied", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onEditButtonClick(View view, int position) {
                        // Passes the item as "model" and "edit" as "action" to the edit screen
                        // through LoadAd, then requests a side slide.
                        LoadAd(new Intent(MySavedBio.this, EditActivity.class)
                                .putExtra("model",list.get(position))
                                .putExtra("action","edit"));
                        overridePendingTransition(R.anim.slide_in,R.anim.slide_out);
                    }
                });

                // Zero saved bios leaves the RecyclerView without an adapter and shows the toast
                // instead.
                if (list.size() > 0) {
                    recyclerView.setAdapter(adapter);
                    CommonUtils.layoutAnimation(recyclerView);
                } else {
                    Toast.makeText(MySavedBio.this, "No Bios Found", Toast.LENGTH_LONG).show();
                }

            }
        }

        // doInBackground runs first, and its list then goes to onPostExecute.
        new GetTasks().execute();
    }

    private void LoadAd(final Intent intent) {

        // This activity and the target intent go to FBPreLoadAds.ShowIntertistialWithIntentAds.
        // Each listener callback only writes a log line under the tag "msg".
        new FBPreLoadAds().ShowIntertistialWithIntentAds(this, intent, new FBPreLoadAds.OnIntertistialAdsListner() {
            @Override
            public void onAdsDismissed() {
                Log.w("msg","Interstitial ad dismissed.");
            }

            @Override
            public void onAdsLoaded() {
                Log.w("msg","Interstitial ad displayed.");
            }

            @Override
            public void onAdsFailedToLoad(int errorCode) {
                Log.e("msg","Interstitial ad failed to load: " + errorCode);
            }

            @Override
            public void onAllEmpty() {
                Log.e("msg","Interstitial ad failed to load!");
            }

            @Override
            public void onAdClicked() {
                Log.w("msg","Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression() {
                Log.w("msg","Interstitial ad impression logged!");
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Finishing first lets the following transition animate this screen out.
        finish();
        overridePendingTransition(R.anim.slide_in,R.anim.slide_out);
    }

}
