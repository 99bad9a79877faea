/*
 * Declares Retrofit GET endpoints for address lookup: per-user predictions for typed input, and
 * parsing a place id into a residence address. Each method returns a Call that sends nothing until
 * executed or enqueued.
 */
package app.address.api;

import com.dravono.bnext.architecture.models.remote.GeoCodeResponse;
import com.dravono.bnext.architecture.models.remote.ResidencePredictionListResponse;
import com.dravono.bnext.architecture.models.remote.ResidencePredictionResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface AddressApiService {
    @GET("public/addresses/{userId}/predictions?_old")
    Call<ResidencePredictionListResponse> searchResidencePredictions(@Path("userId") String userId, @Query("input") String input);

    @GET
    Call<GeoCodeResponse> geocodeAddress(@Url String url);

    @GET("public/addresses/{userId}/parse?_old")
    Call<ResidencePredictionResponse> parseResidenceAddress(@Path("userId") String userId, @Query("place_id") String placeId);
}
