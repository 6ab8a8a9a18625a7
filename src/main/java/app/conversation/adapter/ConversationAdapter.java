/*
 * Shows a two-sided conversation in a RecyclerView, with one row for each ConversationModel in
 * conversations, laid out by that model's origin. getItemViewType picks the layout type,
 * onCreateViewHolder inflates it into a SenderViewHolder or a ReceiverViewHolder, and
 * onBindViewHolder fills that holder's texts, speaker icon, click listeners and both flags. Flags
 * come from loadFlag, which asks Glide for a circle-cropped bitmap per country code and hands the
 * result to FlagLoadListener. The speaking field is written during binding, so its value depends
 * on the order in which rows get bound.
 */
package app.conversation.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.conversation.listener.ConversationCallback;

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.models.ConversationModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import unnamed.SharedClickListener;
import unnamed.ConversationSpeakListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Two row layouts: an origin of "left" uses the sender layout (view type 0), and every other
 * origin uses the receiver layout (viewTypeRight). The type chosen in getItemViewType and the
 * holder built in onCreateViewHolder must stay in step.
 */
public final class ConversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

   // view type 0 is the left (sender) item, this one the right (receiver) item
   public final int viewTypeRight;
   public boolean enabled;
   /**
    * Set on every bind to whether that row's getSpeaking() is 1, so it reflects the row bound most
    * recently, not the list as a whole.
    */
   public boolean speaking;
   /**
    * Backing list that all three adapter callbacks read by position. The constructor starts it
    * empty, and it must be non-null whenever RecyclerView asks for the count.
    */
   public List<? extends ConversationModel> conversations;
   public boolean autoScroll;
   public ConversationCallback callback;

   /**
    * Holds the views of the right-side layout, looked up once at creation so that binding only
    * sets values. Each lookup is checked, so a layout without one of these ids fails here, with
    * the id in the message, rather than later during binding.
    */
   public final class ReceiverViewHolder extends RecyclerView.ViewHolder {

      public final ConversationAdapter adapter = ConversationAdapter.this;
      public TextView inputText;
      public TextView outputText;
      public ImageView speakerIcon;
      public ImageView srcFlag;
      public ImageView tarFlag;
      public ImageView copyIcon;
      public ImageView deleteIcon;
      public ImageView fullIcon;
      public ProgressBar progressBar;

      /**
       * itemView must be the inflated right-side layout; onCreateViewHolder is the only place in
       * this file that builds one.
       */
      public ReceiverViewHolder(View itemView) {
         super(itemView);
         Intrinsics.checkNotNullParameter(itemView, "itemView");
         View view = itemView.findViewById(R.id.tv_input_receiver);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.tv_input_receiver)");
         this.inputText = (TextView)view;
         view = itemView.findViewById(R.id.tv_output_receiver);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.tv_output_receiver)");
         this.outputText = (TextView)view;
         view = itemView.findViewById(R.id.iv_speaker_receiver);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.iv_speaker_receiver)");
         this.speakerIcon = (ImageView)view;
         // The flag ids iv_src and iv_tar and the progress_speaker id have the same names in both
         // layouts; only the text and icon ids carry a side suffix.
         view = itemView.findViewById(R.id.iv_src);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.iv_src)");
         this.srcFlag = (ImageView)view;
         view = itemView.findViewById(R.id.iv_tar);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.iv_tar)");
         this.tarFlag = (ImageView)view;
         view = itemView.findViewById(R.id.iv_copy_receiver);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.iv_copy_receiver)");
         this.copyIcon = (ImageView)view;
         view = itemView.findViewById(R.id.iv_full_receiver);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.iv_full_receiver)");
         this.fullIcon = (ImageView)view;
         view = itemView.findViewById(R.id.iv_delete_receiver);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.iv_delete_receiver)");
         this.deleteIcon = (ImageView)view;
         view = itemView.findViewById(R.id.progress_speaker);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.progress_speaker)");
         this.progressBar = (ProgressBar)view;
      }
   }

   /**
    * Holds the same set of views as ReceiverViewHolder, found in the left layout under the _sender
    * ids. The two holders are bound by separate branches, so a field added to one needs its own
    * lookup here and its own binding code.
    */
   public final class SenderViewHolder extends RecyclerView.ViewHolder {

      public final ConversationAdapter adapter = ConversationAdapter.this;
      public TextView inputText;
      public TextView outputText;
      public ImageView speakerIcon;
      public ImageView srcFlag;
      public ImageView tarFlag;
      public ImageView copyIcon;
      public ImageView deleteIcon;
      public ImageView fullIcon;
      public ProgressBar progressBar;

      public SenderViewHolder(View itemView) {
         super(itemView);
         Intrinsics.checkNotNullParameter(itemView, "itemView");
         View view = itemView.findViewById(R.id.tv_input_sender);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.tv_input_sender)");
         this.inputText = (TextView)view;
         view = itemView.findViewById(R.id.tv_output_sender);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.tv_output_sender)");
         this.outputText = (TextView)view;
         view = itemView.findViewById(R.id.iv_speaker_sender);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.iv_speaker_sender)");
         this.speakerIcon = (ImageView)view;
         view = itemView.findViewById(R.id.iv_src);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.iv_src)");
         this.srcFlag = (ImageView)view;
         view = itemView.findViewById(R.id.iv_tar);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.iv_tar)");
         this.tarFlag = (ImageView)view;
         view = itemView.findViewById(R.id.iv_copy_sender);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.iv_copy_sender)");
         this.copyIcon = (ImageView)view;
         view = itemView.findViewById(R.id.iv_full_sender);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.iv_full_sender)");
         this.fullIcon = (ImageView)view;
         view = itemView.findViewById(R.id.iv_delete_sender);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.iv_delete_sender)");
         this.deleteIcon = (ImageView)view;
         view = itemView.findViewById(R.id.progress_speaker);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.progress_speaker)");
         this.progressBar = (ProgressBar)view;
      }
   }

   @Override
   public int getItemCount() {
      // Tracks the current list's size, so an empty list shows no rows.
      return this.conversations.size();
   }

   @Override
   public int getItemViewType(int position) {
      // areEqual compares without throwing on a null origin. Only the exact, case-sensitive string
      // "left" gives 0; "right", "Left" or null all give viewTypeRight, which is 1.
      return Intrinsics.areEqual(conversations.get(position).getOrigin(), "left")?0:this.viewTypeRight;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      ConversationModel conversation = conversations.get(position);
      // Uses the holder's own type rather than recomputing it from the model, so the cast below
      // always matches the class that onCreateViewHolder built for that type.
      int viewType = holder.getItemViewType();
      if(viewType == 0) {
         // Safe to cast only because type 0 is created as a SenderViewHolder in
         // onCreateViewHolder; changing one mapping without the other throws ClassCastException
         // here.
         SenderViewHolder leftItemHolder = (SenderViewHolder)holder;
         Intrinsics.checkNotNullParameter(conversation, "conversation");
         // A getSpeaking() of 1 shows the stop icon, and any other value shows the speaker icon.
         // Both branches make the icon visible and hide the progress bar, so a recycled holder
         // never keeps an earlier row's state.
         if(conversation.getSpeaking() == 1) {
            leftItemHolder.speakerIcon.setVisibility(View.VISIBLE);
            leftItemHolder.speakerIcon.setImageResource(R.drawable.ic_stop_grey);
            leftItemHolder.progressBar.setVisibility(View.GONE);
            this.speaking = true;
         } else {
            leftItemHolder.speakerIcon.setVisibility(View.VISIBLE);
            leftItemHolder.speakerIcon.setImageResource(R.drawable.ic_speaker_grey);
            leftItemHolder.progressBar.setVisibility(View.GONE);
            this.speaking = false;
         }

         TextView inputView = leftItemHolder.inputText;
         // Both texts are set on every bind, which overwrites whatever a recycled holder showed
         // before.
         inputView.setText(conversation.getInputWord());
         leftItemHolder.outputText.setText(conversation.getTranslatedWord());
         String translatedWordLangCode = conversation.getTranslatedWordLangCode();
         String translatedWordCountryCode = conversation.getTranslatedWordCountryCode();
         // Listeners are rebuilt on every bind and replace those set for the holder's previous
         // row. position is captured as it is now, so a listener keeps the old value if rows move
         // without a rebind.
         leftItemHolder.speakerIcon.setOnClickListener(new ConversationSpeakListener(0, position, leftItemHolder, translatedWordLangCode, translatedWordCountryCode));
         // The copy, delete and full-view icons share one listener class, each with a different
         // first argument (3, 4 and 5 here, 6, 7 and 8 on the right side), and each holds this
         // row's model.
         leftItemHolder.copyIcon.setOnClickListener(new SharedClickListener(3, leftItemHolder, conversation));
         leftItemHolder.deleteIcon.setOnClickListener(new SharedClickListener(4, leftItemHolder, conversation));
         leftItemHolder.fullIcon.setOnClickListener(new SharedClickListener(5, leftItemHolder, conversation));
         View itemView = leftItemHolder.itemView;
         Intrinsics.checkNotNullExpressionValue(itemView, "leftItemHolder.itemView");
         Context context = itemView.getContext();
         ImageView flagView = leftItemHolder.tarFlag;
         // A null country code clears the flag view, so a recycled holder shows no earlier row's flag.
         this.loadFlag(context, flagView, conversation.getTranslatedWordCountryCode());
         itemView = leftItemHolder.itemView;
         Intrinsics.checkNotNullExpressionValue(itemView, "leftItemHolder.itemView");
         context = itemView.getContext();
         flagView = leftItemHolder.srcFlag;
         this.loadFlag(context, flagView, conversation.getInputWordCountryCode());
      } else if(viewType == this.viewTypeRight) {
         ReceiverViewHolder rightItemHolder = (ReceiverViewHolder)holder;
         Intrinsics.checkNotNullParameter(conversation, "conversation");
         if(conversation.getSpeaking() == 1) {
            rightItemHolder.speakerIcon.setVisibility(View.VISIBLE);
            rightItemHolder.speakerIcon.setImageResource(R.drawable.ic_stop_blue);
            rightItemHolder.progressBar.setVisibility(View.GONE);
            // Only receiver rows lock delete during playback. The else branch re-enables it, so a
            // recycled holder does not stay disabled; sender rows never change delete's enabled
            // state.
            rightItemHolder.deleteIcon.setEnabled(false);
            this.speaking = true;
         } else {
            rightItemHolder.speakerIcon.setVisibility(View.VISIBLE);
            rightItemHolder.speakerIcon.setImageResource(R.drawable.ic_speaker_white);
            rightItemHolder.progressBar.setVisibility(View.GONE);
            rightItemHolder.deleteIcon.setEnabled(true);
            this.speaking = false;
         }

         TextView inputView = rightItemHolder.inputText;
         inputView.setText(conversation.getInputWord());
         rightItemHolder.outputText.setText(conversation.getTranslatedWord());
         String translatedWordLangCode = conversation.getTranslatedWordLangCode();
         String translatedWordCountryCode = conversation.getTranslatedWordCountryCode();
         rightItemHolder.speakerIcon.setOnClickListener(new ConversationSpeakListener(1, position, rightItemHolder, translatedWordLangCode, translatedWordCountryCode));
         rightItemHolder.copyIcon.setOnClickListener(new SharedClickListener(6, rightItemHolder, conversation));
         rightItemHolder.deleteIcon.setOnClickListener(new SharedClickListener(7, rightItemHolder, conversation));
         rightItemHolder.fullIcon.setOnClickListener(new SharedClickListener(8, rightItemHolder, conversation));
         View itemView = rightItemHolder.itemView;
         Intrinsics.checkNotNullExpressionValue(itemView, "rightItemHolder.itemView");
         Context context = itemView.getContext();
         ImageView flagView = rightItemHolder.srcFlag;
         // This side loads the source flag first and the left side loads the target first. The
         // order has no effect, since each call targets its own view.
         this.loadFlag(context, flagView, conversation.getInputWordCountryCode());
         itemView = rightItemHolder.itemView;
         Intrinsics.checkNotNullExpressionValue(itemView, "rightItemHolder.itemView");
         context = itemView.getContext();
         flagView = rightItemHolder.tarFlag;
         this.loadFlag(context, flagView, conversation.getTranslatedWordCountryCode());
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      View view;
      // Only 0 inflates the left layout. Every other value, not just viewTypeRight, gets the right
      // layout and a ReceiverViewHolder.
      if(viewType == 0) {
         // attachToRoot is false because RecyclerView adds the row view itself; true would return
         // the parent instead of the row.
         view = LayoutInflater.from(parent.getContext()).inflate(R.layout.li_conversation_view_left, parent, false);
         Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare…  false\n                )");
         return (RecyclerView.ViewHolder)(new SenderViewHolder(view));
      } else {
         view = LayoutInflater.from(parent.getContext()).inflate(R.layout.li_conversation_view_right, parent, false);
         Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare…  false\n                )");
         return (RecyclerView.ViewHolder)(new ReceiverViewHolder(view));
      }
   }

   /**
    * Clears the view for a null code. Otherwise the URL is the code plus ".png", e.g. "US" gives
    * ".../flags/US.png".
    */
   public final void loadFlag(Context context, ImageView imageView, String countryCode) {
      if(countryCode != null) {
         String flagUrl = ("http://flags.example/flags/" + countryCode) + ".png";
         Intrinsics.checkNotNull(context);
         // Tying the request to the application context means the load is not stopped by an
         // activity's lifecycle. asBitmap makes the request produce a Bitmap, which is what
         // FlagLoadListener casts to.
         RequestBuilder<Bitmap> requestBuilder = Glide.with(context.getApplicationContext()).asBitmap();
         requestBuilder.load(flagUrl);
         // DiskCacheStrategy.ALL keeps both the downloaded file and the transformed bitmap on
         // disk, so a flag that was already shown can load again without the network.
         RequestBuilder<Bitmap> cachedBuilder = (RequestBuilder<Bitmap>)requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL);
         cachedBuilder.listener(new FlagLoadListener());
         // circleCropTransform crops the bitmap into a circle, and into() starts the load and
         // replaces any earlier request on the same view.
         cachedBuilder.apply(RequestOptions.circleCropTransform()).into(imageView);
      } else {
         // Clearing cancels any pending load on this view and removes its image.
         Glide.with(context.getApplicationContext()).clear(imageView);
      }

   }

   public ConversationAdapter() {
      // Must differ from 0, or every row would take the left branch in both creation and binding.
      this.viewTypeRight = 1;
      this.enabled = true;
      this.conversations = (List<ConversationModel>)(new ArrayList());
      this.autoScroll = true;
   }
}
