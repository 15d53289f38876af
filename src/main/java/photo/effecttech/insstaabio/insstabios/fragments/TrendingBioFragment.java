/*
 * Shows the trending bios that HomeActivity delivers in a list and turns each row action into
 * work. Those actions open the edit or preview screen through an interstitial ad, copy, share, or
 * add and remove favourites in the local database. The fragment registers as HomeActivity's
 * trending-data listener in onCreate and sets up the list in onCreateView. The list gets an
 * adapter only when onTrendingDataReceived is called, and every row callback looks up its item by
 * position in the list passed with that call.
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

public class TrendingBioFragment extends Fragment implements HomeActivity.OnTrendingDataListner {
    HomeActivity activity;
    RecyclerView recyclerView;
    ProgressDialog loading;
    private TrendingBioViewModel bioViewModel;
    /**
     * Holds the last list received through onTrendingDataReceived and stays null until then. The
     * row callbacks don't read this field: the parameter of the same name shadows it, so they use
     * the list from the call that built the adapter.
     */
    public ArrayList<ResponseModel.Items> responseModelArrayList;

    private BioAdapter bioAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be HomeActivity, because this cast throws ClassCastException for any other
        // activity and the next line needs its setTrendingDataListener.
        activity=(HomeActivity) getActivity();
        activity.setTrendingDataListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_bio, container, false);
        bindView(view);

        return view;
    }


    private void bindView(View view) {
        recyclerView = view.findViewById(R.id.recycleBio);
          // A vertical LinearLayoutManager is set here, but no adapter is attached until trending
          // data arrives.
          recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }




    /**
     * Inserts one item through Room on a background thread, since Room rejects queries on the main
     * thread by default, then toasts from onPostExecute on the main thread. The DAO's insert
     * decides what a repeated id does.
     */
    private void saveBio(final ResponseModel.Items model){
        class SaveBioAsync extends AsyncTask<Void, Void, Void> {
            @Override
            protected Void doInBackground(Void... voids) {
                DatabaseClient.getInstance(getActivity()).getAppDatabase()
                        .taskDao()
                        .insert(model);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                Toast.makeText(getActivity(), "Saved", Toast.LENGTH_LONG).show();
            }
        }
        new SaveBioAsync().execute();
    }

    /**
     * Hands the intent to FBPreLoadAds with a listener whose callbacks only write to the log under
     * the tag msg. This method never starts the intent itself, so opening the target screen is
     * left to that call.
     */
    private void LoadAd(Intent intent) {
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
                Log.e("msg", "Interstitial ad failed to load: "+errorCode);
            }

            @Override
            public void onAllEmpty() {
                Log.e("msg", "Interstitial ad failed to load!");
            }

            @Override
            public void onAdClicked() {
                Log.w("msg", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression() {
                Log.w("msg", "Interstitial ad impression logged!");
            }
        });

    }

    @Override
    public void onTrendingDataReceived(ArrayList<ResponseModel.Items> responseModelArrayList) {
        this.responseModelArrayList=responseModelArrayList;
        // Each call replaces the adapter with a new one over the given list, so rows and callbacks
        // follow the latest delivery. recyclerView is assigned only in bindView, so this must not
        // run before onCreateView.
        recyclerView.setAdapter(new BioWithNativAddAdapter(getActivity(), responseModelArrayList, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The item goes as a Serializable extra under model, and this differs from the
                // edit button only in the action extra: view here, edit there.
                LoadAd(new Intent(getActivity(),EditActivity.class).putExtra("model",responseModelArrayList.get(position)).putExtra("action","view"));
                getActivity().overridePendingTransition(R.anim.slide_in,R.anim.slide_out);
            }

            @Override
            public void onEditButtonClick(View view, int position) {
                LoadAd(new Intent(getActivity(),EditActivity.class).putExtra("model",responseModelArrayList.get(position)).putExtra("action","edit"));
                getActivity().overridePendingTransition(R.anim.slide_in,R.anim.slide_out);
            }

            @Override
            public void onCopyButtonClick(View view, int position) {
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // Creates a new text clip to put on the clipboard
                ClipData clip = ClipData.newPlainText("Copied Text", responseModelArrayList.get(position).getBiotext());
                // Set the clipboard's primary clip.
                clipboard.setPrimaryClip(clip);
                Toast.makeText(activity,"Bio Copied",Toast.LENGTH_LONG).show();
            }

            @Override
            public void onDeleteFavButtonClick(View view, int position) {
                // A DBAdapter is opened and closed around each click, so no connection is held
                // between taps, and the favourite is matched by the item's integer id.
                DBAdapter dbAdapter=new DBAdapter(getActivity()).openDB();
                dbAdapter.deleteFav(responseModelArrayList.get(position).getId());
                dbAdapter.closeDB();
                Toast.makeText(activity,"Removed From Favorite",Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFavButtonClick(View view, int position) {
                DBAdapter dbAdapter=new DBAdapter(getActivity()).openDB();
                // A return value of 1 from addItems counts as success and any other value shows
                // the failure toast; the adapter is closed after either toast.
                if(dbAdapter.addItems(responseModelArrayList.get(position)) == 1) {
                    Toast.makeText(activity, "Added", Toast.LENGTH_LONG).show();
                }else{
                    Toast.makeText(activity, "Something Went Wrong", Toast.LENGTH_LONG).show();
                }
                dbAdapter.closeDB();
            }

            @Override
            public void onShareButtonClick(View view, int position) {
                CommonUtils.shareBio(getActivity(),responseModelArrayList.get(position).getBiotext());
            }

            @Override
            public void onPreviewButtonClick(View view, int position) {
                // Preview sends only the model, with no action extra, and uses the top slide
                // animations instead of the side ones.
                LoadAd(new Intent(getActivity(),PreviewActivity.class).putExtra("model",responseModelArrayList.get(position)));
                getActivity().overridePendingTransition(R.anim.slide_in_top,R.anim.slide_out_top);
            }
        }));
    }
}
