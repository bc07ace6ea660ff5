/*
 * Binder interface as AIDL would generate it from IFosAIUIManager.aidl (the .aidl file is not in
 * the sources). The AIUI component publishes it; it declares no calls.
 */
package com.welvonia.semanticlibrary;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IFosAIUIManager extends IInterface {

    abstract class Stub extends Binder implements IFosAIUIManager {
        private static final String DESCRIPTOR = "com.welvonia.semanticlibrary.IFosAIUIManager";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
