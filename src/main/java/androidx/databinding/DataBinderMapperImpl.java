package androidx.databinding;

/**
 * Normally generated into the app by the data-binding compiler: DataBindingUtil's static initializer
 * creates androidx.databinding.DataBinderMapperImpl. It hands on to the modules' mappers (the app
 * module's mapper also collects the library modules' ones; a mapper added twice is kept once).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.alvaza.tdlibrary.DataBinderMapperImpl());
        addMapper(new com.example.wclibrary.DataBinderMapperImpl());
        addMapper(new it.candy.nfclibrary.DataBinderMapperImpl());
    }
}
