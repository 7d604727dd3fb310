package f4;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The advertising-id service: c reads the id, g the limit-ad-tracking flag, o0 sends a flag.
 */
public interface f_2 extends IInterface {
    String c() throws RemoteException;

    boolean g() throws RemoteException;

    boolean o0(boolean enabled) throws RemoteException;
}
