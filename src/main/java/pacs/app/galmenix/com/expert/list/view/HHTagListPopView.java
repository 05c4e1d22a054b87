/*
 * A popup that lists tags over a background overlay and closes once a tag or the background is
 * tapped. tagView and bgView are only assigned in parserView, so bindData and show need that to
 * have run first. A tag tap goes to the optional tagClickListener before the popup dismisses.
 */
package pacs.app.galmenix.com.expert.list.view;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.uikit.tagView.Tag;
import pacs.app.galmenix.com.uikit.tagView.TagView;
import pacs.app.galmenix.com.uikit.widget.HHPopup;

class HHTagListPopView extends HHPopup {

    public TagView.OnTagClickListener tagClickListener;
    public TagView tagView;
    public View bgView;

    public HHTagListPopView(Context context) {
        super(context);
    }

    @Override
    public int getViewLayout() {
        return R.layout.hh_expert_tag_list;
    }

    @Override
    public void parserView(View v) {
        tagView = v.findViewById(R.id.tag_view);
        // Tag taps are routed through onTagClick, so forwarding and dismissal happen in one place.
        tagView.setOnTagClickListener((tag, position) -> onTagClick(tag, position));

        bgView = v.findViewById(R.id.bg);
        bgView.setOnClickListener(view -> onBackgroundClick(view));
    }

    public void bindData(ArrayList<Tag> tagList){
        tagView.addTags(tagList);
    }

    public void setTagClickListener(TagView.OnTagClickListener listener) {
        this.tagClickListener = listener;
    }

    /**
     * The listener is optional. The popup is dismissed whether or not one is set.
     */
    public void onTagClick(Tag tag,int pos) {
        if(tagClickListener!=null){
            tagClickListener.onTagClick(tag,pos);
        }
        dismiss();
    }

    public void show(View anchor){
        // The popup is positioned at the anchor first, then the dimmed background view is shown.
        showPopup(anchor);
        showBackground(bgView);
    }

    public void onBackgroundClick(View view) {
        dismiss();
    }
}
