/*
 * A LifecycleCallbacks subclass that overrides nothing and adds no state.
 */
package app.ui

import app.base.LifecycleCallbacks

class NoOpAction3 : LifecycleCallbacks()
