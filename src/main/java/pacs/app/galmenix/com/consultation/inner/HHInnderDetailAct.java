/*
 * Shows the detail of an inner consultation, adding two inner-only menu actions to the shared
 * detail screen. Edit routes to the inner edit screen. Finish asks for confirmation, then has the
 * inner data controller finish the order. On success it posts a delete list event tagged as inner
 * on the default EventBus and closes, so subscribed lists can drop the order. Orders opened from
 * history hide the input area and get no inner menu.
 */
package pacs.app.galmenix.com.consultation.inner;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import org.greenrobot.eventbus.EventBus;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.HHConsultationDetailAct;
import pacs.app.galmenix.com.consultation.HHConsultationRoute;
import pacs.app.galmenix.com.consultation.dataController.HHConsulationDetailController;
import pacs.app.galmenix.com.consultation.event.HHListEvent;
import pacs.app.galmenix.com.consultation.event.HHListEventType;
import pacs.app.galmenix.com.consultation.inner.data.HHInnerDataController;
import pacs.app.galmenix.com.consultation.inner.viewModel.HHInnerDetailViewModel;
import pacs.app.galmenix.com.consultation.model.HHConsulationModel;

public class HHInnderDetailAct extends
        HHConsultationDetailAct<HHInnerDetailViewModel> {

	/**
	 * Created lazily by getDataController and kept apart from the inherited dataController, which
	 * createViewModel casts to the detail controller.
	 */
	public HHInnerDataController dataController2;

	@Override
    public void initData2() {
        super.initData2();
	}

	@Override
    public void updateInputArea() {
		// History views lose the menu layout and hide the keyboard bar; all other cases keep the
		// inherited input area.
		if (isHistory) {
			binding2.menuLayout.setVisibility(View.GONE);
			binding2.keyboardBar.hiddenKeyboard(View.GONE);
		} else {
			super.updateInputArea();
		}
	}

	@Override
	public HHListEvent.Source getEventSource() {
		return HHListEvent.Source.inner;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 22 with RESULT_OK only reloads the detail and is not passed to the
		// superclass; every other result goes to the inherited handling.
		if (resultCode == Activity.RESULT_OK && requestCode == 22) {
			reload();
			return;
		}
        super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public HHInnerDetailViewModel createViewModel() {
		// The inherited dataController must be a HHConsulationDetailController here or the cast
		// throws ClassCastException; its loaded data seeds the view model.
		HHConsulationDetailController controller = (HHConsulationDetailController) dataController;
		return new HHInnerDetailViewModel(this, controller.mData);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.action_inner_edit:
			HHConsultationRoute.editInner(this, viewModel.getDetailData().order);
			return true;
		case R.id.action_inner_finish:
			showFinishDialog();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		// The inner menu is inflated only after the view model exists, outside history, and when
		// the edit item is absent, so repeated preparation adds no duplicate items.
		if (viewModel != null && !isHistory && menu.findItem(R.id.action_inner_edit) == null)
			inflater.inflate(R.menu.hh_inner_detail, menu);
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Cancel just dismisses the dialog; OK goes through onConfirmFinish to doFinish.
	 */
	public final void showFinishDialog() {
		new AlertDialog.Builder(this)
				.setMessage(R.string.hh_inner_finish_tips)
				.setNegativeButton(R.string.hh_cancel, null)
				.setPositiveButton(R.string.hh_ok, this::onConfirmFinish)
				.show();
	}

	public final void onConfirmFinish(DialogInterface dialog, int which) {
		doFinish();
	}

	public final void doFinish() {
		showProgress();
		// The progress indicator stays up until onFinishResult dismisses it, whether the call
		// succeeded or failed.
		getDataController().finish(viewModel.getOrderId(), (this::onFinishResult));
	}

	public final void onFinishResult(boolean suc, String msg) {
		dismissProgress();
		if (suc) {
			onFinishSuccess();
		} else {
			showToast(msg);
		}
	}

	public final void onFinishSuccess() {
		showToastMessage(getString(R.string.hh_inner_finish_success));
		// The event carries the order from the detail data, so list screens can find and remove
		// it.
		HHConsulationModel order = viewModel.getDetailData().order;
        HHListEvent event = new HHListEvent(HHListEventType.Del, order);
        event.mEventSource = getEventSource();
		EventBus.getDefault().post(event);
        finish();
    }

	public final HHInnerDataController getDataController() {
		// The first call builds the controller and stores it; later calls return the same
		// instance.
		return dataController2 == null ? (dataController2 = new HHInnerDataController(this)) : dataController2;
	}

}
