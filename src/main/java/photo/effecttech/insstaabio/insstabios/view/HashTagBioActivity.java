/*
 * Shows the bios whose tag contains the hashtag passed in the launching intent, fetched from the
 * remote service each time the screen is created. onCreate loads the banner and calls bindView,
 * which reads the "tag" extra, puts it in the toolbar and starts getRequest. The network callback
 * filters the full response into one list and attaches an adapter whose click callbacks copy,
 * share, save, remove, preview or edit a bio. That filtered list is shared by every click
 * callback, so each position they receive indexes into it. Preview and edit hand their intent to
 * LoadAd instead of starting the activity here.
 */
package photo.effecttech.insstaabio.insstabios.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;

import java.util.ArrayList;

import photo.effecttech.insstaabio.insstabios.R;
import photo.effecttech.insstaabio.insstabios.adapter.BioWithNativAddAdapter;
import photo.effecttech.insstaabio.insstabios.custom.Custom_Bannerad;
import photo.effecttech.insstaabio.insstabios.custom.FBPreLoadAds;
import photo.effecttech.insstaabio.insstabios.database.DBAdapter;
import photo.effecttech.insstaabio.insstabios.interfaces.OnItemClickListener;
import photo.effecttech.insstaabio.insstabios.model.ResponseModel;
import photo.effecttech.insstaabio.insstabios.network.AllServices;
import photo.effecttech.insstaabio.insstabios.network.ApiUtils;
import photo.effecttech.insstaabio.insstabios.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HashTagBioActivity extends Activity {

    /**
     * Hashtag read from the launching intent in bindView; it is both the toolbar title and the
     * substring every bio tag is matched against.
     */
    String tag;
    AllServices allServices;
    RecyclerView recyclerView;
    ProgressDialog progressDialog;
    /**
     * Kept in a field so the banner loader lives as long as the activity that owns the container.
     */
    private Custom_Bannerad common_bannerad;

    int colors[] = new int[]{
            R.color.greenColor,
            R.color.redColor,
            R.color.blueColor,
            R.color.orangeColor,
            R.color.purpleColor,
            R.color.yellowColor,
            R.color.blueColor1,
            R.color.greenColor,
            R.color.redColor,
            R.color.blueColor,
            R.color.orangeColor,
            R.color.purpleColor,
            R.color.yellowColor,
            R.color.blueColor1,
            R.color.greenColor,
            R.color.redColor,
            R.color.blueColor,
            R.color.orangeColor,
            R.color.purpleColor,
            R.color.yellowColor,
            R.color.blueColor1,
            R.color.greenColor,
            R.color.redColor,
            R.color.blueColor,
            R.color.orangeColor,
            R.color.purpleColor,
            R.color.yellowColor,
            R.color.blueColor1
    };

    String[] titles = new String[]{"#love",
            "#student",
            "#study",
            "#crazy",
            "#model",
            "#fashion",
            "#cute",
            "#royal",
            "#beauty",
            "#attitude",
            "#nature",
            "#summer",
            "#party",
            "#hard",
            "#bike",
            "#ride",
            "#simple",
            "#motivation",
            "#confident",
            "#attitude",
            "#selfie",
            "#respect",
            "#happy",
            "#sad",
            "#money",
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_hash_tag);
        // The banner is requested into this container before bindView runs, so ad loading and the
        // bio request proceed side by side.
        NativeAdLayout mAdViewContainer=findViewById(R.id.banner_container);

        common_bannerad =new Custom_Bannerad();
        common_bannerad.loadbannerad(getApplicationContext(),mAdViewContainer);
        bindView();
    }
    /**
     * Passes the activity and the intent to the interstitial helper; this method never calls
     * startActivity itself, and every listener callback below only logs.
     */
    private void LoadAd(final Intent intent)
    {
        new FBPreLoadAds().ShowIntertistialWithIntentAds(this, intent, new FBPreLoadAds.OnIntertistialAdsListner() {
            @Override
            public void onAdsDismissed() {
                Log.w("msg", "Interstitial ad dismissed.");

            }

            @Override
            public void onAdsLoaded() {
                Log.w("msg", "Interstitial ad displayed.");
            }
            @Override
            public void onAdsFailedToLoad(int errorCode) {
                Log.e("msg", "Interstitial ad failed to load: " + errorCode);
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

    private void bindView() {

        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView titleToolbar = findViewById(R.id.titleToolbar);
        // Temporary title, replaced by the tag a few steps later once the intent extra has been
        // read.
        titleToolbar.setText("Find HashTag");
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the toolbar arrow through onBackPressed so it takes the same exit path as
                // the system back key.
                HashTagBioActivity.this.onBackPressed();
            }
        });

        recyclerView = findViewById(R.id.recycleBio);
        // The service must exist before getRequest is called, since the request is made through
        // allServices.
        allServices = ApiUtils.getApiService().create(AllServices.class);

        // Callers must start this activity with a String extra "tag": with no extras Bundle this
        // line throws, and a missing key leaves tag null, which the substring match in getRequest
        // cannot accept.
        tag = getIntent().getExtras().getString("tag");
        titleToolbar.setText(tag);

        getRequest(tag);
    }


    /**
     * Without connectivity only a toast is shown and no dialog appears; otherwise the loading
     * dialog is shown and both callbacks dismiss it first. The request sends "get", and all
     * filtering by tag happens here on the client.
     */
    public void getRequest(final String tag) {

        if (CommonUtils.isNetworkAvailable(this)) {
            progressDialog = CommonUtils.showLoadingDialog(this);
            allServices.getBios("get").enqueue(new Callback<ResponseModel>() {
                @Override
                public void onResponse(Call<ResponseModel> call, Response<ResponseModel> response) {

                    progressDialog.dismiss();
                    // An error status carries no body: it is told like a failed request.
                    if (response.body() == null) {
                        Toast.makeText(HashTagBioActivity.this, "Something Went Wrong", Toast.LENGTH_LONG).show();
                        return;
                    }
                    final ArrayList<ResponseModel.Items> filtered = new ArrayList<>();
                    final ArrayList<ResponseModel.Items> bios = response.body().getArrayList();
                    for (int i = 0; i < bios.size(); i++) {
                        // Case-sensitive substring match: with tag "#love", an item tagged
                        // "#lovely #life" is kept, while "#Love" is not.
                        if (bios.get(i).getTag().contains(tag)) {
                            // Every kept bio is marked "no" before display, so the list starts
                            // each one as not favorite; the local database is not consulted.
                            bios.get(i).setIsFav("no");
                            filtered.add(bios.get(i));
                       }
                    }

                    // The adapter is built even for an empty result but is attached only when at
                    // least one bio matched.
                    BioWithNativAddAdapter bioAdapter = new BioWithNativAddAdapter(HashTagBioActivity.this, filtered, new OnItemClickListener() {

                        @Override
                        public void onPreviewButtonClick(View view, int position) {
                            // The item travels as an intent extra, so ResponseModel.Items must be
                            // Serializable or Parcelable for putExtra to accept it.
                            Intent intent = new Intent(HashTagBioActivity.this, PreviewActivity.class).putExtra("model", filtered.get(position));
                            LoadAd(intent);
                            // The transition is set right after the intent is handed to the ad
                            // helper, not after a startActivity call in this class.
                            overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_top);
                        }

                        // Tapping a row itself does nothing; only the row's buttons act.
                        @Override
                        public void onItemClick(View view, int position) {

                        }

                        @Override
                        public void onShareButtonClick(View view, int position) {
                            CommonUtils.shareBio(HashTagBioActivity.this, filtered.get(position).getBiotext());

                        }

                        @Override
                        public void onFavButtonClick(View view, int position) {
                            DBAdapter dbAdapter = new DBAdapter(HashTagBioActivity.this).openDB();
                            // A database is opened and closed for each click; a return value of 1
                            // from addItems counts as success and any other value shows the error
                            // toast.
                            if (dbAdapter.addItems(filtered.get(position)) == 1)
                                Toast.makeText(HashTagBioActivity.this, "Added To Favorite", Toast.LENGTH_LONG).show();
                            else
                                Toast.makeText(HashTagBioActivity.this, "Something Went Wrong", Toast.LENGTH_LONG).show();
                            dbAdapter.closeDB();
                        }

                        @Override
                        public void onDeleteFavButtonClick(View view, int position) {
                            DBAdapter dbAdapter = new DBAdapter(HashTagBioActivity.this).openDB();
                            // Deletes by the item's id; the "Removed" toast is shown regardless of
                            // what deleteFav did.
                            dbAdapter.deleteFav(filtered.get(position).getId());
                            dbAdapter.closeDB();

                            Toast.makeText(HashTagBioActivity.this, "Removed From Favorite", Toast.LENGTH_LONG).show();

                        }

                        @Override
                        public void onCopyButtonClick(View view, int position) {

                            ClipboardManager clipboard = (ClipboardManager) HashTagBioActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                            // "Copied Text" is only the clip's label; the clipboard content is the
                            // bio text.
                            ClipData clip = ClipData.newPlainText("Copied Text", filtered.get(position).getBiotext());
                            clipboard.setPrimaryClip(clip);
                            Toast.makeText(HashTagBioActivity.this, "Bio Copied", Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onEditButtonClick(View view, int position) {
                            Intent intent = new Intent(HashTagBioActivity.this, EditActivity.class)
                                    .putExtra("model", filtered.get(position))
                                    .putExtra("action", "edit");

                            LoadAd(intent);
                            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                        }
                    });

                    // The layout manager is set even with no matches, in which case the list stays
                    // empty and only the "No Bios Found" toast is shown.
                    recyclerView.setLayoutManager(new LinearLayoutManager(HashTagBioActivity.this));
                    if (filtered.size() > 0) {
                        recyclerView.setAdapter(bioAdapter);
                        CommonUtils.layoutAnimation(recyclerView);
                    } else {
                        Toast.makeText(HashTagBioActivity.this, "No Bios Found", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseModel> call, Throwable t) {
                    // String.valueOf keeps the log call working when the throwable has no message.
                    Log.d("Response", String.valueOf(t.getMessage()));
                    progressDialog.dismiss();
                    Toast.makeText(HashTagBioActivity.this, "Something Went Wrong", Toast.LENGTH_LONG).show();
                }
            });
        } else
            Toast.makeText(this, "No Internet Connection..!", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBackPressed() {
        // Finishing the activity here also serves the toolbar arrow, which calls this method.
        super.onBackPressed();
        finish();
    }
}
