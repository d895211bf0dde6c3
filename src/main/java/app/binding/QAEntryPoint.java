/*
 * Hilt entry point, installed in the activity component, whose single method injects the members
 * of a QAActivity.
 */
package app.binding;

import com.caldetra.guvenlekal.ui.activity.QAActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = QAActivity.class
)
@GeneratedEntryPoint
public interface QAEntryPoint
{
    void injectQAActivity(final QAActivity activity);
}
