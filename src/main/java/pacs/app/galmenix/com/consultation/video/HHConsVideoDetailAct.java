/*
 * Video consultation detail screen, built on the generic consultation detail activity. A
 * StartVideo event asks the server whether a call may start. On success it sets isCallAllowed to
 * true, makes sure camera and audio are granted, fetches a room id and opens the TRTC call with
 * the order. The invite menu item goes down the same permission and room path with isCallAllowed
 * false, and also sends a call signal. A SetTime event, or a click on a notify message that
 * carries the edit link, opens a time picker. A future time is sent to the server and then shown
 * as a local notify message.
 */
package pacs.app.galmenix.com.consultation.video;

import android.Manifest;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;

import app.galmenix.com.hhsdk.account.HHAccount;
import app.galmenix.com.hhsdk.net.HHNetErrorHelper;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bigkoo.pickerview.TimePickerView;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.avchat.data.HHAvChatDataController;
import pacs.app.galmenix.com.avchat.trtc.TrtcChatAct;
import pacs.app.galmenix.com.avchat.trtc.tim.Signalling;
import pacs.app.galmenix.com.avchat.trtc.tim.Tim;
import pacs.app.galmenix.com.consultation.HHConsultationDetailAct;
import pacs.app.galmenix.com.consultation.event.HHConsulationEvent;
import pacs.app.galmenix.com.consultation.utils.VideoPermissionUtils;
import pacs.app.galmenix.com.consultation.video.data.HHVideoDataController;
import pacs.app.galmenix.com.consultation.video.data.model.GetRoomIdModel;
import pacs.app.galmenix.com.message.HHMessageUtils;

public class HHConsVideoDetailAct extends HHConsultationDetailAct<HHConsVideoViewModel> {
    /**
     * Created in initData2 from the orderId intent extra; it is null before that.
     */
    public HHVideoDataController videoDataController;

    /**
     * Passed straight to TrtcChatAct.call. It is true after a successful before-video check and
     * false on the invite/add-video path.
     */
    public boolean isCallAllowed = true;
    /**
     * Assigned in registerPermissionLauncher from initData2; requestPermissionsAndStart relies on
     * it being set by then.
     */
    public ActivityResultLauncher<String[]> permissionLauncher;

    @Override
    public HHConsVideoViewModel createViewModel() {
        // Wraps the detail data already loaded by the parent's dataController.
        return new HHConsVideoViewModel(HHConsVideoDetailAct.this, dataController.mData);
    }

    @Override
    public void initData2() {
        super.initData2();
        videoDataController = new HHVideoDataController(this, getIntent().getStringExtra("orderId"));
        registerPermissionLauncher();
    }

