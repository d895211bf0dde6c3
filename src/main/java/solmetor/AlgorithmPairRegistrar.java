/*
 * Registers two algorithm mappings on a Bouncy Castle configurable provider in one call and hands
 * back an empty builder.
 */
package solmetor;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

public final class AlgorithmPairRegistrar
{

    /**
     * 注册两组算法
     */
    public static StringBuilder registerAlgorithmPair(ConfigurableProvider provider,
                                                       String keyArg,
                                                       String keyImpl,
                                                       String engineArg,
                                                       String engineImpl)
    {
        provider.addAlgorithm(keyArg,keyImpl);
        provider.addAlgorithm(engineArg,engineImpl);

        // The returned builder is fresh and empty; nothing from the registrations is kept in it.
        return new StringBuilder();
    }

}
