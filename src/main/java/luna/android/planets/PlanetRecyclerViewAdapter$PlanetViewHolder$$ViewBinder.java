/*
 * Assigns a PlanetViewHolder's image and name fields by looking up views by id in the given source
 * and casting each one to the field's type, and sets both fields back to null on unbind.
 */
package luna.android.planets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import orbyt.spacehub.R;

public class PlanetRecyclerViewAdapter$PlanetViewHolder$$ViewBinder<T extends PlanetRecyclerViewAdapter.PlanetViewHolder>
    implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing view is reported as an error that names the field given in the quoted description.
    view = finder.findRequiredView(source, R.id.planetImage, "field 'mPlanetImage'");
    target.mPlanetImage = finder.castView(view, R.id.planetImage, "field 'mPlanetImage'");
    view = finder.findRequiredView(source, R.id.planetName, "field 'mPlanetName'");
    target.mPlanetName = finder.castView(view, R.id.planetName, "field 'mPlanetName'");
  }

  @Override
  public void unbind(T target) {
    // Nulling drops the holder's references to the views once they are unbound.
    target.mPlanetImage = null;
    target.mPlanetName = null;
  }
}
