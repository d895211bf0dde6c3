/*
 * Advances the onboarding pager by one page and re-enables the Next button in both onStart and
 * onDestroy; onDestroy first asks the default Bluetooth adapter to turn on.
 */
package app.binding

import android.bluetooth.BluetoothAdapter
import app.base.LifecycleCallbacks
import app.binding3.OnboardingPagerBinding

class BluetoothEnableStep(private val binding: OnboardingPagerBinding) :
    LifecycleCallbacks() {
    override fun onStart() {
        binding.viewPager.apply {
            currentItem += 1
        }
        binding.buttonNext.isEnabled = true
    }

    override fun onDestroy() {
        // The safe call skips enabling when the device has no Bluetooth adapter, but the pager
        // still advances.
        BluetoothAdapter.getDefaultAdapter()?.enable()
        binding.viewPager.apply {
            currentItem += 1
        }
        binding.buttonNext.isEnabled = true
    }

}
