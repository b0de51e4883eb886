/*
 * Resizes the MPVV's TextureView whenever the video dimensions change, so the picture keeps its
 * aspect ratio inside the view. The new video width and height are stored on the player in
 * playFlag and playState, and the view's ratio is stored in aspectRatio. scaleType then selects
 * between the two layouts.
 */
package video.player.listener;

import android.media.MediaPlayer;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.dorbelio.seelm.mvvm.view.widget.player.MPVV;

public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {

    public final MPVV player;

    public VideoSizeListener(MPVV player) {
        this.player = player;
    }

    // Scale type 102 fills the whole view (cropping the video); any other type fits the video inside it.
    @Override
    public final void onVideoSizeChanged(MediaPlayer mp, int vw, int vh) {
        player.playFlag = vw;
        player.playState = vh;
        int viewWidth = player.getWidth();
        int viewHeight = player.getHeight();
        // Float division keeps the ratios fractional; for example, a 1920x1080 video gives about
        // 1.78 against 0.5625 for a 1080x1920 view.
        float videoAspectRatio = player.playFlag * 1.0F / player.playState;
        player.aspectRatio = (float) viewWidth / viewHeight;
        int finalWidth;
        int finalHeight;
        if (videoAspectRatio > player.aspectRatio) {
            // Video wider than view
            if (player.scaleType == 102) {
                // Height matches the view and width overflows it; the example above gives about
                // 3413x1920.
                float scaleFactor = viewHeight * 1.0F / player.playState;
                finalWidth = (int) (player.playFlag * scaleFactor);
                finalHeight = (int) (player.playState * scaleFactor);
            } else {
                // Width matches the view and height shrinks; the example above gives 1080x607.
                float scaleX = viewWidth * 1.0F / player.playFlag;
                finalWidth = viewWidth;
                finalHeight = (int) (player.playState * scaleX);
            }
        } else {
            // Video taller or square
            if (player.scaleType == 102) {
                // Same fill rule with the roles swapped: width matches the view and height
                // overflows it.
                float scaleFactor = viewWidth * 1.0F / player.playFlag;
                finalWidth = (int) (player.playFlag * scaleFactor);
                finalHeight = (int) (player.playState * scaleFactor);
            } else {
                // Height matches the view and width is derived from the video ratio, leaving space
                // at the sides.
                finalHeight = viewHeight;
                finalWidth = (int) (viewHeight * 1.0F / player.playState * player.playFlag);
            }
        }
        // Gravity.CENTER centres the resized texture, so any overflow extends equally past both
        // edges.
        player.textureView.setLayoutParams(new FrameLayout.LayoutParams(finalWidth, finalHeight, Gravity.CENTER));
    }
}
