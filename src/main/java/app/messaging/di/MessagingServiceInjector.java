/*
 * Hilt entry point installed in the service component. Its inject method fills the injected
 * members of MessagingService, the class named as its originating element.
 */
package app.messaging.di;

import com.caldetra.guvenlekal.service.MessagingService;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = MessagingService.class
)
@GeneratedEntryPoint
@InstallIn({ServiceComponent.class})
public interface MessagingServiceInjector {
    void inject(MessagingService service);

}
