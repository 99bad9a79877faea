/*
 * Keeps picture bytes in a mutable companion singleton, initially null.
 */
package com.dravono.bnext.architecture.models.local

open class PictureData {

    companion object INSTANCE : PictureData() {
        var pictureBytes: ByteArray? = null
    }
}
