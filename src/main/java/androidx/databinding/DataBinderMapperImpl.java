package androidx.databinding;

/**
 * The app's merged mapper that DataBindingUtil looks up by this name: it holds the app module's
 * mapper, which brings in the base adapters' mapper through collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.caldetra.guvenlekal.DataBinderMapperImpl());
  }
}
