/*
 * A two-string JSON body whose Moshi adapter is generated at compile time.
 */
package io.zaltalia.rdr2map.backend.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyPurchaseRequestBody(val signature: String, val data: String)
