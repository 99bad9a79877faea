package com.renrolia.bc.common;

/**
 * Plain int codes 0 to 3 for verification kinds; nothing here checks that a value is in range.
 */
public class VerificationType {
    /**
     * Verificacion por metodo del usuario contra template propio
     */
    public static final int VERIFICATION_TYPE_SIMPLE = 0;
    
    /**
     * Operacion de verificacion para el login
     */    
    public static final int VERIFICATION_TYPE_LOGIN = 1;
    
    /**
     * Operacion de verificacion ligada a una transaccion
     */
    public static final int VERIFICATION_TYPE_TRANSACTION = 2;
    
    /**
     * Metodo para la regeneracion de la clave de cifrado asimetrico
     */
    public static final int VERIFICATION_TYPE_KEY_REGENERATION = 3;    
}
