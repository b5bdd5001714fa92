/*
 * Connects RoverViewPagerFragment's four view fields (background image, name, location and landing
 * date) to views found by id inside the source. Unbind clears all four so the fragment no longer
 * holds those views.
 */
package luna.android.rovers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import orbyt.spacehub.R;

public class RoverViewPagerFragment$$ViewBinder<T extends luna.android.rovers.RoverViewPagerFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a missing id fails with the quoted field name; castView converts
    // the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.bgImage, "field 'mBgImage'");
    target.mBgImage = finder.castView(view, R.id.bgImage, "field 'mBgImage'");
    view = finder.findRequiredView(source, R.id.roverName, "field 'mRoverName'");
    target.mRoverName = finder.castView(view, R.id.roverName, "field 'mRoverName'");
    view = finder.findRequiredView(source, R.id.roverLocation, "field 'mRoverLocation'");
    target.mRoverLocation = finder.castView(view, R.id.roverLocation, "field 'mRoverLocation'");
    view = finder.findRequiredView(source, R.id.landingDate, "field 'mLandingDate'");
    target.mLandingDate = finder.castView(view, R.id.landingDate, "field 'mLandingDate'");
  }

  @Override public void unbind(T target) {
    target.mBgImage = null;
    target.mRoverName = null;
    target.mRoverLocation = null;
    target.mLandingDate = null;
  }
}
