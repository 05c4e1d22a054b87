/*
 * Kinds of message content; convertEntity maps each kind to a list item type. all() returns a new
 * array of all fifteen constants in declaration order.
 */
package pacs.app.galmenix.com.message;

public enum HHMessageType {
    /**
     * video has no case in convertEntity, so it falls to that switch's default item type 7.
     */
    text, voice, image, video, notice, readLine, askType, update, evaluate
    , dicom
    , linkNotice
    //通知开始时间
    , notify_time
    //通知结束时间
    , notify_end_time
    , pay, file;

    public static HHMessageType[] all() {
        return new HHMessageType[]{
                text,
                voice,
                image,
                video,
                notice,
                readLine,
                askType,
                update,
                evaluate,
                dicom,
                linkNotice,
                notify_time,
                notify_end_time,
                pay,
        file};
    }
}
