/*
 * Robolectric tests of the start menu. Its buttons form a grid whose shape depends on orientation,
 * and in both orientations they keep the order of LABELS. The tests also check that the first
 * button asks for AutoBrowseActivity once start has loaded 40 actions. When no activity can take
 * the last button's intent, that button starts nothing and shows the support toast.
 */
package com.obnero.tubao.basketball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;

import com.obnero.tubao.Screens;
import com.obnero.tubao.resbox.AutoBrowseActivity;
import com.obnero.tubao.resbox.ControlCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * The expected labels in menuButtons order, row by row and left to right; index 0 is browse
	 * and index 7 is more.
	 */
	private static final int[] LABELS = { R.string.browse, R.string.review, R.string.search,
			R.string.zoom_mode, R.string.sliding, R.string.help, R.string.setting, R.string.more };

	@Test
	public void startShowsTheMenuInTwoColumnsAndBrowseOpensBrowsing() {
		MainActivity main = Screens.startMain();
		assertGrid(main, 4, 2);
		Screens.menuButtons(main).get(0).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(AutoBrowseActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(40, ControlCenter.actionIntro.length);
	}

	@Test
	@Config(qualifiers = "land")
	public void landscapeShowsFourColumns() {
		assertGrid(Screens.startMain(), 2, 4);
	}

	@Test
	public void moreWithNothingToOpenItShowsSupport() {
		MainActivity main = Screens.startMain();
		// With checking on, Robolectric makes startActivity throw ActivityNotFoundException for an
		// intent that no activity resolves, as a device would.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Screens.menuButtons(main).get(7).performClick();
		assertNull(shadowOf(main).getNextStartedActivity());
		assertEquals(main.getString(R.string.support), ShadowToast.getTextOfLatestToast());
	}

	private static void assertGrid(MainActivity main, int rows, int columns) {
		ViewGroup layout = (ViewGroup) main.findViewById(R.id.main_layout);
		assertEquals(rows, layout.getChildCount());
		for (int i = 0; i < rows; i++) {
			assertEquals(columns, ((ViewGroup) layout.getChildAt(i)).getChildCount());
		}
		List<Button> buttons = Screens.menuButtons(main);
		for (int i = 0; i < LABELS.length; i++) {
			assertEquals(main.getString(LABELS[i]), buttons.get(i).getText().toString());
		}
	}
}
