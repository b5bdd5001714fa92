/*
 * Binds and releases the astronautName view of an InfoViewHolder. bind looks up the required view
 * by its id under the given source and casts it into the field, and unbind sets that field back to
 * null.
 */
package luna.android.astronauts;

import android.view.View;

import butterknife.ButterKnife;

import orbyt.spacehub.R;

public class AstronautDetailAdapter$InfoViewHolder$$ViewBinder<T extends AstronautDetailAdapter.InfoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.astronautName, "field 'astronautName'");
    target.astronautName = finder.castView(view, R.id.astronautName, "field 'astronautName'");
  }

  @Override public void unbind(T target) {
    target.astronautName = null;
  }
}
