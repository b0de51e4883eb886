/*
 * Connects the MPVV's TextureView surface to playback. The first surface received is saved on the
 * player and starts playback if a url is already set, and later callbacks put that saved texture
 * back on the view. Because onSurfaceTextureDestroyed returns false, TextureView does not release
 * the texture itself, which keeps the saved one usable for reattaching.
 */
package video.player.listener;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import androidx.annotation.NonNull;

import com.dorbelio.seelm.mvvm.view.widget.player.MPVV;

public final class VideoSurfaceListener implements TextureView.SurfaceTextureListener {

    public final MPVV player;

    public VideoSurfaceListener(MPVV player) {
        this.player = player;
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
        if (player.surfaceTexture == null) {
            player.surfaceTexture = surfaceTexture;
            // Without a url, the texture is only stored.
            if (player.url != null) {
                player.startPlayback();
            }
        } else {
            // Reattach the texture kept from the first time the surface became available.
            player.textureView.setSurfaceTexture(player.surfaceTexture);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surfaceTexture) {
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surfaceTexture) {
    }
}
