/*
 * Connects RoverFragment's mViewPager field to the view with id roverViewPager inside the source,
 * and unbind clears that field again.
 */
package luna.android.rovers;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import orbyt.spacehub.R;

public class RoverFragment$$ViewBinder<T extends luna.android.rovers.RoverFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, using the quoted field name.
    view = finder.findRequiredView(source, R.id.roverViewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.roverViewPager, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    target.mViewPager = null;
  }
}
