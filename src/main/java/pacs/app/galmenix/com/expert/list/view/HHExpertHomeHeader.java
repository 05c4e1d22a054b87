/*
 * Builds the header of an expert list. It has three department buttons with a "more" popup, a tag
 * row with its own popup, an ad banner with a close menu, and a search entry. setData copies the
 * departments and fills the buttons. selectedDepart drives the button colors and the department
 * popup. A department picked in the popup moves to the front of the list and becomes index 0. A
 * tag picked in the tag popup moves to the front of the tag row. Clicks are forwarded to
 * OnHeaderClickListener. setOffset and setTags should run before the popups open, because the
 * popups read offset and tags.
 */
package pacs.app.galmenix.com.expert.list.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.gridlayout.widget.GridLayout;

import app.galmenix.com.hhsdk.model.HHSubDept;

import com.google.common.collect.Lists;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.browser.HHBrowser;
import pacs.app.galmenix.com.databinding.HhExpertHomeHeaderBinding;
import pacs.app.galmenix.com.expert.AdBannerConfig;
import pacs.app.galmenix.com.expert.list.model.HHBannerList;
import pacs.app.galmenix.com.expert.select.model.HHDeptModel;
import pacs.app.galmenix.com.uikit.tagView.Tag;
import pacs.app.galmenix.com.uikit.tagView.TagView;
import pacs.app.galmenix.com.utils.HHBannerUtils;

public class HHExpertHomeHeader extends FrameLayout {
    private Button firstDepartButton;
    private Button secondDepartButton;
    private Button thirdDepartButton;
    /**
     * The three buttons in display order. A button's index here is compared with selectedDepart
     * and matches the position of its department in departs.
     */
    private final ArrayList<Button> departButtons = Lists.newArrayList();
    private ArrayList<HHDeptModel> departs;
    private View moreView;
    private HHDepartListPopView departPopView;
    private ArrayList tags;
    private TagView tagView;
    private HHTagListPopView tagPopView;
    private View switchView;
    private GridLayout gridLayout;
    private Banner banner;
    private RelativeLayout bannerContainer;
    private View departAnchor;
    private View tagAnchor;
    private View menuAnchor;
    /**
     * Copied into each popup only when that popup is first created, so a later setOffset does not
     * reach a popup that already exists.
     */
    private int offset = 0;

    private OnHeaderClickListener listener;
    /**
     * Index into departs and departButtons. 0 means the first button.
     */
    private int selectedDepart = 0;
    private HHBannerList bannerList;
    /**
     * Read from AdBannerConfig once in initView and set true by the close menu. While true,
     * setupBannerView keeps the banner hidden.
     */
    private boolean hideAdBanner = false;

    public HHExpertHomeHeader(Context context) {
        super(context, null);
        initView();
    }

    public HHExpertHomeHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public interface OnHeaderClickListener {
        void onSearch();

        void onTag(Tag tag);

        void onDepart(HHDeptModel departModel);
    }

