package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

/**
 * Stand-in for ML Kit's TextRecognizer (ML Kit cannot run off a phone): process reads the image's
 * text with Tesseract (see TextRecognition) and completes the returned Task with it.
 */
public interface TextRecognizer {
    Task<Text> process(InputImage image);
}
