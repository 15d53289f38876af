/*
 * Displays the popular bios that HomeActivity delivers through onPopDataReceived. Rows offer the
 * same actions as the latest list: share, copy, preview, edit, and adding or removing favorites
 * through DBAdapter. The fragment registers with its host in onCreate and builds a new adapter for
 * each list it receives. saveBio writes a single item through the Room DAO from DatabaseClient,
 * not through DBAdapter.
 */
package photo.effecttech.insstaabio.insstabios.fragments;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import photo.effecttech.insstaabio.insstabios.R;
import photo.effecttech.insstaabio.insstabios.adapter.BioAdapter;
import photo.effecttech.insstaabio.insstabios.adapter.BioWithNativAddAdapter;
import photo.effecttech.insstaabio.insstabios.custom.FBPreLoadAds;
import photo.effecttech.insstaabio.insstabios.database.DBAdapter;
import photo.effecttech.insstaabio.insstabios.interfaces.OnItemClickListener;
import photo.effecttech.insstaabio.insstabios.model.ResponseModel;
import photo.effecttech.insstaabio.insstabios.roomdatabase.DatabaseClient;
import photo.effecttech.insstaabio.insstabios.utils.CommonUtils;
import photo.effecttech.insstaabio.insstabios.view.EditActivity;
import photo.effecttech.insstaabio.insstabios.view.HomeActivity;
import photo.effecttech.insstaabio.insstabios.view.PreviewActivity;

public class PopularBioFragment extends Fragment implements HomeActivity.OnPopularDataListner {

    ProgressDialog loading;
    /**
     * Holds the list last passed to onPopDataReceived. Row callbacks look items up in it by
     * position.
     */
    public ArrayList<ResponseModel.Items> responseModelArrayList;
    HomeActivity activity;
    RecyclerView recyclerView;

    private TrendingBioViewModel bioViewModel;
    private BioAdapter bioAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException unless the host is a HomeActivity.
        activity = (HomeActivity) getActivity();
        // Registered before onCreateView creates recyclerView, so the activity must not call
        // onPopDataReceived until the view exists.
        activity.setPopularDataListener(PopularBioFragment.this);
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bio, container, false);
        bindView(view);

        return view;
    }

    private void bindView(View view) {
        // Stored as a field because the adapter is attached later, when the data arrives.
        recyclerView = view.findViewById(R.id.recycleBio);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * The insert runs in doInBackground because Room rejects database work on the main thread by
     * default. onPostExecute then shows the toast on the main thread. getActivity() is read inside
     * the task, so the fragment must still be attached when the task runs.
     */
    private void saveBio(ResponseModel.Items data) {
        class SaveBioAsync extends AsyncTask<Void, Void, Void> {
            @Override
            protected Void doInBackground(Void... voids) {
                DatabaseClient.getInstance(getActivity()).getAppDatabase().taskDao().insert(data);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                Toast.makeText(getActivity(), "Saved", Toast.LENGTH_LONG).show();
            }
        }
        // A new task is created for each call because an AsyncTask instance can be executed only
        // once.
        new SaveBioAsync().execute();
    }

    /**
     * Hands the intent to FBPreLoadAds with a listener that only logs. This method never calls
     * startActivity itself.
     */
    private void LoadAd(Intent intent){
        new FBPreLoadAds().ShowIntertistialWithIntentAds(activity, intent, new FBPreLoadAds.OnIntertistialAdsListner() {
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

    /**
     * Uses recyclerView from bindView, so this must come after onCreateView. The field keeps the
     * caller's list reference as is.
     */
    @Override
    public void onPopDataReceived(ArrayList<ResponseModel.Items> data) {
        responseModelArrayList=data;
        recyclerView.setAdapter(new BioWithNativAddAdapter(getActivity(),data,new OnItemClickListener() {
            @Override
            public void onPreviewButtonClick(View v, int position) {
                // putExtra needs ResponseModel.Items to be Parcelable or Serializable to carry it
                // as "model".
                LoadAd(new Intent(getActivity(), PreviewActivity.class).putExtra("model", responseModelArrayList.get(position)));
                // Called right after LoadAd returns, whatever stage the ad path has reached.
                getActivity().overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_top);
            }

            @Override
            public void onShareButtonClick(View v, int position) {
                // Only the bio text is shared.
                CommonUtils.shareBio(getActivity(), responseModelArrayList.get(position).getBiotext());
            }

            @Override
            public void onFavButtonClick(View v, int position) {
                // Each tap opens and closes its own DBAdapter. addItems inserts a fresh row each
                // time, so repeated taps leave several favorite rows with one id.
                DBAdapter db = new DBAdapter(getActivity()).openDB();
                if (db.addItems(responseModelArrayList.get(position)) == 1) {
                    Toast.makeText(activity, "Added", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(activity, "Something Went Wrong", Toast.LENGTH_LONG).show();
                }
                db.closeDB();

            }
            @Override
            public void onDeleteFavButtonClick(View v, int position) {

                DBAdapter db = new DBAdapter(getActivity()).openDB();
                // Deletes all favorite rows with this id in one statement. The toast shows even
                // when no row matched.
                db.deleteFav(responseModelArrayList.get(position).getId());
                db.closeDB();
                Toast.makeText(activity, "Removed From Favorite", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCopyButtonClick(View v, int position) {
                // Replaces the system clipboard's content with the bio text, labelled "Copied
                // Text".
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Copied Text", responseModelArrayList.get(position).getBiotext());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(activity, "Bio Copied", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onEditButtonClick(View view, int position) {
                // "edit" in the "action" extra opens EditActivity for editing. A row tap sends
                // "view" with the same "model" extra.
                LoadAd(new Intent(getActivity(), EditActivity.class).putExtra("model", responseModelArrayList.get(position)).putExtra("action", "edit"));
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }

            @Override
            public void onItemClick(View view, int position) {
                // A plain row tap opens EditActivity with action "view".
                LoadAd(new Intent(getActivity(), EditActivity.class).putExtra("model", responseModelArrayList.get(position)).putExtra("action", "view"));
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        }
        ));
    }
}
