package com.obnero.tubao;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.obnero.tubao.basketball.MainActivity;
import com.obnero.tubao.basketball.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** Starts screens the way the app joins them: the launcher, then the menu's own intents. */
public final class Screens {

	/** Launches MainActivity as the launcher does; it loads the actions into ControlCenter. */
	public static MainActivity startMain() {
		// The launcher action and category give MainActivity the same intent a tap on the home
		// screen would.
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
		// setup() runs create, start and resume and makes the window visible, so the menu is laid
		// out and ControlCenter filled on return.
		return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
	}

	/** The menu's buttons in display order. */
	public static List<Button> menuButtons(MainActivity main) {
		List<Button> buttons = new ArrayList<Button>();
		ViewGroup layout = (ViewGroup) main.findViewById(R.id.main_layout);
		// main_layout holds rows and each row holds buttons. Reading row by row gives display
		// order for any column count.
		for (int i = 0; i < layout.getChildCount(); i++) {
			ViewGroup row = (ViewGroup) layout.getChildAt(i);
			for (int j = 0; j < row.getChildCount(); j++) {
				buttons.add((Button) row.getChildAt(j));
			}
		}
		return buttons;
	}

	/** Clicks the menu button labelled labelRes and starts the screen it asks for. */
	public static <T extends Activity> T open(MainActivity main, int labelRes, Class<T> type) {
		String label = main.getString(labelRes);
		for (Button button : menuButtons(main)) {
			// contentEquals is used because getText returns a CharSequence, which need not be a
			// String.
			if (label.contentEquals(button.getText())) {
				button.performClick();
				return follow(main, type);
			}
		}
		throw new AssertionError("no menu button " + label);
	}

	/** Starts the activity that from asked for last, which must be of the given type. */
	public static <T extends Activity> T follow(Activity from, Class<T> type) {
		// This pops the recorded intent, so a second follow from the same activity sees the next
		// start or null.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// The new screen is built from the recorded intent itself, so it gets every extra the
		// caller put.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** A horizontal fling from fromX to toX, as the gesture detector reports it. */
	public static void fling(GestureDetector.OnGestureListener screen, float fromX, float toX) {
		// Down at fromX at time 0 and up at toX 50 ms later, both at y 200, with an x velocity of
		// 1000. For example, 300 to 100 is a right-to-left swipe.
		screen.onFling(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 200, 0),
				MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, toX, 200, 0), 1000, 0);
	}

	/** Confirms the dialog on show, which must ask titleRes. */
	public static void confirm(Activity activity, int titleRes) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(titleRes), shadowOf(dialog).getTitle().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs what the click posted, such as finishing or starting a screen, before the
		// caller asserts.
		shadowOf(activity.getMainLooper()).idle();
	}

	/** Clicks a view of the screen. */
	public static void click(Activity activity, int id) {
		View view = activity.findViewById(id);
		view.performClick();
		// Same reason as in confirm: the work posted by the click runs before the caller looks.
		shadowOf(activity.getMainLooper()).idle();
	}
}
