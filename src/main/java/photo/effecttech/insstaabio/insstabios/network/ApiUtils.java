package photo.effecttech.insstaabio.insstabios.network;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiUtils {

    /**
     * The bio server's address. The system property "bio.server" sets it (tests and runs point it
     * at the stand-in server on this machine).
     */
    public static String BASE_URL = System.getProperty("bio.server", "http://localhost:8080/");

    public static Retrofit getApiService() {
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
