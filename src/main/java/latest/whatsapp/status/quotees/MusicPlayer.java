/*
 * Keeps one static MediaPlayer so that every screen controls the same looping track. startMusic
 * releases any existing player before it creates a new one. stopMusic releases the player and
 * clears the field, while pauseMusic keeps it. resumeMusic restarts a kept player, or starts a new
 * one when none exists.
 */
package latest.whatsapp.status.quotees;

import android.content.Context;
import android.media.MediaPlayer;

public class MusicPlayer {

	private static MediaPlayer player = null;

	public static void pauseMusic() {
		if (player != null) {
			player.pause();
		}
	}

	public static void startMusic(Context c) {
		if (player != null) {
			if (player.isPlaying()) {
				player.stop();
			}
			player.release();
			player = null;
		}
		player = MediaPlayer.create(c, R.raw.music);
		// MediaPlayer.create returns null when it fails, and then nothing plays.
		if (player != null) {

			player.setLooping(true);
			player.start();

		}
	}

	public static void stopMusic() {
		if (player != null) {
			player.stop();
			player.release();
			player = null;
		}

	}

	public static void resumeMusic(Context c) {
		if (player != null) {
			player.start();
		} else {
			startMusic(c);
		}
	}
}
