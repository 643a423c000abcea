package base.binding;

/**
 * Mapper of the base module. The module has no layouts and no variables of its own, so it answers
 * as the data-binding library's own base-adapters mapper does.
 */
public class BaseBinderMapper extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
