// Stand-in for the data binding runtime (androidx.databinding:databinding-runtime), which no registry serves here.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's mapper: it joins the mappers of the app's layout modules, and those they depend on,
 * and asks each in turn. A module whose mapper is not in the build is left out.
 */
class DataBinderMapperImpl extends DataBinderMapper {

    private static final String[] MODULES = {
            "com.renrizo.app", "com.renrizo.app.uicore", "com.renrizo.app.uicoremap", "com.renrizo.app.uifirstride",
            "com.renrizo.app.uilegal", "com.renrizo.app.uinavigation", "com.renrizo.app.uireport",
            "com.renrizo.app.uiroute", "com.renrizo.app.uisponsorship", "com.renrizo.app.uitopnotification",
            "com.renrizo.app.uiwalkthrough"};

    private final List<DataBinderMapper> mappers = new ArrayList<>();

    DataBinderMapperImpl() {
        for (String module : MODULES) {
            try {
                add((DataBinderMapper) Class.forName(module + ".DataBinderMapperImpl").getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException notInTheBuild) {
                // the module's bindings are not compiled yet
            }
        }
    }

    private void add(DataBinderMapper mapper) {
        for (DataBinderMapper known : mappers) {
            if (known.getClass() == mapper.getClass()) {
                return;
            }
        }
        mappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            add(dependency);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }
}
