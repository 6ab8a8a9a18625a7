package app.bookmark.viewmodel;

import android.app.Application;
import android.content.Context;

import com.alvolor.all.language.speech.text.translator.database.AppDataBase;

public final class BookmarkViewModel extends x.o.a {
    public AppDataBase database;
    public Context appContext;

    public BookmarkViewModel(Application application) {
        super(application);
        a0.o.b.d.e(application, "application");
        Context applicationContext = application.getApplicationContext();
        this.appContext = applicationContext;
        // The database is fetched once, at construction. Actions read this field and treat null as
        // nothing to do.
        this.database = AppDataBase.getInstance(this.appContext);
    }
}
