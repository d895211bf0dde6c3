/*
 * Container for the question flow. It opens a start child fragment chosen by the view model's
 * canTakeQa check on the injected user. Back presses go through its own child fragment manager.
 * showChildFragment replaces the child container and can record a back-stack entry under the tag.
 * The back callback pops those entries first and hands the press to the activity only once the
 * child stack is empty.
 */
package com.caldetra.guvenlekal.ui.fragment.qa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import app.binding3.FragmentQaContainerBinding
import app.qa.fragment.QaChildFragment
import app.qa.fragment.QaCountDownFragment
import app.qa.fragment.QaHealthStartFragment
import app.ui.BaseFragment
import com.caldetra.guvenlekal.data.model.UserContext
import com.caldetra.guvenlekal.viewmodel.QAViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tr.gov.saglik.hayatevesigar.R

@AndroidEntryPoint
class QAMainFragment : Hilt_QAMainFragment() {

    @Inject
    lateinit var userContext: UserContext


    private val viewModel: QAViewModel by viewModels()


    /**
     * Valid only between onCreateView and onDestroyView; cleared there so the fragment holds no
     * views after its view is gone.
     */
    private var binding: FragmentQaContainerBinding? = null
    override fun getScreenName(): Int = R.string.screen_name_empty

    /**
     * The tag is both the fragment tag and the back-stack entry name when addToBackHistory is
     * true.
     */
    fun showChildFragment(fragment: BaseFragment, tag: String, addToBackHistory: Boolean) {
        childFragmentManager.beginTransaction()
                .replace(R.id.qa_fragment_container, fragment, tag)
                .also {
                    if (addToBackHistory) {
                        it.addToBackStack(tag)
                    }
                }
                .commit()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentQaContainerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    public override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so the callback is removed with the view and registered
        // again on each view creation.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        if (childFragmentManager.backStackEntryCount == 0) {
                            // Disabled first; otherwise the activity's back handling would route
                            // the press back to this same callback and loop.
                            isEnabled = false
                            requireActivity().onBackPressed()
                        } else if (!childFragmentManager.isDestroyed && !childFragmentManager.isStateSaved) {
                            childFragmentManager.popBackStackImmediate()
                        }
                    }
                })

        // Unlike the activities, this runs on every view creation, including after recreation,
        // so a start fragment is only shown when no child is already in the container.
        // Neither start fragment is added with back history.
        if (isAdded && !isDetached && childFragmentManager.findFragmentById(R.id.qa_fragment_container) == null) {

            //Check if a user can take qa or not
            if (viewModel.canTakeQa(userContext.user)) {
                showChildFragment(QaHealthStartFragment(), "QAHealthStartFragment", false)
            } else {
                showChildFragment(QaCountDownFragment(), "QAHealthCountDownFragment", false)
            }
        }
    }
}
