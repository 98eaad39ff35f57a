/*
 * Rebuilds a zzei object from a Parcel in the SafeParcelable format. The object header gives the
 * position where this object's data ends, and the loop reads one field header at a time,
 * dispatching on its field id to the matching typed reader. Ids other than 1 to 6 and 8 are
 * skipped, so a parcel may carry fields this reader does not know. Fields absent from the parcel
 * keep their starting values, null or 1, before everything is passed to the zzei constructor.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.location.zzeg;
import com.google.android.gms.internal.location.zzei;

public final class UpdateRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Holds the end position of this object's data, not a field count; the loop and
        // ensureAtEnd both compare against it.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        IBinder iBinder = null;
        IBinder iBinder2 = null;
        IBinder iBinder3 = null;
        PendingIntent pendingIntent = null;
        zzeg data = null;
        // Field 1 defaults to 1 when the parcel omits it.
        int i = 1;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    data = SafeParcelReader.createParcelable(parcel, readHeader, zzeg.CREATOR);
                    break;
                case 3:
                    iBinder = SafeParcelReader.readIBinder(parcel, readHeader);
                    break;
                case 4:
                    pendingIntent = SafeParcelReader.createParcelable(parcel, readHeader, PendingIntent.CREATOR);
                    break;
                case 5:
                    iBinder2 = SafeParcelReader.readIBinder(parcel, readHeader);
                    break;
                case 6:
                    iBinder3 = SafeParcelReader.readIBinder(parcel, readHeader);
                    break;
                case 8:
                    str = SafeParcelReader.createString(parcel, readHeader);
                    break;
                default:
                    // Skipping uses the size in the field header, keeping the read position
                    // aligned for the next field.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Checks that reading stopped exactly at the end position, so a field that consumed too
        // many bytes fails here rather than silently.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // Constructor order differs from field id order: ids 1, 2, 3, 5, 4, 6, 8, so iBinder2 (id
        // 5) comes before pendingIntent (id 4).
        return new zzei(i, data, iBinder, iBinder2, pendingIntent, iBinder3, str);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of the given size holding only nulls, typed as zzei for Parcel's array
        // reading.
        return new zzei[i];
    }
}
