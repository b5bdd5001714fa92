/*
 * Retrofit GET of iss-now, returned as an RxJava Observable of IssResponse.
 */
package luna.android.api.services;

import luna.android.api.models.IssResponse;

import retrofit2.http.GET;

import rx.Observable;

public interface IssService {

    @GET("/iss-now")
    Observable<IssResponse> getLocation();

}
