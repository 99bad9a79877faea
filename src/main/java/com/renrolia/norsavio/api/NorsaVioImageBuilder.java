package com.renrolia.norsavio.api;

/**
 * Makes the NorsaVioImages of one scan.
 */
public interface NorsaVioImageBuilder {

    /** A new image of the scan under that name. */
    NorsaVioImage createNorsaVioImage(String name);

    /** The image of the scan created under that name, or null. */
    NorsaVioImage getImage(String name);

    /** In debug mode the intermediate images are kept. */
    boolean isDebugMode();
}
