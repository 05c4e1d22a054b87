/*
 * Base fragment that inflates its root view once and keeps it when the view is recreated, and runs
 * initData when the activity is created. It fires onLazyLoad once the view exists and the fragment
 * is marked visible. It also offers a reusable progress HUD and short toasts that do nothing while
 * detached.
 */
package pacs.app.galmenix.com.uikit;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.orhanobut.logger.Logger;

public abstract class HHFragment extends Fragment {
    /**
     * Set in onCreateView; together with isVisibleToUser it gates onLazyLoad, and nothing shown
     * resets it to false.
     */
    public boolean isViewCreated;
    public boolean isVisibleToUser;
    public KProgressHUD progressHud;
    public View rootView;
    public String className = this.getClass().getSimpleName();
    public ViewBinding binding;


    public abstract void initView(View view);

    public abstract int getLayoutId();

    public abstract void initData();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.e("onActivityCreated");
        initData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Logger.e("onAttach");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility may arrive before or after the view exists, so the lazy-load check runs both
        // here and at the end of onCreateView. onLazyLoad runs on each call where both flags hold,
        // not just once.
        if (getUserVisibleHint()) {
            this.isVisibleToUser = true;
            lazyLoadIfReady();
        } else {
            this.isVisibleToUser = false;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        isViewCreated = true;
        // First creation uses createBinding when it returns a binding, else the layout from
        // getLayoutId; later creations reuse rootView and only call onViewReused.
        if (rootView == null) {
            binding = createBinding(inflater, container);
            if (binding != null) {
                rootView = binding.getRoot();
            } else {
                rootView = inflater.inflate(getLayoutId(), container, false);
            }
            initView(rootView);
        } else {
            onViewReused(rootView);
        }
        // A view can have only one parent, so the kept root is detached from its old container
        // before it is returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        Logger.e(className + "onCreateView end");
        lazyLoadIfReady();
        return rootView;
    }


    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void onViewReused(View view) {

    }


    public void clearView() {

    }

    public void lazyLoadIfReady() {
        if (isViewCreated && isVisibleToUser) {
            onLazyLoad();
        }
    }

    public void onLazyLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // rootView is kept while binding is dropped, and a reused root does not recreate the
        // binding, so it stays null after the first destroy.
        binding = null;
    }

    public void dismissProgress() {
        try {
            if (progressHud != null && progressHud.isShowing()) {
                progressHud.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showProgress() {
        try {
            if (progressHud == null) {
                createProgressHud();
            }
            // Without a context createProgressHud makes nothing, so the null HUD throws here and
            // the catch prints it; no spinner appears.
            progressHud.setLabel(null);
            progressHud.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void createProgressHud() {
        if (getContext() == null) {
            return;
        }
        progressHud = KProgressHUD.create(getContext())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true);
    }

    public void showToast(String msg) {
        if (getContext() == null) {
            return;
        }
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }


}
