/*
 * Shows the shared image list in a grid with live upload state and lets the user retry failed
 * uploads or select and delete items. initView registers with the shared uploader, and initData2
 * reads ImageDataHolder and builds one view model per item. Uploader callbacks then update the
 * adapter by file path. finish clears the holder and unregisters. Edit mode swaps the menu, and
 * the delete and select-all items track the adapter's selection.
 */
package pacs.app.galmenix.com.consultation.create;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.galmenix.com.hhsdk.datacontroller.HHDataController;
import app.galmenix.com.hhsdk.model.HHCaseImageModel;

import com.chad.library.adapter4.BaseQuickAdapter;

import java.util.ArrayList;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.HHConsultationRoute;
import pacs.app.galmenix.com.consultation.create.adapter.HHUploadImageAdapter;
import pacs.app.galmenix.com.consultation.create.viewModel.HHUploadViewModel;
import pacs.app.galmenix.com.media.HHUploadListener;
import pacs.app.galmenix.com.media.HHUploadResponse;
import pacs.app.galmenix.com.media.HHUploader;
import pacs.app.galmenix.com.media.image.ImageDataHolder;
import pacs.app.galmenix.com.media.player.HHPlayer;
import pacs.app.galmenix.com.uikit.HHRecyclerAct;

public class HHUploadImageListAct extends HHRecyclerAct<HHUploadImageAdapter, HHDataController> implements HHUploadListener {

    /**
     * Elements are HHCaseImageModel and are cast in buildViewModels; adapter items are built in
     * the same order.
     */
    public ArrayList imageList;
    /**
     * Selects the menu resource in onPrepareOptionsMenu; change it through setEditMode so the menu
     * is rebuilt.
     */
    public boolean editModel;
    /**
     * Both menu items are assigned only when the menu is prepared in edit mode; the handlers that
     * touch them rely on that.
     */
    public MenuItem delMenuItem;
    public MenuItem selectAllMenuItem;

