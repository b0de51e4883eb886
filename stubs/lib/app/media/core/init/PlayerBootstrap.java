package app.media.core.init;

import android.content.Context;

/**
 * A stand-in for the start-up of the video player engine MPVV belongs to, which is not rebuilt
 * here. MPVV plays through the platform MediaPlayer, so there is nothing to start.
 */
public final class PlayerBootstrap {
    public static void initialize(Context context) {
    }
}
