/*
 * Shows a live camera preview on a SurfaceView and passes its frames to the supplied
 * PreviewCallback. The SurfaceHolder callbacks drive the camera. surfaceCreated configures it with
 * the largest preview size, a portrait rotation and a focus mode. surfaceChanged stops the
 * preview, opens a camera again if the field is null, and restarts the preview. surfaceDestroyed
 * stops the frames and clears pending handler tasks. While the preview runs, a handler loop asks
 * for autofocus and stores each result in focused. Leaving the window releases the camera and
 * nulls the field, which is what lets surfaceChanged open one again.
 */
package nfc;

import static android.content.ContentValues.TAG;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class CameraPreview extends SurfaceView implements
        SurfaceHolder.Callback {

    public Camera camera;
    public SurfaceHolder holder;
    public Camera.PreviewCallback previewCallback;
    public Context context;
    /**
     * Built on the constructing thread, so that thread needs a Looper, normally the UI thread. The
     * autofocus loop posts to it, and the loop sets it to null when autoFocus throws.
     */
    public Handler handler = new Handler();


    /**
     * Holds the latest autofocus result. configureCamera sets it to true outright when the device
     * lacks the autofocus feature.
     */
    public boolean focused = false;

    public CameraPreview(Context context, Camera camera, Camera.PreviewCallback previewCallback) {
        super(context);
        this.camera = camera;

        this.previewCallback = previewCallback;
        this.context = context;

        holder = getHolder();
        holder.addCallback(this);
        // This call matters only on old Android versions; newer ones set the surface type
        // themselves and ignore it.
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    /**
     * Any failure, such as a null or released camera, gives an empty list, and
     * getMaxPreviewResolution then returns null.
     */
    private List<Camera.Size> getResolutionList() {
        try {
            return camera.getParameters().getSupportedPreviewSizes();

        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }


    public Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {

        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            Log.d(TAG, "onAutoFocus: "+ success);
            setFocus(success);

        }
    };

    public final void configureCamera() {
        try {

            // The cast throws for a context that is not an Activity. The catch below takes that
            // like any other failure, and a failure before setParameters leaves the camera as it
            // was.
            Activity activity = (Activity) context;

            if (activity != null) {
                Camera.Size maxSize = getMaxPreviewResolution();

                Camera.Parameters parameters = camera.getParameters();

                parameters.setPreviewSize(maxSize.width, maxSize.height);

                parameters.setWhiteBalance("auto");

                ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
                // Height takes the preview width because the display is turned 90 degrees below.
                // With 1920x1080 chosen, the view becomes 1920 pixels tall.
                layoutParams.height = maxSize.width;
                this.setLayoutParams(layoutParams);

                if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS)) {
                    // A camera without autofocus seldom lists continuous focus, and setParameters throws on a
                    // mode that the camera does not list (the size and orientation would then go unset).
                    if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                    }
                    setFocus(true);
                } else {
                    // With autofocus present, focused stays false until the restartPreview loop
                    // receives a successful callback.
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                }


                camera.setParameters(parameters);
                // Turns the image a quarter turn for a portrait screen.
                camera.setDisplayOrientation(90);
            }
        } catch (Throwable e) {
            Log.d(TAG, "failed setting AutoFocusMoveCallback");
        }
    }
    public final void restartPreview() {
        try {
            if (camera != null) {

                // The preview is stopped first so the display can be attached to holder again
                // before it restarts.
                camera.stopPreview();

                Log.d(TAG, "refreshCameraif:");


                camera.setPreviewDisplay(holder);
                camera.startPreview();
                // Set after startPreview, so every frame from here on goes to previewCallback.
                camera.setPreviewCallback(previewCallback);

                // Re-trigger autofocus every second while the handler is alive
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (camera != null) {
                            try {
                                if (handler != null) {
                                    // The first request comes 500 ms after start, then one every
                                    // 1000 ms. If autoFocus throws, handler becomes null and no
                                    // later run is posted.
                                    camera.autoFocus(autoFocusCallback);
                                    handler.postDelayed(this, 1000);
                                }
                            } catch (Exception e) {
                                handler = null;
                            }
                        }

                    }
                }, 500);

            }
        } catch (Exception e) {
            Log.d(TAG, "refreshCamera: " + e.getMessage());
        }

    }

    /**
     * Picks the size with the largest width times height; maxWidth holds that area, not a width.
     * Ties keep the first listed size, and an empty list gives null. With 1280x720 (921,600) and
     * 1920x1080 (2,073,600), 1920x1080 wins.
     */
    public Camera.Size getMaxPreviewResolution() {
        int maxWidth = 0;
        Camera.Size curRes = null;

        for (Camera.Size r: getResolutionList()) {
            if (r.width*r.height>maxWidth) {

                maxWidth = r.width*r.height;
                curRes = r;
            }
        }

        return curRes;
    }

    public void setFocus(boolean success) {
        focused = success;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (camera != null) {
            configureCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format,
                               int width, int height) {
        if (this.holder.getSurface() == null) {
            // preview surface does not exist
            return;
        }

        // stop preview before making changes
        try {
            camera.stopPreview();
        } catch (Exception e) {
            // ignore: tried to stop a non-existent preview
        }
        try {

            // camera is null here after onDetachedFromWindow released it. A camera is then opened
            // and configured again before the preview restarts.
            if (camera == null) {
                Log.d(TAG, "refreshCameraelse:");
                camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
                configureCamera();
            }

            restartPreview();

        } catch (Exception e) {
            Log.d("", "Error starting camera preview: " + e.getMessage());
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

        try {
            if (camera != null) {
                // Call stopPreview() to stop updating the preview surface.
                camera.stopPreview();
                camera.setPreviewCallback(null);
                // Removes the pending autofocus run so it does not fire against a stopped preview.
                handler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {
            Log.d("SDK", e.getMessage());
        }

    }

    /**
     * The view left its window (its screen closed): the camera is released, so that other apps and
     * the next scan can open it. surfaceChanged opens it again should the view come back.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

}
