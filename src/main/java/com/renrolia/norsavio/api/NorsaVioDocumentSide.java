/*
 * Maps the two document sides to the lowercase strings "front" and "back" and to the integers 0
 * and 1. The parse methods turn either form back into a constant and return null for anything
 * else.
 */
package com.renrolia.norsavio.api;

public enum NorsaVioDocumentSide {
    FRONT("front"),
    BACK("back");

    private final String value;

    NorsaVioDocumentSide(String value) {
        this.value = value;
    }

    /**
     * Compares case-sensitively against the lowercase value, so "back" gives BACK, while "BACK",
     * "" or null all give null.
     */
    public static NorsaVioDocumentSide parseDocumentSide(String documentSide) {
        if(documentSide != null) {
            if(documentSide.equals(BACK.toString())) {
                return BACK;
            } else if(documentSide.equals(FRONT.toString())) {
                return FRONT;
            }
            else {
                return null;
            }
        }
        return null;
    }

    public static NorsaVioDocumentSide parseDocumentSide(int documentSide) {
        switch (documentSide) {
            case 0:
                return FRONT;
            case 1:
                return BACK;
            default:
                return null;
        }
    }

    /**
     * Inverse of parseDocumentSide(int): FRONT gives 0 and BACK gives 1.
     */
    public int toInteger() {
        if(value != null) {
            if(FRONT.toString().equals(value)) {
                return 0;
            }
            else if(BACK.toString().equals(value)) {
                return 1;
            }
        }
        return -1;

    }

    /**
     * Returns the lowercase value rather than name(), and the string parser above depends on that.
     */
    @Override
    public String toString() {
        return value;
    }
}
