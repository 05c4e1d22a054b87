/*
 * Base activity whose onCreate sets light status bar mode and installs createBinding's root as the
 * content view when it is non-null, then calls initView and afterwards initData2. Without a
 * binding, no content view is set here.
 */
package pacs.app.galmenix.com.uikit;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public abstract class HHActivity extends HHBindActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        ViewBinding binding = createBinding();
        if (binding != null) {
            setContentView(binding.getRoot());
        }
        initView();
        initData2();
    }

    public abstract void initView();

    public ViewBinding createBinding() {
        return null;
    }

    public void initData2() {

    }
}
