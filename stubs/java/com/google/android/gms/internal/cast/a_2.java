// Stands in for the binder proxy base of Play services under its minified name (the int tells merged classes apart):
// hands on to play-services-base's proxy base and opens its one-way call to the calls that use the proxy.
package com.google.android.gms.internal.cast;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public class a_2 extends com.google.android.gms.internal.base.zaa {
    public a_2(IBinder remote, String descriptor, int classId) {
        super(remote, descriptor);
    }

    /** Sends the value to the remote side as one one-way call under the proxy's descriptor. */
    public final void sendOneway(Parcelable value) throws RemoteException {
        Parcel data = zaa();
        value.writeToParcel(data, 0);
        zad(IBinder.FIRST_CALL_TRANSACTION, data);
    }
}
