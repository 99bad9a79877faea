package com.renrolia.norsavio.com.aeat.valida;

/**
 * Esta clase contiene el método principal para ejecutar la validación de un NIF desde la línea de comandos
 */
public class ValNif {
    /* Constantes para validación de NIF */
    private static final int NIF_OK = 0;
    private static final int NIF_MAL = 1;

    /**
     * Implementación del main para uso desde la línea de comandos, se usa la clase Validador
     * @param args cadena de texto con código tipo NIF
     */
    public static void main(String args[]) {
        // A missing argument exits with 1, the same code as NIF_MAL.
        if (args.length < 1) {
            System.exit(1);
        }

        Validador val = new Validador();
        // Any positive checkNif result counts as valid and exits 0. Zero or negative exits 1.
        if (val.checkNif(args[0]) > 0) {
            System.exit(NIF_OK);
        } else {
            System.exit(NIF_MAL);
        }
    }
}
