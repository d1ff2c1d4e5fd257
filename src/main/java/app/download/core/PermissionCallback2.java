/*
 * Receives the outcome of a permission request; implementers must handle grants, while denials are
 * ignored unless overridden.
 */
package app.download.core;

import androidx.annotation.NonNull;

import java.util.List;

public interface PermissionCallback2
{

    void onPermissionsGranted( @NonNull List<String> permissions  , boolean perDefault );


    default void onPermissionsDenied( @NonNull List<String> perms  , boolean requestFail )
    {
    }
}
