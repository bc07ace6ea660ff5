/*
 * Defines the blocking Binder protocol through which a client drives ARService. Its thirty-two
 * calls cover callback registration, virtual controller input, device scanning and connection,
 * screen and head-tracker locks, glass mode and display queries, shared memory, backlight, and
 * entering and leaving AR. Proxy writes the interface token and the arguments into a Parcel,
 * blocks in transact, reads any exception the service reported, then reads the return value. On
 * the service side, Stub.onTransact checks the token, reads the arguments in the same order, calls
 * the implementation, and writes a no-exception header followed by any result. Events flow back
 * later through the IARCallback binders that registerCallback hands over.
 */
package com.daltavia.ar;

/**
 * Binder interface of ARService, as AIDL would generate it from IARServiceApi.aidl (the .aidl file
 * was not part of the sources). ARService implements Stub; ARClient calls it through asInterface.
 */
public interface IARServiceApi extends android.os.IInterface {

    /** Local-side IPC implementation stub class. */
    abstract class Stub extends android.os.Binder implements IARServiceApi {
        /**
         * Token that starts every request and that onTransact verifies; it is also the reply to
         * INTERFACE_TRANSACTION, so client and service must be built with the same string.
         */
        private static final String DESCRIPTOR = "com.daltavia.ar.IARServiceApi";

