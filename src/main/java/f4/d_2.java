/*
 * Client proxy that sends three fixed transactions through the a_2 base: code 1 returns a string,
 * code 6 returns a boolean, and code 2 sends one boolean and returns a boolean.
 */
package f4;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class d_2 extends a_2 implements f_2 {
    d_2(IBinder binder) {
        super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final String c() throws RemoteException {
        // The request parcel is recycled inside w0, so only the reply needs recycling here.
        Parcel reply = w0(1, H());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final boolean g() throws RemoteException {
        Parcel reply = w0(6, H());
        boolean readBoolean = c_2.b(reply);
        reply.recycle();
        return readBoolean;
    }

    @Override
    public final boolean o0(boolean enabled) throws RemoteException {
        Parcel data = H();
        // The argument is written after the interface token that H has already added.
        c_2.a(data, enabled);
        Parcel reply = w0(2, data);
        boolean readBoolean = c_2.b(reply);
        reply.recycle();
        return readBoolean;
    }
}
