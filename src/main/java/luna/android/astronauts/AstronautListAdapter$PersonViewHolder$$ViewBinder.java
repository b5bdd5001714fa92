/*
 * Fills a PersonViewHolder's five views, one image and four text views, from their ids in a list
 * row. bind looks up each required view under source and casts it into its field. unbind nulls all
 * five fields so the holder no longer refers to the row.
 */
package luna.android.astronauts;

import android.view.View;

import butterknife.ButterKnife;

import orbyt.spacehub.R;

public class AstronautListAdapter$PersonViewHolder$$ViewBinder<T extends AstronautListAdapter.PersonViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.astronautImage, "field 'astronautImage'");
    target.astronautImage = finder.castView(view, R.id.astronautImage, "field 'astronautImage'");
    // The field is called name while the layout id is personName; the description string uses the
    // field name in the error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.personName, "field 'name'");
    target.name = finder.castView(view, R.id.personName, "field 'name'");
    view = finder.findRequiredView(source, R.id.personLaunched, "field 'personLaunched'");
    target.personLaunched = finder.castView(view, R.id.personLaunched, "field 'personLaunched'");
    view = finder.findRequiredView(source, R.id.personAge, "field 'personAge'");
    target.personAge = finder.castView(view, R.id.personAge, "field 'personAge'");
    view = finder.findRequiredView(source, R.id.personDaysInSpace, "field 'personDaysInSpace'");
    target.personDaysInSpace = finder.castView(view, R.id.personDaysInSpace, "field 'personDaysInSpace'");
  }

  @Override public void unbind(T target) {
    target.astronautImage = null;
    target.name = null;
    target.personLaunched = null;
    target.personAge = null;
    target.personDaysInSpace = null;
  }
}
