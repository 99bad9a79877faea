package androidx.databinding;

/**
 * The mapper DataBindingUtil builds: merges the app's own layout id -> binding mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dravono.bnext.DataBinderMapperImpl());
    }
}
