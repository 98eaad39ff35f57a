/*
 * Holds one filter selection and turns it into a Gson JsonObject with the same four keys.
 */
package unnamed

import com.google.gson.JsonObject

data class FilterInfo(
    val filter_type : String?,
    val filter_name : String?,
    val filter_key : String?,
    val filter_value : String?,
){
    /**
     * Returns null when filter_type fails isValid(); the other fields are written even when null,
     * and Gson stores those as JSON null.
     */
    fun toJsonObject() = if (filter_type.isValid()) JsonObject().also {
        it.addProperty("filter_type", filter_type)
        it.addProperty("filter_name", filter_name)
        it.addProperty("filter_key", filter_key)
        it.addProperty("filter_value", filter_value)
    }
    else null

    override fun toString(): String {
        return "FilInfo(filter_type=$filter_type, filter_name=$filter_name, filter_key=$filter_key, filter_value=$filter_value)"
    }
}
