// Stand-in for DKPlayer's old package (com.dueeeke): the served DKPlayer (xyz.doikki) StandardVideoController under
// its old name.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.util.AttributeSet;

public class StandardVideoController extends xyz.doikki.videocontroller.StandardVideoController {
    public StandardVideoController(Context context) {
        super(context);
    }

    public StandardVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
