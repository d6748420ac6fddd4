/*
 * Joins three modules' data-binding mappers, so the binding lookup for a layout searches each of
 * them.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new net.gandroidkuj.ujbctseasy.DataBinderMapperImpl());
    addMapper(new app.news.databinding.NewsBinderMapper());
    addMapper(new app.scenes.databinding.ScenesBinderMapper());
  }
}
