/*
 * Holds the working state of a wallet certification form: the account holder name, bank account,
 * ID card number and three photo view models. It builds display rows from that state, checks it,
 * and saves it with HHSaveCerConfig requests through the base controller's request method. The
 * two-argument constructor first fills the photos from the signed-in doctor's profile. Then
 * createItems with isReloadCer replaces them with the certificate's URLs. Most methods read
 * mCerInfo, which only that constructor sets. getBankId and getBankNameFromInfo read mBankInfo,
 * which exists only after getBankName has succeeded.
 */
package pacs.app.galmenix.com.user.wallet.data;

import android.content.Context;
import android.text.TextUtils;

import app.galmenix.com.hhsdk.account.HHAccount;
import app.galmenix.com.hhsdk.datacontroller.HHDataController;
import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;
import app.galmenix.com.hhsdk.model.HHDoctorInfo;
import app.galmenix.com.hhsdk.net.HHGsonRequest;
import app.galmenix.com.hhsdk.utils.HHStringUtils;

import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.user.wallet.data.config.HHBankInfoConfig;
import pacs.app.galmenix.com.user.wallet.data.config.HHSaveCerConfig;
import pacs.app.galmenix.com.user.wallet.data.model.HHBankInfo;
import pacs.app.galmenix.com.user.wallet.data.model.HHWalletCertificate;
import pacs.app.galmenix.com.user.wallet.entity.HHCerInputType;
import pacs.app.galmenix.com.user.wallet.entity.HHWalletCerEntity;
import pacs.app.galmenix.com.user.widget.HHCerPicViewType;
import pacs.app.galmenix.com.user.widget.HHIDCardPicViewVM;

public class HHWalletCerDataController extends HHDataController<HHWalletCertificate> {
    /**
     * The local updateCardId(String) and updateBankInfo(String, String) write straight into this
     * object. That is how edits reach createItems, validateData and update.
     */
    private HHWalletCertificate mCerInfo;
    public HHCerPicViewType mPicType;

    public HHIDCardPicViewVM mIdCardFrontVM = new HHIDCardPicViewVM(HHCerPicViewType.IdCardFront);
    public HHIDCardPicViewVM mIdCardBackVM = new HHIDCardPicViewVM(HHCerPicViewType.IdCardBack);
    public HHIDCardPicViewVM mDoctorCardVM = new HHIDCardPicViewVM(HHCerPicViewType.DoctorCard);
    public HHIDCardPicViewVM mDoctorCardDemoVM = new HHIDCardPicViewVM(HHCerPicViewType.DoctorCardDemo);
    private HHBankInfo mBankInfo;
    /**
     * Set by createItems on reload or by updateName, and sent as bacctname by update.
     */
    private String mName;

    public HHWalletCerDataController(Context context, HHWalletCertificate cerInfo) {
        super(context);

        // Runs before mCerInfo is assigned, which works because it reads only the account's doctor
        // info.
        loadDoctorCards();

        mCerInfo = cerInfo;
    }

    public HHWalletCerDataController(Context context) {
        super(context);
    }

