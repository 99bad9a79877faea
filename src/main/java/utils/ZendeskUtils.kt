package utils

/**
 * Identity the help chat opens with: the signed-in user's name, phone, email and session token,
 * set after each login. Empty until then.
 */
class ZendeskUtils {

    var name: String = ""
        private set
    var phone: String = ""
        private set
    var email: String = ""
        private set
    var token: String? = null
        private set

    fun identifyUser(name: String, phone: String, email: String, token: String?) {
        this.name = name
        this.phone = phone
        this.email = email
        this.token = token
    }
}
