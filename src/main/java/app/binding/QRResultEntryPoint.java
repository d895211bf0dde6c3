/*
 * Hilt entry point, installed in the activity component, whose single method injects the members
 * of a QRResultActivity.
 */
package app.binding;

import com.caldetra.guvenlekal.ui.activity.QRResultActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = QRResultActivity.class
)
@GeneratedEntryPoint
public interface QRResultEntryPoint
{
    void injectQRResultActivity(final QRResultActivity activity);
}
