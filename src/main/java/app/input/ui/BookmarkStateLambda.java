package app.input.ui;

import android.widget.ImageView;

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.activities.input.UserInputActivity;

import app.input.viewmodel.coroutines.InputViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BookmarkStateLambda extends Lambda implements Function1 {
    public final UserInputActivity activity;

    public BookmarkStateLambda(UserInputActivity userInputActivity, String firstText, String secondText, String thirdText) {
        super(1);
        this.activity = userInputActivity;
    }

    @Override
    public Object invoke(Object obj) {
        boolean isBookmarked = (Boolean) obj;
        // Stores the reported bookmark state in isBookmarked so that a later star click toggles from
        // this value.
        this.activity.isBookmarked = isBookmarked;
        InputViewModel translationViewModel = this.activity.getTranslationViewModel();
        UserInputActivity userInputActivity = this.activity;
        boolean currentState = userInputActivity.isBookmarked;
        ImageView imageView = (ImageView) userInputActivity._$_findCachedViewById(R.id.iv_bookmark_star_detail);
        // The star is tinted after the flag is stored, so the icon always matches isBookmarked.
        translationViewModel.tintStarIcon(userInputActivity, currentState, imageView);
        return Unit.INSTANCE;
    }
}
