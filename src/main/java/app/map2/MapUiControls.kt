package app.map2

/**
 * Toggles map UI widgets and gestures; arguments are nullable booleans.
 */
interface MapUiControls {
    fun setMyLocationButtonEnabled2(maybe: Boolean?)
    fun setMapToolbarEnabled(bolll: Boolean?)
    fun setZoomControlsEnabled(bolll: Boolean?)
    fun setCompassEnabled(bolll: Boolean?)
    fun setRotateGesturesEnabled(bolll: Boolean?)
}
