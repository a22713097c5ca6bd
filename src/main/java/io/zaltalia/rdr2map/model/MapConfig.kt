/*
 * Identifies one map by its integer id, and equality compares only that id.
 */
package io.zaltalia.rdr2map.model

data class MapConfig(val id: Int)
