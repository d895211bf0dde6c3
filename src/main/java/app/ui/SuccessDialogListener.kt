package app.ui

import app.base.LifecycleCallbacks
import com.caldetra.guvenlekal.ui.activity.cymetra.CymeTraDetailActivity

/**
 * Passed with the success dialog that CymeTraDetailActivity shows once saving succeeds.
 */
class SuccessDialogListener(val activity: CymeTraDetailActivity) : LifecycleCallbacks()
