/*
 * Loads the trending bio list once from a bundled JSON asset and exposes it as LiveData. The first
 * getBio call creates the holder and starts the load, and later calls return the same holder with
 * the value already set.
 */
package photo.effecttech.insstaabio.insstabios.fragments;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import photo.effecttech.insstaabio.insstabios.model.PopularBioModel;
import photo.effecttech.insstaabio.insstabios.utils.CommonUtils;

public class TrendingBioViewModel extends AndroidViewModel {

    private Gson mGson = new Gson();
    Context context;
    private MutableLiveData<List<PopularBioModel>> trendingBioList;

    public TrendingBioViewModel(Application application) {
        super(application);
        context=application.getApplicationContext();
    }

    /**
     * fetchBio calls setValue on the calling thread, and LiveData requires that to be the main
     * thread, so getBio must be called from there.
     */
    public MutableLiveData<List<PopularBioModel>> getBio() {
        if (trendingBioList == null) {
            trendingBioList = new MutableLiveData<List<PopularBioModel>>();
            fetchBio();
        }
        return trendingBioList;
    }

    private void fetchBio() {
        List<PopularBioModel> bioModelArrayList = new ArrayList<>();
        try {
            // The TypeToken subclass keeps the generic List<PopularBioModel> type, which erasure
            // would strip from a plain class literal. If reading the asset throws IOException, the
            // empty list created above is published.
            bioModelArrayList = mGson.fromJson(CommonUtils.loadJSONFromAsset(context,"trending/boys_bio_eng_trending.json"), new TypeToken<List<PopularBioModel>>() {
            }.getType());
        } catch (IOException e) {
            e.printStackTrace();
        }
        trendingBioList.setValue(bioModelArrayList);
    }
}
