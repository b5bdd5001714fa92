/*
 * Fetches the next ten launches over HTTP and hands them to the attached LaunchFragment.
 * loadLaunches builds an OkHttp client that logs full request and response bodies, plus a Retrofit
 * instance with RxJava and Gson support, then calls LaunchService. The request runs on an IO
 * thread and the result arrives on the main thread. On success the fragment first fills its pages,
 * then schedules notifications from the same list; errors are only logged.
 */
package luna.android.launches;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import luna.android.launches.api.LaunchService;
import luna.android.launches.api.models.Launch;
import luna.android.launches.api.models.LaunchResponse;

import nucleus.presenter.Presenter;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LaunchPresenter extends Presenter<LaunchFragment> {

    public static final String TAG = "LaunchPresenter";

    /**
     * Replaced as a whole by each response rather than merged.
     */
    private List<Launch> mLaunchList = new ArrayList<>();
    private Retrofit mRetrofit;


    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        Log.d(TAG, "launch presenter created.");
    }

    public void loadLaunches() {

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(logging);

        // The base URL comes from a system property when it is set, and otherwise from the default
        // given here. The client and Retrofit instance are rebuilt on every call.
        mRetrofit = new Retrofit.Builder().baseUrl(System.getProperty("spacehub.launches.url", "https://launchlibrary.net"))
                                          .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                                          .addConverterFactory(GsonConverterFactory.create())
                                          .client(httpClient.build()).build();

        LaunchService service = mRetrofit.create(LaunchService.class);

        service.getNextXLaunches(10)
               .subscribeOn(Schedulers.io()) // call service on IO thread
               .observeOn(AndroidSchedulers.mainThread()) // map result on main (UI) thread
               .subscribe(new Subscriber<LaunchResponse>() {
                   @Override
                   public void onCompleted() {
                       Log.d(TAG, "completed call");
                   }

                   @Override
                   public void onError(Throwable e) {
                       Log.d(TAG, "error: " + e.getMessage());
                   }

                   @Override
                   public void onNext(LaunchResponse response) {
                       mLaunchList = response.getLaunches();

                       getView().addLaunchesToAdapter(mLaunchList);
                       getView().scheduleNotifications(mLaunchList);
                   }
               });
    }
}
