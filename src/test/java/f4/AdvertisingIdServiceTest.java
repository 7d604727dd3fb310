/*
 * Drives a proxy over a Binder stub that stands in for the remote service, so every proxy call
 * makes a real Parcel round trip under Robolectric. The stub holds one flag that the test reads
 * through the proxy and also checks directly on the stub.
 */
package f4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A caller of the advertising-id proxy over a Binder that plays the service.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvertisingIdServiceTest {
    private static final String TOKEN = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";

    static class Service extends Binder {
        boolean limited = true;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Throws if the caller wrote a different interface descriptor, so a proxy that writes
            // the wrong one fails here.
            data.enforceInterface(TOKEN);
            reply.writeNoException();
            if (code == 1) {
                reply.writeString("id-42");
            } else if (code == 6) {
                c_2.a(reply, limited);
            } else if (code == 2) {
                // Code 2 is the only branch that changes the flag; it stores the sent value and
                // echoes it back in the reply.
                limited = c_2.b(data);
                c_2.a(reply, limited);
            } else {
                return false;
            }
            return true;
        }
    }

    @Test
    public void readsTheIdAndTheFlagAndSendsAFlag() throws Exception {
        Service service = new Service();
        d_2 proxy = new d_2(service);
        assertEquals("id-42", proxy.c());
        assertTrue(proxy.g());
        assertFalse(proxy.o0(false));
        assertFalse(service.limited);
        assertTrue(proxy.o0(true));
        assertTrue(proxy.g());
    }
}
