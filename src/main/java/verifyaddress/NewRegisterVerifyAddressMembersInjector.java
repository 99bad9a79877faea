/*
 * Assigns an AddressFormatter straight into a NewRegisterVerifyAddressFragment's addressFormatter
 * field; nothing here checks for null, so null is stored as given.
 */
package verifyaddress;

import com.dravono.bnext.newregister.verifyaddress.NewRegisterVerifyAddressFragment;

import app.navigation.AddressFormatter;


public final class NewRegisterVerifyAddressMembersInjector {

    public static void injectVerifyAddressField(NewRegisterVerifyAddressFragment instance,
            AddressFormatter addressFormatter) {
        instance.addressFormatter = addressFormatter;
    }
}
