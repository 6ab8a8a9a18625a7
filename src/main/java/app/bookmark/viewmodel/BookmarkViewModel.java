/*
 * Holds the application context and the AppDataBase instance obtained from it when the view model
 * is built. BookmarkUpdateAction reads the public database field and checks it for null before
 * using it.
 */
package app.bookmark.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import com.alvolor.all.language.speech.text.translator.database.AppDataBase;
import kotlin.jvm.internal.Intrinsics;

public final class BookmarkViewModel extends AndroidViewModel {
    public AppDataBase database;
    public Context appContext;

    public BookmarkViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Context applicationContext = application.getApplicationContext();
        this.appContext = applicationContext;
        this.database = AppDataBase.getInstance(this.appContext);
    }
}
