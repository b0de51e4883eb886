/*
 * Forwards MediaPlayer's end-of-playback event to the MPVV's playListener as onPlayStop, and does
 * nothing when no listener is set.
 */
package video.player.listener;

import android.media.MediaPlayer;

import com.dorbelio.seelm.mvvm.view.widget.player.MPVV;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {

    public final MPVV player;

    public CompletionListener(MPVV player) {
        this.player = player;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        if (player.playListener != null) {
            player.playListener.onPlayStop();
        }
    }
}
