// Stand-in for the Support Library's FileProvider, which no registry serves: gives a file's
// content URI by the paths that the manifest gives its provider.
package android.support.v4.content;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.net.Uri;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.File;
import java.io.IOException;

public class FileProvider {
    public static Uri getUriForFile(Context context, String authority, File file) {
        PackageManager pm = context.getPackageManager();
        try (XmlResourceParser paths = pm.resolveContentProvider(authority, PackageManager.GET_META_DATA)
                .loadXmlMetaData(pm, "android.support.FILE_PROVIDER_PATHS")) {
            String path = file.getCanonicalPath();
            for (int event; (event = paths.next()) != XmlPullParser.END_DOCUMENT; ) {
                // Only external-files-path entries are read here, unlike the library's
                // FileProvider, which also maps files-path, cache-path, external-path and other
                // tags.
                if (event != XmlPullParser.START_TAG || !"external-files-path".equals(paths.getName())) continue;
                String root = new File(context.getExternalFilesDir(null), paths.getAttributeValue(null, "path"))
                        .getCanonicalPath() + "/";
                // The first matching root wins here, while the library picks the longest one.
                if (path.startsWith(root)) return Uri.parse("content://" + authority + "/"
                        + Uri.encode(paths.getAttributeValue(null, "name")) + "/" + Uri.encode(path.substring(root.length()), "/"));
            }
        } catch (IOException | XmlPullParserException e) {
            throw new IllegalArgumentException(e);
        }
        throw new IllegalArgumentException("No root holds " + file);
    }
}
