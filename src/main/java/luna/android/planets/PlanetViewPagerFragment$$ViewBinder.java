/*
 * Assigns PlanetViewPagerFragment's six views by looking each one up by id in the source, casting
 * it to the field's type and storing it, and unbind sets all six back to null. Each lookup is
 * required, so a layout lacking any of these ids is reported as an error naming the field.
 */
package luna.android.planets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import orbyt.spacehub.R;

public class PlanetViewPagerFragment$$ViewBinder<T extends PlanetViewPagerFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.planetName, "field 'mPlanetName'");
    target.mPlanetName = finder.castView(view, R.id.planetName, "field 'mPlanetName'");
    view = finder.findRequiredView(source, R.id.distanceToSun, "field 'mDistanceToSun'");
    target.mDistanceToSun = finder.castView(view, R.id.distanceToSun, "field 'mDistanceToSun'");
    view = finder.findRequiredView(source, R.id.mass, "field 'mPlanetMass'");
    target.mPlanetMass = finder.castView(view, R.id.mass, "field 'mPlanetMass'");
    view = finder.findRequiredView(source, R.id.diameter, "field 'mPlanetDiameter'");
    target.mPlanetDiameter = finder.castView(view, R.id.diameter, "field 'mPlanetDiameter'");
    // The orbitSpeed id feeds the field named mOrbitVelocity; the quoted description names the
    // field, not the id.
    view = finder.findRequiredView(source, R.id.orbitSpeed, "field 'mOrbitVelocity'");
    target.mOrbitVelocity = finder.castView(view, R.id.orbitSpeed, "field 'mOrbitVelocity'");
    // The planetImage id is shared with the list row layout, but here it fills the field
    // mPlanetImg.
    view = finder.findRequiredView(source, R.id.planetImage, "field 'mPlanetImg'");
    target.mPlanetImg = finder.castView(view, R.id.planetImage, "field 'mPlanetImg'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field drops the fragment's hold on the views once they are unbound.
    target.mPlanetName = null;
    target.mDistanceToSun = null;
    target.mPlanetMass = null;
    target.mPlanetDiameter = null;
    target.mOrbitVelocity = null;
    target.mPlanetImg = null;
  }
}
