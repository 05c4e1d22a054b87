/*
 * Describes one menu entry: its title string, a color style and the event type it posts when
 * tapped. click sends an HHConsulationEvent carrying that type on the default EventBus, so
 * subscribers there handle the action. The event type also decides whether the menu shows a badge
 * for this entry.
 */
package pacs.app.galmenix.com.consultation.detail.widget;

import androidx.annotation.StringRes;

import org.greenrobot.eventbus.EventBus;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.event.HHCEventType;
import pacs.app.galmenix.com.consultation.event.HHConsulationEvent;

public class HHDetailMenuViewModel {
    public enum Style{
        normal,
        blue;

        public static Style[] allStyles(){
            return new Style[]{
              normal,
              blue
            };
        }

        public int colorRes(){
            switch (this){
                case blue:
                    return R.color.hh_blue;
                case normal:
                default:
                    return R.color.hh_black;
            }
        }
    }

    /**
     * Models built with the one-argument constructor keep this blue style.
     */
    public Style style = Style.blue;
    /**
     * Stays None unless set after construction; click posts whatever value it holds.
     */
    public HHCEventType eventType = HHCEventType.None;
    public @StringRes int titleRes;

    public HHDetailMenuViewModel(int resId , Style style){
        this.titleRes = resId;
        this.style = style;
    }

    public HHDetailMenuViewModel(int resId){
        this.titleRes = resId;
    }

    public void click(){
        HHConsulationEvent event = new HHConsulationEvent(eventType , 0);
        EventBus.getDefault().post(event);
    }

    public int colorRes(){
        return style.colorRes();
    }

    public boolean needBadge(){
        return eventType == HHCEventType.Discuss;
    }
}
