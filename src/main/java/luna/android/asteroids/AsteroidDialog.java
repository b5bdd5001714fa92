/*
 * Shows one asteroid observation in a popup dialog. The observation arrives as a Serializable
 * argument under the key "observation", which AsteroidListAdapter sets before showing the dialog.
 * onCreateDialog inflates the layout and binds its TextViews. It then fills them from the
 * observation's first close-approach record and returns the built AlertDialog.
 */
package luna.android.asteroids;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.Date;

import luna.android.asteroids.api.models.Observation;

import orbyt.spacehub.R;

public class AsteroidDialog extends DialogFragment {

    private Observation mObservation;

    @Bind(R.id.asteroidName)
    TextView mAsteroidName;
    @Bind(R.id.closeApproachDate)
    TextView mCloseApproachDate;
    @Bind(R.id.missDistance)
    TextView mMissDistance;
    @Bind(R.id.velocity)
    TextView mVelocity;
    @Bind(R.id.orbitingBody)
    TextView mOrbitingBody;
    @Bind(R.id.neoReferenceId)
    TextView mNeoReferenceId;
    @Bind(R.id.url)
    TextView mUrl;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();

        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        View v = inflater.inflate(R.layout.dialog_asteroid, null);
        builder.setView(v);
        // Binding has to happen before the setText calls below; until then every TextView field is
        // null.
        ButterKnife.bind(this, v);

        // The key must match the one used by AsteroidListAdapter. If no arguments were set,
        // getArguments() returns null and this line throws.
        mObservation = (Observation) getArguments().getSerializable("observation");

        mAsteroidName.setText(mObservation.getName());

        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        // Only the first close-approach entry is shown, and the code needs it to exist: an empty
        // list throws here. Date takes epoch milliseconds, and the format uses the device's
        // default time zone. For example, 86400000 ms formats as 01/02/1970 in UTC.
        Date date = new Date(mObservation.getCloseApproachData().get(0).getEpochDateCloseApproach());
        String closeApproachDate =  sdf.format(date);

        mCloseApproachDate.setText(closeApproachDate);
        // The miss distance and velocity values are shown exactly as the model returns them, with
        // only a unit label appended.
        mMissDistance.setText(mObservation.getCloseApproachData().get(0).getMiss_distance().getLunar() + " Lunar");
        mVelocity.setText(mObservation.getCloseApproachData().get(0).getRelative_velocity().getMiles_per_hour() + " Mph");
        mOrbitingBody.setText(mObservation.getCloseApproachData().get(0).getOrbiting_body());
        mNeoReferenceId.setText(mObservation.getNeo_reference_id());
        mUrl.setText(mObservation.getNasa_jpl_url());

        return builder.create();
    }

}
