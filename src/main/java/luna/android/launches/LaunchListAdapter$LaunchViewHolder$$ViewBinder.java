/*
 * Fills a LaunchViewHolder's eight view fields from one inflated list row and sets all eight back
 * to null on unbind.
 */
package luna.android.launches;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.gms.maps.MapView;

import orbyt.spacehub.R;

public class LaunchListAdapter$LaunchViewHolder$$ViewBinder<T extends LaunchListAdapter.LaunchViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup throws if the row layout lacks the id, naming the field in its message. castView
   * casts to the field's declared type, so an id that points at a view of another type fails at
   * bind time rather than when the field is first used.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.launchTitle, "field 'mLaunchTitle'");
    target.mLaunchTitle = finder.castView(view, R.id.launchTitle, "field 'mLaunchTitle'");
    view = finder.findRequiredView(source, R.id.launchVehicle, "field 'mLaunchVehicle'");
    target.mLaunchVehicle = finder.castView(view, R.id.launchVehicle, "field 'mLaunchVehicle'");
    view = finder.findRequiredView(source, R.id.launchLocation, "field 'mLaunchLocation'");
    target.mLaunchLocation = finder.castView(view, R.id.launchLocation, "field 'mLaunchLocation'");
    view = finder.findRequiredView(source, R.id.launchDate, "field 'mLaunchDate'");
    target.mLaunchDate = finder.castView(view, R.id.launchDate, "field 'mLaunchDate'");
    view = finder.findRequiredView(source, R.id.rocketImg, "field 'mRocketImg'");
    target.mRocketImg = finder.castView(view, R.id.rocketImg, "field 'mRocketImg'");
    view = finder.findRequiredView(source, R.id.videoIcon, "field 'mVideoIcon'");
    target.mVideoIcon = finder.castView(view, R.id.videoIcon, "field 'mVideoIcon'");
    view = finder.findRequiredView(source, R.id.videoText, "field 'mVideoText'");
    target.mVideoText = finder.castView(view, R.id.videoText, "field 'mVideoText'");
    // The map field must be bound here before the holder constructor creates and starts its
    // MapView.
    view = finder.findRequiredView(source, R.id.map, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.map, "field 'mMapView'");
  }

  /**
   * Dropping these references lets the row's views be released once the holder is unbound.
   */
  @Override public void unbind(T target) {
    target.mLaunchTitle = null;
    target.mLaunchVehicle = null;
    target.mLaunchLocation = null;
    target.mLaunchDate = null;
    target.mRocketImg = null;
    target.mVideoIcon = null;
    target.mVideoText = null;
    target.mMapView = null;
  }
}
