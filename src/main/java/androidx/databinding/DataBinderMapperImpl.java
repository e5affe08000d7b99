package androidx.databinding;

/**
 * Normally generated into the app by the data-binding compiler: DataBindingUtil's static initializer
 * creates androidx.databinding.DataBinderMapperImpl. It hands on to the app module's mapper, which
 * collects the library modules' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new it.pelralix.core.DataBinderMapperImpl());
    }
}
