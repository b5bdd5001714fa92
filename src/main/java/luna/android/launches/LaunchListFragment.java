/*
 * Shows the launch list. Creating the view sets up an empty LaunchListAdapter on a vertical linear
 * layout, and populateLaunches later appends launches to it.
 */
package luna.android.launches;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import luna.android.launches.api.models.Launch;

import orbyt.spacehub.R;

public class LaunchListFragment extends Fragment {

    @Bind(R.id.recyclerView) RecyclerView mRecyclerView;

    private LaunchListAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_launch_list, container, false);
        ButterKnife.bind(this, view);

        // populateLaunches needs this adapter, so it can only run once the view exists.
        mAdapter = new LaunchListAdapter(getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);


        return view;
    }

    public void populateLaunches(List<Launch> launches) {
        Toast.makeText(getActivity(), "Loading launches..", Toast.LENGTH_SHORT).show();
        // Each call appends, so passing the same launches twice lists them twice.
        for (Launch l : launches) {
            mAdapter.addItem(l);
        }
    }
}
