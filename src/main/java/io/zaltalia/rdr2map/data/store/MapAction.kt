package io.zaltalia.rdr2map.data.store

import io.zaltalia.rdr2map.model.MapConfig

sealed class MapAction {

    class SwitchMap(val mapConfig: MapConfig): MapAction()

    class SetCategoryVisible(val categoryId: Int, val visible: Boolean): MapAction()

    /**
     * Whether location notes are shown
     */
    class SetNotesVisible(val notesVisible: Boolean): MapAction()

    /**
     * Whether found locations are shown
     */
    class SetFoundLocationsVisible(val foundLocationsVisible: Boolean): MapAction()

    /**
     * Maps a category id to the one tag id its locations must carry to be shown.
     */
    class SetTagFilters(val tagFilters: Map<Int, Int>,
                         /** Categories whose markers need updating */
                         val modifiedCategoryIds: Collection<Int>): MapAction()
}
