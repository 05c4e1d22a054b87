/*
 * Chooses and configures the menu control for a consultation model. An invite service overrides
 * everything; then request controls, an empty provideType and "normal" get a base control filled
 * from the model. "feidao", "video" and "shuzhong_bingli" map to the visit, video and HHShuzhongMC
 * controls, and unknown types fall back to the base one. Only the base path copies the model's
 * flags; the subclasses get state plus at most one derived flag.
 */
package pacs.app.galmenix.com.consultation.detail;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;

import pacs.app.galmenix.com.consultation.model.HHConsulationModel;
import pacs.app.galmenix.com.consultation.model.HHOrderAskModel;
import pacs.app.galmenix.com.consultation.model.HHOrderServiceModel;
import pacs.app.galmenix.com.consultation.utils.HHConsulationUtils;

public class HHDetailMenuFactory {
    public static HHConsDetailMenuControl createControl(Context context, HHConsulationModel model) {
        boolean request = HHConsulationUtils.isRequest(context, model.doctorid);
        HHOrderServiceModel orderServiceModel = model.orderService;
        if (orderServiceModel != null && orderServiceModel.isInvite()) {
            return new HHInviteMenuControl(model.state);
        }
        // TextUtils.isEmpty is true for null, so the String switch below never receives a null
        // provideType and cannot throw on it.
        if (request || TextUtils.isEmpty(model.provideType) || TextUtils.equals(model.provideType, "normal")) {
            return buildControl(model, request);
        }
        switch (model.provideType) {
            case "feidao":
                return buildVisitControl(model);
            case "video":
                return buildVideoControl(model);
            case "shuzhong_bingli":
                return buildShuzhongControl(model);
        }
        return buildControl(model, request);
    }

    /**
     * Reads model.orderMessage.needDoctorFeedback directly, so orderMessage must be non-null on
     * this path. isAsk is true only when isask equals exactly 1.
     */
    public static HHConsDetailMenuControl buildControl(HHConsulationModel model, boolean request) {
        HHConsDetailMenuControl control = new HHConsDetailMenuControl(model.state, request);
        control.isAsk = model.isask == 1;
        control.isMdt = model.isMdt();
        control.haveInvite = model.haveInvite();
        control.paySuccess = model.isPaySuccess();
        control.priceHidden = model.hidePrice;
        control.needFeedback = model.orderMessage.needDoctorFeedback;
        return control;
    }

    public static HHConsDetailMenuControl buildShuzhongControl(HHConsulationModel model) {
        return new HHShuzhongMC(model.state);
    }

    public static HHConsDetailMenuControl buildVideoControl(HHConsulationModel model) {
        // The test is strict: a provideTime of 10000 gives a short video and 10001 a long one.
        boolean longVideo = model.provideTime > 10 * 1000;
        return new HHVideoMenuControl(model.state, longVideo);
    }

    /**
     * setTime becomes true if any ask has role 2; a null or empty list leaves it false.
     */
    public static HHConsDetailMenuControl buildVisitControl(HHConsulationModel model) {
        boolean setTime = false;
        ArrayList<HHOrderAskModel> orderAskModels = model.orderaskList;
        if (orderAskModels != null && !orderAskModels.isEmpty()) {
            for (HHOrderAskModel ask : orderAskModels) {
                if (ask.role == 2) {
                    setTime = true;
                    break;
                }
            }
        }
        return new HHVisitMenuControl(model.state, setTime);
    }
}
