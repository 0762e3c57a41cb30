/*
 * Base activity that builds its view binding and view model by reflection from the two type
 * arguments of the concrete subclass. onCreate tints the status bar and calls buildBindView, which
 * inflates the binding, sets it as content and obtains the view model. Only then does it call the
 * subclass's initData, so initData can use both fields. setHead fills a shared title bar inside
 * the bound layout.
 */
package com.ixvato.meihua.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ixvato.meihua.R;
import com.jaeger.library.StatusBarUtil;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseBindingActivity<B extends ViewDataBinding, VM extends ViewModel> extends AppCompatActivity {
    protected B binding;
    protected VM viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this,ContextCompat.getColor(this, R.color.main_color),0);
        buildBindView();
        initData();
    }

    @SuppressWarnings("unchecked")
    private void buildBindView() {
        // 1.通过反射绑定视图
        Class<B> bClass;
        Class<VM> vmClass;
        // The subclass must extend this class directly with concrete type arguments; otherwise the
        // generic superclass is not a ParameterizedType and the cast throws.
        Type type = getClass().getGenericSuperclass();
        ParameterizedType parameterizedType = (ParameterizedType) type;
        Type[] types = parameterizedType.getActualTypeArguments();
        if (types.length != 2) {
            return;
        }
        bClass = (Class<B>) types[0];
        // The bare ViewDataBinding type and non-binding classes are skipped; binding then stays
        // null and no content view is set.
        if (bClass != ViewDataBinding.class && ViewDataBinding.class.isAssignableFrom(bClass)) {
            try {
                // Finds the static one-argument inflate(LayoutInflater) declared on the binding
                // class, for example ActivityMainBinding.inflate, and invokes it with a null
                // receiver.
                Method method = bClass.getDeclaredMethod("inflate", LayoutInflater.class);
                method.setAccessible(true);
                binding = (B) (method.invoke(null, getLayoutInflater()));
                if (binding != null) {
                    setContentView(binding.getRoot());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //2.创建ViewModel 并自动注入变量
        vmClass = (Class<VM>) types[1];
        if (vmClass != ViewModel.class && ViewModel.class.isAssignableFrom(vmClass)) {
            // A ViewModelProvider scoped to this activity returns the same instance across
            // configuration changes.
            viewModel = new ViewModelProvider(this).get(vmClass);
        }
        if (binding != null && viewModel != null) {
            try {
                // Needs a setViewModel declared on the runtime binding class whose parameter is
                // exactly the view model's class; any exception is printed and the view model
                // stays unattached.
                Method method = binding.getClass().getDeclaredMethod("setViewModel", viewModel.getClass());
                method.setAccessible(true);
                method.invoke(binding, viewModel);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Requires the bound layout to contain a TextView with id title and a view with id back; back
     * finishes the activity.
     */
    protected void setHead(String title) {
        ((TextView) (binding.getRoot().findViewById(R.id.title))).setText(title);
        binding.getRoot().findViewById(R.id.back).setOnClickListener(v -> finish());
    }

    protected void setHead(int titleId) {
        ((TextView) (binding.getRoot().findViewById(R.id.title))).setText(getString(titleId));
        binding.getRoot().findViewById(R.id.back).setOnClickListener(v -> finish());
    }


    /**
     * Called once per onCreate, after binding and viewModel have been set up.
     */
    protected  abstract void initData();
}
