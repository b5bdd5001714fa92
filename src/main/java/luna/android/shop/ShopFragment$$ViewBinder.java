/*
 * Connects ShopFragment's purchase button, id fab, to its field and routes taps on it to
 * purchaseClicked; unbind clears only the field.
 */
package luna.android.shop;

import android.support.design.widget.FloatingActionButton;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import orbyt.spacehub.R;

public class ShopFragment$$ViewBinder<T extends luna.android.shop.ShopFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fab, "field 'mPurchaseBtn' and method 'purchaseClicked'");
    target.mPurchaseBtn = finder.castView(view, R.id.fab, "field 'mPurchaseBtn'");
    // DebouncingOnClickListener ignores taps that arrive before it re-enables itself on the next
    // main-thread post, so a rapid double tap calls purchaseClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.purchaseClicked();
        }
      });
  }

  @Override public void unbind(T target) {
    target.mPurchaseBtn = null;
  }
}
