package luna.android.launches.api;

import luna.android.launches.api.models.LaunchResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public interface LaunchService {
	/**
	 * Asks for the next {number} launches. The count goes into the URL path, and the JSON is read
	 * into a LaunchResponse.
	 */
	@GET("/1.1/launch/next/{number}")
	Observable<LaunchResponse> getNextXLaunches(@Path("number") int number);

	/**
	 * Get all launches that will happen between the given dates
	 */
	@GET("/1.1/launch/{startDate}/{endDate}")
	Observable<LaunchResponse> getLaunchesBetween(@Path("startDate") String startDate, @Path("endDate") String endDate);

}
