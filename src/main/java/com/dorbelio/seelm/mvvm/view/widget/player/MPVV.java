/*
 * Plays a video from a url with MediaPlayer, drawing frames into a TextureView that fills this
 * FrameLayout. The constructor initializes PlayerBootstrap, creates the TextureView and the
 * player, and hands this view to surface, video size, prepared and completion listener objects and
 * to a progress handler, which it then sends message 0. setUrl stores the url and calls
 * startPlayback, which begins asynchronous preparation only once surfaceTexture is set.
 */
package com.dorbelio.seelm.mvvm.view.widget.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import video.player.listener.PlaybackProgressHandler;
import video.player.listener.CompletionListener;
import video.player.listener.PreparedListener;
import video.player.listener.VideoSizeListener;
import video.player.listener.VideoSurfaceListener;
import app.media.core.init.PlayerBootstrap;

public final class MPVV extends FrameLayout {

    public Context context;
    public TextureView textureView;
    public int scaleType = 101;
    public String url;

    public MediaPlayer mediaPlayer;
    public int playState;
    public SurfaceTexture surfaceTexture;
    public OnPlayListener playListener;
    public Handler progressHandler;
    public OnProgressListener progressListener;
    public int playFlag;
    public float aspectRatio;


    public MPVV(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        PlayerBootstrap.initialize(context);
        textureView = new TextureView(this.context);
        textureView.setSurfaceTextureListener(new VideoSurfaceListener(this));
        textureView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(textureView);

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnVideoSizeChangedListener(new VideoSizeListener(this));
        mediaPlayer.setOnPreparedListener(new PreparedListener(this));
        mediaPlayer.setOnCompletionListener(new CompletionListener(this));
        progressHandler = new PlaybackProgressHandler(this);
        progressHandler.sendEmptyMessage(0);
    }

    /**
     * Returns 0 when mediaPlayer is null instead of calling into it.
     */
    public final int getCurrentPosition() {
        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
    }

    public final int getDuration() {
        return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public final void setOnPlayListener(OnPlayListener playListener) {
        this.playListener = playListener;
    }

    public final void setOnProgressListener(OnProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public final void setScaleType(int scaleType) {
        this.scaleType = scaleType;
    }

    public final void setUrl(String url) {
        this.url = url;
        startPlayback();
    }

    public final void startPlayback() {
        // Without a surface texture there is nothing to render into, so the call returns and the
        // stored url waits for a later startPlayback.
        if (surfaceTexture == null) {
            return;
        }
        try {
            // reset returns the player to the idle state so a new data source can be set even
            // after an earlier playback; setAudioStreamType must come before preparing.
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // A new Surface wraps the texture on every call.
            mediaPlayer.setSurface(new Surface(surfaceTexture));
            mediaPlayer.setDataSource(url);
            // prepareAsync returns at once, so onPlayStart fires after preparation is requested,
            // not after it finishes.
            mediaPlayer.prepareAsync();
            Log.d("mpvv", "prepareAsync");
            if (playListener != null) {
                playListener.onPlayStart();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * onPlayStart is invoked from startPlayback.
     */
    public interface OnPlayListener {
        void onPlayComplete();

        void onPlayStart();

        void onPlayStop();
    }

    public interface OnProgressListener {
        void onProgress(int progress);
    }

}
