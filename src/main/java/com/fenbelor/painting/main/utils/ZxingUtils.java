package com.fenbelor.painting.main.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * QR codes with ZXing, error correction H so a logo may cover the middle.
 */
public class ZxingUtils {

    private static final int SIZE_DP = 200;

    /**
     * @return a square QR code of {@code content} with {@code logo} (may be null) scaled into the
     * middle on a white frame, or null when the content is empty or cannot be encoded.
     */
    public static Bitmap createQRImage(Context context, String content, Bitmap logo) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        int size = Math.max(DisplayUtil.dip2px(context, SIZE_DP), 200);
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        if (logo != null && logo.getWidth() > 0 && logo.getHeight() > 0) {
            drawLogo(pixels, width, height, logo);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Writes the logo, scaled to a fifth of the code's width, into the middle of the pixels over a
     * white frame. Done on the pixel array (nearest neighbour, alpha blended over white).
     */
    private static void drawLogo(int[] pixels, int width, int height, Bitmap logo) {
        int logoSize = Math.min(width, height) / 5;
        int frame = Math.max(2, logoSize / 10);
        int left = (width - logoSize) / 2;
        int top = (height - logoSize) / 2;
        for (int y = top - frame; y < top + logoSize + frame; y++) {
            for (int x = left - frame; x < left + logoSize + frame; x++) {
                pixels[y * width + x] = Color.WHITE;
            }
        }
        int lw = logo.getWidth();
        int lh = logo.getHeight();
        int[] logoPixels = new int[lw * lh];
        logo.getPixels(logoPixels, 0, lw, 0, 0, lw, lh);
        for (int y = 0; y < logoSize; y++) {
            for (int x = 0; x < logoSize; x++) {
                int src = logoPixels[(y * lh / logoSize) * lw + (x * lw / logoSize)];
                int a = Color.alpha(src);
                int r = (Color.red(src) * a + 255 * (255 - a)) / 255;
                int g = (Color.green(src) * a + 255 * (255 - a)) / 255;
                int b = (Color.blue(src) * a + 255 * (255 - a)) / 255;
                pixels[(top + y) * width + left + x] = Color.rgb(r, g, b);
            }
        }
    }
}
