/*
 * Routes data-binding lookups through MergedDataBinderMapper, seeded with a single app mapper at
 * construction.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil creates in its static initializer. It registers the app's mapper,
 * which brings in its own dependencies through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.core.ViewBinderMapper());
    }
}
