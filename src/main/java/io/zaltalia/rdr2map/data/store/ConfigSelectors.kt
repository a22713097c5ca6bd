/*
 * Looks up a map's configuration by id, and throws NoSuchElementException when no configured map
 * matches.
 */
package io.zaltalia.rdr2map.data.store

import io.zaltalia.rdr2map.model.MapConfig

object ConfigSelectors {
    fun getConfigForMap(state: AppState, mapId: Int): MapConfig = state.config.maps.first { it.id == mapId }
}
