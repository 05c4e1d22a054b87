package pacs.app.galmenix.com.user;

import app.galmenix.com.hhsdk.account.HHLoginListener;

/**
 * fragment must be assigned before any callback arrives.
 */
class HHLoginInnerListener implements HHLoginListener {
        public HHUserFragment fragment;

        @Override
        public void onSuccess() {
            // After a successful login the list is rebuilt from the new doctor info.
            fragment.initData();
        }

        @Override
        public void onFail(String err) {
            HHUserFragment.notifyLoginFailed(fragment, err);
        }
    }
