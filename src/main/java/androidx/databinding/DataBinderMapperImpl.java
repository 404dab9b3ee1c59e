package androidx.databinding;

/**
 * What the data-binding compiler generates for the app: the merged mapper that DataBindingUtil
 * creates, joining the app module's mapper (which adds its libraries' mappers).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.lorvevia.ddtx.DataBinderMapperImpl());
    }
}
