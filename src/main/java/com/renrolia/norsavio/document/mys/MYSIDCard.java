package com.renrolia.norsavio.document.mys;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;

/**
 * MYS (Malaysian) ID card.
 */
public class MYSIDCard extends IDDocument {
	private String state;
	private String address;
	private String stateOfBirth;
	
	public MYSIDCard(){}
	
	/**
	 * 
	 * @return Personal address 
	 */
	public String getAddress() {
		return address;
	}
	
	/** 
	 * 
	 * @return State of residence
	 */
	public String getState() {
		return state;
	}
	
	/** 
	 * 
	 * @return State of birth
	 */
	public String getStateOfBirth() {
		return stateOfBirth;
	}
	
	/** 
	 * 
	 * @param address Personal address 
	 */
	public void setAddress(String address) {
		this.address = address;
	}
	
	/**
	 * 
	 * @param state State of residence
	 */
	public void setState(String state) {
		this.state = state;
	}
	
	/** 
	 * 
	 * @param stateBirth State of birth
	 */
	public void setStateOfBirth(String stateBirth) {
		this.stateOfBirth = stateBirth;
	}
	
	//Marks both sides as matching when their document numbers are equal
	@Override
	public void setValidationBothSidesMatchFromDocument(IDDocument document){
		// This only ever raises the state to VALID. A mismatch, or a null number on either side,
		// leaves the current state as it was.
		String docNumber = document.getDocumentNumber();
		if(docNumber != null)
			if(documentNumber != null)
				if(docNumber.equals(documentNumber))
				    setValidationBothSidesMatch(NorsaVioValidationState.VALID);
	}
}
