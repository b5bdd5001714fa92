/*
 * Connects an AsteroidListAdapter.ViewHolder to one inflated list row. bind finds the five
 * TextViews by id in source and casts each one into the holder's matching field. unbind nulls the
 * same five fields. The ViewHolder constructor calls bind once, so a recycled row never repeats
 * these lookups.
 */
package luna.android.asteroids;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import orbyt.spacehub.R;

public class AsteroidListAdapter$ViewHolder$$ViewBinder<T extends luna.android.asteroids.AsteroidListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view that is not a TextView fails right away, naming the field in the
    // quoted text.
    view = finder.findRequiredView(source, R.id.asteroidName, "field 'mAsteroidName'");
    target.mAsteroidName = finder.castView(view, R.id.asteroidName, "field 'mAsteroidName'");
    view = finder.findRequiredView(source, R.id.asteroidMagnitude, "field 'mAsteroidMagnitude'");
    target.mAsteroidMagnitude = finder.castView(view, R.id.asteroidMagnitude, "field 'mAsteroidMagnitude'");
    view = finder.findRequiredView(source, R.id.asteroidSizeMin, "field 'mAsteroidSizeMin'");
    target.mAsteroidSizeMin = finder.castView(view, R.id.asteroidSizeMin, "field 'mAsteroidSizeMin'");
    view = finder.findRequiredView(source, R.id.asteroidSizeMax, "field 'mAsteroidSizeMax'");
    target.mAsteroidSizeMax = finder.castView(view, R.id.asteroidSizeMax, "field 'mAsteroidSizeMax'");
    view = finder.findRequiredView(source, R.id.isHazardous, "field 'mIsHazardous'");
    target.mIsHazardous = finder.castView(view, R.id.isHazardous, "field 'mIsHazardous'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields releases the row's views from the holder.
    target.mAsteroidName = null;
    target.mAsteroidMagnitude = null;
    target.mAsteroidSizeMin = null;
    target.mAsteroidSizeMax = null;
    target.mIsHazardous = null;
  }
}
