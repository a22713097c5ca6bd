/*
 * Converts a VerifyPurchaseRequestBody to and from a JSON object with two string fields, signature
 * and data, using Moshi's streaming reader and writer. Reading matches each key against a prebuilt
 * options table and collects both values. The body is built only after the object closes. Writing
 * emits both fields in a fixed order through one shared non-null String adapter.
 */
package io.zaltalia.rdr2map.backend.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VerifyPurchaseRequestBodyJsonAdapter(moshi: Moshi): JsonAdapter<VerifyPurchaseRequestBody>() {
    /**
     * Index 0 is signature and index 1 is data, and the when branches in fromJson depend on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("signature", "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()

    override fun fromJson(reader: JsonReader): VerifyPurchaseRequestBody {
        var signature: String? = null
        var data: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> signature = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'signature' was null at ${reader.path}")
                1 -> data = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'data' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key repeated in the input keeps its last value, while a missing key fails here, after
        // the whole object has been consumed.
        return VerifyPurchaseRequestBody(signature = (signature ?: throw JsonDataException("Required property 'signature' missing at ${reader.path}")),
                data = (data ?: throw JsonDataException("Required property 'data' missing at ${reader.path}")))
    }

    override fun toJson(writer: JsonWriter, value: VerifyPurchaseRequestBody?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("signature")
        stringAdapter.toJson(writer, value.signature)

        writer.name("data")
        stringAdapter.toJson(writer, value.data)

        writer.endObject()
    }


    override fun toString() = "GeneratedJsonAdapter(VerifyPurchaseRequestBody)"
}
