/*
 * Keeps one mutable marker per loaded location of the current map. Visibility comes from the
 * store's visibleMarkers combined with the manager's own found-locations switch. Until switchMap
 * sets a map id, every load is dropped. hideCategory and setMarkersVisible set flags directly, and
 * a later recompute covering the same marker can undo them.
 */
package io.zaltalia.rdr2map.utils

import io.zaltalia.rdr2map.data.store.store
import io.zaltalia.rdr2map.model.Location
import io.zaltalia.rdr2map.model.MapConfig

class Marker(val location: Location, var visible: Boolean, var noteVisible: Boolean)

/**
 * The app's marker layer: a marker for each loaded location of the current map, keyed by location id.
 */
class MarkerManager private constructor() {

    /**
     * Keeps load order: reloading an id replaces its Marker but leaves its position unchanged.
     */
    val markers = LinkedHashMap<Int, Marker>()
    private var mapId: Int? = null
    private var foundLocationsVisible = true
    private var notesVisible = true

    fun switchMap(mapConfig: MapConfig) {
        mapId = mapConfig.id
        markers.clear()
    }

    fun loadMarkers(locations: List<Location>, mapId: Int) {
        // A load that came after a switch to another map is ignored.
        if (mapId != this.mapId) return
        // The store is read as it stands at this call, so an id that is not yet in visibleMarkers
        // starts hidden.
        locations.forEach { markers[it.id] = Marker(it, isShown(it), notesVisible && it.note != null) }
    }

    fun removeMarker(markerId: Int) {
        markers.remove(markerId)
    }

    fun setFoundLocationsVisible(visible: Boolean) {
        foundLocationsVisible = visible
        // Only found markers are recomputed, since unfound ones never depend on this switch.
        refresh { it.found }
    }

    fun setNotesVisible(visible: Boolean) {
        notesVisible = visible
        markers.values.forEach { it.noteVisible = visible && it.location.note != null }
    }

    fun updateCategory(categoryId: Int) = refresh { it.categoryId == categoryId }

    /**
     * The store keeps these ids visible, so a later updateCategory shows them again.
     */
    fun hideCategory(categoryId: Int) = inCategory(categoryId).forEach { it.visible = false }

    /**
     * inCategory returns a separate list, so removing from markers inside this loop does not
     * disturb the iteration.
     */
    fun clearCategory(categoryId: Int) = inCategory(categoryId).forEach { markers.remove(it.location.id) }

    /**
     * Ids without a marker are skipped.
     */
    fun setMarkersVisible(markerIds: List<Int>, visible: Boolean) = markerIds.forEach { markers[it]?.visible = visible }

    private fun inCategory(categoryId: Int) = markers.values.filter { it.location.categoryId == categoryId }

    private fun refresh(which: (Location) -> Boolean) =
            markers.values.filter { which(it.location) }.forEach { it.visible = isShown(it.location) }

    private fun isShown(location: Location) =
            location.id in store.state.map.visibleMarkers && (foundLocationsVisible || !location.found)

    companion object {
        private val instance = MarkerManager()

        fun getInstance() = instance
    }
}