    public ArrayList<HHWalletCerEntity> createItems(boolean isCheckWallet, boolean isReloadCer) {
        if (isReloadCer) {
            // The name prefers the certificate's bacctname and falls back to the doctor's name. If
            // neither is available, mName keeps whatever it held before.
            if (mCerInfo.bacctname != null && !mCerInfo.bacctname.isEmpty()) {
                mName = mCerInfo.bacctname;
            } else {
                HHAccount account = HHAccount.getInstance(mContext);
                HHDoctorInfo info = account.getmDoctorInfo();
                if (info != null) {
                    mName = info.name;
                }
            }

            mIdCardFrontVM.setUrl(mCerInfo.cardurl);
            mIdCardBackVM.setUrl(mCerInfo.cardurl1);
            mDoctorCardVM.setUrl(mCerInfo.cardurl2);
        }

        ArrayList<HHWalletCerEntity> items = new ArrayList<>();

        // In check mode only the card id row is built. Otherwise the rows are name, bank account,
        // and a bank name row that appears only when an account number exists, followed by the
        // card row. That gives 4 rows with bank info and 3 without.
        if (!isCheckWallet) {
            String section = null;
            if (mName == null) {
                // An unset name becomes an empty string, so the formatted row never shows the text
                // "null".
                mName = "";
            }
            section = formatString(R.string.hh_wallet_cer_name, mName);
            HHWalletCerEntity item = new HHWalletCerEntity(section, false, 1);
            item.inputType = HHCerInputType.Name;
            items.add(item);

            String bankInfo = "";
            // Without an account number the bank row is still added, but with empty text.
            boolean isExistBankInfo = !TextUtils.isEmpty(mCerInfo.bacctid);
            if (isExistBankInfo) {
                String value = HHStringUtils.formartBankNumber(mCerInfo.bacctid);
                bankInfo = formatString(R.string.hh_wallet_cer_bank_id, value);
            }
            item = new HHWalletCerEntity(bankInfo, true, 1);
            item.inputType = HHCerInputType.Bank;
            items.add(item);

            if (isExistBankInfo) {
                String bank = formatString(R.string.hh_wallet_cer_bank_name, mCerInfo.bacctbank);
                item = new HHWalletCerEntity(bank, false, 1);
                items.add(item);
            }
        }

        String card = mCerInfo.cardId != null ? mCerInfo.cardId : "";
        card = formatString(R.string.hh_wallet_cer_section_card, card);
        HHWalletCerEntity item = new HHWalletCerEntity(card, true, 1);
        item.inputType = HHCerInputType.CardId;
        items.add(item);

        return items;
    }

    /**
     * mBankInfo is null until onBankInfoLoaded stores a result, so call this only after
     * getBankName has reported success.
     */
    public String getBankId() {
        return mBankInfo.bankinfo.bacctbankid;
    }

    /**
     * Looks up the bank for an account number. On success onBankInfoLoaded stores the result, and
     * errors go through the base class's createErrorListener.
     */
    public void getBankName(String bankId, final HHDataControllerListener listener) {
        ImmutableMap<String, String> params = ImmutableMap.of("bacctid", bankId);
        HHBankInfoConfig config = new HHBankInfoConfig(params);
        HHGsonRequest<HHBankInfo> request = new HHGsonRequest<HHBankInfo>(config, (result) -> onBankInfoLoaded(listener, result), createErrorListener(listener));
        addRequest(request);
    }

    public String getBankNameFromInfo() {
        return mBankInfo.bankinfo.bacctbank;
    }

    /**
     * Name can return null if createItems and updateName have not run yet. Any type outside the
     * three cases yields an empty string.
     */
    public String getValue(HHCerInputType type) {
        switch (type) {
            case Name: {
                return mName;
            }
            case Bank: {
                return mCerInfo.bacctid;
            }
            case CardId: {
               return mCerInfo.cardId;
            }
        }
        return "";
    }

    /**
     * value fills the resource string's format argument. validateData passes null because its
     * messages are used as plain text.
     */
    public final String formatString(int resId, String value) {
        return mContext.getString(resId, value);
    }

    public final void loadDoctorCards() {
        HHAccount account = HHAccount.getInstance(mContext);
        HHDoctorInfo info = account.getmDoctorInfo();
        if (info != null) {
            mIdCardFrontVM.setUrl(info.cardurl);
            mIdCardBackVM.setUrl(info.cardurl1);
            mDoctorCardVM.setUrl(info.cardurl2);
        }
    }

    public boolean isCardIdOK() {
        // Only the length is checked: 15 or 18 characters pass. For example, 17 characters fail,
        // and the characters themselves are not examined.
        if (mCerInfo.cardId == null || mCerInfo.cardId.isEmpty()) return false;
        int len = mCerInfo.cardId.length();
        return len == 15 || len == 18;
    }

    public final void onBankInfoLoaded(HHDataControllerListener listener, HHBankInfo result) {
        mBankInfo = result;

        listener.onResult(true, null);
    }

