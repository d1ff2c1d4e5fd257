/*
 * Writes a downscaled, recompressed copy of an image file into the app's cache. compressToCache
 * copies the settings fields, makes sure the directory exists and takes the output name from
 * fileName or else the source's base name. It then decodes the source within maxWidth by maxHeight
 * and compresses it with format and quality. The path is returned even when the output file could
 * not be opened.
 */
package app.download.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapFileWriter {
    public Context context;
    public String cacheDir;


    public float maxWidth = 720;       // 最大宽度
    public float maxHeight = 960;      // 最大高度
    public Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG; // 压缩格式
    public Bitmap.Config config = Bitmap.Config.ARGB_8888; // 图片格式
    public int quality = 80;            // 图片质量
    public String fileName;            // 图片文件名

    public BitmapFileWriter(Context context, Options options) {
        this.context = context;
        cacheDir =  UiStringHelper.appendStringAndDecodedBuild(new StringBuilder().append(context.getCacheDir().getPath()), File.pathSeparator, "");
    }

    public File compressToCache(File originalFile) {
        String outputFilePath;
        FileOutputStream fos = null;
        File outputFile;

        Context ctx = context;
        Uri originalUri = Uri.fromFile(originalFile);
        float maxWid = maxWidth;
        float maxHt = maxHeight;
        Bitmap.CompressFormat fmt = format;
        Bitmap.Config imgConfig = config;
        int imgQuality = quality;
        String temporaryCacheDir = cacheDir;
        String originalFileName = fileName;
        // The enum name in lower case, for example JPEG becomes jpeg, serves as the file
        // extension.
        String formatName = fmt.name().toLowerCase();

        // 创建缓存目录
        File rawOutputDir = new File(temporaryCacheDir);
        if (!rawOutputDir.exists()) {
            rawOutputDir.mkdirs();
        }

        String uriPath = null;
        if (TextUtils.isEmpty(uriPath)) {
            uriPath = "";
        }

        // 如果文件名为空, 则使用原始文件名
        if (TextUtils.isEmpty(originalFileName)) {
            StringBuilder builder = UiStringHelper.newBuilderWithString(uriPath);
            String primaryFileName = UriUtils.getFileName(ctx, originalUri);
            // Only the text before the last match of the delimiter is kept; with no match the
            // whole name is used, and the suffix is dropped either way.
            int splitIndex = primaryFileName.lastIndexOf(StringHelper.getString(""));
            String baseName = "";
            String suffix = "";
            if (splitIndex != -1) {
                baseName = primaryFileName.substring(0, splitIndex);
                suffix = primaryFileName.substring(splitIndex);
            } else {
                baseName = primaryFileName;
            }
            String[] fileNameParts = {baseName, suffix};
            builder.append(fileNameParts[0]);
            originalFileName = builder.toString();
        }

        // An existing file at this path is overwritten by the stream opened below.
        outputFilePath = rawOutputDir.getAbsolutePath() + File.separator + originalFileName + StringHelper.getString("") + formatName;

        try {
            fos = new FileOutputStream(outputFilePath);
            // Decoding starts only after the output stream has opened, and it is bounded by maxWid
            // and maxHt.
            Bitmap scaledBitmap = AdUtils.decodeScaledBitmap(ctx, originalUri, maxWid, maxHt, imgConfig);
            scaledBitmap.compress(fmt, imgQuality, fos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed on every path, and a failure while closing is swallowed so the
            // path is still returned.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    // 忽略关闭流时的异常
                }
            }
        }

        outputFile = new File(outputFilePath);
        return outputFile;
    }


}
