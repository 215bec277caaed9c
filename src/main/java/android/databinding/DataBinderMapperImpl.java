package android.databinding;

/**
 * The mapper DataBindingUtil uses: the app's mapper and, through collectDependencies, those of
 * its libraries.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new student.gotoschool.bamboo.DataBinderMapperImpl());
  }
}
