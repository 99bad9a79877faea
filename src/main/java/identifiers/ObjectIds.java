package identifiers;

import org.spongycastle.asn1.m_2;

public interface ObjectIds
{

	/**
	 * A single shared object identifier, built once from its dotted string form.
	 */
	public static final m_2 oid = new m_2("1.2.250.1.223.101.256.1");
}
