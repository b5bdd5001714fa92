/*
 * Connects MainActivity's view fields and its drawer click handler to the inflated layout. bind
 * looks each view up by id through the Finder, casts it to the field's type and assigns it, and
 * for the eight drawer items also installs a click listener that forwards to onDrawerItemClick.
 * unbind nulls the same twelve fields; the listeners stay on the views. Because fields are
 * assigned directly, the bound fields in MainActivity must not be private.
 */
package luna.android;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import orbyt.spacehub.R;

/**
 * The type parameter lets this binder fill a MainActivity or any subclass of it.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in and target receives the fields;
   * ButterKnife.bind(this) passes the activity as both.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each lookup overwrites it before the next cast.
    View view;
    // findRequiredView throws when the id is absent from source; the string only describes the
    // binding in that error message.
    view = finder.findRequiredView(source, R.id.drawerLayout, "field 'mDrawerLayout'");
    // castView checks the view against the field's type, so a layout whose drawerLayout is another
    // view class fails here rather than later.
    target.mDrawerLayout = finder.castView(view, R.id.drawerLayout, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.backgroundImage, "field 'mBackgroundImage'");
    target.mBackgroundImage = finder.castView(view, R.id.backgroundImage, "field 'mBackgroundImage'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbarTitle, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbarTitle, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.container, "field 'mFrameLayout'");
    target.mFrameLayout = finder.castView(view, R.id.container, "field 'mFrameLayout'");
    view = finder.findRequiredView(source, R.id.mainRelativeLayout, "field 'mMainRelativeLayout'");
    target.mMainRelativeLayout = finder.castView(view, R.id.mainRelativeLayout, "field 'mMainRelativeLayout'");
    view = finder.findRequiredView(source, R.id.drawerContent, "field 'mDrawerContent'");
    target.mDrawerContent = finder.castView(view, R.id.drawerContent, "field 'mDrawerContent'");
    view = finder.findRequiredView(source, R.id.coord, "field 'coord'");
    target.coord = finder.castView(view, R.id.coord, "field 'coord'");
    // For the four gated drawer items both a field and a listener are bound, which is why the
    // description names the field and the method together.
    view = finder.findRequiredView(source, R.id.drawerPlanets, "field 'mDrawerPlanets' and method 'onDrawerItemClick'");
    target.mDrawerPlanets = finder.castView(view, R.id.drawerPlanets, "field 'mDrawerPlanets'");
    // The debouncing listener drops rapid repeat clicks, so a double tap on a drawer item does not
    // queue two fragment transactions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // Every listener passes the clicked view to the same handler, which tells the items apart
        // by v.getId().
        target.onDrawerItemClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.drawerRovers, "field 'mDrawerRovers' and method 'onDrawerItemClick'");
    target.mDrawerRovers = finder.castView(view, R.id.drawerRovers, "field 'mDrawerRovers'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onDrawerItemClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.drawerPeople, "field 'mDrawerPeople' and method 'onDrawerItemClick'");
    target.mDrawerPeople = finder.castView(view, R.id.drawerPeople, "field 'mDrawerPeople'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onDrawerItemClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.drawerAsteroids, "field 'mDrawerAsteroids' and method 'onDrawerItemClick'");
    target.mDrawerAsteroids = finder.castView(view, R.id.drawerAsteroids, "field 'mDrawerAsteroids'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onDrawerItemClick(v);
      }
    });
    // Feed, space station, launches and shop have a listener but no field, so nothing for them
    // needs clearing in unbind.
    view = finder.findRequiredView(source, R.id.drawerFeed, "method 'onDrawerItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onDrawerItemClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.drawerSpaceStation, "method 'onDrawerItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onDrawerItemClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.drawerLaunches, "method 'onDrawerItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onDrawerItemClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.drawerShop, "method 'onDrawerItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onDrawerItemClick(v);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind remain on the views and still
   * refer to target.
   */
  @Override public void unbind(T target) {
    target.mDrawerLayout = null;
    target.mBackgroundImage = null;
    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mFrameLayout = null;
    target.mMainRelativeLayout = null;
    target.mDrawerContent = null;
    target.coord = null;
    target.mDrawerPlanets = null;
    target.mDrawerRovers = null;
    target.mDrawerPeople = null;
    target.mDrawerAsteroids = null;
  }
}
