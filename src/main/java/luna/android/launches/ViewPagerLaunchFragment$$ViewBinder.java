/*
 * Connects ViewPagerLaunchFragment to its inflated layout. bind looks up ten views by resource id
 * in source and stores each in the matching package-visible field of target, and unbind sets the
 * same ten fields back to null. The ids and field names here must stay in step with the @Bind
 * declarations in the fragment.
 */
package luna.android.launches;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.gms.maps.MapView;

import orbyt.spacehub.R;

public class ViewPagerLaunchFragment$$ViewBinder<T extends ViewPagerLaunchFragment>
implements ButterKnife.ViewBinder<T>{
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView treats the view as mandatory, and the quoted string names the field in
		// ButterKnife's error when the id is absent. castView then converts the View to the
		// field's declared type, such as ImageView or MapView, so a layout widget of the wrong
		// type fails at this point.
		view = finder.findRequiredView(source, R.id.rocketImage, "field 'mRocketImage'");
		target.mRocketImage = finder.castView(view, R.id.rocketImage, "field 'mRocketImage'");
		view = finder.findRequiredView(source, R.id.launchTitle, "field 'mLaunchTitle'");
		target.mLaunchTitle = finder.castView(view, R.id.launchTitle, "field 'mLaunchTitle'");
		view = finder.findRequiredView(source, R.id.launchLocation, "field 'mLaunchLocation'");
		target.mLaunchLocation = finder.castView(view, R.id.launchLocation, "field 'mLaunchLocation'");
		view = finder.findRequiredView(source, R.id.map, "field 'mMapView'");
		target.mMapView = finder.castView(view, R.id.map, "field 'mMapView'");
		view = finder.findRequiredView(source, R.id.launchVehicle, "field 'mLaunchVehicle'");
		target.mLaunchVehicle = finder.castView(view, R.id.launchVehicle, "field 'mLaunchVehicle'");
		view = finder.findRequiredView(source, R.id.launchCompany, "field 'mLaunchCompany'");
		target.mLaunchCompany = finder.castView(view, R.id.launchCompany, "field 'mLaunchCompany'");
		view = finder.findRequiredView(source, R.id.launchTimeDays, "field 'mLaunchTimeDays'");
		target.mLaunchTimeDays = finder.castView(view, R.id.launchTimeDays, "field 'mLaunchTimeDays'");
		view = finder.findRequiredView(source, R.id.launchTimeHours, "field 'mLaunchTimeHours'");
		target.mLaunchTimeHours = finder.castView(view, R.id.launchTimeHours, "field 'mLaunchTimeHours'");
		view = finder.findRequiredView(source, R.id.launchTimeMinutes, "field 'mLaunchTimeMinutes'");
		target.mLaunchTimeMinutes = finder.castView(view, R.id.launchTimeMinutes, "field 'mLaunchTimeMinutes'");
		view = finder.findRequiredView(source, R.id.launchTimeSeconds, "field 'mLaunchTimeSeconds'");
		target.mLaunchTimeSeconds = finder.castView(view, R.id.launchTimeSeconds, "field 'mLaunchTimeSeconds'");
	}
	/**
	 * Clearing all ten fields drops the fragment's references to views from a layout it no longer
	 * shows, so after this the fields are null until bind runs again.
	 */
	@Override public void unbind(T target) {
		target.mRocketImage = null;
		target.mLaunchTitle = null;
		target.mLaunchLocation = null;
		target.mMapView = null;
		target.mLaunchVehicle = null;
		target.mLaunchCompany = null;
		target.mLaunchTimeDays = null;
		target.mLaunchTimeHours = null;
		target.mLaunchTimeMinutes = null;
		target.mLaunchTimeSeconds = null;
	}
}
