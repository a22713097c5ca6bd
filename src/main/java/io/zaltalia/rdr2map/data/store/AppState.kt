/*
 * The store's whole state: the configured maps, plus the current map's id, locations and visible
 * marker ids.
 */
package io.zaltalia.rdr2map.data.store

import io.zaltalia.rdr2map.model.Location
import io.zaltalia.rdr2map.model.MapConfig

data class AppState(val config: ConfigState, val map: MapState)

data class ConfigState(val maps: List<MapConfig>)

/**
 * A null mapId means no map has been switched to yet.
 */
data class MapState(val mapId: Int? = null,
                    val locations: List<Location> = emptyList(),
                    val visibleMarkers: List<Int> = emptyList())
