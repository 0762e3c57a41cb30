/*
 * Adds the com.ixvato.meihua mapper to the merged mapper that data binding uses to look up
 * layouts.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ixvato.meihua.DataBinderMapperImpl());
  }
}
