/*
 * Holds the one global store and builds it from per-slice reducers. Each slice receives every
 * action, and initStore must run before anything reads store.
 */
package io.zaltalia.rdr2map.data.store

import io.zaltalia.rdr2map.model.MapConfig
import redux.api.Reducer
import redux.api.Store
import redux.api.createStore

lateinit var store: Store<AppState>

fun initStore(maps: List<MapConfig>) {
    val configModule = ConfigModule(maps)
    val mapModule = MapModule()
    val reducer = Reducer<AppState> { state, action ->
        AppState(configModule.reduce(state.config, action), mapModule.reduce(state.map, action))
    }
    // Each call builds a new store, which replaces any earlier one, with MapMiddleware as its only
    // middleware.
    store = createStore(reducer, AppState(configModule.getInitialState(), mapModule.getInitialState()), MapMiddleware())
}
