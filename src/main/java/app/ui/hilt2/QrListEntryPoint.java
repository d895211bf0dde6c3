/*
 * Hilt entry point, installed in the fragment component, that injects a QRListFragment.
 */
package app.ui.hilt2;

import com.caldetra.guvenlekal.valradex.ui.feature.qr.list.QRListFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = QRListFragment.class
)
@GeneratedEntryPoint
public interface QrListEntryPoint {
    /**
     * HiltBaseFragment calls this after casting itself.
     */
    public void injectQRListFragment(QRListFragment fragment);
}
