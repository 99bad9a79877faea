/*
 * Wraps a single bullet-point string so it can travel in an Android Parcel.
 */
package com.dravono.bnext.architecture.models.local

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PublicApiBulletData(val bulletPoint: String) : Parcelable
