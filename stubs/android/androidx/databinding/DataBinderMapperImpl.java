// Stand-in for androidx.databinding.DataBinderMapperImpl, the app-level merged mapper that the data
// binding build step would generate (data binding runtime, not served).
package androidx.databinding;

/** Merges the app module's mapper, loaded by name so this source root does not depend on the app. */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    static final String APP_MAPPER = "com.telvanex.user.DataBinderMapperImpl";

    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot load " + APP_MAPPER, e);
        }
    }
}
