/*
 * Shows one row per astronaut, with photo, name, launch date, age and the days elapsed since
 * launch. onBindViewHolder fills a row from the astronaut at its position and sets a click
 * listener. That listener packs the astronaut and its image URL into a Bundle, then asks
 * FragmentCoordinator to open the detail screen with the row's image as the shared view.
 */
package luna.android.astronauts;

import android.content.Context;
import android.os.Bundle;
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

import luna.android.FragmentCoordinator;
import luna.android.models.Astronaut;

import orbyt.spacehub.R;

public class AstronautListAdapter extends RecyclerView.Adapter<AstronautListAdapter.PersonViewHolder> {

    private Context mContext;
    /**
     * The list is held as passed in, so the row count and content follow the caller's list.
     */
    private List<Astronaut> mAstronautList;
    private FragmentCoordinator mFragmentCoordinator;

    public AstronautListAdapter(Context context, List<Astronaut> astronautList, FragmentCoordinator fragmentCoordinator) {
        mContext = context;
        mAstronautList = astronautList;
        mFragmentCoordinator = fragmentCoordinator;
    }

    @Override
    public int getItemCount() {
        return mAstronautList.size();
    }

    @Override
    public void onBindViewHolder(final PersonViewHolder holder, final int position) {
        holder.name.setText(mAstronautList.get(position).getName());
        holder.personLaunched.setText("launched: " + mAstronautList.get(position).getLaunched());
        holder.personAge.setText("age: " + mAstronautList.get(position).getAge());
        // Days since launch come from AstronautManager.getElapsedDays; for a launch ten days
        // before today the row reads "elapsed: 10".
        holder.personDaysInSpace.setText("elapsed: " + Integer.toString(AstronautManager.getElapsedDays(mAstronautList.get(position).getLaunched())));
        Picasso.with(mContext)
                .load(mAstronautList.get(position).imgUrl)
                .into(holder.astronautImage, null);
        // Each bind sets a new listener, replacing the old one, so a recycled row does not keep
        // the listener of the astronaut it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The keys "url" and "astronaut" are the ones AstronautDetailFragment reads back
                // from its arguments.
                bundle.putString("url", mAstronautList.get(position).getImgUrl());
                bundle.putSerializable("astronaut", mAstronautList.get(position));
                // The image's transition name is set to the astronaut's name before the screen
                // switch, matching the name the detail fragment gives its header image.
                holder.itemView.findViewById(R.id.astronautImage)
                        .setTransitionName(mAstronautList.get(position).getName());
                mFragmentCoordinator.loadPeopleDetails((ImageView)holder.itemView.findViewById(R.id.astronautImage),
                        bundle, mAstronautList.get(position).getName());
            }
        });
    }

    @Override
    public PersonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_people, parent, false);
        // PersonViewHolder's constructor binds the row's views, so the holder is ready for
        // onBindViewHolder as soon as it is returned.
        return new PersonViewHolder(view);
    }

    public static class PersonViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.astronautImage) ImageView astronautImage;
        @Bind(R.id.personName) TextView name;
        @Bind(R.id.personLaunched) TextView personLaunched;
        @Bind(R.id.personAge) TextView personAge;
        @Bind(R.id.personDaysInSpace) TextView personDaysInSpace;

        public PersonViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
