package verifyaddress;

import com.dravono.bnext.newregister.verifyaddress.NewRegisterVerifyAddressFragment;

public interface NewRegisterVerifyAddressComponent {
    /**
     * Called by HiltNewRegisterVerifyAddressFragment.inject with the fragment itself, at most
     * once per instance.
     */
    void injectVerifyAddress(NewRegisterVerifyAddressFragment fragment);
}
