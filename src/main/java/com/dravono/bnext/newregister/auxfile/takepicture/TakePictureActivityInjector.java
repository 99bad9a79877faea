package com.dravono.bnext.newregister.auxfile.takepicture;

/**
 * Hilt injector for {@link NewRegisterTakePictureActivity}.
 */
public interface TakePictureActivityInjector {

    /**
     * Implemented by the component that InjectableTakePictureActivity casts to this type before
     * injecting.
     */
    void inject( NewRegisterTakePictureActivity activity );

}
