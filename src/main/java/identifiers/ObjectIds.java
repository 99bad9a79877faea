/*
 * Exposes one ASN.1 object identifier constant, created once when the interface is initialized.
 */
package identifiers;

import org.spongycastle.asn1.ASN1ObjectIdentifier;

public interface ObjectIds
{

	public static final ASN1ObjectIdentifier oid = new ASN1ObjectIdentifier("1.2.250.1.223.101.256.1");
}
