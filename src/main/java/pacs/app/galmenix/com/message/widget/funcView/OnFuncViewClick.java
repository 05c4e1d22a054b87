package pacs.app.galmenix.com.message.widget.funcView;

/**
 * A tap on one item of the chat keyboard's function grid.
 */
public interface OnFuncViewClick {
    void onClick(HHFuncViewModel model);
}
