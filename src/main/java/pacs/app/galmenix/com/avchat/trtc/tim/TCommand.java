package pacs.app.galmenix.com.avchat.trtc.tim;

/**
 * The call-control commands sent between the parties, over IM/HTTP (Signalling) or as TRTC custom
 * commands. The command string on the wire is the constant's own name.
 */
public enum TCommand {
    CALL("CALL"),
    ACCEPT("ACCEPT"),
    REJECT("REJECT"),
    REJECT_wmp("REJECT_wmp"),
    CANCEL("CANCEL"),
    INTERRUPT("INTERRUPT"),
    SWITCH_TO_AUDIO("SWITCH_TO_AUDIO"),
    SWITCH_TO_VIDEO("SWITCH_TO_VIDEO"),
    SWITCH_TO_AUDIO_WMP("SWITCH_TO_AUDIO_WMP"),
    SWITCH_TO_VIDEO_WMP("SWITCH_TO_VIDEO_WMP"),
    SWITCH_TO_AUDIO_AGORA("SWITCH_TO_AUDIO_AGORA"),
    SWITCH_TO_VIDEO_AGORA("SWITCH_TO_VIDEO_AGORA"),
    USER_NEW_UPLOAD("USER_NEW_UPLOAD");

    private final String command;

    TCommand(String command) {
        this.command = command;
    }

    public String getCommand() {
        return command;
    }
}
