/*
 * Binds the generic public API response base to String payloads.
 */
package app.datasource.remote

import com.dravono.bnext.architecture.models.remote.BasePublicAPIResponse

class StringPublicAPIResponse : BasePublicAPIResponse<String>()
