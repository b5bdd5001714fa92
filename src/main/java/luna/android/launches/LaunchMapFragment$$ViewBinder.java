/*
 * Copies the map view from an inflated layout into a LaunchMapFragment's field and sets it back to
 * null on unbind.
 */
package luna.android.launches;

import android.view.View;

import butterknife.ButterKnife;

import com.google.android.gms.maps.MapView;

import orbyt.spacehub.R;

public class LaunchMapFragment$$ViewBinder<T extends LaunchMapFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws if the layout lacks the launchMap id, naming the field in its message.
    view = finder.findRequiredView(source, R.id.launchMap, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.launchMap, "field 'mMapView'");
  }

  @Override public void unbind(T target) {
    target.mMapView = null;
  }
}
