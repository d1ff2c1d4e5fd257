// Stand-in for a vendor device-id reader of the device-id SDK: holds the context that the caller queries through.
package device.probe;

import android.content.Context;
import android.database.Cursor;

public final class CursorReader {
    public final Context context;

    public CursorReader(Context context) {
        this.context = context;
    }

    /** The first column of the cursor's first row, or null when there is none. */
    public static String readFirstString(Cursor cursor) {
        if (cursor == null || !cursor.moveToFirst() || cursor.getColumnCount() == 0) {
            return null;
        }
        return cursor.getString(0);
    }
}
