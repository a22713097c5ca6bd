/*
 * Mirrors store actions onto the on-screen markers. Each action first goes down the chain so that
 * reducers update the state. The matching MarkerManager call is then made from the action's
 * fields, or, for tag filters, from the reduced state. Other actions pass through untouched, and
 * the next dispatcher's result is returned.
 */
package io.zaltalia.rdr2map.data.store

import io.zaltalia.rdr2map.model.Location
import io.zaltalia.rdr2map.utils.MarkerManager
import redux.api.Dispatcher
import redux.api.Store
import redux.api.enhancer.Middleware

class MapMiddleware : Middleware<AppState> {

    override fun dispatch(store: Store<AppState>, next: Dispatcher, action: Any): Any {

        // This runs before the marker work so that store.state below already reflects this action.
        val result = next.dispatch(action)

        if (action is MarkerAction.LoadMarkers) {
            MarkerManager.getInstance().loadMarkers(action.locations, action.mapId)
        } else if (action is MarkerAction.RemoveMarker) {
            MarkerManager.getInstance().removeMarker(action.markerId)
        } else if (action is MapAction.SetFoundLocationsVisible) {
            MarkerManager.getInstance().setFoundLocationsVisible(action.foundLocationsVisible)
        } else if (action is MapAction.SetNotesVisible) {
            MarkerManager.getInstance().setNotesVisible(action.notesVisible)
        } else if (action is MarkerAction.UpdateCategory) {
            MarkerManager.getInstance().updateCategory(action.categoryId)
        } else if (action is MarkerAction.HideCategory) {
            MarkerManager.getInstance().hideCategory(action.categoryId)
        } else if (action is MarkerAction.ClearCategory) {
            MarkerManager.getInstance().clearCategory(action.categoryId)
        } else if (action is MapAction.SwitchMap) {
            MarkerManager.getInstance().switchMap(action.mapConfig)
        } else if (action is MapAction.SetTagFilters) {
            // Every currently visible marker is hidden first, and then only the filter matches are
            // shown again.
            MarkerManager.getInstance().setMarkersVisible(store.state.map.visibleMarkers, false)
            val modifiedIds = action.modifiedCategoryIds.toSet()
            // A location matches only if its category was modified and its tags include that
            // category's filter tag. For example, filters {3 to 7} with modifiedCategoryIds [3]
            // show the category-3 locations tagged 7. A modified category with no filter entry is
            // not shown again here.
            val locations: List<Location> = store.state.map.locations.filter { location ->
                modifiedIds.contains(location.categoryId) &&
                        action.tagFilters[location.categoryId]?.let { location.tagIds.contains(it) } == true
            }
            MarkerManager.getInstance().setMarkersVisible(locations.map { it.id }, true)
        }
        return result
    }
}
