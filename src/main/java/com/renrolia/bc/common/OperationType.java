package com.renrolia.bc.common;

public class OperationType {

    private int id;

    private String description;
    
    //Indica si un metodo biometrico difrente dara inicio a la sesion (o no)
    private byte newAuthenticationRequired;
    
    //Indica que tipo de combinacion de metodos se usara (or o and)
    private byte andOr;
    
	
	public byte getAndOr() {
		return andOr;
	}
	public String getDescription() {
		return description;
	}
	public int getId() {
		return id;
	}
	/**
	 * Any andOr above zero means OR; zero and negative bytes mean AND.
	 */
	public String getMethodCombination() {
		return isOrAuthentication()?"COMBINATION_OR":"COMBINATION_AND";
	}
	public byte getNewAuthenticationRequired() {
		return newAuthenticationRequired;
	}
	
	public boolean isNewAuthRequired() {
		// Same rule as andOr: only a positive byte counts as required, so 0 and negative values
		// give false.
		return newAuthenticationRequired>0?true:false;
	}
	
	public boolean isOrAuthentication() {
		return (getAndOr()>0);
	}
	public void setAndOr(byte andOr) {
		this.andOr = andOr;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setNewAuthenticationRequired(byte newAuthenticationRequired) {
		this.newAuthenticationRequired = newAuthenticationRequired;
	}


	

    
}
