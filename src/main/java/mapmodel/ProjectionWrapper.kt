package mapmodel

import com.google.android.gms.maps.model.VisibleRegion

/**
 * The map's projection in Google model types.
 */
interface ProjectionWrapper {
    val visibleRegion: VisibleRegion
}
