package app.datasource.remote

import com.google.gson.Gson
import com.google.gson.JsonObject
import app.navigation.ApiEnvironmentRouter
import app.navigation.ApiResponseHelper
import app.navigation.ScaNavigator
import app.config.DebugLog
import app.network.callback.Resource
import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.remote.SCAErrorResponse
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import app.sca.ScaEvent
import retrofit2.Response

public open class SuspendRemoteDatasource : RequestHelper() {
  // Each call waiting for strong customer authentication, with the URL it was asked for, oldest
  // first. Calls on other threads add to it, so it and the subscription change under its lock.
  private val continuations: MutableList<Pair<String, Continuation<ScaEvent>>> = ArrayList()

  protected suspend fun <ResponseModel, DataModel, ErrorDataModel> doCall(
    prefix: String? = null, suffix: String? = null, cache: Boolean = false, cacheTag: String? = null, retrofitCall: suspend () -> Response<ResponseModel>, mapper: ResponseMapper<in ResponseModel, DataModel, ErrorDataModel>
  ): Resource<DataModel> {
    var scaRequired = false
    try {
      do {
        val response = retrofitCall()
        if (response.isSuccessful) {
          return mapSuccessResponse(response, prefix, cache, cacheTag, mapper)
        } else {
          val errorJson = ApiResponseHelper.parseErrorBody(response)
          val code = response.code()
          // 406 means the request needs strong customer authentication before it can be retried
          if (code != 406) return buildErrorResult(errorJson, code, prefix, mapper, suffix)
          scaRequired = true
          val scaResponse = parseErrorResponse(errorJson)
          if (scaResponse != null) {
            // Suspends until onScaEventSuspend resumes with the event. The continuation is
            // stored before the SCA screen is launched, so an event cannot arrive before there is
            // something to resume.
            val event =
              suspendCoroutine<ScaEvent> { c ->
                synchronized(continuations) {
                  continuations.add(Pair(response.raw().request.url.toString(), c))
                  if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
                }
                val mode = ScaNavigator.modeFromCode(scaResponse.code)
                val url = scaResponse.errorData?.authentication?.url
                val uuid = scaResponse.errorData?.authentication?.uuid
                ScaNavigator.startErrorActivity(mode, response.raw().request.url.toString(), url, uuid)
              }
            // ERROR ends the loop. Any other type records the request as pending, with an empty
            // string for a null payload, and the call runs again.
            scaRequired = event.getType() != ScaEvent.Type.ERROR
            if (scaRequired) ApiEnvironmentRouter.addPendingRequest(response.raw().request.method, response.raw().request.url.pathSegments, event.getPayload() ?: "")
          } else {
            // A 406 body that is not an SCA error ends the loop and yields Resource.error().
            scaRequired = false
          }
        }
      } while (scaRequired)
    } catch (e: CancellationException) {
      throw e
    } catch (e: Exception) {
      DebugLog.logDebug("[" + (prefix ?: "") + "] request failed " + (suffix ?: "") + ": " + e)
    }
    return Resource.error()
  }

  private fun <ResponseModel, DataModel, ErrorDataModel> buildErrorResult(
    errorJson: JsonObject, httpStatusCode: Int, prefix: String?, mapper: ResponseMapper<in ResponseModel, DataModel, ErrorDataModel>, suffix: String?
  ): Resource<DataModel> {
    return try {
      val errorCode: String? = ApiResponseHelper.extractErrorCode(errorJson)
      // A 401 maps to an authentication error.
      if (httpStatusCode == 401) {
        DebugLog.logDebug("[" + (prefix ?: "") + "] 401 failed " + (suffix ?: ""))
        Resource.authenticationError<DataModel>()
      } else {
        val errorDescription: String? = ApiResponseHelper.extractErrorMessage(errorJson)
        val errorData = mapper.translateErrorResponse(errorJson)
        Resource.error(errorDescription, httpStatusCode, errorCode, errorData)
      }
    } catch (e: Exception) {
      DebugLog.logDebug("[" + (prefix ?: "") + "] failed to deserialize error response " + (suffix ?: ""))
      Resource.error()
    }
  }

  private fun parseErrorResponse(jsonResponse: JsonObject): SCAErrorResponse? {
    try {
      return Gson().fromJson(jsonResponse.toString(), SCAErrorResponse::class.java)
    } catch (e: Exception) {
      return null
    }
  }

  private fun <ResponseModel, DataModel, ErrorDataModel> mapSuccessResponse(
    response: Response<ResponseModel>, prefix: String?, cache: Boolean, cacheTag: String?, mapper: ResponseMapper<in ResponseModel, DataModel, ErrorDataModel>
  ): Resource<DataModel> {
    DebugLog.logDebug("[" + prefix + "] success")
    val body = ApiResponseHelper.handleSuccess(response, prefix, cache, cacheTag)
    return if (body as ResponseModel != null) {
      try {
        Resource.success(mapper.translate(body as ResponseModel))
      } catch (e: Exception) {
        Resource.error<DataModel>()
      }
    } else {
      // An empty body still counts as success, with null data.
      Resource.success<DataModel>(null)
    }
  }

  @Subscribe
  public fun onScaEventSuspend(event: ScaEvent) {
    // The oldest call waiting on the event's URL takes it, and events for other URLs are ignored.
    // ERROR stops its retry loop in doCall, any other type makes doCall repeat the call.
    val waiting = synchronized(continuations) {
      val first = continuations.firstOrNull { it.first == event.getUrl() }?.also { continuations.remove(it) }
      // Unregistering once no call waits means the next 406 registers again rather than adding
      // a second subscription.
      if (continuations.isEmpty() && EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
      first
    }
    waiting?.second?.resume(event)
  }
}
