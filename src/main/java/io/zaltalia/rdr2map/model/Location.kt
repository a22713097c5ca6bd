/*
 * A marker's place data: its ids and tag ids, a found flag that defaults to false, and an optional
 * note.
 */
package io.zaltalia.rdr2map.model

data class Location(val id: Int,
                    val categoryId: Int,
                    val tagIds: List<Int>,
                    val found: Boolean = false,
                    val note: String? = null)
