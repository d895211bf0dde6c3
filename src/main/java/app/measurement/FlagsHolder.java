/*
 * A shared singleton supplies a FlagValueReader built from DefaultFlagValues. That reader is held
 * by a ConstantSupplier wrapped through SupplierUtil.wrap, and getValue forwards to that wrapped
 * provider.
 */
package app.measurement;

public final class FlagsHolder implements ValueSupplier<FlagValueReader> {

    public static final FlagsHolder INSTANCE = new FlagsHolder();

    public final ValueSupplier<FlagValueReader> provider;

    public FlagsHolder() {
        DefaultFlagValues flagValues = new DefaultFlagValues();
        ConstantSupplier delegate = new ConstantSupplier(flagValues);
        this.provider = SupplierUtil.wrap(delegate);
    }

    // Reads the flag value and always reports success.
    public static boolean ensureInitialized() {
        FlagsHolder.INSTANCE.getValue().isEnabled();
        return true;
    }

    @Override
    public final FlagValueReader getValue() {
        return provider.getValue();
    }
}
