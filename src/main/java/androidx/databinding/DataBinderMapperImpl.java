package androidx.databinding;

/**
 * The mapper {@link DataBindingUtil} uses to find the binding class of a layout: it hands the
 * lookups on to the app's own mapper, {@code com.zoho.backstage.DataBinderMapperImpl}, which is
 * loaded by name on the first lookup.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.zoho.backstage.DataBinderMapperImpl");
    }
}
