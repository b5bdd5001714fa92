/*
 * ButterKnife ViewBinder for ViewImageActivity: bind assigns the image view to mImage and wires
 * the exit view's clicks to onClickExit, while unbind clears mImage only and leaves the click
 * listener on the view.
 */
package luna.android.feed;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import orbyt.spacehub.R;

public class ViewImageActivity$$ViewBinder<T extends ViewImageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.image, "field 'mImage'");
        target.mImage = finder.castView(view, R.id.image, "field 'mImage'");
        view = finder.findRequiredView(source, R.id.exit, "method 'onClickExit'");
        // ButterKnife's debouncing listener drops a second click that arrives before it
        // re-enables, so a quick double tap calls onClickExit once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clicked) {
                        target.onClickExit();
                    }
                });
    }

    @Override
    public void unbind(T target) {
        target.mImage = null;
    }
}