    public void setListener(OnHeaderClickListener listener) {
        this.listener = listener;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * An empty list hides all three buttons. A non-empty list shows all three, even with fewer
     * than three departments. In that case the extra buttons keep whatever text they had before.
     */
    public void setData(ArrayList<HHDeptModel> ds) {
        setDeparts(ds);
        if (ds.isEmpty()) {
            firstDepartButton.setVisibility(GONE);
            secondDepartButton.setVisibility(GONE);
            thirdDepartButton.setVisibility(GONE);
        } else {
            firstDepartButton.setVisibility(VISIBLE);
            secondDepartButton.setVisibility(VISIBLE);
            thirdDepartButton.setVisibility(VISIBLE);
            updateDepartButtons();
            updateDepartColors();
        }
    }

    /**
     * Each sub-department becomes a gray tag on a light background, drawn within three lines. The
     * first tag is colored blue to mark it as current. The built list is kept in tags so that the
     * popup and moveTagToFront can reuse and reorder it.
     */
    public void setTags(ArrayList<HHSubDept> subDepts) {
        int bgColor = ContextCompat.getColor(getContext(), R.color.hh_bg_f6);
        int textColor = ContextCompat.getColor(getContext(), R.color.hh_black_646464);
        tagView.setAlignLeft(true);
        tagView.setlineCount(3);
        ArrayList<Tag> newTags = Lists.newArrayList();
        for (HHSubDept subDept : subDepts) {
            Tag tag = new Tag(subDept.name);
            tag.layoutColor = bgColor;
            tag.radius = 3;
            tag.id = subDept.id;
            tag.tagTextColor = textColor;
            newTags.add(tag);
        }
        if (!newTags.isEmpty()) {
            int blue = ContextCompat.getColor(getContext(), R.color.hh_blue);
            newTags.get(0).tagTextColor = blue;
        }

        this.tags = newTags;
        tagView.addTags(newTags);
    }

    public void setupBannerView(HHBannerList bannerList) {
        // The banner container is hidden when there is no list, the list has no banners, or the ad
        // banner was closed.
        if (bannerList == null || !bannerList.isHaveBanner() || hideAdBanner) {
            bannerContainer.setVisibility(GONE);
            return;
        }
        //setup banner view
        bannerContainer.setVisibility(VISIBLE);
        // Kept so that onBannerClick can map a clicked position to its forward URL.
        this.bannerList = bannerList;
        List<String> images = bannerList.getBigBanners();
        if (images != null) {
            banner.setImages(images);
        }
        HHBannerUtils.Companion.config(banner);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                onBannerClick(position);
            }
        });
        banner.start();
    }

    /**
     * Opens the forward URL for the clicked banner position in HHBrowser. A null URL or a missing
     * bannerList does nothing.
     */
    private void onBannerClick(int position) {
        if (bannerList != null) {
            String url = bannerList.getForwardUrl(position);
            if (url != null) {
                HHBrowser.web(getContext(), url);
            }
        }
    }

    /**
     * Copies into a fresh list, so later reordering of departs leaves the caller's list untouched.
     * A null argument gives an empty list.
     */
    private void setDeparts(ArrayList ds) {
        departs = Lists.newArrayList();
        if (ds != null) {
            this.departs.addAll(ds);
        }
    }

    private void initView() {
        hideAdBanner = AdBannerConfig.Companion.isHideAdBanner();
        // Inflates the layout attached to this view. All the child views below come from this
        // binding.
        HhExpertHomeHeaderBinding binding = HhExpertHomeHeaderBinding.inflate(LayoutInflater.from(getContext()), this, true);
        gridLayout = binding.gridLayout;
        tagView = binding.tags;
        bannerContainer = binding.bannerContainer;
        banner = binding.banner;
        menuAnchor = binding.closeAd;
        firstDepartButton = binding.first;
        secondDepartButton = binding.second;
        thirdDepartButton = binding.third;
        tagAnchor = binding.line;
        switchView = binding.departLayout;
        departAnchor = binding.topDepart;
        moreView = binding.moreDepart;

        moreView.setOnClickListener(ignore -> onDepartMoreClick(ignore));
        // The first button calls resetDepart, so it always selects index 0. The second and third
        // buttons select index 1 and 2.
        firstDepartButton.setOnClickListener(ignore -> onAllDepartClick(ignore));
        secondDepartButton.setOnClickListener(ignore -> onSecondDepartClick(ignore));
        thirdDepartButton.setOnClickListener(ignore -> onThirdDepartClick(ignore));
        menuAnchor.setOnClickListener(ignore -> onMenuClick(ignore));
        binding.search.setOnClickListener(ignore -> onSearchClick(ignore));

        //depart buttons
        departButtons.add(firstDepartButton);
        // The order of these adds fixes the index mapping that updateDepartColors relies on.
        departButtons.add(secondDepartButton);
        departButtons.add(thirdDepartButton);
        //tagView
        tagView.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(Tag tag, int position) {
                onTagItemClick(tag, position);
            }
        });
    }

    private void onDepartMoreClick(View ignore) {
        openDepartSelect();
    }

    private void onAllDepartClick(View ignore) {
        resetDepart();
    }

    private void onSecondDepartClick(View ignore) {
        selectSecondDepart();
    }

    private void onThirdDepartClick(View ignore) {
        selectThirdDepart();
    }

    private void onMenuClick(View ignore) {
        showMenu();
    }

    private void onSearchClick(View ignore) {
        search();
    }

    /**
     * A "more" tag opens the popup holding the full tag list. Any other tag is selected in place
     * without being moved.
     */
    private void onTagItemClick(Tag tag, int position) {
        if (tag.isMore()) {
            showTagPopup();
        } else {
            selectTag(tag);
        }
    }

    /**
     * Called by the tag popup. Unlike a direct click in the row, this also moves the chosen tag to
     * the front.
     */
    private void onTagSelected(Tag tag, int position) {
        selectTag(tag);
        moveTagToFront(tag);
    }

    private void selectTag(Tag tag) {
        if (listener != null) {
            listener.onTag(tag);
        }
        tagView.select(tag);
    }

    /**
     * Example: tags [A, B, C] and C is chosen. A's text goes back to gray, C turns blue, and the
     * list becomes [C, A, B] before the row is redrawn.
     */
    private void moveTagToFront(Tag tag) {
        if (!tags.isEmpty()) {
            ((Tag) tags.get(0)).tagTextColor = ContextCompat.getColor(getContext(), R.color.hh_black_646464);
        }
        int blue = ContextCompat.getColor(getContext(), R.color.hh_blue);
        tag.tagTextColor = blue;
        //adjust tag position to header
        tags.remove(tag);
        tags.add(0, tag);
        tagView.addTags(tags);
    }

    private void updateDepartButtons() {
        // "More" shows only when there are more than three departments. With four it is visible;
        // with three it is gone.
        moreView.setVisibility(departs.size() > 3 ? VISIBLE : GONE);
        if (!departs.isEmpty()) {
            firstDepartButton.setText(departs.get(0).name);
            if (departs.size() > 1) {
                secondDepartButton.setText(departs.get(1).name);
            }
            if (departs.size() > 2) {
                thirdDepartButton.setText(departs.get(2).name);
            }
        }
    }

    /**
     * The popup is created once and reused. Its tag data is rebound on every call, so it always
     * shows the current order.
     */
    private HHTagListPopView getTagPopView() {
        if (tagPopView == null) {
            tagPopView = new HHTagListPopView(getContext());
            tagPopView.setOffset(offset);
            tagPopView.setTagClickListener(this::onTagSelected);
        }
        tagPopView.bindData(tags);
        return tagPopView;
    }

    private void showTagPopup() {
        getTagPopView().show(tagAnchor);
    }

    private void updateDepartColors() {
        for (Button button : departButtons) {
            // The button whose index equals selectedDepart turns blue, and the others turn black.
            if (selectedDepart == departButtons.indexOf(button)) {
                button.setTextColor(ContextCompat.getColor(getContext(), R.color.hh_blue));
            } else {
                button.setTextColor(ContextCompat.getColor(getContext(), android.R.color.black));
            }
        }
    }

    /**
     * Reselecting the current position does nothing and does not notify the listener. A position
     * not less than departs.size() is ignored.
     */
    private void selectDepart(int position) {
        if (position == this.selectedDepart) return;
        if (position >= departs.size()) return;

        if (listener != null) {
            listener.onDepart(departs.get(position));
        }

        this.selectedDepart = position;
        updateDepartColors();
    }

    private void selectSecondDepart() {
        selectDepart(1);
    }

    private void selectThirdDepart() {
        selectDepart(2);
    }

    public void hiddenSwitch() {
        tagView.setVisibility(GONE);
        switchView.setVisibility(GONE);
    }

    public void showDepartSelect(boolean need) {
        // Does nothing until the anchor exists and setData has set departs.
        if (departAnchor != null && departs != null) {
            if (need) {
                // When need is true the popup opens 100 ms later, posted on this view. Otherwise
                // it opens at once.
                postDelayed(this::showDepartList, 100);
            } else {
                showDepartList();
            }
        }
    }

    private void showDepartList() {
        getDepartPopView().show(departAnchor);
    }

    public void openDepartSelect() {
        showDepartSelect(false);
    }

    private HHDepartListPopView getDepartPopView() {
        if (departPopView == null) {
            departPopView = new HHDepartListPopView(getContext());
            departPopView.setOffset(offset);
            departPopView.setDepartSelectListener(selectedItem -> setSelectDepart(selectedItem));
        }
        // Passes the current list and selection every time the popup is shown, because
        // setSelectDepart may have reordered them.
        departPopView.setDepartments(departs, selectedDepart);
        return departPopView;
    }

    /**
     * The chosen department is moved to index 0. selectedDepart is first set to 1 so that
     * selectDepart(0) does not return early on an equal index; this way the listener is notified
     * and the colors are refreshed. Example: departs [A, B, C, D] and D is picked. The list
     * becomes [D, A, B, C], the selection becomes 0, and the buttons read D, A, B.
     */
    private void setSelectDepart(HHDeptModel selectedItem) {
        departs.remove(selectedItem);
        departs.add(0, selectedItem);
        this.selectedDepart = 1;
        selectDepart(0);
        updateDepartButtons();
    }

    public void resetDepart() {
        selectDepart(0);
    }

    public void search() {
        if (listener != null) {
            listener.onSearch();
        }
    }

    public void showMenu() {
        PopupMenu popupMenu = new PopupMenu(getContext(), menuAnchor);
        popupMenu.setOnMenuItemClickListener(item -> onMenuItemClick(item));
        popupMenu.inflate(R.menu.hh_menu_close_add);
        popupMenu.show();
    }

    /**
     * Any menu item hides the banner and sets hideAdBanner for this view. Only forever_close also
     * saves the choice in AdBannerConfig and returns true to consume the click.
     */
    private boolean onMenuItemClick(MenuItem item) {
        if (bannerContainer != null) {
            bannerContainer.setVisibility(GONE);
        }

        hideAdBanner = true;
        if (item.getItemId() == R.id.forever_close) {
            AdBannerConfig.Companion.hideAdBanner();
            return true;
        }
        return false;
    }
}
