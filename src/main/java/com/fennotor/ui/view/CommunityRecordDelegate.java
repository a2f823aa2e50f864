/*
 * Records a video with the legacy Camera and MediaRecorder APIs behind a SurfaceView preview. The
 * camera opens when the surface is created, or on resume if the surface is already valid, and it
 * is released on pause or when the surface goes away. A non-null mediaRecorder marks the recording
 * state; the record button uses it to choose between starting and stopping. While recording, tick
 * runs every second on the main looper to update the timer, and it stops the recording at
 * MAX_SECONDS. onResume, onPause, onDestroy and the on* button methods are plain public methods,
 * so they run only when the host screen calls them.
 */
package com.fennotor.ui.view;

import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.fennotor.R;
import com.fennotor.base.view.BaseDelegate;
import com.fennotor.bean.community.AblumBean;
import com.fennotor.ui.activity.community.SubmitDynamicActivity;
import com.fennotor.utils.other.GsonUtil;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;

/**
 * Video recording screen: camera preview, tap the record button to start and again to stop (at
 * most MAX_SECONDS); the finished video opens the post editor. Choice opens the editor to pick
 * from the album instead.
 */
public class CommunityRecordDelegate extends BaseDelegate implements SurfaceHolder.Callback {

    /**
     * Limit counted in ticks. When the 60th tick runs, the recording stops and is published.
     */
    private static final int MAX_SECONDS = 60;

    /**
     * Main-looper handler, so tick can touch the views directly.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SurfaceHolder holder;
    private Camera camera;
    /**
     * Camera in use; onFacing switches it between back and front.
     */
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    private boolean flashOn;
    private MediaRecorder mediaRecorder;
    private File videoFile;
    private int seconds;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Counts one second, then formats minutes and seconds. For example, 75 gives "01:15".
            // It stops at the limit and otherwise schedules itself again.
            seconds++;
            setText(R.id.tv_time, String.format("%02d:%02d", seconds / 60, seconds % 60));
            if (seconds >= MAX_SECONDS) {
                stopRecord(true);
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_community_record;
    }

