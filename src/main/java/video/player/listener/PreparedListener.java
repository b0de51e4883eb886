/*
 * Forwards MediaPlayer's prepared event to the MPVV's playListener by calling its onPlayComplete,
 * and does nothing when no listener is set.
 */
package video.player.listener;

import android.media.MediaPlayer;

import com.dorbelio.seelm.mvvm.view.widget.player.MPVV;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {

    public final MPVV player;

    public PreparedListener(MPVV player) {
        this.player = player;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        if (player.playListener != null) {
            player.playListener.onPlayComplete();
        }
    }
}
