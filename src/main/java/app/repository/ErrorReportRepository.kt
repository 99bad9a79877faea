/*
 * Wraps the remote virtual-cards data source so that a caller's user id and callback go straight
 * to its fetchVirtualCard call.
 */
package app.repository

import app.datasource.remote.VirtualCardsDataSourceRemote
import app.network.callback.ApiCallback
import com.dravono.bnext.architecture.models.remote.BaseErrorResponse

class ErrorReportRepository constructor(private var remote: VirtualCardsDataSourceRemote) :
    BaseRepository() {

    /**
     * The result reaches the caller only through the callback, and nothing is added on the way.
     */
    fun reportUserError(userId: String, callback: ApiCallback<BaseErrorResponse>) =
        remote.fetchVirtualCard(userId, callback)

}
