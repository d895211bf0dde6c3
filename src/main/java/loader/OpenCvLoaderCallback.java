package loader;

import android.content.Context;

import org.opencv.android.BaseLoaderCallback;

/**
 * The OpenCV loader callback of ProcessCamera.initScanner: told when the OpenCV libraries are
 * ready (SUCCESS) or could not be loaded.
 */
public class OpenCvLoaderCallback extends BaseLoaderCallback {

    public OpenCvLoaderCallback(Context context) {
        super(context);
    }
}
