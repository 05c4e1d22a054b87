/*
 * Recycler-list activity whose data-controller hook returns null and whose refresh and item-click
 * hooks do nothing, so it supplies no data or behaviour of its own.
 */
package pacs.app.galmenix.com.pay;

import app.galmenix.com.hhsdk.datacontroller.HHDataController;

import pacs.app.galmenix.com.uikit.HHRecyclerAct;

/**
 * Placeholder screen: every hook is still empty.
 */
public class HHImmundPayAct extends HHRecyclerAct  {

    @Override
    public HHDataController createDataController() {
        return null;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onItemClick2(int pos) {

    }
}
