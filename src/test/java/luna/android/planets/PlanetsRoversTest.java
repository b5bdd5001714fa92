/*
 * Drives MainActivity under Robolectric through its drawer and checks the planets and rovers
 * screens. Each screen is a ViewPager whose page count must match PlanetManager's or
 * RoverManager's list, and the tests check page fields, page transformers, the vertical pager's
 * touch handling and the container's CoordinatorLayout behaviour. setUp calls StandIns.start() and
 * builds a resumed activity before each test. open() clicks a drawer entry and returns the pager,
 * page() finds a page fragment by tag, and transformer() reads the pager's private transformer
 * field.
 */
package luna.android.planets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.SuperscriptSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.List;

import luna.android.MainActivity;
import luna.android.StandIns;
import luna.android.astronauts.models.Planet;
import luna.android.rovers.RoverManager;
import luna.android.rovers.models.Rover;
import luna.android.util.VerticalViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import orbyt.spacehub.R;

@RunWith(RobolectricTestRunner.class)
public class PlanetsRoversTest {

    /**
     * Every event this class makes shares this counter: event() adds 10 ms before each use, so a
     * down, its moves and its up get rising times. Being static, it keeps rising from one test to
     * the next.
     */
    private static long eventTime = 1000;

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        // StandIns.start() runs before the activity is built. setup() then takes the activity
        // through create, start and resume, so its drawer entries and container can be looked up.
        StandIns.start();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @Test
    public void planetsShowOneVerticalPagePerPlanet() {
        ViewPager pager = open(R.id.drawerPlanets, R.id.planetViewPager);
        assertEquals("planets", title());
        List<Planet> planets = PlanetManager.getPlanets();
        assertEquals(planets.size(), pager.getAdapter().getCount());

        View mercury = page(pager, 0);
        assertEquals("Mercury", text(mercury, R.id.planetName));
        // The text ends in the exponent '6', held in a single SuperscriptSpan, so '57.9 * 106'
        // reads as 57.9 times 10 to the 6th; the mass line works the same way with '24'.
        assertSuperscript("57.9 * 106", "6", mercury.findViewById(R.id.distanceToSun));
        assertSuperscript("0.33 * 1024", "24", mercury.findViewById(R.id.mass));
        assertEquals("4879.0km", text(mercury, R.id.diameter));
        assertEquals("47.4km/s", text(mercury, R.id.orbitSpeed));
        assertTrue(mercury.findViewById(R.id.planetImage) instanceof ImageView);

        pager.setCurrentItem(1, false);
        StandIns.waitFor(() -> true);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Venus", text(page(pager, 1), R.id.planetName));

        // Turning the phone recreates the pages without their planets' constructor.
        activity = controller.recreate().get();
        StandIns.waitFor(() -> true);

        // The adapter is tried outside any pager: a RecyclerView with a vertical
        // LinearLayoutManager goes into the recreated activity's container before the planets are
        // added.
        PlanetRecyclerViewAdapter adapter = new PlanetRecyclerViewAdapter(activity);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        ((FrameLayout) activity.findViewById(R.id.container)).addView(list);
        adapter.addItems(planets);
        for (int i = 0; i < planets.size(); i++) {
            // Each row is scrolled into view first, since findViewHolderForAdapterPosition returns
            // null for a position with no laid-out holder.
            list.scrollToPosition(i);
            StandIns.waitFor(() -> true);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(planets.get(i).getPlanetName(), text(row, R.id.planetName));
            assertTrue(row.findViewById(R.id.planetImage) instanceof ImageView);
        }
    }

    @Test
    public void roversShowOnePagePerRoverWithTheBackgroundAtHalfSpeed() throws Exception {
        ViewPager pager = open(R.id.drawerRovers, R.id.roverViewPager);
        assertEquals("rovers", title());
        List<Rover> rovers = new RoverManager().getCurrentRovers();
        assertEquals(rovers.size(), pager.getAdapter().getCount());
        assertEquals("2011-11-26", text(page(pager, 0), R.id.landingDate));
        for (int i = 0; i < rovers.size(); i++) {
            pager.setCurrentItem(i, false);
            StandIns.waitFor(() -> true);
            View page = page(pager, i);
            assertEquals(rovers.get(i).getRoverName(), text(page, R.id.roverName));
            assertEquals(rovers.get(i).getOnPlanet(), text(page, R.id.roverLocation));
            assertEquals(rovers.get(i).getLaunchDate().toString(), text(page, R.id.landingDate));
        }

        View page = page(pager, rovers.size() - 1);
        // A width of 0 would make the expected shift 0 and let the final check pass without
        // testing the transformer.
        assertTrue(pager.getWidth() > 0);
        transformer(pager).transformPage(page, 0.5f);
        // The background moves at half the page's speed: for a width of 480, position 0.5 gives
        // -0.5 * (480 / 2) = -120. The division is on ints, so an odd width such as 481 also gives
        // 240.
        assertEquals(-0.5f * (pager.getWidth() / 2), page.findViewById(R.id.bgImage).getTranslationX(), 0.001f);
    }

    @Test
    public void roverScreenLiftsTheContainerBehaviourOnlyWhileItShows() {
        CoordinatorLayout.LayoutParams params =
                (CoordinatorLayout.LayoutParams) activity.findViewById(R.id.container).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        assertTrue(behavior instanceof AppBarLayout.ScrollingViewBehavior);

        open(R.id.drawerRovers, R.id.roverViewPager);
        assertNull(params.getBehavior());
        controller.pause().resume();
        assertNull(params.getBehavior());
        open(R.id.drawerPlanets, R.id.planetViewPager);
        assertSame(behavior, params.getBehavior());

        // Back to the rovers, whose view is made again (Robolectric's onBackPressed only finishes,
        // so the back stack is popped as the platform's would).
        activity.getFragmentManager().popBackStack();
        StandIns.waitFor(() -> activity.findViewById(R.id.roverViewPager) != null);
        assertEquals("rovers", title());
        assertNull(params.getBehavior());
        // The second pop leaves the rovers screen, shown by its pager being gone, and then the
        // original behaviour object must be in place again.
        activity.getFragmentManager().popBackStack();
        StandIns.waitFor(() -> activity.findViewById(R.id.roverViewPager) == null);
        assertSame(behavior, params.getBehavior());
    }

