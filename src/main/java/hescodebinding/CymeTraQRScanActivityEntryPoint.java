/*
 * Through @InstallIn, the generated activity component extends this interface and so gains the
 * method that fills CymeTraQRScanActivity's injected fields.
 */
package hescodebinding;

import com.caldetra.guvenlekal.ui.activity.cymetra.CymeTraQRScanActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt installs this entry point in CymeTraQRScanActivity's activity component.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = CymeTraQRScanActivity.class
)
public interface CymeTraQRScanActivityEntryPoint {
  void injectCymeTraQRScan(CymeTraQRScanActivity cymeTraQRScanActivity);
}
