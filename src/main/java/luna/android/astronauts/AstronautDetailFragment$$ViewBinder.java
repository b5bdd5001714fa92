/*
 * Connects the fragment's header image and detail list to their ids in the inflated layout. bind
 * finds each required view under source and casts it into the field, and unbind sets both fields
 * back to null.
 */
package luna.android.astronauts;

import android.view.View;

import butterknife.ButterKnife;

import orbyt.spacehub.R;

public class AstronautDetailFragment$$ViewBinder<T extends AstronautDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.personImage, "field 'mPersonImage'");
    target.mPersonImage = finder.castView(view, R.id.personImage, "field 'mPersonImage'");
    view = finder.findRequiredView(source, R.id.personDetailRecycler, "field 'mPersonDetailRecycler'");
    target.mPersonDetailRecycler = finder.castView(view, R.id.personDetailRecycler, "field 'mPersonDetailRecycler'");
  }

  @Override public void unbind(T target) {
    target.mPersonImage = null;
    target.mPersonDetailRecycler = null;
  }
}
