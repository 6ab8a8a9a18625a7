package app.conversation.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.lifecycle.AndroidViewModel;

import app.utils.PrefsHelper;

import com.alvolor.all.language.speech.text.translator.database.ConversationDataBase;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Built from the application context, so holding prefs and the database does not tie the model to
 * an activity.
 */
public final class ConversationViewModel extends AndroidViewModel {

   public PrefsHelper preferences;
   public Context context;
   public ConversationDataBase database;
   public ConversationViewModel(Application application) {
      super(application);
      Intrinsics.checkNotNullParameter(application, "application");
      Context appContext = application.getApplicationContext();
      this.context = appContext;
      this.preferences = PrefsHelper.getInstance(this.context);
      // The database may be null; the delete step checks for that and skips the work.
      this.database = ConversationDataBase.getInstance(this.context);
   }

   public final String getSrcLangName() {
      PrefsHelper prefs = this.preferences;
      String value;
      if(prefs != null) {
         value = prefs.prefs.getString("src_lang_name", "");
      } else {
         value = null;
      }

      Intrinsics.checkNotNull(value);
      // An empty stored value yields "English". Otherwise the stored string is returned unchanged.
      return StringsKt.trim((CharSequence) value).toString().length() == 0?"English":value;
   }

   public final String getSrcLangCode() {
      PrefsHelper prefs = this.preferences;
      String value;
      if(prefs != null) {
         value = prefs.prefs.getString("src_lang_code", "");
      } else {
         value = null;
      }

      Intrinsics.checkNotNull(value);
      // The code default "en" goes with the name default "English".
      return StringsKt.trim((CharSequence) value).toString().length() == 0?"en":value;
   }

   public final String getSrcCountryCode() {
      PrefsHelper prefs = this.preferences;
      String value;
      if(prefs != null) {
         value = prefs.prefs.getString("src_country_code", "");
      } else {
         value = null;
      }

      Intrinsics.checkNotNull(value);
      // The country default "US" is also what loadFlag turns into the flag file name.
      return StringsKt.trim((CharSequence) value).toString().length() == 0?"US":value;
   }

   public final String getTarLangName() {
      PrefsHelper prefs = this.preferences;
      String value;
      if(prefs != null) {
         value = prefs.prefs.getString("tar_lang_name", "");
      } else {
         value = null;
      }

      Intrinsics.checkNotNull(value);
      // Falls back to the same defaults as the source side, so a fresh install translates English
      // to English.
      return StringsKt.trim((CharSequence) value).toString().length() == 0?"English":value;
   }

   public final String getTarLangCode() {
      PrefsHelper prefs = this.preferences;
      String value;
      if(prefs != null) {
         value = prefs.prefs.getString("tar_lang_code", "");
      } else {
         value = null;
      }

      Intrinsics.checkNotNull(value);
      return StringsKt.trim((CharSequence) value).toString().length() == 0?"en":value;
   }

   public final String getTarCountryCode() {
      PrefsHelper prefs = this.preferences;
      String value;
      if(prefs != null) {
         value = prefs.prefs.getString("tar_country_code", "");
      } else {
         value = null;
      }

      Intrinsics.checkNotNull(value);
      return StringsKt.trim((CharSequence) value).toString().length() == 0?"US":value;
   }

   /**
    * Each key is written separately; a null prefs skips all three writes.
    */
   public final void setSrcLanguage(String srcLang, String srcCode, String srcCountry) {
      PrefsHelper prefs = this.preferences;
      if(prefs != null) {
         prefs.putString2("src_lang_name", srcLang);
      }

      prefs = this.preferences;
      if(prefs != null) {
         prefs.putString2("src_lang_code", srcCode);
      }

      prefs = this.preferences;
      if(prefs != null) {
         prefs.putString2("src_country_code", srcCountry);
      }
   }

   /**
    * Unlike the source setter, this also updates the clipboard target keys.
    */
   public final void setTarLanguage(String tarLang, String tarCode, String tarCountry) {
      PrefsHelper prefs = this.preferences;
      if(prefs != null) {
         prefs.putString2("tar_lang_name", tarLang);
      }

      prefs = this.preferences;
      if(prefs != null) {
         prefs.putString2("tar_lang_code", tarCode);
      }

      prefs = this.preferences;
      if(prefs != null) {
         prefs.putString2("tar_country_code", tarCountry);
      }

      prefs = this.preferences;
      if(prefs != null) {
         // Only the name and code are copied to the clipboard keys; the country code is not.
         prefs.putString2("clip_board_tar_lang", tarLang);
      }

      prefs = this.preferences;
      if(prefs != null) {
         prefs.putString2("clip_board_tar_code", tarCode);
      }

   }

   /**
    * Returns false for a package that is not installed. Otherwise it returns the app's enabled
    * flag.
    */
   public final boolean isPackageEnabled(Activity activity, String packageName) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(packageName, "packageName");
      PackageManager pm = activity.getPackageManager();
      boolean enabled = false;
      try {
         // Flag 1 is GET_ACTIVITIES. The result is unused; the call only makes a missing package
         // throw before the enabled check.
         pm.getPackageInfo(packageName, 1);
         enabled = pm.getApplicationInfo(packageName, 0).enabled;
      } catch (PackageManager.NameNotFoundException e) {
         e.printStackTrace();
      }

      return enabled;
   }
}
