package app.download.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * Loads {@link Drawable}s from a package's {@code Resources} for a resource id or a
 * type/name pair given in the path of a {@link Uri} whose authority is the package name.
 */
public class AndroidResourceDecoder implements ResourceDecoder {

  public final Context context;

  public AndroidResourceDecoder(Context context) {
    this.context = context.getApplicationContext();
  }
  @Override
  @Nullable
  public Resource decode(@NonNull Object model, int width, int height, @NonNull Options decodeOptions) {
    return decodeUri((Uri) model);
  }
  @Override
  public boolean handles(@NonNull Object uri, @NonNull Options decodeOptions) {
    return StringHelper.getString("").equals(((Uri) uri).getScheme());
  }


  @Nullable
  public Resource decodeUri(@NonNull Uri uri) {
    Integer resId;
    List<String> segments = uri.getPathSegments();
    int segmentSize = segments.size();
    if (segmentSize == 2) {
      String packageName = uri.getAuthority();
      String type = segments.get(0);
      String name = segments.get(1);
      // get id from name in specify resources.
      resId = context.getResources().getIdentifier(name, type, packageName);
    } else if (segments.size() == 1) {
      try {
        // the single path segment is the resource id itself.
        resId = Integer.valueOf(segments.get(0));
      } catch (NumberFormatException e) {
        resId = null;
      }
    } else {
      resId = null;
    }

    // We couldn't parse a valid Identifier from the Uri.
    if (resId == null) {
      throw new IllegalArgumentException(UiStringHelper.appendDecodedUriAndBuild("", new StringBuilder(),uri));
    }

    if (resId == 0) {
      throw new IllegalArgumentException(UiStringHelper.appendDecodedUriAndBuild("", new StringBuilder(), uri));
    }

    String packageName = uri.getAuthority();
    Context targetContext;
    if (packageName.equals(context.getPackageName())) {
      targetContext = context;
    } else {
      try {
        // get context of the specified package.
        targetContext = context.createPackageContext(packageName, 0 /* flags */);
      } catch (PackageManager.NameNotFoundException e) {
        throw new IllegalArgumentException(UiStringHelper.appendDecodedUriAndBuild("", new StringBuilder(),uri), e);
      }
    }

    Drawable drawable = DrawableLoader.loadDrawable(context, targetContext, resId, null);

    return drawable != null ? new DrawableResource2(drawable) : null;
  }
}
