package app.binding;

import com.caldetra.guvenlekal.ui.activity.MernisCheckActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt's generated component implements this to inject MernisCheckActivity.
 */
@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface MernisCheckEntryPoint
{
    void injectMernisCheckActivity(final MernisCheckActivity activity);
}
