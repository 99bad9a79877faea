/*
 * Holds one page of pending ViaCash transfers with its paging totals, and parcels it by hand.
 * writeToParcel writes the item count, each transfer, contentSize, the nested Pagination, then the
 * two totals. CREATOR reads them back in exactly that order, so the two methods must change
 * together.
 */
package com.dravono.bnext.viacash.common.entities

import android.os.Parcel
import android.os.Parcelable
import com.dravono.bnext.viacash.withdrawal.entities.ViaCashTransferResponse
import kotlinx.parcelize.parcelableCreator

data class ViaCashPendingOrdersResponse(
	val content: List<ViaCashTransferResponse>,
	val contentSize: Int,
	val pagination: Pagination,
	val totalPages: Int,
	val totalSize: Int
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		// The count prefix tells createFromParcel how many transfers to read, and an empty list
		// writes 0 and reads back as empty.
		out.writeInt(content.size)
		for (content in content) {
			content.writeToParcel(out, flags)
		}
		out.writeInt(contentSize)
		pagination.writeToParcel(out, flags)
		out.writeInt(totalPages)
		out.writeInt(totalSize)
	}

	companion object CREATOR : Parcelable.Creator<ViaCashPendingOrdersResponse> {
		override fun createFromParcel(parcel: Parcel): ViaCashPendingOrdersResponse {
			val itemsAmount = parcel.readInt()
			// The creator of ViaCashTransferResponse is called once for each counted item.
			val content = (0 until itemsAmount).map { parcelableCreator<ViaCashTransferResponse>().createFromParcel(parcel) }
			val contentSize = parcel.readInt()
			val pagination =  Pagination.CREATOR.createFromParcel(parcel)
			val totalPages = parcel.readInt()
			val totalSize = parcel.readInt()
			return ViaCashPendingOrdersResponse(content, contentSize, pagination, totalPages, totalSize)
		}

		override fun newArray(size: Int): Array<ViaCashPendingOrdersResponse?> {
			return arrayOfNulls(size)
		}

	}

}
