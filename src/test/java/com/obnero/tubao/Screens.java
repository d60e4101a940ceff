package com.obnero.tubao;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.obnero.tubao.basketball.MainActivity;
import com.obnero.tubao.basketball.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Starts screens the way the app joins them: the launcher, then the menu's own intents. */
public final class Screens {

	/** Launches MainActivity as the launcher does; it loads the actions into ControlCenter. */
	public static MainActivity startMain() {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
		return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
	}

	/** The menu's buttons in display order. */
	public static List<Button> menuButtons(MainActivity main) {
		List<Button> buttons = new ArrayList<Button>();
		ViewGroup layout = (ViewGroup) main.findViewById(R.id.main_layout);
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
			if (label.contentEquals(button.getText())) {
				button.performClick();
				return follow(main, type);
			}
		}
		throw new AssertionError("no menu button " + label);
	}

	/** Starts the activity that from asked for last, which must be of the given type. */
	public static <T extends Activity> T follow(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Clicks a view of the screen. */
	public static void click(Activity activity, int id) {
		View view = activity.findViewById(id);
		view.performClick();
		shadowOf(activity.getMainLooper()).idle();
	}
}
