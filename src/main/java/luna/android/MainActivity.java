/*
 * Runs the main screen: a navigation drawer of section links beside a container whose content
 * FragmentCoordinator swaps. onCreate binds the views, styles the gated links, wires the toolbar's
 * hamburger toggle, shows the feed and installs a slide listener that shifts and fades the main
 * content while a background image fades in. Drawer clicks are routed by view id to a coordinator
 * loader, which then closes the drawer; four sections depend on mHasSubscription and show a toast
 * instead when it is false. onActivityResult reads in-app purchase extras for request code 1001.
 */
package luna.android;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import orbyt.spacehub.R;

import org.json.JSONException;
import org.json.JSONObject;

// this is the drawer activity

public class MainActivity extends AppCompatActivity {


    public static final String TAG = "MainActivity";
    /**
     * Created in onCreate and kept for the activity's lifetime; it holds one instance of each
     * section fragment.
     */
    private FragmentCoordinator mFragmentCoordinator;

    /**
     * These bound fields are package-private because MainActivity$$ViewBinder assigns them
     * directly.
     */
    @Bind(R.id.drawerLayout)
    DrawerLayout mDrawerLayout;
    @Bind(R.id.backgroundImage)
    ImageView mBackgroundImage;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbarTitle)
    TextView mToolbarTitle;

    @Bind(R.id.container)
    FrameLayout mFrameLayout;
    @Bind(R.id.mainRelativeLayout)
    RelativeLayout mMainRelativeLayout;
    @Bind(R.id.drawerContent)
    FrameLayout mDrawerContent;

    @Bind(R.id.coord)
    CoordinatorLayout coord;
    public CoordinatorLayout.LayoutParams coordlp;


    private DrawerLayout.SimpleDrawerListener mDrawerListener;

    @Bind(R.id.drawerPlanets)
    TextView mDrawerPlanets;
    @Bind(R.id.drawerRovers)
    TextView mDrawerRovers;
    @Bind(R.id.drawerPeople)
    TextView mDrawerPeople;
    @Bind(R.id.drawerAsteroids)
    TextView mDrawerAsteroids;

    private int mShortAnimationDuration;

    /**
     * Gates the planets, rovers, people and asteroids links in onDrawerItemClick;
     * checkForSubscription sets it to true during onCreate.
     */
    private boolean mHasSubscription = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must follow setContentView because lookups search the inflated layout, and
        // checkForSubscription must follow binding because it styles the bound TextViews.
        ButterKnife.bind(this);

        checkForSubscription();

        // toolbar

        setSupportActionBar(mToolbar);
        // The default action bar title is hidden; the layout supplies its own toolbarTitle view.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // set up hamburger toggle

        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, mToolbar,
                R.string.drawer_open, R.string.drawer_close);
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar();
        // syncState matches the hamburger indicator to the drawer's current open or closed state,
        // after the toggle is attached as a listener.
        mDrawerToggle.syncState();

        mFragmentCoordinator = new FragmentCoordinator(this);
        // The feed is the first screen and, being loaded without a back stack entry, is not undone
        // by Back.
        mFragmentCoordinator.loadWorldFragment();

        // The background image starts fully transparent; onDrawerSlide raises its alpha as the
        // drawer opens.
        mBackgroundImage.setImageAlpha(0);
        // A transparent scrim removes the default dimming overlay, leaving the fade to the alpha
        // changes in the slide listener.
        mDrawerLayout.setScrimColor(Color.TRANSPARENT);

        mDrawerLayout.setDrawerListener(new DrawerLayout.SimpleDrawerListener() {

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                    // Move the main content along with the drawer
                    float xOffset = mDrawerContent.getWidth() * slideOffset;
                    // Shift equals drawer width times offset: with a 300px drawer at offset 0.5
                    // the main layout moves 150px, keeping it against the drawer's edge.
                    mMainRelativeLayout.setTranslationX(xOffset);

                    // Below 0.85 the container's alpha is 1 minus the offset, so 0.5 gives 0.5;
                    // above that it is not updated and keeps the last value set.
                    if (slideOffset < 0.85) {
                        mFrameLayout.setAlpha(1 - slideOffset);
                    }

                    // Offset 0 to 1 maps to image alpha 0 to 255; 0.5 gives 127.5, truncated to
                    // 127.
                    mBackgroundImage.setImageAlpha((int) (slideOffset * 255));

                    super.onDrawerSlide(drawerView, slideOffset);
                    }
                });



        // Replacing the toolbar's navigation listener means a tap on the hamburger only opens the
        // drawer and never closes it.
        mToolbar.setNavigationOnClickListener(v -> {

            mDrawerLayout.openDrawer(Gravity.LEFT);

        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for request code 1001 are read; any other result passes through with
        // nothing done.
        if (requestCode == 1001) {
            // RESPONSE_CODE falls back to 0 when the extra is absent.
            int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
            String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
            String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");

            // The purchase JSON is parsed only on RESULT_OK; a malformed payload or a missing
            // productId key raises JSONException, which is printed.
            if (resultCode == RESULT_OK) {
                try {
                    JSONObject jo = new JSONObject(purchaseData);
                    String sku = jo.getString("productId");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Applies the DrawerLinks style to the four gated links when the flag is true; it touches the
     * bound TextViews, so it must run after ButterKnife.bind.
     */
    private void checkForSubscription() {

        // with a subscription, the locked drawer links get the regular link style
        mHasSubscription = true;

        if (mHasSubscription) {

            mDrawerPlanets.setTextAppearance(this, R.style.DrawerLinks);
            mDrawerRovers.setTextAppearance(this, R.style.DrawerLinks);
            mDrawerPeople.setTextAppearance(this, R.style.DrawerLinks);
            mDrawerAsteroids.setTextAppearance(this, R.style.DrawerLinks);

        }
    }

    /**
     * These eight ids are the same ones MainActivity$$ViewBinder wires to this method.
     */
    @OnClick({R.id.drawerFeed, R.id.drawerSpaceStation, R.id.drawerLaunches, R.id.drawerPlanets, R.id.drawerRovers, R.id.drawerPeople, R.id.drawerAsteroids, R.id.drawerShop})
    public void onDrawerItemClick(View v) {

        // Each section case asks the coordinator for its screen and then closes the drawer.
        switch (v.getId()) {

            case R.id.drawerFeed:

                mFragmentCoordinator.loadWorldFragment();
                mDrawerLayout.closeDrawers();

                break;

            case R.id.drawerSpaceStation:

                mFragmentCoordinator.loadISSFragment();
                mDrawerLayout.closeDrawers();

                break;

            case R.id.drawerLaunches:

                mFragmentCoordinator.loadLaunchesFragment();
                mDrawerLayout.closeDrawers();

                break;

            case R.id.drawerPlanets:

                // With the flag false the drawer stays open and only the toast is shown; the same
                // pattern repeats for rovers, people and asteroids.
                if (mHasSubscription) {

                    mFragmentCoordinator.loadPlanetsFragment();
                    mDrawerLayout.closeDrawers();

                } else {

                    Toast.makeText(this, "Purchase a subscription to enable this feature!", Toast.LENGTH_LONG).show();
                }

                break;

            case R.id.drawerRovers:

                if (mHasSubscription) {

                    mFragmentCoordinator.loadRoverFragment();
                    mDrawerLayout.closeDrawers();

                } else {

                    Toast.makeText(this, "Purchase a subscription to enable this feature!", Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.drawerPeople:

                if (mHasSubscription) {

                    mFragmentCoordinator.loadPeopleFragment();
                    mDrawerLayout.closeDrawers();

                } else {

                    Toast.makeText(this, "Purchase a subscription to enable this feature!", Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.drawerAsteroids:

                if (mHasSubscription) {

                    mFragmentCoordinator.loadAsteroidFragment();
                    mDrawerLayout.closeDrawers();

                } else {

                    Toast.makeText(this, "Purchase a subscription to enable this feature!", Toast.LENGTH_LONG).show();
                }
                break;

            // The shop case only shows a toast; it neither calls loadShopFragment nor closes the
            // drawer.
            case R.id.drawerShop:

                // the shop isn't available yet
                Toast.makeText(this, "Aww =), but the shop isn't ready yet!", Toast.LENGTH_SHORT).show();

                break;
        }
    }


    public void subscriptionPurchaseClick() {

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // no options for now
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
