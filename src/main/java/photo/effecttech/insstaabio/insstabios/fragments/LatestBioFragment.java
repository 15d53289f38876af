/*
 * Displays the latest bios that HomeActivity pushes to it and wires up each row's buttons. In
 * onCreate it registers itself with the host activity. The activity later calls
 * onLatestDataReceived, which keeps the list and attaches a fresh adapter. Row buttons share,
 * copy, preview or edit the item at that position, or add it to or remove it from the favorites
 * stored through DBAdapter. Preview, edit and row taps all go through LoadAd.
 */
package photo.effecttech.insstaabio.insstabios.fragments;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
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
import photo.effecttech.insstaabio.insstabios.utils.CommonUtils;
import photo.effecttech.insstaabio.insstabios.view.EditActivity;
import photo.effecttech.insstaabio.insstabios.view.HomeActivity;
import photo.effecttech.insstaabio.insstabios.view.PreviewActivity;

public class LatestBioFragment extends Fragment implements HomeActivity.OnLatestDataListner {

    /**
     * Holds the list last passed to onLatestDataReceived. Every callback looks items up in it by
     * position.
     */
    public ArrayList<ResponseModel.Items> responseModelArrayList;
    HomeActivity activity;
    ProgressDialog loading;
    RecyclerView recyclerView;

    private TrendingBioViewModel bioViewModel;
    private BioAdapter bioAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the host is not a HomeActivity, so this fragment
        // can only live there.
        activity = (HomeActivity) getActivity();
        // Registration happens before onCreateView builds recyclerView, so the activity must not
        // deliver data until the view exists.
        activity.setLatestDataListener(LatestBioFragment.this);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bio, container, false);
        bindView(view);

        return view;
    }

    private void bindView(View view) {
        // Kept as a field because the data arrives later, in onLatestDataReceived.
        recyclerView = view.findViewById(R.id.recycleBio);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }


    /**
     * Passes the intent to FBPreLoadAds. No startActivity call appears here, so opening the target
     * screen depends on that call. The listener's callbacks only log.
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
     * Needs recyclerView, which bindView sets, so this must be called after onCreateView. The
     * field keeps the caller's list reference as is.
     */
    @Override
    public void onLatestDataReceived(ArrayList<ResponseModel.Items> data) {
        responseModelArrayList = data;

        recyclerView.setAdapter(new BioWithNativAddAdapter(getActivity(),data,new OnItemClickListener() {
            @Override
            public void onShareButtonClick(View v, int position) {
                // Shares only the bio text, not the item's other fields.
                CommonUtils.shareBio(getActivity(), responseModelArrayList.get(position).getBiotext());
            }

            @Override
            public void onPreviewButtonClick(View v, int position) {
                LoadAd(new Intent(getActivity(), PreviewActivity.class).putExtra("model", responseModelArrayList.get(position)));
                getActivity().overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_top);
            }

            @Override
            public void onFavButtonClick(View v, int position) {

                // Each tap opens its own DBAdapter and closes it afterwards. addItems inserts a
                // new row every time, so tapping twice stores two favorite rows with the same id.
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
                // Removes every favorite row with this id, so duplicates from repeated adds go
                // together. The toast appears whether or not any row matched.
                db.deleteFav(responseModelArrayList.get(position).getId());
                db.closeDB();
                Toast.makeText(activity, "Removed From Favorite", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCopyButtonClick(View v, int position) {
                // Puts the plain bio text on the system clipboard under the label "Copied Text",
                // replacing whatever was there.
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Copied Text", responseModelArrayList.get(position).getBiotext());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(activity, "Bio Copied", Toast.LENGTH_LONG).show();
            }

            @Override
                public void onEditButtonClick(View view, int position) {
                // The "action" extra tells EditActivity how to open the item: "edit" here, "view"
                // for a row tap. Both carry the item as "model".
                LoadAd(new Intent(getActivity(), EditActivity.class).putExtra("model", responseModelArrayList.get(position)).putExtra("action", "edit"));
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                }

            @Override
            public void onItemClick(View view, int position) {
                // Tapping the row itself opens the same screen, but with action "view".
                LoadAd(new Intent(getActivity(), EditActivity.class).putExtra("model", responseModelArrayList.get(position)).putExtra("action", "view"));
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        }
        ));



    }
}
