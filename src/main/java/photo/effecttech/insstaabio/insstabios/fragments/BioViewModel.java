/*
 * Loads the bios from the asset popular_file_list.json and exposes them as LiveData. getBio
 * creates the LiveData on its first call and fills it at once. Later calls return the same
 * instance, so every observer shares one list.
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

import photo.effecttech.insstaabio.insstabios.model.ResponseModel;
import photo.effecttech.insstaabio.insstabios.utils.CommonUtils;

public class BioViewModel extends AndroidViewModel {

    Context context;

    private Gson mGson;
    public BioViewModel(Application application) {
        super(application);
        mGson = new Gson();
        context = application.getApplicationContext();
    }
    private MutableLiveData<List<ResponseModel.Items>> popularBioList;

    public MutableLiveData<List<ResponseModel.Items>> getBio() {
        if (popularBioList == null) {
            popularBioList = new MutableLiveData<>();
            fetchBio();
        }
        return popularBioList;
    }

    /**
     * The parse runs synchronously on the caller's thread, and setValue must run on the main
     * thread, so getBio must be called from it. On IOException, the empty list created first is
     * published instead.
     */
    private void fetchBio() {
        List<ResponseModel.Items> response = new ArrayList<>();
        try {
            response= mGson.fromJson(CommonUtils.loadJSONFromAsset(context,"popular_file_list.json"),
                    new TypeToken<List<ResponseModel.Items>>(){}.getType());
        } catch (IOException e) {
            e.printStackTrace();
        }
        popularBioList.setValue(response);
    }
}
