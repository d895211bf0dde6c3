/*
 * Names which map fragment SimpleMapActivity shows: nearby points, home selection or tiles.
 */
package com.caldetra.guvenlekal.ui.fragment.map

enum class MapType {
    NEAREST, SELECT_HOME, TILES;
}
