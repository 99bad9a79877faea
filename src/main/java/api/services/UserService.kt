/*
 * Declares user account operations: verification, referral and top-up info, password and PIN
 * changes, account deletion, contact sync, document upload, user data and PIN confirmation.
 * Referral reads and deleteUser are suspending and return Resource, while the others report
 * through ApiCallbacks. Several calls carry no userId and are identified only by their other
 * arguments.
 */
package api.services

import app.network.callback.ApiCallback
import app.network.callback.Resource
import com.dravono.bnext.architecture.models.local.CanUserShareReferralData
import com.dravono.bnext.architecture.models.local.CodeVerificationData
import com.dravono.bnext.architecture.models.local.PhoneAndPin
import com.dravono.bnext.architecture.models.local.PublicApiContactDataRequest
import com.dravono.bnext.architecture.models.local.PublicApiContactsData
import com.dravono.bnext.architecture.models.local.ReferralInfoData
import com.dravono.bnext.architecture.models.local.ReferralsData
import com.dravono.bnext.architecture.models.local.ResetPasswordRequest
import com.dravono.bnext.architecture.models.remote.BaseErrorResponse
import com.dravono.bnext.architecture.models.remote.PinConfirmationResponse
import com.dravono.bnext.architecture.models.remote.TopupResponse
import com.dravono.bnext.architecture.models.remote.UserDataResponse

/**
 * Some calls take no userId at all: verifyCode, changePassword, resetPassword, uploadDocument,
 * getUserData and confirmPin.
 */
interface UserService {
  /**
   * Keyed by phoneNumber and deviceId with no userId; it yields the same CodeVerificationData type
   * as VerificationService.sendSmsVerification.
   */
  fun verifyCode(
    phoneNumber: String,
    deviceId: String,
    callback: ApiCallback<CodeVerificationData>
  )

  suspend fun getReferralInfo(
    userId: String
  ): Resource<ReferralInfoData>

  fun getTopupInfo(
    userId: String,
    callback: ApiCallback<TopupResponse>
  )

  suspend fun getReferrals(
    userId: String
  ): Resource<ReferralsData>

  suspend fun canShareReferral(
    userId: String
  ): Resource<CanUserShareReferralData>

  /**
   * Changes the user's password (current, new and repeated new one).
   */
  fun changePassword(
    userId: String,
    oldPassword: String?,
    newPassword: String?,
    confirmPassword: String?,
    callback: ApiCallback<BaseErrorResponse>
  )

  fun resetPassword(
    resetPasswordData: ResetPasswordRequest,
    callback: ApiCallback<BaseErrorResponse>
  )

  /**
   * Unlike changePassword, the new value comes before the current one; both are Strings, so
   * swapped arguments still compile.
   */
  fun changePin(
    userId: String,
    newPin: String,
    currentPin: String,
    callback: ApiCallback<BaseErrorResponse>
  )

  /**
   * cancelReason and destinationAccount default to null, so callers may delete with only a userId.
   */
  suspend fun deleteUser(
    userId: String,
    cancelReason: String? = null,
    destinationAccount: String? = null
  ): Resource<Unit>

  fun syncContacts(
    userId: String,
    contacts: List<PublicApiContactDataRequest>,
    callback: ApiCallback<PublicApiContactsData>
  )

  fun uploadDocument(
    file: ByteArray,
    callback: ApiCallback<BaseErrorResponse>
  )

  fun getUserData(
    callback: ApiCallback<UserDataResponse>
  )

  fun confirmPin(
    phoneAndPin: PhoneAndPin,
    callback: ApiCallback<PinConfirmationResponse>
  )
}
