/*
 * Calls toggleBluetooth on the account screen each time it runs.
 */
package app.ui

class ScreenInitializer(
  private val screen: AccountFragment
) : () -> Unit {

  override fun invoke() {
    screen.toggleBluetooth()
  }
}
