/*
 * Hilt entry point installed in the activity component; Hilt's generated component implements
 * injectWebViewActivity to fill the injected members of a WebViewActivity.
 */
package app.binding;

import com.caldetra.guvenlekal.ui.activity.WebViewActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = WebViewActivity.class
)
@GeneratedEntryPoint
public interface WebViewActivityInjector {
    void injectWebViewActivity(WebViewActivity webViewActivity);
}
