// Stand-in for the support library's FileProvider, which the registry does not serve: it gives
// content URIs for files under the external-cache-path roots of its paths resource
// (meta-data android.support.FILE_PROVIDER_PATHS) and serves those files to a receiving app.
package android.support.v4.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileProvider extends ContentProvider {

    public static Uri getUriForFile(Context context, String authority, File file) {
        try {
            String path = file.getCanonicalPath();
            for (Map.Entry<String, File> root : getRoots(context, authority).entrySet()) {
                String rootPath = root.getValue().getCanonicalPath();
                if (path.startsWith(rootPath + "/")) {
                    return new Uri.Builder().scheme("content").authority(authority)
                            .appendPath(root.getKey())
                            .appendEncodedPath(Uri.encode(path.substring(rootPath.length() + 1), "/"))
                            .build();
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
        throw new IllegalArgumentException("Failed to find configured root that contains " + file);
    }

    // name -> folder of each root in the provider's paths resource
    private static Map<String, File> getRoots(Context context, String authority) throws Exception {
        PackageManager pm = context.getPackageManager();
        ProviderInfo info = pm.resolveContentProvider(authority, PackageManager.GET_META_DATA);
        XmlResourceParser parser = info.loadXmlMetaData(pm, "android.support.FILE_PROVIDER_PATHS");
        Map<String, File> roots = new HashMap<>();
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            // Only external-cache-path roots are read here; the support library's FileProvider
            // also maps files-path, cache-path and external-path.
            if (parser.getEventType() == XmlPullParser.START_TAG && "external-cache-path".equals(parser.getName())) {
                String path = parser.getAttributeValue(null, "path");
                roots.put(parser.getAttributeValue(null, "name"),
                        new File(context.getExternalCacheDir(), path == null ? "" : path));
            }
        }
        return roots;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        List<String> segments = uri.getPathSegments();
        File file;
        try {
            file = new File(getRoots(getContext(), uri.getAuthority()).get(segments.get(0)),
                    TextUtils.join("/", segments.subList(1, segments.size())));
        } catch (Exception e) {
            throw new FileNotFoundException(uri.toString());
        }
        // only files inside a root are served
        getUriForFile(getContext(), uri.getAuthority(), file);
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The support library returns a cursor holding the file's display name and size; this stub
        // returns null.
        return null;
    }

    @Override
    public String getType(Uri uri) {
        // The support library gives a MIME type taken from the file extension; this stub gives
        // null.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The support library throws UnsupportedOperationException for insert and update; this
        // stub returns null and 0.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // The support library deletes the file; this stub deletes nothing.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
