/*
 * Connects ShopActivity's mToolbar field to the required view with id toolbar inside the source,
 * casting it to Toolbar, and sets the field back to null in unbind.
 */
package luna.android.shop;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import orbyt.spacehub.R;

public class ShopActivity$$ViewBinder<T extends luna.android.shop.ShopActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
  }
}
