package app.base.listeners;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;

import com.alvolor.all.language.speech.text.translator.activities.CameraTranslation;

/**
 * Turns a photo the camera took into an upright Bitmap off the UI thread and hands it to
 * CameraTranslation.fetchImageFromSource on the UI thread; the camera's preview, stopped by the
 * shot, is started again. A photo that cannot be decoded ends in CameraRetryRunnable.
 */
public final class PictureProcessingTask implements Runnable {
    public final CameraTranslation activity;
    public final byte[] jpeg;
    public final Camera camera;

    public PictureProcessingTask(CameraTranslation cameraTranslation, byte[] jpeg, Camera camera) {
        this.activity = cameraTranslation;
        this.jpeg = jpeg;
        this.camera = camera;
    }

    @Override
    public final void run() {
        Bitmap picture = jpeg == null ? null : BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        if (picture == null) {
            activity.runOnUiThread(new CameraRetryRunnable(activity));
            return;
        }
        // The sensor's image is turned by the camera's mounting angle; the preview shows it upright.
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(CameraTranslation.CAMERA_ID, info);
        Matrix matrix = new Matrix();
        matrix.postRotate(info.orientation);
        Bitmap upright = Bitmap.createBitmap(picture, 0, 0, picture.getWidth(), picture.getHeight(), matrix, true);
        ImageFetchCallback callback = new ImageFetchCallback(activity);
        activity.runOnUiThread(() -> callback.invoke(upright));
        new CameraRefreshRunnable(activity).run();
    }
}
