package luna.android.asteroids;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import luna.android.asteroids.api.AsteroidService;
import luna.android.asteroids.api.models.AsteroidResponse;
import luna.android.asteroids.api.models.Observation;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import orbyt.spacehub.R;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Shows a list of near-earth asteroid observations fetched from a web API. onCreateView binds the
 * views and sets the activity's toolbar title. It attaches an AsteroidListAdapter to the
 * RecyclerView, then builds a Retrofit client and subscribes to AsteroidService's feed. The
 * request runs on an IO thread, and results are delivered on the main thread into the adapter. The
 * Subscription is kept so that onDestroyView can cancel it once the views it fills are gone.
 */
public class AsteroidFragment extends Fragment {

    public static final String TAG = "AsteroidFragment";

    @Bind(R.id.recyclerView) RecyclerView mRecyclerView;

    private Retrofit mRetrofit;

    private AsteroidListAdapter mAdapter;

    private TextView mToolbarTitle;

    private Subscription mSubscription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_asteroid, container, false);
        ButterKnife.bind(this, view);

        // This TextView belongs to the hosting activity's layout, not to this fragment's. If the
        // activity lacks it, findViewById returns null and setText throws.
        mToolbarTitle = (TextView) getActivity().findViewById(R.id.toolbarTitle);
        mToolbarTitle.setText("asteroids");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The activity is passed as the context because the adapter later casts it to Activity to
        // show the detail dialog.
        mAdapter = new AsteroidListAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(logging);


        // The base URL can be overridden through a system property and otherwise uses the default
        // given here. The RxJava adapter lets service methods return Observables, and Gson
        // converts the JSON body into the model classes.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("spacehub.nasa.url", "https://api.nasa.gov"))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // subscribeOn keeps the network call off the main thread. observeOn brings the callbacks
        // back to it, which onNext needs because updating the adapter redraws views.
        mSubscription = mRetrofit.create(AsteroidService.class)
            .getTodaysFeed(true, "YOUR_API_KEY")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<AsteroidResponse>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // Failures are only logged, so the list stays empty.
                    e.printStackTrace();
                }

                @Override
                public void onNext(AsteroidResponse asteroidResponse) {
                    List<Observation> observationList = new ArrayList<Observation>();
                    // Each pass replaces observationList, so the adapter receives the list of the
                    // last entry that the map iteration yields. An empty map leaves the empty
                    // ArrayList.
                    for (Map.Entry<String, List<Observation>> entry : asteroidResponse.getNearEarthObjects().entrySet()) {
                        observationList = entry.getValue();
                    }
                    mAdapter.addItems(observationList);
                }
            });


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here stops a late response from reaching mAdapter after the view is gone.
        // mSubscription is always assigned in onCreateView, which runs before this method.
        mSubscription.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar view is shared with the activity, so the title is set again each time this
        // fragment resumes.
        mToolbarTitle.setText("asteroids");
    }
}
