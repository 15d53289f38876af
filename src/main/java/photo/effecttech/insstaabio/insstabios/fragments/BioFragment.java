/*
 * Displays bios that BioViewModel reads from a bundled JSON asset. The fragment gets the view
 * model and observes its list. On each update it stores the list in bioList and attaches a new
 * adapter whose callbacks read from that same list. A preview tap sends a PreviewActivity intent
 * carrying the chosen item through LoadAd to FBPreLoadAds.
 */
package photo.effecttech.insstaabio.insstabios.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import photo.effecttech.insstaabio.insstabios.R;
import photo.effecttech.insstaabio.insstabios.adapter.BioAdapter;
import photo.effecttech.insstaabio.insstabios.adapter.BioWithNativAddAdapter;
import photo.effecttech.insstaabio.insstabios.custom.FBPreLoadAds;
import photo.effecttech.insstaabio.insstabios.interfaces.OnItemClickListener;
import photo.effecttech.insstaabio.insstabios.model.ResponseModel;
import photo.effecttech.insstaabio.insstabios.view.PreviewActivity;

/**
 * Shows the bundled list through BioWithNativAddAdapter. Of the click callbacks, only preview does
 * anything.
 */
public class BioFragment extends Fragment {

    /**
     * Replaced on every LiveData update. Callbacks index it by adapter position, so it must be the
     * same list the current adapter was built from.
     */
    public List<ResponseModel.Items> bioList;

    private BioViewModel bioViewModel;
    private BioAdapter bioAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bio, container, false);
        bindView(view);

        return view;
    }


    private void bindView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recycleBio);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The view model is scoped to this fragment, so the list it holds outlives configuration
        // changes and getBio loads the asset only once per view model.
        bioViewModel = ViewModelProviders.of(BioFragment.this).get(BioViewModel.class);
        // The observer is tied to the fragment view's lifecycle, so it goes with the view it
        // updates.
        bioViewModel.getBio().observe(getViewLifecycleOwner(), new Observer<List<ResponseModel.Items>>() {
            @Override
            public void onChanged(List<ResponseModel.Items> popularBioModelList) {
                // Saving the list before building the adapter keeps bioList.get(position) in step
                // with the rows the adapter shows.
                bioList = popularBioModelList;
                recyclerView.setAdapter(new BioWithNativAddAdapter(getActivity(), bioList, new OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {

                    }

                    @Override
                    public void onPreviewButtonClick(View v, int position) {
                        // The item travels as the "model" extra, so ResponseModel.Items must be
                        // Parcelable or Serializable for putExtra to accept it.
                        LoadAd(new Intent(getActivity(), PreviewActivity.class).putExtra("model", bioList.get(position)));
                        // Runs straight after LoadAd returns, whether or not the ad path has
                        // started PreviewActivity yet.
                        getActivity().overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_top);
                    }

                    @Override
                    public void onShareButtonClick(View v, int position) {

                    }

                    @Override
                    public void onFavButtonClick(View v, int position) {

                    }


                    @Override
                    public void onCopyButtonClick(View v, int position) {

                    }

                    @Override
                    public void onDeleteFavButtonClick(View v, int position) {

                    }

                    @Override
                    public void onEditButtonClick(View v, int position) {

                    }
                }));
            }
        });
    }

    /**
     * Gives the intent to FBPreLoadAds along with a listener. Nothing here calls startActivity, so
     * starting the intent is left to ShowIntertistialWithIntentAds. Each callback only writes a
     * log line under the tag "msg".
     */
    private void LoadAd(Intent intent){
        new FBPreLoadAds().ShowIntertistialWithIntentAds(getActivity(), intent, new FBPreLoadAds.OnIntertistialAdsListner() {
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
}
