/*
 * Actions on the current map's loaded markers, dispatched through the store. Of these, MapModule
 * reduces only LoadMarkers, RemoveMarker and ClearCategory.
 */
package io.zaltalia.rdr2map.data.store

import io.zaltalia.rdr2map.model.Location

sealed class MarkerAction {

    class LoadMarkers(val locations: List<Location>, val mapId: Int): MarkerAction()

    class RemoveMarker(val markerId: Int): MarkerAction()

    class UpdateCategory(val categoryId: Int): MarkerAction()

    class HideCategory(val categoryId: Int): MarkerAction()

    class ClearCategory(val categoryId: Int): MarkerAction()
}
