package mapmodel

import app.map3.MapServiceType

/**
 * A circle on the map; circle is the engine's own circle object.
 */
class CircleWrapper(@JvmField val serviceType: MapServiceType, @JvmField val circle: Any)
