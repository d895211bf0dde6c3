package safezone;

import com.caldetra.guvenlekal.valradex.services.SafeZoneService;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt installs this entry point in SafeZoneService's service component.
 */
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
@OriginatingElement(
    topLevelClass = SafeZoneService.class
)
public interface SafeZoneServiceInjector {
  /**
   * Fills the given service's injected members from that component.
   */
  void inject(SafeZoneService service);
}
