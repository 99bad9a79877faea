package utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri

/** Video helpers: the uri a VideoView plays a raw video resource from. */
object VideoUtils {

    @JvmStatic
    fun getVideoUri(context: Context, videoId: Int): Uri =
        Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/$videoId")
}
