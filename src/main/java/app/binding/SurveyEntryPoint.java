package app.binding;

import com.caldetra.guvenlekal.ui.activity.SurveyActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects the members of SurveyActivity.
 */
@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface SurveyEntryPoint {
    void inject(SurveyActivity activity);
}
