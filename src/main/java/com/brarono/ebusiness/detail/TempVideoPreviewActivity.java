/*
 * Plays the video named by the "url" extra, showing a loading overlay and a progress bar. onCreate
 * binds the views, sets up the player and then starts a timer that fires once a second. The timer
 * task runs off the main thread and only posts a message; progressHandler then reads the play
 * position and moves the bar. Finished playback rewinds and shows the play button, and onDestroy
 * stops playback and cancels the timer.
 */
package com.brarono.ebusiness.detail;

import android.app.Activity;
import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.b.a.i;
import com.brarono.ebusiness.MyApplication;
import com.brarono.ebusiness.R;

import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 视频预览界面
 */
public class TempVideoPreviewActivity extends Activity {
    /**
     * Intent extra keys; initPlayer reads the video address with URLPATH.
     */
    public final static String IMGPATH = "img";
    public final static String URLPATH = "url";
    @BindView(R.id.fr_loading)
    FrameLayout frLoading;
    private ImageView playButton;
    private String videoUrl;
    private String coverUrl;
    private DLVideoView videoView;
    private String localPath;
    private ProgressBar progressBar;

    private InputStream inputStream;
    private String imagePath;
    private SurfaceView surfaceView;

    private ProgressDialog loadingDialog = null;
    private boolean loadFinished = false;
    private TextView infoText;
    private int retryCount = 0;
    private int errorCount = 0;
    private long startTime = 0;
    private long duration = 0;


    private Timer progressTimer = new Timer();
    /**
     * Runs on the Timer's own thread, so it never touches views; it posts to progressHandler only
     * while playing. An IllegalStateException from isPlaying is swallowed so the timer keeps
     * running.
     */
    TimerTask progressTask = new TimerTask() {
        @Override
        public void run() {
            if (null != videoView) {
                try {
                    if (videoView.isPlaying()) {
                        progressHandler.sendEmptyMessage(0);
                    }
                } catch (IllegalStateException e) {

                }
            }

        }
    };
    /**
     * Created without a Looper argument during construction on the main thread, so handleMessage
     * runs there and may update the bar. Both the position and the max set in onPrepared come from
     * the player, so they share one unit.
     */
    Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int current = videoView.getCurrentPosition();
            progressBar.setProgress(current);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temp_video_preview);
        ButterKnife.bind(this);
        bindViews();
        initPlayer();
        // Starts with no delay and repeats every 1000 ms until onDestroy cancels it.
        progressTimer.schedule(progressTask, 0, 1000);
    }

    private void initPlayer() {
        videoUrl = getIntent().getStringExtra(URLPATH);
        // A missing "url" extra makes this line throw, so callers must always supply it.
        if (videoUrl.startsWith("http")) {
            i proxyServer = MyApplication.getProxy(this);
            videoUrl = proxyServer.a(videoUrl);
            // For http addresses the URL is first replaced with proxyServer.a's result, and
            // proxyServer.b on that new value decides whether the overlay is hidden or shown.
            // Other paths hide it at once.
            if (proxyServer.b(videoUrl)) {
                frLoading.setVisibility(View.GONE);
            } else {
                frLoading.setVisibility(View.VISIBLE);
            }
        } else {
            frLoading.setVisibility(View.GONE);
        }
        videoView.setVideoPath(videoUrl);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Playback starts on its own once prepared, and the bar's max is set to the full
                // duration so later positions fall within its range.
                progressHandler.sendEmptyMessage(0);
                mp.start();
                frLoading.setVisibility(View.GONE);
                progressBar.setMax(mp.getDuration());
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Finished playback rewinds to the start, pauses and resets the bar; the play
                // button then restarts it and hides itself.
                playButton.setVisibility(View.VISIBLE);
                videoView.seekTo(0);
                videoView.pause();
                progressBar.setProgress(0);
            }
        });
    }

    private void bindViews() {
        // Must run before initPlayer, which calls into videoView straight away.
        videoView = (DLVideoView) findViewById(R.id.bbvideoview);
        playButton = (ImageView) findViewById(R.id.img_play);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoView.start();
                playButton.setVisibility(View.GONE);
            }
        });
        progressBar = (ProgressBar) findViewById(R.id.progressBar_loading);
        findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the player, then cancels the timer so no further progress runs are scheduled.
        videoView.stopPlayback();
        progressTimer.cancel();

    }
}
