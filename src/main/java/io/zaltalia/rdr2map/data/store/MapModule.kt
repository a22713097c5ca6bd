/*
 * Reduces the map slice of AppState. Switching map discards all locations and visible ids. Marker
 * actions for the current map then add, drop or re-show locations while keeping visibleMarkers in
 * step with them.
 */
package io.zaltalia.rdr2map.data.store

import redux.api.Reducer

class MapModule : Reducer<MapState> {

    /**
     * A LoadMarkers for a map other than the current one returns the state unchanged.
     * UpdateCategory and HideCategory fall through to the unchanged else branch.
     */
    override fun reduce(state: MapState, action: Any): MapState = when (action) {
        is MapAction.SwitchMap -> MapState(action.mapConfig.id)
        is MarkerAction.LoadMarkers ->
            if (action.mapId != state.mapId) state
            else state.copy(locations = state.locations + action.locations,
                    visibleMarkers = state.visibleMarkers + action.locations.map { it.id })
        is MarkerAction.RemoveMarker -> state.copy(locations = state.locations.filter { it.id != action.markerId },
                visibleMarkers = state.visibleMarkers - action.markerId)
        is MarkerAction.ClearCategory -> {
            val cleared = state.locations.filter { it.categoryId == action.categoryId }
            // Every location of the category is removed, along with all of its ids. For example,
            // locations 1 (category 5) and 2 (category 6) with visible [2, 1] give [location 2]
            // and [2] for category 5.
            state.copy(locations = state.locations - cleared, visibleMarkers = state.visibleMarkers - cleared.map { it.id })
        }
        is MapAction.SetCategoryVisible -> {
            val ids = state.locations.filter { it.categoryId == action.categoryId }.map { it.id }
            // Showing appends only the missing ids, so visible [2] with category ids [1] gives [2,
            // 1]. Hiding removes every one of them.
            state.copy(visibleMarkers = if (action.visible) (state.visibleMarkers + ids).distinct() else state.visibleMarkers - ids)
        }
        else -> state
    }

    fun getInitialState(): MapState = MapState()
}
