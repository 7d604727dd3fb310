/*
 * Base for a Binder client proxy. It keeps the remote IBinder, builds request parcels that begin
 * with a fixed interface token, and sends synchronous transactions whose replies it checks for
 * remote exceptions.
 */
package f4;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class a_2 implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    // The descriptor argument is ignored; the interface token is fixed.
    protected a_2(IBinder binder, String descriptor) {
        this.remote = binder;
        this.descriptor = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
    }

    /**
     * Every request must start from this parcel so the remote side can check the token.
     */
    protected final Parcel H() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    /**
     * Flags of 0 make the call wait for the reply. The request parcel is always recycled, and the
     * caller owns the returned reply and must recycle it.
     */
    protected final Parcel w0(int code, Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.remote.transact(code, parcel, obtain, 0);
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }
}
