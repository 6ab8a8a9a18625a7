package com.google.mlkit.vision.text;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.vision.common.InputImage;

import net.sourceforge.tess4j.Tesseract;
import net.sourceforge.tess4j.TesseractException;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for ML Kit's TextRecognition (ML Kit cannot run off a phone). Its client hands the
 * image to Tesseract (tess4j with Debian's tesseract-ocr and its English data) on a background
 * thread, so the text is really read from the image, and completes a real play-services Task with
 * it. Tesseract puts an empty line between blocks; each block becomes a Text.TextBlock. Tesseract
 * does not tell languages apart: it reads with the English data only, so every block it reads is
 * reported in "en", the language of that data. An image with no text gives no blocks.
 */
public class TextRecognition {
    private static final String TESSDATA = "/usr/share/tesseract-ocr/5/tessdata";
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "text-recognition");
        thread.setDaemon(true);
        return thread;
    });

    private TextRecognition() {
    }

    public static TextRecognizer getClient() {
        return image -> {
            TaskCompletionSource<Text> result = new TaskCompletionSource<>();
            EXECUTOR.execute(() -> {
                try {
                    result.setResult(read(image));
                } catch (Exception e) {
                    result.setException(e);
                }
            });
            return result.getTask();
        };
    }

    private static Text read(InputImage image) throws TesseractException {
        Bitmap bitmap = image.getBitmapInternal();
        if (image.getRotationDegrees() != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(image.getRotationDegrees());
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BufferedImage picture = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        picture.setRGB(0, 0, width, height, pixels, 0, width);

        Tesseract tesseract = new Tesseract();
        tesseract.setDatapath(TESSDATA);
        tesseract.setLanguage("eng");
        List<Text.TextBlock> blocks = new ArrayList<>();
        for (String block : tesseract.doOCR(picture).split("\\n\\s*\\n")) {
            if (!block.trim().isEmpty()) {
                blocks.add(new Text.TextBlock(block.trim(), "en"));
            }
        }
        return new Text(blocks);
    }
}
