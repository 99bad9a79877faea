/*
 * Wraps registration and KYC endpoints from two Retrofit services in suspend functions that each
 * return a Resource. Every method hands three things to the inherited doCall: a label string, a
 * lambda that makes the API call, and a mapper for the response. The user, email, agreement and
 * KYC endpoints go through UserApi, built from the public Retrofit instance. Document status,
 * resend and upload go through KycDocumentApi, built from the second instance. Both API proxies
 * are created once in the constructor and reused by every call.
 */
package app.datasource.remote

import app.address.api.KycDocumentApi
import app.address.api.UserApi
import app.mapping.EmptyResponseMapper
import app.mapping.GetAuxDocumentStatusMapper
import app.mapping.NoDataMapper
import app.network.callback.Resource
import com.dravono.bnext.architecture.models.local.AcceptAgreementData
import com.dravono.bnext.architecture.models.local.AllowInitKYCData
import com.dravono.bnext.architecture.models.local.GetAuxDocumentStatusData
import com.dravono.bnext.architecture.models.local.NewCreateUserData
import com.dravono.bnext.architecture.models.local.NewCreateUserRequest
import com.dravono.bnext.architecture.models.local.NewRegisterSendEmailRequest
import com.dravono.bnext.architecture.models.local.NewRegisterValidateEmailRequest
import com.dravono.bnext.architecture.models.local.NewUpdateUserData
import com.dravono.bnext.architecture.models.local.NewUpdateUserRequest
import com.dravono.bnext.architecture.models.local.PeldaToRequest
import com.dravono.bnext.architecture.models.local.StartKYCData
import com.dravono.bnext.architecture.models.local.StartKYCRequest
import com.dravono.bnext.architecture.models.local.mappers.AcceptAgreementDataMapper
import com.dravono.bnext.architecture.models.local.mappers.AllowInitKYCDataMapper
import com.dravono.bnext.architecture.models.local.mappers.NewCreateUserDataMapper
import com.dravono.bnext.architecture.models.local.mappers.NewUpdateUserDataMapper
import com.dravono.bnext.architecture.models.local.mappers.StartKYCDataMapper
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit

/**
 * Each Retrofit instance backs one API proxy, so passing the same instance twice would route both
 * groups of endpoints through one configuration.
 */
