package app.map2

import android.content.Context

/**
 * Base type joining `MapController` and `MapLifecycle` for a `Context`-bound map view.
 */
abstract class MapViewBase(context: Context) :MapController, MapLifecycle {




}
