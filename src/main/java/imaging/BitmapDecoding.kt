package imaging

import android.graphics.Bitmap
import android.graphics.BitmapFactory

/** The picture held in [bytes] (any format BitmapFactory reads); null when there is none. */
fun decodeBitmap(bytes: ByteArray?): Bitmap? =
    bytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
