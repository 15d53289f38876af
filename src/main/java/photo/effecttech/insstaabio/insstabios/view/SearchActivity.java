/*
 * Searches bios by tag. The first query comes from the launching intent under "searchText"; it
 * runs at start and is placed into the search bar, and each submitted query runs the same request
 * again. getRequest checks the network, fetches the whole bio list with the "get" action through
 * Retrofit, and keeps the items whose tag contains the query. It marks those items as not favorite
 * and shows them with share, favorite, copy, delete, preview and edit actions. Closing the search
 * bar finishes the screen.
 */
package photo.effecttech.insstaabio.insstabios.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.util.ArrayList;

import photo.effecttech.insstaabio.insstabios.R;
import photo.effecttech.insstaabio.insstabios.adapter.BioWithNativAddAdapter;
import photo.effecttech.insstaabio.insstabios.database.DBAdapter;
import photo.effecttech.insstaabio.insstabios.interfaces.OnItemClickListener;
import photo.effecttech.insstaabio.insstabios.model.ResponseModel;
import photo.effecttech.insstaabio.insstabios.network.AllServices;
import photo.effecttech.insstaabio.insstabios.network.ApiUtils;
import photo.effecttech.insstaabio.insstabios.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchActivity extends Activity {
    /**
     * The initial query from the intent. Besides the first request, the posted runnable reads it
     * to fill the search bar.
     */
    String searchText;
    MaterialSearchView searchView;
    RecyclerView recycleBio;
    /**
     * Created once in bindView; every request made by getRequest goes through it.
     */
    AllServices allServices;
    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        bindView();
    }

    private void bindView() {
        allServices= ApiUtils.getApiService().create(AllServices.class);
        searchView=findViewById(R.id.search_view);
        recycleBio=findViewById(R.id.recycleBio);
        Bundle bundle=getIntent().getExtras();
        searchText=bundle.getString("searchText");
        // The first search starts immediately, while the bar itself is filled later by the posted
        // runnable.
        getRequest(searchText);

        // Posted so showSearch and setQuery run after the view is attached. Passing false to
        // setQuery only fills in the text without submitting, so the initial search is not run a
        // second time. clearFocus then takes focus off the input.
        searchView.post(new Runnable() {
            @Override
            public void run() {
                searchView.showSearch();
                searchView.setQuery(searchText,false);
                searchView.clearFocus();
            }
        });


        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Each submit runs a fresh request for the new query; returning true marks the
                // submit as handled.
                getRequest(query);
                searchView.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Nothing runs while the user types; only a submit calls getRequest.
                return false;
            }
        });
        searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {

            }

            @Override
            public void onSearchViewClosed() {
                // Closing the search bar finishes the whole activity through onBackPressed.
                onBackPressed();
            }
        });

        searchView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {

            }
        });


    }

    public void getRequest(final String query) {
        // When offline, only the toast at the end is shown and no request is made. Retrofit
        // delivers the callbacks on the main thread on Android, so they can touch views directly.
        if (CommonUtils.isNetworkAvailable(this)) {
            // The query is not sent to the server; the full list comes back and is filtered here.
            allServices.getBios("get").enqueue(new Callback<ResponseModel>() {
                @Override
                public void onResponse(Call<ResponseModel> call, Response<ResponseModel> response) {
                    final ArrayList<ResponseModel.Items> arrayList;
                    final ArrayList<ResponseModel.Items> matches;
                    // An error status carries no body: it is told like a failed request.
                    if (response.body() == null) {
                        Toast.makeText(SearchActivity.this, "Something Went Wrong", Toast.LENGTH_LONG).show();
                        return;
                    }
                    arrayList = response.body().getArrayList();
                    matches = new ArrayList<>();
                    for (int i = 0; i < arrayList.size(); i++) {
                        // A case-sensitive substring test on the tag: the query "love" keeps a tag
                        // "lovely" but not "Love". An empty query keeps every item, because every
                        // string contains the empty string.
                        if (arrayList.get(i).getTag().contains(query))
                        {
                            // Each match is set to "no" for isFav in place on the server item
                            // before it is listed.
                            arrayList.get(i).setIsFav("no");
                            matches.add(arrayList.get(i));
                        }
                    }
                    // A new adapter is built for each response, bound to this response's matches
                    // list.
                    final BioWithNativAddAdapter adapter = new BioWithNativAddAdapter(SearchActivity.this, matches,new OnItemClickListener() {
                        @Override
                        public void onItemClick(View itemView, int position) {

                        }



                        @Override
                        public void onShareButtonClick(View view, int position) {
                            // Passes only the bio text of the tapped match to
                            // CommonUtils.shareBio.
                            CommonUtils.shareBio(SearchActivity.this,matches.get(position).getBiotext());

                        }

                        @Override
                        public void onFavButtonClick(View view, int position) {
                            DBAdapter db=new DBAdapter(SearchActivity.this);
                            db.openDB();
                            // Adds the match to favorites; only a return value of 1 shows the
                            // success toast, and the database is closed in both cases.
                            if (db.addItems(matches.get(position)) == 1) {
                                Toast.makeText(SearchActivity.this, "Added To Favorite", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(SearchActivity.this, "Something Went Wrong",Toast.LENGTH_LONG).show();
                            }
                            db.closeDB();
                        }

                        @Override
                        public void onPreviewButtonClick(View view, int position) {
                            // Unlike the saved and favorite screens, preview and edit are opened
                            // directly with startActivity, with no interstitial step.
                            startActivity(new Intent(SearchActivity.this, PreviewActivity.class)
                                    .putExtra("model",matches.get(position)));
                            overridePendingTransition(R.anim.slide_in_top,R.anim.slide_out_top);
                        }

                        @Override
                        public void onDeleteFavButtonClick(View view, int position) {
                            DBAdapter db = new DBAdapter(SearchActivity.this);
                            db.openDB();
                            // Removes any favorite record with the same id as the tapped match.
                            db.deleteFav(matches.get(position).getId());
                            db.closeDB();
                            Toast.makeText(SearchActivity.this, "Removed From Favorite", Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onCopyButtonClick(View view, int position) {
                            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            // Replaces the clipboard contents with the match's bio text as plain
                            // text.
                            ClipData clip = ClipData.newPlainText("Copied Text", matches.get(position).getBiotext());
                            clipboard.setPrimaryClip(clip);
                            Toast.makeText(SearchActivity.this, "Bio Copied", Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onEditButtonClick(View view, int position) {
                            startActivity(new Intent(SearchActivity.this, EditActivity.class)
                                    .putExtra("model",matches.get(position))
                                    .putExtra("action","edit"));
                            overridePendingTransition(R.anim.slide_in,R.anim.slide_out);
                        }


                    });

                    // The layout manager is set again on every response, before the adapter is
                    // attached.
                    recycleBio.setLayoutManager(new LinearLayoutManager(SearchActivity.this));

                    // With zero matches, the new adapter is not attached. Whatever adapter an
                    // earlier query left stays in place, and the toast is shown.
                    if (matches.size()>0){
                        recycleBio.setAdapter(adapter);
                        CommonUtils.layoutAnimation(recycleBio);
                    }else {
                        Toast.makeText(SearchActivity.this, "No Bios Found", Toast.LENGTH_LONG).show();
                    }

                }

                @Override
                public void onFailure(Call<ResponseModel> call, Throwable t) {
                    // String.valueOf turns a null message into the text "null" for the log line.
                    Log.d("Response", String.valueOf(t.getMessage()));
                    Toast.makeText(SearchActivity.this, "Something Went Wrong", Toast.LENGTH_LONG).show();
                }
            });

        } else {
            Toast.makeText(this, "No Internet Connection..!", Toast.LENGTH_LONG).show();

        }
    }

    @Override
    public void onBackPressed() {
        // finish runs before the transition, so the slide animates this screen closing.
        finish();
        overridePendingTransition(R.anim.slide_in,R.anim.slide_out);
    }
}
