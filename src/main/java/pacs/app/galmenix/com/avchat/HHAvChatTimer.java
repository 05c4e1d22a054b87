/*
 * Counts call seconds and sends a heartbeat. A daemon Timer fires a tick task every second and a
 * heartbeat task every 30 seconds. Each task posts to a Handler, so the listener's onTimer and
 * onHeart run on the thread whose Looper built this object. start() resets the count and restarts
 * both schedules, and stop() cancels them. The first tick and the first heartbeat both fire at
 * once on start.
 */
package pacs.app.galmenix.com.avchat;

import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

public class HHAvChatTimer {

    /**
     * A Handler made without a Looper argument binds to the constructing thread's Looper, so this
     * object must be built on a thread that has one.
     */
    private final Handler handler;
    private Timer startTimer, heartTimer;
    private long elapsedSeconds;
    private final OnTimer listener;

    public HHAvChatTimer(OnTimer listener) {
        this.listener = listener;
        this.handler = new Handler();
    }

    public interface OnTimer{
        void onTimer(long second);
        void onHeart();
    }

    private void notifyTick() {
        // Each tick adds one, so the listener receives the seconds 1, 2, 3 and so on, once per
        // second.
        elapsedSeconds += 1;
        if(listener != null) {
            listener.onTimer(elapsedSeconds);
        }
    }

    private void cancelHeart() {
        if(heartTimer != null){
            heartTimer.cancel();
            heartTimer = null;
        }
    }

    private void cancelTimer() {
        if(startTimer != null){
            startTimer.cancel();
            startTimer = null;
        }
    }

    private void notifyHeart() {
        if(listener != null) {
            listener.onHeart();
        }
    }

    /**
     * Must run only after startTimer is assigned, because the task is scheduled on it; start()
     * keeps that order. The first beat has no delay, then one follows every 30,000 ms.
     */
    private void startHeart() {
        cancelHeart();
        heartTimer = new Timer(true);
        // The heartbeat task runs on the tick timer, so cancelling that timer stops it too.
        startTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(HHAvChatTimer.this::notifyHeart);
            }
        }, 0, 1000 * 30);
    }

    public void start() {
        // Cancelling first keeps a repeated start() from leaving an old timer ticking alongside
        // the new one, and the count then begins again from 1.
        cancelTimer();
        elapsedSeconds = 0;
        startTimer = new Timer(true);
        startTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(HHAvChatTimer.this::notifyTick);
            }
        }, 0, 1000);
        // Runs after startTimer exists, which startHeart needs.
        startHeart();
    }

    /**
     * Runnables already posted to the handler are not removed, so one last tick or heartbeat may
     * still reach the listener.
     */
    public void stop() {
        cancelTimer();
        cancelHeart();
    }
}
