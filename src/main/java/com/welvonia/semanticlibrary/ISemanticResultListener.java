/*
 * Binder interface as AIDL would generate it from ISemanticResultListener.aidl (the .aidl file is
 * not in the sources): the voice service hands semantic results back to a client through it.
 */
package com.welvonia.semanticlibrary;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISemanticResultListener extends IInterface {

    void semanticResultSuccess(String result) throws RemoteException;

    void semanticResultFail(String message) throws RemoteException;

    abstract class Stub extends Binder implements ISemanticResultListener {
        private static final String DESCRIPTOR = "com.welvonia.semanticlibrary.ISemanticResultListener";
        /**
         * Success is FIRST_CALL_TRANSACTION and fail is the next code; proxy and stub must agree
         * on these numbers.
         */
        static final int TRANSACTION_semanticResultSuccess = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_semanticResultFail = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Yields null for null, the same object when the listener lives in this process, else a
         * Proxy; the voice service stub uses it to wrap the binder a client registers.
         */
        public static ISemanticResultListener asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ISemanticResultListener) return (ISemanticResultListener) iin;
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Each known code is matched directly, and any other code goes to Binder's default
            // handling.
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_semanticResultSuccess:
                    // The interface token is checked before the string is read; a mismatch throws
                    // SecurityException before the listener method runs.
                    data.enforceInterface(DESCRIPTOR);
                    semanticResultSuccess(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_semanticResultFail:
                    data.enforceInterface(DESCRIPTOR);
                    semanticResultFail(data.readString());
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Lets the service reach a listener in another process; each method sends one string.
         */
        private static class Proxy implements ISemanticResultListener {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * Both parcels are obtained and recycled here in finally, so nothing is left for
             * callers; the call blocks (flags 0) until the client returns, and readException
             * rethrows an exception the client side wrote.
             */
            private void call(int code, String value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(value);
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void semanticResultSuccess(String result) throws RemoteException {
                // A null result is written as a null string and read back as null by the stub.
                call(TRANSACTION_semanticResultSuccess, result);
            }

            @Override
            public void semanticResultFail(String message) throws RemoteException {
                call(TRANSACTION_semanticResultFail, message);
            }
        }
    }
}
