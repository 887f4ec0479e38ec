package com.zennovik.susunkata;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;

import java.util.HashMap;

/**
 * SoundManager is used to handle the music.
 */
public class SoundManager {
	private SoundPool soundPool;
	private static SoundManager instance;
	private HashMap<Integer, Integer> soundPoolMap;
	private static final String TAG = SoundManager.class.toString();

	private float volume;
	int priority = 1;
	int no_loop = 0;
	private int streamId; // this is the stream id

	float normal_playback_rate = 1f;
	boolean loaded = false;

	// Please make sure that the number is a sequence number.
	// For example, 1, 2, 3, and so on to handle the sound pool map.
	public static final int CLICK = 1;
	/**
	 * Keys must stay distinct and follow the load order below.
	 */
	public static final int CORRECT = 2;
	public static final int INCORRECT = 3;
	public static final int CONGRAT = 4;
	public static final int SHOW_CLUE = 5;
	public static final int ZIP = 6;
	public static final int SHUFFLE = 7;	

	private SoundManager(Activity a) {
		/* Set the volume of played media to streamVolume */
		Context ctx = a.getBaseContext();
		AudioManager mgr = (AudioManager) ctx
				.getSystemService(Context.AUDIO_SERVICE);
		float streamVolumeCurrent = mgr
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		float streamVolumeMax = mgr
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// Ratio of current to maximum music volume, for example 7/15 ≈ 0.47. Read once at
		// creation, so later volume changes are not picked up.
		volume = streamVolumeCurrent / streamVolumeMax;

		// The hardware volume keys adjust the music stream while this activity is in front.
		a.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		// At most 10 sounds play at once.
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 100);
		
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId,
					int status) {
				// Set by the first finished load of any sample, without checking status, so later
				// samples may still be loading.
				loaded = true;
			}
		});

		soundPoolMap = new HashMap<Integer, Integer>();
		// Do not change the sequence of music.
		// Put your music in here.
		soundPoolMap.put(CLICK, soundPool.load(ctx, R.raw.click, 1));
		soundPoolMap.put(CORRECT, soundPool.load(ctx, R.raw.correct, 1));
		soundPoolMap.put(INCORRECT, soundPool.load(ctx, R.raw.incorrect, 1));
		soundPoolMap.put(CONGRAT, soundPool.load(ctx, R.raw.congrat, 1));
		soundPoolMap.put(SHOW_CLUE, soundPool.load(ctx, R.raw.show_clue, 1));
		soundPoolMap.put(ZIP, soundPool.load(ctx, R.raw.zip, 1));		
		soundPoolMap.put(SHUFFLE, soundPool.load(ctx, R.raw.shuffle, 1));		
	}

	/* Static 'instance' method */
	public static void createInstance(Activity a) {
		// Replaces any earlier instance without releasing its pool; getInstance returns null
		// before this is called.
		instance = new SoundManager(a);
	}

	/* Static 'instance' method */
	public static SoundManager getInstance() {
		return instance;
	}

	public void playSound(int index) {
		// index goes straight to play as the sample id, without a lookup in soundPoolMap, so it
		// must equal the id load returned for that sound.
		if (loaded) {
			Log.i(TAG, "!!!!!!!!!!!!!! playSound_1 !!!!!!!!!!");
			streamId = soundPool.play(index, volume, volume,
					priority, no_loop, normal_playback_rate);
		}
	}

	public void playSoundAndLoop(int index) {
		if (loaded) {
			Log.i(TAG, "!!!!!!!!!!!!!! playSound_1 !!!!!!!!!!");
			// Loops forever at double rate. streamId keeps only the newest stream, so stopSound
			// stops just that one.
			streamId = soundPool.play(index, volume, volume,
					priority, -1, 2f);
		}
	}
	
	/* Stop the sound */
	public void stopSound() {
		soundPool.stop(streamId);
	}

	/* Deallocate the sound pool */
	public void release() {
		soundPool.release();
	}
}
