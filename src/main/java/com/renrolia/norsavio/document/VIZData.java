/*
 * Subclass of MRZData that adds nothing but a no-argument constructor.
 */
package com.renrolia.norsavio.document;

public class VIZData extends MRZData {
	
	public VIZData() {		
	}
	
}
