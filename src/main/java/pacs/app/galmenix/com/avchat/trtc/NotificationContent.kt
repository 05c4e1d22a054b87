package pacs.app.galmenix.com.avchat.trtc

import java.io.Serializable

/** 自定义消息结构体 */
class NotificationContent(
    val command: String,           // 指令
    val tips: String               // 提示语
) : Serializable {
}
