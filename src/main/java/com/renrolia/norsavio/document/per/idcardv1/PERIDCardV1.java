/*
 * Holds one card type's data: the shared IDDocument fields plus address, department, district,
 * province and the values decoded from the barcode. The parsers in this package fill these through
 * the setters. fillDocumentWithSpecialCodeData copies the barcode object from the document wrapped
 * by an IDDocumentHelper before it hands over to the parent. hasPersonalNumber answers false.
 */
package com.renrolia.norsavio.document.per.idcardv1;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;

public class PERIDCardV1 extends IDDocument {
	private String address;
	private String department;
	private String district;
	private PERIDCardV1PDF417 pdf417;
	private String province;

	@Override
	public IDDocument fillDocumentWithSpecialCodeData(IDDocument document) {
		// Only a helper has a wrapped document to copy from. The getClass().cast throws
		// ClassCastException when that wrapped document is not an instance of this object's class.
		if (document instanceof IDDocumentHelper) {
			IDDocumentHelper docHelper = (IDDocumentHelper) document;
			PERIDCardV1 document2 = (PERIDCardV1) getClass().cast(docHelper.getDocument());
			setPdf417(document2.getPdf417());
		}
		// The parent runs on every path, whether or not the barcode object was copied.
		return super.fillDocumentWithSpecialCodeData(document);
	}

	public String getAddress() {
		return this.address;
	}

	public String getDepartment() {
		return this.department;
	}

	public String getDistrict() {
		return this.district;
	}

	@Override
	public boolean hasPersonalNumber() {
		return false;
	}

	public PERIDCardV1PDF417 getPdf417() {
		return this.pdf417;
	}

	public String getProvince() {
		return this.province;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public void setPdf417(PERIDCardV1PDF417 pdf417) {
		this.pdf417 = pdf417;
	}

	public void setProvince(String province) {
		this.province = province;
	}
}
