/*
 * Robolectric tests of the sound path. SoundPlay starts MusicService with the cue's raw resource
 * as the int extra path, and the service plays it and broadcasts START_PLAY. The tests also check
 * that a missing path plays nothing and that turning the volume preference off starts no service.
 * A SoundPlay bound to the service must be able to pause, start and stop the player. The @Before
 * setup runs before each test, ahead of any player being created.
 */
package com.obnero.tubao.mediaplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;

import com.obnero.tubao.basketball.R;
import com.obnero.tubao.resbox.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SoundTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void hostKnowsTheCues() {
		// the host's part: Robolectric's player plays only media it has been told about, and
		// like a device's it throws on a call in the wrong state
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
		// Every data source gets a 500 ms length and no preparation delay. The listener applies to
		// each player created after this line, including the one MusicService makes inside a test.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(
				ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
	}

	@Test
	public void playSoundStartsTheServiceWhichPlaysTheCue() throws Exception {
		// a device hands the service a copy of the intent, which SoundPlay then clears
		Context host = new ContextWrapper(app) {
			@Override
			public ComponentName startService(Intent intent) {
				return super.startService(new Intent(intent));
			}
		};
		new SoundPlay(host).playSound(SoundPlay.SOUND_END);
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(MusicService.class.getName(), started.getComponent().getClassName());
		// The extra has to be the resource of the SOUND_END cue; -1 marks an extra that is
		// missing.
		assertEquals(R.raw.end, started.getIntExtra("path", -1));
		// startCommand(0, 1) passes no flags and start id 1; idling the main looper then lets the
		// player finish preparing and start.
		MusicService service = Robolectric.buildService(MusicService.class, started).create()
				.startCommand(0, 1).get();
		shadowOf(Looper.getMainLooper()).idle();
		// Playback is checked through the binder interface a client would use, not through the
		// service's fields.
		assertTrue(IPlayback.Stub.asInterface(service.onBind(started)).isPlaying());
		assertTrue(broadcast(MusicService.START_PLAY));
	}

	@Test
	public void withoutAPathNothingPlays() {
		Robolectric.buildService(MusicService.class, new Intent(app, MusicService.class)).create()
				.startCommand(0, 1);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(broadcast(MusicService.START_PLAY));
	}

	@Test
	public void volumeOffStartsNoSound() {
		// commit writes synchronously, so SoundPlay reads false on the very next line.
		app.getSharedPreferences(Constant.SHARE_FILE_NAME, Context.MODE_PRIVATE).edit()
				.putBoolean(Constant.VOLUMN_ON_OFF, false).commit();
		new SoundPlay(app).playSound(SoundPlay.SOUND_START);
		assertNull(shadowOf(app).getNextStartedService());
	}

	@Test
	public void boundSoundPlayControlsThePlayer() {
		Intent cue = new Intent(app, MusicService.class).putExtra("path", R.raw.action);
		MusicService service = Robolectric.buildService(MusicService.class, cue).create()
				.startCommand(0, 1).get();
		// From here on bindService hands back this service's binder, so SoundPlay binds to the
		// instance that is already playing.
		shadowOf(app).setComponentNameAndServiceForBindService(
				new ComponentName(app, MusicService.class), service.onBind(cue));
		SoundPlay play = new SoundPlay(app);
		play.pause();
		assertFalse(play.isPlaying());
		play.bindCurrentService();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(play.isPlaying());
		play.pause();
		assertFalse(play.isPlaying());
		play.start();
		assertTrue(play.isPlaying());
		play.stop();
		assertFalse(play.isPlaying());
	}

	/**
	 * True if any broadcast sent through the application so far in this test had the given action.
	 */
	private boolean broadcast(String action) {
		for (Intent intent : shadowOf(app).getBroadcastIntents()) {
			if (action.equals(intent.getAction())) {
				return true;
			}
		}
		return false;
	}
}
