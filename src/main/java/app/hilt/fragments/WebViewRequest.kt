package app.hilt.fragments

import android.os.Bundle

/**
 * Arguments of the strong customer authentication web page: the page to load and the payload
 * (the pending authentication's id) sent again with the request once the page confirms.
 */
data class WebViewRequest(val url: String, val payload: String?) {

    fun toBundle(): Bundle = Bundle().apply {
        putString(URL_KEY, url)
        putString(PAYLOAD_KEY, payload)
    }

    companion object {
        private const val URL_KEY = "url"
        private const val PAYLOAD_KEY = "payload"

        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewRequest =
            WebViewRequest(bundle.getString(URL_KEY) ?: "", bundle.getString(PAYLOAD_KEY))
    }
}
