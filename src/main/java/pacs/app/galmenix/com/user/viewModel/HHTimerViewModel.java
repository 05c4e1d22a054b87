/*
 * Runs a 60-second countdown on a daemon Timer thread, so the listener is called off the UI
 * thread. start reports 60 and then ticks once per second starting at once, passing 60, 59 … 1 to
 * locking; the 61st tick calls cancel, which notifies onCancel.
 */
package pacs.app.galmenix.com.user.viewModel;

import java.util.Timer;
import java.util.TimerTask;

class HHTimerViewModel {
    public int seconds = 0;
    public Timer timer;
    public final OnTimerListener listener;

    public HHTimerViewModel(final OnTimerListener listener){
        this.listener = listener;
    }

    /**
     * Restarting cancels the old timer directly rather than through cancel(), so onCancel does not
     * fire on a restart.
     */
    public void start(){
        if (timer != null) timer.cancel();
        seconds = 0;
        listener.onStart(60);
        timer = new Timer(true);
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                if (seconds == 60){
                    HHTimerViewModel.this.cancel();
                }else {
                    locking(60 - seconds);
                    seconds++;
                }
            }
        };
        timer.schedule(task, 0, 1000);
    }

    public void stop(){
        cancel();
    }

    /**
     * Used for manual stops and for natural completion alike, so onCancel fires in both cases.
     */
    public final void cancel(){
        if (timer != null) timer.cancel();
        timer = null;
        seconds = 0;
        listener.onCancel();
    }

    public interface OnTimerListener {
        void onStart(int seconds);
        void locking(int second);
        void onCancel();
    }

    public final void locking(int second) {
        listener.locking(second);
    }

}
