/*
 * Declares two suspending calls, each taking one request object and returning a Resource: one
 * sends an SMS verification request and the other submits a code confirmation request.
 */
package api.services

import app.network.callback.Resource
import com.dravono.bnext.architecture.models.local.CodeConfirmationData
import com.dravono.bnext.architecture.models.local.CodeConfirmationRequest
import com.dravono.bnext.architecture.models.local.CodeVerificationData
import com.dravono.bnext.architecture.models.local.SmsVerificationRequest

interface VerificationService {
  suspend fun sendSmsVerification(
    smsVerificationRequest: SmsVerificationRequest
  ): Resource<CodeVerificationData>

  suspend fun confirmVerificationCode(
    codeConfirmationRequest: CodeConfirmationRequest
  ): Resource<CodeConfirmationData>
}
