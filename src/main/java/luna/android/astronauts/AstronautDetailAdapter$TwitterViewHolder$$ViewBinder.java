/*
 * Wires the three text views of a TwitterViewHolder to their ids. bind finds each required view
 * under source and casts it into the matching field, and unbind clears all three fields so the
 * holder keeps no view references.
 */
package luna.android.astronauts;

import android.view.View;

import butterknife.ButterKnife;

import orbyt.spacehub.R;

public class AstronautDetailAdapter$TwitterViewHolder$$ViewBinder<T extends AstronautDetailAdapter.TwitterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error raised when this id is absent from the
    // layout.
    view = finder.findRequiredView(source, R.id.twitterHandle, "field 'twitterHandle'");
    target.twitterHandle = finder.castView(view, R.id.twitterHandle, "field 'twitterHandle'");
    view = finder.findRequiredView(source, R.id.twitterMessage, "field 'twitterMessage'");
    target.twitterMessage = finder.castView(view, R.id.twitterMessage, "field 'twitterMessage'");
    view = finder.findRequiredView(source, R.id.twitterDate, "field 'twitterDate'");
    target.twitterDate = finder.castView(view, R.id.twitterDate, "field 'twitterDate'");
  }

  @Override public void unbind(T target) {
    target.twitterHandle = null;
    target.twitterMessage = null;
    target.twitterDate = null;
  }
}
