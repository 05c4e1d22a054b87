/*
 * Tracks room members in the order they joined, along with a video state for each member, where a
 * state of 1 means that member's video is on.
 */
package pacs.app.galmenix.com.avchat

class RoomMember {

    var mUserList: ArrayList<String> = ArrayList()
    var memberVideoState = HashMap<String, Int>()

    /**
     * Duplicate ids are ignored, so a member keeps the index of their first join.
     */
    fun add(uuid: String) {
        if (!mUserList.contains(uuid)) {
            mUserList.add(uuid)
        }
    }

    /**
     * Also drops the member's video state, so a member who rejoins starts with no recorded state.
     */
    fun remove(uuid: String) {
        mUserList.remove(uuid)
        memberVideoState.remove(uuid)
    }

    fun setVideoState(uuid: String, state: Int) {
        memberVideoState.put(uuid, state)
    }

    /**
     * A null or empty id gives -1, and so does an id that is not in the list.
     */
    fun getMemberIndex(uuid: String?): Int {
        if (uuid.isNullOrEmpty()) return -1
        return mUserList.indexOf(uuid)
    }

    fun getMemberSize(): Int {
        return mUserList.size
    }

    fun contains(uuid: String): Boolean {
        return mUserList.contains(uuid)
    }

    fun isInVideo(uuid: String): Boolean {
        var state = memberVideoState[uuid]
        if (state != null && state == 1) {
            return true
        }
        return false
    }

    //no member except the first one is in video state
    fun isAllClose(): Boolean {
        for (uuid in mUserList) {
            var state = memberVideoState[uuid]
            if (state != null && state == 1) { //video
                // The member at index 0 may be in video. Any other member in video makes the
                // result false, and an empty list gives true.
                if (mUserList.indexOf(uuid) != 0) {
                    return false
                }
            }
        }
        return true
    }

}
