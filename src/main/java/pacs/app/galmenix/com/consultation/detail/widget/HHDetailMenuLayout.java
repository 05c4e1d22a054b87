/*
 * Builds a row of equal-width menu items from a list of menu view models and forwards each tap to
 * its model. bindViewModel removes earlier items and inflates one item per model, splitting the
 * screen width evenly among them. It also keeps the badge view of a model that wants a badge,
 * which hiddenBadge, notifyBadge and haveBageView then act on. A tap on any item hides that badge
 * before the model handles the click.
 */
package pacs.app.galmenix.com.consultation.detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.gridlayout.widget.GridLayout;

import java.util.ArrayList;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.databinding.HhConsulationDetailMenuBinding;

public class HHDetailMenuLayout extends FrameLayout{
    public HhConsulationDetailMenuBinding binding;
    public Context context;
    public View badgeView;

    public HHDetailMenuLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Reads the context field, so it only works after initView has stored it; the null parent
     * means the root's XML layout params are dropped, and bindViewModel sets its own.
     */
    private View getMenuItem(){
        return LayoutInflater.from(context).inflate(R.layout.hh_consulation_detail_menu_item , null);
    }

    public final void initView(Context context){
        binding = HhConsulationDetailMenuBinding.inflate(LayoutInflater.from(context) , this , true);
        this.context = context;
    }

    public void bindViewModel(ArrayList<HHDetailMenuViewModel> viewModels){
        if(viewModels == null || viewModels.isEmpty()){
            setVisibility(GONE);
            return;
        }
        binding.container.removeAllViews();
        // Reset so a badge from an earlier bind does not outlive its removed item.
        badgeView = null;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        // Integer division: 1080 pixels over 4 models gives 270 each, while 7 models give 154 each
        // and leave 2 pixels unused.
        int width = screenWidth / viewModels.size();
        int height = (int) getResources().getDimension(R.dimen.hh_consulation_detail_menu);
        for(HHDetailMenuViewModel model : viewModels){
            View item = getMenuItem();
            ViewGroup.MarginLayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f)
                    , GridLayout.spec(GridLayout.UNDEFINED, 0f)
            );
            params.height = height;
            params.width = width;
            item.setLayoutParams(params);
            binding.container.addView(item);
            TextView textView = item.findViewById(R.id.menu_item);
            textView.setText(context.getString(model.titleRes));
            textView.setTextColor(ContextCompat.getColor(context , model.colorRes()));
            item.setOnClickListener(v -> onMenuItemClick(model , v));

            // If several models need a badge, only the last one's badge view is kept.
            if(model.needBadge()){
                badgeView = item.findViewById(R.id.badge);
            }
        }
    }

    public final void onMenuItemClick(HHDetailMenuViewModel model , View sender){
        hiddenBadge();
        model.click();
    }

    public boolean haveBageView(){
        return null != badgeView;
    }

    public void hiddenBadge(){
        if(null != badgeView){
            badgeView.setVisibility(GONE);
        }
    }

    public void notifyBadge(){
        if(null != badgeView){
            badgeView.setVisibility(VISIBLE);
        }
    }
}
