package app.ui.hilt

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ui.DashboardFragment

/**
 * Shown on the dashboard (flIsolationPeriodContainer) while the user is in temporary isolation:
 * the begin and end time of the isolation period of the dashboard's user.
 */
class IsolationPeriodFragment : HiltFragment() {
    @javax.inject.Inject lateinit var userContext: com.caldetra.guvenlekal.data.model.UserContext

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val user = (requireParentFragment() as DashboardFragment).userContext.user
        return TextView(requireContext()).apply {
            gravity = Gravity.CENTER
            text = "${user.isolationBeginTime} - ${user.isolationEndTime}"
        }
    }
}
