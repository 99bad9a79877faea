/*
 * Declares one argument-free call that delivers a ResourcesResponse through an ApiCallback.
 */
package api.services

import app.network.callback.ApiCallback
import com.dravono.bnext.architecture.models.remote.ResourcesResponse

interface ResourcesService {
  fun getResources(
    callback: ApiCallback<ResourcesResponse>
  )
}
