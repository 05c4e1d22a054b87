// Stand-in for DKPlayer's old package (com.dueeeke): the served DKPlayer (xyz.doikki) VodControlView under
// its old name.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;

public class VodControlView extends xyz.doikki.videocontroller.component.VodControlView {
    public VodControlView(Context context) {
        super(context);
    }

    public VodControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
