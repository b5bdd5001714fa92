/*
 * Binds the peopleList RecyclerView of an AstronautFragment to its id on bind and nulls the field
 * on unbind, so the fragment drops its view reference.
 */
package luna.android.astronauts;

import android.view.View;

import butterknife.ButterKnife;

import orbyt.spacehub.R;

public class AstronautFragment$$ViewBinder<T extends AstronautFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.peopleList, "field 'mPeopleList'");
    target.mPeopleList = finder.castView(view, R.id.peopleList, "field 'mPeopleList'");
  }

  @Override public void unbind(T target) {
    target.mPeopleList = null;
  }
}
