package pacs.app.galmenix.com.avchat.trtc

//video position
class Position(
    val x: Int,
    val y: Int,
    val width: Int,
    val height: Int
){

}
