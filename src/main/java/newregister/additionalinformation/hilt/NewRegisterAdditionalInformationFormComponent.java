/*
 * Declares the one method that NewRegisterAdditionalInformationFormFragmentBase.inject() calls on
 * its generated component to inject the form fragment.
 */
package newregister.additionalinformation.hilt;

import com.dravono.bnext.newregister.additionalinformation.NewRegisterAdditionalInformationFormFragment;

public interface NewRegisterAdditionalInformationFormComponent {
  void injectAdditionalInformationForm(
      NewRegisterAdditionalInformationFormFragment additionalInformationFormFragment);
}
