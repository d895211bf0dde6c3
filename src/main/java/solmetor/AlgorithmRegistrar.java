/*
 * Registers one algorithm on a provider under a key formed by appending an OID to a
 * caller-supplied prefix, then starts a new builder holding the engine key.
 */
package solmetor;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

public final class AlgorithmRegistrar
{

    /**
     * 注册算法
     */
    public static StringBuilder appendAlgorithm(StringBuilder prefix,
                                                ASN1ObjectIdentifier oid,
                                                ConfigurableProvider provider,
                                                String implClass,
                                                String engineKey)
    {
        // Appends to the caller's builder in place.
        prefix.append(oid);
        provider.addAlgorithm(prefix.toString(),implClass);

        return new StringBuilder().append(engineKey);
    }
}
