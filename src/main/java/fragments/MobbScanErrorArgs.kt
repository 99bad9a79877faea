package fragments

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the document scan error screen: why the scan failed and the document read, if any. */
data class MobbScanErrorArgs(
    val errorReason: String = "",
    val scannedDocument: String = ""
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString("errorReason", errorReason)
        putString("scannedDocument", scannedDocument)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MobbScanErrorArgs =
            MobbScanErrorArgs(bundle.getString("errorReason") ?: "", bundle.getString("scannedDocument") ?: "")
    }
}
