/*
 * Pairs a list change kind with the consultation model it affects, plus a source tag. fromNormal
 * tests that tag against normal.
 */
package pacs.app.galmenix.com.consultation.event;

import java.io.Serializable;

import pacs.app.galmenix.com.consultation.model.HHConsulationModel;

public class HHListEvent implements Serializable {


    public enum Source {
        normal, inner;

        public static Source[] allSources(){
            return new Source[]{
                    normal,inner
            };
        }
    }

    /**
     * The constructor does not set this, so it stays normal unless a caller assigns inner
     * afterwards.
     */
    public Source mEventSource = Source.normal;

    public HHListEventType mType;
    public HHConsulationModel mModel;

    public HHListEvent(HHListEventType type, HHConsulationModel model) {
        mType = type;
        mModel = model;
    }

    public boolean fromNormal() {
        return mEventSource == Source.normal;
    }
}
