/*
 * Builds an Intent for a fixed action, adding FLAG_ACTIVITY_NEW_TASK so it can be started from a
 * non-activity context, plus two more numeric flags.
 */
package app.download.core;

import android.content.Context;
import android.content.Intent;

public class ShareIntentBuilder extends IntentTask {

    @Override
    public Intent buildIntent() {
        Intent intent = new Intent(StringHelper.getString(""));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(1073741824);
        intent.addFlags(8388608);
        return intent;
    }

    public ShareIntentBuilder(Context context) {
        super(context, null, null);
    }
}
