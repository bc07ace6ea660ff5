/*
 * Carries six one-way event notifications from ARService to a registered client over Binder. On
 * the sending side, Stub.asInterface wraps the client's IBinder in Proxy. Proxy writes the
 * interface token and each call's arguments into a Parcel and transacts without waiting for a
 * reply. On the receiving side, the client's Stub subclass gets onTransact, checks the token,
 * reads the arguments back in the same order and calls the matching method. Both ends must agree
 * on the transaction codes and argument order, so changing either means rebuilding both sides.
 */
package com.daltavia.ar;

/**
 * Callback interface that ARService calls on its registered clients (all calls one-way), as AIDL
 * would generate it from IARCallback.aidl (the .aidl file was not part of the sources).
 */
public interface IARCallback extends android.os.IInterface {

    /** Local-side IPC implementation stub class. */
    abstract class Stub extends android.os.Binder implements IARCallback {
        /**
         * Interface token that every Proxy call writes first and onTransact checks; it is also the
         * answer to INTERFACE_TRANSACTION, so both peers must use the identical string.
         */
        private static final String DESCRIPTOR = "com.daltavia.ar.IARCallback";

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface
            // finds it when the service and the callback share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /** Casts an IBinder object into an IARCallback interface, generating a proxy if needed. */
        public static IARCallback asInterface(android.os.IBinder obj) {
            // A null binder gives a null callback rather than a Proxy wrapping nothing, so callers
            // must null-check the result.
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // Same process: the object itself is returned and its methods run directly, with no
            // parceling and no one-way semantics.
            if (iin instanceof IARCallback) {
                return (IARCallback) iin;
            }
            // Another process: every call on the returned Proxy becomes a one-way transaction on
            // obj.
            return new Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws android.os.RemoteException {
            // Only user call codes carry the token; system codes such as INTERFACE_TRANSACTION are
            // sent without one. enforceInterface throws SecurityException when the token in data
            // differs from DESCRIPTOR.
            if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_OnXRGlassStateChanged: {
                    // One-way calls come with no reply to fill, so each case only reads and
                    // dispatches. Arguments are read in Proxy's write order (int, String, int);
                    // reading them in any other order would shift every later field.
                    OnXRGlassStateChanged(data.readInt(), data.readString(), data.readInt());
                    return true;
                }
                case TRANSACTION_OnRevBroadcastMessage: {
                    OnRevBroadcastMessage(data.readInt(), data.readInt());
                    return true;
                }
                case TRANSACTION_OnScanStatus: {
                    OnScanStatus(data.readInt());
                    return true;
                }
                case TRANSACTION_OnDeviceFound: {
                    OnDeviceFound(data.readString(), data.readString());
                    return true;
                }
                case TRANSACTION_OnDeviceStatus: {
                    OnDeviceStatus(data.readInt(), data.readString(), data.readString());
                    return true;
                }
                case TRANSACTION_OnXRGlassMode: {
                    OnXRGlassMode(data.readInt());
                    return true;
                }
                // Unknown codes go to Binder, which handles its own system transactions and
                // returns false for anything else.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Sending side used when the callback lives in another process; it holds the remote binder
         * and turns each method into a transaction.
         */
        private static class Proxy implements IARCallback {
            private final android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void OnXRGlassStateChanged(int state, String pkgName, int value) throws android.os.RemoteException {
                // The parcel comes from a pool; finally recycles it even when transact throws, so
                // a failed call does not keep it.
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(state);
                    _data.writeString(pkgName);
                    _data.writeInt(value);
                    // FLAG_ONEWAY with a null reply makes transact return once the call is queued,
                    // so a slow client cannot stall the sender. Exceptions the client throws are
                    // not reported back. One-way calls to the same binder are delivered one at a
                    // time, in sending order.
                    mRemote.transact(Stub.TRANSACTION_OnXRGlassStateChanged, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void OnRevBroadcastMessage(int msgId, int msg) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(msgId);
                    _data.writeInt(msg);
                    mRemote.transact(Stub.TRANSACTION_OnRevBroadcastMessage, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void OnScanStatus(int status) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(status);
                    mRemote.transact(Stub.TRANSACTION_OnScanStatus, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void OnDeviceFound(String deviceName, String address) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Both strings may be null; writeString and readString carry null through
                    // unchanged.
                    _data.writeString(deviceName);
                    _data.writeString(address);
                    mRemote.transact(Stub.TRANSACTION_OnDeviceFound, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void OnDeviceStatus(int status, String deviceName, String address) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(status);
                    _data.writeString(deviceName);
                    _data.writeString(address);
                    mRemote.transact(Stub.TRANSACTION_OnDeviceStatus, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void OnXRGlassMode(int mode) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    mRemote.transact(Stub.TRANSACTION_OnXRGlassMode, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }

        /**
         * Each code is FIRST_CALL_TRANSACTION plus the method's position, for example
         * OnDeviceFound = 1 + 3 = 4. Proxy and onTransact must share this numbering, so inserting
         * a method shifts every later code.
         */
        static final int TRANSACTION_OnXRGlassStateChanged = android.os.IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_OnRevBroadcastMessage = android.os.IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_OnScanStatus = android.os.IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_OnDeviceFound = android.os.IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_OnDeviceStatus = android.os.IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_OnXRGlassMode = android.os.IBinder.FIRST_CALL_TRANSACTION + 5;
    }

    /**
     * Under Binder, each method declared here may throw RemoteException when the transaction
     * cannot be delivered, for example after the receiving process has died.
     */
    void OnXRGlassStateChanged(int state, String pkgName, int value) throws android.os.RemoteException;

    void OnRevBroadcastMessage(int msgId, int msg) throws android.os.RemoteException;

    void OnScanStatus(int status) throws android.os.RemoteException;

    void OnDeviceFound(String deviceName, String address) throws android.os.RemoteException;

    void OnDeviceStatus(int status, String deviceName, String address) throws android.os.RemoteException;

    void OnXRGlassMode(int mode) throws android.os.RemoteException;
}
