package com.belvonix.ble;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The running registrations of a scanner, found by the caller's callback.
 */
public class RegistrationList<T extends ScanRegistration> {
    public final List<T> items = new ArrayList<>();

    public boolean contains(BleCallbackAdapter adapter) {
        for (T item : items) {
            if (item.belongsTo(adapter)) return true;
        }
        return false;
    }

    /** Removes and returns the registration of the callback, or null. */
    public T takeRegistration(BleCallbackAdapter adapter) {
        Iterator<T> it = items.iterator();
        while (it.hasNext()) {
            T item = it.next();
            if (item.belongsTo(adapter)) {
                it.remove();
                return item;
            }
        }
        return null;
    }
}
