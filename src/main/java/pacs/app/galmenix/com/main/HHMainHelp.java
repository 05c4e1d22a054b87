package pacs.app.galmenix.com.main;

import java.lang.ref.WeakReference;

/**
 * Reaches the main screen from the tabs' code, and does nothing while it isn't open.
 */
public class HHMainHelp {
    private static WeakReference<HHMainAct> main = new WeakReference<>(null);

    static void attach(HHMainAct act) {
        main = new WeakReference<>(act);
    }

    static void detach(HHMainAct act) {
        if (main.get() == act) main = new WeakReference<>(null);
    }

    /** The consultations list has changed: the main screen refreshes its tab badge. */
    public static void checkUnRead() {
        HHMainAct act = main.get();
        if (act != null && !act.isFinishing()) act.refreshUnRead();
    }
}
