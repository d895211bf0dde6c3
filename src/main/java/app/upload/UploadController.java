/*
 * Pairs an upload request with a FileStore built from that same request; the uploader and progress
 * listener fields stay null until something assigns them.
 */
package app.upload;

import androidx.annotation.NonNull;

import app.params.IndicatorParams;
import app.store.FileStore;
import app.values.IndicatorValue;

public class UploadController {
  public FileStore fileStore;
  public IndicatorValue uploader;
  public IndicatorParams request;
  public ProgressListener listener;

  public UploadController(@NonNull IndicatorParams request) {
    this.request = request;
    fileStore = new FileStore(request);
  }

  public interface ProgressListener {
    void onProgress(int progress);
  }
}
