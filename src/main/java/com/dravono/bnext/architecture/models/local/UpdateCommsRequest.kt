/*
 * Request body nesting the list of channel names inside a communications object.
 */
package com.dravono.bnext.architecture.models.local

data class UpdateCommsRequest(val communications: UpdateCommsRequestChannel){
    data class UpdateCommsRequestChannel(val channels: List<String>)
}