    @Test
    public void verticalPagerTurnsPagesUpAndSwapsTouchAxes() throws Exception {
        VerticalViewPager pager = (VerticalViewPager) open(R.id.drawerPlanets, R.id.planetViewPager);
        View page = new View(activity);
        page.layout(0, 0, 200, 400);
        ViewPager.PageTransformer transformer = transformer(pager);
        // On a 200x400 page, position 0.5 must give translationX -0.5 * 200 = -100 and
        // translationY 0.5 * 400 = 200, so the page moves down, not sideways. Alpha stays 1 from
        // -1 to 1 and is 0 outside that range.
        transformer.transformPage(page, 0.5f);
        assertEquals(-100f, page.getTranslationX(), 0.001f);
        assertEquals(200f, page.getTranslationY(), 0.001f);
        assertEquals(1f, page.getAlpha(), 0.001f);
        transformer.transformPage(page, -1f);
        assertEquals(1f, page.getAlpha(), 0.001f);
        transformer.transformPage(page, 1.5f);
        assertEquals(0f, page.getAlpha(), 0.001f);
        // Alpha goes back to 1 so the check at -1.5 proves that position sets 0 itself, rather
        // than keeping the 0 left from 1.5.
        page.setAlpha(1);
        transformer.transformPage(page, -1.5f);
        assertEquals(0f, page.getAlpha(), 0.001f);

        int width = pager.getWidth();
        int height = pager.getHeight();
        // Unequal sides are needed, or a pager that swapped x and y where it should not would go
        // unnoticed.
        assertTrue(width > 0 && height > 0 && width != height);
        MotionEvent down = event(MotionEvent.ACTION_DOWN, width * 0.25f, height * 0.75f);
        // After interception the caller's event must still hold its own coordinates, a quarter of
        // the width and three quarters of the height, so no axis swap may be left on it.
        pager.onInterceptTouchEvent(down);
        assertEquals(width * 0.25f, down.getX(), 0.01f);
        assertEquals(height * 0.75f, down.getY(), 0.01f);

        // A drag upwards over most of the height turns to the next page; one across the width does not.
        drag(pager, width / 2f, height * 0.9f, width / 2f, height * 0.1f);
        assertEquals(1, pager.getCurrentItem());
        drag(pager, width * 0.9f, height / 2f, width * 0.1f, height / 2f);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Venus", text(page(pager, 1), R.id.planetName));
    }

    private ViewPager open(int drawerEntry, int pagerId) {
        // After the click, StandIns.waitFor is given the condition that pagerId can be found in
        // the activity, and that view is returned as a ViewPager.
        activity.findViewById(drawerEntry).performClick();
        StandIns.waitFor(() -> activity.findViewById(pagerId) != null);
        return activity.findViewById(pagerId);
    }

    private View page(ViewPager pager, int position) {
        Fragment screen = activity.getFragmentManager().findFragmentById(R.id.container);
        // Pages live in the child fragment manager of whichever fragment holds R.id.container. For
        // a pager with id 7, position 1 is looked up as 'page:7:1', and a page the pager has not
        // made yet is null and fails assertNotNull.
        Fragment page = screen.getChildFragmentManager().findFragmentByTag("page:" + pager.getId() + ":" + position);
        assertNotNull(page);
        return page.getView();
    }

    private static ViewPager.PageTransformer transformer(ViewPager pager) throws Exception {
        // ViewPager offers no public getter for its page transformer, so the private field is
        // read. getDeclaredField throws NoSuchFieldException if ViewPager has no field by that
        // name.
        Field field = ViewPager.class.getDeclaredField("mPageTransformer");
        field.setAccessible(true);
        return (ViewPager.PageTransformer) field.get(pager);
    }

    private static void assertSuperscript(String expected, String exponent, TextView view) {
        assertEquals(expected, view.getText().toString());
        Spanned text = (Spanned) view.getText();
        SuperscriptSpan[] spans = text.getSpans(0, text.length(), SuperscriptSpan.class);
        // Together, these checks require one span covering exactly the trailing exponent: for
        // '0.33 * 1024', the text is 11 characters long and the span runs from 9 to 11.
        assertEquals(1, spans.length);
        assertEquals(exponent, text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
        assertEquals(expected.length(), text.getSpanEnd(spans[0]));
    }

    private static void drag(View pager, float fromX, float fromY, float toX, float toY) {
        pager.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, fromX, fromY));
        // Ten moves each go a tenth of the way; from 0.9 to 0.1 of a height of 400, they go 328,
        // 296 and so on down to 40.
        for (int step = 1; step <= 10; step++) {
            pager.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * step / 10, fromY + (toY - fromY) * step / 10));
        }
        pager.dispatchTouchEvent(event(MotionEvent.ACTION_UP, toX, toY));
        StandIns.waitFor(() -> true);
    }

    private static MotionEvent event(int action, float x, float y) {
        eventTime += 10;
        return MotionEvent.obtain(eventTime, eventTime, action, x, y, 0);
    }

    private String title() {
        return ((TextView) activity.findViewById(R.id.toolbarTitle)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
