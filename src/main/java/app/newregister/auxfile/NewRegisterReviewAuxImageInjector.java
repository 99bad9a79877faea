/*
 * Injects the review-aux-image fragment's dependencies; its base fragment casts the generated
 * component to this and calls it once, on first attach.
 */
package app.newregister.auxfile;

import com.dravono.bnext.newregister.auxfile.reviewauximage.NewRegisterReviewAuxImageFragment;

 public interface NewRegisterReviewAuxImageInjector {
    void inject(NewRegisterReviewAuxImageFragment fragment);
}
