package app.mapping

import app.navigation.AddressFormatter
import app.navigation.ProvinceUtils
import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.remote.UserDataResponse
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * The signed-in user's profile, read from the raw body; reading it also fills the shared user data
 * (addresses formatted with the given helpers).
 */
class UserDataMapper(
    private val addressFormatter: AddressFormatter,
    private val provinceUtils: ProvinceUtils
) : ResponseMapper<JsonObject, UserDataResponse, Unit>() {
    override fun translate(inModel: JsonObject): UserDataResponse =
        Gson().fromJson(inModel, UserDataResponse::class.java).also { it.populateUserData(addressFormatter, provinceUtils) }
}
