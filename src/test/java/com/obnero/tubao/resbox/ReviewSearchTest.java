/*
 * Robolectric tests for the review gallery, the single-action screen, search and help, each
 * starting from a fresh main activity. They check what is shown against ControlCenter's parallel
 * arrays actionIntro and shadowInfos and against drawables named by zero-based index, so index 2
 * pairs with action02. The search helper types a keyword, presses the search button and returns
 * the result list. resourceOf reads the resource id an image view's drawable came from.
 */
package com.obnero.tubao.resbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.obnero.tubao.Screens;
import com.obnero.tubao.basketball.MainActivity;
import com.obnero.tubao.basketball.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReviewSearchTest {

	private MainActivity main;

	@Before
	public void start() {
		main = Screens.startMain();
	}

	@Test
	public void reviewShowsEveryActionAndOpensTheClickedOne() {
		ReviewActivity review = Screens.open(main, R.string.review, ReviewActivity.class);
		Gallery gallery = (Gallery) review.findViewById(R.id.gallery);
		// The gallery holds 40 actions at positions 0 to 39, and the last one shows
		// actionIntro[39] with drawable action39.
		assertEquals(40, gallery.getAdapter().getCount());
		View item = gallery.getAdapter().getView(39, null, gallery);
		assertEquals(ControlCenter.actionIntro[39],
				((TextView) item.findViewById(R.id.image_name)).getText().toString());
		assertEquals(R.drawable.action39, resourceOf((ImageView) item.findViewById(R.id.image_item)));

		gallery.setSelection(2);
		// Runs pending main-thread tasks so the new selection has reached both switchers before
		// they are read.
		shadowOf(Looper.getMainLooper()).idle();
		ImageSwitcher picture = (ImageSwitcher) review.findViewById(R.id.imageswitcher);
		assertEquals(R.drawable.action02, resourceOf((ImageView) picture.getCurrentView()));
		TextSwitcher message = (TextSwitcher) review.findViewById(R.id.messageswitcher);
		assertEquals(ControlCenter.shadowInfos[2], ((TextView) message.getCurrentView()).getText().toString());

		// Position and id are both 2, and the screen that opens shows actionIntro[2], so the
		// clicked position decides which action opens.
		gallery.performItemClick(gallery.getSelectedView(), 2, 2);
		ShowCountentActivity shown = Screens.follow(review, ShowCountentActivity.class);
		assertEquals(ControlCenter.actionIntro[2],
				((TextView) shown.findViewById(R.id.title)).getText().toString());
	}

	@Test
	public void oneActionShowsItsPictureAndSetsItAsWallpaper() throws Exception {
		// The "id" extra picks the action index; 5 gives actionIntro[5] and the action05
		// background.
		Intent intent = new Intent(main, ShowCountentActivity.class).putExtra("id", 5);
		ShowCountentActivity shown = Robolectric.buildActivity(ShowCountentActivity.class, intent).setup().get();
		assertEquals(ControlCenter.actionIntro[5], ((TextView) shown.findViewById(R.id.title)).getText().toString());
		assertEquals(R.drawable.action05,
				shadowOf(shown.findViewById(R.id.image).getBackground()).getCreatedFromResId());
		Screens.click(shown, R.id.setting_wallpaper);
		// Setting the wallpaper is awaited by polling: up to 100 rounds of 50 ms, about 5 seconds,
		// each idling the main looper until a toast appears.
		for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(shown.getString(R.string.setting_wallpaper), ShadowToast.getTextOfLatestToast());
		// The shadow wallpaper manager records the bitmap set for the system flag, which proves
		// the picture was applied.
		assertNotNull(shadowOf(WallpaperManager.getInstance(shown)).getBitmap(WallpaperManager.FLAG_SYSTEM));
	}

	@Test
	public void oneActionWithoutAnIdStaysBlank() throws Exception {
		// Without an "id" extra the title stays empty, and pressing the wallpaper button shows no
		// toast even after 200 ms and an idle looper.
		ShowCountentActivity shown = Robolectric.buildActivity(ShowCountentActivity.class).setup().get();
		assertEquals("", ((TextView) shown.findViewById(R.id.title)).getText().toString());
		Screens.click(shown, R.id.setting_wallpaper);
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void searchListsEachActionWithTheKeywordAndOpensIt() {
		SearchActivity search = Screens.open(main, R.string.search, SearchActivity.class);
		ListView list = search(search, "Dribble");
		// "Dribble" matches 4 actions, and the total line is formatted from search_result with
		// that count.
		assertEquals(4, list.getAdapter().getCount());
		assertEquals(search.getString(R.string.search_result, 4),
				((TextView) search.findViewById(R.id.search_total)).getText().toString());
		assertEquals(View.GONE, search.findViewById(R.id.no_result).getVisibility());
		// Result row 1 is actionIntro[2], and clicking it sends id 2, not 1, so the list maps rows
		// back to the action's own index.
		assertEquals(ControlCenter.actionIntro[2], list.getAdapter().getItem(1));
		shadowOf(list).performItemClick(1);
		Intent open = shadowOf(search).getNextStartedActivity();
		assertEquals(ShowCountentActivity.class.getName(), open.getComponent().getClassName());
		assertEquals(2, open.getIntExtra("id", -1));
	}

	@Test
	public void searchWithNoMatchOrNoKeyword() {
		SearchActivity search = Screens.open(main, R.string.search, SearchActivity.class);
		ListView list = search(search, "swimming");
		// With no match the adapter is empty and the no_result view is shown instead of being
		// gone.
		assertEquals(0, list.getAdapter().getCount());
		assertEquals(View.VISIBLE, search.findViewById(R.id.no_result).getVisibility());

		// A separate search screen is used so the whitespace-only case starts with no adapter from
		// the earlier search.
		SearchActivity empty = Screens.open(main, R.string.search, SearchActivity.class);
		// A blank keyword leaves the list without an adapter and only shows the search_key prompt
		// as a toast.
		assertNull(search(empty, "  ").getAdapter());
		assertEquals(empty.getString(R.string.search_key), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void helpExplainsTheBrowseControlsAndDeleteCloses() {
		HelpActivity help = Screens.open(main, R.string.help, HelpActivity.class);
		// All seven help text views must carry text; the delete button then finishes the screen.
		int[] parts = { R.id.help_top, R.id.help_action_show, R.id.help_time, R.id.help_count,
				R.id.help_repeat, R.id.help_left, R.id.help_right };
		for (int id : parts) {
			assertTrue(((TextView) help.findViewById(id)).getText().length() > 0);
		}
		Screens.click(help, R.id.delete);
		assertTrue(help.isFinishing());
	}

	private static ListView search(SearchActivity search, String keyword) {
		((EditText) search.findViewById(R.id.searchCondition)).setText(keyword);
		Screens.click(search, R.id.search_button);
		return (ListView) search.findViewById(R.id.search_result);
	}

	private static int resourceOf(ImageView view) {
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}
}
