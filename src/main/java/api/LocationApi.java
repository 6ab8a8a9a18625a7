package api;

import com.alvolor.all.language.speech.text.translator.models.countriesData.Location;

import e0.a2.f;
import e0.h;

/**
 * Declares one call, fetchLocation, bound to the "/json" path and yielding an h of Location.
 */
public interface LocationApi {
    @f("/json")
    h<Location> fetchLocation();
}
