package com.obnero.tubao.mediaplay;

// Control interface of MusicService, bound by SoundPlay.
interface IPlayback {
	int getId();
	void pause();
	void next();
	void start();
	void stop();
	void release();
	int getDuration();
	int getTime();
	void seek(int time);
	boolean isPlaying();
}
