/*
 * Callbacks for message body clicks and item changes by position.
 */
package pacs.app.galmenix.com.message;

import android.view.View;

public interface MessageActionListener {
     void messageBodyClick(int index, View view);
     void onItemChanged(int position);
}
