/*
 * Supplies the map configurations as fixed state: getInitialState wraps the given list, and reduce
 * returns any incoming state untouched.
 */
package io.zaltalia.rdr2map.data.store

import io.zaltalia.rdr2map.model.MapConfig
import redux.api.Reducer

class ConfigModule(private val maps: List<MapConfig>) : Reducer<ConfigState> {
    override fun reduce(state: ConfigState, action: Any): ConfigState = state

    fun getInitialState(): ConfigState = ConfigState(maps)
}
