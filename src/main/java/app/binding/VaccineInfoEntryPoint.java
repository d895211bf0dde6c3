package app.binding;

import com.caldetra.guvenlekal.ui.activity.VaccineInfoListActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects the members of VaccineInfoListActivity.
 */
@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface VaccineInfoEntryPoint {
    void inject(VaccineInfoListActivity activity);
}
