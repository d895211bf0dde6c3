package app.camera;

import android.hardware.Camera;
import android.util.Log;

/**
 * Returns a camera index, or -1 when the device has no cameras or an explicit id is out of range.
 */
public final class CameraSelector {

  /**
   * @param cameraId camera id, or a negative value to select the first back-facing camera
   */
  public static int findCameraId(int cameraId) {
    int numberOfCameras = Camera.getNumberOfCameras();
    if (numberOfCameras == 0) {
      Log.w("o9.a", "No cameras!");
      return -1;
    }
    boolean explicitRequest = cameraId >= 0;
    if (!explicitRequest) {
      // Select the first back-facing camera if no explicit camera requested
      int index = 0;
      while (index < numberOfCameras) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(index, cameraInfo);
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
          break;
        }
        index++;
      }
      // If no back-facing camera exists, index ends equal to numberOfCameras, so the default path
      // falls back to camera 0 below.
      cameraId = index;
    }
    if (cameraId < numberOfCameras) {
      return cameraId;
    } else {
      // An explicit out-of-range id fails with -1 rather than silently picking another camera.
      if (explicitRequest) {
        return -1;
      } else {
        return 0;
      }
    }
  }

}
