/*
 * Defines a Binder interface that carries MessageAidl objects between processes. A Stub subclass
 * receives calls in onTransact and dispatches them to its own implementations, while asInterface
 * hands callers either that local object or a Proxy that packs arguments into a Parcel, transacts,
 * and unpacks the reply. Both sides must share the descriptor string, the three transaction codes
 * and the convention that a nullable MessageAidl is preceded by an int flag, 1 for present and 0
 * for null. setMessageAidlImpl passes a WebViewMessage binder across, so the receiving side can
 * later call back into the sender.
 */
package com.fennotor.base.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface WebViewMessage extends IInterface {

    void setMessage(MessageAidl message) throws RemoteException;

    void setMessageAidlImpl(WebViewMessage messageAidlImpl) throws RemoteException;

    MessageAidl getMessage(int what) throws RemoteException;

    abstract class Stub extends Binder implements WebViewMessage {
        /**
         * Interface token that Proxy writes first and onTransact checks with enforceInterface; if
         * the two sides disagree, every call fails that check.
         */
        private static final String DESCRIPTOR = "com.fennotor.base.aidl.WebViewMessage";

        /**
         * Codes are numbered from FIRST_CALL_TRANSACTION in declaration order; Proxy and
         * onTransact must use the same numbers or calls reach the wrong method.
         */
        static final int TRANSACTION_setMessage = (Binder.FIRST_CALL_TRANSACTION);
        static final int TRANSACTION_setMessageAidlImpl = (Binder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_getMessage = (Binder.FIRST_CALL_TRANSACTION + 2);

        public Stub() {
            // Registers this object under DESCRIPTOR so queryLocalInterface in asInterface finds
            // it when caller and service share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the object itself when it lives in this process (no
         * parceling), and otherwise a Proxy that transacts with the remote binder.
         */
        public static WebViewMessage asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof WebViewMessage))) {
                return ((WebViewMessage) iin);
            }
            return new WebViewMessage.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the framework's descriptor query with DESCRIPTOR.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_setMessage: {
                    // Reads the caller's interface token and throws if it differs from DESCRIPTOR,
                    // before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    MessageAidl _arg0;
                    // The leading int says whether a MessageAidl follows; 0 delivers null to
                    // setMessage.
                    if ((0 != data.readInt())) {
                        _arg0 = MessageAidl.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.setMessage(_arg0);
                    // Marks success so the caller's readException returns normally.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setMessageAidlImpl: {
                    data.enforceInterface(DESCRIPTOR);
                    WebViewMessage _arg0;
                    // A null binder becomes null; a binder from this process becomes the local
                    // object; any other becomes a Proxy.
                    _arg0 = WebViewMessage.Stub.asInterface(data.readStrongBinder());
                    this.setMessageAidlImpl(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getMessage: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    MessageAidl _result = this.getMessage(_arg0);
                    reply.writeNoException();
                    // The reply follows the same flag convention as arguments: 1 then the fields,
                    // or just 0 for a null result.
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                default: {
                    // Codes not handled here fall through to Binder's default handling, which
                    // answers unknown codes with false.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements WebViewMessage {
            /**
             * The remote binder that every call transacts on and that asBinder returns.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void setMessage(MessageAidl message) throws RemoteException {
                // Both parcels come from the pool and are recycled in finally, so they are
                // returned even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if ((message != null)) {
                        data.writeInt(1);
                        message.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Flags 0 make this a synchronous call that blocks until the other side has
                    // replied.
                    mRemote.transact(Stub.TRANSACTION_setMessage, data, reply, 0);
                    // Rethrows on this side any exception the stub recorded in the reply.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setMessageAidlImpl(WebViewMessage messageAidlImpl) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Sends the callback's binder, or a null binder when the argument is null; the
                    // stub turns it back into a WebViewMessage with asInterface.
                    data.writeStrongBinder((((messageAidlImpl != null)) ? (messageAidlImpl.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_setMessageAidlImpl, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public MessageAidl getMessage(int what) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                MessageAidl _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(what);
                    mRemote.transact(Stub.TRANSACTION_getMessage, data, reply, 0);
                    reply.readException();
                    // Reads must follow the stub's writes in order: exception header, presence
                    // flag, then the MessageAidl fields.
                    if ((0 != reply.readInt())) {
                        _result = MessageAidl.CREATOR.createFromParcel(reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }
        }
    }
}