        public Stub() {
            // Lets asInterface, called inside the service's own process, hand back the
            // implementation itself instead of a Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /** Casts an IBinder object into an IARServiceApi interface, generating a proxy if needed. */
        public static IARServiceApi asInterface(android.os.IBinder obj) {
            // A null binder yields null, so a caller must check the result before calling any
            // method on it.
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // Local binder: calls go straight to the implementation on the caller's thread, and no
            // parceling takes place.
            if (iin instanceof IARServiceApi) {
                return (IARServiceApi) iin;
            }
            // Remote binder: each method on the returned Proxy turns into a blocking transaction
            // on obj.
            return new Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            // The Stub is its own Binder, so this object is what gets sent to clients and what
            // they transact against.
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws android.os.RemoteException {
            // Only user call codes carry the token, since system transactions such as
            // INTERFACE_TRANSACTION are sent without one. enforceInterface throws
            // SecurityException when the incoming token differs from DESCRIPTOR.
            if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            // Answers the framework's descriptor query without calling any service method.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Each case reads arguments in the order its Proxy method wrote them and calls the
            // implementation. For remote callers this runs on a Binder thread, so implementations
            // can run alongside one another and alongside the service's main thread.
            switch (code) {
                case TRANSACTION_registerCallback: {
                    // The callback arrives as a strong binder and becomes an IARCallback through
                    // asInterface: a Proxy when the client is in another process, or null when the
                    // client sent null.
                    registerCallback(IARCallback.Stub.asInterface(data.readStrongBinder()));
                    // Every handled case writes this header. Proxy.readException consumes it
                    // before reading any result, so in methods with a result it must come before
                    // the result.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterCallback: {
                    // For a remote client asInterface builds a new Proxy on every call, so this
                    // object is not the one registerCallback received; only their asBinder values
                    // can be compared to match the two.
                    unregisterCallback(IARCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_SendVirtualControllerPos: {
                    // Read order matches the write order in Proxy: action as an int, then x and y
                    // as floats.
                    SendVirtualControllerPos(data.readInt(), data.readFloat(), data.readFloat());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_SendVirtualControllerKey: {
                    // Two ints, action then keyCode.
                    SendVirtualControllerKey(data.readInt(), data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getGlassBundle: {
                    // readTypedObject first reads a presence flag, so a null Intent from the
                    // client reaches getGlassBundle as null instead of failing.
                    android.os.Bundle _result = getGlassBundle(data.readTypedObject(android.content.Intent.CREATOR));
                    reply.writeNoException();
                    // writeTypedObject also writes the presence flag, so a null Bundle result
                    // reaches the client as null. PARCELABLE_WRITE_RETURN_VALUE marks the object
                    // as a return value for parcelables that act on that flag.
                    reply.writeTypedObject(_result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_RecenterSensor: {
                    // No arguments are read; the reply holds only the exception header.
                    RecenterSensor();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_sendParameterI: {
                    // Two ints, paramID then value.
                    sendParameterI(data.readInt(), data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_StartScan: {
                    // Booleans travel as ints: true is written as 1 and false as 0, and the Proxy
                    // treats any non-zero value as true.
                    boolean _result = StartScan(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_StopScan: {
                    boolean _result = StopScan();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_Connect: {
                    // mac may be null; readString passes null through, so the implementation sees
                    // null rather than an empty string.
                    boolean _result = Connect(data.readString());
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_Disconnect: {
                    boolean _result = Disconnect(data.readString());
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_IsScanning: {
                    boolean _result = IsScanning();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_GetConnectedInfo: {
                    // writeStringArray writes the length and then each element. A null array is
                    // sent as length -1, and Proxy.createStringArray turns that back into null.
                    String[] _result = GetConnectedInfo();
                    reply.writeNoException();
                    reply.writeStringArray(_result);
                    return true;
                }
                case TRANSACTION_broadcastMessage: {
                    // Takes what and value as two ints and returns nothing but the exception
                    // header.
                    broadcastMessage(data.readInt(), data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_LockScreen: {
                    // The lock and unlock calls carry no data; IsLockScreen and IsLockHeadTracker
                    // read the state back.
                    LockScreen();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_UnLockScreen: {
                    UnLockScreen();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_LockHeadTracker: {
                    LockHeadTracker();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_UnLockHeadTracker: {
                    UnLockHeadTracker();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_IsLockScreen: {
                    boolean _result = IsLockScreen();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_IsLockHeadTracker: {
                    boolean _result = IsLockHeadTracker();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_GetGlassDisplayId: {
                    // Int results are written as they are, so any value the implementation
                    // returns, negative ones included, reaches the client unchanged.
                    int _result = GetGlassDisplayId();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_SetControlSize: {
                    // Two floats in the order size1, size2.
                    SetControlSize(data.readFloat(), data.readFloat());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_SetGlassMode: {
                    // The mode int is passed through without any check here; GetGlassMode returns
                    // an int in the same form.
                    SetGlassMode(data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_GetGlassMode: {
                    int _result = GetGlassMode();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_acquireMemory: {
                    // acquireMemory is given the id and returns a ParcelFileDescriptor, which may
                    // be null.
                    android.os.ParcelFileDescriptor _result = acquireMemory(data.readInt());
                    reply.writeNoException();
                    // With PARCELABLE_WRITE_RETURN_VALUE a ParcelFileDescriptor closes its own
                    // descriptor once written, so the service's copy is released after the reply
                    // is built and the client receives its own duplicate through Binder.
                    reply.writeTypedObject(_result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_SetHandPos: {
                    SetHandPos(data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_GetHandPos: {
                    int _result = GetHandPos();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_GetXRGlassState: {
                    int _result = GetXRGlassState();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_EnterAR: {
                    // EnterAR and ExitAR report their outcome as ints encoded the same way as the
                    // other boolean results.
                    boolean _result = EnterAR();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_SetXRGlassBackLight: {
                    SetXRGlassBackLight(data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_ExitAR: {
                    boolean _result = ExitAR();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_ReleaseUSB: {
                    // No arguments and no result; only the exception header is written back.
                    ReleaseUSB();
                    reply.writeNoException();
                    return true;
                }
                default:
                    // Unknown codes go to Binder, which handles system transactions and returns
                    // false for the rest.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Used when the service lives in another process; each method follows the same steps:
         * obtain, write, transact, read the exception, read the result, recycle.
         */
        private static class Proxy implements IARServiceApi {
            private final android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void registerCallback(IARCallback cb) throws android.os.RemoteException {
                // Two pooled parcels: one for the request and one for the reply that the service
                // fills in.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    // Must be written first, because onTransact checks it before reading any
                    // argument.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // writeStrongInterface writes cb.asBinder(), or null when cb is null. The
                    // service then holds a reference to the client's binder and can call it in
                    // later events.
                    _data.writeStrongInterface(cb);
                    // Flags 0 make the call synchronous: the calling thread blocks until the
                    // service's onTransact returns, so a slow implementation stalls the caller.
                    mRemote.transact(Stub.TRANSACTION_registerCallback, _data, _reply, 0);
                    // Rethrows in the caller any exception the service wrote into the reply
                    // instead of the no-exception header, before any result is read.
                    _reply.readException();
                } finally {
                    // Runs even when transact or readException throws, so both parcels go back to
                    // the pool on every path.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unregisterCallback(IARCallback cb) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The binder sent here is the same one registerCallback sent when the caller
                    // passes the same callback object.
                    _data.writeStrongInterface(cb);
                    mRemote.transact(Stub.TRANSACTION_unregisterCallback, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void SendVirtualControllerPos(int action, float x, float y) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Write order (int, float, float) must match the reads in onTransact.
                    _data.writeInt(action);
                    _data.writeFloat(x);
                    _data.writeFloat(y);
                    mRemote.transact(Stub.TRANSACTION_SendVirtualControllerPos, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void SendVirtualControllerKey(int action, int keyCode) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // action first, then keyCode.
                    _data.writeInt(action);
                    _data.writeInt(keyCode);
                    mRemote.transact(Stub.TRANSACTION_SendVirtualControllerKey, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public android.os.Bundle getGlassBundle(android.content.Intent intent) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 0 writes the Intent plainly; writeTypedObject puts a presence flag
                    // first, so a null intent is allowed.
                    _data.writeTypedObject(intent, 0);
                    mRemote.transact(Stub.TRANSACTION_getGlassBundle, _data, _reply, 0);
                    _reply.readException();
                    // The result is read only after readException has confirmed the call
                    // succeeded; the Bundle may be null.
                    return _reply.readTypedObject(android.os.Bundle.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void RecenterSensor() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A request carrying just the token; the call still blocks until the service
                    // has finished.
                    mRemote.transact(Stub.TRANSACTION_RecenterSensor, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void sendParameterI(int paramID, int value) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // paramID first, then value, matching the two reads in onTransact.
                    _data.writeInt(paramID);
                    _data.writeInt(value);
                    mRemote.transact(Stub.TRANSACTION_sendParameterI, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean StartScan(int timeout) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The timeout int is sent as is; this code applies no unit and no bounds
                    // check.
                    _data.writeInt(timeout);
                    mRemote.transact(Stub.TRANSACTION_StartScan, _data, _reply, 0);
                    _reply.readException();
                    // For example, a reply int of 1 gives true and 0 gives false; any non-zero
                    // value counts as true.
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean StopScan() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_StopScan, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean Connect(String mac) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null mac is sent as a null string and not as an empty one.
                    _data.writeString(mac);
                    mRemote.transact(Stub.TRANSACTION_Connect, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean Disconnect(String mac) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Same encoding as Connect: one string, then a boolean read back as an int.
                    _data.writeString(mac);
                    mRemote.transact(Stub.TRANSACTION_Disconnect, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean IsScanning() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_IsScanning, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String[] GetConnectedInfo() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_GetConnectedInfo, _data, _reply, 0);
                    _reply.readException();
                    // Returns null when the service wrote a null array (length -1); otherwise it
                    // returns a new array of the sent length.
                    return _reply.createStringArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void broadcastMessage(int what, int value) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(what);
                    _data.writeInt(value);
                    // Blocking, like the other calls here: it returns only after the service's
                    // broadcastMessage has run.
                    mRemote.transact(Stub.TRANSACTION_broadcastMessage, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void LockScreen() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Carries only the token; the lock state can be checked afterwards with
                    // IsLockScreen.
                    mRemote.transact(Stub.TRANSACTION_LockScreen, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void UnLockScreen() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_UnLockScreen, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void LockHeadTracker() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_LockHeadTracker, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void UnLockHeadTracker() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_UnLockHeadTracker, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean IsLockScreen() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_IsLockScreen, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean IsLockHeadTracker() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_IsLockHeadTracker, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int GetGlassDisplayId() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_GetGlassDisplayId, _data, _reply, 0);
                    _reply.readException();
                    // The int comes back exactly as the service wrote it.
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void SetControlSize(float size1, float size2) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // size1 then size2, matching the read order in onTransact.
                    _data.writeFloat(size1);
                    _data.writeFloat(size2);
                    mRemote.transact(Stub.TRANSACTION_SetControlSize, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void SetGlassMode(int mode) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The mode is sent as a plain int, with no check on this side.
                    _data.writeInt(mode);
                    mRemote.transact(Stub.TRANSACTION_SetGlassMode, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int GetGlassMode() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_GetGlassMode, _data, _reply, 0);
                    _reply.readException();
                    // Returns the int the service wrote, with no mapping on this side.
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public android.os.ParcelFileDescriptor acquireMemory(int id) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(id);
                    // The id is sent as a plain int.
                    mRemote.transact(Stub.TRANSACTION_acquireMemory, _data, _reply, 0);
                    _reply.readException();
                    // The descriptor that comes back belongs to this process and may be null; the
                    // caller has to close it, or it stays open.
                    return _reply.readTypedObject(android.os.ParcelFileDescriptor.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void SetHandPos(int pos) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(pos);
                    mRemote.transact(Stub.TRANSACTION_SetHandPos, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int GetHandPos() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_GetHandPos, _data, _reply, 0);
                    _reply.readException();
                    // The int result comes back exactly as the service wrote it.
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int GetXRGlassState() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_GetXRGlassState, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean EnterAR() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // No arguments; the boolean comes back as an int, and any non-zero value means
                    // true.
                    mRemote.transact(Stub.TRANSACTION_EnterAR, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void SetXRGlassBackLight(int value) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(value);
                    // The value is forwarded as a plain int, with no range check on this side.
                    mRemote.transact(Stub.TRANSACTION_SetXRGlassBackLight, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean ExitAR() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_ExitAR, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void ReleaseUSB() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Carries only the token; the call returns after the service's ReleaseUSB has
                    // finished or has thrown.
                    mRemote.transact(Stub.TRANSACTION_ReleaseUSB, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Each code is FIRST_CALL_TRANSACTION plus the method's position, for example ReleaseUSB =
         * 1 + 31 = 32. Codes must stay at or below LAST_CALL_TRANSACTION to pass the token check,
         * and inserting a method shifts every later code, so client and service must be rebuilt
         * together.
         */
        static final int TRANSACTION_registerCallback = android.os.IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_unregisterCallback = android.os.IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_SendVirtualControllerPos = android.os.IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_SendVirtualControllerKey = android.os.IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_getGlassBundle = android.os.IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_RecenterSensor = android.os.IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_sendParameterI = android.os.IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_StartScan = android.os.IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_StopScan = android.os.IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_Connect = android.os.IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_Disconnect = android.os.IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_IsScanning = android.os.IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_GetConnectedInfo = android.os.IBinder.FIRST_CALL_TRANSACTION + 12;
        static final int TRANSACTION_broadcastMessage = android.os.IBinder.FIRST_CALL_TRANSACTION + 13;
        static final int TRANSACTION_LockScreen = android.os.IBinder.FIRST_CALL_TRANSACTION + 14;
        static final int TRANSACTION_UnLockScreen = android.os.IBinder.FIRST_CALL_TRANSACTION + 15;
        static final int TRANSACTION_LockHeadTracker = android.os.IBinder.FIRST_CALL_TRANSACTION + 16;
        static final int TRANSACTION_UnLockHeadTracker = android.os.IBinder.FIRST_CALL_TRANSACTION + 17;
        static final int TRANSACTION_IsLockScreen = android.os.IBinder.FIRST_CALL_TRANSACTION + 18;
        static final int TRANSACTION_IsLockHeadTracker = android.os.IBinder.FIRST_CALL_TRANSACTION + 19;
        static final int TRANSACTION_GetGlassDisplayId = android.os.IBinder.FIRST_CALL_TRANSACTION + 20;
        static final int TRANSACTION_SetControlSize = android.os.IBinder.FIRST_CALL_TRANSACTION + 21;
        static final int TRANSACTION_SetGlassMode = android.os.IBinder.FIRST_CALL_TRANSACTION + 22;
        static final int TRANSACTION_GetGlassMode = android.os.IBinder.FIRST_CALL_TRANSACTION + 23;
        static final int TRANSACTION_acquireMemory = android.os.IBinder.FIRST_CALL_TRANSACTION + 24;
        static final int TRANSACTION_SetHandPos = android.os.IBinder.FIRST_CALL_TRANSACTION + 25;
        static final int TRANSACTION_GetHandPos = android.os.IBinder.FIRST_CALL_TRANSACTION + 26;
        static final int TRANSACTION_GetXRGlassState = android.os.IBinder.FIRST_CALL_TRANSACTION + 27;
        static final int TRANSACTION_EnterAR = android.os.IBinder.FIRST_CALL_TRANSACTION + 28;
        static final int TRANSACTION_SetXRGlassBackLight = android.os.IBinder.FIRST_CALL_TRANSACTION + 29;
        static final int TRANSACTION_ExitAR = android.os.IBinder.FIRST_CALL_TRANSACTION + 30;
        static final int TRANSACTION_ReleaseUSB = android.os.IBinder.FIRST_CALL_TRANSACTION + 31;
    }

    /**
     * The service receives cb's binder, which lets it deliver IARCallback events until
     * unregisterCallback is called.
     */
    void registerCallback(IARCallback cb) throws android.os.RemoteException;

    /**
     * The callback arrives as a different Proxy object than at registration; only its binder
     * matches the registered one.
     */
    void unregisterCallback(IARCallback cb) throws android.os.RemoteException;

    void SendVirtualControllerPos(int action, float x, float y) throws android.os.RemoteException;

    void SendVirtualControllerKey(int action, int keyCode) throws android.os.RemoteException;

    /**
     * Both the intent argument and the returned Bundle may be null, since both are carried as
     * typed objects with a presence flag.
     */
    android.os.Bundle getGlassBundle(android.content.Intent intent) throws android.os.RemoteException;

    void RecenterSensor() throws android.os.RemoteException;

    void sendParameterI(int paramID, int value) throws android.os.RemoteException;

    /**
     * Like every boolean here, the result crosses the process boundary as an int.
     */
    boolean StartScan(int timeout) throws android.os.RemoteException;

    boolean StopScan() throws android.os.RemoteException;

    boolean Connect(String mac) throws android.os.RemoteException;

    boolean Disconnect(String mac) throws android.os.RemoteException;

    boolean IsScanning() throws android.os.RemoteException;

    /**
     * May return null; the Parcel encoding keeps null apart from an empty array.
     */
    String[] GetConnectedInfo() throws android.os.RemoteException;

    void broadcastMessage(int what, int value) throws android.os.RemoteException;

    void LockScreen() throws android.os.RemoteException;

    void UnLockScreen() throws android.os.RemoteException;

    void LockHeadTracker() throws android.os.RemoteException;

    void UnLockHeadTracker() throws android.os.RemoteException;

    boolean IsLockScreen() throws android.os.RemoteException;

    boolean IsLockHeadTracker() throws android.os.RemoteException;

    int GetGlassDisplayId() throws android.os.RemoteException;

    void SetControlSize(float size1, float size2) throws android.os.RemoteException;

    void SetGlassMode(int mode) throws android.os.RemoteException;

    int GetGlassMode() throws android.os.RemoteException;

    /**
     * A remote caller receives its own descriptor, which it must close when done.
     */
    android.os.ParcelFileDescriptor acquireMemory(int id) throws android.os.RemoteException;

    void SetHandPos(int pos) throws android.os.RemoteException;

    int GetHandPos() throws android.os.RemoteException;

    int GetXRGlassState() throws android.os.RemoteException;

    boolean EnterAR() throws android.os.RemoteException;

    void SetXRGlassBackLight(int value) throws android.os.RemoteException;

    boolean ExitAR() throws android.os.RemoteException;

    /**
     * Like every method in this interface, it can throw RemoteException when the service process
     * is gone or the transaction fails.
     */
    void ReleaseUSB() throws android.os.RemoteException;
}
