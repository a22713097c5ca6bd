/*
 * Drives the app only through the global store. Each test checks both the reduced MapState and the
 * MarkerManager singleton's markers, so every test expects one dispatch to update both. All tests
 * share the global store and manager, and each expects to start as MapApplication.onCreate leaves
 * them: map 1 with no locations.
 */
package io.zaltalia.rdr2map

import io.zaltalia.rdr2map.data.store.*
import io.zaltalia.rdr2map.model.Location
import io.zaltalia.rdr2map.model.MapConfig
import io.zaltalia.rdr2map.utils.MarkerManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import redux.api.Reducer
import redux.api.createStore

@RunWith(RobolectricTestRunner::class)
class MapApplicationTest {
    private val markers get() = MarkerManager.getInstance().markers

    /**
     * Ids come out in marker load order, not in the order of visibleMarkers.
     */
    private fun shown() = markers.values.filter { it.visible }.map { it.location.id }

    /**
     * The default mapId of 1 matches the current map, so the load is accepted.
     */
    private fun load(vararg locations: Location, mapId: Int = 1) =
            store.dispatch(MarkerAction.LoadMarkers(locations.toList(), mapId))

    @Test
    fun startsWithConfiguredMaps() {
        assertEquals(listOf(MapConfig(1), MapConfig(2)), store.state.config.maps)
        assertEquals(MapConfig(2), ConfigSelectors.getConfigForMap(store.state, 2))
        // An unknown map id is expected to throw rather than return null.
        assertThrows(NoSuchElementException::class.java) { ConfigSelectors.getConfigForMap(store.state, 3) }
        assertEquals(MapState(1), store.state.map)
    }

    @Test
    fun switchingMapDropsMarkersAndState() {
        load(Location(1, 5, listOf()))
        store.dispatch(MapAction.SwitchMap(MapConfig(2)))
        // The switch resets the slice to map 2 with empty lists.
        assertEquals(MapState(2), store.state.map)
        assertEquals(emptyMap<Int, Any>(), markers)
    }

    @Test
    fun loadsMarkersOfCurrentMapOnly() {
        load(Location(1, 5, listOf()), Location(2, 5, listOf()))
        // This load targets map 2 while map 1 is current, so neither the state nor the markers may
        // take location 3.
        load(Location(3, 5, listOf()), mapId = 2)
        assertEquals(setOf(1, 2), markers.keys)
        assertEquals(listOf(1, 2), shown())
        assertEquals(listOf(1, 2), store.state.map.visibleMarkers)
    }

    @Test
    fun removesMarker() {
        load(Location(1, 5, listOf()), Location(2, 5, listOf()))
        store.dispatch(MarkerAction.RemoveMarker(1))
        assertEquals(listOf(2), shown())
        assertEquals(listOf(2), store.state.map.locations.map { it.id })
    }

    @Test
    fun hidesShowsAndClearsCategories() {
        load(Location(1, 5, listOf()), Location(2, 6, listOf()))
        store.dispatch(MapAction.SetCategoryVisible(5, false))
        // SetCategoryVisible changes only the state, and UpdateCategory then recomputes marker 1
        // as hidden.
        store.dispatch(MarkerAction.UpdateCategory(5))
        assertEquals(listOf(2), shown())
        store.dispatch(MapAction.SetCategoryVisible(5, true))
        store.dispatch(MarkerAction.UpdateCategory(5))
        // The state now holds [2, 1], but shown() stays [1, 2] because it follows marker order.
        assertEquals(listOf(1, 2), shown())
        store.dispatch(MarkerAction.HideCategory(6))
        // HideCategory only clears the flags of markers in category 6, and the state keeps id 2.
        assertEquals(listOf(1), shown())
        store.dispatch(MarkerAction.ClearCategory(5))
        assertEquals(setOf(2), markers.keys)
        // Clearing category 5 removes location 1 everywhere and leaves visible [2].
        assertEquals(MapState(1, listOf(Location(2, 6, listOf())), listOf(2)), store.state.map)
    }

    @Test
    fun hidesAndShowsFoundLocations() {
        load(Location(1, 5, listOf(), found = true), Location(2, 5, listOf()))
        store.dispatch(MapAction.SetFoundLocationsVisible(false))
        // Location 1 is found, so hiding found locations hides it alone, while unfound location 2
        // is unaffected.
        assertEquals(listOf(2), shown())
        store.dispatch(MapAction.SetFoundLocationsVisible(true))
        assertEquals(listOf(1, 2), shown())
    }

    @Test
    fun hidesAndShowsNotes() {
        load(Location(1, 5, listOf(), note = "cave"), Location(2, 5, listOf()))
        store.dispatch(MapAction.SetNotesVisible(false))
        assertEquals(listOf(false, false), markers.values.map { it.noteVisible })
        store.dispatch(MapAction.SetNotesVisible(true))
        // Only location 1 has a note, so location 2's noteVisible stays false even while notes are
        // shown.
        assertEquals(listOf(true, false), markers.values.map { it.noteVisible })
    }

    @Test
    fun filtersModifiedCategoriesByTag() {
        load(Location(1, 3, listOf(7, 9)), Location(2, 3, listOf(9)), Location(3, 4, listOf(7)))
        store.dispatch(MapAction.SetTagFilters(mapOf(3 to 7), listOf(3)))
        // The test expects only location 1 to show. Location 2 shares category 3 but lacks tag 7,
        // and location 3 has tag 7 but is in category 4.
        assertEquals(listOf(1), shown())
    }

    @Test
    fun storePropertyReadsAndReplacesStore() {
        assertSame(store, StoreProperty.get())
        // This reducer returns the state unchanged, and the replacement starts from the current
        // state.
        val replacement = createStore(Reducer<AppState> { state, _ -> state }, store.state)
        StoreProperty.set(replacement)
        assertSame(replacement, store)
    }
}
