/*
 * Binder interface as AIDL would generate it from IFosVoiceCoreManager.aidl (the .aidl file is not
 * in the sources): the voice service's calls that client apps make through FosVoiceManager.
 */
package com.welvonia.semanticlibrary;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IFosVoiceCoreManager extends IInterface {

    /**
     * Through a Proxy each method below is one blocking Binder transaction; a RemoteException
     * means the call did not complete on the service side.
     */
    void startVoice() throws RemoteException;

    void stopVoice() throws RemoteException;

    boolean isRunning() throws RemoteException;

    /**
     * The listener travels as its Binder so the service can call the client back; a null listener
     * is sent as a null binder.
     */
    void register(String packageName, ISemanticResultListener listener) throws RemoteException;

    void unregister(String packageName, ISemanticResultListener listener) throws RemoteException;

    /**
     * Arguments are written as package name, a 1/0 int, then the listener binder, and onTransact
     * reads them in exactly that order.
     */
    void isUseSystemUI(String packageName, boolean isUse, ISemanticResultListener listener) throws RemoteException;

    void requestSemanticByText(String requestText) throws RemoteException;

    abstract class Stub extends Binder implements IFosVoiceCoreManager {
        private static final String DESCRIPTOR = "com.welvonia.semanticlibrary.IFosVoiceCoreManager";
        /**
         * Codes are fixed offsets from FIRST_CALL_TRANSACTION and must match on both sides;
         * reordering them changes which method a remote caller reaches.
         */
        static final int TRANSACTION_startVoice = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_stopVoice = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_isRunning = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_register = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_unregister = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_isUseSystemUI = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_requestSemanticByText = IBinder.FIRST_CALL_TRANSACTION + 6;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for null, the local Stub itself when the binder lives in this process so no
         * parceling happens, else a Proxy that marshals each call.
         */
        public static IFosVoiceCoreManager asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IFosVoiceCoreManager) return (IFosVoiceCoreManager) iin;
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION lies outside the method range, so it is answered with the
            // descriptor before the range check.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Codes outside FIRST_CALL_TRANSACTION to FIRST_CALL_TRANSACTION + 6 go to Binder's
            // default handling, which is why the default branch below only ever sees
            // requestSemanticByText.
            if (code < TRANSACTION_startVoice || code > TRANSACTION_requestSemanticByText) {
                return super.onTransact(code, data, reply, flags);
            }
            // A parcel whose interface token differs from DESCRIPTOR is rejected with a
            // SecurityException before any method runs.
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_startVoice:
                    startVoice();
                    reply.writeNoException();
                    break;
                case TRANSACTION_stopVoice:
                    stopVoice();
                    reply.writeNoException();
                    break;
                case TRANSACTION_isRunning: {
                    boolean result = isRunning();
                    // The no-exception header is written before the result so the proxy's
                    // readException consumes it first; the boolean travels as int 1 or 0.
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    break;
                }
                case TRANSACTION_register:
                    // The listener is wrapped by ISemanticResultListener.Stub.asInterface, so
                    // calls on it reach the client over Binder, or go directly when it is in this
                    // process.
                    register(data.readString(), ISemanticResultListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    break;
                case TRANSACTION_unregister:
                    unregister(data.readString(), ISemanticResultListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    break;
                case TRANSACTION_isUseSystemUI: {
                    String packageName = data.readString();
                    boolean isUse = data.readInt() != 0;
                    isUseSystemUI(packageName, isUse, ISemanticResultListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    break;
                }
                default:
                    requestSemanticByText(data.readString());
                    reply.writeNoException();
                    break;
            }
            return true;
        }

        /**
         * Client-side implementation that turns each interface call into one parcel and one
         * transaction on the remote binder.
         */
        private static class Proxy implements IFosVoiceCoreManager {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * Sends data synchronously (flags 0) and rethrows any exception the service wrote;
             * data is always recycled here, while the returned reply belongs to the caller, who
             * must recycle it, except on failure, where it is recycled before the rethrow.
             */
            private Parcel transact(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                    return reply;
                } catch (RemoteException | RuntimeException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
            }

            /**
             * Every request parcel starts with the interface token that the stub's
             * enforceInterface checks.
             */
            private Parcel start() {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            @Override
            public void startVoice() throws RemoteException {
                // The empty reply is recycled at once because startVoice returns nothing.
                transact(TRANSACTION_startVoice, start()).recycle();
            }

            @Override
            public void stopVoice() throws RemoteException {
                transact(TRANSACTION_stopVoice, start()).recycle();
            }

            @Override
            public boolean isRunning() throws RemoteException {
                // Reads the int the stub wrote after the no-exception header; any nonzero value
                // counts as true.
                Parcel reply = transact(TRANSACTION_isRunning, start());
                boolean result = reply.readInt() != 0;
                reply.recycle();
                return result;
            }

            @Override
            public void register(String packageName, ISemanticResultListener listener) throws RemoteException {
                Parcel data = start();
                data.writeString(packageName);
                // Mirrors the stub's readStrongBinder: a null listener goes out as a null binder
                // and arrives as null.
                data.writeStrongBinder(listener == null ? null : listener.asBinder());
                transact(TRANSACTION_register, data).recycle();
            }

            @Override
            public void unregister(String packageName, ISemanticResultListener listener) throws RemoteException {
                Parcel data = start();
                data.writeString(packageName);
                data.writeStrongBinder(listener == null ? null : listener.asBinder());
                transact(TRANSACTION_unregister, data).recycle();
            }

            @Override
            public void isUseSystemUI(String packageName, boolean isUse, ISemanticResultListener listener) throws RemoteException {
                Parcel data = start();
                data.writeString(packageName);
                data.writeInt(isUse ? 1 : 0);
                data.writeStrongBinder(listener == null ? null : listener.asBinder());
                transact(TRANSACTION_isUseSystemUI, data).recycle();
            }

            @Override
            public void requestSemanticByText(String requestText) throws RemoteException {
                Parcel data = start();
                data.writeString(requestText);
                transact(TRANSACTION_requestSemanticByText, data).recycle();
            }
        }
    }
}
