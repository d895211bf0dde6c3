/*
 * Empty open hooks for start, stop and destroy; subclasses override only the ones they need.
 */
package app.base

abstract class LifecycleCallbacks {

    open fun onStart() {

    }

    open fun onStop() {

    }

    open fun onDestroy() {

    }
}
