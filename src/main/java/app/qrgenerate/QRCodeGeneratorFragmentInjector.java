package app.qrgenerate;

import com.caldetra.guvenlekal.valradex.ui.feature.qr.generate.QRCodeGeneratorFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt installs this entry point in QRCodeGeneratorFragment's fragment component.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = QRCodeGeneratorFragment.class
)
public interface QRCodeGeneratorFragmentInjector {
  /**
   * Fills the given fragment's injected members from that component.
   */
  void inject(QRCodeGeneratorFragment fragment);
}
