/*
 * An editor screen for one bio item, which arrives as a serialized "model" extra. The item's
 * comma-separated tags fill a horizontal list, and its text fills an editable field. Toolbar and
 * menu actions copy the text, open a preview behind an interstitial ad, save the item, or add it
 * to or remove it from favorites through DBAdapter. The items field is shared by all of these, so
 * text written into it by a save also goes into later previews and favorites.
 */
package photo.effecttech.insstaabio.insstabios.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ScheduledExecutorService;

import photo.effecttech.insstaabio.insstabios.R;
import photo.effecttech.insstaabio.insstabios.adapter.HashTagRecycleAdapter;
import photo.effecttech.insstaabio.insstabios.custom.Custom_nativeads;
import photo.effecttech.insstaabio.insstabios.custom.FBPreLoadAds;
import photo.effecttech.insstaabio.insstabios.database.DBAdapter;
import photo.effecttech.insstaabio.insstabios.model.ResponseModel;

public class EditActivity extends BaseActivity implements HashTagRecycleAdapter.OnItemClick{
    EditText etBioText;
    RecyclerView recyclerView;
    /**
     * This is the item received in the "model" extra. saveItems writes the edited text into it.
     */
    ResponseModel.Items items;
    ImageView imgPreview,imgCopy,imgShare,imgEdit,imgFav,imgDelFav;
    LinearLayout layout;
    private Custom_nativeads common_nativeads;
    ScheduledExecutorService scheduler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);

        // A native ad is loaded into this container before the views are bound.
        NativeAdLayout add_container = findViewById(R.id.facebook_native_lay);

        common_nativeads = new Custom_nativeads();
        common_nativeads.loadnative(EditActivity.this,add_container);
        bindView();
    }


    /**
     * The intent is passed to FBPreLoadAds.ShowIntertistialWithIntentAds, and nothing here starts
     * it directly. Every callback only writes a log line under the tag "msg".
     */
    private void LoadAd(final Intent intent) {
        new FBPreLoadAds().ShowIntertistialWithIntentAds(this,intent,new FBPreLoadAds.OnIntertistialAdsListner() {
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

    private void bindView(){

        // getExtras() is null when the activity is started with no extras, so callers must always
        // supply "model".
        items= (ResponseModel.Items)getIntent().getExtras().getSerializable("model");
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        recyclerView=findViewById(R.id.recyclerViewTagHorizontal);
        // reverseLayout is true, so the first tag is placed at the far end of the row instead of
        // the start.
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,true));
        layout =findViewById(R.id.layout);
        // An empty tag string hides the whole tag row. A non-empty one is split on commas, so
        // "love,happy" gives two entries.
        if (!items.getTag().equals("")){
            ArrayList<String> arrayList = new ArrayList<String>(
                    Arrays.asList(items.getTag().split(",")));
            // This check matters for input made only of commas: "," splits to an empty array, so
            // no adapter is set and the row stays visible but empty.
            if (arrayList.size()>0) {
                HashTagRecycleAdapter tagRecycleAdapter = new HashTagRecycleAdapter(this, this, arrayList);
                recyclerView.setAdapter(tagRecycleAdapter);
            }
        }else {
            layout.setVisibility(View.GONE);
        }

        etBioText=findViewById(R.id.etBioText);
        imgPreview=findViewById(R.id.imgPreview);
        imgCopy=findViewById(R.id.imgCopy);
        imgEdit=findViewById(R.id.imgEdit);
        imgShare=findViewById(R.id.imgShare);
        imgFav=findViewById(R.id.imgFavraioute);
        imgDelFav=findViewById(R.id.imgDelFavraioute);
        // The match ignores case, so "YES" also counts. Otherwise both buttons keep the visibility
        // set in the layout.
        if (items.getIsFav().equalsIgnoreCase("yes")){
            imgFav.setVisibility(View.GONE);
            imgDelFav.setVisibility(View.VISIBLE);
        }
        etBioText.setText(items.getBiotext());

        imgPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The intent carries the current items object, so the preview shows the last saved
                // text, not unsaved edits in the field.
                LoadAd(new Intent(EditActivity.this,PreviewActivity.class).putExtra("model",items));
                overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_top);

            }
        });

        imgCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager)
                        getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies what is in the edit field now, including unsaved edits, rather than the
                // stored bio.
                ClipData clip = ClipData.newPlainText("Copied Text", etBioText.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(EditActivity.this, "Bio Copied", Toast.LENGTH_LONG).show();

            }
        });

        imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        imgFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The buttons swap whatever addItems returns; only the toast tells the user
                // whether the insert worked.
                addToFav(items);
                imgFav.setVisibility(View.GONE);
                imgDelFav.setVisibility(View.VISIBLE);

            }
        });

        imgDelFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row is removed by the item's id, and the success toast appears without
                // checking the result.
                delettFromFav(items.getId());
                imgDelFav.setVisibility(View.GONE);
                imgFav.setVisibility(View.VISIBLE);
            }
        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.myfav, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // Save consumes the event and returns true. Ids not listed here fall through to the
            // superclass.
            case R.id.menuSave:
                saveItems();
                break;
            case R.id.menuFilter:

                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;


    }

    /**
     * Copies the field's text into the shared item first, so that text is what gets stored and
     * what later favorite or preview actions use. Only a return value of exactly 1 counts as
     * success. The database is opened and closed on each call.
     */
    private void saveItems() {
        items.setBiotext(etBioText.getText().toString());
        DBAdapter dbAdapter = new DBAdapter(this);
        dbAdapter.openDB();
        if (dbAdapter.addItemsToSave(items) == 1) {

            Toast.makeText(this, "Bio Saved", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, "Something went wrong...!", Toast.LENGTH_LONG).show();
        }
        dbAdapter.closeDB();
    }


    @Override
    public void onNavigationItemClick(View view, int position) {

    }

    public void addToFav(ResponseModel.Items item) {
        // openDB returns the adapter, so it can be chained. The connection lasts only for this
        // call.
        DBAdapter dbAdapter = new DBAdapter(this).openDB();
        if (dbAdapter.addItems(item) == 1) {
            Toast.makeText(this, "Added To Favorite", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, "Something Went Wrong", Toast.LENGTH_LONG).show();
        }
        dbAdapter.closeDB();
    }

    public void delettFromFav(int id) {
        DBAdapter dbAdapter = new DBAdapter(this).openDB();
        dbAdapter.deleteFav(id);
        dbAdapter.closeDB();
        Toast.makeText(this, "Removed From Favorite", Toast.LENGTH_LONG).show();
    }

    /**
     * Does not call super. The toolbar's navigation button also comes here, so both exits play the
     * same slide animation.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

}
