/*
 * Gives the rest of the app one object for sound. It plays short cue sounds by id, and once bound
 * it passes pause, start, stop and isPlaying on to MusicService's binder. playSound looks up a cue
 * id, checks the volume preference and sends a start request whose "path" extra is a raw resource
 * id. The control methods do nothing until bindCurrentService has connected and onServiceConnected
 * has set service. cancelService reuses the intent that bindCurrentService stored.
 */
package com.obnero.tubao.mediaplay;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.IBinder;

import com.obnero.tubao.basketball.R;
import com.obnero.tubao.resbox.Constant;

import java.util.HashMap;

public class SoundPlay {
	private Context context;
	private SharedPreferences defaultPreference;
	/**
	 * Maps SOUND_* cue ids to raw resource ids; the start cue and the next-action cue use the same
	 * sound.
	 */
	private HashMap<Integer, Integer> soundPoolMap;
	public static final int SOUND_START = 1;
	public static final int SOUND_NEXT_ACTION = 2;
	public static final int SOUND_END = 3;
	private Intent intent;
	/**
	 * Stays null until the connection is made, which is why every control method checks it first.
	 */
	public IPlayback service;

	private ServiceConnection connection = new ServiceConnection() {

		@Override
		public void onServiceConnected(ComponentName name, IBinder binder) {
			service = IPlayback.Stub.asInterface(binder);
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
		}
	};

	public SoundPlay(Context context) {
		this.context = context;
		initSounds();
	}

	private void initSounds() {
		this.soundPoolMap = new HashMap<Integer, Integer>();
		soundPoolMap.put(SOUND_START, R.raw.action);
		soundPoolMap.put(SOUND_NEXT_ACTION, R.raw.action);
		soundPoolMap.put(SOUND_END, R.raw.end);
		defaultPreference = context.getSharedPreferences(
				Constant.SHARE_FILE_NAME, Context.MODE_PRIVATE);
	}

	public void playSound(int sound) {
		// A missing preference counts as volume on.
		boolean isOpenVolumn = defaultPreference.getBoolean(Constant.VOLUMN_ON_OFF,
				true);
		if (isOpenVolumn) {
			// An id that is not in the map gives null, and unboxing it to the int parameter throws
			// NullPointerException.
			startServicePlay(soundPoolMap.get(sound));
		}
	}

	private void startServicePlay(int path) {
		Intent intent = new Intent(context, MusicService.class);
		// MusicService.onStart reads this key to choose the resource it plays.
		intent.putExtra("path", path);
		context.startService(intent);
		intent.removeExtra("path");
	}

	public void bindCurrentService() {
		intent = new Intent(context, MusicService.class);
		// The service is also started so it outlives the binding until cancelService() stops it.
		if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
			// The service is started only when binding succeeded.
			context.startService(intent);
		}
	}

	public void cancelService() {
		// Must follow bindCurrentService, since intent is set there.
		context.stopService(intent);
		context.unbindService(connection);
	}

	public void pause() {
		try {
			// Calls made before the connection are ignored, and remote failures are logged rather
			// than thrown to the caller.
			if (service != null) {
				service.pause();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void start() {
		try {
			if (service != null) {
				service.start();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void stop() {
		try {
			if (service != null) {
				service.stop();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public boolean isPlaying() {
		try {
			if (service != null) {
			return service.isPlaying();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// False covers both an unbound service and a failed remote call.
		return false;
	}
}