class NewRegisterDatasourceRemote(
    retrofitPublicAPI: Retrofit,
    foreignDocumentRetrofit: Retrofit
) : SuspendRemoteDatasource() {

    /**
     * Built once from retrofitPublicAPI, it serves every method except the three document ones.
     */
    private val registerApi: UserApi =
        retrofitPublicAPI.create(UserApi::class.java)
    /**
     * Used only by getAuxDocumentStatus, repeatAuxDoc and sendForeignDocumentation.
     */
    private val foreignDocumentApi: KycDocumentApi =
        foreignDocumentRetrofit.create(KycDocumentApi::class.java)

    /**
     * The API call is passed as a lambda rather than made here, so doCall decides when it runs,
     * and the mapper turns the response into AcceptAgreementData.
     */
    suspend fun acceptAgreement(userId: String): Resource<AcceptAgreementData> =
        doCall(
            prefix = "acceptAgreement",
            retrofitCall = { registerApi.acceptAgreement(userId) },
            mapper = AcceptAgreementDataMapper()
        )

    /**
     * The label passed is "allowInit", not the method name, so searching for the method name will
     * not find this label.
     */
    suspend fun canUserInitKYC(userId: String): Resource<AllowInitKYCData> =
        doCall(
            prefix = "allowInit",
            retrofitCall = { registerApi.getAllowInitKyc(userId) },
            mapper = AllowInitKYCDataMapper()
        )

    /**
     * NoDataMapper yields no payload, so the Resource carries Unit as its data.
     */
    suspend fun confirmKYCData(userId: String): Resource<Unit> =
        doCall(
            prefix = "confirmKYCData",
            retrofitCall = { registerApi.confirmKycData(userId) },
            mapper = NoDataMapper()
        )

    suspend fun createUser(request: NewCreateUserRequest): Resource<NewCreateUserData> =
        doCall(
            prefix = "createUser",
            retrofitCall = { registerApi.createUser(request) },
            mapper = NewCreateUserDataMapper()
        )

    /**
     * Sends the same userId as the register endpoints, but to foreignDocumentApi.
     */
    suspend fun getAuxDocumentStatus(userId: String): Resource<GetAuxDocumentStatusData> =
        doCall(
            prefix = "getAuxDocumentStatus",
            retrofitCall = { foreignDocumentApi.getDocumentStatus(userId) },
            mapper = GetAuxDocumentStatusMapper()
        )

    /**
     * The UserApi calls that return Unit use NoDataMapper, while the document endpoints use
     * EmptyResponseMapper.
     */
    suspend fun repeatAuxDoc(userId: String): Resource<Unit> =
        doCall(
            prefix = "repeatAuxDoc",
            retrofitCall = { foreignDocumentApi.resendDocument(userId) },
            mapper = EmptyResponseMapper()
        )

    /**
     * The request body is always a default PeldaToRequest; the caller supplies only the
     * user id.
     */
    suspend fun peldaTo(userId: String): Resource<Unit> {
        return doCall(
            prefix = "peldaTo",
            retrofitCall = { registerApi.peldaTo(userId, PeldaToRequest()) },
            mapper = NoDataMapper()
        )
    }

    /**
     * The userId is sent alongside the request body, and the request is passed through unchanged.
     */
    suspend fun sendEmail(
        userId: String,
        request: NewRegisterSendEmailRequest
    ): Resource<Unit> =
        doCall(
            prefix = "sendEmail",
            retrofitCall = { registerApi.sendRegisterEmail(userId, request) },
            mapper = NoDataMapper()
        )

    /**
     * fileName only sets the multipart filename, documentType goes to the API as a separate
     * argument, and image holds the raw file bytes.
     */
    suspend fun sendForeignDocumentation(
        fileName: String,
        userId: String,
        documentType: String,
        image: ByteArray,
    ): Resource<Unit> {
        // The bytes are always labelled application/octet-stream, whatever the real file type, and
        // the whole image is held in memory as one body.
        val requestBody: RequestBody =
            image.toRequestBody("application/octet-stream".toMediaTypeOrNull())
        // The form field is named "fileDocument" and carries fileName as the part's filename.
        val body: MultipartBody.Part =
            MultipartBody.Part.createFormData("fileDocument", fileName, requestBody)
        // The part is built before doCall, outside the lambda, so it is created even if the lambda
        // never runs.
        return doCall(
            prefix = "sendForeignDocumentation",
            retrofitCall = { foreignDocumentApi.sendDocument(userId, documentType, body) },
            mapper = EmptyResponseMapper()
        )
    }

    /**
     * The label is "startKyc", which is cased differently from the method name.
     */
    suspend fun startKYC(
        userId: String,
        request: StartKYCRequest
    ): Resource<StartKYCData> =
        doCall(
            prefix = "startKyc",
            retrofitCall = { registerApi.startKyc(userId, request) },
            mapper = StartKYCDataMapper()
        )

    /**
     * Maps the response into NewUpdateUserData, unlike sendEmail and validateEmail, which return
     * Unit.
     */
    suspend fun updateUser(
        userId: String,
        request: NewUpdateUserRequest
    ): Resource<NewUpdateUserData> =
        doCall(
            prefix = "updateUser",
            retrofitCall = { registerApi.updateUser(userId, request) },
            mapper = NewUpdateUserDataMapper()
        )

    /**
     * Has the same shape as sendEmail: a userId plus a request body, with a Unit result through
     * NoDataMapper.
     */
    suspend fun validateEmail(
        userId: String,
        request: NewRegisterValidateEmailRequest
    ): Resource<Unit> =
        doCall(
            prefix = "validateEmail",
            retrofitCall = { registerApi.validateEmail(userId, request) },
            mapper = NoDataMapper()
        )
}
