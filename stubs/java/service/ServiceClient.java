// Stands in for Play services' GmsClient, whose real one connects only to the signed Play services app: binds the
// service by its start action with the request extras, takes a binder with the service's descriptor and wraps it.
package service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;

import client.ClientConfig;

import com.google.android.gms.common.Feature;

import connection.ConnectionListener;

public abstract class ServiceClient implements ServiceConnection {
    public static final String SERVICE_PACKAGE = "com.google.android.gms";
    public final Context context;
    public final Looper looper;
    public final int serviceId;
    public final ClientConfig config;
    public final ConnectionListener connectedListener;
    public final ConnectionListener failedListener;
    public IInterface service;

    public ServiceClient(Context context, Looper looper, int serviceId, ClientConfig config, ConnectionListener connectedListener, ConnectionListener failedListener) {
        this.context = context;
        this.looper = looper;
        this.serviceId = serviceId;
        this.config = config;
        this.connectedListener = connectedListener;
        this.failedListener = failedListener;
    }

    public abstract int minApkVersion();

    public abstract IInterface asInterface(IBinder iBinder);

    public abstract Feature[] apiFeatures();

    public abstract Bundle serviceRequestExtras();

    public abstract String serviceDescriptor();

    public abstract String startServiceAction();

    public abstract boolean usesTelemetry();

    /**
     * GmsClient first checks that the installed Play services meet minApkVersion. This connect
     * never reads minApkVersion or usesTelemetry: it binds at once and reports failure only when
     * bindService returns false.
     */
    public final void connect() {
        Intent intent = new Intent(startServiceAction()).setPackage(SERVICE_PACKAGE).putExtras(serviceRequestExtras());
        if (!context.bindService(intent, this, Context.BIND_AUTO_CREATE)) {
            failedListener.onConnectionFailed();
        }
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        try {
            if (binder != null && serviceDescriptor().equals(binder.getInterfaceDescriptor())) {
                service = asInterface(binder);
                connectedListener.onConnected();
                return;
            }
        } catch (RemoteException ignored) {
            // a dead binder fails the connection like a wrong one
        }
        failedListener.onConnectionFailed();
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        service = null;
        failedListener.onConnectionFailed();
    }
}
