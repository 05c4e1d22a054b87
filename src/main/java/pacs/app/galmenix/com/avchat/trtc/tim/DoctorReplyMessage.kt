/*
 * Reads an incoming message text as a JSON object and returns its order id only when the command
 * field is "doctorReply". Blank, unparsable or non-object text, or any other command, yields null.
 */
package pacs.app.galmenix.com.avchat.trtc.tim

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

internal object DoctorReplyMessage {

    fun orderId(message: String?): String? {
        if (message.isNullOrBlank()) {
            return null
        }
        val root = parseJsonObject(message) ?: return null
        if (getStringField(root, "command") != "doctorReply") {
            return null
        }
        // A doctorReply with no orderId, or a non-string one, returns an empty string rather than
        // null, so the caller still treats it as a reply.
        return getStringField(root, "orderId").orEmpty()
    }

    private fun parseJsonObject(message: String): JsonObject? {
        return try {
            val element: JsonElement = JsonParser.parseString(message)
            if (element != null && element.isJsonObject) {
                element.asJsonObject
            } else {
                null
            }
        } catch (_: Exception) {
            null
        }
    }

    private fun getStringField(root: JsonObject, field: String): String? {
        val element: JsonElement = root.get(field) ?: return null
        if (element.isJsonNull) {
            return null
        }
        return try {
            // An object value throws here, which is caught and read as missing; a number comes
            // back as its text.
            element.asString
        } catch (_: Exception) {
            null
        }
    }
}
