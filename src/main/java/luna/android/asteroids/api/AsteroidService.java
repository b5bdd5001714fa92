/*
 * Retrofit interface for the feed request; the call's result reaches the caller through the
 * returned Observable, not as a return value.
 */
package luna.android.asteroids.api;

import luna.android.asteroids.api.models.AsteroidResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface AsteroidService {

    /**
     * The leading slash makes Retrofit resolve this path against the base URL's host, dropping any
     * path the base URL carries; detailed is sent as "true" or "false".
     */
    @GET("/neo/rest/v1/feed/today")
    Observable<AsteroidResponse> getTodaysFeed(@Query("detailed") boolean detailed, @Query("api_key") String apiKey);
}
