/*
 * Wraps one animation call in a Runnable so it can be posted. The icon is read from the service
 * when run executes, not when the task is built.
 */
package app.overlay;

import app.utils.AnimationHelper;

import com.alvolor.all.language.speech.text.translator.services.TouchTranslatorService;

/**
 * Runs AnimationHelper's zoom animation on moreIcon. moreIcon must already be created.
 */
public final class MoreIconZoomTask implements Runnable {
        public final TouchTranslatorService service;

        public MoreIconZoomTask(TouchTranslatorService service) {
            this.service = service;
        }

        @Override
        public final void run() {
            AnimationHelper.startZoomAnimation(this.service, this.service.moreIcon);
        }
    }
