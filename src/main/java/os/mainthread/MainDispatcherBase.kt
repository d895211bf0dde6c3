package os.mainthread

import dispatch.AbstractMainDispatcher
import dispatch.DelayCapable

/**
 * Base class for dispatchers backed by an Android handler.
 */
abstract class MainDispatcherBase : AbstractMainDispatcher(), DelayCapable {

}
