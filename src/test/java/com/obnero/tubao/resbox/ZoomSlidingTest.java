/*
 * Robolectric tests for the zoom pager, its magnifier overlay and the sliding slide show. drag
 * sends a touch down at (160, 200) and an up 100 ms later offset by dx and dy. assertPage checks
 * the one-based "n/40" label and the visible picture against actionImage[n - 1]. assertSlide
 * checks picture, title and intro at a zero-based position.
 */
package com.obnero.tubao.resbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.obnero.tubao.Screens;
import com.obnero.tubao.basketball.MainActivity;
import com.obnero.tubao.basketball.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZoomSlidingTest {

	private MainActivity main;

	@Before
	public void start() {
		main = Screens.startMain();
	}

	@Test
	public void zoomDragsPageThroughThePicturesWithinTheEnds() {
		ZoomActivity zoom = Screens.open(main, R.string.zoom_mode, ZoomActivity.class);
		// Opening the zoom screen shows the zoom hint as a toast.
		assertEquals(zoom.getString(R.string.zoom), ShadowToast.getTextOfLatestToast());
		assertPage(zoom, 1);
		// On page 1, rightward and downward drags do nothing. A leftward drag goes to page 2 and
		// an upward one to page 3, so both axes turn pages.
		drag(zoom, 100, 0);
		drag(zoom, 0, 100);
		assertPage(zoom, 1);
		drag(zoom, -100, 0);
		assertPage(zoom, 2);
		drag(zoom, 0, -100);
		assertPage(zoom, 3);
		drag(zoom, 0, 100);
		drag(zoom, 100, 0);
		assertPage(zoom, 1);
		// From page 1, 41 leftward drags stop at page 40, and a further upward drag also stays
		// there.
		for (int i = 0; i < 41; i++) {
			drag(zoom, -100, 0);
		}
		assertPage(zoom, 40);
		drag(zoom, 0, -100);
		assertPage(zoom, 40);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void theMenuTogglesTheMagnifierWhoseSquareFollowsTheTouch() {
		ZoomActivity zoom = Screens.open(main, R.string.zoom_mode, ZoomActivity.class);
		drag(zoom, -100, 0);
		RoboMenu menu = new RoboMenu(zoom);
		zoom.onPrepareOptionsMenu(menu);
		// While the magnifier is hidden, menu item 0 is titled show_zoom, and selecting it makes
		// the view visible.
		assertEquals(zoom.getString(R.string.show_zoom), menu.getItem(0).getTitle().toString());
		zoom.onOptionsItemSelected(menu.getItem(0));
		ShaderView magnifier = (ShaderView) zoom.findViewById(R.id.zoomView);
		assertEquals(View.VISIBLE, magnifier.getVisibility());
		// Runs pending main-thread work before the magnifier is touched and drawn at its current
		// size.
		shadowOf(zoom.getMainLooper()).idle();

		// Touch at (100, 120). (25, 45), 75 px left and above, shows the picture. (15, 120), 85 px
		// left, and (100, 205), 85 px below, stay transparent, which bounds the drawn square
		// around the touch.
		magnifier.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 120, 0));
		Bitmap drawn = Bitmap.createBitmap(magnifier.getWidth(), magnifier.getHeight(), Bitmap.Config.ARGB_8888);
		magnifier.draw(new Canvas(drawn));
		int picture = BitmapFactory.decodeResource(zoom.getResources(), R.drawable.action01).getPixel(0, 0);
		assertEquals(picture, drawn.getPixel(100, 120));
		assertEquals(picture, drawn.getPixel(25, 45));
		assertEquals(0, drawn.getPixel(15, 120));
		assertEquals(0, drawn.getPixel(100, 205));

		zoom.onPrepareOptionsMenu(menu);
		// Once shown, the same item is titled cacel_zoom, and selecting it hides the magnifier
		// again.
		assertEquals(zoom.getString(R.string.cacel_zoom), menu.getItem(0).getTitle().toString());
		zoom.onOptionsItemSelected(menu.getItem(0));
		assertEquals(View.GONE, magnifier.getVisibility());
	}

	@Test
	public void slideShowFlingsWithinTheEndsAndItsDrawerSwapsTheTrayIcon() {
		SlidingActivity slides = Screens.open(main, R.string.sliding, SlidingActivity.class);
		assertSlide(slides, 0);
		// A backward fling on the first slide only toasts alter_first_page. A (300, 100) fling
		// moves forward, and 40 of them from slide 0 stop at 39 with alter_last_page.
		Screens.fling(slides, 100, 300);
		assertEquals(slides.getString(R.string.alter_first_page), ShadowToast.getTextOfLatestToast());
		assertSlide(slides, 0);
		Screens.fling(slides, 300, 100);
		assertSlide(slides, 1);
		Screens.fling(slides, 100, 300);
		assertSlide(slides, 0);
		for (int i = 0; i < 40; i++) {
			Screens.fling(slides, 300, 100);
		}
		assertSlide(slides, 39);
		assertEquals(slides.getString(R.string.alter_last_page), ShadowToast.getTextOfLatestToast());

		SlidingDrawer drawer = (SlidingDrawer) slides.findViewById(R.id.drawer);
		View tray = slides.findViewById(R.id.ic_tray);
		// Opening the drawer swaps the tray background to the collapse icon, and closing it swaps
		// it back to the expand icon.
		drawer.open();
		assertEquals(R.drawable.ic_tray_collapse, shadowOf(tray.getBackground()).getCreatedFromResId());
		drawer.close();
		assertEquals(R.drawable.ic_tray_expand, shadowOf(tray.getBackground()).getCreatedFromResId());

		// The title icon asks before leaving, and confirming return_main finishes the slide show.
		Screens.click(slides, R.id.title_icon);
		Screens.confirm(slides, R.string.return_main);
		assertTrue(slides.isFinishing());
	}

	private static void assertSlide(SlidingActivity slides, int position) {
		assertEquals(ControlCenter.actionImage[position],
				shadowOf(slides.findViewById(R.id.picture).getBackground()).getCreatedFromResId());
		assertEquals(ControlCenter.actionIntro[position],
				((TextView) slides.findViewById(R.id.title)).getText().toString());
		assertEquals(ControlCenter.shadowInfos[position],
				((TextView) slides.findViewById(R.id.intro)).getText().toString());
	}

	private static void drag(ZoomActivity zoom, float dx, float dy) {
		zoom.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 160, 200, 0));
		zoom.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 160 + dx, 200 + dy, 0));
	}

	private static void assertPage(ZoomActivity zoom, int page) {
		assertEquals(page + "/40", ((TextView) zoom.findViewById(R.id.location)).getText().toString());
		View shown = zoom.findViewById(R.id.imagePre);
		// The pictures alternate between two views, so the current one is whichever is visible.
		if (shown.getVisibility() != View.VISIBLE) {
			shown = zoom.findViewById(R.id.imageNex);
		}
		assertEquals(ControlCenter.actionImage[page - 1], shadowOf(shown.getBackground()).getCreatedFromResId());
	}
}
