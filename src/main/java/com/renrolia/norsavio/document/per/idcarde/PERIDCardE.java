/*
 * Holds a document's address, cui and administrative division values on top of the IDDocument
 * fields. PERIDCardEAddressParser fills department, province, district and address from its
 * helper, and the document states that it has no personal number.
 */
package com.renrolia.norsavio.document.per.idcarde;

import com.renrolia.norsavio.document.IDDocument;

public class PERIDCardE extends IDDocument {
	/**
	 * Each field stays null until its setter is called; the address parser calls them only for
	 * non-null helper values.
	 */
	private String address;
	private String cui;
	private String department;
	private String district;
	private String province;
	
	public String getAddress() {
		return address;
	}
	
	public String getCui() {
		return cui;
	}

	public String getDepartment() {
		return department;
	}
	
	public String getDistrict() {
		return district;
	}
	
	@Override
	public boolean hasPersonalNumber() {
		return false;
	}
	
	public String getProvince() {
		return province;
	}
	
	public void setAddress(String address) {
		this.address = address;
	}
	
	public void setCui(String cui) {
		this.cui = cui;
	}
	
	public void setDepartment(String department) {
		this.department = department;
	}
	
	public void setDistrict(String district) {
		this.district = district;
	}
	
	public void setProvince(String province) {
		this.province = province;
	}

}
