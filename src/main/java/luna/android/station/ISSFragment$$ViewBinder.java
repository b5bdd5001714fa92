/*
 * Generated Butter Knife binder for ISSFragment: bind finds the required webView view in the
 * source, casts it and stores it in mWebView, and unbind sets that field back to null.
 */
package luna.android.station;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import orbyt.spacehub.R;

// Generated code from Butter Knife. Do not modify!
public class ISSFragment$$ViewBinder<T extends ISSFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
  }

  @Override public void unbind(T target) {
    target.mWebView = null;
  }
}
