/*
 * Drives a polling loop for an MPVV. Each handled message reports the current playback position to
 * the player's progressListener and schedules the next message on the player's progressHandler.
 */
package video.player.listener;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.dorbelio.seelm.mvvm.view.widget.player.MPVV;

public final class PlaybackProgressHandler extends Handler {

    public final MPVV player;

    public PlaybackProgressHandler(MPVV player) {
        this.player = player;
    }

    // Reports the playback position and re-posts itself every 200 ms while a player exists.
    @Override
    public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);
        if (player.mediaPlayer != null) {
            // While playback is paused, the loop keeps running but reports nothing.
            if (player.mediaPlayer.isPlaying()) {
                // getCurrentPosition returns milliseconds from the start of the media.
                int position = player.mediaPlayer.getCurrentPosition();
                if (player.progressListener != null) {
                    player.progressListener.onProgress(position);
                }
            }
            // Re-posting stops once mediaPlayer is null, which ends the loop; the 200 ms delay
            // gives about five reports a second.
            player.progressHandler.sendEmptyMessageDelayed(0, 200L);
        }
    }
}
