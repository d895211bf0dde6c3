/*
 * Through @InstallIn, the generated activity component extends this interface and so gains the
 * method that fills CymeTraBarcodeActivity's injected fields from its bindings.
 */
package hescodebinding;

import com.caldetra.guvenlekal.ui.activity.cymetra.CymeTraBarcodeActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt installs this entry point in CymeTraBarcodeActivity's activity component.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = CymeTraBarcodeActivity.class
)
public interface CymeTraBarcodeActivityEntryPoint {
  void injectCymeTraBarcode(CymeTraBarcodeActivity cymeTraBarcodeActivity);
}
