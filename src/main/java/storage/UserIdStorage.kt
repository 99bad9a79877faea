package storage

import android.content.Context
import com.dravono.bnext.architecture.models.local.UserData

/**
 * Keeps the signed-in user's id where the screens read it (UserData.idApi). A null id leaves the
 * stored one in place.
 */
object UserIdStorage {

    fun save(context: Context?, id: String?) {
        if (id != null) {
            UserData.INSTANCE.idApi = id
        }
    }
}
