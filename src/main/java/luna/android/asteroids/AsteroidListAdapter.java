/*
 * Feeds asteroid observations into a RecyclerView, one item_asteroid row each. The adapter holds
 * the list that addItem or addItems supplies and redraws everything after each change.
 * onBindViewHolder writes the name, magnitude, rounded diameter range and hazard flag into the
 * row. It then sets a click handler that opens an AsteroidDialog for that observation. The context
 * must be an Activity, because that handler casts it to get a FragmentManager.
 */
package luna.android.asteroids;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import luna.android.asteroids.api.models.Observation;

import orbyt.spacehub.R;

public class AsteroidListAdapter extends RecyclerView.Adapter<AsteroidListAdapter.ViewHolder> {

    private Context mContext;
    private List<Observation> mAsteroidList;

    public AsteroidListAdapter(Context context){
        mContext = context;
        mAsteroidList = new ArrayList<>();
    }

    /**
     * Rounds to two decimals. For example, 12.3456 becomes 1234.56, then 1235.0, then 12.35.
     * Halves round up, as Math.round does.
     */
    private double roundDouble(double value){
        value = value * 100;
        value = Math.round(value);
        value = value / 100.0;
        return value;
    }

    public void addItem(Observation asteroid){
        mAsteroidList.add(asteroid);
        notifyDataSetChanged();
    }

    /**
     * The caller's list itself becomes the backing list, not a copy, so any later change to it
     * changes what the adapter shows.
     */
    public void addItems(List<Observation> observationList){
        mAsteroidList = observationList;
        notifyDataSetChanged();
    }

    public void clear(){
        mAsteroidList.clear();
    }

    @Override
    public int getItemCount() {
        return mAsteroidList.size();
    }

    @Override
    public void onBindViewHolder( final ViewHolder viewHolder, int i) {
        final Observation observation = mAsteroidList.get(i);

        double minSize = roundDouble(observation.getEstimated_diameter().getMeters().getEstimatedDiameterMin());
        double maxSize = roundDouble(observation.getEstimated_diameter().getMeters().getEstimatedDiameterMax());
        boolean isHazardous = observation.getIsPotentiallyHazardousAsteroid();

        viewHolder.mAsteroidName.setText(observation.getName());
        viewHolder.mAsteroidSizeMin.setText("Min: " + minSize);
        viewHolder.mAsteroidSizeMax.setText("Max: " + maxSize);
        viewHolder.mAsteroidMagnitude.setText(observation.getAbsolute_magnitude_h().toString());
        // The text color is set in both branches because rows are recycled; without the else
        // branch, a reused row could keep its red color.
        viewHolder.mIsHazardous.setText(isHazardous ? "Potentially Hazardous." : "Is Not Potentially Hazardous");

        if(isHazardous){
            viewHolder.mIsHazardous.setTextColor(Color.RED);
        } else {
            viewHolder.mIsHazardous.setTextColor(Color.GREEN);
        }

        // The listener captures this row's observation. Each bind replaces it, so a reused row
        // opens the dialog for its current item. The "observation" key matches the one
        // AsteroidDialog reads.
        viewHolder.itemView.setOnClickListener(v -> {
            AsteroidDialog dialog = new AsteroidDialog();
            Bundle args = new Bundle();
            args.putSerializable("observation", observation);
            dialog.setArguments(args);
            dialog.show(((Activity) mContext).getFragmentManager(), "AsteroidDialog");
        });
    }

    @Override
    public AsteroidListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(mContext)
                .inflate(R.layout.item_asteroid, viewGroup, false);

        return new ViewHolder(v);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.asteroidName) TextView mAsteroidName;
        @Bind(R.id.asteroidMagnitude) TextView mAsteroidMagnitude;
        @Bind(R.id.asteroidSizeMin) TextView mAsteroidSizeMin;
        @Bind(R.id.asteroidSizeMax) TextView mAsteroidSizeMax;
        @Bind(R.id.isHazardous) TextView mIsHazardous;

        /**
         * Binding once here, when the holder is created, means onBindViewHolder can use the fields
         * directly each time the row is reused.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
