package api;

import com.alvolor.all.language.speech.text.translator.models.countriesData.Location;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Declares one call, fetchLocation, bound to the "/json" path and yielding a Call of Location.
 */
public interface LocationApi {
    @GET("/json")
    Call<Location> fetchLocation();
}