    /**
     * Callback of beforeVideo. It dismisses the progress shown by checkBeforeVideo. On refusal it
     * shows the server message in a dialog that cannot be cancelled and starts nothing.
     */
    public final void onBeforeVideoResult(boolean result, String msg) {
        dismissProgress();
        if (result) {
            isCallAllowed = true;
            requestPermissionsAndStart();
        } else {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.hh_alert_tips)
                    .setMessage(msg)
                    .setCancelable(false)
                    .setPositiveButton(R.string.hh_i_known, null).show();
        }
    }

    private void requestPermissionsAndStart() {
        // If both permissions are already granted, the system request is skipped and the room id
        // is fetched at once.
        if (VideoPermissionUtils.havePermission(this)) {
            requestRoomId();
        } else {
            permissionLauncher.launch(getVideoPermissions());
        }
    }

    public final void bindNotifyModel() {
        binding2.notifyView.bindModel(viewModel.createNotifyViewModel());
    }

    public final void registerPermissionLauncher() {
        permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                this::onPermissionResult
        );
    }

    /**
     * On success the steps run in order: toast, local time message, order update with the status
     * text, then the menu refresh if the time was not fixed.
     */
    public final void onTimeSetResult(Date date, boolean result, String msg) {
        dismissProgress();
        if (result) {
            showToastMessage(getString(R.string.hh_av_time_set_success));
            addTimeNotifyMessage(date);
            postOrderUpdate(viewModel.getVideoStatusText());
            handleTimeSet();
        } else {
            showToast(msg);
        }
    }

    @Override
    public void onNotifyTextClick(View v, int position) {
        // Only messages flagged showUpdateTime, the ones carrying the edit-time link, reopen the
        // picker.
        if (viewModel.getmMessageList().get(position).getModel().showUpdateTime) {
            showTimePicker();
        }
    }

    /**
     * The same array is used to launch the request and to check its result, so both stay in step.
     */
    private String[] getVideoPermissions() {
        return new String[] {
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
        };
    }

    public final void addTimeNotifyMessage(Date date) {
        adapter.addLocalEntity(HHMessageUtils.convertEntity(viewModel.createTimeNotifyMessage(date)));
        scrollToBottom();
    }

    public final void handleTimeSet() {
        // timeFixed is captured when the view model is built. On an order that had no time then,
        // each successful set rebuilds the menu control, the input area and the notify banner,
        // which now hides.
        if (!viewModel.isTimeFixed()) {
            viewModel.initMenuControl();
            updateInputArea();
            bindNotifyModel();
        }
    }

    @Override
    public void refreshNotifyViews() {
        super.refreshNotifyViews();
        bindNotifyModel();
    }

    public final void updateVideoTime(final Date date) {
        // The difference is in milliseconds and is compared with -600. So a date is rejected only
        // when it lies more than 600 ms before now.
        if ((date.getTime() - System.currentTimeMillis()) <= -(10 * 60)) {
            showToast(getString(R.string.hh_video_time_short));
            return;
        }
        showProgressWithLabel(null);
        // The server receives the time in seconds.
        videoDataController.updateTime(date.getTime() / 1000,
                (result, msg) -> onTimeSetResult(date, result, msg));
    }

    /**
     * 设置时间后回调
     * @param date
     */
    public final void onTimeChosen(final Date date) {
        updateVideoTime(date);
    }

    public void showTimePicker() {
        //时间选择器
        TimePickerView pvTime = new TimePickerView(this, TimePickerView.Type.ALL);
        //控制时间范围
        Calendar calendar = Calendar.getInstance();
        // Years allowed run from the current one to the next one; setRange takes years only.
        Calendar calendarStart = Calendar.getInstance();
        calendarStart.add(Calendar.YEAR, 1);
        pvTime.setRange(calendar.get(Calendar.YEAR), calendarStart.get(Calendar.YEAR));
        // The picker starts at the current moment.
        pvTime.setTime(calendar.getTime());
        //循环滚动
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(this::onTimePicked);
        pvTime.show();
    }

    /**
     * The full instant is compared with now. A past time shows a toast and reopens the picker
     * after 300 ms; a later time is submitted after 200 ms. Both steps are posted on recyclerView.
     */
    public final void onTimePicked(final Date date) {
        Calendar curCalendar = Calendar.getInstance();
        Calendar writeCalender = Calendar.getInstance();
        writeCalender.setTime(date);
        if(writeCalender.before(curCalendar)) {
            Toast.makeText(this, getString(R.string.hh_video_time_short), Toast.LENGTH_SHORT).show();
            recyclerView.postDelayed(this::showTimePicker, 300);//修改时间应该比当前时间大
        } else {
            recyclerView.postDelayed(() -> onTimeChosen(date), 200);
        }
    }

    @Override
    public void onAddVideoClick() {
        // Set to false before the permission and room flow, so TrtcChatAct receives false on this
        // path.
        isCallAllowed = false;
        requestPermissionsAndStart();
    }

    public final void onPermissionResult(Map<String, Boolean> grantResults) {
        boolean allGranted = true;
        for (String permission : getVideoPermissions()) {
            // A permission missing from the result map counts as denied.
            if (Boolean.FALSE.equals(grantResults.getOrDefault(permission, false))) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) requestRoomId();
        else   alertPermission();
    }

    public void alertPermission() {
        Toast toast = Toast.makeText(this, "您拒绝了权限，无法发起视频", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void handleEvent(HHConsulationEvent event) {
        // The superclass also handles every event after these cases.
        switch (event.type) {
            case StartVideo:
                checkBeforeVideo();
                break;
            case SetTime:
                showTimePicker();
                break;
        }
        super.handleEvent(event);
    }

    public final void sendCallSignal() {
        if (viewModel != null) {
            long toUid = viewModel.getPatientUuid();
            Signalling signalling = new Signalling(this);
            signalling.setOrderId(viewModel.getOrderId());
            signalling.setReceiverId(toUid);
            // The signal result is ignored; the callback only returns null.
            signalling.sendCall(new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean result) {
                    return null;
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Order of steps: a family invite when an order id exists, then the permission and room
        // flow with isCallAllowed false, then the call signal to the patient. The signal is sent
        // at once and does not wait for the room id.
        if (item.getItemId() == R.id.invite_user_chat) {
            // 邀请家庭成员聊天
            if (viewModel != null) {
                String orderId = viewModel.getOrderId();
                if (orderId != null) {
                    HHAvChatDataController.getInstance(this).familyInvite(orderId);
                }
            }
            onAddVideoClick();
            sendCallSignal();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The item is added only for normal doctors on family orders. The findItem check stops it
        // from being inflated twice when the menu is prepared again.
        if (viewModel != null && HHAccount.getInstance(this).getmDoctorInfo() != null && HHAccount.getInstance(this).getmDoctorInfo().normalDoctor()) {
            if (viewModel.isFamilyOrder() && menu.findItem(R.id.invite_user_chat) == null) {
                getMenuInflater().inflate(R.menu.hh_enter_chat, menu);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // check TIM login state
        Tim.Companion.checkLoginState(HHConsVideoDetailAct.this);
    }

    public final void startTrtcCall(String roomId) {
        TrtcChatAct.call(this, viewModel.getDetailData().order, isCallAllowed, roomId);
    }


    public final void requestRoomId() {
        // 获取roomid
        videoDataController.getRoomId(new Response.Listener<GetRoomIdModel>() {
            @Override
            public void onResponse(GetRoomIdModel model) {
                // A null model or an empty room id shows a toast and starts no call.
                if (model != null && !TextUtils.isEmpty(model.getRoomId())) {
                    startTrtcCall(model.getRoomId());
                } else {
                    showToast("获取RoomId 失败");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The message shown comes from HHNetErrorHelper, based on the Volley error.
                showToast(HHNetErrorHelper.getMessage(error));
            }
        });
    }

    public final void checkBeforeVideo() {
        // This progress is dismissed in onBeforeVideoResult whatever the outcome.
        showProgress();
        videoDataController.beforeVideo(this::onBeforeVideoResult);
    }
}
