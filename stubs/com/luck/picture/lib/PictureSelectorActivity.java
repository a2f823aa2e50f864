// Stand-in for PictureSelector 2.2.x PictureSelectorActivity: a screenless step that hands on to
// Android's own picker (with the camera offered beside it) or straight to the camera, copies what
// was picked into the picker's cache folder, crops images to the asked ratio (centred), compresses
// them, and returns the preselected items plus the new ones (at most maxSelectNum) in the result.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.luck.picture.lib.compress.Luban;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectorActivity extends Activity {

    static final String MIME_TYPE = "mime_type";
    static final String CAMERA_ONLY = "camera_only";
    static final String OFFER_CAMERA = "offer_camera";
    static final String MAX_SELECT = "max_select";
    static final String MULTIPLE = "multiple";
    static final String IMAGE_SUFFIX = "image_suffix";
    static final String CAMERA_PATH = "camera_path";
    static final String CROP = "crop";
    static final String ASPECT_X = "aspect_x";
    static final String ASPECT_Y = "aspect_y";
    static final String COMPRESS = "compress";
    static final String COMPRESS_PATH = "compress_path";
    static final String COMPRESS_IGNORE_KB = "compress_ignore_kb";
    static final String QUALITY = "quality";
    static final String GIF = "gif";
    static final String PRESELECTED = "preselected";
    static final String VIDEO_QUALITY = "video_quality";
    static final String VIDEO_MAX_SECOND = "video_max_second";
    static final String VIDEO_MIN_SECOND = "video_min_second";
    static final String RECORD_SECOND = "record_second";
    private static final String STATE_CAMERA_FILE = "camera_file";
    private static final int REQUEST_PICK = 1;

    private File mCameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            String cameraFile = savedInstanceState.getString(STATE_CAMERA_FILE);
            mCameraFile = cameraFile == null ? null : new File(cameraFile);
            return;
        }
        Intent config = getIntent();
        int mimeType = config.getIntExtra(MIME_TYPE, PictureMimeType.ofAll());
        boolean cameraOnly = config.getBooleanExtra(CAMERA_ONLY, false);
        Intent camera = cameraOnly || config.getBooleanExtra(OFFER_CAMERA, false) ? cameraIntent(config, mimeType) : null;
        Intent launch = camera;
        if (!cameraOnly) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*");
            pick.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes(mimeType, config.getBooleanExtra(GIF, true)));
            // The system picker has no count limit, so this only asks for multi-pick; the maximum
            // is enforced later by trimming the result.
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.getBooleanExtra(MULTIPLE, false) && config.getIntExtra(MAX_SELECT, 9) > 1);
            launch = pick;
            if (camera != null) {
                launch = Intent.createChooser(pick, null);
                launch.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
            }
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
        if (mCameraFile != null) {
            outState.putString(STATE_CAMERA_FILE, mCameraFile.getPath());
        }
    }

    private static String[] mimeTypes(int mimeType, boolean gif) {
        String[] images = gif ? new String[]{"image/*"} : new String[]{"image/jpeg", "image/png", "image/webp", "image/bmp"};
        if (mimeType == PictureMimeType.ofImage()) {
            return images;
        }
        if (mimeType == PictureMimeType.ofVideo()) {
            return new String[]{"video/*"};
        }
        if (mimeType == PictureMimeType.ofAudio()) {
            return new String[]{"audio/*"};
        }
        String[] all = new String[images.length + 1];
        System.arraycopy(images, 0, all, 0, images.length);
        all[images.length] = "video/*";
        return all;
    }

    private Intent cameraIntent(Intent config, int mimeType) {
        boolean video = mimeType == PictureMimeType.ofVideo();
        String suffix = video ? ".mp4" : config.getStringExtra(IMAGE_SUFFIX) != null ? config.getStringExtra(IMAGE_SUFFIX) : ".jpg";
        String cameraPath = config.getStringExtra(CAMERA_PATH);
        File dir = cameraPath != null ? new File(Environment.getExternalStorageDirectory(), cameraPath) : null;
        if (dir == null || (!dir.mkdirs() && !dir.isDirectory())) {
            dir = PictureFileUtils.getCacheDir(this);
        }
        mCameraFile = new File(dir, (video ? "VID_" : "IMG_") + System.currentTimeMillis() + suffix);
        Intent intent = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile(this, mCameraFile));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (video) {
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, config.getIntExtra(RECORD_SECOND, 60));
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, config.getIntExtra(VIDEO_QUALITY, 1));
        }
        return intent;
    }

    static Uri uriForFile(Context context, File file) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS);
            if (info.providers != null) {
                for (ProviderInfo provider : info.providers) {
                    try {
                        return FileProvider.getUriForFile(context, provider.authority, file);
                    } catch (RuntimeException ignored) {
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return Uri.fromFile(file);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Intent config = getIntent();
        List<LocalMedia> result = new ArrayList<>();
        List<LocalMedia> preselected = (List<LocalMedia>) config.getSerializableExtra(PRESELECTED);
        if (preselected != null) {
            result.addAll(preselected);
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data == null ? null : data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        if (uris.isEmpty() && mCameraFile != null && mCameraFile.length() > 0) {
            addMedia(result, mCameraFile, URLConnection.guessContentTypeFromName(mCameraFile.getName()));
        }
        for (Uri uri : uris) {
            String mime = getContentResolver().getType(uri);
            try {
                addMedia(result, copyToCache(uri, mime, result.size()), mime);
            } catch (IOException ignored) {
            }
        }
        // The preselected items come first, so trimming drops new picks first: with 8 preselected,
        // 3 new and a maximum of 9, the last 2 new items are removed, whereas PictureSelector
        // stops further ticks at the maximum.
        int max = config.getIntExtra(MAX_SELECT, 9);
        while (result.size() > max) {
            result.remove(result.size() - 1);
        }
        setResult(RESULT_OK, new Intent().putExtra(PictureSelector.EXTRA_RESULT_SELECTION, (Serializable) result));
        finish();
    }

    private File copyToCache(Uri uri, String mime, int index) throws IOException {
        String extension = mime == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
        File file = new File(PictureFileUtils.getCacheDir(this),
                "PICK_" + System.currentTimeMillis() + "_" + index + (extension != null ? "." + extension : ""));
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
        return file;
    }

    private void addMedia(List<LocalMedia> result, File file, String mime) {
        Intent config = getIntent();
        String pictureType = mime != null ? mime : "image/jpeg";
        int kind = PictureMimeType.isPictureType(pictureType);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setPictureType(pictureType);
        media.setMimeType(kind);
        if (kind != PictureMimeType.ofImage()) {
            media.setDuration(duration(file));
            long seconds = media.getDuration() / 1000;
            int maxSecond = config.getIntExtra(VIDEO_MAX_SECOND, 0);
            // Videos outside the length limits are dropped silently after the pick, unlike
            // PictureSelector, which leaves them out of its grid in the first place.
            if (kind == PictureMimeType.ofVideo() && (seconds < config.getIntExtra(VIDEO_MIN_SECOND, 0) || (maxSecond > 0 && seconds > maxSecond))) {
                return;
            }
            result.add(media);
            return;
        }
        int quality = config.getIntExtra(QUALITY, 90);
        int aspectX = config.getIntExtra(ASPECT_X, 0);
        int aspectY = config.getIntExtra(ASPECT_Y, 0);
        // The crop is fixed and centred, with no screen to move or resize it, unlike
        // PictureSelector's UCrop step.
        if (config.getBooleanExtra(CROP, false) && aspectX > 0 && aspectY > 0) {
            File cut = cropToRatio(file, aspectX, aspectY, quality);
            if (cut != null) {
                media.setCut(true);
                media.setCutPath(cut.getPath());
            }
        }
        if (config.getBooleanExtra(COMPRESS, false)) {
            String compressPath = config.getStringExtra(COMPRESS_PATH);
            File dir = compressPath != null ? new File(compressPath) : PictureFileUtils.getCacheDir(this);
            try {
                File compressed = Luban.compress(new File(media.isCut() ? media.getCutPath() : media.getPath()), dir,
                        config.getIntExtra(COMPRESS_IGNORE_KB, 100), quality);
                media.setCompressed(true);
                media.setCompressPath(compressed.getPath());
            } catch (IOException ignored) {
            }
        }
        result.add(media);
    }

    private static long duration(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getPath());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private File cropToRatio(File source, int aspectX, int aspectY, int quality) {
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath());
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int cropWidth = width;
        int cropHeight = (int) ((long) width * aspectY / aspectX);
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = (int) ((long) height * aspectX / aspectY);
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
        File target = new File(PictureFileUtils.getCacheDir(this), "CUT_" + System.currentTimeMillis() + "_" + source.getName().hashCode() + ".jpg");
        try (OutputStream out = new FileOutputStream(target)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, quality, out);
            return target;
        } catch (IOException e) {
            return null;
        } finally {
            bitmap.recycle();
        }
    }
}
