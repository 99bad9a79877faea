package verifyaddress;

import com.dravono.bnext.newregister.verifyaddress.NewRegisterVerifyAddressFragment;

import app.navigation.AddressFormatter;

import injection.MembersInjector;

public final class NewRegisterVerifyAddressMembersInjector
        implements MembersInjector<NewRegisterVerifyAddressFragment> {

    /**
     * Assigns across packages, so addressFormatter must stay public on
     * NewRegisterVerifyAddressFragment; any existing value is overwritten.
     */
    public static void injectVerifyAddressField(NewRegisterVerifyAddressFragment instance,
            AddressFormatter addressFormatter) {
        instance.addressFormatter = addressFormatter;
    }
}
