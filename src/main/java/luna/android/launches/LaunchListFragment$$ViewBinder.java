/*
 * Fills a LaunchListFragment's RecyclerView field from its inflated layout and sets it back to
 * null on unbind.
 */
package luna.android.launches;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import orbyt.spacehub.R;

public class LaunchListFragment$$ViewBinder<T extends LaunchListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws if the layout has no recyclerView id, naming the field in its message.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
