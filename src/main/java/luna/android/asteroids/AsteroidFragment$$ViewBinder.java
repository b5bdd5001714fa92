/*
 * Fills the RecyclerView field of an AsteroidFragment from its inflated layout when bind runs, and
 * clears it again in unbind.
 */
package luna.android.asteroids;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import orbyt.spacehub.R;

public class AsteroidFragment$$ViewBinder<T extends luna.android.asteroids.AsteroidFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    // After this runs, the fragment must not touch mRecyclerView until it is bound again.
    target.mRecyclerView = null;
  }
}
