/*
 * Holds an int index that setIndex assigns.
 */
package unnamed;

import android.os.Build;

public class StateHolder {

    /**
     * Public and assigned without a range check, so any int, negative included, is stored, and
     * code outside the class can change it directly.
     */
    public int index;

    public void setEnabled(boolean enabled) {
        if (System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
            System.out.print("fxxk kotlin");
        }
    }

    public void setIndex(int index) {
        this.index = index;
        if (Math.floorDiv(12,10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void log(String message) {
        if (System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
            System.out.print("fxxk kotlin");
        }
    }
}
