package androidx.databinding;

/**
 * The mapper {@link DataBindingUtil} uses to find the binding class of a layout (the data binding
 * compiler's generated bridge): it hands the lookups on to the app's own mapper,
 * {@code com.zoho.backstage.DataBinderMapperImpl}.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.zoho.backstage.DataBinderMapperImpl());
    }
}
