package androidx.databinding;

/**
 * The entry point DataBindingUtil looks up: the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new pacs.app.galmenix.com.DataBinderMapperImpl());
  }
}
