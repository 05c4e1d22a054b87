/*
 * Shows an expert's consultation types through data binding and reports the width that strip
 * needs. TypeViewModel turns raw type strings into observable flags and two counts. It also picks
 * a primary type string from the flags. getShowWidth measures one unconstrained layout and scales
 * it by the model's count, so bindModel must be called before it.
 */
package pacs.app.galmenix.com.expert.list.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.databinding.HhExpertTypeViewBinding;

public class HHExpertTypeView extends FrameLayout {
    private TypeViewModel viewModel;
    private HhExpertTypeViewBinding binding;

    public HHExpertTypeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.hh_expert_type_view, this, false);
        addView(binding.getRoot());
    }

    public void bindModel(TypeViewModel model) {
        this.viewModel = model;
        binding.setModel(viewModel);
    }

    /**
     * Measures typeLayout with no size limits to get the width of one item. The model then scales
     * that width by its type count.
     */
    public int getShowWidth(){
        int widthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        binding.typeLayout.measure(widthMeasureSpec, heightMeasureSpec);
        int width = binding.typeLayout.getMeasuredWidth();

        return viewModel.getShowWidth(width);
    }

    public static class TypeViewModel extends BaseObservable {
        public ObservableBoolean normal = new ObservableBoolean();
        public ObservableBoolean video = new ObservableBoolean();
        public ObservableBoolean feidao = new ObservableBoolean();
        public ObservableBoolean checkup = new ObservableBoolean();
        public ObservableBoolean geneTest = new ObservableBoolean();
        public ObservableBoolean immuno = new ObservableBoolean();
        public ObservableBoolean caseRecord = new ObservableBoolean();
        public boolean multiType;
        private int typeCount = 0;

        /**
         * feidao, normal and video add to both count and typeCount. chuzhen and shuzhong_bingli
         * add only to typeCount. gene_test and immuno only set their flags, and unknown strings
         * are ignored. Example: {"video", "normal", "chuzhen"} gives count 2, so multiType is
         * true, and typeCount 3. A repeated string is counted again.
         */
        public TypeViewModel(String[] types) {
            if (types != null) {
                int count = 0;
                for (String type : types) {
                    switch (type) {
                        case "feidao":
                            feidao.set(true);
                            count++;
                            typeCount++;
                            break;
                        case "normal":
                            normal.set(true);
                            count++;
                            typeCount++;
                            break;
                        case "video":
                            video.set(true);
                            count++;
                            typeCount++;
                            break;
                        case "gene_test":
                            geneTest.set(true);
                            break;
                        case "immuno":
                            immuno.set(true);
                            break;
                        case "chuzhen":
                            checkup.set(true);
                            typeCount++;
                            break;
                        case "shuzhong_bingli":
                            caseRecord.set(true);
                            typeCount++;
                            break;
                    }
                }
                // When types is null this line is skipped and multiType stays false.
                multiType = count > 1;
            }
        }

        public String getNormalType() {
            // immuno is checked before gene_test, so when both flags are set the result is
            // "immuno".
            if (immuno.get()) return "immuno";
            else if (geneTest.get()) return "gene_test";
            else return "normal";
        }

        /**
         * The checks run in the order video, feidao, immuno, gene_test, chuzhen, and anything else
         * falls back to "normal". caseRecord is never returned.
         */
        public String getTypeStr() {
            if (video.get()) {
                return "video";
            } else if (feidao.get()) {
                return "feidao";
            } else if (immuno.get()) {
                return "immuno";
            } else if (geneTest.get()) {
                return "gene_test";
            } else if (checkup.get()) {
                return "chuzhen";
            } else {
                return "normal";
            }
        }

        public boolean checkType() {
            return geneTest.get() || immuno.get();
        }

        public int getShowWidth(int width) {
            // Adds a 2 dp gap between items. Example: typeCount 3 and width 40 give 120 plus two 2
            // dp gaps. A typeCount of 0 gives minus one gap.
            return typeCount * width + ((typeCount - 1) * QMUIDisplayHelper.dpToPx(2));
        }
    }
}
