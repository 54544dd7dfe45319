package alrelio.android.consumer.data.api;

import java.util.ArrayList;
import java.util.HashMap;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import alrelio.android.consumer.data.models.CountryWrapper;
import alrelio.android.consumer.insurance.models.State;
import alrelio.android.consumer.webservice.model.AlrelioResponse;

/**
 * The app's API. ApiService is the same interface under its web-service name.
 */
public interface AlrelioApi {

    @GET("getStateCodes")
    Observable<AlrelioResponse<ArrayList<State>>> getStateCodes();

    /**
     * The body may name specificCountryID, and countryConfig to have each country's config.
     */
    @POST("fetchCountries")
    Observable<AlrelioResponse<CountryWrapper>> fetchCountries(@Body HashMap<String, Object> body);
}
