/*
 * Page number and page size of a paged response, parcelled by hand as two ints.
 */
package com.dravono.bnext.viacash.common.entities

import android.os.Parcel
import android.os.Parcelable

data class Pagination(
	val page: Int,
	val size: Int
): Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeInt(page)
		out.writeInt(size)
	}

	companion object CREATOR : Parcelable.Creator<Pagination> {
		override fun createFromParcel(parcel: Parcel): Pagination {
			// Kotlin evaluates arguments left to right, so the first int read becomes page,
			// matching the write order.
			return Pagination(parcel.readInt(), parcel.readInt())
		}

		override fun newArray(size: Int): Array<Pagination?> {
			return arrayOfNulls(size)
		}
	}
}
