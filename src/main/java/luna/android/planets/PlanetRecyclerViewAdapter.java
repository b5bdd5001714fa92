/*
 * RecyclerView adapter that shows planets as rows of an image and a name. It starts with an empty
 * list, so the count is zero until addItems swaps in a list and notifies the view. Each new row
 * inflates item_planet into a PlanetViewHolder whose fields ButterKnife fills, and binding a
 * position loads that planet's image with Glide and sets its name.
 */
package luna.android.planets;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import luna.android.astronauts.models.Planet;

import orbyt.spacehub.R;

public class PlanetRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Planet> mPlanetList;
    private Context mContext;

    public PlanetRecyclerViewAdapter(Context context) {
        mPlanetList = new ArrayList<>();
        this.mContext = context;
    }

    /**
     * Replaces the current list with the given one and refreshes the view.
     *
     * @param result the planets to show
     */
    public void addItems(List<Planet> result) {
        // The list is kept by reference, not copied; it must not be null, because getItemCount
        // calls size on it.
        mPlanetList = result;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mPlanetList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns PlanetViewHolder.
        PlanetViewHolder viewHolder = (PlanetViewHolder) holder;
        Glide.with(mContext)
            .load(mPlanetList.get(position).getImgUrl())
            .into(viewHolder.mPlanetImage);
        viewHolder.mPlanetName.setText(mPlanetList.get(position).getPlanetName());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Passing false keeps the row unattached; the parent only supplies layout parameters, and
        // RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.item_planet, parent, false);
        return new PlanetViewHolder(view);
    }

    public static class PlanetViewHolder extends RecyclerView.ViewHolder {

        /**
         * These fields are package-private so the binder class in this package can assign them
         * directly.
         */
        @Bind(R.id.planetImage)
        ImageView mPlanetImage;
        @Bind(R.id.planetName)
        TextView mPlanetName;

        public PlanetViewHolder(View itemView) {
            super(itemView);
            // Fills mPlanetImage and mPlanetName from itemView, so both are set before any bind
            // call reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
