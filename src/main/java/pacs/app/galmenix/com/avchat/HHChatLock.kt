/*
 * Process-wide on/off flag kept in the companion object: lock sets it, unLock clears it, and
 * isLock reads it.
 */
package pacs.app.galmenix.com.avchat

class HHChatLock {

    companion object {
        private var locked = false

        fun lock(){
            locked = true
        }

        fun unLock(){
            locked = false
        }

        fun isLock():Boolean{
            return locked
        }
    }

}
