/*
 * Shows the list of astronauts currently in space. onCreateView inflates the layout, binds the
 * list view and builds the astronaut list from AstronautManager. It hands that list, together with
 * a FragmentCoordinator, to an AstronautListAdapter, which uses the coordinator to open a detail
 * screen when a row is clicked.
 */
package luna.android.astronauts;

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

import luna.android.FragmentCoordinator;

import orbyt.spacehub.R;

public class AstronautFragment extends Fragment {

    @Bind(R.id.peopleList) RecyclerView mPeopleList;

    private AstronautManager mAstronautManager;
    private AstronautListAdapter mAdapter;
    private FragmentCoordinator mFragmentCoordinator;
    private TextView mToolbarTitle;

    public AstronautFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_people, container, false);
        ButterKnife.bind(this, view);

        mFragmentCoordinator = new FragmentCoordinator(getActivity());
        mAstronautManager = new AstronautManager();
        // The adapter keeps the returned list itself; this fragment builds it once here and does
        // not reload it.
        mAdapter = new AstronautListAdapter(getActivity(), mAstronautManager.getCurrentAstronauts(), mFragmentCoordinator);

        mPeopleList.setAdapter(mAdapter);
        mPeopleList.setLayoutManager(new LinearLayoutManager(getActivity()));

        mToolbarTitle = (TextView) getActivity().findViewById(R.id.toolbarTitle);
        mToolbarTitle.setText("in space");
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the shared toolbar title when returning, for example after the detail screen
        // set it to an astronaut's name.
        mToolbarTitle.setText("in space");
    }

}
