/*
 * Shows one astronaut's detail screen: a header photo and a list of that astronaut's tweets.
 * onCreateView reads the astronaut and the image URL from the arguments Bundle and sets the
 * activity's toolbar title. It then loads the photo with Picasso and attaches an
 * AstronautDetailAdapter. Finally it starts a TwitterManager timeline load whose callback appends
 * the tweets to that adapter.
 */
package luna.android.astronauts;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.List;

import luna.android.TwitterManager;
import luna.android.models.Astronaut;

import orbyt.spacehub.R;

import twitter4j.Status;

public class AstronautDetailFragment extends Fragment {

    @Bind(R.id.personImage) ImageView mPersonImage;
    @Bind(R.id.personDetailRecycler) RecyclerView mPersonDetailRecycler;

    private AstronautDetailAdapter mAdapter;
    private Astronaut mAstronaut;
    private TextView mToolbarTitle;

    private TwitterManager mTwitterManager;

    private String mName;
    private String mImgUrl;

    public AstronautDetailFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_people_detail, container, false);
        // Binding must come before any use of mPersonImage or mPersonDetailRecycler, which stay
        // null until then.
        ButterKnife.bind(this, view);

        // Expects arguments holding a serializable Astronaut under "astronaut" and a string under
        // "url", as the list screen's click handler puts them.
        mAstronaut = (Astronaut) getArguments().getSerializable("astronaut");
        mImgUrl = getArguments().getString("url");
        mName = mAstronaut.getName();

        mToolbarTitle = (TextView) getActivity().findViewById(R.id.toolbarTitle);
        mToolbarTitle.setText(mName);

        Picasso.with(getActivity())
                .load(mImgUrl)
                .into(mPersonImage, null);
        // The astronaut's name is used as the transition name here, the same name the list row
        // gives its image, so the shared element can be paired.
        mPersonImage.setTransitionName(mName);

        mAdapter = new AstronautDetailAdapter(getActivity(), mAstronaut);

        mPersonDetailRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mPersonDetailRecycler.setAdapter(mAdapter);

        mTwitterManager = new TwitterManager(getActivity()) {
            @Override
            public void onTwitterDetailLoaded(List<Status> tweetList) {
                // Tweets reach the list through addItems, which appends them and refreshes the
                // rows.
                mAdapter.addItems(tweetList);
            }
        };
        mTwitterManager.loadTimelinesForUser(mAstronaut.getTwitterHandle());

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the title again on resume because the toolbar view belongs to the activity and
        // other screens also write to it, for example the list screen with "in space".
        mToolbarTitle.setText(mName);
    }
}
