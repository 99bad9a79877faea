/*
 * Holds what the register steps enter in private fields, with a getter for each value. Some
 * getters fall back on the signed-in UserData when nothing was set here: userId to its API id, and
 * documentNumber and expirationDate to the stored identification document. The documentType
 * property starts from the stored identity. The SMS token setter falls back on the token kept in
 * preferences. The values live only in this object's fields.
 */
package xj

import android.net.Uri
import app.navigation.PreferencesHelper
import com.dravono.bnext.architecture.models.local.PublicApiAddressData
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.common.di.UiStateViewModel
import java.util.Date
import java.util.Locale

/**
 * Activity-scoped state of the register flow: what each step enters and the later steps send or
 * show. NewRegisterNavHostActivity fills the phone and SMS token from its extras.
 */
class RegisterFlowViewModel : UiStateViewModel() {

    private var phoneNumber: String = ""
    private var smsVerificationToken: String = ""
    private var email: String = ""
    private var password: String = ""
    /**
     * Null means not set; userId() then reads the API id of UserData.INSTANCE at the time of the
     * call.
     */
    private var userId: String? = null

    private var occupation: String? = null
    private var sector: String? = null
    private var fundsSource: String? = null
    /**
     * Starts at 0 and selectedBudget returns it unchanged, so a budget of 0 and no choice read the
     * same.
     */
    private var budget: Int = 0
    private var paymentsChecked = false
    private var withdrawalChecked = false
    private var transfersChecked = false

    /**
     * Null until the address step sets it; publicAddress() returns that null, with no fallback.
     */
    private var publicAddress: PublicApiAddressData? = null
    private var descriptionFlag: String? = null

    /** IdentityDocumentType name of the document chosen for the KYC. */
    var documentType: String? = UserData.INSTANCE.identity?.documentType
    private var documentNumber: String? = null
    private var expirationDate: Date? = null
    private var fileUri: Uri? = null

    fun setPhoneNumber(phone: String) { phoneNumber = phone }
    fun phoneNumber(): String = phoneNumber

    /**
     * A null token falls back on the one stored under the sign-in SMS token preference, or an
     * empty string when that is missing too.
     */
    fun setSmsVerificationToken(token: String?) {
        smsVerificationToken = token
            ?: PreferencesHelper.getStringOrDefault("PREF_TAGS_SIGN_IN_PROCESS_SMS_TOKEN_TAG", "")
    }
    fun getSmsVerificationToken(): String = smsVerificationToken

    fun setEmail(value: String) { email = value.trim() }
    fun getEmail(): String = email
    fun email(): String = email
    /**
     * Read from the device's default locale at each call, for example "es" for Spanish, and never
     * stored.
     */
    fun getLanguage(): String = Locale.getDefault().language

    fun savePassword(value: String) { password = value }
    fun password(): String = password

    /** Marketing consent sent with the new user: the terms screen asks for none. */
    fun registrationData(): Boolean = false

    fun setUserId(id: String) { userId = id }
    fun userId(): String = userId ?: UserData.INSTANCE.idApi

    fun setOccupation(value: String) { occupation = value }
    fun setSector(value: String) { sector = value }
    fun setFundsSource(value: String) { fundsSource = value }
    fun setBudget(value: Int) { budget = value }
    /**
     * These return empty strings, never null, while no choice was made.
     */
    fun selectedOccupation(): String = occupation.orEmpty()
    fun selectedSector(): String = sector.orEmpty()
    fun selectedFunds(): String = fundsSource.orEmpty()
    fun selectedBudget(): Int = budget
    fun isPaymentsChecked(): Boolean = paymentsChecked
    fun setPaymentsChecked(checked: Boolean) { paymentsChecked = checked }
    fun isWithdrawalChecked(): Boolean = withdrawalChecked
    fun setWithdrawalChecked(checked: Boolean) { withdrawalChecked = checked }
    fun isTransfersChecked(): Boolean = transfersChecked
    fun setTransfersChecked(checked: Boolean) { transfersChecked = checked }

    fun setPublicAddress(address: PublicApiAddressData) { publicAddress = address }
    fun publicAddress(): PublicApiAddressData? = publicAddress
    fun setDescriptionFlag(flag: String) { descriptionFlag = flag }
    fun descriptionFlag(): String? = descriptionFlag

    /**
     * Returns the same value as the documentType property, which can also be assigned directly.
     */
    fun documentType(): String? = documentType
    fun setDocumentNumber(number: String?) { documentNumber = number }
    /**
     * A null number, including one passed to setDocumentNumber, falls back on the stored
     * document's number.
     */
    fun documentNumber(): String? = documentNumber ?: UserData.INSTANCE.identificationDocument.number
    fun setExpirationDate(date: Date) { expirationDate = date }
    /**
     * setExpirationDate takes only a non-null date, so once a date is set the stored document's
     * date is no longer read.
     */
    fun expirationDate(): Date? = expirationDate ?: UserData.INSTANCE.identificationDocument.expirationDate

    /**
     * Null clears the picked file, and fileUri() has nothing to fall back on.
     */
    fun setFileUri(uri: Uri?) { fileUri = uri }
    fun fileUri(): Uri? = fileUri
}
