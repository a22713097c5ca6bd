/*
 * Round-trips VerifyPurchaseRequestBody through a plain Moshi instance, which relies on the
 * generated adapter. It checks the output field order, tolerance of unknown or reordered fields,
 * and rejection of missing or null values.
 */
package io.zaltalia.rdr2map.backend.request

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class VerifyPurchaseRequestBodyTest {
    private val adapter = Moshi.Builder().build().adapter(VerifyPurchaseRequestBody::class.java)

    @Test
    fun writesAndReadsBack() {
        val body = VerifyPurchaseRequestBody("sig", "payload")
        // Fields are written in constructor order.
        assertEquals("""{"signature":"sig","data":"payload"}""", adapter.toJson(body))
        // The unknown "extra" object is skipped, and key order does not matter on read.
        assertEquals(body, adapter.fromJson("""{"data":"payload","extra":{"a":1},"signature":"sig"}"""))
    }

    @Test
    fun rejectsMissingOrNullFields() {
        for (json in listOf("""{"data":"payload"}""", """{"signature":"sig"}""", """{"signature":null,"data":"payload"}""")) {
            // Both properties are non-null Strings, so an absent field or an explicit null makes
            // the adapter throw JsonDataException.
            assertThrows(json, JsonDataException::class.java) { adapter.fromJson(json) }
        }
    }
}
