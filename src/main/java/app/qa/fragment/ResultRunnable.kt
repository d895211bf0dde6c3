package app.qa.fragment

/**
 * Posted by QaResultFragment: once the result has been shown for 5 s, the self-check is over and
 * its screen closes; the next visit shows the retest countdown.
 */
class ResultRunnable(private val fragment: QaResultFragment) : Runnable {
    override fun run() {
        if (fragment.isAdded && !fragment.isDetached) {
            fragment.requireActivity().finish()
        }
    }
}
