/*
 * Rebuilds a ConnectionTelemetryConfiguration from a SafeParcel-encoded Parcel. It reads the
 * object header to learn where the object ends, then loops over tagged fields, storing each known
 * field id into a local and skipping the rest, and finally checks the read position and passes the
 * locals to the constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Creates {@link ConnectionTelemetryConfiguration} from {@link Parcel}. */
public final class TelemetryConfigurationCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Holds the parcel position where this object ends, which bounds the loop below.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults of null, false or 0.
        RootTelemetryConfiguration rootTelemetryConfig = null;

        int[] serverIds = null;

        int[] clientIds = null;

        boolean shouldSend = false;

        boolean minReportedAllowed = false;

        int pairIndex = 0;

        while (parcel.dataPosition() < validateObjectHeader) {
            int id = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(id);
            // Ids do not follow constructor order: id 5 is the int and id 6 the second array.
            switch (fieldId) {
                case 0x01:
                    rootTelemetryConfig = SafeParcelReader.createParcelable(parcel, id, RootTelemetryConfiguration.CREATOR);
                    continue;
                case 0x02:
                    shouldSend = SafeParcelReader.readBoolean(parcel, id);
                    continue;
                case 0x03:
                    minReportedAllowed = SafeParcelReader.readBoolean(parcel, id);
                    continue;
                case 0x04:
                    serverIds = SafeParcelReader.createIntArray(parcel, id);
                    continue;
                case 0x05:
                    pairIndex = SafeParcelReader.readInt(parcel, id);
                    continue;
                case 0x06:
                    clientIds = SafeParcelReader.createIntArray(parcel, id);
                    continue;
                default:
                    // Unknown ids are skipped by their length, so parcels carrying extra fields
                    // still parse.
                    SafeParcelReader.skipUnknownField(parcel, id);
            }
        }
        // Throws a parse exception unless reading stopped exactly at the end position.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new ConnectionTelemetryConfiguration(
                rootTelemetryConfig,
                shouldSend,
                minReportedAllowed,
                serverIds,
                pairIndex,
                clientIds);
    }

    @Override
    public final Object[] newArray(int size) {
        // Required by Parcelable.Creator to build typed arrays.
        return new ConnectionTelemetryConfiguration[size];
    }
}
