package androidx.databinding;

// Loaded by the runtime's DataBindingUtil by name; it adds the app's own mapper.
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new clg.project.lkc.DataBinderMapperImpl());
    }
}
