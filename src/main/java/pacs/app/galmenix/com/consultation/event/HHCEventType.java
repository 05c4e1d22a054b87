/*
 * Lists the kinds of consultation event. allTypes returns every constant in declaration order. The
 * constant named None is an ordinary value here, not a null.
 */
package pacs.app.galmenix.com.consultation.event;

public enum HHCEventType {
    Group,
    Dicom,
    Pathology,
    Meter,

    Cancel,
    Edit,
    Change,
    Resubmit,
    AddSup,
    EAddSup,
    Accept,
    Refuse,
    Reply,
    MDT_REPLY,
    MDT_REPLY_ASK,

    None,
    Discuss,
    Update,
    Print,
    Fapiao,

    SetTime,
    StartVideo,
    AutoRefresh,
    Visit_Confirm,
    Invite,

    DiscussSendSuccess,

    Pay,
    MdtNewMessage,
    HisInfo,
    Accept_Shuzhong,

    Feedback,

    More,
    VideoMore,
    DoctorAsk,
    REJECT_wmp;

    /**
     * Builds a new array on each call, so a caller may change it without affecting other callers.
     * It holds the same 35 constants in the same order as values(), so a constant added to the
     * enum must also be added here or this method will leave it out.
     */
    public static HHCEventType[] allTypes() {
        return new HHCEventType[]{
                Group,
                Dicom,
                Pathology,
                Meter,
                Cancel,
                Edit,
                Change,
                Resubmit,
                AddSup,
                EAddSup,
                Accept,
                Refuse,
                Reply,
                MDT_REPLY,
                MDT_REPLY_ASK,
                None,
                Discuss,
                Update,
                Print,
                Fapiao,
                SetTime,
                StartVideo,
                AutoRefresh,
                Visit_Confirm,
                Invite,
                DiscussSendSuccess,
                Pay,
                MdtNewMessage,
                HisInfo,
                Accept_Shuzhong,
                Feedback,
                More,
                VideoMore,
                DoctorAsk,
                REJECT_wmp};
    }
}
