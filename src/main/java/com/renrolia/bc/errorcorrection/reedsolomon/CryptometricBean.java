/*
 * Holds fixed Reed-Solomon parameters: 22 message symbols, 12 check symbols and the zxing QR code
 * field of 256 elements. Both constructors reach the same configuration, and the values are
 * exposed only through getters.
 */
package com.renrolia.bc.errorcorrection.reedsolomon;

import com.google.zxing.common.reedsolomon.GenericGF;

public class CryptometricBean {
	private int numSymbolsMessage;
	private int numSymbolsErrorCorrection;
	private GenericGF galoisField;
	
	public CryptometricBean() {
		this(1);
	}
	
	public CryptometricBean(int level){
		configure(level);
	}

	// The level is not used: every instance gets the same configuration.
	private void configure(int level) {
		numSymbolsMessage = 22;
		// Twelve check symbols let a Reed-Solomon decoder correct up to six symbol errors per
		// block.
		numSymbolsErrorCorrection = 12;
		galoisField = GenericGF.QR_CODE_FIELD_256;
	}
	
	public GenericGF getGaloisField() {
		return galoisField;
	}
	
	public int getNumSymbolsErrorCorrection() {
		return numSymbolsErrorCorrection;
	}
	
	public int getNumSymbolsMessage() {
		return numSymbolsMessage;
	}
}
