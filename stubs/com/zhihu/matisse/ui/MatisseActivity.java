// Stand-in for Matisse's MatisseActivity: a screenless step that hands the SelectionSpec on to
// Android's own picker (with the camera offered beside it when capture is on), copies what was
// picked into the app's cache, and returns the files (at most maxSelectable) as paths and URIs.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.internal.utils.MediaStoreCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class MatisseActivity extends Activity {

    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    private static final String STATE_PHOTO_PATH = "photo_path";
    private static final int REQUEST_PICK = 1;

    private String mPhotoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mPhotoPath = savedInstanceState.getString(STATE_PHOTO_PATH);
            return;
        }
        SelectionSpec spec = SelectionSpec.getInstance();
        List<String> mimeTypes = new ArrayList<>();
        for (MimeType mimeType : spec.mimeTypeSet) {
            mimeTypes.add(mimeType.mimeTypeName);
        }
        Intent launch = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toArray(new String[0]))
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, spec.maxSelectable > 1);
        if (spec.capture && spec.captureStrategy != null) {
            MediaStoreCompat mediaStoreCompat = new MediaStoreCompat(this);
            mediaStoreCompat.setCaptureStrategy(spec.captureStrategy);
            Intent camera = mediaStoreCompat.captureIntent();
            mPhotoPath = mediaStoreCompat.getCurrentPhotoPath();
            launch = Intent.createChooser(launch, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        }
        try {
            startActivityForResult(launch, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_PHOTO_PATH, mPhotoPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        List<Uri> picked = new ArrayList<>();
        ClipData clipData = data == null ? null : data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                picked.add(clipData.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            picked.add(data.getData());
        }
        ArrayList<Uri> uris = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        if (picked.isEmpty() && mPhotoPath != null && new File(mPhotoPath).length() > 0) {
            // The shot is returned here as a file: URI, whereas Matisse returns the shot's
            // FileProvider content URI.
            uris.add(Uri.fromFile(new File(mPhotoPath)));
            paths.add(mPhotoPath);
        }
        int max = SelectionSpec.getInstance().maxSelectable;
        // Picks past maxSelectable are dropped without notice, and a pick that fails to copy is
        // skipped; in Matisse, the picker's own grid stops the user at maxSelectable instead.
        for (int i = 0; i < picked.size() && paths.size() < max; i++) {
            try {
                paths.add(copyToCache(picked.get(i), i));
                uris.add(picked.get(i));
            } catch (IOException ignored) {
            }
        }
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, uris)
                .putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, paths));
        finish();
    }

    private String copyToCache(Uri uri, int index) throws IOException {
        String mime = getContentResolver().getType(uri);
        String extension = mime == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
        File dir = new File(getCacheDir(), "matisse");
        dir.mkdirs();
        File file = new File(dir, "PICK_" + System.currentTimeMillis() + "_" + index + (extension != null ? "." + extension : ""));
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return file.getAbsolutePath();
    }
}
