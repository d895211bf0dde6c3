package app.ui

/** A failed check-in query leaves no record to check out and shows the scan menu. */
internal class CheckInErrorHandler(private val fragment: DashboardFragment) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        fragment.checkoutRecord = null
        fragment.menuState = 1
        fragment.buildMenu()
    }
}
