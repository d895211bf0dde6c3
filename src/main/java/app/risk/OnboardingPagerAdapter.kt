/*
 * Builds the onboarding pager's page views from infos and picks a view type by position: a login
 * page at 5, a confirmation page at 6, a last page at 8 and an info page elsewhere. Each created
 * view is added to the container and returned as the page's key. isViewFromObject matches that key
 * by identity, and destroyItem removes the view.
 */
package app.risk

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.ui.injected.OnboardingInfoView
import app.ui.injected.OnboardingLastPageView
import app.ui.injected.OnboardingLoginView
import app.ui.injected.OnboardingPageView
import com.caldetra.guvenlekal.data.model.OnboardingInfo
import com.caldetra.guvenlekal.viewmodel.AuthenticationViewModel
import androidx.viewpager.widget.PagerAdapter

class OnboardingPagerAdapter(
    val authViewModel: AuthenticationViewModel
) : PagerAdapter() {

    var infos = ArrayList<OnboardingInfo>()

    var showAll = false

    // The last two pages are only shown once showAll is set.
    override fun getCount() = if (showAll)
        infos.size
    else
        infos.size - 2

    override fun isViewFromObject(view: View, `object`: Any) = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val parent = container.context

        val itemView = when (position) {
            LAST_PAGE_POSITION -> OnboardingLastPageView(parent).apply {
                // This is overwritten each time page 8 is created and isn't cleared in
                // destroyItem.
                lastPageView = this
                setInfo(infos[position])
            }
            ONBOARDING_LOGIN_POSITION -> {
                // The container's context must be an AppCompatActivity, or this cast throws.
                val activity = parent as AppCompatActivity
                OnboardingLoginView(activity, authViewModel)
            }
            ONBOARDING_INFO_CONFIRMATION_POSITION -> OnboardingPageView(parent).apply {
                setInfo(infos[position])
            }
            else -> OnboardingInfoView(parent).apply {
                setInfo(infos[position])
            }
        }

        container.addView(itemView)

        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    var lastPageView: OnboardingLastPageView? = null

    companion object {

        private const val LAST_PAGE_POSITION = 8
        private const val ONBOARDING_LOGIN_POSITION = 5
        private const val ONBOARDING_INFO_CONFIRMATION_POSITION = 6
    }
}
