package app.binding;

import com.caldetra.guvenlekal.ui.activity.NFCActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point through which NFCActivity gets its injected members.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = NFCActivity.class
)
@GeneratedEntryPoint
public interface NfcActivityInjector {
    void injectNfcActivity(NFCActivity nFCActivity);
}
