package photo.effecttech.insstaabio.insstabios.network;

import photo.effecttech.insstaabio.insstabios.model.ResponseModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AllServices {
    /**
     * The relative path is resolved against the Retrofit base URL, and the action value is sent as
     * a query parameter.
     */
    @GET("exec?")
    Call<ResponseModel> getBios(@Query("action") String action);

    /**
     * Sends a bio for the server to store; it answers with the stored item.
     */
    @GET("exec?")
    Call<ResponseModel> submitBio(@Query("action") String action, @Query("bio") String bio);
}
