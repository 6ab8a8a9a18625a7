/*
 * Backs the conversation screen by reading and writing the chosen source and target languages in
 * preferences, and by storing, listing and deleting conversation rows through the database. The
 * six getters fall back to "English", "en" and "US" when a key is missing or blank, and
 * insertConversation uses them to fill in a new row from whichever side spoke. Database work is
 * launched on the IO dispatcher and the method returns at once, so results reach callers only
 * through the block arguments.
 */
package app.conversation.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.lifecycle.AndroidViewModel;

import app.utils.PrefsHelper;

import com.alvolor.all.language.speech.text.translator.activities.conversation.ConversationActivity;
import com.alvolor.all.language.speech.text.translator.database.ConversationDataBase;
import com.alvolor.all.language.speech.text.translator.models.ConversationModel;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ConversationViewModel extends AndroidViewModel {

   /**
    * Set in the constructor, yet every accessor checks it for null. When it is null the getters
    * throw at checkNotNull instead of falling back, and the setters silently skip the write.
    */
   public PrefsHelper preferences;
   public Context context;
   public ConversationDataBase database;
   public ConversationViewModel(Application application) {
      super(application);
      Intrinsics.checkNotNullParameter(application, "application");
      Context appContext = application.getApplicationContext();
      this.context = appContext;
      this.preferences = PrefsHelper.getInstance(this.context);
      // Both helpers are given the application context rather than an activity's.
      this.database = ConversationDataBase.getInstance(this.context);
   }

   public final String getSrcLangName() {
      PrefsHelper prefs = this.preferences;
      String value;
      if(prefs != null) {
         // A missing key yields "" here, which then takes the default below.
         value = prefs.prefs.getString("src_lang_name", "");
      } else {
         value = null;
      }

      Intrinsics.checkNotNull(value);
      // Blank means empty after trimming, so "" or "   " returns "English". " French " comes back
      // with its spaces kept, because only the test uses the trimmed copy.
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
      // The country code chosen here, "US" when blank, is stored on new rows and later used by the
      // adapter to pick a flag.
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
      // The target getters use the same fallbacks as the source ones, so with nothing stored both
      // sides read as English, en and US.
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

   public final void setSrcLanguage(String srcLang, String srcCode, String srcCountry) {
      PrefsHelper prefs = this.preferences;
      if(prefs != null) {
         prefs.putString("src_lang_name", srcLang);
      }

      prefs = this.preferences;
      if(prefs != null) {
         prefs.putString("src_lang_code", srcCode);
      }

      prefs = this.preferences;
      if(prefs != null) {
         prefs.putString("src_country_code", srcCountry);
      }
   }

   /**
    * Besides the three tar_ keys, this also writes the name and code under clip_board_tar_lang and
    * clip_board_tar_code, so those two keys follow every target change made here.
    */
   public final void setTarLanguage(String tarLang, String tarCode, String tarCountry) {
      PrefsHelper prefs = this.preferences;
      if(prefs != null) {
         prefs.putString("tar_lang_name", tarLang);
      }

      prefs = this.preferences;
      if(prefs != null) {
         prefs.putString("tar_lang_code", tarCode);
      }

      prefs = this.preferences;
      if(prefs != null) {
         prefs.putString("tar_country_code", tarCountry);
      }

      prefs = this.preferences;
      if(prefs != null) {
         prefs.putString("clip_board_tar_lang", tarLang);
      }

      prefs = this.preferences;
      if(prefs != null) {
         prefs.putString("clip_board_tar_code", tarCode);
      }

   }

   /**
    * Returns false both when the package is not installed, because the NameNotFoundException is
    * caught and logged, and when it is installed but disabled.
    */
   public final boolean isPackageEnabled(Activity activity, String packageName) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(packageName, "packageName");
      PackageManager pm = activity.getPackageManager();
      boolean enabled = false;
      try {
         pm.getPackageInfo(packageName, 1);
         enabled = pm.getApplicationInfo(packageName, 0).enabled;
      } catch (PackageManager.NameNotFoundException e) {
         e.printStackTrace();
      }

      return enabled;
   }

   /**
    * Stores one turn: the speaker's language is the input side, the other side's the translation.
    * block receives TRUE on the main thread once the row is written.
    */
   public final void insertConversation(String input, String translation, ConversationActivity.SpeakerSide speaker, Function1<Object, Unit> block) {
      ConversationModel conversation = new ConversationModel();
      conversation.setInputWord(input);
      conversation.setTranslatedWord(translation);
      // Only SpeakerSide.RIGHT takes this branch; any other side, null included, is stored as a
      // left turn. A right turn's input is in the target language, so the prefs are read
      // crosswise.
      if (speaker == ConversationActivity.SpeakerSide.RIGHT) {
         conversation.setOrigin("right");
         conversation.setInputWordLangName(getTarLangName());
         conversation.setInputWordLangCode(getTarLangCode());
         conversation.setInputWordCountryCode(getTarCountryCode());
         conversation.setTranslatedWordLangName(getSrcLangName());
         conversation.setTranslatedWordLangCode(getSrcLangCode());
         conversation.setTranslatedWordCountryCode(getSrcCountryCode());
      } else {
         // The adapter shows only this exact string on the sender side; every other origin is
         // drawn as a receiver row.
         conversation.setOrigin("left");
         conversation.setInputWordLangName(getSrcLangName());
         conversation.setInputWordLangCode(getSrcLangCode());
         conversation.setInputWordCountryCode(getSrcCountryCode());
         conversation.setTranslatedWordLangName(getTarLangName());
         conversation.setTranslatedWordLangCode(getTarLangCode());
         conversation.setTranslatedWordCountryCode(getTarCountryCode());
      }
      // The scope is created here instead of being taken from the view model, so the insert is not
      // cancelled when the view model is cleared, and the row is written after this method has
      // returned.
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InsertConversationCoroutine(this, conversation, block, null));
   }

   /**
    * Hands the live list of all turns to block on the main thread.
    */
   public final void getAllConversation(Function1 block) {
      // Returns at once; block runs only later, from inside the launched coroutine.
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GetAllConversationCoroutine(this, block, null));
   }

   public final void deleteItem(int id) {
      // Fire and forget: the caller gets no result and no signal of when, or whether, the delete
      // ran.
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteItemContinuation(this, id, null));
   }
}
