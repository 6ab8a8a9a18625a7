/*
 * Receives a boolean from a one-argument callback, stores it as the favorite flag of the wrapped
 * history item, then saves that item to history through the camera screen.
 */
package app.base.listeners;

import kotlin.jvm.functions.Function1;

import com.alvolor.all.language.speech.text.translator.activities.CameraTranslation;

import app.database.model.HistoryItem;
import app.utils.LanguageUtils;

public final class CameraFlagCallback implements Function1 {
    public final CameraTranslation camera;
    public final HistoryItem item;

    public CameraFlagCallback(CameraTranslation cameraTranslation, HistoryItem historyItem) {
        this.camera = cameraTranslation;
        this.item = historyItem;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException if the callback passes anything other than a Boolean.
        this.item.isFavorite = (Boolean) obj;
        LanguageUtils.addToHistory(this.camera, this.item);
        return null;
    }
}
