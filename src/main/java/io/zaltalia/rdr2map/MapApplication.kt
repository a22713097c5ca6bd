/*
 * Builds the global store from two fixed map configs, then switches to the first one, so map 1 is
 * current once onCreate returns.
 */
package io.zaltalia.rdr2map

import android.app.Application
import io.zaltalia.rdr2map.data.store.MapAction
import io.zaltalia.rdr2map.data.store.initStore
import io.zaltalia.rdr2map.data.store.store
import io.zaltalia.rdr2map.model.MapConfig

private val maps = listOf(MapConfig(1), MapConfig(2))

class MapApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        initStore(maps)
        // This must come after initStore, because store is lateinit and dispatching before it is
        // set throws.
        store.dispatch(MapAction.SwitchMap(maps.first()))
    }
}