    @Override
    public HHDataController createDataController() {
        return null;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void initView() {
        super.initView();
        // Three columns laid out vertically. Pull-to-refresh is turned off because onRefresh has
        // nothing to reload.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        refreshLayout.setEnabled(false);
        // Paired with removeListener in finish() and onDestroy(); the uploader is shared, so the
        // listener must be removed there.
        HHUploader.getUploader().addListener(this);
    }

    @Override
    public void onDestroy() {
        HHUploader.getUploader().removeListener(this);
        super.onDestroy();
    }

    @Override
    public void initData2() {
        super.initData2();
        setTitle(getIntent().getStringExtra("hh_title"));
        // Read once here; the holder is emptied again in finish.
        imageList = ImageDataHolder.getInstance().getData();
        adapter = new HHUploadImageAdapter(buildViewModels());
        adapter.addOnItemChildClickListener(R.id.select, (BaseQuickAdapter.OnItemChildClickListener) (adapter1, view, position) -> onSelectClick(adapter1, view, position));
        adapter.addOnItemChildClickListener(R.id.error_tips, (BaseQuickAdapter.OnItemChildClickListener) (adapter1, view, position) -> onErrorTipsClick(adapter1, view, position));
        setRecyclerAdapter(adapter);
    }

    @Override
    public void onItemClick2(int position) {
        // uploaded starts as the item's isVideo result, so those items play in the player and the
        // others open the image browser at the same position.
        if(adapter.getItem(position).uploaded.get())
            HHPlayer.forward2Play(this, adapter.getItem(position).filePath, getTitle().toString());
        else
            HHConsultationRoute.forwardImageBrowser(this, imageList, position);
    }

    @Override
    public void finish() {
        HHUploader.getUploader().removeListener(this);
        // Clears the shared holder so a later screen does not pick up this list.
        ImageDataHolder.getInstance().setData(null);
        super.finish();
    }

    @Override
    public void onFail(String msg, String errorPath) {
        // The adapter is null until initData2 runs, so uploader events that arrive earlier are
        // dropped. Events are matched to rows by file path.
        if(adapter!=null)adapter.updateError(errorPath);
    }

    @Override
    public void onProgress(int progress, String path) {
        if(adapter!=null)adapter.updateProgress(progress, path);
    }

    @Override
    public void onSuccess(HHUploadResponse response) {
        if(adapter!=null)adapter.updateSuccess(response.filePath);
    }

    public final ArrayList buildViewModels(){
        ArrayList viewModels = new ArrayList();
        // Read once. Items whose url already failed start with uploading set, the same flag
        // retryUpload clears before re-queuing. Progress starts at 100 for items already uploaded
        // and at 0 otherwise.
        ArrayList<String> errorList = HHUploader.getUploader().getErrorList();
        for(Object element : imageList){
            HHCaseImageModel item = (HHCaseImageModel) element;
            HHUploadViewModel viewModel = new HHUploadViewModel();
            if(errorList.contains(item.imageurl)) viewModel.uploading.set(true);
            viewModel.fileKey = item.getCoverUrl();
            viewModel.filePath = item.imageurl;
            viewModel.uploaded.set(item.isVideo());
            viewModel.progress.set(item.haveUpload() ? 100 : 0);

            viewModels.add(viewModel);
        }
        return viewModels;
    }

    public final void confirmDelete(){
        // A confirmation appears only when something is selected; otherwise a toast says there is
        // nothing to delete.
        if(adapter.haveSelect())
            new AlertDialog.Builder(this)
                        .setMessage(R.string.hh_del_image_notify)
                        .setPositiveButton(R.string.hh_ok, (dialog, which) -> deleteSelected())
                        .setNegativeButton(R.string.hh_cancel, null).show();
        else
            showToast(getString(R.string.hh_del_empty));
    }

    public final void deleteSelected(){
        adapter.doDelAction();
        setEditMode(false);
        // Closes the screen once deletion leaves the list empty.
        if(adapter.emptyData()) finish();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // invalidateOptionsMenu triggers this again, so the old items are removed before
        // inflating. In edit mode, delete starts disabled until a selection enables it.
        menu.clear();
        getMenuInflater().inflate(editModel ? R.menu.hh_upload_list_menu_del : R.menu.hh_upload_list_menu_edit, menu);
        if(editModel) {
            delMenuItem = menu.findItem(R.id.action_del);
            delMenuItem.setEnabled(false);
            selectAllMenuItem = menu.findItem(R.id.action_select_all);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_edit) {
            // setEditMode rebuilds the menu into its delete layout, and the adapter switches its
            // rows into selection mode.
            setEditMode(true);
            adapter.setEditModel();
            return true;
        }else if (id == R.id.action_select_all) {
            // selectAll toggles the selection and reports whether every item is now selected.
            // Delete is enabled and the title flipped to match.
            boolean isSelectAll = adapter.selectAll();
            delMenuItem.setEnabled(isSelectAll);
            updateSelectAllTitle(isSelectAll);
            return true;
        }else if (id == R.id.action_del) {
            confirmDelete();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public final void onSelectClick(BaseQuickAdapter adapter, View view, int position){
        // checkIndex toggles that row, and its result sets whether delete is enabled.
        delMenuItem.setEnabled(this.adapter.checkIndex(position));
        updateSelectAllTitle(this.adapter.isSelectAll());
    }

    public final void onErrorTipsClick(BaseQuickAdapter adapter, View view, int position){
        retryUpload(position);
    }

    public final void retryUpload(int index){
        HHUploadViewModel viewModel = adapter.getItem(index);
        // Clears the failed flag before the path is queued again, so the row leaves its error
        // state while the retry runs.
        viewModel.uploading.set(false);
        HHUploader.getUploader().addFilePath(viewModel.filePath);
    }

    public final void setEditMode(boolean edit){
        editModel = edit;
        invalidateOptionsMenu();
    }

    public final void updateSelectAllTitle(boolean selectAll){
        selectAllMenuItem.setTitle(selectAll ? R.string.hh_un_select_all : R.string.hh_select_all);
    }
}