    public void update(final HHDataControllerListener listener) {
        String bacctid = mCerInfo.bacctid;
        String bank = mCerInfo.bacctbank;
        String card = mIdCardFrontVM.content();
        String cardBack = mIdCardBackVM.content();
        String image = mDoctorCardVM.content();

        // Guava's builder rejects null values, so mName, bacctbank and bacctid must all be
        // non-null before this runs.
        ImmutableMap.Builder builder = new ImmutableMap.Builder<String, String>();
        builder.put("bacctname", mName);
        builder.put("bacctbank", bank);
        builder.put("bacctid", bacctid);
        // A photo URL is sent only when it is non-empty and not the "finish" marker. Otherwise its
        // key is left out and the server's stored value is not overwritten from here.
        if (!TextUtils.isEmpty(card) && !card.equals("finish")) {
            builder.put("cardurl", card);
        }
        if (!TextUtils.isEmpty(cardBack) && !cardBack.equals("finish")) {
            builder.put("cardurl1", cardBack);
        }
        if (!TextUtils.isEmpty(image) && !image.equals("finish")) {
            builder.put("cardurl2", image);
        }
        ImmutableMap<String, String> params = builder.build();
        HHSaveCerConfig config = new HHSaveCerConfig(params);
        request(config, listener);
    }

    public void updateBankInfo(String bankId, String bank, String bacctId, final HHDataControllerListener listener) {
        HHAccount account = HHAccount.getInstance(mContext);
        // The name comes from the account's doctor info, not from mName, so doctor info must be
        // loaded. ImmutableMap.of also rejects null arguments.
        String name = account.getmDoctorInfo().name;
        ImmutableMap<String, String> params = ImmutableMap.of("bacctbank", bank, "bacctid", bacctId, "bacctbankid", bankId, "bacctname", name);
        HHSaveCerConfig config = new HHSaveCerConfig(params);
        request(config, listener);
    }

    public void updateCardId(String cardId, final HHDataControllerListener listener) {
        // Sends only the card id and leaves mCerInfo unchanged; updateCardId(String) is the local
        // counterpart.
        ImmutableMap<String, String> params = ImmutableMap.of("cardId", cardId);
        HHSaveCerConfig config = new HHSaveCerConfig(params);
        request(config, listener);
    }

    public void updateName(String name) {
        mName = name;
    }

    public void updatePhoto(String url, final HHDataControllerListener listener) {
        // An empty URL fails at once with an upload-failed message and sends nothing. Otherwise
        // the URL is saved under cardurl2, the key update uses for the doctor card.
        if (TextUtils.isEmpty(url)) {
            listener.onResult(false, "图片上传失败");
            return;
        }

        ImmutableMap<String, String> params = ImmutableMap.of("cardurl2", url);
        HHSaveCerConfig config = new HHSaveCerConfig(params);
        request(config, listener);
    }

    /**
     * The checks run in a fixed order and return the first failing message, so the user sees the
     * name error before the card or photo errors. The method returns null only when all six checks
     * pass.
     */
    public String validateData() {
        // check name
        if (TextUtils.isEmpty(mName)) {
            return formatString(R.string.hh_auth_error_add_bank_name, null);
        }

        //check card id
        if (!isCardIdOK()) {
            return formatString(R.string.hh_auth_error_add_id_card_number, null);
        }

        // check bank info
        if (TextUtils.isEmpty(mCerInfo.bacctid)) {
            return formatString(R.string.hh_auth_error_add_bank_id_number, null);
        }

        // check front card
        if (TextUtils.isEmpty(mIdCardFrontVM.content())) {
            return formatString(R.string.hh_auth_error_add_id_card_front, null);
        }

        //check back card
        if (TextUtils.isEmpty(mIdCardBackVM.content())) {
            return formatString(R.string.hh_auth_error_add_id_card_back, null);
        }

        //check doctor card
        if (TextUtils.isEmpty(mDoctorCardVM.content())) {
            return formatString(R.string.hh_auth_error_add_doctor_card, null);
        }

        return null;
    }

    /**
     * Changes local state only. It issues no request and is picked up by isCardIdOK, createItems
     * and update.
     */
    public void updateCardId(String text) {
        mCerInfo.cardId = text;
    }

    public void updateBankInfo(String name, String bankId) {
        // The first argument becomes the bank name (bacctbank) and the second the account number
        // (bacctid). The order is the reverse of how the fields are named.
        mCerInfo.bacctbank = name;
        mCerInfo.bacctid = bankId;

    }
}
