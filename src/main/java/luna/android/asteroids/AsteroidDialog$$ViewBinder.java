/*
 * Connects an AsteroidDialog to its inflated dialog layout. bind looks up each of the seven
 * TextViews by id inside source and stores it in the matching field of the target. unbind sets
 * those same fields back to null. bind must run before the dialog reads any field; after unbind,
 * any access to these fields throws.
 */
package luna.android.asteroids;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import orbyt.spacehub.R;

public class AsteroidDialog$$ViewBinder<T extends luna.android.asteroids.AsteroidDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at once with the quoted field name if the id is missing from the
    // layout, so a layout change shows up on the first open rather than as a later null; castView
    // fails the same way if the view is not a TextView.
    view = finder.findRequiredView(source, R.id.asteroidName, "field 'mAsteroidName'");
    target.mAsteroidName = finder.castView(view, R.id.asteroidName, "field 'mAsteroidName'");
    view = finder.findRequiredView(source, R.id.closeApproachDate, "field 'mCloseApproachDate'");
    target.mCloseApproachDate = finder.castView(view, R.id.closeApproachDate, "field 'mCloseApproachDate'");
    view = finder.findRequiredView(source, R.id.missDistance, "field 'mMissDistance'");
    target.mMissDistance = finder.castView(view, R.id.missDistance, "field 'mMissDistance'");
    view = finder.findRequiredView(source, R.id.velocity, "field 'mVelocity'");
    target.mVelocity = finder.castView(view, R.id.velocity, "field 'mVelocity'");
    view = finder.findRequiredView(source, R.id.orbitingBody, "field 'mOrbitingBody'");
    target.mOrbitingBody = finder.castView(view, R.id.orbitingBody, "field 'mOrbitingBody'");
    view = finder.findRequiredView(source, R.id.neoReferenceId, "field 'mNeoReferenceId'");
    target.mNeoReferenceId = finder.castView(view, R.id.neoReferenceId, "field 'mNeoReferenceId'");
    view = finder.findRequiredView(source, R.id.url, "field 'mUrl'");
    target.mUrl = finder.castView(view, R.id.url, "field 'mUrl'");
  }

  @Override public void unbind(T target) {
    // Nulling each field drops the dialog's references to the old view tree, so those views are
    // not kept alive through the fragment.
    target.mAsteroidName = null;
    target.mCloseApproachDate = null;
    target.mMissDistance = null;
    target.mVelocity = null;
    target.mOrbitingBody = null;
    target.mNeoReferenceId = null;
    target.mUrl = null;
  }
}
