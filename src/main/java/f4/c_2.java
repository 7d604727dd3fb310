package f4;

import android.os.Parcel;

public final class c_2 {
    /**
     * A boolean travels as the int 1 or 0.
     */
    public static void a(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    public static boolean b(Parcel parcel) {
        return parcel.readInt() != 0;
    }
}
