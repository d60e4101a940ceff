/*
 * A bound and started service that plays one raw audio resource per start request and exposes
 * playback control through an IPlayback binder. onStart reads an int "path" extra, which is a raw
 * resource id, and passes it to _play. _play builds a MediaPlayer over that resource, attaches the
 * listeners and prepares it, and the prepared listener then starts playback. The binder methods
 * and the listeners share the player and state fields. start() uses state to decide whether to
 * resume a paused player or prepare a stopped one, and starting and pausing are announced by
 * broadcasts.
 */
package com.obnero.tubao.mediaplay;

import android.app.Service;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import java.io.IOException;

public class MusicService extends Service {
	/**
	 * The state values are compared only inside this class; state starts at IDLE, and start() acts
	 * only on STOP and PAUSE.
	 */
	private static final int PLAYING = 0;
	private static final int PAUSE = 1;
	private static final int STOP = 2;
	private static final int IDLE = 3;
	/**
	 * Action strings for the broadcasts sent on start, pause and track preparation; they are
	 * public so receivers can match them.
	 */
	public static final String START_PLAY = "com.android.play.START";
	public static final String PAUSE_PLAY = "com.android.play.PAUSE";
	public static final String TRACK_UPDATED = "com.android.play.TRACK_UPDATED";
	private int state = IDLE;
	private MediaPlayer player;
	private Binder binder = new IPlayback.Stub() {
		@Override
		public int getId() throws RemoteException {
			return -1;
		}

		@Override
		public void pause() throws RemoteException {
			// When nothing is playing this is a no-op: state stays the same and no PAUSE_PLAY
			// broadcast is sent.
			if (player.isPlaying()) {
				player.pause();
				state = PAUSE;
				Intent intent=new Intent();
				intent.setAction(PAUSE_PLAY);
				sendBroadcast(intent);
			}
		}

		@Override
		public void next() throws RemoteException {
			_next();
		}

		@Override
		public void start() throws RemoteException {
			// From STOP the player must be prepared again before it can play. From PAUSE it
			// resumes at once. From PLAYING or IDLE nothing changes, but START_PLAY is still
			// broadcast.
			if (state == STOP) {
				try {
					player.prepare();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else if (state == PAUSE) {
				player.start();
				state = PLAYING;
			}
			Intent intent=new Intent();
			intent.setAction(START_PLAY);
			sendBroadcast(intent);
		}

		@Override
		public void stop() throws RemoteException {
			player.stop();
			// STOP makes a later start() re-prepare the player instead of calling start() on a
			// stopped one.
			state = STOP;
		}

		@Override
		public void release() throws RemoteException {
			// Afterwards player stays null until onStart runs _play again, so callers must not use
			// the other binder methods in between.
			player.release();
			player = null;
			state = IDLE;
		}

		@Override
		public int getDuration() throws RemoteException {
			// Both the duration and the position are in milliseconds, the same unit that seek()
			// takes.
			return player.getDuration();
		}

		@Override
		public int getTime() throws RemoteException {
			return player.getCurrentPosition();
		}

		@Override
		public void seek(int time) throws RemoteException {
			player.seekTo(time);
		}

		@Override
		public boolean isPlaying() throws RemoteException {
			return player.isPlaying();
		}
	};
	private MediaPlayer.OnCompletionListener compListener = new MediaPlayer.OnCompletionListener() {
		@Override
		public void onCompletion(MediaPlayer mp) {
		}
	};
	private MediaPlayer.OnPreparedListener preListener = new MediaPlayer.OnPreparedListener() {
		@Override
		public void onPrepared(MediaPlayer mp) {
			player.start();
			state = PLAYING;
			Intent intent=new Intent();
			intent.setAction(TRACK_UPDATED);
			intent.setAction(START_PLAY);
			sendBroadcast(intent);
		}
	};
	private MediaPlayer.OnErrorListener errListener = new MediaPlayer.OnErrorListener() {
		@Override
		public boolean onError(MediaPlayer mp, int what, int extra) {
			_next();
			// Returning true marks the error as handled, so MediaPlayer does not also call the
			// completion listener.
			return true;
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		// The -1 default covers start intents without a "path" extra, such as the one
		// bindCurrentService sends, and nothing is played for them.
		int path = intent.getIntExtra("path", -1);
		if (path != -1) {
			_play(path);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// player is null if nothing was ever played or if release() already ran.
		if (player != null) {
			player.release();
		}
	}

	private void _next() {
	}

	private void _play(int path) {
		try {
			// Each call replaces player without releasing the previous instance. The player is
			// left unprepared, so prepare() below leads to preListener, which starts it.
			player = new MediaPlayer();
			// A raw resource lies inside the package file, so setDataSource gets the descriptor
			// with its offset and length to read only that slice.
			AssetFileDescriptor afd = getResources().openRawResourceFd(path);
			player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			afd.close();

			// The stream type and the listeners are set before prepare(), so preListener is in
			// place when preparation completes.
			player.setAudioStreamType(AudioManager.STREAM_MUSIC);
			player.setOnCompletionListener(compListener);
			player.setOnPreparedListener(preListener);
			player.setOnErrorListener(errListener);
			player.prepare();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
