/*
 * Robolectric tests of AutoBrowseActivity, each screen opened through the menu's browse button
 * after a fresh start. Time is driven by idling the main looper. Each action first shows its intro
 * for actionDelay ms along with a sound cue, then its text, picture and position, and a countdown
 * from actionSecond down to 0. The tests also cover the end screen after the last action, and
 * moving by flings and d-pad keys with a toast at either end. Pausing by a tap on the time and the
 * restart and return dialogs are checked as well.
 */
package com.obnero.tubao.resbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnero.tubao.Screens;
import com.obnero.tubao.basketball.R;
import com.obnero.tubao.mediaplay.MusicService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

	/**
	 * A fresh screen for each test, set by openFromMenu before it runs.
	 */
	private AutoBrowseActivity browse;

	@Before
	public void openFromMenu() {
		browse = Screens.open(Screens.startMain(), R.string.browse, AutoBrowseActivity.class);
	}

	@Test
	public void eachActionShowsItsIntroThenPictureAndCountdownThenTheNext() {
		assertIntro(0);
		assertEquals(View.GONE, browse.findViewById(R.id.content_area).getVisibility());
		assertTrue(soundStarted());
		idle(ControlCenter.actionDelay[0]);
		assertEquals(View.GONE, text(R.id.action_show).getVisibility());
		assertEquals(ControlCenter.shadowInfos[0], text(R.id.shadow_info).getText().toString());
		assertEquals(R.drawable.action00, shadowOf(((ImageView) browse.findViewById(R.id.picture))
				.getDrawable()).getCreatedFromResId());
		// The position counts from 1, out of 40 actions.
		assertEquals("1/40", text(R.id.count).getText().toString());
		assertEquals(String.valueOf(ControlCenter.actionSecond[0]), text(R.id.time).getText().toString());
		idle(1000);
		assertEquals(String.valueOf(ControlCenter.actionSecond[0] - 1), text(R.id.time).getText().toString());
		// the countdown runs down to 0, and the next action follows a second later
		idle((ControlCenter.actionSecond[0] - 1) * 1000L);
		assertEquals("0", text(R.id.time).getText().toString());
		// False here shows that the cue checked earlier was consumed and that the countdown itself
		// starts no cue.
		assertFalse(soundStarted());
		idle(1000);
		assertIntro(1);
		assertTrue(soundStarted());
	}

	@Test
	public void afterTheLastActionTheEndOpensAndItsAgainAndBackWork() {
		// 39 right presses move from index 0 to the last index, 39; one more press stays there and
		// shows the last-page toast.
		for (int i = 0; i < 39; i++) {
			key(KeyEvent.KEYCODE_DPAD_RIGHT);
		}
		assertIntro(39);
		key(KeyEvent.KEYCODE_DPAD_RIGHT);
		assertEquals(browse.getString(R.string.alter_last_page), ShadowToast.getTextOfLatestToast());
		assertIntro(39);
		// The intro delay, plus the countdown, plus the one-second step after 0, reaches the end
		// of the last action.
		idle(ControlCenter.actionDelay[39] + (ControlCenter.actionSecond[39] + 1) * 1000L);
		assertTrue(browse.isFinishing());
		assertTrue(soundStarted());
		Intent toEnd = shadowOf(browse).getNextStartedActivity();
		assertEquals(EndActivity.class.getName(), toEnd.getComponent().getClassName());
		EndActivity end = Robolectric.buildActivity(EndActivity.class, toEnd).setup().get();
		Screens.click(end, R.id.again);
		assertTrue(end.isFinishing());
		// follow asserts that the again button asked for a new browse screen.
		Screens.follow(end, AutoBrowseActivity.class);
		// A second EndActivity from the same intent, since the first one is finishing.
		end = Robolectric.buildActivity(EndActivity.class, toEnd).setup().get();
		Screens.click(end, R.id.back);
		assertTrue(end.isFinishing());
		assertNull(shadowOf(end).getNextStartedActivity());
	}

	@Test
	public void flingsChangeTheActionWithinTheFirstAndLast() {
		// A drag from x 100 to x 300 moves back one action; at index 0 it only shows the toast.
		Screens.fling(browse, 100, 300);
		assertEquals(browse.getString(R.string.alter_first_page), ShadowToast.getTextOfLatestToast());
		assertIntro(0);
		Screens.fling(browse, 300, 100);
		assertIntro(1);
		Screens.fling(browse, 100, 300);
		assertIntro(0);
		key(KeyEvent.KEYCODE_DPAD_LEFT);
		assertIntro(0);
		assertEquals(browse.getString(R.string.alter_first_page), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void tappingTheTimePausesAndTheSecondTapRestartsTheAction() {
		idle(ControlCenter.actionDelay[0] + 3000);
		Screens.click(browse, R.id.time);
		assertEquals(browse.getString(R.string.pause), text(R.id.time).getText().toString());
		// A full minute of idling shows that no tick runs while paused.
		idle(60000);
		assertEquals(browse.getString(R.string.pause), text(R.id.time).getText().toString());
		assertEquals("1/40", text(R.id.count).getText().toString());
		// a swipe while paused, then the tap: the countdown still goes a second a tick
		key(KeyEvent.KEYCODE_DPAD_RIGHT);
		// The second tap restarts showing the current action from its intro, here index 1 after
		// the key press.
		Screens.click(browse, R.id.time);
		assertIntro(1);
		idle(ControlCenter.actionDelay[1]);
		assertEquals(String.valueOf(ControlCenter.actionSecond[1]), text(R.id.time).getText().toString());
		idle(1000);
		assertEquals(String.valueOf(ControlCenter.actionSecond[1] - 1), text(R.id.time).getText().toString());
	}

	@Test
	public void longPressHoldsThePauseAsksToRestartAndTitleIconAsksToReturn() {
		idle(ControlCenter.actionDelay[0] + 3000);
		longPress(browse.findViewById(R.id.time));
		AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(browse.getString(R.string.restart), shadowOf(question).getTitle().toString());
		assertPausedWithoutIntro();
		// Cancel keeps the pause; five more seconds of idling show that no tick resumes it.
		question.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle(5000);
		assertPausedWithoutIntro();
		longPress(browse.findViewById(R.id.time));
		Screens.confirm(browse, R.string.restart);
		assertEquals(AutoBrowseActivity.class.getName(),
				shadowOf(browse).getNextStartedActivity().getComponent().getClassName());
		assertTrue(browse.isFinishing());

		// A second start from the menu gives a fresh screen for the title icon check, since the
		// first one is finishing.
		AutoBrowseActivity other = Screens.open(Screens.startMain(), R.string.browse, AutoBrowseActivity.class);
		Screens.click(other, R.id.title_icon);
		Screens.confirm(other, R.string.return_main);
		assertTrue(other.isFinishing());
	}

	/** Holds a finger on the view past the long-press timeout, then lifts it. */
	private void longPress(View view) {
		long down = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
		// The tap timeout, plus the long-press timeout, plus a 100 ms margin passes the point at
		// which a held touch counts as long.
		idle(ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 100);
		view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void assertPausedWithoutIntro() {
		assertEquals(browse.getString(R.string.pause), text(R.id.time).getText().toString());
		assertEquals(View.GONE, text(R.id.action_show).getVisibility());
	}

	private void assertIntro(int position) {
		assertEquals(View.VISIBLE, text(R.id.action_show).getVisibility());
		assertEquals(ControlCenter.actionIntro[position], text(R.id.action_show).getText().toString());
	}

	/** Whether browsing asked MusicService for a cue since the last look. */
	private boolean soundStarted() {
		// getNextStartedService removes what it returns, so each call sees only the starts made
		// after the previous call.
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		return started != null && MusicService.class.getName().equals(started.getComponent().getClassName());
	}

	private TextView text(int id) {
		return (TextView) browse.findViewById(id);
	}

	/** Lets time pass a second at a time, as each tick schedules the next. */
	private void idle(long ms) {
		// e.g. 2500 ms runs as steps of 1000, 1000 and 500, so a tick posted during one step is
		// run in a later step.
		for (long step; ms > 0; ms -= step) {
			step = Math.min(ms, 1000);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
		}
	}

	private void key(int code) {
		// Calls onKeyDown directly instead of dispatching the key through the window.
		browse.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
	}
}