    @Override
    public void initWidget() {
        holder = ((SurfaceView) get(R.id.sv_preview)).getHolder();
        holder.addCallback(this);
        get(R.id.tv_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No recorder means idle, so the tap starts recording; otherwise the tap finishes
                // and publishes.
                if (mediaRecorder == null) {
                    startRecord();
                } else {
                    stopRecord(true);
                }
            }
        });
    }

    public void onResume() {
        // Opens only if the surface is already usable; if not, surfaceCreated opens the camera
        // once it is.
        if (camera == null && holder.getSurface() != null && holder.getSurface().isValid()) {
            openCamera();
        }
    }

    public void onPause() {
        // Stops without publishing before releasing the camera. releaseRecorder locks the camera
        // again, and it has to do that while the camera is still open.
        stopRecord(false);
        releaseCamera();
    }

    public void onDestroy() {
        // Drops any pending tick, so it cannot run after the screen is gone.
        handler.removeCallbacks(tick);
    }

    public void onClose() {
        getActivity().finish();
    }

    public void onChoice() {
        // A recording in progress is kept on disk if it is valid, but it is not published; the
        // editor opens without a video.
        stopRecord(false);
        SubmitDynamicActivity.newInstance(getActivity());
        getActivity().finish();
    }

    public void onFacing() {
        // Switching is ignored while recording, because the recorder holds the camera, and on
        // devices with a single camera.
        if (mediaRecorder != null || Camera.getNumberOfCameras() < 2) {
            return;
        }
        // Flips the id, then reopens so the preview uses the other camera.
        cameraId = cameraId == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        releaseCamera();
        openCamera();
    }

    public void onFlash() {
        // The flag flips even with no camera open; applyFlash updates the label now and applies
        // the mode once the camera opens.
        flashOn = !flashOn;
        applyFlash();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // onResume may already have opened the camera, so it is not opened twice.
        if (camera == null) {
            openCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        stopRecord(false);
        releaseCamera();
    }

    private void openCamera() {
        try {
            // Camera.open throws a RuntimeException if the camera is busy or missing, and
            // setPreviewDisplay can throw an IOException. Either way the half-opened camera is
            // released.
            camera = Camera.open(cameraId);
            camera.setDisplayOrientation(displayOrientation());
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            applyFlash();
        } catch (IOException | RuntimeException e) {
            releaseCamera();
            toast("无法打开相机");
        }
    }

    private int displayOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        // A front camera's orientation is mirrored. For example, 270 gives (360 - 270) % 360 = 90;
        // a back camera's value is used as it is.
        return info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? (360 - info.orientation) % 360 : info.orientation;
    }

    /**
     * The label always follows flashOn. The mode is applied only when a camera is open and
     * supports it.
     */
    private void applyFlash() {
        ((TextView) get(R.id.tv_flash)).setText(flashOn ? "闪光灯开" : "闪光灯关");
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        String mode = flashOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        // getSupportedFlashModes returns null on cameras without a flash, so those devices skip
        // the change.
        if (parameters.getSupportedFlashModes() != null && parameters.getSupportedFlashModes().contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            // The preview is stopped before release, and the field is cleared so later null checks
            // read the camera as closed.
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void startRecord() {
        if (camera == null) {
            return;
        }
        // getExternalFilesDir returns null when external storage is unavailable; the file then
        // goes to internal storage. The millisecond timestamp gives each recording its own name.
        File dir = getActivity().getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        videoFile = new File(dir != null ? dir : getActivity().getFilesDir(), "record_" + System.currentTimeMillis() + ".mp4");
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        mediaRecorder = new MediaRecorder();
        try {
            // The camera must be unlocked before MediaRecorder can use it; releaseRecorder locks
            // it again.
            camera.unlock();
            mediaRecorder.setCamera(camera);
            // MediaRecorder needs this order: sources, then the profile, which sets format and
            // encoders, then the output file, then prepare, then start. A step out of order throws
            // IllegalStateException, which the catch below handles.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mediaRecorder.setProfile(CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_HIGH));
            mediaRecorder.setOutputFile(videoFile.getAbsolutePath());
            mediaRecorder.setPreviewDisplay(holder.getSurface());
            // The hint is the raw sensor orientation, so players rotate the saved video upright.
            mediaRecorder.setOrientationHint(info.orientation);
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException | RuntimeException e) {
            releaseRecorder();
            videoFile.delete();
            toast("录制失败");
            return;
        }
        // The timer is reset only after a successful start, so a failed attempt leaves the old
        // display.
        seconds = 0;
        setText(R.id.tv_time, "00:00");
        setText(R.id.tv_record, "完成");
        handler.postDelayed(tick, 1000);
    }

    /**
     * A recording too short to hold a frame is dropped; otherwise, when publish is true, the video
     * goes to the post editor as an album item of type 2 (video).
     */
    private void stopRecord(boolean publish) {
        if (mediaRecorder == null) {
            return;
        }
        // Removes the tick first, so a pending tick cannot call stopRecord a second time.
        handler.removeCallbacks(tick);
        boolean saved = true;
        try {
            // stop throws a RuntimeException when no valid data was recorded, for example when it
            // is called right after start.
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            saved = false;
        }
        releaseRecorder();
        setText(R.id.tv_record, "录制");
        // The "too short" toast shows only when publishing; a stop caused by pause discards the
        // file silently.
        if (!saved || videoFile.length() == 0) {
            videoFile.delete();
            if (publish) {
                toast("录制时间太短");
            }
            return;
        }
        if (publish) {
            JsonObject json = new JsonObject();
            json.addProperty("type", 2);
            json.addProperty("path", videoFile.getAbsolutePath());
            // Builds the album item by serializing a JSON object with "type" and "path" and
            // parsing it back into AblumBean.
            SubmitDynamicActivity.newInstance(getActivity(), GsonUtil.fromJson(json.toString(), AblumBean.class));
            getActivity().finish();
        }
    }

    private void releaseRecorder() {
        // reset and then release free the recorder. Locking the camera again gives it back to this
        // code, so the preview can keep running.
        mediaRecorder.reset();
        mediaRecorder.release();
        mediaRecorder = null;
        if (camera != null) {
            camera.lock();
        }
    }
}
