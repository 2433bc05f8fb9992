/*
 * One button toggles recording, and a non-null recorder is the only "recording" state that onclick
 * checks. startRecording opens and unlocks the camera and gives it to a MediaRecorder, which
 * writes a timestamped mp4 while previewing on the surface. stopRecording measures the duration,
 * stops and releases, and registers the file with the media store. release() frees the recorder
 * and the camera, and it is shared by the failure path, the stop path and onPause.
 */
package com.brarono.ebusiness.Friends;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.util.CommonUtil;

import java.io.File;

/**
 * 录制视频Activity: records a video with the camera (MediaRecorder) into the app's Movies folder,
 * enters it in the media store and returns its content Uri under "uri" (with its DATA and DURATION
 * columns, which the chat reads).
 */
public class RecorderVideoActivity extends AppCompatActivity {
    @BindView(R.id.recorder_surface)
    SurfaceView recorderSurface;
    @BindView(R.id.recorder_start)
    Button recorderStart;

    Camera camera;
    MediaRecorder recorder;
    File videoFile;
    /**
     * Set to elapsedRealtime only after the recorder has started. stopRecording subtracts it to
     * get the duration in milliseconds.
     */
    long startTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recorder_video);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.recorder_start)
    void onclick(View view) {
        // Once release() sets recorder back to null, the next tap starts a new recording.
        if (recorder == null) {
            startRecording();
        } else {
            stopRecording();
        }
    }

    private void startRecording() {
        // If either permission is missing, both are requested and the tap ends here. Recording
        // starts only on a later tap once both have been granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, 1);
            return;
        }
        // The name carries the current millis, as in video<millis>.mp4, so each recording gets its
        // own file.
        videoFile = new File(getExternalFilesDir(Environment.DIRECTORY_MOVIES), "video" + System.currentTimeMillis() + ".mp4");
        try {
            camera = Camera.open();
            // The camera must be unlocked before MediaRecorder can use it. release() locks it
            // again.
            camera.unlock();
            recorder = new MediaRecorder();
            recorder.setCamera(camera);
            // The audio and video sources must be set before setProfile, which sets the output
            // format and encoders. setOutputFile and the preview come next, then prepare, then
            // start.
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_LOW));
            recorder.setOutputFile(videoFile.getAbsolutePath());
            recorder.setPreviewDisplay(recorderSurface.getHolder().getSurface());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // Any failure while opening, preparing or starting frees whatever was created, so
            // recorder stays null and the next tap tries from scratch.
            release();
            CommonUtil.showToastOnce(this, "无法录像");
            return;
        }
        // The start time is stamped only after start succeeded, so the duration counts only
        // recorded time.
        startTime = SystemClock.elapsedRealtime();
        recorderStart.setText("停止录制");
    }

    private void stopRecording() {
        // The duration is measured before stop so that stop's own time is left out. For example, a
        // start at 5000 and a tap at 17000 give 12000 ms.
        long duration = SystemClock.elapsedRealtime() - startTime;
        boolean recorded = true;
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid data was recorded, for
            // example on an immediate stop. The file is then not registered.
            recorder.stop();
        } catch (RuntimeException e) {
            recorded = false;
        }
        // The camera and recorder are released before the insert, so they are freed whatever the
        // insert does.
        release();
        recorderStart.setText("开始录制");
        Uri uri = null;
        if (recorded) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media.DATA, videoFile.getAbsolutePath());
            values.put(MediaStore.Video.Media.DURATION, duration);
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
            // insert may return null. That leads, like a failed stop, to the "录像失败" toast with no
            // result.
            uri = getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        }
        if (uri == null) {
            CommonUtil.showToastOnce(this, "录像失败");
            return;
        }
        // The caller gets the content Uri under "uri" together with RESULT_OK.
        setResult(RESULT_OK, new Intent().putExtra("uri", uri));
        finish();
    }

    private void release() {
        // The recorder is released before the camera because the recorder is using the camera.
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        if (camera != null) {
            // lock takes the camera back from MediaRecorder before it is released.
            camera.lock();
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen frees the camera. A recording in progress is dropped without a
        // result, and the label is reset because recorder is null again.
        release();
        recorderStart.setText("开始录制");
    }
}
