// Stand-in for DKPlayer's old package (com.dueeeke): the served DKPlayer (xyz.doikki) CompleteView under
// its old name.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;

public class CompleteView extends xyz.doikki.videocontroller.component.CompleteView {
    public CompleteView(Context context) {
        super(context);
    }

    public CompleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
