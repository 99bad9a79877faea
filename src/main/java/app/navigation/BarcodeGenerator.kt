package app.navigation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.oned.EAN13Writer

/**
 * Bitmaps drawn in code: the EAN-13 barcode of a cash code and a map marker icon from a drawable.
 */
object BarcodeGenerator {

    /**
     * The barcode of [contents] (12 digits, or 13 with a valid check digit) in black on white,
     * [width] x [height] pixels; null when there is nothing to draw or the contents are not EAN-13.
     */
    @JvmStatic
    fun generateBitmap(contents: String?, width: Int, height: Int): Bitmap? {
        if (contents.isNullOrBlank()) return null
        val matrix = try {
            EAN13Writer().encode(contents, BarcodeFormat.EAN_13, width, height)
        } catch (e: IllegalArgumentException) {
            return null
        } catch (e: WriterException) {
            return null
        }
        val pixels = IntArray(matrix.width * matrix.height)
        for (y in 0 until matrix.height) {
            for (x in 0 until matrix.width) {
                pixels[y * matrix.width + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }

    @JvmStatic
    fun dpToPx(dp: Int): Int = DimensionUtils.intDpToPixels(dp).toInt()

    /**
     * A marker icon from a (vector) drawable at its own size.
     */
    @JvmStatic
    fun fromResource(context: Context, drawableRes: Int): BitmapDescriptor {
        val drawable = ContextCompat.getDrawable(context, drawableRes)!!
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth.coerceAtLeast(1),
            drawable.intrinsicHeight.coerceAtLeast(1),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }
}
